package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import top.yukonga.miuix.kmp.basic.Icon
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.blur.Backdrop
import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.icon.symbol.Next
import top.yukonga.miuix.kmp.icon.symbol.Ok
import top.yukonga.miuix.kmp.symbol.SymbolWeights
import top.yukonga.miuix.kmp.symbol.rememberSymbolPainter
import top.yukonga.miuix.kmp.theme.MiuixTheme
import top.yukonga.miuix.kmp.utils.MiuixIndication

/**
 * Glass morph-popup container.
 *
 * A glass dropdown: the popup grows from its trigger and settles into a glass surface.
 * Place it inside the trigger's `Box` and pass that box's [scope]:
 *
 * ```
 * Box {
 *     var bounds by remember { mutableStateOf(Rect.Zero) }
 *     Button(Modifier.onGloballyPositioned { bounds = it.boundsInWindow() }) { Text("$mode") }
 *     GlassPopup(this, show, { show = false }, bounds, backdrop) {
 *         GlassPopupItem("Freeform", { ... }, selected = pick)
 *         GlassPopupItem("Filled", { ... }, selected = pick)
 *     }
 * }
 * ```
 *
 * @param scope The trigger's [BoxScope] (the enclosing `Box { ... }` content scope).
 * @param show Whether the popup is shown.
 * @param onDismissRequest Called to request dismissal.
 * @param anchorBounds The trigger's bounds in window coordinates — the morph origin.
 * @param backdrop The content backdrop the glass refracts.
 * @param modifier Applied to the popup surface.
 * @param sizing Popup sizing, including the safe margin to the window edges.
 * @param visuals Glass material visuals; defaults to the [GlassPopupDefaults.visuals] preset.
 * @param cornerRadius Corner radius of the popup surface.
 * @param secondary Shows a [GlassSecondaryPopup] instead of the morphing popup.
 * @param horizontalAlignment Where the popup aligns to the trigger horizontally.
 * @param contentPadding Padding of the item column.
 * @param content Item content, typically [GlassPopupItem]s.
 */
@Composable
fun GlassPopup(
    scope: BoxScope,
    show: Boolean,
    onDismissRequest: () -> Unit,
    anchorBounds: Rect,
    backdrop: Backdrop,
    modifier: Modifier = Modifier,
    sizing: GlassPopupSizing = GlassPopupSizing(),
    visuals: GlassPopupVisuals = GlassPopupDefaults.visuals(),
    cornerRadius: Dp = GlassPopupDefaults.cornerRadius,
    secondary: Boolean = false,
    horizontalAlignment: Alignment.Horizontal = Alignment.End,
    contentPadding: PaddingValues = PaddingValues(vertical = GlassPopupDefaults.contentPaddingVertical),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The secondary popup takes over completely and returns early, so none of the morph animations
    // below are started for it.
    if (secondary) {
        GlassSecondaryPopup(
            scope = scope,
            show = show,
            onDismissRequest = onDismissRequest,
            anchorBounds = anchorBounds,
            backdrop = backdrop,
            modifier = modifier,
            sizing = sizing,
            visuals = visuals,
            cornerRadius = cornerRadius,
            contentPadding = contentPadding,
            content = content,
        )
        return
    }

    val growth by animateFloatAsState(
        targetValue = if (show) 1f else 0f,
        animationSpec = GlassMotion.popupMorph(),
        label = "glassPopupBounds",
    )
    val fade by animateFloatAsState(
        targetValue = if (show) 1f else 0f,
        animationSpec = GlassMotion.popupMorphFade(show),
        label = "glassPopupFade",
    )
    val blur by animateFloatAsState(
        targetValue = if (show) 1f else 0f,
        animationSpec = GlassMotion.popupMorphBlur(),
        label = "glassPopupBlur",
    )
    // Stays composed until the collapse animation has finished.
    val visible by remember(show) { derivedStateOf { growth > 0.001f || show } }
    // This is called before the visibility check below, so it runs on every composition, including
    // ones where the popup is not drawn.
    rememberGlassPopupBackProgress(
        show,
        visible,
        show,
        false,
        GlassMotion.popupMorph(),
        onDismissRequest,
    )
    if (!visible) return

    // This is the corner radius of the frame at zero growth. It interpolates toward cornerRadius
    // as the popup grows.
    val reflectAmount = 4.dp
    val direction = LocalLayoutDirection.current

    GlassPopupSurface(
        onDismissRequest = onDismissRequest,
        backdrop = backdrop,
        sizing = sizing,
        visuals = visuals,
        contentPadding = contentPadding,
        panelLayer = {},
        overlay = {},
        frame = { size, windowBounds ->
            val placement = placeGlassPopup(
                anchorBounds,
                size,
                sizing.safeMargin.toPx(),
                windowBounds,
                direction,
                horizontalAlignment,
            )
            directionFrame(
                anchor = anchorBounds,
                placement = placement,
                end = size,
                progress = growth,
                startRadius = reflectAmount,
                endRadius = cornerRadius,
                layoutDirection = direction,
                horizontalAlignment = horizontalAlignment,
            )
        },
        contentLayer = { _, _ ->
            val effectivenessScaleX = growth.coerceAtLeast(0f) * 0.85f + 0.15f
            scaleX = effectivenessScaleX
            scaleY = effectivenessScaleX
            val blurRadius = (1f - blur) * 40f
            renderEffect = if (blurRadius > 0.5f) {
                BlurEffect(blurRadius, blurRadius, TileMode.Decal)
            } else {
                null
            }
            alpha = fade
        },
        modifier = modifier,
        interactive = true,
        content = content,
    )
}

