/*
 * Makes a modifier node copy what it draws into a backdrop's graphics layer and publish its layout
 * coordinates on that backdrop, so other code can read both. Each draw picks one of three
 * recording paths. Attach starts watching graphics resource resets, which drop the private content
 * layer and redraw. Detach undoes all of this.
 */
package top.yukonga.miuix.kmp.blur

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireGraphicsContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import top.yukonga.miuix.kmp.blur.internal.recordContentLayer
import top.yukonga.miuix.kmp.material.internal.awaitGraphicsResourceRefresh
import top.yukonga.miuix.kmp.material.internal.observeGraphicsResourceResets
import top.yukonga.miuix.kmp.material.internal.graphicsResourceLifecycle

internal class LayerBackdropNode(backdrop: LayerBackdrop) :
    Modifier.Node(),
    DrawModifierNode,
    GlobalPositionAwareModifierNode,
    CompositionLocalConsumerModifierNode {

    var backdrop: LayerBackdrop = backdrop

    /**
     * Passing the same instance does nothing. The old backdrop's coordinates are cleared first so
     * it stops reporting this node's position. The new backdrop gets the last attached
     * coordinates, which are null until the first global positioning pass.
     */
    fun updateBackdrop(backdrop: LayerBackdrop) {
        if (this.backdrop === backdrop) return
        this.backdrop.layerCoordinates = null
        this.backdrop = backdrop
        backdrop.layerCoordinates = this.coordinates
        invalidateDraw()
    }

    /**
     * Unsubscribe callback from the reset observer; it is null before attach and when no lifecycle
     * was found.
     */
    private var stopObservingResets: (() -> Unit)? = null
    /**
     * A newer reset cancels this wait, so only the latest generation triggers the second recreate.
     */
    private var resumeJob: Job? = null

    override fun onAttach() {
        // Without a graphics resource lifecycle, no reset handling is set up for this node.
        val lifecycle = graphicsResourceLifecycle() ?: return
        stopObservingResets = observeGraphicsResourceResets(lifecycle) { generation ->
            resumeJob?.cancel()
            // Release the content layer right away, then again once the refresh for this generation arrives.
            recreateGraphicsResources()
            resumeJob = coroutineScope.launch {
                // A null result means no refresh came for this generation, so no second recreate
                // happens.
                if (awaitGraphicsResourceRefresh(lifecycle, generation) != null) {
                    recreateGraphicsResources()
                }
            }
        }
    }

    /**
     * Dropping contentLayer makes the next underlay draw create a fresh one. The backdrop's own
     * graphicsLayer is not released here.
     */
    internal fun recreateGraphicsResources() {
        releaseContentLayer()
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        // The default path puts background and content into the backdrop layer itself. Any other
        // backdrop draws plain content on screen and records its own onDraw instead.
        if (backdrop.isDefaultOnDraw()) {
            val underlay = backdrop.onDrawUnderlay()
            if (underlay != null) {
                // The layer is created lazily and reused across frames until it is released.
                val recorder = contentLayer ?: requireGraphicsContext().createGraphicsLayer().also { contentLayer = it }
                recordContentLayer(recorder, contentOnlyRecordBlock)
                drawLayer(recorder)
                // activeUnderlay is non-null only while the composite block runs, because that
                // stored block reads the field rather than taking a parameter.
                activeUnderlay = underlay
                recordContentLayer(backdrop.graphicsLayer, underlayCompositeRecordBlock)
                activeUnderlay = null
            } else {
                // Record background and content into the backdrop layer, then draw that layer.
                recordContentLayer(backdrop.graphicsLayer, defaultRecordBlock)
                drawLayer(backdrop.graphicsLayer)
            }
        } else {
            drawContent()
            recordContentLayer(backdrop.graphicsLayer, recordBlock)
        }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // Detached coordinates are ignored, so the backdrop keeps the last attached ones.
        if (coordinates.isAttached) {
            this.coordinates = coordinates
            backdrop.layerCoordinates = coordinates
        }
    }

    override fun onDetach() {
        // Pending refresh work and the observer are stopped first, so no reset callback can
        // recreate or redraw after the layer is released below.
        resumeJob?.cancel()
        resumeJob = null
        stopObservingResets?.invoke()
        stopObservingResets = null
        coordinates = null
        backdrop.layerCoordinates = null
        releaseContentLayer()
        activeUnderlay = null
    }

    private var coordinates: LayoutCoordinates? = null

    /**
     * Holds only the content, and only in the underlay path, where the backdrop layer composites
     * it over the underlay.
     */
    private var contentLayer: GraphicsLayer? = null

    private var activeUnderlay: (DrawScope.() -> Unit)? = null

    private fun releaseContentLayer() {
        contentLayer?.let { requireGraphicsContext().releaseGraphicsLayer(it) }
        contentLayer = null
    }

    /**
     * The record blocks are fields, so each frame reuses the same lambdas instead of building new
     * ones.
     */
    private val contentOnlyRecordBlock: ContentDrawScope.() -> Unit = {
        drawContent()
    }

    /**
     * Drawing order is background colour, then underlay, then content on top. A Color.Unspecified
     * background draws no rect.
     */
    private val underlayCompositeRecordBlock: ContentDrawScope.() -> Unit = {
        backdrop.backgroundColor().let { if (it != Color.Unspecified) drawRect(it) }
        activeUnderlay?.invoke(this)
        contentLayer?.let { drawLayer(it) }
    }

    private val defaultRecordBlock: ContentDrawScope.() -> Unit = {
        backdrop.backgroundColor().let { if (it != Color.Unspecified) drawRect(it) }
        drawContent()
    }

    private val recordBlock: ContentDrawScope.() -> Unit = {
        backdrop.onDraw(this)
    }
}
