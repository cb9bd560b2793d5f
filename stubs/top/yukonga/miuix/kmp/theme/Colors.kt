// Replacement for the part of miuix that is not served: the theme's colour scheme, light and dark.
package top.yukonga.miuix.kmp.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * This stub has only these eleven colour roles, while miuix's Colors carries many more.
 */
@Immutable
class Colors(
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceContainer: Color,
    val onSurfaceContainer: Color,
    val onSurfaceContainerVariant: Color,
    val onSurfaceVariantSummary: Color,
)

internal fun lightColorScheme(): Colors = Colors(
    primary = Color(0xFF3482FF),
    onPrimary = Color.White,
    secondary = Color(0xFFE6E6E6),
    background = Color(0xFFF7F7F7),
    onBackground = Color.Black,
    surface = Color(0xFFF7F7F7),
    onSurface = Color.Black,
    surfaceContainer = Color.White,
    onSurfaceContainer = Color.Black,
    onSurfaceContainerVariant = Color(0xFF8C93B0),
    onSurfaceVariantSummary = Color(0xFF8C93B0),
)

internal fun darkColorScheme(): Colors = Colors(
    primary = Color(0xFF277AF7),
    onPrimary = Color.White,
    secondary = Color(0xFF474747),
    background = Color.Black,
    onBackground = Color(0xFFF2F2F2),
    surface = Color.Black,
    onSurface = Color(0xFFF2F2F2),
    surfaceContainer = Color(0xFF242424),
    onSurfaceContainer = Color(0xFFE6E6E6),
    onSurfaceContainerVariant = Color(0xFF7A7A7A),
    onSurfaceVariantSummary = Color(0xFF7A7A7A),
)

internal val LocalColors = staticCompositionLocalOf { lightColorScheme() }
