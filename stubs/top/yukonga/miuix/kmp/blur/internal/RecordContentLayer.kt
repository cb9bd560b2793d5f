// Replacement for the part of miuix that is not served: recording a node's drawing into a graphics layer.
package top.yukonga.miuix.kmp.blur.internal

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer

/** Runs [block] with this scope drawing into [layer] instead of the screen. */
internal fun ContentDrawScope.recordContentLayer(layer: GraphicsLayer, block: ContentDrawScope.() -> Unit) {
    layer.record { this@recordContentLayer.block() }
}
