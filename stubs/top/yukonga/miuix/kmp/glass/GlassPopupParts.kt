// Stands in for miuix's glass popup parts (not served): sizing, visuals, frames, defaults, back gesture, secondary popup.
package top.yukonga.miuix.kmp.glass

import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.layout.VerticalAlignmentLine
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import top.yukonga.miuix.kmp.blur.Backdrop
import top.yukonga.miuix.kmp.material.EdgeStroke
import top.yukonga.miuix.kmp.material.GlassDefaults
import top.yukonga.miuix.kmp.material.GlassEdgeStrokes
import top.yukonga.miuix.kmp.material.GlassMaterial
import top.yukonga.miuix.kmp.material.GlassMaterials
import top.yukonga.miuix.kmp.material.GlassShadow
import top.yukonga.miuix.kmp.material.GlassShadows
import top.yukonga.miuix.kmp.material.GlassStyle
import top.yukonga.miuix.kmp.theme.MiuixTheme

@Immutable
data class GlassPopupSizing(
    val safeMargin: Dp = 12.dp,
    val minWidth: Dp = 200.dp,
    val maxWidth: Dp = 288.dp,
    val maxHeight: Dp = 480.dp,
)

@Immutable
data class GlassPopupVisuals(
    val style: GlassStyle,
    val alpha: Float,
    val material: GlassMaterial,
    val stroke: EdgeStroke?,
    val containerColor: Color,
    val shadow: GlassShadow?,
)

/** A popup outline in window coordinates. */
@Immutable
data class GlassPopupFrame(val rect: Rect, val cornerRadius: Dp)

/** Where a popup goes, and whether it hangs from the anchor's top edge. */
@Immutable
data class GlassPopupPlacement(val rect: Rect, val alignTop: Boolean)

object GlassPopupDefaults {
    val cornerRadius: Dp = 20.dp
    val contentPaddingVertical: Dp = 8.dp
    val itemPressRadius: Dp = 12.dp
    val itemMinHeight: Dp = 48.dp
    val itemPressInset: Dp = 8.dp
    val itemPaddingHorizontal: Dp = 20.dp
    val itemPaddingVertical: Dp = 12.dp
    val itemIconGap: Dp = 12.dp
    val itemIconSize: Dp = 24.dp
    val itemTickSize: Dp = 20.dp
    val itemArrowSize: Dp = 16.dp

    @Composable
    fun visuals(): GlassPopupVisuals {
        val dark = MiuixTheme.colorScheme.background.luminance() < 0.5f
        return GlassPopupVisuals(
            style = GlassDefaults.style,
            alpha = 1f,
            material = dynamicGlassMaterial(GlassMaterials.puredThinGlass(dark)),
            stroke = GlassEdgeStrokes.forTheme(dark),
            containerColor = MiuixTheme.colorScheme.surfaceContainer,
            shadow = GlassShadows.float,
        )
    }

    @Composable
    fun itemPressedColor(): Color = MiuixTheme.colorScheme.onSurface.copy(alpha = 0.08f)
}

object GlassDropdownDefaults {
    val cornerRadius: Dp = 20.dp
    val startCornerRadius: Dp = 12.dp
}

/** How far a full back gesture shrinks a popup's geometry. */
private const val BACK_SHRINK = 0.2f

/** A popup's progress as its back gesture shrinks it: full back progress leaves 80% of it. */
internal fun popupFractionWithBack(progress: Float, popupBackProgress: Float): Float =
    progress * (1f - popupBackProgress.coerceIn(0f, 1f) * BACK_SHRINK)

/**
 * The back gesture's progress (0..1) while [show]. A completed gesture asks for dismissal; a cancelled
 * one springs back with [subsequentAnimationSpec]. Without [isGesturable], Back just dismisses.
 */
@Composable
internal fun rememberGlassPopupBackProgress(
    show: Boolean,
    isVisible: Boolean,
    forward: Boolean,
    isGesturable: Boolean,
    subsequentAnimationSpec: AnimationSpec<Float>,
    onDismissRequest: () -> Unit,
): State<Float> {
    val progress = remember { Animatable(0f) }
    val dismiss by rememberUpdatedState(onDismissRequest)
    LaunchedEffect(forward) {
        if (forward) progress.snapTo(0f)
    }
    PredictiveBackHandler(enabled = show && isVisible) { events ->
        try {
            events.collect { if (isGesturable) progress.snapTo(it.progress) }
            dismiss()
        } catch (e: CancellationException) {
            progress.animateTo(0f, subsequentAnimationSpec)
            throw e
        }
    }
    return progress.asState()
}

