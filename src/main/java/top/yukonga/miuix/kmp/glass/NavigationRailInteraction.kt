package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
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
            minimum = contentStart - endPadding,
            maximum = width,
            velocity = delta,
            slotChanged = slot != previousIndex,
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
