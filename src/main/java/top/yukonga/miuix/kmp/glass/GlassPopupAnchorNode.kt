/*
 * Combines a layout node and a position node that share one GlassPopupAnchor. It copies the corner
 * radius and floating flag into the anchor, reports its own global coordinates to it, and draws
 * its content on a layer driven by the anchor's rebound values. onAttach and update push the
 * settings, onGloballyPositioned records and forwards the coordinates, and onDetach withdraws
 * them, so the anchor's coordinates are cleared when this node leaves.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class GlassPopupAnchorNode(
    private var anchor: GlassPopupAnchor,
    private var cornerRadius: Dp,
    private var floating: Boolean,
) : Modifier.Node(), LayoutModifierNode, GlobalPositionAwareModifierNode {

    /**
     * Holds the last coordinates handed to the anchor, so they can later be cleared from it or
     * moved to a new anchor.
     */
    private var lastCoordinates: LayoutCoordinates? = null

    override fun onAttach() {
        anchor.cornerRadius = cornerRadius
        anchor.floating = floating
    }

    fun update(anchor: GlassPopupAnchor, cornerRadius: Dp, floating: Boolean) {
        // When a different anchor instance arrives, the old anchor is cleared of this node's
        // coordinates. If the node is still attached, the new anchor gets them at once rather than
        // waiting for the next placement.
        if (this.anchor !== anchor) {
            this.anchor.clearContainerCoordinates(lastCoordinates)
            this.anchor = anchor
            lastCoordinates?.takeIf { it.isAttached }?.let(anchor::updateContainerCoordinates)
        }
        this.cornerRadius = cornerRadius
        this.floating = floating
        anchor.cornerRadius = cornerRadius
        anchor.floating = floating
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // These values are read inside the layer block rather than in measure. Changes to any
            // observable ones can then update the layer without measuring again.
            placeable.placeWithLayer(0, 0) {
                // Hidden content is fully transparent; otherwise it follows the rebound scale and offset.
                val hidden = anchor.contentHidden
                alpha = if (hidden) 0f else 1f
                if (!hidden) {
                    val bounds = anchor.reboundBounds.value
                    val sign = anchor.reboundCenter.value
                    // The scale is 1 plus the factor times the bounds value. For example, a factor
                    // of 0.2 and bounds of 0.5 give 1.1, and a large negative product is clamped
                    // at 0.5.
                    val sx = (1f + anchor.reboundScaleXFactor * bounds).coerceAtLeast(0.5f)
                    val sy = (1f + anchor.reboundScaleYFactor * bounds).coerceAtLeast(0.5f)
                    scaleX = sx
                    scaleY = sy
                    // The reboundCenter value multiplies the fixed offsets, so at 0 the content
                    // sits unshifted.
                    translationX = sign * anchor.reboundOffsetX
                    translationY = sign * anchor.reboundOffsetY
                }
            }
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
