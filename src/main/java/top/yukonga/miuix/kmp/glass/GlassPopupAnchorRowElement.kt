/*
 * Describes the modifier that attaches a GlassPopupAnchorRowNode for one anchor. On update it
 * hands the anchor to the existing node, which decides whether the anchor changed.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal data class GlassPopupAnchorRowElement(
    val anchor: GlassPopupAnchor,
) : ModifierNodeElement<GlassPopupAnchorRowNode>() {

    override fun create(): GlassPopupAnchorRowNode = GlassPopupAnchorRowNode(anchor)

    override fun update(node: GlassPopupAnchorRowNode) {
        node.update(anchor)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "glassPopupAnchorRow"
    }
}
