/*
 * Robolectric and Compose tests that drive the app's screen against app processes started through
 * Framework. One test switches weather on and follows its status from waiting for a forecast to a
 * ready preview. The other lets the clock and the plugin report before the screen opens. Each test
 * binds the service through ScreenHost.start and waits with Jobs.until for the bridge_state values
 * the jobs write. It then advances the Compose clock past the screen's status read before checking
 * what is displayed.
 */
package io.github.drasalia

import android.app.NotificationManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** The weather and status jobs, as the app's screen shows them. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "w411dp-h2400dp")
class ScreenJobTest {
    /**
     * The rule is empty because ScreenHost.start launches the activity itself. The tall
     * w411dp-h2400dp screen lets assertIsDisplayed find the texts without scrolling.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private fun s(id: Int, vararg args: Any) = ScreenHost.app.getString(id, *args)

    private fun click(text: String) {
        // Only clickable nodes match, so a label that also appears as plain text does not make the
        // match ambiguous.
        compose.onNode(hasText(text) and hasClickAction()).performClick()
        compose.waitForIdle()
    }

    /** The screen reads the bridges' status every 1.5 s. */
    private fun nextStatusRead() {
        // 1600 ms passes one 1.5 s read with a margin, so the next check sees the status just
        // written.
        compose.mainClock.advanceTimeBy(1600)
        compose.waitForIdle()
    }

    /**
     * Weather, in the module's scope, can be switched on; the plugin withdraws the weather
     * item an earlier build left on the watch and reports whether the module reads a forecast.
     */
    @Test
    fun weatherSwitchedOnReportsReadinessAndWithdrawsTheLegacyItem() {
        val weather = Framework.start("com.miui.weather2")
        weather.act(WEATHER, "addCity", weather.app, "101010100", "Beijing", 0, false)
        val plugin = Framework.start(WatchPluginTest.PLUGIN)
        // Seeds the plugin with the LEGACY item before it connects; switching weather on must
        // withdraw this item.
        plugin.act(WatchPluginTest.WATCH, "keptPhoneItem", LEGACY, mapOf("weather_dto" to legacySnapshot()))
        plugin.act(WatchPluginTest.WATCH, "connect")
        ScreenHost.start(framework = true).use {
            ScreenHost.openTab(compose, R.string.tab_sync)
            click(s(R.string.system_apps))
            // The weather switch must be enabled under the declared scope before the click can
            // turn it on.
            compose.onNode(hasText(s(R.string.xiaomi_weather)) and hasClickAction()).assertIsEnabled()
            click(s(R.string.xiaomi_weather))
            // No forecast yet.
            Jobs.until { ScreenHost.local.getString("status_weather", null) == "waiting_forecast" }
            // Even before any forecast exists, the legacy item is already gone.
            assertNull(plugin.act(WatchPluginTest.WATCH, "item", LEGACY))
            nextStatusRead()
            compose.onNodeWithText(s(R.string.weather_waiting_forecast)).assertIsDisplayed()

            // Publishes a forecast stamped relative to now, so it is fresh when the job reads it.
            weather.act(WEATHER, "refresh", weather.app, "101010100", forecast(System.currentTimeMillis()))
            ScreenHost.openTab(compose, R.string.tab_status)
            // Check setup on the Status tab prompts the weather job to read the new forecast.
            click(s(R.string.check_setup))
            Jobs.until { ScreenHost.local.getString("status_weather", null) == "weather_preview_ready" }
            ScreenHost.openTab(compose, R.string.tab_sync)
            nextStatusRead()
            // Back on Sync, the ready status shows only after the next status read.
            compose.onNodeWithText(s(R.string.weather_preview_ready)).assertIsDisplayed()
        }
    }