/**
 * This computes the popup outline at a given growth. It starts as a small, flat sliver near the
 * anchor and ends as the full placed rect with endRadius corners.
 */
fun directionFrame(
    anchor: Rect,
    placement: GlassPopupPlacement,
    end: Size,
    progress: Float,
    startRadius: Dp,
    endRadius: Dp,
    layoutDirection: LayoutDirection,
    horizontalAlignment: Alignment.Horizontal = Alignment.End,
): GlassPopupFrame {
    // Springs can undershoot below 0, so negative progress is clamped. Overshoot above 1 is left
    // as is.
    val effectivenessOfProgress = progress.coerceAtLeast(0f)
    // Width scales from 15% to 100% of the end width. For example, an end width of 200 gives 30 at
    // progress 0 and 200 at progress 1.
    val scale = effectivenessOfProgress * 0.85f + 0.15f
    val width = end.width * scale
    // This is the end aspect ratio. It falls back to 1 when the end width is 0, to avoid dividing
    // by zero.
    val widthScale = if (end.width > 0f) end.height / end.width else 1f
    // The height-to-width ratio interpolates from 0.2 to the end aspect. For a 200×100 end size,
    // the frame is 30×6 at progress 0 and 200×100 at progress 1.
    val height = width * (effectivenessOfProgress * (widthScale - 0.2f) + 0.2f)
    val left = alignPopupLeft(
        placement.rect.left,
        placement.rect.right,
        width,
        layoutDirection,
        horizontalAlignment,
    )
    // When the anchor lies strictly inside the placed rect vertically, the frame grows from the
    // anchor's vertical center. Otherwise it grows from the top edge or the bottom edge, based on
    // alignTop.
    val top = if (end.height > 0f && anchor.top > placement.rect.top && anchor.bottom < placement.rect.bottom) {
        ((anchor.center.y - placement.rect.top) / end.height)
            .coerceIn(0f, 1f)
    } else {
        if (placement.alignTop) 0f else 1f
    }.let { placement.rect.top + (end.height - height) * it }
    // The radius interpolates linearly with the same clamped progress.
    val radius = startRadius + (endRadius - startRadius) * effectivenessOfProgress

    return GlassPopupFrame(Rect(left, top, left + width, top + height), radius)
}

