/*
 * Describes the modifier that builds a GlassPopupAnchorValueNode from an anchor and a trackBounds
 * flag. On update it passes both to the existing node, and trackBounds also appears in inspection.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal data class GlassPopupAnchorValueElement(
    val anchor: GlassPopupAnchor,
    val trackBounds: Boolean,
) : ModifierNodeElement<GlassPopupAnchorValueNode>() {

    override fun create(): GlassPopupAnchorValueNode = GlassPopupAnchorValueNode(anchor, trackBounds)

    override fun update(node: GlassPopupAnchorValueNode) {
        node.update(anchor, trackBounds)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "glassPopupAnchorValue"
        properties["trackBounds"] = trackBounds
    }
}
