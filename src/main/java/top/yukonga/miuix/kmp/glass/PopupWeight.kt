/*
 * Writes weight and fill into the child's PopupColumnData, creating a new instance when none
 * exists and keeping its other fields.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal data class PopupWeight(val weight: Float, val fill: Boolean) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = (parentData as? PopupColumnData ?: PopupColumnData()).also {
        it.weight = weight
        it.fill = fill
    }
}