/**
 * A single glass popup row.
 *
 * Self-contained: rounds its own hit area to the popup's [GlassPopupDefaults.itemPressRadius] corner
 * radius (no parent clip needed) and shows a trailing ✓ mark on the [selected] row.
 *
 * @param text Item label.
 * @param onClick Called when the item is tapped.
 * @param modifier Applied to the row.
 * @param icon Optional leading icon.
 * @param summary Optional secondary line below the label.
 * @param enabled Whether the item can be clicked.
 * @param selected Whether this row is the current selection (tints it and shows the ✓ mark).
 * @param showArrow Whether a trailing arrow is shown.
 * @param arrowRotation Rotation of the trailing arrow in degrees.
 * @param contentColor Primary text/icon color (disabled state is derived by alpha).
 * @param summaryColor Color of the summary and the arrow.
 * @param selectedContentColor Text/icon color of the selected row and color of the ✓ mark.
 * @param pressedColor Press-indication color.
 */
@Composable
fun GlassPopupItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    summary: String? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    showArrow: Boolean = false,
    arrowRotation: () -> Float = { 0f },
    contentColor: Color = MiuixTheme.colorScheme.onSurfaceContainer,
    summaryColor: Color = MiuixTheme.colorScheme.onSurfaceContainerVariant,
    selectedContentColor: Color = MiuixTheme.colorScheme.primary,
    pressedColor: Color = GlassPopupDefaults.itemPressedColor(),
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The row clips to its own rounded shape, so no parent clip is needed for the press highlight.
    val shape = remember { RoundedCornerShape(GlassPopupDefaults.itemPressRadius) }
    val indication = remember(pressedColor) {
        MiuixIndication(pressedColor.copy(alpha = 1f), pressedColor.alpha)
    }
    val colors = when {
        // The disabled state takes precedence over selected, so a disabled selected row is drawn
        // dimmed rather than in the selection color.
        !enabled -> contentColor.copy(alpha = 0.4f)
        selected -> selectedContentColor
        else -> contentColor
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = GlassPopupDefaults.itemMinHeight)
            .padding(horizontal = GlassPopupDefaults.itemPressInset)
            .clip(shape)
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = onClick,
            )
            .padding(
                horizontal = GlassPopupDefaults.itemPaddingHorizontal - GlassPopupDefaults.itemPressInset,
                vertical = GlassPopupDefaults.itemPaddingVertical,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(
                imageVector = icon,
                modifier = Modifier
                    .padding(end = GlassPopupDefaults.itemIconGap)
                    .size(
                        maxOf(GlassPopupDefaults.itemIconSize, icon.defaultWidth),
                        maxOf(GlassPopupDefaults.itemIconSize, icon.defaultHeight),
                    ),
                tint = colors,
                contentDescription = null,
            )
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = text,
                color = colors,
                fontSize = MiuixTheme.textStyles.body1.fontSize,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (summary != null) {
                Text(
                    text = summary,
                    color = summaryColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MiuixTheme.textStyles.body2,
                )
            }
        }
        // The tick is always laid out and only made transparent when the row is not selected.
        // Selected and unselected rows therefore keep the same width and text alignment.
        Icon(
            painter = rememberSymbolPainter(
                MiuixIcons.Symbol.Ok,
                SymbolWeights.max,
            ),
            modifier = Modifier
                .padding(start = GlassPopupDefaults.itemIconGap)
                .size(GlassPopupDefaults.itemTickSize),
            tint = if (selected) selectedContentColor else Color.Transparent,
            contentDescription = null,
        )

        if (showArrow) {
            Icon(
                painter = rememberSymbolPainter(
                    MiuixIcons.Symbol.Next,
                ),
                modifier = Modifier
                    .padding(start = GlassPopupDefaults.itemIconGap)
                    .size(
                        width = GlassPopupDefaults.itemTickSize,
                        height = GlassPopupDefaults.itemArrowSize,
                    )
                    .graphicsLayer { this.rotationZ = arrowRotation() },
                tint = summaryColor,
                contentDescription = null,
            )
        }
    }
}
