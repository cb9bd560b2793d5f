/*
 * Shows a modal bottom sheet with a glass look, drawing its panel over a backdrop through the
 * shared bottom-sheet overlay layout. Without progressive blur, one combined surface is handed to
 * the layout and the header actions run unchanged. With progressive blur, the sheet content is
 * recorded into a panel layer backdrop, and the header layer redraws that layer at its own
 * position. A scroll-driven header background then fades a blurred, tinted strip in over the
 * header. Scroll state also feeds a transition that the header actions read through a composition
 * local.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.computedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import top.yukonga.miuix.kmp.blur.Backdrop
import top.yukonga.miuix.kmp.blur.BlendColorEntry
import top.yukonga.miuix.kmp.blur.BlurDefaults
import top.yukonga.miuix.kmp.blur.ProgressiveBlur
import top.yukonga.miuix.kmp.blur.layerBackdrop
import top.yukonga.miuix.kmp.blur.progressiveTextureBlur
import top.yukonga.miuix.kmp.blur.rememberLayerBackdrop
import top.yukonga.miuix.kmp.glass.internal.GlassHeaderContext
import top.yukonga.miuix.kmp.glass.internal.LocalGlassHeaderContext
import top.yukonga.miuix.kmp.layout.BottomSheetDefaults
import top.yukonga.miuix.kmp.layout.BottomSheetOverlayLayout
import top.yukonga.miuix.kmp.layout.SheetMotion
import top.yukonga.miuix.kmp.material.EdgeStroke
import top.yukonga.miuix.kmp.material.GlassDefaults
import top.yukonga.miuix.kmp.material.GlassMaterial
import top.yukonga.miuix.kmp.material.GlassShadows
import top.yukonga.miuix.kmp.material.GlassShape
import top.yukonga.miuix.kmp.material.isRuntimeShaderSupported

/**
 * Gradient passed to the header's progressive texture blur: the stock top gradient with its end
 * moved to 0.25.
 */
private val SheetHeaderProgressiveGradient = ProgressiveBlur.top.copy(end = 0.25f)

/**
 * Every styling and behaviour parameter is forwarded to BottomSheetOverlayLayout, so the two
 * branches differ only in surfaces, header wiring and layer modifiers. scrollOffset is forwarded
 * as given; the header background receives its own offset lambda from the layout.
 */
