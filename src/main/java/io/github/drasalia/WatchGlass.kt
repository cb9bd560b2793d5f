/*
 * Composable UI pieces that share one dark/light decision: each checks whether a background
 * colour's luminance is below 0.5 and picks fixed colours to match. watchGlassBackground picks a
 * plain base colour, and watchGlassBackdrop paints a base colour under two radial glows.
 * GlassSettingsCard wraps the library GlassCard in a translucent fill with a gradient border, and
 * ConnectionCard builds on it to show a connection's icon, title, detail, check button and
 * optional message. WatchGlassNavigation turns three icon and label pairs into a glass navigation
 * bar whose selection state belongs to the caller.
 */
package io.github.drasalia

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import top.yukonga.miuix.kmp.basic.ButtonDefaults
import top.yukonga.miuix.kmp.basic.Icon
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.basic.TextButton
import top.yukonga.miuix.kmp.blur.Backdrop
import top.yukonga.miuix.kmp.glass.GlassCardDefaults
import top.yukonga.miuix.kmp.glass.GlassCard
import top.yukonga.miuix.kmp.glass.GlassNavigationBar
import top.yukonga.miuix.kmp.glass.GlassNavigationItem
import top.yukonga.miuix.kmp.material.GlassShape
import top.yukonga.miuix.kmp.theme.MiuixTheme

/**
 * The same radius sets the card corners and the border outline, so the two line up.
 */
private val cardRadius = 24.dp
private val cardShape = GlassShape(cardRadius)

@Composable
fun watchGlassBackground(): Color {
    // A luminance below 0.5 counts as dark, the same cut used by every function here, so all
    // pieces switch together.
    return if (MiuixTheme.colorScheme.background.luminance() < 0.5f) {
        Color(0xFF111924)
    } else {
        Color(0xFFEFF4FB)
    }
}

// Paints the base colour with two soft radial glows in opposite corners.
fun Modifier.watchGlassBackdrop(base: Color): Modifier {
    // drawWithCache builds the brushes once per size and reuses them on each draw, so gradients
    // are not rebuilt every frame.
    return this.drawWithCache {
        // Dark or light is judged from the base argument rather than the theme, so the glows
        // always suit the base the caller passes.
        val isDark = base.luminance() < 0.5f
        // For a 400 by 800 area the top glow is centred at (368, 120) with radius 528;
        // coerceAtLeast keeps the radius at 1 or more when the area has zero size.
        val topGlow = Brush.radialGradient(
            colors = listOf(if (isDark) Color(0xFF294969) else Color(0xFFC9DDF8), Color.Transparent),
            center = Offset(size.width * 0.92f, size.height * 0.15f),
            radius = (size.maxDimension * 0.66f).coerceAtLeast(1f)
        )
        // For the same 400 by 800 area this glow sits at (8, 728) with radius 456, in the opposite
        // corner to the top glow.
        val bottomGlow = Brush.radialGradient(
            colors = listOf(if (isDark) Color(0xFF203B4A) else Color(0xFFD5EBF0), Color.Transparent),
            center = Offset(size.width * 0.02f, size.height * 0.91f),
            radius = (size.maxDimension * 0.57f).coerceAtLeast(1f)
        )
        // The base is drawn first and the glows over it; their transparent outer stops let the
        // base show beyond each glow.
        onDrawBehind {
            drawRect(base)
            drawRect(topGlow)
            drawRect(bottomGlow)
        }
    }
}

