/*
 * Draws an optional fill colour and the node's content inside a shape whose four corners each have
 * their own size, using one of two strategies. `draw` turns the four `Dp` corners into pixel
 * sizes, then maps start/end corners to physical left/right when layout-direction awareness is on
 * and the layout is RTL. If all corners are zero, it draws a plain rectangle. If
 * `fitsInOffscreenLayer` accepts the size, it draws the fill and content, then hands the corners
 * to `maskSquircleCorners`. Otherwise it clips to a reused `Path` built by `addSquircleTilesRect`,
 * keyed by size and corner pixels. `updateParams` is the only way to change the inputs; it
 * requests a redraw only when something differs.
 */
package top.yukonga.miuix.kmp.squircle

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import top.yukonga.miuix.kmp.material.LocalRuntimeShaderCache

private class SquircleShaderMaskNode(
    private var fillColor: Color?,
    topStart: Dp,
    topEnd: Dp,
    bottomEnd: Dp,
    bottomStart: Dp,
    extension: Float,
    layoutDirectionAware: Boolean,
) : SquircleGraphicsNode(),
    DrawModifierNode {

    private var topStart = topStart
    private var topEnd = topEnd
    private var bottomEnd = bottomEnd
    private var bottomStart = bottomStart
    private var extension = extension
    private var layoutDirectionAware = layoutDirectionAware

    private var clipPath: Path? = null
    private val shaderHolder = SquircleShaderHolder()
    /**
     * Cache key for the clip path. NaN never equals any float, so the first comparison in
     * `obtainOversizeClipPath` always misses.
     */
    private var cachedPathSize = Size.Unspecified
    private var cachedPathTl = Float.NaN
    private var cachedPathTr = Float.NaN
    private var cachedPathBr = Float.NaN
    private var cachedPathBl = Float.NaN

    override fun onMeasureResultChanged() {
        super.onMeasureResultChanged()
    }

    fun updateParams(
        fillColor: Color?,
        topStart: Dp,
        topEnd: Dp,
        bottomEnd: Dp,
        bottomStart: Dp,
        extension: Float,
        layoutDirectionAware: Boolean,
    ) {
        // The fill colour is left out of this check: a colour-only change redraws but keeps the
        // cached path.
        val geometryChanged = this.topStart != topStart ||
            this.topEnd != topEnd ||
            this.bottomEnd != bottomEnd ||
            this.bottomStart != bottomStart ||
            this.extension != extension ||
            this.layoutDirectionAware != layoutDirectionAware
        if (this.fillColor == fillColor && !geometryChanged) return
        this.fillColor = fillColor
        this.topStart = topStart
        this.topEnd = topEnd
        this.bottomEnd = bottomEnd
        this.bottomStart = bottomStart
        this.extension = extension
        this.layoutDirectionAware = layoutDirectionAware
        // Clearing the size key forces `obtainOversizeClipPath` to rebuild on the next draw.
        if (geometryChanged) cachedPathSize = Size.Unspecified
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        val w = size.width
        val h = size.height
        // With an empty or negative size, content is drawn unclipped and the fill is skipped.
        if (w <= 0f || h <= 0f) {
            drawContent()
            return
        }
        val scale = cornerScale(density, extension)
        // Corner sizes are capped at half the shorter side, e.g. 100x40 px gives 20 px.
        val maxRadius = minOf(w, h) * 0.5f
        val tsPx = cornerTilePx(topStart, scale, maxRadius)
        val tePx = cornerTilePx(topEnd, scale, maxRadius)
        val bePx = cornerTilePx(bottomEnd, scale, maxRadius)
        val bsPx = cornerTilePx(bottomStart, scale, maxRadius)

        // Map start/end corners to physical left/right corners
        val rtl = layoutDirectionAware && layoutDirection == LayoutDirection.Rtl
        // For example, in RTL a `topStart` of 8 px lands on the top-right corner and `topEnd` on
        // the top-left.
        val tl = if (rtl) tePx else tsPx
        val tr = if (rtl) tsPx else tePx
        val br = if (rtl) bsPx else bePx
        val bl = if (rtl) bePx else bsPx

        // No corner needs rounding, so the fill covers the whole rectangle and any cached path is
        // dropped.
        if (tl <= 0f && tr <= 0f && br <= 0f && bl <= 0f) {
            clipPath = null
            cachedPathSize = Size.Unspecified
            fillColor?.let { drawRect(it) }
            drawContent()
            return
        }

        // In this branch the corners are masked after the content is drawn, so the mask covers
        // both fill and content; the clip path is unused here, so it is released.
        if (fitsInOffscreenLayer(w, h)) {
            clipPath = null
            cachedPathSize = Size.Unspecified
            fillColor?.let { drawRect(it) }
            drawContent()
            maskSquircleCorners(this, shaderHolder, currentValueOf(LocalRuntimeShaderCache), tl, tr, br, bl)
        } else {
            val path = obtainOversizeClipPath(size, tl, tr, br, bl)
            clipPath(path) {
                fillColor?.let { drawRect(it) }
                // `this@draw` is needed because the lambda's receiver is a plain `DrawScope`,
                // which has no `drawContent`.
                this@draw.drawContent()
            }
        }
    }

    private fun obtainOversizeClipPath(size: Size, tl: Float, tr: Float, br: Float, bl: Float): Path {
        val cached = clipPath
        // The cached path is returned only if one exists and the size and all four corner pixel
        // values match.
        if (cached != null &&
            cachedPathSize == size &&
            cachedPathTl == tl &&
            cachedPathTr == tr &&
            cachedPathBr == br &&
            cachedPathBl == bl
        ) {
            return cached
        }
        // The existing `Path` object is rewound and refilled rather than replaced, so rebuilds do
        // not allocate once a path exists.
        val path = cached ?: Path().also { clipPath = it }
        path.rewind()
        addSquircleTilesRect(path, size.width, size.height, tl, tr, br, bl)
        cachedPathSize = size
        cachedPathTl = tl
        cachedPathTr = tr
        cachedPathBr = br
        cachedPathBl = bl
        return path
    }

    /**
     * Drops the path and the shader holder's cache; the next draw after reattachment rebuilds
     * them.
     */
    override fun onDetach() {
        super.onDetach()
        clipPath = null
        cachedPathSize = Size.Unspecified
        shaderHolder.releaseCache()
    }

    /**
     * Invalidates the shader cache without releasing it and requests a fresh draw.
     */
    override fun resetGraphicsResources() {
        shaderHolder.invalidateCache()
        invalidateDraw()
    }
}
