// Replacement for the part of miuix that is not served: what glass surfaces draw behind themselves.
package top.yukonga.miuix.kmp.blur

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

interface Backdrop {
    /** Draws the content behind the surface whose layout is [coordinates], in that surface's space. */
    fun DrawScope.drawBackdrop(density: Density, coordinates: LayoutCoordinates?)
}
