/*
 * Tests that PopupColumnMeasurePolicy's max intrinsic width equals its widest child's, using fake
 * children with fixed intrinsic sizes in a scope of density 1.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test

class PopupColumnMeasurePolicyTest {
    /**
     * Fixed intrinsics: the given width at any height, and 10 as the height at any width.
     */
    private class Item(val width: Int) : IntrinsicMeasurable {
        override val parentData: Any? = null
        override fun minIntrinsicWidth(height: Int) = width
        override fun maxIntrinsicWidth(height: Int) = width
        override fun minIntrinsicHeight(width: Int) = 10
        override fun maxIntrinsicHeight(width: Int) = 10
    }

    private object Scope : IntrinsicMeasureScope {
        override val density = 1f
        override val fontScale = 1f
        override val layoutDirection = LayoutDirection.Ltr
    }

    @Test
    fun intrinsicWidthIsTheWidestOfAllItems() {
        // Items 0 to 7 are 100 wide and item 8 is 200, so the widest child is the last one.
        val items = List(9) { Item(if (it == 8) 200 else 100) }
        assertEquals(200, with(PopupColumnMeasurePolicy) { Scope.maxIntrinsicWidth(items, 1000) })
    }
}
