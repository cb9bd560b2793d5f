// Replacement for the part of miuix that is not served: holds the colour scheme mode MiuixTheme applies.
package top.yukonga.miuix.kmp.theme

import androidx.compose.runtime.Stable

@Stable
class ThemeController(val colorSchemeMode: ColorSchemeMode)
