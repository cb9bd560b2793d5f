package io.github.drasalia

import android.content.SharedPreferences
import android.os.Bundle
import android.text.format.DateUtils
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import top.yukonga.miuix.kmp.basic.SmallTitle
import top.yukonga.miuix.kmp.preference.SwitchPreference
import top.yukonga.miuix.kmp.theme.MiuixTheme

class MainActivity : ComponentActivity() {

    private fun watchConnection(
        frameworkReady: Boolean,
        supported: Boolean,
        scoped: Boolean,
        runtime: RuntimeStatus,
    ): WatchConnection {
        val now = System.currentTimeMillis()
        // A report stamped later than now gives a negative age and is treated like a missing
        // report, not as a fresh one.
        val age = now - runtime.connectionTime
        // Setup problems are checked before the runtime report, so a stale or absent report only
        // shows once the framework, support and scope checks pass.
        return when {
            !frameworkReady -> WatchConnection(
                getString(R.string.setup_needed),
                getString(R.string.setup_needed_summary),
            )

            !supported -> WatchConnection(
                getString(R.string.watch_unavailable),
                getString(R.string.watch_unavailable_summary),
            )

            !scoped -> WatchConnection(
                getString(R.string.plugin_scope_needed),
                getString(R.string.plugin_scope_needed_summary),
            )

            // A connection report older than 100 seconds counts as stale.
            runtime.connectionTime == 0L || age < 0 || age > 100_000 ->
                WatchConnection(
                    getString(R.string.waiting_plugin),
                    getString(R.string.waiting_plugin_summary),
                )

            else -> when (runtime.connection) {
                "connected" -> WatchConnection(
                    getString(R.string.watch_connected),
                    getString(R.string.watch_connected_summary),
                    healthy = true,
                )
                "disconnected" -> WatchConnection(
                    getString(R.string.watch_disconnected),
                    getString(R.string.watch_disconnected_summary),
                )
                "unverified" -> WatchConnection(
                    getString(R.string.watch_unverified),
                    getString(R.string.watch_unverified_summary),
                )
                else -> WatchConnection(
                    getString(R.string.watch_check_failed),
                    getString(R.string.watch_check_failed_summary),
                )
            }
        }
    }

    /**
     * Only "connected" yields a healthy state; any unrecognised connection value falls through to
     * the check-failed text.
     */
    private fun cameraStatus(runtime: RuntimeStatus): String {
        // An unknown stage returns the waiting text before the timestamp is checked, so a stage
        // and a time are both needed to show a probe result.
        val stageRes = when (runtime.camera) {
            "preview" -> R.string.camera_stage_preview
            "open" -> R.string.camera_stage_open
            "wifi" -> R.string.camera_stage_wifi
            "handshake" -> R.string.camera_stage_handshake
            "bluetooth" -> R.string.camera_stage_bluetooth
            "shutter" -> R.string.camera_stage_shutter
            else -> return getString(R.string.camera_probe_waiting)
        }
        if (runtime.cameraTime <= 0L) return getString(R.string.camera_probe_waiting)
        // With minute resolution, a probe only seconds old is not reported in seconds.
        val time = DateUtils.getRelativeTimeSpanString(
            runtime.cameraTime,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
        )
        return getString(R.string.camera_probe_last, getString(stageRes), time)
    }

