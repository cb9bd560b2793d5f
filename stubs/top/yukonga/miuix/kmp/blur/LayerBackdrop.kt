// Replacement for the part of miuix that is not served: a backdrop recorded into a graphics layer by Modifier.layerBackdrop.
package top.yukonga.miuix.kmp.blur

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

class LayerBackdrop internal constructor(
    val graphicsLayer: GraphicsLayer,
    private val backgroundColor: Color,
    onDraw: (ContentDrawScope.() -> Unit)?,
) : Backdrop {
    private val defaultOnDraw = onDraw == null

    /** Fills the layer when a custom onDraw was given; otherwise the recorded content does. */
    val onDraw: ContentDrawScope.() -> Unit = onDraw ?: { drawContent() }

    /** Where the recorded content sits; set by the node that records it. */
    var layerCoordinates: LayoutCoordinates? = null

    fun isDefaultOnDraw(): Boolean = defaultOnDraw

    // No caller gives an underlay, so the content is recorded straight into the layer.
    fun onDrawUnderlay(): (DrawScope.() -> Unit)? = null

    fun backgroundColor(): Color = backgroundColor

    override fun DrawScope.drawBackdrop(density: Density, coordinates: LayoutCoordinates?) {
        val source = layerCoordinates
        // The layer is drawn where its content sits, seen from the surface drawing it.
        val offset = if (source != null && source.isAttached && coordinates != null && coordinates.isAttached) {
            coordinates.localPositionOf(source, Offset.Zero)
        } else {
            Offset.Zero
        }
        translate(offset.x, offset.y) { drawLayer(graphicsLayer) }
    }
}

@Composable
fun rememberLayerBackdrop(
    backgroundColor: Color = Color.Unspecified,
    onDraw: (ContentDrawScope.() -> Unit)? = null,
): LayerBackdrop {
    val layer = rememberGraphicsLayer()
    return remember(layer, backgroundColor, onDraw) { LayerBackdrop(layer, backgroundColor, onDraw) }
}