@Immutable
internal data class TransformTravel(val endWidth: Float, val endHeight: Float, val endCenterX: Float, val endCenterY: Float)

/** Velocities of the closing transform, handed to the anchor's rebound. */
internal class CloseVelocityTracker {
    var boundsVelocity: Float = 0f
    var centerVelocity: Float = 0f
}

/** The bounds rebound a back gesture leaves: negative while shrunk, 0 with no bounds. */
internal fun geometryProgress(bounds: State<Rect>, backProgress: State<Float>): Float =
    if (bounds.value.isEmpty) 0f else -backProgress.value.coerceIn(0f, 1f) * BACK_SHRINK

internal fun centerProgress(center: State<Rect>, backProgress: State<Float>): Float =
    if (center.value.isEmpty) 0f else -backProgress.value.coerceIn(0f, 1f)

/** Rebound velocities fade as the gesture had already carried the popup further. */
internal fun backReboundMomentum(backProgress: Float): Float = 1f - backProgress.coerceIn(0f, 1f)

/** The surface an anchor's popup grows from. */
internal class GlassAnchorSurface(val bounds: Rect, val cornerRadius: Dp)

/** Publishes the dropdown value's window bounds to [anchor]; without [trackBounds] the last bounds stay frozen. */
internal class GlassPopupAnchorValueNode(
    private var anchor: GlassPopupAnchor,
    private var trackBounds: Boolean,
) : Modifier.Node(), GlobalPositionAwareModifierNode {
    private var lastCoordinates: LayoutCoordinates? = null

    fun update(anchor: GlassPopupAnchor, trackBounds: Boolean) {
        if (this.anchor !== anchor) {
            this.anchor.clearDropdownValueCoordinates(lastCoordinates)
            this.anchor = anchor
        }
        this.trackBounds = trackBounds
        if (trackBounds) lastCoordinates?.takeIf { it.isAttached }?.let(anchor::updateDropdownValueCoordinates)
        else anchor.freezeDropdownValueBounds()
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        lastCoordinates = coordinates
        if (trackBounds) anchor.updateDropdownValueCoordinates(coordinates)
    }

    override fun onDetach() {
        anchor.clearDropdownValueCoordinates(lastCoordinates)
        lastCoordinates = null
    }
}

private object PopupColumnScope : ColumnScope {
    override fun Modifier.weight(weight: Float, fill: Boolean): Modifier = this.then(PopupWeight(weight, fill))
    override fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this.then(PopupAlignment(alignment = alignment))
    override fun Modifier.alignBy(alignmentLine: VerticalAlignmentLine): Modifier = this.then(PopupAlignment(line = alignmentLine))
    override fun Modifier.alignBy(alignmentLineBlock: (Measured) -> Int): Modifier = this.then(PopupAlignment(block = alignmentLineBlock))
}

/** The popup's item column, measured by [PopupColumnMeasurePolicy]. */
@Composable
internal fun GlassPopupColumn(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Layout(content = { PopupColumnScope.content() }, modifier = modifier, measurePolicy = PopupColumnMeasurePolicy)
}

/** A popup that fades and scales in next to its anchor instead of morphing out of it. */
@Composable
internal fun GlassSecondaryPopup(
    scope: BoxScope,
    show: Boolean,
    onDismissRequest: () -> Unit,
    anchorBounds: Rect,
    backdrop: Backdrop,
    modifier: Modifier,
    sizing: GlassPopupSizing,
    visuals: GlassPopupVisuals,
    cornerRadius: Dp,
    contentPadding: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    val progress by animateFloatAsState(if (show) 1f else 0f, GlassMotion.popupMorphFade(show), label = "glassSecondaryPopup")
    val visible by remember(show) { derivedStateOf { show || progress > 0.001f } }
    val back = rememberGlassPopupBackProgress(show, visible, show, true, GlassMotion.popupMorph(), onDismissRequest)
    if (!visible) return
    val direction = LocalLayoutDirection.current
    with(scope) {
        GlassPopupSurface(
            onDismissRequest = onDismissRequest,
            backdrop = backdrop,
            sizing = sizing,
            visuals = visuals,
            contentPadding = contentPadding,
            panelLayer = {
                alpha = progress * (1f - back.value.coerceIn(0f, 1f))
                val scale = 0.9f + 0.1f * popupFractionWithBack(progress, back.value)
                scaleX = scale
                scaleY = scale
            },
            overlay = {},
            frame = { size, window ->
                GlassPopupFrame(placeGlassPopup(anchorBounds, size, sizing.safeMargin.toPx(), window, direction).rect, cornerRadius)
            },
            contentLayer = { _, _ -> },
            modifier = modifier,
            interactive = show,
            content = content,
        )
    }
}
