// Replacement for the part of miuix that is not served: one item of a GlassNavigationBar.
package top.yukonga.miuix.kmp.glass

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector

@Immutable
data class GlassNavigationItem(val icon: ImageVector, val label: String)
