/*
 * Carries squircle stroke settings as a comparable value. create builds a SquircleBorderNode from
 * them once. When a later element differs, update hands the four values to the existing node's
 * updateParams, which redraws only if one of them changed.
 */
package top.yukonga.miuix.kmp.squircle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

internal data class SquircleBorderElement(
    val width: Dp,
    val color: Color,
    val cornerRadius: Dp,
    val extension: Float,
) : ModifierNodeElement<SquircleBorderNode>() {

    override fun create(): SquircleBorderNode =
        SquircleBorderNode(
            width = width,
            color = color,
            cornerRadius = cornerRadius,
            extension = extension,
        )

    override fun update(node: SquircleBorderNode) {
        node.updateParams(
            width = width,
            color = color,
            cornerRadius = cornerRadius,
            extension = extension,
        )
    }

    /**
     * Entries shown to layout inspection tools under the name squircleBorder; they do not affect
     * drawing.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "squircleBorder"
        properties["width"] = width
        properties["color"] = color
        properties["cornerRadius"] = cornerRadius
        properties["extension"] = extension
    }
}
