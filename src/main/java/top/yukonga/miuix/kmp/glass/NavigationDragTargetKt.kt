/*
 * Computes navigation indicator geometry from item widths laid end to end. It produces a stretched
 * drag target, inset-clamped edges, a fractional slot index under a position, and a width that
 * blends neighbouring item widths.
 */
@file:JvmName("NavigationDragTargetKt")

package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.geometry.Offset
import kotlin.math.abs

/** Springy drag-follow target bounds, stretched against the drag direction. */
internal fun navigationDragTarget(
    left: Float,
    width: Float,
    minLeft: Float,
    maxRight: Float,
    delta: Float,
    changedItem: Boolean,
): NavigationDragTarget {
    // The upper bound is held at least at minLeft, so coerceIn never gets an empty range when
    // width exceeds the space.
    val clampedLeft = left.coerceIn(minLeft, (maxRight - width).coerceAtLeast(minLeft))
    val clampedRight = clampedLeft + width
    // Each unit of drag adds four units of stretch, up to 60, so a delta of 5 gives 20. A changed
    // item gets no stretch.
    val stretch = if (changedItem) 0f else (abs(delta) * 4f).coerceAtMost(60f)
    // Moving right pulls the trailing left edge back unless the right edge already sits at
    // maxRight.
    val newLeft = if (delta > 0f && clampedRight < maxRight) clampedLeft - stretch else clampedLeft
    val newRight = if (delta < 0f && clampedLeft > minLeft) clampedRight + stretch else clampedRight
    return NavigationDragTarget(newLeft, newRight, following = !changedItem, movingRight = delta > 0f)
}

internal fun navigationIndicatorBounds(
    left: Float,
    right: Float,
    containerWidth: Float,
    inset: Float,
    endInset: Float = inset,
): Offset {
    // The left inset is limited to half the container, and maxRight is kept no smaller than
    // minLeft. The result is left at most right, packed as x and y.
    val leftInset = inset.coerceIn(0f, containerWidth.coerceAtLeast(0f) / 2f)
    val rightInset = endInset.coerceAtLeast(0f)
    val minLeft = leftInset
    val maxRight = (containerWidth - rightInset).coerceAtLeast(minLeft)
    val clampedLeft = left.coerceIn(minLeft, maxRight)
    val clampedRight = right.coerceIn(clampedLeft, maxRight)
    return Offset(clampedLeft, clampedRight)
}

/** Logical slot position under a content-space [position], using each item's visual width. */
internal fun navigationSlotAt(
    position: Float,
    widths: List<Float>,
): Float {
    var left = 0f
    widths.forEachIndexed { index, width ->
        val right = left + width
        // With widths 100 and 50, position 120 passes item 0 and gives 1 + 20/50 = 1.4. The last
        // item also takes positions beyond the end, so results can exceed its index plus one.
        if (position < right || index == widths.lastIndex) {
            return index + (position - left) / width.coerceAtLeast(1f)
        }
        left = right
    }
    // Reached only for an empty list.
    return 0f
}

/** Indicator width at [position], interpolated between neighbouring item widths across their centers. */
internal fun navigationDragWidth(
    position: Float,
    widths: List<Float>,
): Float {
    if (widths.isEmpty()) return 0f
    var previousCenter = widths.first() / 2f
    if (position <= previousCenter) return widths.first()
    for (index in 1..widths.lastIndex) {
        // Adjacent centers are half of each width apart. Widths 100 and 50 give centers 50 and
        // 125, so position 100 yields 100 - 50 * 50/75, about 66.7.
        val center = previousCenter + (widths[index - 1] + widths[index]) / 2f
        if (position <= center) {
            val fraction = ((position - previousCenter) / (center - previousCenter).coerceAtLeast(1f)).coerceIn(0f, 1f)
            return widths[index - 1] + (widths[index] - widths[index - 1]) * fraction
        }
        previousCenter = center
    }
    return widths.last()
}
