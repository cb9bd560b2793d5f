/*
 * Keeps four stroke settings that the element updates in place and passes them to a
 * SquircleStrokeCache on every draw. The stroke is painted before the content.
 */
package top.yukonga.miuix.kmp.squircle

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.Dp

/**
 * Draws a superellipse stroke under the content, with [cornerRadius] as the maximum corner
 * radius.
 */
internal class SquircleBorderNode(
    private var width: Dp,
    private var color: Color,
    private var cornerRadius: Dp,
    private var extension: Float,
) : Modifier.Node(), DrawModifierNode {

    private val strokeCache = SquircleStrokeCache()

    fun updateParams(width: Dp, color: Color, cornerRadius: Dp, extension: Float) {
        // Unchanged settings return early so no redraw is scheduled.
        if (
            this.width == width &&
            this.color == color &&
            this.cornerRadius == cornerRadius &&
            this.extension == extension
        ) {
            return
        }
        this.width = width
        this.color = color
        this.cornerRadius = cornerRadius
        this.extension = extension
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        // squircleEnabled is fixed to true because the value overload of squircleBorder builds
        // this node only after isSquircleEnabled returned true.
        strokeCache.drawStroke(
            scope = this,
            color = color,
            widthPx = width.toPx(),
            cornerRadiusPx = cornerRadius.toPx(),
            extension = extension,
            squircleEnabled = true,
        )
        drawContent()
    }

    override fun onDetach() {
        // Drops cached stroke data when the node leaves the tree.
        strokeCache.clear()
    }
}
