package top.yukonga.miuix.kmp.basic

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import top.yukonga.miuix.kmp.ComposeHost
import top.yukonga.miuix.kmp.preference.SwitchPreference

@RunWith(AndroidJUnit4::class)
class SwitchTest {
    @get:Rule
    val host = ComposeHost()
    private val rule get() = host.rule

    @Test
    fun switchPreferenceRowReportsOneToggleWithTheNewValue() {
        val reported = mutableListOf<Boolean>()
        rule.setContent {
            SwitchPreference(checked = false, onCheckedChange = { reported += it }, title = "Alarms")
        }
        rule.onNodeWithText("Alarms").assertIsOff().performClick()
        assertEquals(listOf(true), reported)
    }

    @Test
    fun switchInAClickableRowTakesItsOwnTap() {
        val reported = mutableListOf<String>()
        rule.setContent {
            BasicComponent(title = "Clock", onClick = { reported += "row" }) {
                Switch(checked = true, onCheckedChange = { reported += "switch $it" }, modifier = Modifier.testTag("switch"))
            }
        }
        rule.onNodeWithTag("switch").assertIsOn().performClick()
        assertEquals(listOf("switch false"), reported)
    }
}