    @Composable
    private fun SettingsGroup(title: String, content: @Composable () -> Unit) {
        Column(
            modifier = Modifier.widthIn(max = 600.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SmallTitle(
                text = title,
                modifier = Modifier.semantics { heading() },
                color = MiuixTheme.colorScheme.onBackground,
            )
            GlassSettingsCard(
                modifier = Modifier.fillMaxWidth(),
            ) {
                content()
            }
        }
    }

    @Composable
    private fun Feature(
        preferences: SharedPreferences?,
        key: String,
        title: String,
        summary: String,
        available: Boolean,
        stockDefault: Boolean = false,
    ) {
        val revisionValue = revision
        // The revision is part of the remember key, so bumping it makes every switch reread its
        // stored value.
        val stored = remember(preferences, key, revisionValue) { preferences?.getBoolean(key, stockDefault) ?: stockDefault }
        val categoryEnabled =
            remember(preferences, key, revisionValue) {
                // A key with no category counts as enabled, while a categorised key with null
                // preferences counts as disabled.
                Config.categoryOf(key)?.let { category ->
                    preferences?.let(category::enabled) ?: false
                } != false
            }
        // An unavailable feature stays switchable only while it is on, so it can still be turned
        // off.
        val enabled = preferences != null && categoryEnabled && (available || stored)
        SwitchPreference(
            checked = categoryEnabled && stored,
            onCheckedChange = { requested -> saveSwitch(preferences, key, title, requested) },
            title = title,
            summary = summary,
            enabled = enabled,
        )
    }

    private fun saveSwitch(
        preferences: SharedPreferences?,
        key: String,
        title: String,
        requested: Boolean,
    ) {
        // Null preferences, a thrown exception or a failed commit all count as not saved, and then
        // no side effects below run.
        val saved = preferences?.let {
            runCatching {
                when (key) {
                    "xiaomi_health_data", "xiaomi_scale_export", "xiaomi_scale_composition",
                        -> saveHealthSwitch(it, key, requested)

                    else -> it.edit().putBoolean(key, requested).commit()
                }
            }
        }?.getOrDefault(false) == true
        if (saved) {
            // These follow-up updates run only after a successful save, so the permissions mirror
            // what was actually stored.
            if (key == "dnd" || key == Config.SyncCategory.MODES.key) {
                preferences?.let { updateWatchDndPermission(it) }
            }
            if (key == "hypermodes_modes" || key == "hypermodes_automations" ||
                key == Config.SyncCategory.MODES.key
            ) {
                // Passing the requested state as force means turning a switch on always triggers a
                // sync, even if the permissions did not change.
                preferences?.let { updateRoutinesTransportPermissions(it, force = requested) }
            }
            if (key == "xiaomi_weather" || key == Config.SyncCategory.SYSTEM_APPS.key) {
                // Cached weather status is dropped on either toggle; camera status below is
                // dropped only when switching off.
                local.edit {
                    remove("status_weather")
                    remove("status_time_weather")
                }
                preferences?.let { updateWeatherPermission(it) }
            }
            if ((key == Config.SyncCategory.CAMERA.key && !requested) ||
                (key == "camera_probe" && !requested)
            ) {
                local.edit {
                    remove("status_camera")
                    remove("status_time_camera")
                    remove("status_camera_gate")
                    remove("status_time_camera_gate")
                }
            }
            if (key == "camera_preview" || (key == Config.SyncCategory.CAMERA.key && !requested)) {
                local.edit { remove("status_camera_preview") }
            }
            message = getString(if (requested) R.string.feature_enabled else R.string.feature_disabled, title)
            checkSetup(keepMessage = true)
        } else {
            message = getString(R.string.feature_save_failed, title)
        }
    }

    fun updateWeatherPermission(preferences: SharedPreferences) {
        val enabled = Config.enabled(preferences, "xiaomi_weather", false)
        // The local flag is written only when it differs, which avoids needless writes.
        if (local.getBoolean("allow_weather", false) != enabled) {
            local.edit { putBoolean("allow_weather", enabled) }
        }
    }

    fun updateRoutinesTransportPermissions(
        preferences: SharedPreferences,
        force: Boolean,
    ) {
        val modes = Config.enabled(preferences, "hypermodes_modes", false)
        val automations = Config.enabled(preferences, "hypermodes_automations", false)
        val changed = local.getBoolean("allow_hypermodes_modes", false) != modes ||
            local.getBoolean("allow_hypermodes_automations", false) != automations
        if (changed) {
            local.edit {
                putBoolean("allow_hypermodes_modes", modes)
                putBoolean("allow_hypermodes_automations", automations)
            }
        }
        // A forced call notifies the sync provider even when both flags were already correct.
        if (changed || force) {
            val phoneUpdated = Bundle().apply {
                putBoolean("force", force)
            }
            // Provider call failures are ignored, so the local permission flags stay written
            // either way.
            runCatching { SyncProvider.call(this, "routines_sync", null, phoneUpdated) }
        }
    }
}
