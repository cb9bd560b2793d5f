// Replacement for the part of miuix that is not served: the theme's light/dark choice.
package top.yukonga.miuix.kmp.theme

enum class ColorSchemeMode {
    /** Follows the system's dark theme setting. */
    System,
    Light,
    Dark,
}
