/*
 * Shrinks the child while it is pressed and springs it back to its normal size on release, driving
 * the layer scale from one Animatable. A collector coroutine tracks open Press interactions from
 * the source, and when the pressed state flips it calls animatePress. animatePress cancels any
 * running animation and animates toward a target computed by glassPressScale from the child's
 * shorter side and the density. measure records that side and replays the press animation if it
 * changes mid-press. When disabled, the child is placed without a layer.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 透镜按压挤压的 Modifier.Node。流程：collect →
 * 按 shorterSide 算 [glassPressScale] → [animatePress] 动画 [scaleAnim] →
 * placeWithLayer 挤压。
 *
 * 按压曲线取 [GlassMotion.pressDown]，松开曲线取 [GlassMotion.pressUp]。
 *
 * I/O：
 * - [interactionSource] 决定何时 press（update 切换时重新 collect）；
 * - [enabled]=false → collectJob 停掉 + 若仍处按压则动画回 1 + 跳过 placeWithLayer；
 * - shorterSide 变了但当前仍 press → 重播 animatePress 以新尺寸重算 scale。
 */
internal class GlassPressNode(
    private var interactionSource: InteractionSource,
    private var enabled: Boolean,
) :
    Modifier.Node(),
    LayoutModifierNode {

    // 默认 1f 恒等/复位基线：按压挤压之外所有场景动画都回到这里。
    val scaleAnim = Animatable(1f)
    /**
     * Shorter side of the measured child in px, refreshed on every measure; it is 0 until the
     * first measure.
     */
    var shorterSidePx = 0f
    /**
     * Compared against each newly computed state so an animation starts only on a real transition,
     * not on every interaction.
     */
    var isPressed = false

    private var collectJob: Job? = null
    /**
     * Only one scale animation runs at a time, because every animatePress call cancels this job
     * first.
     */
    private var animJob: Job? = null

    override fun onAttach() {
        // Snaps to 1 so a node that is reattached mid-animation starts unscaled.
        animJob = coroutineScope.launch { scaleAnim.snapTo(1f) }
        if (enabled) startCollecting()
    }

    override fun onDetach() {
        collectJob?.cancel()
        collectJob = null
        animJob?.cancel()
        animJob = null
        // Collection has stopped, so no Release will arrive; clearing the flag keeps a later
        // attach from treating a stale press as held.
        isPressed = false
    }

    fun update(newInteractionSource: InteractionSource, newEnabled: Boolean) {
        val sourceChanged = interactionSource != newInteractionSource
        val enabledChanged = enabled != newEnabled
        interactionSource = newInteractionSource
        enabled = newEnabled

        // Disabling stops collection and animates any held press back to 1.
        if (!newEnabled) {
            collectJob?.cancel()
            collectJob = null
            if (isPressed) {
                isPressed = false
                animatePress(false)
            }
        } else if (isAttached && (sourceChanged || enabledChanged)) {
            if (isPressed) {
                isPressed = false
                animatePress(false)
            }
            startCollecting()
        }
    }

    private fun startCollecting() {
        collectJob?.cancel()
        collectJob = coroutineScope.launch {
            // Holds every open press, so two overlapping presses keep the node pressed until both
            // end. For example, Press A, Press B, Release A leaves one entry, and the node stays
            // pressed.
            val pressInteractions = mutableListOf<PressInteraction.Press>()
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> pressInteractions.add(interaction)
                    is PressInteraction.Release -> pressInteractions.remove(interaction.press)
                    is PressInteraction.Cancel -> pressInteractions.remove(interaction.press)
                }
                val pressed = pressInteractions.isNotEmpty()
                if (pressed != isPressed) {
                    isPressed = pressed
                    animatePress(pressed)
                }
            }
        }
    }

    fun animatePress(pressed: Boolean) {
        animJob?.cancel()
        animJob = coroutineScope.launch {
            val targetScale = if (pressed) {
                val density = requireDensity().density
                glassPressScale(shorterSidePx, density)
            } else {
                1f
            }
            val spec = if (pressed) GlassMotion.pressDown() else GlassMotion.pressUp()
            scaleAnim.animateTo(targetScale, spec)
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // A 200×80 px child gives a shorter side of 80.
        val newShorterSide = minOf(placeable.width, placeable.height).toFloat()
        val sideChanged = newShorterSide != shorterSidePx
        shorterSidePx = newShorterSide

        // A resize during a press reruns the animation so the scale matches the new size.
        if (isAttached && isPressed && sideChanged) {
            animatePress(true)
        }

        return layout(placeable.width, placeable.height) {
            if (enabled) {
                // scaleAnim.value is read inside the layer block, so each animation frame updates
                // only the layer without a new measure.
                placeable.placeWithLayer(IntOffset.Zero) {
                    scaleX = scaleAnim.value
                    scaleY = scaleAnim.value
                }
            } else {
                placeable.place(IntOffset.Zero)
            }
        }
    }
}
