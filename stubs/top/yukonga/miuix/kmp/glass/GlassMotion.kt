// Stands in for miuix's glass motion specs (not served): the springs and tweens the glass components animate with.
package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object GlassMotion {
    fun navShowHide(): AnimationSpec<Float> = spring(dampingRatio = 0.9f, stiffness = 400f)

    /** Stiffness of the dropdown's size spring, for [popupProgressSpring]; closing is quicker. */
    fun arcBounds(show: Boolean): Float = if (show) 380f else 700f

    /** Stiffness of the dropdown's position spring, for [popupProgressSpring]. */
    fun arcPosition(show: Boolean): Float = if (show) 300f else 700f

    fun popupProgressSpring(stiffness: Float): FiniteAnimationSpec<Float> = spring(dampingRatio = 0.82f, stiffness = stiffness)

    fun arcFade(show: Boolean): FiniteAnimationSpec<Float> = tween(if (show) 150 else 200)

    fun arcBlur(show: Boolean): FiniteAnimationSpec<Float> = tween(if (show) 260 else 180)

    fun topBarButtonFloat(): FiniteAnimationSpec<Float> = spring(dampingRatio = 1f, stiffness = 500f)

    fun pressDown(): AnimationSpec<Float> = spring(dampingRatio = 1f, stiffness = 1500f)

    fun pressUp(): AnimationSpec<Float> = spring(dampingRatio = 0.6f, stiffness = 400f)

    fun popupMorph(): AnimationSpec<Float> = spring(dampingRatio = 0.8f, stiffness = 380f)

    fun popupMorphFade(show: Boolean): AnimationSpec<Float> = tween(if (show) 120 else 180)

    fun popupMorphBlur(): AnimationSpec<Float> = tween(220)

    fun transformBounds(open: Boolean): AnimationSpec<Float> = spring(dampingRatio = if (open) 0.85f else 0.7f, stiffness = 400f)

    fun transformCenter(open: Boolean): AnimationSpec<Float> = spring(dampingRatio = if (open) 0.9f else 0.75f, stiffness = 350f)

    /** The edge leading a release ([releasedLeft]) springs stiffly, the trailing one follows softly. */
    fun edgeSpring(releasedLeft: Boolean): SpringSpec<Float> =
        if (releasedLeft) spring(dampingRatio = 0.8f, stiffness = 800f) else spring(dampingRatio = 0.7f, stiffness = 380f)

    fun navDragFollow(): SpringSpec<Float> = spring(dampingRatio = 1f, stiffness = 1500f)
}

/** Animates both indicator edges to their targets at once. */
internal fun animateIndicator(
    left: Animatable<Float, AnimationVector1D>,
    right: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    leftTarget: Float,
    rightTarget: Float,
    leftSpring: SpringSpec<Float> = GlassMotion.edgeSpring(leftTarget <= left.value),
    rightSpring: SpringSpec<Float> = GlassMotion.edgeSpring(rightTarget >= right.value),
) {
    scope.launch { left.animateTo(leftTarget, leftSpring) }
    scope.launch { right.animateTo(rightTarget, rightSpring) }
}

/** A pressed glass surface grows by about 6dp over its shorter side, at most 10%. */
internal fun glassPressScale(shorterSidePx: Float, density: Float): Float =
    if (shorterSidePx <= 0f) 1f else (1f + 6f * density / shorterSidePx).coerceAtMost(1.1f)
