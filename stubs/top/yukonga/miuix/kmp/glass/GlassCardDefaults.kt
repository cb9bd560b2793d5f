// Replacement for the part of miuix that is not served: GlassCard colours.
package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.graphics.Color

object GlassCardDefaults {
    fun colors(color: Color, contentColor: Color): GlassCardColors = GlassCardColors(color, contentColor)
}
