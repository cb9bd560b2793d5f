/*
 * Positions and draws a glass-styled popup panel above a full-screen layer that dismisses the
 * popup. placeGlassPopup uses alignPopupLeft to pick a horizontal start, then clamps the rectangle
 * into the window minus a margin and decides whether the popup hangs down from the anchor's top
 * edge or grows up from its bottom edge. GlassPopupSurface measures the content inside the area
 * not covered by insets and clipped to the host, then asks the caller's frame callback for the
 * final rectangle and corner radius. It stores the result in one MeasuredPanel that the shape, the
 * placement modifier and the measure block all share. GlassPopupBackground paints glass or a flat
 * fallback, and popupShadowOutsets enlarges the layer so the shadow has room.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.LayerOutsets
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import top.yukonga.miuix.kmp.basic.verticalScrollBar
import top.yukonga.miuix.kmp.blur.Backdrop
import top.yukonga.miuix.kmp.material.GlassDefaults
import top.yukonga.miuix.kmp.material.GlassMaterial
import top.yukonga.miuix.kmp.material.GlassShadow
import top.yukonga.miuix.kmp.material.GlassShape
import top.yukonga.miuix.kmp.material.drawEdgeStroke
import top.yukonga.miuix.kmp.material.isRuntimeShaderSupported
import top.yukonga.miuix.kmp.window.LocalWindowComponentFrame

/**
 * Returns the popup's left x for an anchor span. Any alignment other than Start or
 * CenterHorizontally is treated as End. In RTL, Start means the anchor's right edge. Example:
 * anchor 100..200 with width 80 gives 100 for LTR Start, 120 for End and (300-80)/2 = 110 for
 * center.
 */
internal fun alignPopupLeft(
    anchorLeft: Float,
    anchorRight: Float,
    width: Float,
    direction: LayoutDirection,
    horizontalAlignment: Alignment.Horizontal,
): Float = when (horizontalAlignment) {
    Alignment.Start -> if (direction == LayoutDirection.Ltr) anchorLeft else anchorRight - width
    Alignment.CenterHorizontally -> (anchorLeft + anchorRight - width) * 0.5f
    else -> if (direction == LayoutDirection.Ltr) anchorRight - width else anchorLeft
}

internal fun placeGlassPopup(
    anchor: Rect,
    size: Size,
    margin: Float,
    window: Rect,
    direction: LayoutDirection,
    horizontalAlignment: Alignment.Horizontal = Alignment.End,
): GlassPopupPlacement {
    val alignedLeft = alignPopupLeft(anchor.left, anchor.right, size.width, direction, horizontalAlignment)
    val minLeft = window.left + margin
    // The upper bound is raised to minLeft so coerceIn never gets an inverted range, which would
    // throw. Example: window 0..400, margin 8 and width 500 give an upper bound of -108, raised to
    // 8, so the popup is pinned to the left margin.
    val left = alignedLeft.coerceIn(minLeft, (window.right - size.width - margin).coerceAtLeast(minLeft))
    // The top limit is normally the window top plus the margin, but an anchor above that margin
    // lowers it to anchor.top. It never goes above window.top.
    val minTop = min(window.top + margin, anchor.top).coerceAtLeast(window.top)
    // Space below is counted from anchor.top because a top-aligned popup covers the anchor. Space
    // above is counted up to anchor.bottom for the same reason.
    val spaceBelow = window.bottom - margin - anchor.top
    val spaceAbove = anchor.bottom - minTop
    // Anchor to the top edge when the popup fits below it or there is at least as much room below as above.
    val alignTop = size.height <= spaceBelow || spaceBelow >= spaceAbove
    // Example: a window from 0 to 800 with margin 8, an anchor at 600..640 and height 300.
    // spaceBelow is 192 and spaceAbove is 632, so alignTop is false and top = 640-300 = 340, which
    // already lies inside 8..492.
    val top = (if (alignTop) anchor.top else anchor.bottom - size.height)
        .coerceIn(minTop, (window.bottom - size.height - margin).coerceAtLeast(minTop))
    // alignTop is returned with the rectangle so callers know which way the popup grew.
    return GlassPopupPlacement(Rect(left, top, left + size.width, top + size.height), alignTop)
}

