/*
 * Modifier element that builds a DeferredEdgeStrokeNode once and afterwards moves the new shape
 * and lambdas onto that node in update. Compose calls update only when the new element is not
 * equal to the old one.
 */
package top.yukonga.miuix.kmp.material

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/** Like `edgeStroke` but defers reading `stroke`/`alpha` until draw. */
internal class DeferredEdgeStrokeElement(
    val shape: Shape,
    val stroke: () -> EdgeStroke?,
    val alpha: () -> Float,
) : ModifierNodeElement<DeferredEdgeStrokeNode>() {
    override fun create(): DeferredEdgeStrokeNode = DeferredEdgeStrokeNode(shape, stroke, alpha)

    override fun update(node: DeferredEdgeStrokeNode) {
        node.shape = shape
        node.stroke = stroke
        node.alpha = alpha
    }

    override fun InspectorInfo.inspectableProperties() {
        // Stroke and alpha are not listed because here they are lambdas, not values.
        name = "edgeStroke"
    }

    // The lambdas are compared by identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeferredEdgeStrokeElement) return false
        if (shape != other.shape) return false
        // A fresh lambda instance on each recomposition makes the elements unequal and triggers
        // update, even when it reads the same state.
        if (stroke !== other.stroke) return false
        return alpha === other.alpha
    }

    override fun hashCode(): Int = (shape.hashCode() * 31 + stroke.hashCode()) * 31 + alpha.hashCode()
}
