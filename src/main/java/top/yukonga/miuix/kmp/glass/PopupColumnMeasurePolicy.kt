/*
 * Lays out children top to bottom as a column. Children without a positive weight are measured
 * first against the height still free. Weighted children then split what is left of the main-axis
 * height. A third pass collects alignment offsets from each child's PopupColumnData, puts those
 * children on one shared x and widens the column to fit them. Children are stacked in list order.
 * For intrinsics, width is the widest child and height is the sum of all children.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.roundToInt

internal object PopupColumnMeasurePolicy : MeasurePolicy {

    /**
     * Measures the column: fixed children first, then weighted children with their share of leftover height.
     *
     * Leftover space is split proportionally by weight; a weighted child with [PopupWeight.fill] gets its
     * share as minimum height, zero otherwise. Children with an alignment line report it to the column,
     * which aligns on the widest offset and constrains the final width once.
     *
     * @return the measured column size and its child placements.
     */
    @Suppress("MagicNumber", "LoopWithTooManyJumpStatements")
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        // With unbounded height this falls back to minHeight, so weighted children share only that
        // minimum, which is nothing when it is 0.
        val mainAxis = if (constraints.hasBoundedHeight) {
            constraints.maxHeight
        } else {
            constraints.minHeight
        }

        var width = 0
        var height = 0
        var weightedTotal = 0.0
        for (i in measurables.indices) {
            val data = measurables[i].parentData as? PopupColumnData
            val weight = data?.weight ?: 0f
            if (weight > 0f) {
                weightedTotal += weight
            } else {
                // Each unweighted child may use only the bounded height not yet taken by earlier
                // unweighted children; weighted children count toward nothing at this point.
                val placeable = measurables[i].measure(
                    Constraints(
                        maxWidth = constraints.maxWidth,
                        maxHeight = if (constraints.hasBoundedHeight) {
                            (constraints.maxHeight - height).coerceAtLeast(0)
                        } else {
                            Constraints.Infinity
                        },
                    ),
                )
                placeables[i] = placeable
                height += placeable.height
                width = maxOf(width, placeable.width)
            }
        }

        if (weightedTotal > 0.0) {
            var remaining = (mainAxis - height).coerceAtLeast(0)
            var weightRemaining = weightedTotal
            for (i in measurables.indices) {
                // A null slot here always means a positive weight, which required PopupColumnData,
                // so the unchecked cast below holds.
                if (placeables[i] != null) continue
                val data = measurables[i].parentData as PopupColumnData
                // Dividing by the weight not yet assigned lets rounding settle on the later
                // children: 100px over weights 1, 1, 1 gives 33, then round(67 / 2) = 34, then 33,
                // which totals exactly 100.
                var childHeight = ((remaining * data.weight) / weightRemaining).roundToInt()
                if (childHeight < 0) childHeight = 0
                // Keeps floating-point drift from pushing the running total past the leftover
                // height.
                if (childHeight > remaining) childHeight = remaining
                remaining -= childHeight
                weightRemaining -= data.weight
                val childMinHeight = if (data.fill) childHeight else 0
                val placeable = measurables[i].measure(
                    Constraints(
                        maxWidth = constraints.maxWidth,
                        minHeight = childMinHeight,
                        maxHeight = childHeight,
                    ),
                )
                placeables[i] = placeable
                height += placeable.height
                width = maxOf(width, placeable.width)
            }
        }

        // Alignment offsets can exceed the measured max width, so take their widest span first
        // and constrain only once.
        var maxOffset = 0
        // maxOffset is the farthest line from any aligned child's left edge, and maxExtra is the
        // widest part to the right of its line; together they span every aligned child.
        var maxExtra = 0
        // Allocated only when some child reports an offset, so columns without alignment never
        // build the array.
        var offsets: IntArray? = null
        for (i in measurables.indices) {
            val data = measurables[i].parentData as? PopupColumnData ?: continue
            // Both measuring passes fill every slot, so this is non-null.
            val placeable = placeables[i]!!
            // The block is used only when no line is set; a line the child does not provide yields
            // Unspecified and is skipped below.
            val offset = data.line?.let { placeable.get(it) }
                ?: data.block?.invoke(placeable)
                ?: continue
            if (offset == AlignmentLine.Unspecified) continue
            val buffer = offsets ?: IntArray(measurables.size) { AlignmentLine.Unspecified }
                .also { offsets = it }
            buffer[i] = offset
            maxOffset = maxOf(maxOffset, offset)
            maxExtra = maxOf(maxExtra, placeable.width - offset)
        }
        // Widths 50 at offset 10 and 30 at offset 25 give 25 + max(40, 5) = 65, which is wider
        // than either child.
        width = maxOf(width, maxOffset + maxExtra)

        val constrainedWidth = constraints.constrainWidth(width)
        // The summed height may be clamped here, but placement still stacks every child, so later
        // ones can extend past the reported height.
        val constrainedHeight = constraints.constrainHeight(height)
        return layout(constrainedWidth, constrainedHeight) {
            var y = 0
            for (i in placeables.indices) {
                val placeable = placeables[i]!!
                val data = measurables[i].parentData as? PopupColumnData
                val offset = offsets?.get(i) ?: AlignmentLine.Unspecified
                val x = if (offset != AlignmentLine.Unspecified) {
                    // Moves the child so its offset sits at maxOffset: in the example above, the
                    // 50px child lands at x = 15 and the other at x = 0.
                    maxOffset - offset
                } else {
                    (data?.alignment ?: Alignment.Start).align(
                        placeable.width,
                        constrainedWidth,
                        layoutDirection,
                    )
                }
                placeable.place(x, y)
                y += placeable.height
            }
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ) = probeWidth(measurables, height) { minIntrinsicWidth(it) }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ) = probeWidth(measurables, height) { maxIntrinsicWidth(it) }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ) = probeHeight(measurables, width) { minIntrinsicHeight(it) }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ) = probeHeight(measurables, width) { maxIntrinsicHeight(it) }

    private inline fun probeWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
        child: IntrinsicMeasurable.(Int) -> Int,
    ): Int {
        var width = 0
        for (i in measurables.indices) {
            width = maxOf(width, measurables[i].child(height))
        }
        return width
    }

    private inline fun probeHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
        child: IntrinsicMeasurable.(Int) -> Int,
    ): Int {
        var height = 0L
        for (i in measurables.indices) {
            height += measurables[i].child(width).toLong()
        }
        // Summing in Long and clamping keeps large child heights, such as several near
        // Int.MAX_VALUE, from wrapping to a negative total.
        return height.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }
}
