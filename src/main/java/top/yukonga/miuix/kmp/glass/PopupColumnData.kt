/*
 * Per-child layout settings read by the popup column: weight, fill flag, horizontal alignment, and
 * an optional alignment line or offset block.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.layout.VerticalAlignmentLine

internal data class PopupColumnData(
    var weight: Float = 0f,
    var fill: Boolean = true,
    var alignment: Alignment.Horizontal? = null,
    var line: VerticalAlignmentLine? = null,
    var block: ((Measured) -> Int)? = null,
)
