/*
 * Modifier element for a fixed EdgeStroke value. Its create method builds an EdgeStrokeNode, and
 * update copies shape, stroke and alpha onto the existing node when Compose finds this element
 * unequal to the previous one.
 */
package top.yukonga.miuix.kmp.material

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Modifier element that draws an [EdgeStroke] along the outline of [shape].
 */
internal class EdgeStrokeElement(
    val shape: Shape,
    val stroke: EdgeStroke,
    val alpha: Float,
) : ModifierNodeElement<EdgeStrokeNode>() {
    override fun create(): EdgeStrokeNode = EdgeStrokeNode(shape, stroke, alpha)

    override fun update(node: EdgeStrokeNode) {
        node.shape = shape
        node.stroke = stroke
        node.alpha = alpha
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "edgeStroke"
        // Unlike the deferred element, stroke and alpha are listed because they are concrete
        // values here.
        properties["stroke"] = stroke
        properties["alpha"] = alpha
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EdgeStrokeElement) return false
        if (shape != other.shape) return false
        // Data-class equality, so an equal stroke rebuilt on recomposition does not trigger
        // update.
        if (stroke != other.stroke) return false
        return alpha == other.alpha
    }

    /**
     * Uses the same three fields that equals compares, so equal elements hash alike; with hashes
     * 1, 2 and 3, the result is (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int = (shape.hashCode() * 31 + stroke.hashCode()) * 31 + alpha.hashCode()
}