@Composable
fun GlassSettingsCard(
    modifier: Modifier = Modifier,
    emphasized: Boolean = false,
    padding: PaddingValues = PaddingValues(0.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    val scheme = MiuixTheme.colorScheme
    val dark = scheme.background.luminance() < 0.5f
    // The leading byte of each colour is alpha, so all four fills are partly see-through, with
    // separate shades for emphasized cards.
    val cardColor = when {
        dark && emphasized -> Color(0xE61F2B41)
        dark -> Color(0xDB202B3B)
        emphasized -> Color(0xCFFAFEFF)
        else -> Color(0xDDFBFDFF)
    }
    // Keyed on dark, the border brush is rebuilt only when the theme flips between dark and light.
    val border = remember(dark) {
        Brush.linearGradient(
            colors = if (dark) {
                listOf(Color(0x39E1F0FF), Color(0x0AFFFFFF), Color(0x226B94BC))
            } else {
                listOf(Color(0xFFFFFFFF), Color(0x58FFFFFF), Color(0x504987B5))
            }
        )
    }
    // The border goes on the caller's modifier with cardShape, so its outline follows the card's
    // corners.
    GlassCard(
        modifier.border(1.dp, border, cardShape),
        cardRadius,
        padding,
        GlassCardDefaults.colors(cardColor, scheme.onSurface),
        content
    )
}

@Composable
fun ConnectionCard(connection: WatchConnection, message: String?, onCheck: () -> Unit) {
    val scheme = MiuixTheme.colorScheme
    val dark = scheme.background.luminance() < 0.5f
    // One accent, chosen by connection state and theme, tints the icon tile, the icon and the
    // button, so they always agree.
    val accent = if (connection.connected) {
        if (dark) Color(0xFF9DE5CB) else Color(0xFF096449)
    } else {
        if (dark) Color(0xFFB2D5FF) else Color(0xFF235E99)
    }
    GlassSettingsCard(
        modifier = Modifier.widthIn(max = 600.dp).fillMaxWidth(),
        emphasized = true,
        padding = PaddingValues(20.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tile background alpha is 0.15 in dark and 0.11 in light, with a fixed 0.22 alpha
                // border in both.
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .background(
                            color = if (dark) accent.copy(alpha = 0.15f) else accent.copy(alpha = 0.11f),
                            shape = RoundedCornerShape(17.dp)
                        )
                        .border(1.dp, accent.copy(alpha = 0.22f), RoundedCornerShape(17.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon switches with connection state; a null description makes screen
                    // readers skip it and read the text beside it.
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            if (connection.connected) R.drawable.ic_status else R.drawable.ic_watch_outline
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = accent
                    )
                }
                // weight(1f) gives this column the row width left after the 50 dp tile and 14 dp
                // gap; the polite live region announces title or detail changes without cutting
                // off other speech.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .semantics { liveRegion = LiveRegionMode.Polite },
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = connection.title,
                        color = scheme.onSurface,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 28.sp
                    )
                    Text(
                        text = connection.detail,
                        color = scheme.onSurfaceVariantSummary,
                        fontSize = 14.sp,
                        lineHeight = 21.sp
                    )
                }
            }
            // The button only calls onCheck; any reaction, such as a new message, has to come back
            // through the parameters.
            TextButton(
                text = stringResource(R.string.check_setup),
                onClick = onCheck,
                minHeight = 48.dp,
                colors = ButtonDefaults.textButtonColors(
                    color = accent.copy(alpha = if (dark) 0.14f else 0.10f),
                    textColor = accent
                )
            )
            // A null message adds nothing to the column; a non-null one is also a polite live
            // region, so new messages are announced.
            message?.let {
                Text(
                    it,
                    modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
                    color = scheme.onSurfaceVariantSummary
                )
            }
        }
    }
}

@Composable
fun WatchGlassNavigation(
    backdrop: Backdrop?,
    selected: Int,
    onSelected: (Int) -> Unit
) {
    // Icons and labels are resolved here in composition, because vectorResource and stringResource
    // are composable and cannot be called inside the remember block.
    val statusIcon = ImageVector.vectorResource(R.drawable.ic_status)
    val syncIcon = ImageVector.vectorResource(R.drawable.ic_sync)
    val healthIcon = ImageVector.vectorResource(R.drawable.ic_health)
    val statusLabel = stringResource(R.string.tab_status)
    val syncLabel = stringResource(R.string.tab_sync)
    val healthLabel = stringResource(R.string.health)
    // The list is rebuilt only when one of the six resources changes; its order fixes the indices
    // 0 to 2 that selected and onSelected use.
    val items = remember(statusIcon, syncIcon, healthIcon, statusLabel, syncLabel, healthLabel) {
        listOf(
            GlassNavigationItem(
                icon = statusIcon,
                label = statusLabel
            ),
            GlassNavigationItem(
                icon = syncIcon,
                label = syncLabel
            ),
            GlassNavigationItem(
                icon = healthIcon,
                label = healthLabel
            )
        )
    }
    // The Box centres the bar and keeps a 14 dp gap at each side; the bar itself is capped at 280
    // dp wide.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        // selected and onSelected pass through unchanged, so the caller alone decides which tab is
        // shown; backdrop may be null.
        GlassNavigationBar(
            items = items,
            selectedIndex = selected,
            onSelected = onSelected,
            backdrop = backdrop,
            modifier = Modifier.widthIn(max = 280.dp),
            height = 60.dp,
            selectedColor = MiuixTheme.colorScheme.primary,
            unselectedColor = MiuixTheme.colorScheme.onSurface
        )
    }
}
