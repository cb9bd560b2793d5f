// Stands in for miuix's backdrop blur pipeline (not served): the backdrop drawn behind a node, blurred, tinted and masked.
package top.yukonga.miuix.kmp.blur

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

@Immutable
public data class BlendColorEntry(val color: Color, val blendMode: BlendMode = BlendMode.SrcOver)

/** Colours drawn over the blurred backdrop, in order. */
@Immutable
public data class BlurColors(val blendColors: List<BlendColorEntry>)

public object BlurDefaults {
    public fun blurColors(blendColors: List<BlendColorEntry> = emptyList()): BlurColors = BlurColors(blendColors)
}

/** Blur fades out from the [start] to the [end] fraction of the height (from the bottom when [fromTop] is false). */
@Immutable
public data class ProgressiveBlur(val start: Float, val end: Float, val fromTop: Boolean = true) {
    internal fun mask(): Brush {
        val stops = arrayOf(start to Color.Black, end to Color.Transparent)
        return if (fromTop) {
            Brush.verticalGradient(*stops)
        } else {
            Brush.verticalGradient(*stops.map { (f, c) -> 1f - f to c }.reversed().toTypedArray())
        }
    }

    public companion object {
        public val top: ProgressiveBlur = ProgressiveBlur(0f, 1f, fromTop = true)
        public val bottom: ProgressiveBlur = ProgressiveBlur(0f, 1f, fromTop = false)
    }
}

/** What a pipeline sets up for one draw of the backdrop. */
public interface BackdropEffectScope {
    public var renderEffect: RenderEffect?
    public var colors: BlurColors
    public var mask: Brush?
}

public interface BackdropPipeline {
    public val shape: Shape
    public val progressiveGradient: ProgressiveBlur? get() = null
    public fun configureEffects(scope: BackdropEffectScope)
}

/** Noise is not drawn by this stand-in. */
public fun BackdropEffectScope.textureBlurEffect(
    blurRadiusX: Float,
    blurRadiusY: Float,
    noiseCoefficient: Float,
    colors: BlurColors,
) {
    renderEffect = if (blurRadiusX > 0f || blurRadiusY > 0f) BlurEffect(blurRadiusX, blurRadiusY, TileMode.Clamp) else null
    this.colors = colors
}

public fun BackdropEffectScope.progressiveTextureBlurEffect(
    blurRadiusX: Float,
    blurRadiusY: Float,
    progressiveGradient: ProgressiveBlur,
    noiseCoefficient: Float,
    colors: BlurColors,
) {
    textureBlurEffect(blurRadiusX, blurRadiusY, noiseCoefficient, colors)
    mask = progressiveGradient.mask()
}

public fun Modifier.progressiveTextureBlur(
    backdrop: LayerBackdrop,
    shape: Shape,
    blurRadius: Dp,
    progressiveGradient: ProgressiveBlur,
    colors: BlurColors = BlurDefaults.blurColors(),
    enabled: Boolean = true,
): Modifier = this then BackdropEffectElement(backdrop, enabled) {
    val radius = blurRadius.toPx()
    ProgressiveTextureBlurPipeline(shape, radius, radius, progressiveGradient, 0f, colors)
}

/** Draws [backdrop] under the content through the pipeline that [pipeline] builds for the current density. */
internal data class BackdropEffectElement(
    val backdrop: Backdrop?,
    val enabled: Boolean,
    val pipeline: ContentDrawScope.() -> BackdropPipeline,
) : ModifierNodeElement<BackdropEffectNode>() {
    override fun create(): BackdropEffectNode = BackdropEffectNode(backdrop, enabled, pipeline)

    override fun update(node: BackdropEffectNode) {
        node.backdrop = backdrop
        node.enabled = enabled
        node.pipeline = pipeline
        node.invalidateDraw()
    }
}

internal class BackdropEffectNode(
    var backdrop: Backdrop?,
    var enabled: Boolean,
    var pipeline: ContentDrawScope.() -> BackdropPipeline,
) : Modifier.Node(), DrawModifierNode, GlobalPositionAwareModifierNode {
    private var coordinates: LayoutCoordinates? = null
    private var layer: GraphicsLayer? = null

    override fun onAttach() {
        layer = requireGraphicsContext().createGraphicsLayer()
    }

    override fun onDetach() {
        layer?.let { requireGraphicsContext().releaseGraphicsLayer(it) }
        layer = null
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        this.coordinates = coordinates
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        val source = backdrop
        val target = layer
        if (enabled && source != null && target != null && size.minDimension > 0f) {
            val current = pipeline()
            val effects = Effects().also(current::configureEffects)
            target.renderEffect = effects.renderEffect
            target.compositingStrategy = if (effects.mask != null) CompositingStrategy.Offscreen else CompositingStrategy.Auto
            val scope = this
            target.record(this, layoutDirection, IntSize(size.width.toInt(), size.height.toInt())) {
                with(source) { drawBackdrop(scope, coordinates) }
                effects.colors.blendColors.forEach { drawRect(it.color, blendMode = it.blendMode) }
                effects.mask?.let { drawRect(it, blendMode = BlendMode.DstIn) }
            }
            val clip = Path().apply { addOutline(current.shape.createOutline(size, layoutDirection, scope)) }
            clipPath(clip) { drawLayer(target) }
        }
        drawContent()
    }

    private class Effects : BackdropEffectScope {
        override var renderEffect: RenderEffect? = null
        override var colors: BlurColors = BlurColors(emptyList())
        override var mask: Brush? = null
    }
}
