package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Owns the navigation rail's drag and press-feedback state.
 */
class NavigationRailInteraction(
    widths: List<Float>,
    val contentStart: Float,
    val endPadding: Float,
    selectedIndex: Int,
    private val scope: CoroutineScope,
) {

    var widths: List<Float> = widths
        private set
    val rowInteractions: List<MutableInteractionSource>
    val slots: List<NavigationRailSlot>
    /**
     * Prefix sums: starts[i] is segment i's left edge and starts[i + 1] its right edge. With
     * contentStart 8 and widths [40, 60] this is [8, 48, 108].
     */
    private val starts: FloatArray = FloatArray(widths.size + 1).also { values ->
        values[0] = contentStart
        for (index in widths.indices) {
            values[index + 1] = values[index] + widths[index]
        }
    }
    val left: Animatable<Float, AnimationVector1D> = Animatable(starts[selectedIndex])
    val right: Animatable<Float, AnimationVector1D> = Animatable(starts[selectedIndex + 1])
    var pressedIndex by mutableIntStateOf(-1)
        private set
    var releaseGeneration by mutableIntStateOf(0)
        private set

    init {
        slots = List(widths.size) { NavigationRailSlot() }
        rowInteractions = List(widths.size) { MutableInteractionSource() }
    }

    val width: Float
        get() = starts.last() + endPadding

    /** Recomputes the segment starts when a different widths list is supplied. */
    fun updateWidths(widths: List<Float>) {
        // Compares by identity, so a new list with equal contents still recomputes. The array is
        // not resized, so the new list must have the same size as the original.
        if (this.widths !== widths) {
            this.widths = widths
            for (index in widths.indices) {
                starts[index + 1] = starts[index] + widths[index]
            }
        }
    }

    /** Returns the slot containing the point whose center is nearest, or -1 if none contains it. */
    fun indexAt(x: Float, y: Float): Int {
        var winnerIndex = -1
        var winnerDistance = Float.POSITIVE_INFINITY
        for (index in slots.indices) {
            val slot = slots[index]
            // Bounds are half-open, so a point on a shared edge belongs to the later slot only.
            val isWithinBounds = !(x < slot.left || x >= slot.left + slot.width) && !(y < slot.top || y >= slot.top + slot.height)
            if (!isWithinBounds) continue

            // Offsets are scaled by slot size so wide and tall slots compare fairly. The floor of
            // 1 avoids dividing by zero for an empty slot.
            val normalizedX = (x - slot.left - slot.width / 2f) / slot.width.coerceAtLeast(1f)
            val normalizedY = (y - slot.top - slot.height / 2f) / slot.height.coerceAtLeast(1f)
            val distance = normalizedX * normalizedX + normalizedY * normalizedY
            // Strict comparison keeps the lower index on a tie between overlapping slots.
            if (distance < winnerDistance) {
                winnerIndex = index
                winnerDistance = distance
            }
        }
        return winnerIndex
    }

    /** Maps an x coordinate inside a slot onto the rail's segment coordinates. */
    fun positionAt(index: Int, x: Float): Float {
        val slot = slots[index]
        // Example: slot left 100, width 50, x 125 gives 0.5 of widths[index] past starts[index].
        // Points outside the slot clamp to its edges.
        return starts[index] + ((x - slot.left) / slot.width.coerceAtLeast(1f)).coerceIn(0f, 1f) * widths[index]
    }

    /** Maps a rail-local x coordinate onto the nearest whole segment. */
    fun indexAt(position: Float): Int = navigationSlotAt(position - contentStart, widths).toInt().coerceIn(widths.indices)

    fun press(index: Int) {
        pressedIndex = index
        settle(index)
    }

    /** Releases the pointer hold. */
    fun release() {
        pressedIndex = -1
        // Bumped on every release so observers react even when pressedIndex was already -1.
        releaseGeneration += 1
    }

    /** Animates both sheet edges to the segment's whole-slot bounds. */
    fun settle(index: Int) {
        val left = starts[index]
        val right = starts[index + 1]
        animate(left, right)
    }

    /** Moves the edges toward the dragged position and updates the pressed index. */
    fun drag(position: Float, grabOffset: Float, delta: Float, previousIndex: Int) {
        val slot = indexAt(position)
        val target = navigationDragTarget(
            left = position - grabOffset,
            width = navigationDragWidth(position - contentStart, widths),
            minLeft = contentStart - endPadding,
            maxRight = width,
            delta = delta,
            changedItem = slot != previousIndex,
        )
        pressedIndex = slot
        animate(target.left, target.right, target.leftSpring, target.rightSpring)
    }

    fun start(index: Int): Float = starts[index]

    private fun animate(left: Float, right: Float, leftSpring: SpringSpec<Float> = GlassMotion.edgeSpring(left <= this.left.value), rightSpring: SpringSpec<Float> = GlassMotion.edgeSpring(right > this.right.value)) {
        // Skips relaunching when the target is unchanged, so repeated drag events do not restart
        // an edge's spring.
        if (this.left.targetValue != left) scope.launch { this@NavigationRailInteraction.left.animateTo(left, leftSpring) }
        if (this.right.targetValue == right) return
        scope.launch { this@NavigationRailInteraction.right.animateTo(right, rightSpring) }
    }
}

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
