/*
 * Paints a solid-colored background with four independently sized corners behind the node's
 * content, picking the simplest drawing path that fits. The element pushes new settings through
 * updateParams, which schedules a redraw only on change. draw turns each corner into pixels and
 * maps start/end corners to left/right. It then fills a plain rectangle, a fully rounded
 * rectangle, or a rectangle with a shader brush from shaderHolder. That holder's cache is released
 * on detach and invalidated when graphics resources are reset.
 */
package top.yukonga.miuix.kmp.squircle

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.min
import top.yukonga.miuix.kmp.material.LocalRuntimeShaderCache

internal class SquircleBackgroundNode(
    private var color: Color,
    private var topStart: Dp,
    private var topEnd: Dp,
    private var bottomEnd: Dp,
    private var bottomStart: Dp,
    private var extension: Float,
    private var layoutDirectionAware: Boolean,
) : SquircleGraphicsNode(), DrawModifierNode {

    /**
     * Holds the shader brush across draws for the lifetime of this node.
     */
    private val shaderHolder = SquircleShaderHolder()

    fun updateParams(
        color: Color,
        topStart: Dp,
        topEnd: Dp,
        bottomEnd: Dp,
        bottomStart: Dp,
        extension: Float,
        layoutDirectionAware: Boolean,
    ) {
        // All settings equal means nothing visible changed, so the method returns without calling
        // invalidateDraw.
        if (
            this.color == color &&
            this.topStart == topStart &&
            this.topEnd == topEnd &&
            this.bottomEnd == bottomEnd &&
            this.bottomStart == bottomStart &&
            this.extension == extension &&
            this.layoutDirectionAware == layoutDirectionAware
        ) {
            return
        }
        this.color = color
        this.topStart = topStart
        this.topEnd = topEnd
        this.bottomEnd = bottomEnd
        this.bottomStart = bottomStart
        this.extension = extension
        this.layoutDirectionAware = layoutDirectionAware
        // The fields are read only in draw, so a redraw is enough and no remeasure or relayout is
        // requested.
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        val w = size.width
        val h = size.height
        // A box with no width or height skips the background but still falls through to
        // drawContent below.
        if (w > 0f && h > 0f) {
            // Half the shorter side, e.g. 40 px for a 200 x 80 box; passed to cornerTilePx and
            // used by the fully rounded check below.
            val maxRadius = min(w, h) * 0.5f
            val scale = cornerScale(density, extension)
            val ts = cornerTilePx(topStart, scale, maxRadius)
            val te = cornerTilePx(topEnd, scale, maxRadius)
            val be = cornerTilePx(bottomEnd, scale, maxRadius)
            val bs = cornerTilePx(bottomStart, scale, maxRadius)
            // Mirroring happens only when the caller opted in and the layout is right-to-left;
            // then the start corners land on the right edge.
            val mirror = layoutDirectionAware && layoutDirection == LayoutDirection.Rtl

            val topLeft = if (mirror) te else ts
            val topRight = if (mirror) ts else te
            val bottomRight = if (mirror) bs else be
            val bottomLeft = if (mirror) be else bs

            // Every corner at zero or less means sharp corners, so a plain rectangle is drawn
            // without the shader.
            if (topLeft <= 0f && topRight <= 0f && bottomRight <= 0f && bottomLeft <= 0f) {
                drawRect(color = color)
            } else if (
                topLeft >= maxRadius &&
                topRight >= maxRadius &&
                bottomRight >= maxRadius &&
                bottomLeft >= maxRadius
            ) {
                // Every corner at or past the limit gives a pill: a 200 x 80 box gets 40 px round
                // ends.
                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(maxRadius, maxRadius),
                )
            } else {
                // Mixed corner sizes need the shader; its cache comes from a composition local
                // read at draw time.
                val cache = currentValueOf(LocalRuntimeShaderCache)
                val brush = shaderHolder.obtainBrush(
                    size = size,
                    color = color,
                    topLeft = topLeft,
                    topRight = topRight,
                    bottomRight = bottomRight,
                    bottomLeft = bottomLeft,
                    cache = cache,
                )
                // The brush carries the shape, so one rectangle fill over the full size draws the
                // squircle.
                drawRect(brush = brush)
            }
        }
        // Content is drawn after the background so it sits on top.
        drawContent()
    }

    override fun onDetach() {
        super.onDetach()
        // The node is leaving the tree, so the cached shader is released rather than kept.
        shaderHolder.releaseCache()
    }

    override fun resetGraphicsResources() {
        // Marks the cached shader stale and asks for a redraw so the next draw obtains it again.
        shaderHolder.invalidateCache()
        invalidateDraw()
    }
}
