/*
 * Tracks one press-and-drag gesture at a time on a row of equal tab cells separated by gap. A
 * press marks the tab under the finger as pressed, sets dragging and animates the indicator to
 * that cell. Past the touch slop, the indicator follows the finger through navigationDragTarget
 * and animateIndicator, and a release selects the tab under the pointer. However the gesture ends,
 * the finally block clears the pressed index and dragging and bumps settleGeneration;
 * IndicatorSnap returns early while dragging is set.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/**
 * Press-and-drag gesture handler for the segmented tab row: the indicator follows the finger while it is
 * held, and the tab under the finger is selected on release.
 */
internal class SegmentedTabDragHandler(
    private val gap: Float,
    private val tabs: List<String>,
    private val pressedIndexState: MutableIntState,
    private val dragging: MutableState<Boolean>,
    private val layoutDirection: LayoutDirection,
    private val indicatorLeft: Animatable<Float, AnimationVector1D>,
    private val indicatorRight: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val onSelectState: State<(Int) -> Unit>,
    private val settleGeneration: MutableIntState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            val firstDown = awaitFirstDown(requireUnconsumed = false)
            val widthPx = size.width.toFloat()
            val count = tabs.size
            // Cell width is what is left after the gaps, split evenly: width 300, gap 10 and 3
            // tabs give (300 - 20) / 3 ≈ 93.3.
            val itemAt = ((widthPx - gap * (count - 1)) / count).coerceAtLeast(0f)
            if (widthPx <= 0f || itemAt <= 0f) return@awaitEachGesture
            // Positions are tracked in logical coordinates, mirrored for right-to-left layouts.
            fun logicalX(x: Float) = if (layoutDirection == LayoutDirection.Rtl) widthPx - x else x
            // Divides by the cell-plus-gap stride, so x = 210 gives 210 / 103.3 ≈ 2.03, which is
            // tab 2; a point inside a gap counts for the cell on its left, and clamping maps
            // positions past either edge to the first or last tab.
            fun indexAt(x: Float) = (x / (itemAt + gap)).toInt().coerceIn(0, tabs.lastIndex)
            var anchorIndex = indexAt(logicalX(firstDown.position.x))
            pressedIndexState.intValue = anchorIndex
            dragging.value = true
            val anchorLeft = anchorIndex * (gap + itemAt)
            animateIndicator(
                indicatorLeft,
                indicatorRight,
                scope,
                anchorLeft,
                anchorLeft + itemAt,
            )
            // The pointer position is built up from per-event deltas, so it stays in logical
            // coordinates in both layout directions.
            var pointerX = logicalX(firstDown.position.x)
            val downX = pointerX
            // NaN means the drag has not yet passed the slop; once set, it is the offset from the
            // indicator's left edge to the finger, so the indicator keeps the point where it was
            // grabbed.
            var slotDelta = Float.NaN
            try {
                while (true) {
                    val event = awaitPointerEvent()
                    // If the tracked pointer is missing from the event, the gesture ends without a
                    // selection.
                    val change = event.changes.firstOrNull { it.id == firstDown.id } ?: break
                    if (change.isConsumed) break
                    if (!change.pressed) {
                        // Only a genuine up selects a tab; any other unpressed state leaves the
                        // loop without calling onSelect.
                        if (change.changedToUp()) {
                            var dx = change.position.x - change.previousPosition.x
                            if (layoutDirection == LayoutDirection.Rtl) dx = -dx
                            pointerX += dx
                            onSelectState.value(indexAt(pointerX))
                            change.consume()
                        }
                        break
                    }
                    // Sizes are recomputed on every event, so a resize during the drag is taken
                    // into account.
                    val span = size.width.toFloat()
                    val liveItem = ((span - gap * (count - 1)) / count).coerceAtLeast(0f)
                    val maxLeft = (span - liveItem).coerceAtLeast(0f)
                    val oldLogicalX = logicalX(change.position.x)
                    var dx = change.position.x - change.previousPosition.x
                    if (layoutDirection == LayoutDirection.Rtl) dx = -dx
                    pointerX += dx
                    if (slotDelta.isNaN()) {
                        // Until the pointer moves past the touch slop, only the pressed index follows it.
                        if (abs(pointerX - downX) < viewConfiguration.touchSlop) {
                            pressedIndexState.intValue = indexAt(pointerX)
                            continue
                        }
                        slotDelta = downX - anchorLeft
                    }
                    // With the finger at 150 and slotDelta 40, the left edge is 110, clamped so
                    // the indicator stays inside the row.
                    val left = (oldLogicalX - slotDelta).coerceIn(0f, maxLeft)
                    val hoverIndex = indexAt(pointerX)
                    // changedItem is true only on the event where the hovered tab differs from the
                    // one at the previous event.
                    val target = navigationDragTarget(
                        left = left,
                        width = liveItem,
                        minLeft = 0f,
                        maxRight = span,
                        delta = dx,
                        changedItem = hoverIndex != anchorIndex,
                    )
                    animateIndicator(
                        indicatorLeft,
                        indicatorRight,
                        scope,
                        target.left,
                        target.right,
                        target.leftSpring,
                        target.rightSpring,
                    )
                    pressedIndexState.intValue = hoverIndex
                    change.consume()
                    // Updating the anchor makes changedItem fire once per crossing instead of on
                    // every later event.
                    anchorIndex = hoverIndex
                }
            } finally {
                pressedIndexState.intValue = -1
                dragging.value = false
                // This is bumped at the end of every gesture, so readers of settleGeneration can
                // tell successive releases apart.
                settleGeneration.intValue++
            }
        }
    }
}
