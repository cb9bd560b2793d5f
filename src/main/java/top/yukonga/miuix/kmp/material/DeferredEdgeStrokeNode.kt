/*
 * Draw node that paints the content first, then an edge stroke over it, calling the stroke and
 * alpha lambdas on every draw pass.
 */
package top.yukonga.miuix.kmp.material

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

internal class DeferredEdgeStrokeNode(
    var shape: Shape,
    var stroke: () -> EdgeStroke?,
    var alpha: () -> Float,
) : Modifier.Node(), DrawModifierNode {
    /**
     * Lives as long as the node, so brushes can be reused across draws.
     */
    private val brushCache = ShaderBrushCache()

    override fun ContentDrawScope.draw() {
        drawContent()
        // A null stroke skips only the stroke, since the content is already drawn.
        val resolved = stroke() ?: return
        drawEdgeStroke(shape, resolved, alpha(), brushCache)
    }
}
