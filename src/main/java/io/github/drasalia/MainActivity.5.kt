package io.github.drasalia

import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import top.yukonga.miuix.kmp.basic.BasicComponent
import top.yukonga.miuix.kmp.preference.ArrowPreference

class MainActivity : ComponentActivity() {

    @Composable
    private fun connectionItem(connection: WatchConnection) {
        // The summary comes from getMessage() on each composition, separate from the connection
        // status passed in.
        ConnectionCard(
            status = connection,
            detailSummary = getMessage(),
            onCheck = { checkSetup() },
        )
    }

    @Composable
    private fun smsFeatures(
        prefs: SharedPreferences,
        paired: Boolean,
        notificationAccess: Boolean,
        smsReady: Boolean,
    ) {
        // The switch depends on notification access and SMS readiness, not on pairing. Pairing
        // only changes the summary text.
        Feature(
            prefs = prefs,
            key = "native_sms",
            title = getString(R.string.native_sms),
            summary = if (paired) getString(R.string.native_sms_summary) else getString(R.string.native_sms_setup),
            enabled = notificationAccess && smsReady,
        )

        Feature(
            prefs = prefs,
            key = "messages",
            title = getString(R.string.mirrored_messages),
            summary = getString(R.string.mirrored_messages_summary),
            enabled = notificationAccess,
            masterKey = true,
        )
    }

    @Composable
    private fun calendarFeatures(
        prefs: SharedPreferences,
        paired: Boolean,
        notificationAccess: Boolean,
        calendarReady: Boolean,
        calendarEventWritesEnabled: Boolean,
        xiaomiShiftsBuild: Boolean,
        calendarPermissionsGranted: Boolean,
        xiaomiCalendarReady: Boolean,
        xiaomiShiftAlertReady: Boolean,
        showXiaomiCalendarApp: Boolean,
    ) {
        Feature(
            prefs = prefs,
            key = "calendar_events",
            title = getString(R.string.events),
            summary = if (paired) getString(R.string.events_summary) else getString(R.string.events_setup),
            enabled = notificationAccess,
            masterKey = true,
        )

        Feature(
            prefs = prefs,
            key = "calendar_event_writes",
            title = getString(R.string.watch_edits),
            summary = getString(R.string.watch_edits_summary),
            enabled = notificationAccess && calendarReady && calendarEventWritesEnabled,
            masterKey = true,
        )

        // Both shift features depend on this gate. Alerts also need xiaomiShiftAlertReady, so
        // alerts can never be on while shifts are off.
        val xiaomiShiftsReady = notificationAccess &&
            paired &&
            calendarEventWritesEnabled &&
            xiaomiShiftsBuild &&
            calendarPermissionsGranted &&
            xiaomiCalendarReady
        Feature(
            prefs = prefs,
            key = "xiaomi_shifts",
            title = getString(R.string.xiaomi_shifts),
            summary = getString(
                when {
                    // The order decides which missing prerequisite is reported: with several
                    // missing, only the first in this list is shown. The summary does not check
                    // notification access or pairing, although the switch does.
                    !xiaomiShiftsBuild -> R.string.xiaomi_shifts_build
                    !calendarPermissionsGranted -> R.string.xiaomi_shifts_scope
                    !xiaomiCalendarReady -> R.string.xiaomi_shifts_permissions
                    !calendarEventWritesEnabled -> R.string.xiaomi_shifts_events
                    else -> R.string.xiaomi_shifts_summary
                },
            ),
            enabled = xiaomiShiftsReady,
        )

        Feature(
            prefs = prefs,
            key = "xiaomi_shift_alerts",
            title = getString(R.string.xiaomi_shift_alerts),
            summary = getString(R.string.xiaomi_shift_alerts_summary),
            enabled = xiaomiShiftsReady && xiaomiShiftAlertReady,
        )

        // The shortcut appears only on builds with shifts support. If the calendar is ready it
        // appears only when alerts are ready and opens the calendar app; otherwise it opens that
        // package's settings so permissions can be granted.
        if (xiaomiShiftsBuild && (xiaomiShiftAlertReady || !xiaomiCalendarReady)) {
            ArrowPreference(
                title = getString(
                    if (xiaomiCalendarReady) R.string.xiaomi_shifts_open
                    else R.string.xiaomi_shifts_permissions_action,
                ),
                onClick = {
                    if (xiaomiCalendarReady) openApp("com.android.calendar")
                    else openPackageSettings("com.android.calendar")
                },
            )
        }

        Feature(
            prefs = prefs,
            key = "calendar",
            title = getString(R.string.mirrored_events),
            summary = getString(R.string.mirrored_events_summary),
            enabled = notificationAccess,
            masterKey = true,
        )

        // Shown only before pairing, which matches the setup summaries used while unpaired.
        if (showXiaomiCalendarApp && !paired) {
            ArrowPreference(
                title = getString(R.string.calendar_permissions),
                onClick = { openPluginSettings() },
            )
        }
    }

