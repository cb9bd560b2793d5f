/*
 * Lets a scroll bar read and drive any Compose ScrollableState. The three size getters read the
 * state's scroll indicator on every access and fall back to 0.0 when a value is missing or
 * invalid. scrollTo clamps the requested pixel offset to the adapter's maxScrollOffset and then
 * branches on the concrete state type. ScrollState jumps exactly. Lazy list, grid and staggered
 * grid states scroll by the delta when the target is within one viewport, and otherwise estimate
 * an item index from the sizes of the visible items. Pager and any other state scroll by the
 * delta.
 */
package top.yukonga.miuix.kmp.basic

import androidx.compose.foundation.ScrollIndicatorState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * reverseLayout is the caller's flag. For lazy and pager states it is ORed with the state's own
 * layoutInfo.reverseLayout. For ScrollState and unknown states it is the only source of direction.
 */
private class ScrollableStateScrollBarAdapter(
    private val scrollState: ScrollableState,
    private val reverseLayout: Boolean = false,
) : ScrollBarAdapter {

    /**
     * Not cached, so values always reflect the current layout. When this is null, all three sizes
     * report 0.0.
     */
    private val indicator: ScrollIndicatorState?
        get() = scrollState.scrollIndicatorState

    override val viewportSize: Double
        get() = indicator?.run {
            // Int.MAX_VALUE and non-positive sizes are treated as unknown and give 0.0.
            viewportSize.takeIf { it != Int.MAX_VALUE && it > 0 }?.toDouble()
        } ?: 0.0

    override val contentSize: Double
        get() = indicator?.run {
            contentSize.takeIf { it != Int.MAX_VALUE && it > 0 }?.toDouble()
        } ?: 0.0

    override val scrollOffset: Double
        get() = indicator?.run {
            val offset = scrollOffset
            val maxOffset = maxScrollOffset
            if (offset != Int.MAX_VALUE && offset >= 0) {
                // Capped so the thumb cannot pass the end of the track. An offset of 1200 with a
                // maxOffset of 1000 reports 1000.
                offset.toDouble().coerceAtMost(maxOffset)
            } else {
                0.0
            }
        } ?: 0.0

    override suspend fun scrollTo(scrollOffset: Double) {
        val maxScrollOffset = maxScrollOffset
        // Also keeps the coerceIn below from receiving an inverted range, which would throw when
        // the maximum is negative.
        if (maxScrollOffset <= 0) return

        val targetOffset = scrollOffset.coerceIn(0.0, maxScrollOffset)

        when (scrollState) {
            is ScrollState -> {
                // ScrollState carries no reverse flag, so the offset is mirrored here. With a max
                // of 1000 and a target of 300, reversed, it scrolls to 700.
                val mappedOffset = if (reverseLayout) {
                    maxScrollOffset - targetOffset
                } else {
                    targetOffset
                }
                scrollState.scrollTo(
                    mappedOffset.roundToInt()
                )
            }

            is LazyListState -> {
                scrollLazyListTo(scrollState, targetOffset, maxScrollOffset)
            }

            is LazyGridState -> {
                scrollLazyGridTo(scrollState, targetOffset, maxScrollOffset)
            }

            is LazyStaggeredGridState -> {
                scrollLazyStaggeredGridTo(scrollState, targetOffset, maxScrollOffset)
            }

            is PagerState -> {
                val isReversed = scrollState.layoutInfo.reverseLayout || reverseLayout
                // this.scrollOffset is the adapter's clamped current offset, not the shadowing
                // parameter, so delta is the distance still to travel.
                val delta = targetOffset - this.scrollOffset
                // Negated in reverse layouts because content scrolls opposite to the thumb.
                val finalDelta = if (isReversed) -delta else delta
                scrollState.scrollBy(finalDelta.toFloat())
            }

            else -> {
                val delta = targetOffset - this.scrollOffset
                val finalDelta = if (reverseLayout) -delta else delta
                scrollState.scrollBy(finalDelta.toFloat())
            }
        }
    }

    private suspend fun scrollLazyListTo(
        state: LazyListState,
        clampedTarget: Double,
        max: Double,
    ) {
        val layoutInfo = state.layoutInfo

        // 每次从 layoutInfo 实时读取，不跨 suspend 保存
        val isReversed = layoutInfo.reverseLayout || reverseLayout
        // Example: a target of 2500, a current offset of 2000 and an 800 px viewport give a delta
        // of 500. That is within one viewport, so scrollBy(500) moves the list precisely.
        val delta = clampedTarget - scrollOffset
        val finalDelta = if (isReversed) -delta else delta

        // 目标在一个视口距离内 → 直接滚动
        if (abs(finalDelta) <= viewportSize) {
            state.scrollBy(finalDelta.toFloat())
            return
        }

        // 远距离：按平均 item 尺寸估算目标位置并跳转
        val totalItems = layoutInfo.totalItemsCount
        // Without items or a measured visible window, no average size can be derived, so the
        // request is dropped.
        if (totalItems == 0) return
        val visibleItems = layoutInfo.visibleItemsInfo
        if (visibleItems.isEmpty()) return

        val spacing = layoutInfo.mainAxisItemSpacing

        // 首个可见项与第二项不连续或重叠（如 pinned header）时跳过它
        val adjustedStartIndex = if (visibleItems.size > 1 &&
            (visibleItems[0].index < visibleItems[1].index - 1 ||
                    visibleItems[0].offset + visibleItems[0].size + spacing > visibleItems[1].offset)
        ) {
            1
        } else {
            0
        }
        val firstItem = visibleItems[adjustedStartIndex]
        val lastItem = visibleItems.last()
        val visibleItemCount = visibleItems.size - adjustedStartIndex
        // Span from the first used item's start to the last item's end, minus the gaps, divided by
        // the count. Offsets 0 to 400 plus a last size of 100, with 5 items and a spacing of 10,
        // give (500 - 40) / 5 = 92, so 102 per item.
        val averageVisibleSize =
            (lastItem.offset + lastItem.size - firstItem.offset - (visibleItemCount - 1) * spacing).toDouble() / visibleItemCount
        val totalSizePerItem = averageVisibleSize + spacing
        // Guards the division below against zero or negative sizes.
        if (totalSizePerItem <= 0) return

        // 自己算 reversed 下的绝对距离顶部像素
        val topDistanceInReverse = if (isReversed) max - clampedTarget else clampedTarget
        // With 102 px per item, a distance of 1030 gives index 10, and offsetInItem is 1030 - 1020
        // = 10. The index is clamped to the last item.
        val targetIndex = (topDistanceInReverse / totalSizePerItem).toInt().coerceIn(0, totalItems - 1)
        val offsetInItem = (topDistanceInReverse - targetIndex * totalSizePerItem)
            .toInt().coerceAtLeast(0)
        // The jump lands near, not exactly on, the target when item sizes vary. The next drag
        // corrects this through the delta path.
        state.scrollToItem(targetIndex, offsetInItem)
    }

    private suspend fun scrollLazyGridTo(
        state: LazyGridState,
        clampedTarget: Double,
        max: Double,
    ) {
        val layoutInfo = state.layoutInfo

        val isReversed = layoutInfo.reverseLayout || reverseLayout
        val delta = clampedTarget - scrollOffset
        val finalDelta = if (isReversed) -delta else delta

        if (abs(finalDelta) <= viewportSize) {
            state.scrollBy(finalDelta.toFloat())
            return
        }

        val totalItems = layoutInfo.totalItemsCount
        if (totalItems == 0) return
        val visibleItems = layoutInfo.visibleItemsInfo
        if (visibleItems.isEmpty()) return

        val isVertical = layoutInfo.orientation == Orientation.Vertical
        val slotsPerLine = getSlotsPerLine(state)
        // Ceiling division. 10 items at 3 slots per line give (10 - 1) / 3 + 1 = 4 lines.
        val lineCount = (totalItems - 1) / slotsPerLine + 1
        val lineSpacing = layoutInfo.mainAxisItemSpacing

        // 跳过当前轴上行/列为 -1 的 item，找到第一个有效 item
        var firstVisibleIndex = 0
        while (firstVisibleIndex < visibleItems.size) {
            val itemInfo = visibleItems[firstVisibleIndex]
            if ((if (isVertical) itemInfo.row else itemInfo.column) != -1) break
            firstVisibleIndex++
        }
        // Every visible item lacks a line on this axis, so no line metrics can be read.
        if (firstVisibleIndex >= visibleItems.size) return

        val firstItem = visibleItems[firstVisibleIndex]
        val lastItem = visibleItems.last()

        // 按方向取行/列及主轴偏移
        val firstLine = if (isVertical) firstItem.row else firstItem.column
        val lastLine = if (isVertical) lastItem.row else lastItem.column
        val lineStart = if (isVertical) firstItem.offset.y else firstItem.offset.x
        val lineEnd = if (isVertical) lastItem.offset.y else lastItem.offset.x
        // Starts from the last item's main-axis size. The loop below raises it to the tallest item
        // sharing lastLine.
        var lineSize = if (isVertical) lastItem.size.height else lastItem.size.width

        // 合并落在 lastLine 上的 item 取轴 size 的最大值
        for (i in visibleItems.lastIndex - 1 downTo firstVisibleIndex) {
            val item = visibleItems[i]
            if ((if (isVertical) item.row else item.column) != lastLine) break
            val size = if (isVertical) item.size.height else item.size.width
            if (size > lineSize) lineSize = size
        }

        val lines = (lastLine - firstLine + 1).coerceAtLeast(1)
        val averageLineSize = (lineEnd + lineSize - lineStart - (lines - 1) * lineSpacing).toDouble() / lines
        val totalSizePerLine = averageLineSize + lineSpacing
        if (totalSizePerLine <= 0) return

        // 自己算 reversed 下的绝对距离顶部像素
        val topDistanceInReverse = if (isReversed) max - clampedTarget else clampedTarget
        val targetLineIndex = (topDistanceInReverse / totalSizePerLine).toInt().coerceIn(0, lineCount - 1)
        val offsetInLine = (topDistanceInReverse - targetLineIndex * totalSizePerLine)
            .toInt().coerceAtLeast(0)
        // Index of the first slot of the estimated line, found by multiplying the line by
        // slotsPerLine.
        val targetItemIndex = targetLineIndex * slotsPerLine
        state.scrollToItem(targetItemIndex, offsetInLine)
    }

    private suspend fun scrollLazyStaggeredGridTo(
        state: LazyStaggeredGridState,
        clampedTarget: Double,
        max: Double,
    ) {
        val layoutInfo = state.layoutInfo

        val isReversed = layoutInfo.reverseLayout || reverseLayout
        val delta = clampedTarget - scrollOffset
        val finalDelta = if (isReversed) -delta else delta

        if (abs(finalDelta) <= viewportSize) {
            state.scrollBy(finalDelta.toFloat())
            return
        }

        val totalItems = layoutInfo.totalItemsCount
        if (totalItems == 0) return
        val visibleItems = layoutInfo.visibleItemsInfo
        if (visibleItems.isEmpty()) return

        val isVertical = layoutInfo.orientation == Orientation.Vertical
        // Averages each visible item's main-axis extent: height when vertical, width otherwise.
        val averageCrossAxisSize = visibleItems.sumOf {
            if (isVertical) it.size.height else it.size.width
        }.toDouble() / visibleItems.size
        val averageMainAxisSizeWithSpacing = averageCrossAxisSize + layoutInfo.mainAxisItemSpacing
        if (averageMainAxisSizeWithSpacing <= 0) return

        // The lane count is taken from the highest lane index among the visible items. It is at
        // least 1, so the division below stays defined.
        val lanes = (visibleItems.maxOf { it.lane } + 1).coerceAtLeast(1)

        // 自己算 reversed 下的绝对距离顶部像素
        val topDistanceInReverse = if (isReversed) max - clampedTarget else clampedTarget
        // Several lanes advance together per row of height. With 2 lanes, an average of 200 and a
        // distance of 1000, this gives index 10.
        val estimatedIndex = (lanes * topDistanceInReverse / averageMainAxisSizeWithSpacing).toInt()
            .coerceIn(0, totalItems - 1)
        val scrollLines = estimatedIndex / lanes
        val estimatedScrollOffset = scrollLines * averageMainAxisSizeWithSpacing
        // Continuing the example, 10 / 2 = 5 rows make 1000 px, so the offset inside the item is
        // 0. The offset is floored at 0.
        val offsetInItem = (topDistanceInReverse - estimatedScrollOffset).toInt().coerceAtLeast(0)
        state.scrollToItem(estimatedIndex, offsetInItem)
    }
}
