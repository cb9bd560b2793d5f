package io.github.drasalia

import android.os.IBinder
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import top.yukonga.miuix.kmp.basic.BasicComponent
import top.yukonga.miuix.kmp.preference.ArrowPreference
import top.yukonga.miuix.kmp.preference.OverlayDropdownPreference
import java.util.Locale

class MainActivity : ComponentActivity() {

    @Composable
    private fun Screen(service: Any?) {
        var expandedGroups by remember { mutableStateOf(arrayListOf<Int>()) }

        // Expands or collapses a settings group.
        fun toggleGroup(group: Int) {
            // Copying into a new list gives the state a new instance. Mutating the current list in
            // place would leave the state holding the same object, so no recomposition would
            // follow. remove() returning false means the group was collapsed, so it is added
            // instead.
            expandedGroups = ArrayList(expandedGroups).apply { if (!remove(group)) add(group) }
        }

        // Recomputed when the service or revision changes. Any failure reading mBinder, or a
        // binder whose ping throws or returns false, leaves active null, and everything derived
        // from it is disabled.
        val active = remember(service, revision) {
            service?.runCatching {
                callField<IBinder>("mBinder")?.let { service to it }
            }?.getOrNull()?.takeIf { (_, binder) ->
                runCatching { binder.pingBinder() }.getOrDefault(false)
            }
        }
        val scope = rememberCoroutineScope()
        // Keyed on active, so a new binder rebuilds the preferences. A failed construction yields
        // null rather than crashing the screen.
        val preferences = remember(active) { active?.let { (service, binder) -> runCatching { RemotePreferences(service, binder) }.getOrDefault(null) } }
        // active is non-null whenever preferences is, because preferences is only built from a
        // non-null active.
        val weFright = remember(preferences, active?.second) { preferences?.let { runCatching { selfHealth(it, active!!.second) }.getOrDefault(null) } }

        val xiajia = packageManager.getPackageInfoCompat(Config.XIAJIA)
        val spudnet = packageManager.getPackageInfoCompat(Config.SPUDNET)
        val weatherApp = packageManager.getPackageInfoCompat("com.miui.weather2")
        val recorderApp = packageManager.getPackageInfoCompat("com.android.soundrecorder")
        val shealth = packageManager.getPackageInfoCompat(Config.SAMSUNG_HEALTH)
        val shm = packageManager.getPackageInfoCompat(Config.SHM)
        val trustedXj = Config.trustedForSync(xiajia, Config.XIAJIA)
        // A binding is attempted only while the health check reports the framework alive. It is
        // then dropped entirely unless xiajia is trusted for sync.
        val binding = active?.second?.takeIf { weFright?.alive == true }?.let {
            runCatching { FrameworkConnection.binding(it, Config.PROTOCOL) }.getOrDefault(null)
        }.takeIf { trustedXj }
        // Without a binding, the scope falls back to what spudnet's package declares.
        val effective = remember(active?.second, binding?.scope) { binding?.scope ?: Config.scopeOf(spudnet) }
        val frameworkAlive = weFright?.alive == true
        val weatherInScope = "com.miui.weather2" in effective
        val recordingsReady = active?.second?.isBinderAlive == true
        val shealthTrusted = Config.trustedForSync(shealth, Config.SAMSUNG_HEALTH)
        val shealthInScope = Config.SAMSUNG_HEALTH in effective
        val runtimeStatus by remember { mutableStateOf(RuntimeStatus()) }

        LazyColumn(
            Modifier
                .fillMaxSize()
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                ExpandableGroup(
                    R.string.system_apps,
                    getString(R.string.system_apps_summary),
                    expandedGroups,
                    ::toggleGroup,
                    Config.SyncCategory.SYSTEM_APPS,
                    preferences
                ) {
                    val weatherTrusted = Config.trustedForSync(weatherApp, "com.miui.weather2")
                    // The status row below follows the stored toggle even when the feature itself
                    // is shown disabled.
                    val weatherOn = preferences != null && Config.enabled(preferences, "xiaomi_weather", false)
                    Feature(
                        preferences,
                        "xiaomi_weather",
                        getString(R.string.xiaomi_weather),
                        getString(
                            if (!weatherTrusted) R.string.xiaomi_weather_build
                            else if (frameworkAlive && weatherInScope) R.string.xiaomi_weather_summary
                            else R.string.xiaomi_weather_scope
                        ),
                        weatherTrusted && frameworkAlive && weatherInScope
                    )
                    if (weatherOn) {
                        BasicComponent(
                            title = getString(
                                when (runtimeStatus.weather) {
                                    "weather_legacy_pending" -> R.string.weather_legacy_pending
                                    "weather_preview_ready" -> R.string.weather_preview_ready
                                    "waiting_forecast" -> R.string.weather_waiting_forecast
                                    "weather_error" -> R.string.weather_transport_error
                                    else -> R.string.weather_waiting_bridge
                                }
                            )
                        )
                    }
                    val recorderTrusted = Config.trustedForSync(recorderApp, "com.android.soundrecorder")
                    // Unlike weather, this checks only the live binding's scope, not the spudnet
                    // fallback. Without a binding, recordings always show as out of scope.
                    val recorderInScope = binding?.scope?.contains("com.android.soundrecorder") == true
                    Feature(
                        preferences,
                        "xiaomi_recordings",
                        getString(R.string.xiaomi_recordings),
                        getString(
                            if (!recorderTrusted) R.string.xiaomi_recordings_build
                            else if (!recorderInScope) R.string.xiaomi_recordings_scope
                            else R.string.xiaomi_recordings_summary
                        ),
                        recordingsReady && recorderTrusted && recorderInScope
                    )
                    // The open action requires the same trust and scope checks as the toggle, plus
                    // the stored preference, which defaults to off.
                    if (recorderTrusted && recorderInScope && preferences != null &&
                        Config.enabled(preferences, "xiaomi_recordings", false)
                    ) {
                        ArrowPreference(
                            title = getString(R.string.xiaomi_recordings_open),
                            onClick = { openApp("com.android.soundrecorder") }
                        )
                    }
                }
            }
            item {
                ExpandableGroup(
                    R.string.samsung_health,
                    getString(R.string.samsung_health_summary),
                    expandedGroups,
                    ::toggleGroup,
                    Config.SyncCategory.SAMSUNG_HEALTH,
                    preferences
                ) {
                    ArrowPreference(
                        title = getString(R.string.samsung_health_app),
                        summary = shealth?.versionName ?: getString(R.string.package_missing),
                        onClick = { openApp("com.sec.android.app.shealth") }
                    )
                    Feature(
                        preferences,
                        "shm",
                        getString(R.string.shm),
                        when {
                            // Checks run in order: a missing package asks for setup, a wrong
                            // signature asks for the matching build, and otherwise the normal
                            // summary is shown.
                            shm == null -> getString(R.string.shm_setup)
                            !Config.signed(shm, "34df0e7a9f1cf1892e45c056b4973cd81ccf148a4050d11aea4ac5a65f900a42") -> getString(R.string.shm_build)
                            else -> getString(R.string.shm_summary)
                        },
                        Config.signed(shm, "34df0e7a9f1cf1892e45c056b4973cd81ccf148a4050d11aea4ac5a65f900a42") && frameworkAlive
                    )
                    val regionAvailable = shealthTrusted && shealthInScope
                    // The first failing condition picks the reason text. If the package is present
                    // and trusted, the only remaining cause is that it is out of scope.
                    val unavailable = when {
                        shealth == null -> getString(R.string.package_missing)
                        !shealthTrusted -> getString(R.string.shealth_tweak_build)
                        else -> getString(R.string.shealth_region_scope)
                    }
                    Feature(
                        preferences,
                        "shealth_dev_mode",
                        getString(R.string.shealth_dev_mode),
                        if (regionAvailable) getString(R.string.shealth_dev_mode_summary) else unavailable,
                        regionAvailable
                    )
                    Feature(
                        preferences,
                        "shealth_region",
                        getString(R.string.shealth_region),
                        if (regionAvailable) getString(R.string.shealth_region_summary) else unavailable,
                        regionAvailable
                    )
                    val countries = SamsungHealthRegion.Country.entries
                    val country = SamsungHealthRegion.Country.from(preferences?.getString("shealth_country", null))
                    val locale = resources.configuration.locales[0]
                    OverlayDropdownPreference(
                        items = countries.map { Locale.Builder().setRegion(it.name).build().getDisplayCountry(locale) },
                        selectedIndex = country.ordinal,
                        title = getString(R.string.shealth_region_country),
                        enabled = regionAvailable && preferences != null && preferences.getBoolean("shealth_region", false),
                        onSelectedIndexChange = { index ->
                            val saved = runCatching {
                                // commit() writes synchronously so the result is known before
                                // reporting. A null preferences object or an exception counts as a
                                // failed save.
                                preferences?.edit()?.putString("shealth_country", countries[index].name)?.commit() == true
                            }.getOrDefault(false)
                            message = if (saved) getString(R.string.shealth_region_saved)
                            else getString(R.string.feature_save_failed, getString(R.string.shealth_region_country))
                            if (saved) revision++
                        }
                    )
                    Feature(
                        preferences,
                        "shealth_bridge",
                        getString(R.string.shealth_bridge),
                        if (regionAvailable) getString(R.string.shealth_bridge_summary) else unavailable,
                        regionAvailable
                    )
                    // Keeps the restart action disabled until the restart has finished.
                    var restarting by remember { mutableStateOf(false) }
                    // restarting is cleared only by the completion callback. This keeps the action
                    // disabled for the whole restart and whenever Samsung Health is not installed.
                    ArrowPreference(
                        title = getString(if (restarting) R.string.shealth_restarting else R.string.shealth_restart_apply),
                        summary = getString(R.string.shealth_restart_summary),
                        onClick = {
                            restarting = true
                            restartSamsungHealth(scope) { restarting = false }
                        },
                        enabled = shealth != null && !restarting
                    )
                }
            }
        }
    }
}
