// Replacement for the part of miuix that is not served: the colour Text and Icon use when given none.
package top.yukonga.miuix.kmp.theme

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

internal val LocalContentColor = compositionLocalOf { Color.Black }
