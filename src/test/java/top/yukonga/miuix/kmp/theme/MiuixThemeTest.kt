package top.yukonga.miuix.kmp.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import top.yukonga.miuix.kmp.ComposeHost

@RunWith(AndroidJUnit4::class)
class MiuixThemeTest {
    @get:Rule
    val host = ComposeHost()

    @Test
    @Config(qualifiers = "night")
    fun systemModeFollowsTheSystemNightSetting() {
        var background = Color.Unspecified
        host.rule.setContent {
            MiuixTheme(ThemeController(ColorSchemeMode.System)) { background = MiuixTheme.colorScheme.background }
        }
        host.rule.waitForIdle()
        assertTrue(background.luminance() < 0.5f)
    }
}
