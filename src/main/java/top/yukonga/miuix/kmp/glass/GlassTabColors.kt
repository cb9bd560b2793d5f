package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.graphics.Color

/**
 * Visual colors for a [GlassTabRow]: a filled selected capsule and a resting
 * container for the unselected tabs.
 */
data class GlassTabColors(
    val selectedContainerColor: Color,
    val selectedContentColor: Color,
    val restingContainerColor: Color,
    val containerColor: Color,
    val contentColor: Color,
    val pressedOverlayColor: Color,
    val restingStrokeAlpha: Float,
)
