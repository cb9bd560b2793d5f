/*
 * Draws a border of width `widthPx` that stays inside the draw bounds, caching both the `Path` and
 * the `Stroke` between calls. `drawStroke` builds the path on a box shrunk by the stroke width. It
 * then translates by half the width, so the stroke's outer edge meets the bounds. The path is
 * rebuilt only when size, width, corner radius, extension or the squircle flag change. `clear`
 * drops the cached objects, so the next `drawStroke` rebuilds them.
 */
package top.yukonga.miuix.kmp.squircle

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class SquircleStrokeCache {

    private var cachedStroke: Stroke? = null
    private var path: Path? = null
    private var lastSize = Size.Unspecified
    private var lastWidthPx = Float.NaN
    private var lastCornerRadiusPx = Float.NaN
    private var lastExtension = Float.NaN
    private var lastSquircleEnabled = true
    fun drawStroke(scope: ContentDrawScope, color: Color, widthPx: Float, cornerRadiusPx: Float, extension: Float, squircleEnabled: Boolean) {
        val size = scope.size
        // The path follows the stroke's centre line. For example, a 100x50 box with width 4 gives
        // a 96x46 path, offset by 2.
        val centerW = size.width - widthPx
        val centerH = size.height - widthPx
        // Written as a negation so that a NaN width also returns. Nothing is drawn if the width is
        // not positive or the box is no larger than the stroke.
        if (!(widthPx > 0f && centerW > 0f && centerH > 0f)) return
        val inset = widthPx * 0.5f

        var stroke = cachedStroke
        var cachedPath = path
        if (stroke == null || cachedPath == null ||
            lastSize != size || lastWidthPx != widthPx ||
            lastCornerRadiusPx != cornerRadiusPx ||
            lastExtension != extension || lastSquircleEnabled != squircleEnabled
        ) {
            if (cachedPath == null) cachedPath = Path().also { path = it }
            cachedPath.rewind()
            addSquircleRect(
                path = cachedPath,
                width = centerW,
                height = centerH,
                cornerRadius = (cornerRadiusPx - inset).coerceAtLeast(0f),
                extension = extension,
                squircleEnabled = squircleEnabled,
            )
            // A new `Stroke` is allocated only when the width differs; other changes reuse it.
            if (stroke == null || stroke.width != widthPx) {
                stroke = Stroke(width = widthPx)
                cachedStroke = stroke
            }
            lastSize = size
            lastWidthPx = widthPx
            lastCornerRadiusPx = cornerRadiusPx
            lastExtension = extension
            lastSquircleEnabled = squircleEnabled
        }

        // Stroke is centered on the path, so shift by half the width to keep it inside the bounds
        scope.drawContext.transform.translate(inset, inset)
        try {
            scope.drawPath(path = cachedPath, color = color, style = stroke)
        } finally {
            // The `finally` block undoes the translation even if drawing throws, so later draws in
            // this scope are not shifted.
            scope.drawContext.transform.translate(-inset, -inset)
        }
    }

    /**
     * Nulling the path alone already forces a rebuild on the next `drawStroke`; the keys are reset
     * as well.
     */
    fun clear() {
        path = null
        cachedStroke = null
        lastSize = Size.Unspecified
        lastWidthPx = Float.NaN
    }
}
