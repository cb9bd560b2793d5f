package top.yukonga.miuix.kmp.basic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import top.yukonga.miuix.kmp.ComposeHost

@RunWith(AndroidJUnit4::class)
class ScaffoldTest {
    @get:Rule
    val host = ComposeHost()

    @Test
    fun contentFillsUnderTheBarsAndGetsTheirHeightsAsPadding() {
        var padding = PaddingValues()
        host.rule.setContent {
            Scaffold(
                topBar = { Box(Modifier.fillMaxWidth().height(120.dp)) },
                bottomBar = { Box(Modifier.fillMaxWidth().height(140.dp).testTag("bottom")) },
            ) {
                padding = it
                Box(Modifier.testTag("content"))
            }
        }
        val rootHeight = host.rule.onRoot().getUnclippedBoundsInRoot().let { it.bottom - it.top }
        host.rule.onNodeWithTag("content").assertTopPositionInRootIsEqualTo(0.dp).assertHeightIsEqualTo(rootHeight)
        host.rule.onNodeWithTag("bottom").assertTopPositionInRootIsEqualTo(rootHeight - 140.dp)
        assertEquals(120.dp, padding.calculateTopPadding())
        assertEquals(140.dp, padding.calculateBottomPadding())
    }
}
