/*
 * Turns pointer gestures on the navigation bar into indicator motion and selection. Each gesture
 * splits the width left after contentStart and contentInset into equal item slots, jumps the
 * indicator to the slot under the first touch and publishes that index through pressedIndexState.
 * Moves are tracked in logical coordinates, mirrored for RTL. The indicator starts following the
 * finger only after the touch slop, and a release reports the slot under the finger to
 * onSelectState. However the gesture ends, the finally block clears the pressed state and bumps
 * settleGeneration.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

/**
 * Tracks a press on the bar: moves the indicator to the pressed item, lets it follow the finger
 * once the drag passes the touch slop and reports the item under the finger on release.
 */
internal class GlassNavigationBarPressHandler(
    private val contentStart: Float,
    private val contentInset: Float,
    private val items: List<GlassNavigationItem>,
    private val overhang: Float,
    private val pressedIndexState: MutableIntState,
    private val dragging: MutableState<Boolean>,
    private val layoutDirection: LayoutDirection,
    private val left: Animatable<Float, AnimationVector1D>,
    private val right: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val onSelectState: State<(Int) -> Unit>,
    private val settleGeneration: MutableIntState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // requireUnconsumed = false lets a press start here even if a child already consumed
            // the down event.
            val down = awaitFirstDown(requireUnconsumed = false)
            val pressStartWidth = size.width.toFloat()
            // With no width left for slots, slotWidth would be zero or negative, so the gesture is
            // ignored.
            if (pressStartWidth <= contentStart + contentInset) return@awaitEachGesture

            // Example: width 400, contentStart 20, contentInset 20 and four items give slots of
            // 90, so a press at logical x 200 lands in slot (200 - 20) / 90 = 2.
            val slotWidth = (pressStartWidth - contentStart - contentInset) / items.size
            val touchLeftAdjust = contentStart - overhang

            val downLayoutX = logicalX(down.position.x)
            var dragX = downLayoutX
            var pressedIndex = indexAt(contentStart, slotWidth, items, dragX)
            pressedIndexState.intValue = pressedIndex

            // Press: the indicator moves to the pressed item right away.
            dragging.value = true
            val indicatorWidth = slotWidth
            // The indicator spans one slot plus overhang on each side, starting overhang before
            // the slot's left edge.
            val initialIndicatorLeft = touchLeftAdjust + pressedIndex * slotWidth
            animateIndicator(
                left, right, scope,
                initialIndicatorLeft,
                initialIndicatorLeft + indicatorWidth + overhang * 2f,
            )

            // NaN means the drag has not yet passed the touch slop. After that it holds the
            // finger's offset from the indicator's left edge at press time, so the indicator keeps
            // the same grip point while dragging.
            var grabOffsetInPreview = Float.NaN
            try {
                while (true) {
                    val event = awaitPointerEvent()
                    // Ends the gesture when the original pointer is gone or another handler has
                    // consumed it.
                    val pressed = event.changes.firstOrNull { it.id == down.id } ?: break
                    if (pressed.isConsumed) break
                    if (!pressed.pressed) {
                        if (pressed.changedToUp()) {
                            // The up event's own movement is added so the selected slot matches
                            // where the finger lifted, not the last move event.
                            val upAdjustedX =
                                dragX + logicalDeltaX(pressed.position.x - pressed.previousPosition.x)
                            onSelectState.value(indexAt(contentStart, slotWidth, items, upAdjustedX))
                            pressed.consume()
                        }
                        break
                    }
                    // Width is read again on every event so the drag bounds follow a resized bar,
                    // while the slot index below still uses the slotWidth from press time.
                    val changeWidth = size.width.toFloat()
                    val changeSlotWidth = (changeWidth - contentStart - contentInset) / items.size
                    val dragWidth = changeSlotWidth.coerceAtLeast(0f) + overhang * 2f
                    val dragMinLeft = contentStart - contentInset
                    // Kept at or above dragMinLeft so the coerceIn below never gets an empty
                    // range.
                    val dragMaxLeft = (changeWidth - dragWidth).coerceAtLeast(dragMinLeft)

                    val layoutX = logicalX(pressed.position.x)
                    val delta = logicalDeltaX(pressed.position.x - pressed.previousPosition.x)
                    // dragX accumulates deltas from the press point instead of reading the
                    // absolute position.
                    dragX += delta

                    if (grabOffsetInPreview.isNaN()) {
                        if (abs(dragX - downLayoutX) < viewConfiguration.touchSlop) {
                            // Below the slop only the highlighted index follows the finger, and
                            // the indicator stays where the press put it.
                            pressedIndexState.intValue = indexAt(contentStart, slotWidth, items, dragX)
                            continue
                        }
                        grabOffsetInPreview = downLayoutX - initialIndicatorLeft
                    }

                    val desiredIndicatorLeft = (layoutX - grabOffsetInPreview).coerceIn(dragMinLeft, dragMaxLeft)
                    val nextIndex = indexAt(contentStart, slotWidth, items, dragX)
                    val crossedSlot = nextIndex != pressedIndex
                    val keyframe = navigationDragTarget(
                        left = desiredIndicatorLeft,
                        width = dragWidth,
                        minLeft = dragMinLeft,
                        maxRight = changeWidth,
                        delta = delta,
                        changedItem = crossedSlot,
                    )
                    animateIndicator(
                        left,
                        right,
                        scope,
                        keyframe.left,
                        keyframe.right,
                        keyframe.leftSpring,
                        keyframe.rightSpring,
                    )

                    pressedIndex = nextIndex
                    pressedIndexState.intValue = nextIndex
                    pressed.consume()
                }
            } finally {
                // Runs on release, break and cancellation alike, so the pressed index goes back to
                // -1, dragging goes back to false and the counter moves once per gesture.
                pressedIndexState.intValue = -1
                dragging.value = false
                settleGeneration.intValue = settleGeneration.intValue + 1
            }
        }
    }

    /**
     * Truncates the offset into whole slots and clamps it, so points in the inset, in the overhang
     * or past the last slot map to the first or last item. For example, x 10 with contentStart 20
     * and slotWidth 90 gives -0.11, which truncates to 0.
     */
    private fun indexAt(
        contentStart: Float,
        slotWidth: Float,
        items: List<GlassNavigationItem>,
        xInRow: Float,
    ): Int = ((xInRow - contentStart) / slotWidth).toInt().coerceIn(0, items.lastIndex)

    /**
     * In RTL the x is mirrored across the width so slot 0 sits at the right edge, and
     * logicalDeltaX flips deltas to match.
     */
    private fun AwaitPointerEventScope.logicalX(x: Float): Float =
        if (layoutDirection == LayoutDirection.Rtl) size.width - x else x

    private fun AwaitPointerEventScope.logicalDeltaX(delta: Float): Float =
        if (layoutDirection == LayoutDirection.Rtl) -delta else delta
}
