/*
 * Position-only counterpart of GlassPopupAnchorNode: it forwards its global coordinates to the
 * anchor and clears them on detach. It does not change layout, layer, corner radius or the
 * floating setting.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

internal class GlassPopupAnchorRowNode(
    private var anchor: GlassPopupAnchor,
) : Modifier.Node(), GlobalPositionAwareModifierNode {

    private var lastCoordinates: LayoutCoordinates? = null

    /**
     * Swapping anchors first clears the old one, so it is not left holding this node's stale
     * coordinates.
     */
    fun update(anchor: GlassPopupAnchor) {
        if (this.anchor !== anchor) {
            this.anchor.clearContainerCoordinates(lastCoordinates)
            this.anchor = anchor
            lastCoordinates?.takeIf { it.isAttached }?.let(anchor::updateContainerCoordinates)
        }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        lastCoordinates = coordinates
        anchor.updateContainerCoordinates(coordinates)
    }

    override fun onDetach() {
        anchor.clearContainerCoordinates(lastCoordinates)
        lastCoordinates = null
    }
}
