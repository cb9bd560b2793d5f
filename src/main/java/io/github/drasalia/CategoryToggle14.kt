/*
 * Wraps a shared expanded-sections state as an Int callback that delegates to
 * MainActivity.toggleCategory.
 */
package io.github.drasalia

import androidx.compose.runtime.MutableState

internal class CategoryToggle14(
    private val expanded: MutableState<ArrayList<Int>>
) : (Int) -> Unit {
    override fun invoke(section: Int) = MainActivity.toggleCategory(expanded, section)
}
