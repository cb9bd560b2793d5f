// Replacement for the part of miuix that is not served: the colours of a GlassCard.
package top.yukonga.miuix.kmp.glass

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class GlassCardColors(val color: Color, val contentColor: Color)
