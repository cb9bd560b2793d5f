// Replacement for the part of miuix that is not served: default button colours.
package top.yukonga.miuix.kmp.basic

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import top.yukonga.miuix.kmp.theme.MiuixTheme

object ButtonDefaults {
    @Composable
    fun textButtonColors(
        color: Color = MiuixTheme.colorScheme.secondary,
        textColor: Color = MiuixTheme.colorScheme.onSurface,
    ): TextButtonColors = TextButtonColors(color, textColor)
}
