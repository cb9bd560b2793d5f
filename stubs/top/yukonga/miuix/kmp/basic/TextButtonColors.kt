// Replacement for the part of miuix that is not served: the colours of a TextButton.
package top.yukonga.miuix.kmp.basic

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class TextButtonColors(val color: Color, val textColor: Color)
