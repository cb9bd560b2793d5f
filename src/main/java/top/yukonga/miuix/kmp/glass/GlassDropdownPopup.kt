/*
 * Draws a dropdown panel with a glass look that grows out of its anchor, and works out where the
 * panel lands and how it moves there. A transition on the show flag drives four progress values
 * that run from 0 to 1. Each value is blended with a back-gesture progress and then feeds the
 * panel's alpha and blur, the frame computed by arcFrame, and the scale of the content. arcFrame
 * takes the final rectangle from placeGlassDropdownPopup and interpolates size, centre and corner
 * radius toward it. The optional anchor object receives the back progress and a hidden flag while
 * the popup is composed.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.computedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import top.yukonga.miuix.kmp.blur.Backdrop

/**
 * Public entry point that forwards every argument unchanged and passes no dismiss-finished
 * callback.
 */
@Composable
fun BoxScope.GlassDropdownPopup(
    show: Boolean,
    onDismissRequest: () -> Unit,
    anchorBounds: Rect,
    backdrop: Backdrop?,
    modifier: Modifier = Modifier,
    anchor: GlassPopupAnchor? = null,
    sizing: GlassPopupSizing = GlassPopupSizing(),
    visuals: GlassPopupVisuals = GlassPopupDefaults.visuals(),
    cornerRadius: Dp = GlassDropdownDefaults.cornerRadius,
    contentPadding: PaddingValues = PaddingValues(vertical = GlassPopupDefaults.contentPaddingVertical),
    content: @Composable ColumnScope.() -> Unit
) {
    GlassDropdownPopupContent(
        show = show,
        onDismissRequest = onDismissRequest,
        anchorBounds = anchorBounds,
        backdrop = backdrop,
        modifier = modifier,
        anchor = anchor,
        sizing = sizing,
        visuals = visuals,
        cornerRadius = cornerRadius,
        contentPadding = contentPadding,
        content = content
    )
}

