package top.yukonga.miuix.kmp.glass

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.abs

/**
 * Handles taps and horizontal drags on rail rows: a collapsed rail presses and drags rows,
 * an expanded rail emits press interactions on the row and selects it on release.
 */
internal fun Modifier.navigationRailGestures(
    interaction: NavigationRailInteraction,
    layoutDirection: LayoutDirection,
    expanded: State<Boolean>,
    headerBottom: State<() -> Float>,
    onSelect: State<(Int) -> Unit>
): Modifier = this.pointerInput(interaction, layoutDirection) {
    awaitEachGesture {
        val first = awaitFirstDown()
        // Touches above the header bottom are left to the header.
        if (first.position.y < headerBottom.value()) return@awaitEachGesture
        val down = interaction.indexAt(logicalX(layoutDirection, first.position), first.position.y)
        if (down < 0) return@awaitEachGesture
        val isExpanded = expanded.value
        val press = if (isExpanded) PressInteraction.Press(first.position) else null
        val row = interaction.rowInteractions[down]
        var position = interaction.positionAt(down, logicalX(layoutDirection, first.position))
        // Offset of the pointer from the start of the pressed row.
        val grab = position - interaction.start(down)
        // Press is non-null whenever the rail is expanded.
        if (!isExpanded) interaction.press(down) else row.tryEmit(checkNotNull(press))
        // Horizontal deltas are scaled by the current row's width over its slot width;
        // Rtl mirrors them so right is forward.
        var current = down
        var released = false
        var dragged = false
        var accumulatedX = 0f
        var accumulatedY = 0f
        var logical: Float
        try {
            while (true) {
                val change = awaitPointerEvent().changes.firstOrNull { it.id == first.id }
                // A lost or already consumed pointer ends the gesture without selecting.
                if (change == null || change.isConsumed) break
                val step = change.position - change.previousPosition
                // Slot width is floored at 1 so a zero-width slot can't divide by zero; e.g. a 120
                // px row in a 60 px slot turns a 10 px move into 20.
                val scale = interaction.widths[current] / interaction.slots[current].width.coerceAtLeast(1f)
                val ltr = step.x * scale
                logical = if (layoutDirection == LayoutDirection.Rtl) -ltr else ltr
                // Slop checks use the raw, unscaled pointer movement.
                accumulatedX += step.x
                accumulatedY += step.y
                position += logical
                if (!change.pressed) {
                    if (change.changedToUp()) {
                        // A collapsed rail selects the row under the dragged position.
                        onSelect.value(if (!isExpanded) interaction.indexAt(position) else down)
                        change.consume()
                        released = true
                    }
                    break
                }
                val slop = viewConfiguration.touchSlop
                if (!dragged) {
                    when {
                        // A mostly vertical move past slop ends the gesture without selecting, so
                        // the finally block releases or cancels the press.
                        abs(accumulatedY) > slop && abs(accumulatedY) > abs(accumulatedX) -> break
                        // An expanded rail gives up on a horizontal move past slop, while a
                        // collapsed one starts dragging.
                        abs(accumulatedX) > slop ->
                            if (isExpanded) break else dragged = true
                        else -> {
                            // The gesture ends once a later handler consumes this pointer in the Final pass.
                            if (awaitPointerEvent(PointerEventPass.Final).changes.any { it.id == first.id && it.isConsumed }) break
                            continue
                        }
                    }
                }
                interaction.drag(position, grab, logical, current)
                // Current follows the dragged position so the next delta uses that row's scale.
                current = interaction.indexAt(position)
                change.consume()
            }
        } finally {
            // Ends the row press however the gesture finishes.
            if (!isExpanded) interaction.release()
            else if (press != null) row.tryEmit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
        }
    }
}

/** Mirrors the pointer's x under Rtl so it is measured from the start edge. */
private fun AwaitPointerEventScope.logicalX(layoutDirection: LayoutDirection, position: Offset): Float =
    if (layoutDirection == LayoutDirection.Rtl) size.width - position.x else position.x
