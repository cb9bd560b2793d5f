// Replacement for the part of miuix that is not served: the theme, light or dark by its controller.
package top.yukonga.miuix.kmp.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember

@Composable
fun MiuixTheme(controller: ThemeController, content: @Composable () -> Unit) {
    val dark = when (controller.colorSchemeMode) {
        ColorSchemeMode.System -> isSystemInDarkTheme()
        ColorSchemeMode.Light -> false
        ColorSchemeMode.Dark -> true
    }
    val colors = remember(dark) { if (dark) darkColorScheme() else lightColorScheme() }
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTextStyles provides remember { defaultTextStyles() },
        LocalContentColor provides colors.onBackground,
        content = content,
    )
}

object MiuixTheme {
    val colorScheme: Colors
        @Composable @ReadOnlyComposable get() = LocalColors.current

    val textStyles: TextStyles
        @Composable @ReadOnlyComposable get() = LocalTextStyles.current

    // The scheme is a fixed palette; it never comes from the wallpaper.
    @Composable
    fun isDynamicColor(): Boolean = false
}