@Composable
internal fun BoxScope.GlassDropdownPopupContent(
    show: Boolean,
    onDismissRequest: () -> Unit,
    anchorBounds: Rect,
    backdrop: Backdrop?,
    modifier: Modifier = Modifier,
    anchor: GlassPopupAnchor? = null,
    sizing: GlassPopupSizing = GlassPopupSizing(),
    visuals: GlassPopupVisuals = GlassPopupDefaults.visuals(),
    cornerRadius: Dp = GlassDropdownDefaults.cornerRadius,
    contentPadding: PaddingValues = PaddingValues(vertical = GlassPopupDefaults.contentPaddingVertical),
    onDismissFinished: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Starts false, so a first composition with show already true still animates in from zero
    // instead of appearing fully open.
    val visibility = remember { MutableTransitionState(false) }
    LaunchedEffect(show) {
        visibility.targetState = show
    }
    val transition = rememberTransition(visibility, "glassDropdown")
    val sizeProgressState = transition.animateFloat(
        transitionSpec = { GlassMotion.popupProgressSpring(GlassMotion.arcBounds(targetState)) },
        label = "glassDropdownSize"
    ) { if (it) 1f else 0f }
    val sizeProgress by sizeProgressState
    val positionProgress by transition.animateFloat(
        transitionSpec = { GlassMotion.popupProgressSpring(GlassMotion.arcPosition(targetState)) },
        label = "glassDropdownPosition"
    ) { if (it) 1f else 0f }
    val opacityProgress by transition.animateFloat(
        transitionSpec = { GlassMotion.arcFade(targetState) },
        label = "glassDropdownFade"
    ) { if (it) 1f else 0f }
    val sharpnessProgress by transition.animateFloat(
        transitionSpec = { GlassMotion.arcBlur(targetState) },
        label = "glassDropdownBlur"
    ) { if (it) 1f else 0f }

    // Keeps the popup composed after show turns false, until the size animation drops to .0001 or
    // below. Values that small count as closed.
    val isVisible by remember(show, sizeProgressState) { computedStateOf { show || sizeProgress > .0001f } }
    val currentOnDismissFinished by rememberUpdatedState(onDismissFinished)
    // Runs the callback only once show and isVisible are both false, which means after the exit
    // animation. rememberUpdatedState lets the newest callback run without restarting this effect.
    LaunchedEffect(show, isVisible) {
        if (!show && !isVisible) currentOnDismissFinished?.invoke()
    }

    val layoutDirection = LocalLayoutDirection.current
    val popupBackProgress = rememberGlassPopupBackProgress(
        show = show,
        isVisible = isVisible,
        forward = show,
        isGesturable = true,
        subsequentAnimationSpec = GlassMotion.popupProgressSpring(GlassMotion.arcBounds(true)),
        onDismissRequest = onDismissRequest
    )

    // Publishes this popup's back progress to the anchor. On dispose, the anchor is cleared only
    // if it still holds this exact progress object, so state set by another popup is left alone.
    // The last back value, clamped to 0..1, is kept as the anchor's retained alpha.
    DisposableEffect(anchor, popupBackProgress) {
        anchor?.dropdownBackProgressState = popupBackProgress
        anchor?.dropdownRetainedValueAlpha = 0f
        onDispose {
            if (anchor?.dropdownBackProgressState === popupBackProgress) {
                anchor?.dropdownRetainedValueAlpha = popupBackProgress.value.coerceIn(0f, 1f)
                anchor?.dropdownBackProgressState = null
            }
        }
    }

    // Marks the anchor's content hidden for as long as the popup is composed, and clears the mark
    // on dispose.
    DisposableEffect(anchor, isVisible) {
        anchor?.contentHidden = isVisible
        onDispose { anchor?.contentHidden = false }
    }

    // Returns only after the effects above, so they keep tracking show and isVisible even when
    // nothing is drawn.
    if (!isVisible) return

    val endCornerRadius = cornerRadius
    val startCornerRadius = GlassDropdownDefaults.startCornerRadius

    // While opening, the panel stays fully transparent until the geometry progress passes .1. Blur
    // is (1 - sharpness) * 30 * density pixels: sharpness .5 at density 2 gives a 30px blur. Blur
    // of .5px or less is dropped. The content scales from .69 at geometry 0 to 1 at geometry 1,
    // which matches the .69 start width in arcFrame.
    GlassPopupSurface(
        onDismissRequest = onDismissRequest,
        backdrop = backdrop,
        sizing = sizing,
        visuals = visuals,
        contentPadding = contentPadding,
        panelLayer = {
            alpha = if (show && geometryProgress(sizeProgress, popupBackProgress.value) <= .1f) 0f
            else fadeProgress(opacityProgress, popupBackProgress.value)
            val blur = (1f - sharpnessProgress(sharpnessProgress, popupBackProgress.value)) * 30f * density
            renderEffect = if (blur > .5f) BlurEffect(blur, blur, TileMode.Decal) else null
        },
        overlay = {},
        frame = { size, windowBounds ->
            arcFrame(
                anchor = anchorBounds,
                valueAnchor = anchor?.dropdownValueBounds,
                end = size,
                window = windowBounds,
                margin = sizing.safeMargin.toPx(),
                sizeFraction = geometryProgress(sizeProgress, popupBackProgress.value),
                positionFraction = positionProgress(positionProgress, popupBackProgress.value),
                startRadius = startCornerRadius,
                endRadius = endCornerRadius,
                layoutDirection = layoutDirection
            )
        },
        contentLayer = { _, _ ->
            val scale = (geometryProgress(sizeProgress, popupBackProgress.value) * .31f + .69f).coerceAtLeast(0f)
            scaleX = scale
            scaleY = scale
        },
        modifier = modifier,
        interactive = show,
        scrollable = true,
        content = content
    )
}

/**
 * Size progress combined with the back progress. It drives the frame size, the corner radius, the
 * content scale and the alpha cutoff.
 */
private fun geometryProgress(sizeProgress: Float, popupBackProgress: Float): Float = popupFractionWithBack(
    progress = sizeProgress,
    popupBackProgress = popupBackProgress
)

private fun positionProgress(positionProgress: Float, popupBackProgress: Float): Float = popupFractionWithBack(
    progress = positionProgress,
    popupBackProgress = popupBackProgress
)

/**
 * A back gesture fades the panel in proportion to its progress: opacity 1 with back progress .25
 * gives alpha .75. Back progress is clamped first, so a value past 1 never makes alpha negative.
 */
private fun fadeProgress(opacityProgress: Float, popupBackProgress: Float): Float = opacityProgress *
    (1f - popupBackProgress.coerceIn(0f, 1f))

/**
 * Scaled the same way as fadeProgress, so a back gesture blurs the panel as it fades.
 */
private fun sharpnessProgress(sharpnessProgress: Float, popupBackProgress: Float): Float = sharpnessProgress *
    (1f - popupBackProgress.coerceIn(0f, 1f))

