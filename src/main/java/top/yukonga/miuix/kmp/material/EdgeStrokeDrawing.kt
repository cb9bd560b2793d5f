package top.yukonga.miuix.kmp.material

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import top.yukonga.miuix.kmp.material.internal.drawEdgeStrokeShape

/**
 * Draws an edge stroke along [shape]; does nothing when the stroke width or [alpha] is not
 * positive, for a cut-corner shape, or for a shape that is not corner-based.
 */
fun DrawScope.drawEdgeStroke(
    shape: Shape,
    stroke: EdgeStroke,
    alpha: Float = 1f,
) {
    // With a null cache, brushes are not reused between calls.
    drawEdgeStroke(shape, stroke, alpha, null)
}

/** Same as the overload above, reusing brushes from [brushCache] when one is given. */
internal fun DrawScope.drawEdgeStroke(
    shape: Shape,
    stroke: EdgeStroke,
    alpha: Float,
    brushCache: ShaderBrushCache?,
) {
    if (stroke.width.value <= 0f) return
    if (alpha <= 0f) return
    // Checked before the CornerBasedShape cast because a cut-corner shape would also pass that
    // cast.
    if (shape is CutCornerShape) return
    val cornerShape = shape as? CornerBasedShape ?: return
    // Only a GlassShape carries smoothing; every other corner-based shape draws with 0.
    val smoothing = (shape as? GlassShape)?.smoothing ?: 0f
    drawEdgeStrokeShape(
        cornerShape = cornerShape,
        smoothing = smoothing,
        stroke = stroke,
        alpha = alpha,
        brushCache = brushCache,
    )
}
