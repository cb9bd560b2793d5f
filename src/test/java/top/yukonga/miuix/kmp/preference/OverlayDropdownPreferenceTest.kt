package top.yukonga.miuix.kmp.preference

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import top.yukonga.miuix.kmp.ComposeHost

@RunWith(AndroidJUnit4::class)
class OverlayDropdownPreferenceTest {
    @get:Rule
    val host = ComposeHost()

    @Test
    fun listsTheItemsAndReportsTheChosenIndex() {
        val reported = mutableListOf<Int>()
        host.rule.setContent {
            var selected by remember { mutableIntStateOf(0) }
            OverlayDropdownPreference(
                items = listOf("Germany", "Korea", "Spain"),
                selectedIndex = selected,
                title = "Country",
                onSelectedIndexChange = { reported += it; selected = it },
            )
        }
        host.rule.onNodeWithText("Germany").assertExists()
        host.rule.onNodeWithText("Country").performClick()
        host.rule.onNodeWithText("Spain").performClick()
        assertEquals(listOf(2), reported)
        // The list has closed and the row shows the new choice.
        host.rule.onAllNodesWithText("Germany").assertCountEquals(0)
        host.rule.onNodeWithText("Spain").assertExists()
    }
}
