// Replacement for the part of miuix that is not served: a top bar whose large title collapses as the list scrolls.
package top.yukonga.miuix.kmp.glass

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import top.yukonga.miuix.kmp.basic.ScrollBehavior
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.blur.Backdrop
import top.yukonga.miuix.kmp.theme.MiuixTheme
import kotlin.math.roundToInt

/**
 * A small title row under the status bar and a large title below it. [scrollBehavior] shrinks the
 * large title away as its list scrolls up, and the small title fades in. With [glassEnabled] and a
 * [backdrop], the content behind the bar shows through blurred; [backdropBrush] is drawn over it.
 */
@Composable
fun GlassTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    glassEnabled: Boolean = true,
    scrollBehavior: ScrollBehavior? = null,
    backdrop: Backdrop? = null,
    backdropBrush: Brush? = null,
) {
    val padding = GlassTopAppBarDefaults.HorizontalPadding
    Box(modifier.fillMaxWidth()) {
        if (glassEnabled && backdrop != null) {
            BackdropBlur(backdrop, RectangleShape, 24.dp, Modifier.matchParentSize())
        }
        if (backdropBrush != null) Box(Modifier.matchParentSize().background(backdropBrush))
        Column(
            Modifier.windowInsetsPadding(
                WindowInsets.statusBars.union(WindowInsets.displayCutout).only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal)
            )
        ) {
            Box(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = padding), contentAlignment = Alignment.Center) {
                Text(
                    title,
                    modifier = Modifier
                        .clearAndSetSemantics {}
                        .graphicsLayer { alpha = scrollBehavior?.collapsedFraction ?: 0f },
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Text(
                title,
                modifier = Modifier
                    .semantics { heading() }
                    .clipToBounds()
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity))
                        val full = placeable.height
                        scrollBehavior?.heightOffsetLimit = -full.toFloat()
                        val height = (full + (scrollBehavior?.heightOffset ?: 0f)).roundToInt().coerceIn(0, full)
                        // The title slides up under the row above as it shrinks.
                        layout(placeable.width, height) { placeable.place(0, height - full) }
                    }
                    .graphicsLayer { alpha = 1f - (scrollBehavior?.collapsedFraction ?: 0f) }
                    .padding(start = padding, end = padding, bottom = 12.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MiuixTheme.textStyles.title,
            )
        }
    }
}
