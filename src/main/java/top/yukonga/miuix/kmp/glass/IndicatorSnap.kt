package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the indicator to the cell of [index] for a given row width. A collapsed indicator
 * (right edge not past the left edge) is snapped into place; otherwise the move is animated.
 */
internal class IndicatorSnap(
    private val dragging: MutableState<Boolean>,
    private val gap: Float,
    private val tabs: List<String>,
    private val index: Int,
    private val indicatorRight: Animatable<Float, AnimationVector1D>,
    private val indicatorLeft: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(width: Int) {
        // Skipped while a drag owns the indicator, and before the row has a width.
        if (dragging.value || width <= 0) return
        val tabCount = tabs.size
        // Example: width 300, gap 10 and three tabs give cells of 93.33, so index 1 spans 103.33
        // to 196.67.
        val itemW = ((width - gap * (tabCount - 1)) / tabCount).coerceAtLeast(0f)
        if (itemW <= 0f) return
        val left = index * (gap + itemW)
        val right = left + itemW
        if (indicatorRight.value <= indicatorLeft.value) {
            indicatorLeft.snapTo(left)
            indicatorRight.snapTo(right)
        } else {
            animateIndicator(indicatorLeft, indicatorRight, scope, left, right)
        }
    }
}
