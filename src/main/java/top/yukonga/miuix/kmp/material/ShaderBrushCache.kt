package top.yukonga.miuix.kmp.material

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * A retained [ShaderBrush] holder: when [isRuntimeShaderBrushImmutable] is false the brush is
 * built fresh on every call. When it is true one instance is reused across draws, keyed on the
 * size, density, layout direction, corner radii and the remaining style inputs, and rebuilt only
 * when one of them changed.
 */
internal class ShaderBrushCache {
    var brush: ShaderBrush? = null
    /**
     * NaN never equals anything, including NaN, so a fresh holder cannot match any key.
     */
    var width = Float.NaN
    var height = Float.NaN
    var density = Float.NaN
    var layoutDirection: LayoutDirection? = null
    // Corner radii in pixels: top start, top end, bottom end, bottom start.
    var r0 = Float.NaN
    var r1 = Float.NaN
    var r2 = Float.NaN
    var r3 = Float.NaN
    var smoothing = Float.NaN
    var alpha = Float.NaN
    var surface = Color.Unspecified
    var style: GlassStyle? = null
    var stroke: EdgeStroke? = null
    var shadow: GlassShadow? = null
    var fused = false

    /**
     * Returns the brush for the current size + shape. When [isRuntimeShaderBrushImmutable] is false
     * [build] runs every call and its result is returned. When true and the key is unchanged, the
     * previous brush is reused as-is; when a key input changed, [build] is called once and the
     * result is retained for subsequent frames.
     */
    internal inline fun obtain(
        scope: DrawScope,
        shape: CornerBasedShape,
        smoothing: Float,
        alpha: Float,
        surface: Color = Color.Unspecified,
        stroke: EdgeStroke? = null,
        style: GlassStyle? = null,
        shadow: GlassShadow? = null,
        fused: Boolean = false,
        build: (topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) -> ShaderBrush,
    ): ShaderBrush {
        val size = scope.size
        val tl = shape.topStart.toPx(size, scope)
        val tr = shape.topEnd.toPx(size, scope)
        val br = shape.bottomEnd.toPx(size, scope)
        val bl = shape.bottomStart.toPx(size, scope)
        // Smoothing is clamped to 0..1 before it is compared and stored. For example, 1.4 and 1
        // give the same key.
        val randomness = smoothing.coerceIn(0f, 1f)
        // The radii are resolved before this check, so build receives pixel values on both paths.
        if (!isRuntimeShaderBrushImmutable()) return build(tl, tr, br, bl)

        val cached = brush
        // Every input that affects the brush must be compared here; leaving one out would keep
        // drawing a stale brush.
        if (cached != null &&
            width == size.width && height == size.height &&
            density == scope.density && layoutDirection == scope.layoutDirection &&
            r0 == tl && r1 == tr && r2 == br && r3 == bl &&
            this.smoothing == randomness && this.alpha == alpha && this.surface == surface &&
            this.stroke == stroke && this.style == style && this.shadow == shadow && this.fused == fused
        ) {
            return cached
        }
        // Key fields are written only after build returns, so a throwing build leaves the previous
        // key and brush in place.
        val built = build(tl, tr, br, bl)
        width = size.width
        height = size.height
        density = scope.density
        layoutDirection = scope.layoutDirection
        r0 = tl
        r1 = tr
        r2 = br
        r3 = bl
        this.smoothing = randomness
        this.alpha = alpha
        this.surface = surface
        this.stroke = stroke
        this.style = style
        this.shadow = shadow
        this.fused = fused
        brush = built
        return built
    }
}