@Composable
internal fun GlassPopupSurface(
    onDismissRequest: () -> Unit,
    backdrop: Backdrop?,
    sizing: GlassPopupSizing,
    visuals: GlassPopupVisuals,
    contentPadding: PaddingValues,
    panelLayer: GraphicsLayerScope.() -> Unit,
    overlay: DrawScope.() -> Unit,
    frame: Density.(Size, Rect) -> GlassPopupFrame,
    contentLayer: GraphicsLayerScope.(Size, Rect) -> Unit,
    modifier: Modifier = Modifier,
    reveal: Modifier = Modifier,
    shadowAlpha: () -> Float = { visuals.alpha },
    surface: (@Composable BoxScope.(GlassShape) -> Unit)? = null,
    onMeasured: ((Size) -> Unit)? = null,
    interactive: Boolean = true,
    scrollable: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The pointerInput(Unit) coroutine below is never restarted, so it reads the callback through
    // this state to always call the latest lambda.
    val currentOnDismissRequest = rememberUpdatedState(onDismissRequest)
    val systemBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    val viewportInsets = LocalWindowComponentFrame.current?.insets
    // Union of system bars, display cutout and, when a window component frame supplies them, its
    // insets. It is rebuilt only when one of the three changes.
    val insets = remember(systemBars, displayCutout, viewportInsets) {
        val occlusion = systemBars.union(displayCutout)
        if (viewportInsets != null) occlusion.union(viewportInsets) else occlusion
    }
    val host = LocalWindowInfo.current
    // Window position of the host. It is written by onGloballyPositioned and read during measure
    // and placement, and starts at zero until the first positioning pass.
    val hostPosition = remember { mutableStateOf(Offset.Zero) }
    val hostDensity = LocalDensity.current
    val shadow = visuals.shadow
    val shadowOutsets = remember(shadow, hostDensity) { hostDensity.popupShadowOutsets(shadow) }
    // Shared mutable holder. The measure block writes end, rect and cornerRadius, and the
    // placement modifier and the shape built from it read those values later in the same frame.
    val panel = remember { MeasuredPanel() }
    val intrinsicCache = remember { PopupIntrinsicCache() }
    // A fresh key object whenever the content lambda changes identity. It is passed to every
    // intrinsic cache lookup along with the constraints.
    val contentKey = remember(content) { Any() }
    val shape = remember(panel) {
        val corner = MeasuredCorner(panel)
        GlassShape(corner, corner, corner, corner)
    }

    // Full-screen layer that dismisses the popup when a press outside it is released.
    Box(
        Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                awaitEachGesture {
                    // requireUnconsumed is false, so a press counts even if something else already
                    // consumed it. The down is consumed so nothing beneath reacts.
                    val down = awaitFirstDown(requireUnconsumed = false)
                    down.consume()
                    while (true) {
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        // Only the pointer that started the gesture is tracked. If it disappears
                        // from the event, the gesture ends without dismissing.
                        val change = event.changes.firstOrNull { it.id == down.id } ?: break
                        // Read before consuming, because changedToUp is false for an already
                        // consumed change. An up that another handler consumed therefore ends the
                        // gesture without dismissing.
                        val released = change.changedToUp()
                        change.consume()
                        if (!change.pressed) {
                            if (released) currentOnDismissRequest.value()
                            break
                        }
                    }
                }
            },
    )

    Layout(
        modifier = modifier
            .onGloballyPositioned { hostPosition.value = it.positionInWindow() }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Occupies the full constraints and places the panel at its window-space rectangle
                // shifted into host coordinates. Example: panel left 120 and host x 20 place it at
                // x = 100.
                layout(constraints.maxWidth, constraints.maxHeight) {
                    placeable.place(
                        x = (panel.rect.left - hostPosition.value.x).roundToInt(),
                        y = (panel.rect.top - hostPosition.value.y).roundToInt(),
                    )
                }
            }
            .graphicsLayer {
                panelLayer()
                // Outsets let the shadow draw past the panel bounds. glassShadow is applied before
                // clip so the shadow is not cut off by the shape.
                outsets = shadowOutsets
            }
            .then(reveal)
            .glassShadow(shape, visuals.shadow, shadowAlpha)
            .clip(shape)
            .drawWithContent {
                drawContent()
                overlay()
            }
            .then(
                if (interactive) Modifier
                else Modifier
                    .clearAndSetSemantics {}
                    // Swallows every pointer event while the popup is not interactive.
                    .pointerInput(Unit) {
                        // Marks every change consumed in the Initial pass, before the content's
                        // own handlers see it in later passes.
                        awaitPointerEventScope {
                            while (true) {
                                awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                            }
                        }
                    },
            ),
        content = {
            Box(Modifier, Alignment.TopStart) {
                // The background Box must remain the first child and the column the second,
                // because the measure block reads measurables[0] and measurables[1] by position.
                if (surface != null) surface(shape)
                else GlassPopupBackground(backdrop, shape, visuals)
            }
            GlassPopupColumn(
                Modifier
                    .then(
                        if (scrollable) {
                            val scroll = rememberScrollState()
                            Modifier
                                .verticalScrollBar(
                                    state = scroll,
                                    showScrollbar = false,
                                    contentPadding = PaddingValues(vertical = 16.dp),
                                )
                                .verticalScroll(scroll)
                        } else {
                            Modifier
                        },
                    )
                    .padding(contentPadding),
                content,
            )
        },
    ) { measurables, constraints ->
        val containerSize = host.containerSize
        val safeWidth = containerSize.width.coerceAtLeast(0)
        val safeHeight = containerSize.height.coerceAtLeast(0)
        // Usable window area. Each edge is clamped into the container, and right and bottom never
        // fall below left and top. Example: a width of 1080 with a right inset of 2000 gives right
        // = max(1080-2000, left) = 0, an empty but valid rect.
        val bounds = Rect(
            left = insets.getLeft(this, layoutDirection).coerceIn(0, safeWidth).toFloat(),
            top = insets.getTop(this).coerceIn(0, safeHeight).toFloat(),
            right = (safeWidth - insets.getRight(this, layoutDirection)).coerceIn(insets.getLeft(this, layoutDirection).coerceIn(0, safeWidth), safeWidth).toFloat(),
            bottom = (safeHeight - insets.getBottom(this)).coerceIn(insets.getTop(this).coerceIn(0, safeHeight), safeHeight).toFloat(),
        )
        val hostOffset = hostPosition.value
        val hostLeft = max(bounds.left, hostOffset.x)
        val hostTop = max(bounds.top, hostOffset.y)
        // Intersects the usable area with the host's own window rectangle, its position plus max
        // constraints. Width and height are never negative.
        val hostBounds = Rect(
            hostLeft,
            hostTop,
            min(bounds.right, hostOffset.x + constraints.maxWidth).coerceAtLeast(hostLeft),
            min(bounds.bottom, hostOffset.y + constraints.maxHeight).coerceAtLeast(hostTop),
        )
        // Only scrollable popups keep a safe margin, on both sides. Non-scrollable ones may use
        // the whole host bounds.
        val safeMargin = if (scrollable) sizing.safeMargin.toPx() * 2 else 0f
        val maxWidth = (hostBounds.width - safeMargin).toInt().coerceAtLeast(0)
        val maxHeight = (hostBounds.height - safeMargin).toInt().coerceAtLeast(0)
        // Example: a sizing max of 300px with 250px available gives 250. A min width of 200 stays
        // 200. Min width is capped by this value, so the coerceIn below always has a valid range.
        val clampedMaxWidth = sizing.maxWidth.roundToPx().coerceAtMost(maxWidth)
        val width = sizing.minWidth.roundToPx().coerceAtMost(clampedMaxWidth)
        val bodyMaxHeight = sizing.maxHeight.roundToPx().coerceAtMost(maxHeight)
        // Uses the content's widest natural width at the height cap, cached, then clamps it
        // between the min and max widths.
        val bodyWidth = intrinsicCache.width(contentKey, clampedMaxWidth, bodyMaxHeight, measurables.size) {
            measurables[1].maxIntrinsicWidth(bodyMaxHeight)
        }.coerceIn(width, clampedMaxWidth)
        // Scrollable content asks for its minimum height at the chosen width, capped. Otherwise
        // the whole cap is only an upper limit, since the minimum height is 0.
        val bodyHeight = if (scrollable) {
            intrinsicCache.height(contentKey, bodyWidth, bodyMaxHeight, measurables.size) {
                measurables[1].minIntrinsicHeight(bodyWidth)
            }.coerceAtMost(bodyMaxHeight)
        } else bodyMaxHeight
        val body = measurables[1].measure(Constraints(bodyWidth, bodyWidth, 0, bodyHeight))
        panel.end = Size(body.width.toFloat(), body.height.toFloat())
        onMeasured?.invoke(panel.end)
        // The frame callback turns the measured size and host bounds into the panel's window
        // rectangle and corner radius. It may differ from the measured size, for example while
        // animating.
        val placement = frame(panel.end, hostBounds)
        panel.rect = placement.rect
        panel.cornerRadius = placement.cornerRadius
        // The panel is sized from the placement rectangle, not the body, and the background is
        // stretched to exactly that size.
        val panelWidth = placement.rect.width.roundToInt().coerceAtLeast(0)
        val panelHeight = placement.rect.height.roundToInt().coerceAtLeast(0)
        val localLeft = placement.rect.left - hostOffset.x
        val localTop = placement.rect.top - hostOffset.y

        val backgroundMeasurable = measurables[0]
        val background = backgroundMeasurable.measure(Constraints.fixed(panelWidth, panelHeight))

        layout(panelWidth, panelHeight) {
            background.place(0, 0)
            body.placeWithLayer(0, 0) {
                // A top-left origin makes contentLayer's transforms pivot on the panel corner.
                // Translation is set after contentLayer, so any translation it sets is
                // overwritten.
                transformOrigin = TransformOrigin(0f, 0f)
                contentLayer(panel.end, panel.rect)
                // Keeps the sub-pixel part of the panel position that integer placement drops.
                translationX = localLeft - localLeft.roundToInt()
                translationY = localTop - localTop.roundToInt()
            }
        }
    }
}

