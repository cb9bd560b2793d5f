/*
 * Describes a squircle background as a comparable value that Compose turns into a
 * SquircleBackgroundNode. create builds the node from these fields the first time the modifier is
 * applied. When a later recomposition yields an unequal element, update passes all seven fields to
 * the existing node, so the node is kept and not rebuilt.
 */
package top.yukonga.miuix.kmp.squircle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

internal data class SquircleBackgroundElement(
    val color: Color,
    val topStart: Dp,
    val topEnd: Dp,
    val bottomEnd: Dp,
    val bottomStart: Dp,
    val extension: Float,
    val layoutDirectionAware: Boolean,
) : ModifierNodeElement<SquircleBackgroundNode>() {

    override fun create(): SquircleBackgroundNode =
        SquircleBackgroundNode(
            color = color,
            topStart = topStart,
            topEnd = topEnd,
            bottomEnd = bottomEnd,
            bottomStart = bottomStart,
            extension = extension,
            layoutDirectionAware = layoutDirectionAware,
        )

    override fun update(node: SquircleBackgroundNode) {
        node.updateParams(
            color = color,
            topStart = topStart,
            topEnd = topEnd,
            bottomEnd = bottomEnd,
            bottomStart = bottomStart,
            extension = extension,
            layoutDirectionAware = layoutDirectionAware,
        )
    }

    /**
     * These entries feed layout inspection tools under the name squircleBackground and take no
     * part in drawing.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "squircleBackground"
        properties["color"] = color
        properties["topStart"] = topStart
        properties["topEnd"] = topEnd
        properties["bottomEnd"] = bottomEnd
        properties["bottomStart"] = bottomStart
        properties["extension"] = extension
    }
}
