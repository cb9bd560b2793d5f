// Replacement for the part of miuix that is not served: GlassTopAppBar measures and its background band.
package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object GlassTopAppBarDefaults {
    val HorizontalPadding: Dp = 20.dp

    /** [color] behind the bar, fading out toward its bottom edge. */
    fun bandBrush(color: Color): Brush = Brush.verticalGradient(
        0f to color,
        0.55f to color.copy(alpha = color.alpha * 0.85f),
        1f to color.copy(alpha = 0f),
    )
}
