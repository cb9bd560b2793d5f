package top.yukonga.miuix.kmp.glass

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import top.yukonga.miuix.kmp.ComposeHost
import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.icon.icons.basic.ArrowRight

@RunWith(AndroidJUnit4::class)
class GlassNavigationBarTest {
    @get:Rule
    val host = ComposeHost()

    @Test
    fun showsItsItemsAndReportsTheTappedOne() {
        val reported = mutableListOf<Int>()
        val icon: ImageVector = MiuixIcons.Basic.ArrowRight
        host.rule.setContent {
            GlassNavigationBar(
                items = listOf(GlassNavigationItem(icon, "Status"), GlassNavigationItem(icon, "Sync"), GlassNavigationItem(icon, "Health")),
                selectedIndex = 0,
                onSelected = { reported += it },
                backdrop = null,
                modifier = Modifier.width(300.dp),
            )
        }
        host.rule.onNodeWithContentDescription("Status").assertIsSelected()
        host.rule.onNodeWithContentDescription("Health").performClick()
        host.rule.onNodeWithContentDescription("Sync").performClick()
        assertEquals(listOf(2, 1), reported)
    }
}
