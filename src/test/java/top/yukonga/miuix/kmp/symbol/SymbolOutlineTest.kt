/*
 * Decodes the Add symbol's outline at its default and maximum weights: the path must open with a
 * move, keep each line end's y within 0 to emHeight, and change with weight.
 */
package top.yukonga.miuix.kmp.symbol

import androidx.compose.ui.graphics.vector.PathNode
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.icon.symbol.Add

class SymbolOutlineTest {
    @Test
    fun iconOutlineDecodesInsideItsCellAndFollowsWeight() {
        val add = MiuixIcons.Symbol.Add
        val regular = add.outline.toPathNodes(add, add.defaultWeight)
        assertTrue(regular.first() is PathNode.MoveTo)
        val ys = regular.filterIsInstance<PathNode.LineTo>().map { it.y }
        // isNotEmpty stops all() from passing vacuously when no LineTo is decoded.
        assertTrue(ys.isNotEmpty() && ys.all { it in 0f..add.emHeight })
        assertNotEquals(regular, add.outline.toPathNodes(add, SymbolWeights.max))
    }
}
