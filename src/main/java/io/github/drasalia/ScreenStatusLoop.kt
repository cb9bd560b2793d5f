package io.github.drasalia

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun activityRunScreenStatusLoop(
    prefs: SharedPreferences?,
    activity: MainActivity,
    healthAppInstalled: Boolean,
    samsungHealthInstalled: Boolean,
    samsungConsentGranted: Boolean,
    autoSleepQuality: Boolean,
    hyperModes: Boolean,
    hyperRoutines: Boolean,
    hyperModesInstalled: Boolean,
    runtimeStatus: MutableState<MainActivity.RuntimeStatus>
) {
    // When prefs is null, setup is skipped, but the loop still runs.
    if (prefs != null) {
        activity.updateWatchDndPermission(prefs)
        activity.updateWeatherPermission(prefs)
        activity.updateRoutinesTransportPermissions(prefs, false)
        // The argument is true only if the pref is on, both apps are installed and consent is
        // granted.
        activity.configureHealthData(
            prefs.getBoolean("xiaomi_health_data", false) &&
                healthAppInstalled && samsungHealthInstalled && samsungConsentGranted)
        activity.configureScaleExport(
            prefs,
            healthAppInstalled && samsungHealthInstalled && samsungConsentGranted)
    }
    while (true) {
        // The snapshot is read on the IO dispatcher only when HyperModes is installed and at least
        // one of the three features is on. Otherwise it is null.
        val snap = if ((autoSleepQuality || hyperModes || hyperRoutines) && hyperModesInstalled)
            withContext(Dispatchers.IO) { HyperModesSource.read(activity, true) } else null
        val clock = activity.local.getString("status_clock", null)
            ?.let { activity.localizeStatus(it) }
        val watch = activity.local.getString("status_watch", null)
            ?.let { activity.localizeStatus(it) }
        val modes = activity.local.getString("status_modes", null)
            ?.let { activity.localizeStatus(it) }
        val sleep = activity.local.getString("status_sleep", null)
            ?.let { activity.localizeStatus(it) }
        val connection = activity.local.getString("status_connection", null)
        val connectionAt = activity.local.getLong("status_time_connection", 0L)
        val camera = activity.local.getString("status_camera", null)
        val cameraAt = activity.local.getLong("status_time_camera", 0L)
        val cameraFailure = activity.local.getString("status_camera_gate", null)
        val cameraPreview = activity.local.getString("status_camera_preview", null)

        // Weather status is only shown while it is fresh
        val active = activity.local.getString("status_weather", null)?.takeIf {
            // A missing timestamp reads as 0, so the age is huge and the status drops to null.
            // Example: stored 30000 ms ago gives age 30000, which is kept. A future timestamp
            // gives a negative age, which is dropped.
            val age = System.currentTimeMillis() - activity.local.getLong("status_time_weather", 0L)
            age in 0..100000
        }
        // Any exception, null Bundle or missing key counts as not ready.
        val todoReady = runCatching {
            SyncProvider.call(activity, "todo_ready", null, null)?.getBoolean("ready") == true
        }.getOrDefault(false)
        val hyperModesTransport = activity.local.getString("status_hypermodes", null)
        val routinesTransport = activity.local.getString("status_routines_transport", null)
        runtimeStatus.value = MainActivity.RuntimeStatus(
            clock, watch, modes, sleep, connection, connectionAt, camera, cameraAt,
            cameraFailure, cameraPreview, active, todoReady, snap, hyperModesTransport, routinesTransport)
        delay(1500)
    }
}
