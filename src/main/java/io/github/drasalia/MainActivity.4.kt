package io.github.drasalia

import android.content.SharedPreferences
import android.content.pm.PackageInfo
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.CoroutineScope
import top.yukonga.miuix.kmp.basic.BasicComponent
import top.yukonga.miuix.kmp.preference.ArrowPreference

class MainActivity : ComponentActivity() {

    // Page 0 shows the setup and recent state, page 1 the sync features, any other page the health settings.
    private fun LazyListScope.screenItems(
        page: Int,
        connection: WatchConnection,
        binding: FrameworkConnection.Binding?,
        pluginTrusted: Boolean,
        pluginScoped: Boolean,
        pluginInfo: PackageInfo?,
        unifiedInfo: PackageInfo?,
        samsungClockInfo: PackageInfo?,
        statusState: MutableState<RuntimeStatus>,
        expandedGroups: MutableState<ArrayList<Int>>,
        toggleGroup: (Int) -> Unit,
        preferences: SharedPreferences?,
        clockReady: Boolean,
        alarmControlsReady: Boolean,
        moduleReady: Boolean,
        messagesOn: Boolean,
        messagesReady: Boolean,
        calendarOn: Boolean,
        calendarBridgeOn: Boolean,
        calendarNotificationsOn: Boolean,
        calendarAttachmentsOn: Boolean,
        calendarScopeOk: Boolean,
        calendarProviderOk: Boolean,
        calendarPermissionOk: Boolean,
        modeOn: Boolean,
        modeBridgeOn: Boolean,
        modeScopeOk: Boolean,
        sleepStatus: Config.RoutinesHostStatus,
        sleepScheduleOn: Boolean,
        bedtimeOn: Boolean,
        routinesScopeOk: Boolean,
        routinesOn: Boolean,
        routinesReady: Boolean,
        notesInfo: PackageInfo?,
        cameraBuildOk: Boolean,
        cameraScopeOk: Boolean,
        cameraNearby: Boolean,
        pluginNearby: Boolean,
        appsInfo: PackageInfo?,
        appsPluginInfo: PackageInfo?,
        healthInfo: PackageInfo?,
        healthScopeOk: Boolean,
        healthReady: Boolean,
        pagerState: PagerState,
        healthLinkOn: Boolean,
        healthLinkReady: Boolean,
        tweaksInfo: PackageInfo?,
        tweaksPluginInfo: PackageInfo?,
        tweaksScopeOk: Boolean,
        scope: CoroutineScope,
    ) {
        when (page) {
            0 -> {
                item(key = "connection") { connectionItem(connection) }
                item(key = "pairing_health") { PairingHealth(binding, revision) }
                item(key = "requirements") {
                    SettingsGroup(getString(R.string.section_module)) {
                        // Without a binding, the row shows setup guidance. With one, it shows the
                        // framework API version.
                        ArrowPreference(
                            title = if (binding == null) getString(R.string.lsposed_setup) else getString(R.string.lsposed_version, binding.api),
                            summary = if (binding == null) getString(R.string.enable_module) else getString(R.string.module_connected),
                            onClick = { openManager() },
                        )
                        ArrowPreference(
                            title = getString(R.string.watch_plugin),
                            summary = when {
                                // The order of these checks matters. A trusted plugin without
                                // scope asks for scope. An installed but untrusted plugin asks for
                                // the original app. A unified build is named only when no plugin
                                // package is found at all.
                                pluginTrusted && pluginScoped -> getString(R.string.version_scope, pluginInfo?.versionName.orEmpty())
                                pluginTrusted -> getString(R.string.enable_watch_scope)
                                pluginInfo != null -> getString(R.string.original_app_required)
                                unifiedInfo != null -> getString(R.string.unified_detected)
                                else -> getString(R.string.pair_to_install)
                            },
                            onClick = { openApp("com.samsung.wearable.watch7plugin", "com.samsung.android.app.watchmanager") },
                        )
                        // The Samsung clock notice is shown only when that package is installed.
                        if (samsungClockInfo != null) {
                            BasicComponent(title = getString(R.string.samsung_clock_detected), summary = getString(R.string.samsung_clock_summary))
                        }
                    }
                }
                val status = statusState.value
                // The recent group is added only when at least one of the four lines has text.
                // This avoids an empty section heading.
                if (status.clock != null || status.watch != null || status.modes != null || status.sleep != null) {
                    item(key = "recent") {
                        SettingsGroup(getString(R.string.section_recent)) {
                            statusState.value.clock?.let { BasicComponent(title = getString(R.string.xiaomi_clock), summary = it) }
                            statusState.value.watch?.let { BasicComponent(title = getString(R.string.alarm_bridge), summary = it) }
                            statusState.value.modes?.let { BasicComponent(title = getString(R.string.dnd), summary = it) }
                            statusState.value.sleep?.let { BasicComponent(title = getString(R.string.sleep_schedule), summary = it) }
                        }
                    }
                }
            }
            1 -> {
                item(key = "clock") {
                    ExpandableGroup(R.string.clock, getString(R.string.clock_summary), expandedGroups.value, toggleGroup, Config.SyncCategory.CLOCK, preferences) {
                        Feature(preferences, "alarms", getString(R.string.alarm_list), getString(R.string.alarm_list_summary), clockReady)
                        // Alarm alerts also need the separate alarm-controls readiness on top of
                        // the clock being ready.
                        Feature(preferences, "alarm_controls", getString(R.string.alarm_alerts), getString(R.string.alarm_alerts_summary), clockReady && alarmControlsReady)
                        Feature(preferences, "timers", getString(R.string.timer_alerts), getString(R.string.timer_alerts_summary), clockReady)
                        Feature(preferences, "clock_mirror", getString(R.string.clock_mirror), getString(R.string.clock_mirror_summary), moduleReady, true)
                        Feature(preferences, "bedtime", getString(R.string.bedtime_alarm), getString(R.string.bedtime_alarm_summary), clockReady)
                        // World clocks additionally wait for the world clock bridge to report
                        // ready.
                        Feature(preferences, "world_clock", getString(R.string.world_clocks), getString(R.string.world_clocks_summary), clockReady && WorldClockBridge.isReady())
                    }
                }
                item(key = "messages") {
                    ExpandableGroup(R.string.messages, getString(R.string.messages_summary), expandedGroups.value, toggleGroup, Config.SyncCategory.MESSAGES, preferences) {
                        messagesFeatures(preferences, messagesOn, moduleReady, messagesReady)
                    }
                }
                item(key = "calendar") {
                    ExpandableGroup(R.string.calendar, getString(R.string.calendar_summary), expandedGroups.value, toggleGroup, Config.SyncCategory.CALENDAR, preferences) {
                        calendarFeatures(
                            preferences, calendarOn, moduleReady, calendarBridgeOn, calendarNotificationsOn, calendarAttachmentsOn,
                            calendarScopeOk, calendarProviderOk, calendarPermissionOk, pluginTrusted,
                        )
                    }
                }
                item(key = "modes") {
                    ExpandableGroup(R.string.modes, getString(R.string.modes_summary), expandedGroups.value, toggleGroup, Config.SyncCategory.MODES, preferences) {
                        modesFeatures(
                            preferences, modeOn, moduleReady, modeBridgeOn, modeScopeOk, sleepStatus, sleepScheduleOn, bedtimeOn,
                            pluginScoped, routinesScopeOk, pluginTrusted, routinesOn, routinesReady, statusState,
                        )
                    }
                }
                item(key = "alerts") {
                    ExpandableGroup(R.string.notifications, getString(R.string.notifications_summary), expandedGroups.value, toggleGroup, Config.SyncCategory.NOTIFICATIONS, preferences) {
                        BasicComponent(title = getString(R.string.watch_alerts), summary = getString(R.string.watch_alerts_summary))
                        Feature(preferences, "notes", getString(R.string.notes), getString(R.string.notes_summary), moduleReady, true)
                        val notesTrusted = Config.trustedForSync(notesInfo, "com.miui.notes")
                        // A null binding or a scope without the notes package makes this false,
                        // because the nullable chain is compared with == true.
                        val notesScoped = binding?.scope?.contains("com.miui.notes") == true
                        // To-dos can be switched on only when the module is ready and the notes
                        // package is both trusted and in scope. If either check fails, the summary
                        // explains it, and a trust failure is shown before a scope failure.
                        val todosAvailable = moduleReady && notesTrusted && notesScoped
                        // With no preferences, to-dos count as off. The stored default is also
                        // off.
                        val todosOn = preferences != null && Config.enabled(preferences, "todos", false)
                        Feature(
                            preferences, "todos", getString(R.string.todos),
                            getString(when { !notesTrusted -> R.string.todos_unsupported; !notesScoped -> R.string.todos_scope; else -> R.string.todos_summary }),
                            todosAvailable,
                        )
                        // Write-back depends on the stored to-dos switch as well as on
                        // availability, so it stays disabled until to-dos themselves are on.
                        Feature(preferences, "todo_writes", getString(R.string.todos_writes), getString(R.string.todos_writes_summary), todosAvailable && todosOn)
                        // This depends only on the stored switch, not on availability. The Notes
                        // shortcut and its ready or waiting text stay visible even if scope is
                        // later lost.
                        if (todosOn) {
                            ArrowPreference(
                                title = getString(R.string.todos_open_notes),
                                summary = getString(if (statusState.value.todosReady) R.string.todos_ready else R.string.todos_waiting),
                                onClick = { openApp("com.miui.notes") },
                            )
                        }
                    }
                }
                item(key = "camera") {
                    ExpandableGroup(R.string.camera_controller, getString(R.string.camera_controller_summary), expandedGroups.value, toggleGroup, Config.SyncCategory.CAMERA, preferences) {
                        val previewOn = preferences != null && Config.enabled(preferences, "camera_preview", false)
                        // Summary priority runs camera build, then scope, then the two nearby
                        // permissions. This matches the order in which the preview toggle below
                        // becomes usable.
                        val previewSummary = getString(when {
                            !cameraBuildOk -> R.string.camera_shutter_camera_build
                            !cameraScopeOk -> R.string.camera_shutter_scope
                            cameraNearby && pluginNearby -> R.string.camera_preview_summary
                            else -> R.string.camera_preview_nearby
                        })
                        // Preview needs all five conditions, while shutter needs three and open
                        // needs two. Each toggle is gated only by what its own feature uses.
                        Feature(preferences, "camera_preview", getString(R.string.camera_preview), previewSummary, moduleReady && cameraScopeOk && cameraBuildOk && cameraNearby && pluginNearby)
                        // The camera nearby shortcut is offered only when the camera build is
                        // supported, since granting the permission would not help otherwise. The
                        // plugin shortcut below does not depend on the camera build.
                        if (moduleReady && cameraBuildOk && !cameraNearby) {
                            ArrowPreference(title = getString(R.string.camera_nearby_settings), onClick = { openPackageSettings("com.android.camera") })
                        }
                        if (moduleReady && !pluginNearby) {
                            ArrowPreference(title = getString(R.string.camera_plugin_nearby_settings), onClick = { openPluginSettings() })
                        }
                        // Any status value outside the four known strings, including null, is
                        // shown as waiting for the watch.
                        if (previewOn) {
                            BasicComponent(
                                title = getString(R.string.camera_preview_status),
                                summary = getString(when (statusState.value.cameraPreview) {
                                    "failed" -> R.string.camera_preview_failed
                                    "pairing" -> R.string.camera_preview_pairing
                                    "streaming" -> R.string.camera_preview_streaming
                                    "waiting" -> R.string.camera_preview_waiting_phone
                                    else -> R.string.camera_preview_waiting_watch
                                }),
                            )
                        }
                        Feature(
                            preferences, "camera_open", getString(R.string.camera_open),
                            if (cameraBuildOk) getString(R.string.camera_open_summary) else getString(R.string.camera_shutter_camera_build),
                            moduleReady && cameraBuildOk,
                        )
                        val shutterSummary = when {
                            !cameraBuildOk -> getString(R.string.camera_shutter_camera_build)
                            !cameraScopeOk -> getString(R.string.camera_shutter_scope)
                            else -> getString(R.string.camera_shutter_summary)
                        }
                        Feature(preferences, "camera_shutter", getString(R.string.camera_shutter), shutterSummary, moduleReady && cameraScopeOk && cameraBuildOk)
                        Feature(preferences, "camera_probe", getString(R.string.camera_probe), getString(R.string.camera_probe_summary), moduleReady)
                        val probeOn = preferences != null && Config.enabled(preferences, "camera_probe", false)
                        if (moduleReady && probeOn) {
                            // Polite live region: screen readers announce probe status changes
                            // without interrupting current speech.
                            BasicComponent(
                                modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
                                title = getString(R.string.camera_probe_status),
                                summary = cameraStatus(statusState.value),
                            )
                            // An unsupported phone overrides everything else. The advertised note
                            // appears only when preview is on, because the Bluetooth state matters
                            // only for preview.
                            if (statusState.value.cameraGate == "unsupported_phone") {
                                BasicComponent(title = getString(R.string.camera_probe_phone_gate))
                            } else if (previewOn && statusState.value.cameraGate == "bt_enabled") {
                                BasicComponent(title = getString(R.string.camera_preview_advertised))
                            }
                        }
                    }
                }
                item(key = "system_apps") {
                    systemAppsItem(expandedGroups, preferences, appsInfo, pluginTrusted, pluginScoped, appsPluginInfo, binding, moduleReady, statusState)
                }
                item(key = "stock_sync") {
                    // No sync category or preferences are passed. This group has no toggles, only
                    // descriptions and a shortcut.
                    ExpandableGroup(R.string.stock_sync, getString(R.string.stock_sync_summary), expandedGroups.value, toggleGroup) {
                        BasicComponent(title = getString(R.string.stock_phone), summary = getString(R.string.stock_phone_summary))
                        BasicComponent(title = getString(R.string.stock_media), summary = getString(R.string.stock_media_summary))
                        ArrowPreference(
                            title = getString(R.string.open_wearable),
                            onClick = { openApp("com.samsung.android.app.watchmanager", "com.samsung.wearable.watch7plugin") },
                        )
                    }
                }
            }
            else -> {
                item(key = "xiaomi_health") {
                    SettingsGroup(getString(R.string.health_data_section)) {
                        ArrowPreference(
                            title = getString(R.string.xiaomi_health_app),
                            summary = when {
                                // A missing package is checked first. Later branches can then use
                                // healthInfo as non-null.
                                healthInfo == null -> getString(R.string.package_missing)
                                !Config.trustedForSync(healthInfo, "com.mi.health") -> getString(R.string.original_app_required)
                                !healthScopeOk -> getString(R.string.xiaomi_health_scope)
                                else -> getString(R.string.version_scope, healthInfo.versionName.orEmpty())
                            },
                            onClick = { openApp("com.mi.health") },
                        )
                        Feature(preferences, "xiaomi_health_indicator", getString(R.string.xiaomi_health_indicator), getString(R.string.xiaomi_health_indicator_summary), healthReady)
                        BasicComponent(title = connection.title, summary = connection.detail)
                        // This is true only once the pager has come to rest on this page, and
                        // false while a swipe is still moving. The health and scale settings
                        // receive it to tell whether they are the page on screen.
                        val visible = pagerState.settledPage == page
                        // Health data counts as linked only when the link is switched on and also
                        // reported ready.
                        val linked = healthLinkOn && healthLinkReady
                        HealthDataSettings(preferences, healthReady, linked, visible)
                        ScaleExportSettings(preferences, healthReady, linked, visible)
                    }
                }
                item(key = "samsung_health_tweaks") {
                    ExpandableGroup(R.string.samsung_health_tweaks, getString(R.string.samsung_health_tweaks_summary), expandedGroups.value, toggleGroup) {
                        // this@item passes the enclosing lazy item's scope, not the group's
                        // receiver.
                        samsungHealthTweaks(tweaksInfo, preferences, tweaksPluginInfo, tweaksScopeOk, healthLinkOn, healthLinkReady, this@item, scope)
                    }
                }
                item(key = "extend_unlock") { ExtendUnlockGroup(binding) }
            }
        }
    }
}
