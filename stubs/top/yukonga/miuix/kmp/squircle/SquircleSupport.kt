// Stands in for miuix's squircle geometry and shader support (not served): superellipse corner paths, masks and border element.
package top.yukonga.miuix.kmp.squircle

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.min
import top.yukonga.miuix.kmp.material.RuntimeShaderCache
import top.yukonga.miuix.kmp.material.internal.graphicsResourceLifecycle
import top.yukonga.miuix.kmp.material.internal.observeGraphicsResourceResets

object SquircleDefaults {
    /** How far a corner's curve reaches beyond its radius, as a fraction of the radius. */
    const val extension: Float = 0.6f
}

/** Squircle corners are drawn from paths here, which every platform supports. */
internal fun isSquircleEnabled(): Boolean = true

internal fun sanitizePositiveDp(value: Dp): Dp = if (value.value.isFinite() && value.value > 0f) value else 0.dp

internal fun sanitizeExtension(extension: Float): Float =
    if (extension.isFinite()) extension.coerceIn(0f, 2f) else SquircleDefaults.extension

/** Pixels per dp of corner radius, the curve's reach included. */
internal fun cornerScale(density: Float, extension: Float): Float = density * (1f + extension)

/** A corner's reach in pixels, at most half the shorter side ([maxRadius]). */
internal fun cornerTilePx(corner: Dp, scale: Float, maxRadius: Float): Float = (corner.value * scale).coerceIn(0f, maxRadius)

private const val MAX_LAYER_SIDE = 4096f

internal fun fitsInOffscreenLayer(width: Float, height: Float): Boolean = width <= MAX_LAYER_SIDE && height <= MAX_LAYER_SIDE

// Control points this far from the corner along each edge give the flat-shouldered squircle curve.
private const val CURVE = 0.3f

/** Adds a rectangle whose corners curve over [tl], [tr], [br] and [bl] pixels from each corner. */
internal fun addSquircleTilesRect(path: Path, width: Float, height: Float, tl: Float, tr: Float, br: Float, bl: Float) {
    path.moveTo(0f, tl)
    path.cubicTo(0f, tl * CURVE, tl * CURVE, 0f, tl, 0f)
    path.lineTo(width - tr, 0f)
    path.cubicTo(width - tr * CURVE, 0f, width, tr * CURVE, width, tr)
    path.lineTo(width, height - br)
    path.cubicTo(width, height - br * CURVE, width - br * CURVE, height, width - br, height)
    path.lineTo(bl, height)
    path.cubicTo(bl * CURVE, height, 0f, height - bl * CURVE, 0f, height - bl)
    path.close()
}

internal fun addSquircleRect(path: Path, width: Float, height: Float, cornerRadius: Float, extension: Float, squircleEnabled: Boolean) {
    if (!squircleEnabled) {
        path.addRoundRect(RoundRect(0f, 0f, width, height, CornerRadius(cornerRadius, cornerRadius)))
        return
    }
    val tile = (cornerRadius * (1f + extension)).coerceAtMost(min(width, height) * 0.5f)
    addSquircleTilesRect(path, width, height, tile, tile, tile, tile)
}

/**
 * Paints a filled squircle as a brush. The fill is rendered once into a bitmap and reused until the
 * size, colour or corners change; [RuntimeShaderCache] is not needed for that.
 */
internal class SquircleShaderHolder {
    private var brush: ShaderBrush? = null
    private var key: List<Any>? = null

    fun obtainBrush(
        size: Size,
        color: Color,
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float,
        cache: RuntimeShaderCache,
    ): Brush {
        val newKey = listOf(size, color, topLeft, topRight, bottomRight, bottomLeft)
        brush?.takeIf { key == newKey }?.let { return it }
        val bitmap = ImageBitmap(ceil(size.width).toInt().coerceAtLeast(1), ceil(size.height).toInt().coerceAtLeast(1))
        val path = Path().also { addSquircleTilesRect(it, size.width, size.height, topLeft, topRight, bottomRight, bottomLeft) }
        Canvas(bitmap).drawPath(path, Paint().apply { this.color = color; isAntiAlias = true })
        return ShaderBrush(ImageShader(bitmap)).also {
            brush = it
            key = newKey
        }
    }

    fun invalidateCache() {
        brush = null
        key = null
    }

    fun releaseCache() = invalidateCache()
}

/** Keeps content only inside the squircle; the caller draws into an offscreen layer. */
internal fun maskSquircleCorners(
    scope: ContentDrawScope,
    holder: SquircleShaderHolder,
    cache: RuntimeShaderCache,
    tl: Float,
    tr: Float,
    br: Float,
    bl: Float,
) {
    scope.drawRect(holder.obtainBrush(scope.size, Color.Black, tl, tr, br, bl, cache), blendMode = BlendMode.DstIn)
}

/** A node holding graphics resources, rebuilt after the graphics resources are reset (on resume, where needed). */
internal abstract class SquircleGraphicsNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    private var stopObserving: (() -> Unit)? = null

    abstract fun resetGraphicsResources()

    override fun onAttach() {
        val lifecycle = graphicsResourceLifecycle() ?: return
        stopObserving = observeGraphicsResourceResets(lifecycle) { resetGraphicsResources() }
    }

    override fun onDetach() {
        stopObserving?.invoke()
        stopObserving = null
    }
}

/** A squircle border whose width and colour are read at draw time. */
internal data class DeferredSquircleBorderElement(
    val width: () -> Dp,
    val color: () -> Color,
    val cornerRadius: Dp,
    val extension: Float,
    val enabled: Boolean,
) : ModifierNodeElement<DeferredSquircleBorderNode>() {
    override fun create(): DeferredSquircleBorderNode = DeferredSquircleBorderNode(this)

    override fun update(node: DeferredSquircleBorderNode) {
        node.element = this
    }
}

internal class DeferredSquircleBorderNode(var element: DeferredSquircleBorderElement) : Modifier.Node(), DrawModifierNode {
    private val strokeCache = SquircleStrokeCache()

    override fun ContentDrawScope.draw() {
        val color = element.color()
        if (color.alpha > 0f) {
            strokeCache.drawStroke(
                this,
                color,
                element.width().toPx(),
                element.cornerRadius.toPx(),
                element.extension,
                element.enabled,
            )
        }
        drawContent()
    }

    override fun onDetach() {
        strokeCache.clear()
    }
}