// Interpolates the popup frame from a small arc near the anchor to its final placement.
internal fun arcFrame(
    anchor: Rect,
    valueAnchor: Rect?,
    end: Size,
    window: Rect,
    margin: Float,
    sizeFraction: Float,
    positionFraction: Float,
    startRadius: Dp,
    endRadius: Dp,
    layoutDirection: LayoutDirection
): GlassPopupFrame {
    // The final rectangle and its vertical alignment. Everything below interpolates from a small
    // start shape toward this rectangle.
    val placement = placeGlassDropdownPopup(anchor, valueAnchor, end, margin, window, layoutDirection)
    // The start shape is 69% of the final width and one fifth as tall as it is wide.
    val startWidth = end.width * .69f
    val startHeight = startWidth * .2f
    val width = startWidth + (end.width - startWidth) * sizeFraction
    // Height comes from an aspect ratio that moves from .2 to the final height/width. For an end
    // size of 200x300 at fraction .5, width is 169, the ratio is .85 and height is about 143.7. A
    // zero final width uses a ratio of 1 to avoid dividing by zero.
    val height = (((if (end.width > 0f) end.height / end.width else 1f) - .2f) *
        sizeFraction + .2f) * width
    // Picks the edge the shape grows from: left when the value anchor's centre is at or left of
    // the window centre, otherwise right. Without a value anchor, RTL chooses left and LTR chooses
    // right.
    val startLeft = if (valueAnchor != null) {
        valueAnchor.center.x <= window.center.x
    } else {
        layoutDirection == LayoutDirection.Rtl
    }
    // Puts the start shape flush with the chosen edge of the final rectangle.
    val horizontalOrigin = if (startLeft) placement.rect.left + startWidth / 2f else placement.rect.right - startWidth / 2f
    val placementAnchor = valueAnchor ?: anchor
    // True only when the anchor lies strictly inside the final rectangle's vertical span. In that
    // case growth starts at the anchor's centre.
    val hasSeparateEnd = placementAnchor.top > placement.rect.top && placementAnchor.bottom < placement.rect.bottom
    val startHalf = startHeight / 2f
    val top = placement.rect.top + startHalf
    // Coerced so that a final rectangle shorter than the start shape cannot give an inverted range
    // to coerceIn.
    val bottom = (placement.rect.bottom - startHalf).coerceAtLeast(top)
    val verticalOrigin = when {
        hasSeparateEnd -> placementAnchor.center.y.coerceIn(top, bottom)
        placement.alignTop -> top
        else -> bottom
    }
    // The centre moves by positionFraction while the size moves by sizeFraction, so the two can
    // follow different springs.
    val centerX = horizontalOrigin + (placement.rect.center.x - horizontalOrigin) * positionFraction
    val centerY = verticalOrigin + (placement.rect.center.y - verticalOrigin) * positionFraction
    // The corner radius moves linearly in Dp from the start radius to the end radius as the size
    // grows.
    return GlassPopupFrame(
        rect = Rect(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f),
        cornerRadius = startRadius + (endRadius - startRadius) * sizeFraction
    )
}

internal fun placeGlassDropdownPopup(
    row: Rect,
    valueAnchor: Rect?,
    size: Size,
    margin: Float,
    window: Rect,
    direction: LayoutDirection = LayoutDirection.Ltr
): GlassPopupPlacement {
    // Without a value anchor, the whole placement comes from the general popup placement around
    // the row, using the given direction.
    if (valueAnchor == null) return placeGlassPopup(row, size, margin, window, direction)
    // A value on the left half of the window lines the popup up with the value's left edge.
    // Otherwise the popup's right edge lines up with the value's right edge.
    val preferredLeft = if (valueAnchor.center.x <= window.center.x) {
        valueAnchor.left
    } else {
        valueAnchor.right - size.width
    }
    val minLeft = window.left + margin
    // The upper bound never drops below minLeft, so a popup wider than the window is pinned at the
    // left margin instead of failing. Example: window 0..400, margin 16, width 150, value
    // 300..380: the preferred left is 230, the maximum is 234, so left is 230.
    val left = preferredLeft.coerceIn(minLeft, (window.right - size.width - margin).coerceAtLeast(minLeft))
    // Only the top, bottom and alignTop of this result are used. The horizontal position is always
    // the one clamped above.
    val vertical = placeGlassPopup(valueAnchor, size, margin, window, LayoutDirection.Ltr)
    return GlassPopupPlacement(
        rect = Rect(
            left = left,
            top = vertical.rect.top,
            right = left + size.width,
            bottom = vertical.rect.bottom
        ),
        alignTop = vertical.alignTop
    )
}
