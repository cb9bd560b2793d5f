/*
 * A corner radius that reads progress on every toPx call, clamps it to 0..1 and interpolates from
 * RailCollapsedCornerRadius to RailExpandedCornerRadius; shapeSize is ignored.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.lerp

internal class RailMorphCorner(private val progress: () -> Float) : CornerSize {

    override fun toPx(shapeSize: Size, density: Density): Float {
        val collapsed = with(density) { RailCollapsedCornerRadius.toPx() }
        val expanded = with(density) { RailExpandedCornerRadius.toPx() }
        return lerp(collapsed, expanded, progress().coerceIn(0f, 1f))
    }
}
