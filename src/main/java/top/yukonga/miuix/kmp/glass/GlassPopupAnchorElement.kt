/*
 * Describes the modifier that attaches a GlassPopupAnchorNode. create builds the node from the
 * three values, and update passes them to the existing node instead of rebuilding it. Because this
 * is a data class, equality covers all three fields.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

internal data class GlassPopupAnchorElement(
    val anchor: GlassPopupAnchor,
    val cornerRadius: Dp,
    val floating: Boolean,
) : ModifierNodeElement<GlassPopupAnchorNode>() {

    override fun create(): GlassPopupAnchorNode = GlassPopupAnchorNode(anchor, cornerRadius, floating)

    override fun update(node: GlassPopupAnchorNode) {
        node.update(anchor, cornerRadius, floating)
    }

    /**
     * The anchor itself is not listed in the inspector output. Only the corner radius and the
     * floating flag are.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "glassPopupAnchor"
        properties["cornerRadius"] = cornerRadius
        properties["floating"] = floating
    }
}
