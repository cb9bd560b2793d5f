package top.yukonga.miuix.kmp.glass

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import top.yukonga.miuix.kmp.material.EdgeStroke
import top.yukonga.miuix.kmp.material.GlassEdgeStrokes
import top.yukonga.miuix.kmp.material.GlassMaterial
import top.yukonga.miuix.kmp.material.GlassMaterials
import top.yukonga.miuix.kmp.material.GlassShape
import top.yukonga.miuix.kmp.theme.MiuixTheme

/**
 * Defaults for the tab row. shape() makes a capsule whose corner radius is half the height, so
 * 40.dp gives 20.dp corners.
 */
object GlassTabRowDefaults {

    /** Default height of the tab row. */
    val Height: Dp = 40.dp

    /** Slightly compact height for the neutral (black / white) treatment. */
    val NeutralHeight: Dp = 35.dp

    /** Gap between two tabs inside one [GlassTabRow]. */
    val TabGap: Dp = 12.dp

    /** Horizontal inset applied to each tab's inner content. */
    val TabPaddingHorizontal: Dp = 16.dp

    /** Vertical inset applied to each tab's inner content. */
    val TabPaddingVertical: Dp = 6.dp

    /** Minimum visible tab width. */
    val MinTabWidth: Dp = 76.dp

    /** Capsule shape whose corner radius is half the given height. */
    @Composable
    fun shape(height: Dp = Height): GlassShape = remember(height) { GlassShape(height / 2 + 0.dp, 0f) }

    /** Thin glass material, picked for the dark or light background. */
    @Composable
    fun material(): GlassMaterial = dynamicGlassMaterial(GlassMaterials.puredThinGlass(MiuixTheme.colorScheme.background.luminance() < 0.5f))

    /** Edge stroke for the current theme's brightness. */
    @Composable
    fun stroke(): EdgeStroke = GlassEdgeStrokes.forTheme(MiuixTheme.colorScheme.background.luminance() < 0.5f)

    /**
     * Primary-treatment colors for [GlassTabRow] — selected pill in the accent
     * primary fill. Only the selected pill is filled with
     * [selectedContainerColor]. The [containerColor] passed here paints the
     * unselected tabs' glass surface.
     */
    @Composable
    fun primaryColors(
        selectedContainerColor: Color = MiuixTheme.colorScheme.primary,
        containerColor: Color = Color.Transparent,
    ): GlassTabColors {
        // Luminance below 0.5 counts as dark, the same test that material() and stroke() use, so
        // all of them agree on the theme.
        val isDark = MiuixTheme.colorScheme.background.luminance() < 0.5f
        val isDynamic = MiuixTheme.isDynamicColor()
        val surface = MiuixTheme.colorScheme.surface
        val surfaceContainer = MiuixTheme.colorScheme.surfaceContainer
        val onPrimary = MiuixTheme.colorScheme.onPrimary
        val onSurface = MiuixTheme.colorScheme.onSurface
        val onSurfaceVariantSummary = MiuixTheme.colorScheme.onSurfaceVariantSummary
        // Every theme color read above is a key, so the cached colors are rebuilt when any of them
        // changes; a missing key would leave stale colors.
        return remember(
            isDark,
            isDynamic,
            selectedContainerColor,
            containerColor,
            surface,
            surfaceContainer,
            onPrimary,
            onSurface,
            onSurfaceVariantSummary,
        ) {
            // In a static dark scheme a pure-white onPrimary is dimmed to 80% alpha; dynamic
            // schemes and any other onPrimary pass through unchanged.
            val resolvedOnPrimary = if (!isDynamic && isDark && onPrimary == Color.White) onPrimary.copy(alpha = 0.8f) else onPrimary
            // In dark mode the resting fill is a 6.7% tint composited over surface, so the result
            // is opaque; for example, white over a black surface gives about 0xFF111111.
            val restingContainerColor = if (isDark) {
                (if (isDynamic) onSurface else Color.White).copy(alpha = RestingAlpha).compositeOver(surface)
            } else {
                if (isDynamic) surfaceContainer else Color.White
            }
            // The primary treatment keeps a resting stroke alpha of 1; neutralColors passes 0
            // instead.
            GlassTabColors(
                selectedContainerColor = selectedContainerColor,
                selectedContentColor = resolvedOnPrimary,
                restingContainerColor = restingContainerColor,
                containerColor = containerColor,
                contentColor = onSurfaceVariantSummary,
                pressedOverlayColor = if (isDark) Color.White.copy(alpha = 0.16f) else Color.Black.copy(alpha = 0.05f),
                restingStrokeAlpha = 1f,
            )
        }
    }

    /**
     * Neutral treatment for [GlassTabRow]. The selected pill is an
     * opposite-tone plate with an opposite-tone glyph; the unselected pills
     * rest on a faint tint over the surface.
     */
    @Composable
    fun neutralColors(): GlassTabColors {
        val isDark = MiuixTheme.colorScheme.background.luminance() < 0.5f
        val isDynamic = MiuixTheme.isDynamicColor()
        val surface = MiuixTheme.colorScheme.surface
        val onSurface = MiuixTheme.colorScheme.onSurface
        return remember(isDark, isDynamic, surface, onSurface) {
            // Dynamic schemes swap onSurface and surface, so the selected plate always takes the
            // opposite tone of the page.
            val selectedContainerColor = if (isDynamic) onSurface else if (isDark) Color(0xFFE6E6E6) else Color(0xFF383838)
            val selectedContentColor = if (isDynamic) surface else if (isDark) Color.Black else Color.White
            // A 6% tint is composited over surface into an opaque color; for example, white over a
            // black surface gives about 0xFF0F0F0F.
            val restingContainerColor = (if (isDynamic) onSurface else if (isDark) Color.White else Color.Black).copy(alpha = 0.06f).compositeOver(surface)
            GlassTabColors(
                selectedContainerColor = selectedContainerColor,
                selectedContentColor = selectedContentColor,
                restingContainerColor = restingContainerColor,
                containerColor = Color.Transparent,
                contentColor = onSurface,
                pressedOverlayColor = if (isDark) Color.White.copy(alpha = 0.16f) else Color.Black.copy(alpha = 0.05f),
                restingStrokeAlpha = 0f,
            )
        }
    }

    /** Uniform fill alpha for the resting (unselected) glass pills in dark mode. */
    private val RestingAlpha = 0.067f
}
