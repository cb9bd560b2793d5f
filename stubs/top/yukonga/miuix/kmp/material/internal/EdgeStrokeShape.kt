// Stands in for miuix's edge-light stroke shader (not served): a gradient stroke along the shape's outline.
package top.yukonga.miuix.kmp.material.internal

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawOutline
import top.yukonga.miuix.kmp.material.EdgeLightSource
import top.yukonga.miuix.kmp.material.EdgePeak
import top.yukonga.miuix.kmp.material.EdgeStroke
import top.yukonga.miuix.kmp.material.ShaderBrushCache

/**
 * Draws the stroke's tint along the outline, then the light of its two sources: the primary lights
 * the edge nearest to it, the secondary the opposite edge (across the axis the peak names).
 */
internal fun DrawScope.drawEdgeStrokeShape(
    cornerShape: CornerBasedShape,
    smoothing: Float,
    stroke: EdgeStroke,
    alpha: Float,
    brushCache: ShaderBrushCache?,
) {
    val outline = cornerShape.createOutline(size, layoutDirection, this)
    val style = Stroke(stroke.width.toPx())
    drawOutline(outline, stroke.alpha, alpha = alpha, style = style)
    val light = brushCache?.obtain(this, cornerShape, smoothing, alpha, stroke = stroke) { _, _, _, _ -> lightBrush(stroke) }
        ?: lightBrush(stroke)
    drawOutline(outline, light, alpha = alpha, style = style, blendMode = stroke.blendMode)
}

private fun DrawScope.lightBrush(stroke: EdgeStroke): ShaderBrush {
    val (start, end) = when (stroke.peak) {
        EdgePeak.Vertical -> Offset(size.width / 2f, 0f) to Offset(size.width / 2f, size.height)
        EdgePeak.Axial -> Offset(size.width * stroke.primary.x, 0f) to Offset(size.width * (1f - stroke.primary.x), size.height)
        EdgePeak.Dual -> Offset.Zero to Offset(size.width, size.height)
    }
    return Brush.linearGradient(
        0f to stroke.primary.lit(),
        0.5f to Color.Transparent,
        1f to stroke.secondary.lit(),
        start = start,
        end = end,
    ) as ShaderBrush
}

private fun EdgeLightSource.lit(): Color = color.copy(alpha = (color.alpha * light).coerceIn(0f, 1f))
