// Replacement for the part of miuix that is not served: the theme's text styles.
package top.yukonga.miuix.kmp.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Immutable
class TextStyles(
    val main: TextStyle,
    val title: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
)

internal fun defaultTextStyles(): TextStyles = TextStyles(
    main = TextStyle(fontSize = 17.sp),
    title = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.SemiBold),
    body1 = TextStyle(fontSize = 16.sp),
    body2 = TextStyle(fontSize = 14.sp),
)

internal val LocalTextStyles = staticCompositionLocalOf { defaultTextStyles() }
