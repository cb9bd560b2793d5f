// Replacement for the part of miuix that is not served: collapses the top bar as the list under it scrolls.
package top.yukonga.miuix.kmp.basic

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

@Stable
class ScrollBehavior internal constructor() {
    /** How far the bar may collapse, in negative px; set by the bar when it measures. */
    internal var heightOffsetLimit = 0f

    /** How far the bar is collapsed now, between [heightOffsetLimit] and 0. */
    internal var heightOffset by mutableFloatStateOf(0f)

    internal val collapsedFraction: Float
        get() = if (heightOffsetLimit != 0f) (heightOffset / heightOffsetLimit).coerceIn(0f, 1f) else 0f

    private fun consume(deltaY: Float): Offset {
        val old = heightOffset
        heightOffset = (old + deltaY).coerceIn(heightOffsetLimit, 0f)
        return Offset(0f, heightOffset - old)
    }

    /** Scrolling up collapses the bar first; scrolling down expands it once the list is back at its top. */
    val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
            if (available.y < 0f) consume(available.y) else Offset.Zero

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            if (available.y > 0f) consume(available.y) else Offset.Zero
    }
}
