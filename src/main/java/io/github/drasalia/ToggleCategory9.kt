package io.github.drasalia

import androidx.compose.runtime.MutableState

// Reference to Screen's toggleCategory, bound to the expanded-categories state.
class ToggleCategory9(private val expanded: MutableState<ArrayList<Int>>) : (Int) -> Unit {
  /**
   * Every call forwards to toggleCategory with the same bound expanded state.
   */
  override fun invoke(category: Int) = MainActivity.toggleCategory(expanded, category)
}
