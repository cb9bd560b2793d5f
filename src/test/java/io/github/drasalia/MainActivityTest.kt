/*
 * Compose UI tests of the module's settings screen under Robolectric, run on a tall 411 by 2400 dp
 * display. Each test seeds preferences, opens the screen with ScreenHost.start, choosing whether
 * the framework is present, and closes it through use; remote and local are the two preference
 * stores that ScreenHost exposes. Nodes are found by localized text: click matches only clickable
 * nodes and waits for idle, master finds a group's master switch by its content description, and
 * stateOf reads a group's expanded or collapsed state description. Assertions check what the
 * screen shows and what it writes back to the stores.
 */
package io.github.drasalia

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "w411dp-h2400dp")
class MainActivityTest {
    /**
     * An empty rule launches no activity; each ScreenHost.start block opens one, so a test can
     * open the screen twice with different setups.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * These are getters, so every use reads ScreenHost's current stores rather than a value
     * captured when the test object was built.
     */
    private val remote get() = ScreenHost.remote
    private val local get() = ScreenHost.local

    /**
     * Formats the resource with the given arguments, so the text matches what the screen renders,
     * such as the master switch description built around a group title.
     */
    private fun s(id: Int, vararg args: Any) = ScreenHost.app.getString(id, *args)

    private fun click(text: String) {
        // Requiring a click action keeps plain text nodes with the same label from matching;
        // onNode fails if more than one node matches.
        compose.onNode(hasText(text) and hasClickAction()).performClick()
        compose.waitForIdle()
    }

    /**
     * The description is category_master_switch formatted with the group's own title.
     */
    private fun master(groupTitle: Int) =
        compose.onNodeWithContentDescription(s(R.string.category_master_switch, s(groupTitle)))

    private fun group(title: Int) = compose.onNode(hasText(s(title)) and hasClickAction())

    /**
     * fetchSemanticsNode fails unless exactly one node matches, and the config lookup fails if the
     * node carries no state description.
     */
    private fun stateOf(title: Int) = group(title).fetchSemanticsNode().config[SemanticsProperties.StateDescription]