@Composable
fun GlassBottomSheet(
    onDismissRequest: () -> Unit,
    show: Boolean,
    backdrop: Backdrop?,
    modifier: Modifier = Modifier,
    enableWindowDim: Boolean = true,
    defaultWindowInsetsPadding: Boolean = true,
    allowDismiss: Boolean = true,
    enableNestedScroll: Boolean = true,
    renderInRootScaffold: Boolean = true,
    progressiveBlur: Boolean = false,
    title: String? = null,
    startAction: @Composable (() -> Unit)? = null,
    endAction: @Composable (() -> Unit)? = null,
    headerBottomContent: @Composable () -> Unit = {},
    cornerRadius: Dp = BottomSheetDefaults.cornerRadius,
    sheetMaxWidth: Dp = BottomSheetDefaults.maxWidth,
    outsideMargin: DpSize = BottomSheetDefaults.outsideMargin,
    insideMargin: DpSize = GlassBottomSheetDefaults.insideMargin,
    dragHandleColor: Color = BottomSheetDefaults.dragHandleColor(),
    material: GlassMaterial = GlassBottomSheetDefaults.material(),
    stroke: EdgeStroke? = GlassBottomSheetDefaults.stroke(),
    containerColor: Color = GlassBottomSheetDefaults.containerColor(),
    dimColor: Color = GlassBottomSheetDefaults.scrimColor,
    onDismissFinished: (() -> Unit)? = null,
    scrollOffset: (() -> Float)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The plain path passes the actions and header bottom content without a
    // LocalGlassHeaderContext. It uses one surface built from backdrop, material, stroke and
    // color, and sets aboveContentInInputFocusSubtree to false.
    if (!progressiveBlur) {
        BottomSheetOverlayLayout(
            show = show,
            modifier = modifier,
            title = title,
            startAction = startAction,
            endAction = endAction,
            headerBottomContent = headerBottomContent,
            containerColor = containerColor,
            enableWindowDim = enableWindowDim,
            cornerRadius = cornerRadius,
            sheetMaxWidth = sheetMaxWidth,
            onDismissRequest = onDismissRequest,
            onDismissFinished = onDismissFinished,
            outsideMargin = outsideMargin,
            insideMargin = insideMargin,
            defaultWindowInsetsPadding = defaultWindowInsetsPadding,
            dragHandleColor = dragHandleColor,
            allowDismiss = allowDismiss,
            enableNestedScroll = enableNestedScroll,
            renderInRootScaffold = renderInRootScaffold,
            dimColor = dimColor,
            motion = SheetMotion.glass,
            aboveContentInInputFocusSubtree = false,
            panelSurface = glassBottomSheetSurface(backdrop, material, stroke, containerColor),
            content = content,
        )
        return
    }

    // The panel layer exists only with a caller backdrop and runtime shader support; when it is
    // null, headerBackdrop is null too and the header falls back to a gradient instead of a blur.
    val panelLayerBackdrop = if (backdrop != null && isRuntimeShaderSupported()) {
        rememberLayerBackdrop()
    } else {
        null
    }
    // Written by onGloballyPositioned on the header layer and read during the header layer's draw,
    // so the panel layer can be offset to where the header sits.
    var headerCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // The header layer redraws the panel layer, aligned to the header's current position.
    val headerBackdrop = if (panelLayerBackdrop != null) {
        // Detached coordinates are replaced by null before drawBackdrop is called, so a header
        // that has left the layout is never used for alignment.
        rememberLayerBackdrop(
            onDraw = {
                val drawScope = this
                val coordinates = headerCoordinates?.takeIf { it.isAttached }
                with(panelLayerBackdrop) { drawScope.drawBackdrop(drawScope, coordinates) }
            },
        )
    } else {
        null
    }
    val density = LocalDensity.current
    // The scroll offset divided by this ramp gives the header background's alpha: with a 40 px
    // ramp, an offset of 10 px gives 0.25 and anything past 40 px gives 1.
    val progressiveBlurRamp = with(density) { GlassBottomSheetDefaults.progressiveBlurRampDistance.toPx() }
    // Extra pixels added below the header's height so the blurred strip reaches past the header
    // edge; negative values are clamped to 0.
    val progressiveBlurOverhang =
        with(density) { GlassBottomSheetDefaults.progressiveBlurOverhang.roundToPx() }.coerceAtLeast(0)

    // Rebuilt only when containerColor changes, so the blur colors keep a stable identity across
    // recompositions.
    val progressiveBlendColors = remember(containerColor) {
        listOf(
            BlendColorEntry(color = containerColor.copy(alpha = 0.2f)),
        )
    }
    // The tint runs down the header box from 50% of the container color to fully transparent, so
    // the bottom of the blurred strip blends into the content.
    val progressiveTint = remember(containerColor) {
        Brush.verticalGradient(
            0.00f to containerColor.copy(alpha = 0.50f),
            0.25f to containerColor.copy(alpha = 0.44f),
            0.50f to containerColor.copy(alpha = 0.32f),
            0.75f to containerColor.copy(alpha = 0.16f),
            0.90f to containerColor.copy(alpha = 0.05f),
            1.00f to Color.Transparent,
        )
    }
    // Becomes true once the scroll offset is above 0 and false at 0; it is the target of the
    // header transition below.
    var headerInputFocusSubtree by remember { mutableStateOf(false) }
    val headerVisibilityTransition =
        updateTransition(targetState = headerInputFocusSubtree, label = "glassBottomSheetHeaderFloat")
    // Animates between 0 and 1 as the header's glass state turns on and off; it is handed to the
    // header context as itemContentAlpha.
    val headerProgress = headerVisibilityTransition.animateFloat(
        transitionSpec = { GlassMotion.topBarButtonFloat() },
        label = "glassBottomSheetHeaderMaterial",
    ) { if (it) 1f else 0f }
    // Input stays enabled while the header is scrolled or while the fade-out has not yet reached
    // 0, so buttons respond until they have fully faded out.
    val headerInputEnabled by remember(headerInputFocusSubtree, headerProgress) {
        computedStateOf { headerInputFocusSubtree || headerProgress.value > 0f }
    }
    val headerButtonSize = GlassBottomSheetDefaults.buttonSize
    val headerButtonShape = remember(headerButtonSize) { GlassShape(headerButtonSize / 2f) }
    val headerButtonMaterial = GlassBottomSheetDefaults.buttonMaterial()
    val headerButtonFill = GlassBottomSheetDefaults.buttonFill()
    val headerButtonStroke = GlassBottomSheetDefaults.buttonStroke()
    // Rebuilt when any listed value changes. Both backdrops fall back to the caller's backdrop
    // when there is no header layer, and the button progress fraction is held at 1.
    val headerContext = remember(
        headerBackdrop,
        backdrop,
        headerButtonMaterial,
        headerInputFocusSubtree,
        headerProgress,
        headerInputEnabled,
        headerButtonSize,
        headerButtonShape,
        headerButtonFill,
        headerButtonStroke,
    ) {
        GlassHeaderContext(
            backdrop = headerBackdrop ?: backdrop,
            captureBackdrop = headerBackdrop ?: backdrop,
            buttonMaterial = headerButtonMaterial,
            topBarLayerBackdrop = null,
            buttonBackdrop = null,
            inputFocusSubtree = headerInputFocusSubtree,
            buttonProgressFraction = 1f,
            itemContentAlpha = headerProgress,
            inputEnabled = headerInputEnabled,
            style = GlassDefaults.style,
            buttonSize = headerButtonSize,
            buttonShape = headerButtonShape,
            buttonFill = headerButtonFill,
            buttonStroke = headerButtonStroke,
            shadows = GlassShadows.regular,
        )
    }
    // A null action stays null, so the layout gets no slot; otherwise the action runs inside the
    // header context.
    val contextualStartAction: (@Composable () -> Unit)? = remember(startAction, headerContext) {
        startAction?.let { action ->
            @Composable {
                CompositionLocalProvider(LocalGlassHeaderContext provides headerContext) {
                    action()
                }
            }
        }
    }
    val contextualEndAction: (@Composable () -> Unit)? = remember(endAction, headerContext) {
        endAction?.let { action ->
            @Composable {
                CompositionLocalProvider(LocalGlassHeaderContext provides headerContext) {
                    action()
                }
            }
        }
    }
    // Always wrapped, even when headerBottomContent is the empty default, so header bottom content
    // can read the same context as the actions.
    val headerBottomContentProvider: @Composable () -> Unit = remember(headerBottomContent, headerContext) {
        {
            CompositionLocalProvider(LocalGlassHeaderContext provides headerContext) {
                headerBottomContent()
            }
        }
    }
    val progressiveBlurColors = BlurDefaults.blurColors(blendColors = progressiveBlendColors)
    // The panel is drawn from backdrop, material and color, while the stroke is drawn separately
    // as a foreground surface above the content.
    val panelSurface = glassBottomSheetPanelSurface(backdrop, material, containerColor)
    val foregroundSurface = glassBottomSheetForegroundSurface(stroke)
    // Header background: fades in with the scroll offset; the tint is drawn over a progressive blur
    // when a layer backdrop exists, otherwise over a solid-to-transparent container gradient.
    val headerBackground: @Composable (() -> Float, () -> Int) -> Unit = remember(
        headerBackdrop,
        progressiveBlurRamp,
        progressiveBlurOverhang,
        progressiveBlurColors,
        containerColor,
        progressiveTint,
    ) {
        { scrollOffset, headerHeightPx ->
            LaunchedEffect(scrollOffset) {
                // snapshotFlow emits only when the boolean changes, so the state is written once
                // per crossing of 0 rather than on every scroll frame.
                snapshotFlow { scrollOffset() > 0f }.collect { headerInputFocusSubtree = it }
            }
            // True once the ramp fraction passes 0.001. At offset 0 it is false, which turns off
            // the blur and skips both tint draws.
            val headerTinted by remember(progressiveBlurRamp) {
                computedStateOf { (scrollOffset() / progressiveBlurRamp).coerceIn(0f, 1f) > 0.001f }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .layout { measurable, constraints ->
                        val height = (headerHeightPx() + progressiveBlurOverhang).coerceIn(0, constraints.maxHeight)
                        val placeable = measurable.measure(constraints.copy(minHeight = height, maxHeight = height))
                        layout(placeable.width, height) {
                            placeable.placeRelative(0, 0)
                        }
                    }
                    .graphicsLayer {
                        // Reading the offset inside the graphicsLayer block updates the alpha in
                        // the layer phase, so scrolling does not recompose this box.
                        alpha = (scrollOffset() / progressiveBlurRamp).coerceIn(0f, 1f)
                    }
                    .then(
                        if (headerBackdrop != null) {
                            // Blurs the header layer, which already holds the panel content
                            // redrawn at the header's position, with the progressive gradient and
                            // the container-based blend colors.
                            Modifier
                                .progressiveTextureBlur(
                                    headerBackdrop,
                                    RectangleShape,
                                    GlassBottomSheetDefaults.progressiveBlurRadius,
                                    SheetHeaderProgressiveGradient,
                                    colors = progressiveBlurColors,
                                    enabled = headerTinted,
                                )
                                .drawWithContent {
                                    // The tint is painted over the blurred content, and only while
                                    // headerTinted is true.
                                    drawContent()
                                    if (headerTinted) {
                                        drawRect(brush = progressiveTint)
                                    }
                                }
                        } else {
                            Modifier
                                .drawWithCache {
                                    // Share of the box taken by the header, capped at 0.9 and
                                    // guarded against a zero height. For a 120 px header in a 136
                                    // px box it is about 0.88: solid color to about 0.66, 85%
                                    // alpha at 0.88, then transparent at the bottom.
                                    val solidFraction =
                                        (headerHeightPx() / size.height.coerceAtLeast(1f)).coerceIn(0f, 0.9f)
                                    val headerBrush = Brush.verticalGradient(
                                        0f to containerColor,
                                        0.75f * solidFraction to containerColor,
                                        solidFraction to containerColor.copy(alpha = 0.85f),
                                        1f to Color.Transparent,
                                    )
                                    // The brush is built once per size in the cache block and
                                    // drawn only while tinted.
                                    onDrawBehind {
                                        if (headerTinted) {
                                            drawRect(brush = headerBrush)
                                        }
                                    }
                                }
                        },
                    ),
            )
        }
    }
    // The progressive path marks the content as above the input focus subtree, passes separate
    // panel and foreground surfaces, and attaches the header background and the two layer
    // modifiers.
    BottomSheetOverlayLayout(
        show = show,
        modifier = modifier,
        title = title,
        startAction = contextualStartAction,
        endAction = contextualEndAction,
        headerBottomContent = headerBottomContentProvider,
        enableWindowDim = enableWindowDim,
        cornerRadius = cornerRadius,
        sheetMaxWidth = sheetMaxWidth,
        onDismissRequest = onDismissRequest,
        onDismissFinished = onDismissFinished,
        outsideMargin = outsideMargin,
        insideMargin = insideMargin,
        defaultWindowInsetsPadding = defaultWindowInsetsPadding,
        dragHandleColor = dragHandleColor,
        allowDismiss = allowDismiss,
        enableNestedScroll = enableNestedScroll,
        renderInRootScaffold = renderInRootScaffold,
        dimColor = dimColor,
        motion = SheetMotion.glass,
        aboveContentInInputFocusSubtree = true,
        panelSurface = panelSurface,
        foregroundSurface = foregroundSurface,
        headerBackground = headerBackground,
        headerLayerModifier = { _ ->
            if (headerBackdrop != null) {
                // Records the header's position for the panel redraw and captures the header area
                // into headerBackdrop, which the header background then blurs.
                Modifier
                    .onGloballyPositioned { headerCoordinates = it }
                    .layerBackdrop(headerBackdrop)
            } else {
                // With no header layer, the header gets no extra modifier and its background uses
                // the gradient branch.
                Modifier
            }
        },
        contentSlotModifier = { _ ->
            if (panelLayerBackdrop != null) Modifier.layerBackdrop(panelLayerBackdrop) else Modifier
        },
        scrollOffset = scrollOffset,
        content = content,
    )
}
