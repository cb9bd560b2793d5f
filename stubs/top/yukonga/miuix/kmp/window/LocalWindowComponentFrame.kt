// Stands in for miuix's window component frame (not served): insets of a window-like host that popups keep clear of.
package top.yukonga.miuix.kmp.window

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.staticCompositionLocalOf

class WindowComponentFrame(val insets: WindowInsets)

/** Null outside such a host, where only the system bars and cutout count. */
val LocalWindowComponentFrame = staticCompositionLocalOf<WindowComponentFrame?> { null }
