package top.yukonga.miuix.kmp.glass

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import top.yukonga.miuix.kmp.ComposeHost
import top.yukonga.miuix.kmp.basic.MiuixScrollBehavior
import top.yukonga.miuix.kmp.basic.Text

@RunWith(AndroidJUnit4::class)
class GlassTopAppBarTest {
    @get:Rule
    val host = ComposeHost()

    @Test
    fun barCollapsesAsItsListScrollsAndExpandsBackAtTheTop() {
        host.rule.setContent {
            val behavior = MiuixScrollBehavior()
            Column {
                GlassTopAppBar("Sync", Modifier.testTag("bar"), scrollBehavior = behavior)
                LazyColumn(Modifier.testTag("list").nestedScroll(behavior.nestedScrollConnection)) {
                    items(50) { Text("Row $it", Modifier.height(48.dp)) }
                }
            }
        }
        fun barHeight() = host.rule.onNodeWithTag("bar").getBoundsInRoot().let { it.bottom - it.top }
        val expanded = barHeight()
        host.rule.onNodeWithTag("list").performTouchInput { swipeUp() }
        host.rule.waitForIdle()
        assertTrue(barHeight() < expanded)
        host.rule.onNodeWithTag("list").performTouchInput { swipeDown() }
        host.rule.onNodeWithTag("list").performTouchInput { swipeDown() }
        host.rule.waitForIdle()
        assertEquals(expanded, barHeight())
    }
}
