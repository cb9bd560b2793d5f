/*
 * Writes a popup column child's horizontal placement settings into a shared PopupColumnData
 * parent-data object.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.VerticalAlignmentLine
import androidx.compose.ui.unit.Density

/** Parent data that sets how a popup column child is placed horizontally. */
internal data class PopupAlignment(
    val alignment: Alignment.Horizontal? = null,
    val line: VerticalAlignmentLine? = null,
    val block: ((Measured) -> Int)? = null,
) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any {
        // Reuses data passed along the modifier chain, or starts a fresh object when there is none
        // or it is another type.
        val data = (parentData as? PopupColumnData) ?: PopupColumnData()
        // All three fields are overwritten, nulls included, so a later-applied PopupAlignment
        // replaces an earlier one's settings rather than merging with them.
        data.alignment = alignment
        data.line = line
        data.block = block
        return data
    }
}