/**
 * Fills the parent box. With a backdrop and runtime shader support it draws glass, using the
 * action-bar variant when an underlay material is given. Otherwise it draws a solid container
 * color plus an optional edge stroke at the visual alpha.
 */
@Composable
internal fun BoxScope.GlassPopupBackground(backdrop: Backdrop?, shape: GlassShape, visuals: GlassPopupVisuals, modifier: Modifier = Modifier, underlayMaterial: GlassMaterial? = null) {
    Box(
        Modifier
            .matchParentSize()
            .then(modifier)
            .then(
                if (backdrop != null && isRuntimeShaderSupported()) {
                    if (underlayMaterial != null) {
                        Modifier.glassOnActionBar(
                            backdrop = backdrop,
                            shape = shape,
                            style = visuals.style,
                            alpha = visuals.alpha,
                            material = visuals.material,
                            actionBarMaterial = underlayMaterial,
                            stroke = visuals.stroke,
                        )
                    } else {
                        Modifier.glass(
                            backdrop = backdrop,
                            shape = shape,
                            style = visuals.style,
                            alpha = visuals.alpha,
                            material = visuals.material,
                            stroke = visuals.stroke,
                        )
                    }
                } else {
                    Modifier
                        .background(visuals.containerColor)
                        .drawWithContent {
                            drawContent()
                            visuals.stroke?.let { drawEdgeStroke(shape, it, visuals.alpha) }
                        }
                },
            ),
    )
}

/**
 * Scales the shadow's radius and offset from GlassDefaults.sourceDensity to the current density,
 * with a radius of at least 1px. Each side gets the radius minus or plus the offset on its axis,
 * floored at 0. Example: at scale 1, radius 10 and offsetY 4 give 6 and 14 on the vertical sides
 * and 10 on each horizontal side when offsetX is 0.
 */
internal fun Density.popupShadowOutsets(shadow: GlassShadow?): LayerOutsets {
    if (shadow == null) return LayerOutsets.Zero
    val scale = density / GlassDefaults.sourceDensity
    val radius = (shadow.radius * scale).coerceAtLeast(1f)
    val offsetX = shadow.offsetX * scale
    val offsetY = shadow.offsetY * scale
    return LayerOutsets(
        (radius - offsetX).coerceAtLeast(0f).toDp(),
        (radius - offsetY).coerceAtLeast(0f).toDp(),
        (radius + offsetX).coerceAtLeast(0f).toDp(),
        (radius + offsetY).coerceAtLeast(0f).toDp(),
    )
}
