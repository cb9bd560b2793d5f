// Stands in for miuix's scroll bar (not served): the adapter contract and a vertical thumb drawn over scrolled content.
package top.yukonga.miuix.kmp.basic

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Sizes and offset of a scrollable, in pixels, as a scroll bar reads them. */
interface ScrollBarAdapter {
    val viewportSize: Double
    val contentSize: Double
    val scrollOffset: Double

    suspend fun scrollTo(scrollOffset: Double)
}

val ScrollBarAdapter.maxScrollOffset: Double
    get() = (contentSize - viewportSize).coerceAtLeast(0.0)

/** Columns (or rows) of a lazy grid: the span of one line. */
internal fun getSlotsPerLine(state: LazyGridState): Int = state.layoutInfo.maxSpan.coerceAtLeast(1)

/**
 * Draws a thumb at the end edge while [state] can scroll and [showScrollbar] is set, inside the
 * vertical [contentPadding].
 */
fun Modifier.verticalScrollBar(
    state: ScrollState,
    showScrollbar: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(),
): Modifier = drawWithContent {
    drawContent()
    val max = state.maxValue
    if (!showScrollbar || max <= 0 || max == Int.MAX_VALUE) return@drawWithContent
    val viewport = state.viewportSize.toFloat()
    val top = contentPadding.calculateTopPadding().toPx()
    val track = size.height - top - contentPadding.calculateBottomPadding().toPx()
    if (track <= 0f || viewport <= 0f) return@drawWithContent
    val thumb = (track * viewport / (viewport + max)).coerceAtLeast(24.dp.toPx().coerceAtMost(track))
    val width = 3.dp.toPx()
    // This node sits outside the scroll, so it draws in viewport space.
    val y = top + (track - thumb) * state.value / max
    drawRoundRect(
        color = Color.Gray.copy(alpha = 0.5f),
        topLeft = Offset(size.width - width - 2.dp.toPx(), y),
        size = Size(width, thumb),
        cornerRadius = CornerRadius(width / 2f),
    )
}