    /** The clock's and the plugin's status reach SyncProvider and show on the Status page. */
    @Test
    fun eachBridgesStatusShowsOnTheStatusPage() {
        // The switches go into the remote preferences before any process starts, so the hooks find
        // them already on.
        ScreenHost.remote.edit().putBoolean("alarms", true).putBoolean("sleep_schedule", true)
            .putBoolean("dnd", true).commit()
        val dnd = ScreenHost.app.getSystemService(NotificationManager::class.java)!!
        shadowOf(dnd).setNotificationPolicyAccessGranted(true)
        // Policy access plus the priority filter give DND a state to queue, which shows as
        // dnd_queued.
        dnd.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
        val clock = Framework.start("com.android.deskclock")
        val plugin = Framework.start(WatchPluginTest.PLUGIN)
        plugin.act(WatchPluginTest.WATCH, "connect")
        clock.act(DESK_CLOCK, "saveAlarm", clock.app, 7, 30, 0x1f, "Work")
        clock.act(DESK_CLOCK, "editBedtime", clock.app, true, 23, 0, 7, 0, 0x7f)
        // All four statuses are awaited before the screen starts, so its first read already has
        // them.
        Jobs.until {
            ScreenHost.local.getString("status_watch", null) == "alarm_queued:1" &&
                listOf("clock", "modes", "sleep").all { ScreenHost.local.contains("status_$it") }
        }
        ScreenHost.start(framework = true).use {
            for (text in listOf(s(R.string.clock_snapshot_ready), s(R.string.alarm_records_queued, 1),
                    s(R.string.dnd_queued), s(R.string.sleep_queued))) {
                compose.onNodeWithText(text).assertIsDisplayed()
            }
        }
    }

    private companion object {
        const val WEATHER = "com.miui.weather2.ActivityWeatherMain"
        const val DESK_CLOCK = "com.android.deskclock.DeskClock"
        const val LEGACY = "/samsung_weather/data/weather_data"

        /** The weather item earlier builds of the module put on the watch. */
        fun legacySnapshot(): ByteArray = ByteArrayOutputStream().also { bytes ->
            GZIPOutputStream(bytes).use {
                // Gzipped JSON with one weather entry keyed to city id 101010100, the same id that
                // addCity registered at the start of the test.
                it.write(("""{"timeStamp":1,"weathers":[{"providerName":"Xiaomi Weather",""" +
                    """"location":{"key":"xiaomi:101010100","id":"101010100"}}]}""").toByteArray())
            }
        }.toByteArray()

        /** The weather service's answer for a city, published just now in UTC+8. */
        fun forecast(now: Long): String {
            val hour = 3_600_000L
            // An ISO-8601 time in UTC+8 with whole seconds, the form used for every pubTime and
            // datetime below.
            fun at(millis: Long) = OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.ofHours(8)).withNano(0).toString()
            fun celsius(values: JSONArray) = JSONObject().put("unit", "℃").put("value", values)
            fun range(from: Int, to: Int) = JSONObject().put("from", from).put("to", to)
            // The current reading is 10 minutes old and the daily forecast is one hour old. Three
            // daily temperature ranges and three hourly values follow.
            return JSONObject()
                .put("current", JSONObject().put("pubTime", at(now - 600_000)).put("weather", 0)
                    .put("temperature", JSONObject().put("unit", "℃").put("value", 21)))
                .put("forecastDaily", JSONObject().put("pubTime", at(now - hour))
                    .put("temperature", celsius(JSONArray(listOf(range(25, 15), range(24, 14), range(23, 13)))))
                    .put("weather", JSONObject().put("value", JSONArray(listOf(range(0, 1), range(1, 1), range(1, 0))))))
                .put("forecastHourly", JSONObject()
                    .put("temperature", celsius(JSONArray(listOf(20, 19, 18))))
                    .put("weather", JSONObject().put("value", JSONArray(listOf(0, 1, 1))))
                    .put("wind", JSONObject().put("value", JSONArray((1..3).map {
                        // The hourly wind times fall half an hour into each of the next three
                        // hours: now plus 30, 90 and 150 minutes.
                        JSONObject().put("datetime", at(now + it * hour - hour / 2))
                    }))))
                .toString()
        }
    }
}