    @Composable
    private fun hyperModesFeatures(
        prefs: SharedPreferences,
        useSource: Boolean,
        secureSettingsGranted: Boolean,
        showSourceStatus: Boolean,
        xposedActive: Boolean,
        hostStatus: Config.RoutinesHostStatus,
        hypersphereInstalled: Boolean,
        hypersphereAccessReady: Boolean,
        sleepScheduleSupported: Boolean,
        hyperModesReady: Boolean,
        sleepSourceReady: Boolean,
        sleepPermissionGranted: Boolean,
        notificationPolicyGranted: Boolean,
        statusState: MutableState<RuntimeStatus>,
    ) {
        // Read through the state on every access so changes recompose this block
        val status by statusState

        // The switch needs secure-settings access and a source. Without a source the summary
        // reports it missing.
        Feature(
            prefs = prefs,
            key = "hypermodes_bedtime",
            title = getString(R.string.hypermodes_sleep),
            summary = getString(
                if (useSource) R.string.hypermodes_sleep_summary
                else R.string.hypermodes_missing,
            ),
            enabled = secureSettingsGranted && useSource,
        )
        // When hyperModes is null the title reports waiting for a source and the summary is null.
        if (showSourceStatus) {
            val hyperModes = status.hyperModes
            BasicComponent(
                title = getString(
                    when {
                        // A null hyperModes wins over any status string, so "ready" or "idle" is
                        // reported only once mode data is present.
                        hyperModes == null -> R.string.hypermodes_waiting_source
                        status.hyperModesStatus == "ready" -> R.string.hypermodes_sent
                        status.hyperModesStatus == "idle" -> R.string.hypermodes_idle
                        else -> R.string.hypermodes_waiting_watch
                    },
                ),
                summary = hyperModes?.let { modes ->
                    val modeCount = resources.getQuantityString(R.plurals.hypermodes_mode_count, modes.modeCount(), modes.modeCount())
                    // A negative routine count means no routine count is available, so only the
                    // mode count is shown. Zero still gets the routine phrase.
                    if (modes.enabledRoutines() >= 0) {
                        val routines = resources.getQuantityString(
                            R.plurals.hypermodes_routine_count,
                            modes.enabledRoutines(),
                            modes.enabledRoutines(),
                        )
                        getString(R.string.hypermodes_source_counts, modeCount, routines)
                    } else {
                        modeCount
                    }
                },
            )
        }
        Feature(
            prefs = prefs,
            key = "hypermodes_modes",
            title = getString(R.string.hypermodes_modes),
            summary = getString(
                when {
                    !useSource -> R.string.hypermodes_missing
                    xposedActive -> R.string.hypermodes_modes_summary
                    // Reached only when a source exists and Xposed is inactive. The host status
                    // then explains why, and any other status falls to the generic unavailable
                    // text.
                    hostStatus == Config.RoutinesHostStatus.ABSENT -> R.string.hypermodes_automations_host_missing
                    hostStatus == Config.RoutinesHostStatus.UNVERIFIED -> R.string.hypermodes_automations_host_unverified
                    hostStatus == Config.RoutinesHostStatus.SIGNATURE_MISMATCH -> R.string.hypermodes_automations_signature_mismatch
                    else -> R.string.hypermodes_modes_unavailable
                },
            ),
            enabled = useSource && xposedActive,
        )

        Feature(
            prefs = prefs,
            key = "hypermodes_automations",
            title = getString(R.string.hypermodes_automations),
            summary = getString(
                when {
                    // Same order as the modes summary, but the last fallback names the transport
                    // rather than the modes.
                    !useSource -> R.string.hypermodes_missing
                    xposedActive -> R.string.hypermodes_automations_summary
                    hostStatus == Config.RoutinesHostStatus.ABSENT -> R.string.hypermodes_automations_host_missing
                    hostStatus == Config.RoutinesHostStatus.UNVERIFIED -> R.string.hypermodes_automations_host_unverified
                    hostStatus == Config.RoutinesHostStatus.SIGNATURE_MISMATCH -> R.string.hypermodes_automations_signature_mismatch
                    else -> R.string.hypermodes_automations_transport_unavailable
                },
            ),
            enabled = useSource && xposedActive,
        )

        // This status block depends on the Hypersphere checks, not on showSourceStatus, so either
        // status block can appear without the other.
        if (hypersphereInstalled || hypersphereAccessReady) {
            val hyperModes = status.hyperModes
            BasicComponent(
                title = getString(
                    when {
                        // This check comes first, so without Xposed the host-unavailable title is
                        // shown even when no mode data has arrived yet.
                        !xposedActive ||
                            status.routinesTransportStatus == "host_unavailable" -> R.string.hypermodes_transport_host_unavailable
                        hyperModes == null ||
                            status.routinesTransportStatus == "waiting_source" -> R.string.hypermodes_waiting_source
                        status.routinesTransportStatus == "ready" -> R.string.hypermodes_transport_ready
                        else -> R.string.hypermodes_transport_waiting_watch
                    },
                ),
                summary = hyperModes?.let { modes ->
                    val modeCount = resources.getQuantityString(R.plurals.hypermodes_mode_count, modes.modeCount(), modes.modeCount())
                    if (modes.enabledRoutines() >= 0) {
                        val routines = resources.getQuantityString(
                            R.plurals.hypermodes_routine_count,
                            modes.enabledRoutines(),
                            modes.enabledRoutines(),
                        )
                        getString(R.string.hypermodes_source_counts, modeCount, routines)
                    } else {
                        modeCount
                    }
                },
            )
        }

        // All four conditions must hold. If any one is false the switch stays disabled, with the
        // same summary.
        Feature(
            prefs = prefs,
            key = "sleep_schedule",
            title = getString(R.string.sleep_schedule),
            summary = getString(R.string.sleep_schedule_summary),
            enabled = sleepScheduleSupported &&
                hyperModesReady &&
                sleepSourceReady &&
                sleepPermissionGranted,
        )

        // DND sync needs both secure-settings access and notification-policy access.
        Feature(
            prefs = prefs,
            key = "dnd",
            title = getString(R.string.dnd_sync),
            summary = getString(R.string.dnd_summary),
            enabled = secureSettingsGranted && notificationPolicyGranted,
        )

        // Always shown, even after access is granted, so the settings screen stays reachable. Only
        // the summary reflects the grant.
        ArrowPreference(
            title = getString(R.string.dnd_access),
            summary = getString(
                if (notificationPolicyGranted) R.string.permission_granted
                else R.string.permission_grant,
            ),
            onClick = { openIntent(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)) },
        )
    }
}
