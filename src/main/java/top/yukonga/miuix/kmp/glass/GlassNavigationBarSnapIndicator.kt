package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the indicator over the item at [index] for the given bar width. A collapsed indicator
 * (right edge not past the left edge) is snapped into place, otherwise it is animated.
 */
internal class GlassNavigationBarSnapIndicator(
    private val dragging: MutableState<Boolean>,
    private val contentStart: Float,
    private val contentInset: Float,
    private val items: List<GlassNavigationItem>,
    private val overhang: Float,
    private val index: Int,
    private val right: Animatable<Float, AnimationVector1D>,
    private val left: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
) : suspend (Int) -> Unit {
    override suspend fun invoke(targetX: Int) {
        // A drag owns the indicator, so nothing moves while one is in progress. A width that
        // doesn't pass the content start leaves no room for any item.
        if (dragging.value || targetX <= contentStart + contentInset) return
        // For example, targetX 400, contentStart 20, contentInset 20 and 3 items give 120 per
        // item.
        val itemWidth = ((targetX - contentStart - contentInset) / items.size).coerceAtLeast(0f)
        val indicatorLeft = contentStart - overhang + index * itemWidth
        val indicatorRight = contentStart + overhang + (index + 1) * itemWidth
        // A collapsed indicator has no extent to animate from, so it is placed directly.
        if (right.value <= left.value) {
            left.snapTo(indicatorLeft)
            right.snapTo(indicatorRight)
        } else {
            animateIndicator(left, right, scope, indicatorLeft, indicatorRight)
        }
    }
}
