// Replacement for the part of miuix that is not served: lays the bars over the content and hands it their padding.
package top.yukonga.miuix.kmp.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import top.yukonga.miuix.kmp.theme.MiuixTheme

private enum class ScaffoldSlot { TopBar, BottomBar, Content }

/**
 * The content fills the whole area under the bars. Its padding is the top and bottom bar heights
 * (at least the system bar insets) and the horizontal system insets.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    containerColor: Color = MiuixTheme.colorScheme.background,
    content: @Composable (PaddingValues) -> Unit,
) {
    val insets = WindowInsets.systemBars.union(WindowInsets.displayCutout)
    SubcomposeLayout(modifier.background(containerColor)) { constraints ->
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        val barConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val top = subcompose(ScaffoldSlot.TopBar, topBar).map { it.measure(barConstraints) }
        val bottom = subcompose(ScaffoldSlot.BottomBar, bottomBar).map { it.measure(barConstraints) }
        val topHeight = top.maxOfOrNull { it.height } ?: 0
        val bottomHeight = bottom.maxOfOrNull { it.height } ?: 0
        val padding = PaddingValues.Absolute(
            left = insets.getLeft(this, layoutDirection).toDp(),
            top = maxOf(topHeight, insets.getTop(this)).toDp(),
            right = insets.getRight(this, layoutDirection).toDp(),
            bottom = maxOf(bottomHeight, insets.getBottom(this)).toDp(),
        )
        val body = subcompose(ScaffoldSlot.Content) { content(padding) }
            .map { it.measure(constraints.copy(minWidth = width, minHeight = height)) }
        layout(width, height) {
            body.forEach { it.place(0, 0) }
            top.forEach { it.place(0, 0) }
            bottom.forEach { it.place(0, height - bottomHeight) }
        }
    }
}
