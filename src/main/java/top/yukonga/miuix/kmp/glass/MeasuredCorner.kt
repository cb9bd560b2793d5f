package top.yukonga.miuix.kmp.glass

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * Reads the panel radius on every call, so later measurements are picked up.
 */
internal class MeasuredCorner(private val measured: MeasuredPanel) : CornerSize {
    // Ignores the shape size and uses the radius stored on the measured panel.
    override fun toPx(shapeSize: Size, density: Density): Float = with(density) { measured.cornerRadius.toPx() }

    override fun toString(): String = "MeasuredCorner"
}