    /**
     * Flags is 0 for an ordinary app or ApplicationInfo.FLAG_SYSTEM for a system one, and the same
     * name goes into both the package and application info.
     */
    private fun install(name: String, flags: Int) = shadowOf(ScreenHost.app.packageManager).installPackage(
        PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().also { it.packageName = name; it.flags = flags } },
    )

    @Test
    fun checkSetupRefreshesAndTheCardFollowsTheFramework() {
        // Without the framework, the setup card asks for setup, and Check setup confirms a
        // refresh.
        ScreenHost.start(framework = false).use {
            // The card on the Status page; the Health page repeats its text.
            compose.onAllNodesWithText(s(R.string.setup_needed)).onFirst().assertIsDisplayed()
            click(s(R.string.check_setup))
            compose.onNodeWithText(s(R.string.setup_refreshed)).assertIsDisplayed()
        }
        ScreenHost.start(framework = true).use {
            // The watch plugin is not installed, so the framework alone is not enough.
            compose.onAllNodesWithText(s(R.string.watch_unavailable)).onFirst().assertIsDisplayed()
            // With the framework present, the screen shows its version formatted with 102.
            compose.onNodeWithText(s(R.string.lsposed_version, 102)).assertIsDisplayed()
        }
    }

    @Test
    fun anUnsignedPluginWithoutTheSystemFlagIsOnlyUntrusted() {
        // Flags 0 installs the plugin as a non-system app, and the card still reports the watch as
        // unavailable.
        install("com.samsung.wearable.watch7plugin", 0)
        ScreenHost.start(framework = true).use {
            compose.onAllNodesWithText(s(R.string.watch_unavailable)).onFirst().assertIsDisplayed()
        }
    }

    @Test
    fun navigationBarSwitchesPages() {
        ScreenHost.start(framework = true).use {
            // The clock group is not on the first page and appears only after switching to the
            // sync tab.
            group(R.string.clock).assertIsNotDisplayed()
            ScreenHost.openTab(compose, R.string.tab_sync)
            group(R.string.clock).assertIsDisplayed()
            ScreenHost.openTab(compose, R.string.health)
            compose.onNodeWithText(s(R.string.health_data_section)).assertIsDisplayed()
            ScreenHost.openTab(compose, R.string.tab_status)
            compose.onNodeWithText(s(R.string.check_setup)).assertIsDisplayed()
        }
    }

    @Test
    fun syncSwitchesSaveToTheRemotePreferencesWithTheirSideEffects() {
        remote.edit().putBoolean("dnd", true).putBoolean("xiaomi_weather", true).commit()
        // The camera and weather status keys are seeded so that switching their groups off can be
        // seen removing them.
        local.edit().putString("status_camera", "open").putLong("status_time_camera", 1L)
            .putString("status_camera_preview", "streaming").putString("status_weather", "weather_preview_ready").commit()
        ScreenHost.start(framework = true).use {
            ScreenHost.openTab(compose, R.string.tab_sync)
            // The status loop pushes the stored switches to the local permission flags once.
            assertTrue(local.getBoolean("allow_watch_dnd", false))
            assertTrue(local.getBoolean("allow_weather", false))

            click(s(R.string.clock))
            click(s(R.string.clock_mirror))
            // Reading with a default of true means false was really written, not merely absent;
            // the same pattern is used below.
            assertFalse(remote.getBoolean("clock_mirror", true))

            click(s(R.string.modes))
            click(s(R.string.dnd_sync))
            assertFalse(remote.getBoolean("dnd", true))
            assertFalse(local.getBoolean("allow_watch_dnd", true))

            // The camera group starts on; one click turns it off, writes its category key false
            // and clears both camera status keys.
            master(R.string.camera_controller).assertIsOn().performClick()
            compose.waitForIdle()
            master(R.string.camera_controller).assertIsOff()
            assertFalse(remote.getBoolean(Config.SyncCategory.CAMERA.key, true))
            assertFalse(local.contains("status_camera") || local.contains("status_camera_preview"))

            // The master switch of the system apps group also turns off the weather flag and drops
            // the weather status.
            master(R.string.system_apps).performClick()
            compose.waitForIdle()
            assertFalse(local.getBoolean("allow_weather", true))
            assertFalse(local.contains("status_weather"))
        }
    }

    @Test
    fun healthSettingsCallTheProviderAndTheTweaksSave() {
        remote.edit().putBoolean("xiaomi_health_data", true).putBoolean("xiaomi_scale_export", true).commit()
        ScreenHost.start(framework = true).use {
            ScreenHost.openTab(compose, R.string.health)
            click(s(R.string.health_data_bridge))
            assertFalse(remote.getBoolean("xiaomi_health_data", true))
            // A default of -1 separates a written mask of 0 from a missing key, so turning the
            // bridge off stores an empty mask locally.
            assertEquals(0, local.getInt("health_enabled_mask", -1))
            click(s(R.string.scale_export))
            assertFalse(remote.getBoolean("xiaomi_scale_export", true))
            assertEquals(0, local.getInt("scale_export_mask", -1))

            click(s(R.string.samsung_health_tweaks))
            compose.onNodeWithText(s(R.string.shm_setup)).assertIsDisplayed()
            // The tweaks' master switch writes its category key false in the remote store.
            master(R.string.samsung_health_tweaks).performClick()
            compose.waitForIdle()
            assertFalse(remote.getBoolean(Config.SyncCategory.SAMSUNG_HEALTH.key, true))
            // Robolectric's device has no screen lock.
            compose.onNodeWithText(s(R.string.extend_unlock_open_lock)).assertIsDisplayed()
        }
    }

    @Test
    fun healthSwitchesShowTheirRowsAsSoonAsTheyTurnOn() {
        // Both health apps are installed as system apps, so turning on a switch shows its rows
        // right away.
        install("com.mi.health", ApplicationInfo.FLAG_SYSTEM)
        install("com.sec.android.app.shealth", ApplicationInfo.FLAG_SYSTEM)
        ScreenHost.start(framework = true).use {
            ScreenHost.openTab(compose, R.string.health)
            click(s(R.string.health_data_bridge))
            compose.onNodeWithText(s(R.string.health_steps)).assertIsDisplayed()
            click(s(R.string.scale_export))
            compose.onNodeWithText(s(R.string.scale_composition)).assertIsDisplayed()
        }
    }

    @Test
    fun pairingRowsShowTheLastReportAndTheBootSwitchSaves() {
        val pairing = ScreenHost.app.getSharedPreferences("pairing_setup", Context.MODE_PRIVATE)
        pairing.edit()
            .putString("last_report", """{"rows":[{"package":"com.samsung.android.app.watchmanager","state":"prepared","granted":5,"background":true}]}""")
            .putString("boot_report", """{"problem":"timeout"}""")
            .putStringSet("managed", setOf("com.samsung.android.app.watchmanager")).commit()
        ScreenHost.start(framework = true).use {
            compose.onNodeWithText(s(R.string.pairing_galaxy_wearable)).assertIsDisplayed()
            compose.onNodeWithText(s(R.string.pairing_permissions_result, 5, 0), substring = true).assertIsDisplayed()
            compose.onNodeWithText(s(R.string.pairing_boot_failed)).assertIsDisplayed()
            compose.onNodeWithText(s(R.string.pairing_timeout)).assertIsDisplayed()
            click(s(R.string.pairing_boot))
            // Clicking the boot switch stores boot_enabled true in pairing_setup.
            assertTrue(pairing.getBoolean("boot_enabled", false))
        }
    }

    @Test
    fun expandableGroupsAndTheStatusRules() {
        // The scenario from use gives direct access to the activity for localizeStatus.
        ScreenHost.start(framework = false).use { scenario ->
            ScreenHost.openTab(compose, R.string.tab_sync)
            // Without the framework there are no remote preferences to write the master switch to.
            master(R.string.clock).assertIsNotEnabled()
            // The group starts collapsed, and each click toggles the state description.
            assertEquals(s(R.string.collapsed), stateOf(R.string.clock))
            click(s(R.string.clock))
            assertEquals(s(R.string.expanded), stateOf(R.string.clock))
            click(s(R.string.clock))
            assertEquals(s(R.string.collapsed), stateOf(R.string.clock))

            scenario.onActivity { activity ->
                assertEquals(s(R.string.clock_snapshot_ready), activity.localizeStatus("snapshot_ready"))
                assertEquals(s(R.string.alarm_records_queued, 3), activity.localizeStatus("alarm_queued:3"))
                assertNull(activity.localizeStatus("alarm_queued:x"))
                assertNull(activity.localizeStatus("unknown"))
            }
        }
        // The plugin's connection report and the camera probe's last step, as the bridges leave them.
        install("com.samsung.wearable.watch7plugin", ApplicationInfo.FLAG_SYSTEM)
        remote.edit().putBoolean("camera_probe", true).commit()
        val now = System.currentTimeMillis()
        // The connection report is 101 s old, one second past the 100 s limit; the camera step is
        // 300 s old.
        local.edit().putString("status_connection", "connected").putLong("status_time_connection", now - 101_000)
            .putString("status_camera", "preview").putLong("status_time_camera", now - 300_000).commit()
        ScreenHost.start(framework = true).use {
            // A report older than 100 s is stale.
            compose.onAllNodesWithText(s(R.string.waiting_plugin)).onFirst().assertIsDisplayed()
            // A fresh time is stored, and advancing the compose clock lets the screen's timed
            // status check run again and read it.
            local.edit().putLong("status_time_connection", System.currentTimeMillis()).commit()
            compose.mainClock.advanceTimeBy(1600)
            compose.onAllNodesWithText(s(R.string.watch_connected)).onFirst().assertIsDisplayed()
            ScreenHost.openTab(compose, R.string.tab_sync)
            click(s(R.string.camera_controller))
            // The camera group, once expanded, shows the preview stage from the stored camera
            // status.
            compose.onNodeWithText(s(R.string.camera_stage_preview), substring = true).assertIsDisplayed()
        }
    }
}
