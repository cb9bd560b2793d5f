/*
 * Paints the content first and an edge stroke over it, reading shape, stroke and alpha from the
 * node's mutable fields on every draw pass.
 */
package top.yukonga.miuix.kmp.material

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

/**
 * Modifier.Node that draws an [EdgeStroke] after the content, reusing brushes through a [ShaderBrushCache].
 */
internal class EdgeStrokeNode(
    var shape: Shape, var stroke: EdgeStroke, var alpha: Float
) : Modifier.Node(), DrawModifierNode {
    /**
     * One cache per node, kept across draw passes rather than rebuilt each frame.
     */
    private val brushCache = ShaderBrushCache()

    override fun ContentDrawScope.draw() {
        drawContent()
        drawEdgeStroke(
            shape = shape,
            stroke = stroke,
            alpha = alpha,
            brushCache = brushCache,
        )
    }
}
