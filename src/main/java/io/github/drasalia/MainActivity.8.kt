package io.github.drasalia

import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import org.json.JSONObject
import top.yukonga.miuix.kmp.basic.BasicComponent
import top.yukonga.miuix.kmp.basic.Icon
import top.yukonga.miuix.kmp.basic.Switch
import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.icon.icons.basic.ArrowRight
import top.yukonga.miuix.kmp.preference.ArrowPreference
import top.yukonga.miuix.kmp.preference.SwitchPreference

class MainActivity : ComponentActivity() {

    // Pairing health card: prepare action, per-app rows, boot reapply and PowerKeeper switches.
    @Composable
    private fun PairingHealthRows(
        binding: FrameworkConnection.Binding?,
        preferences: SharedPreferences?,
        powerKeeperSupported: Boolean,
        powerKeeperScoped: Boolean,
        result: JSONObject?,
        report: JSONObject?,
        rows: List<JSONObject>,
        managed: Set<String>,
        nativePowerKeeper: Boolean,
    ) {
        ArrowPreference(
            title = getString(R.string.pairing_prepare),
            summary = if (PairingSetup.running) getString(R.string.pairing_in_progress) else getString(R.string.pairing_prepare_summary),
            enabled = !PairingSetup.running,
            onClick = {
                PairingSetup.prepare(this, binding?.preferences) { packages ->
                    if (packages.isNotEmpty() && preferences != null) {
                        // Failures while saving are swallowed, so checkSetup(true) below still
                        // runs even if the write fails.
                        runCatching {
                            val editor = preferences.edit().putStringSet("managed", packages)
                            // Turns native PowerKeeper on by default only when it is supported and
                            // scoped and no value was ever stored, so an earlier user choice, on
                            // or off, is kept.
                            if (powerKeeperSupported && powerKeeperScoped && !preferences.contains("native_powerkeeper")) {
                                editor.putBoolean("native_powerkeeper", true)
                            }
                            // commit() is synchronous, so the new managed set is on disk before
                            // checkSetup reads it.
                            editor.commit()
                        }
                    }
                    // Runs even when no packages were prepared or preferences is null, so the card
                    // always refreshes.
                    checkSetup(true)
                }
            },
        )
        // A reported problem hides the "no apps" row. That row appears only when a report exists
        // and it has no rows.
        if (result != null && result.has("problem")) {
            BasicComponent(title = getString(R.string.pairing_problem), summary = pairingProblem(result.optString("problem")))
        } else if (report != null && rows.isEmpty()) {
            BasicComponent(title = getString(R.string.pairing_no_apps), summary = getString(R.string.pairing_no_apps_summary))
        }
        for (row in rows) {
            BasicComponent(title = pairingAppName(row.optString("package")), summary = pairingAppSummary(row, report))
        }
        SwitchPreference(
            checked = PairingSetup.reapplyAtBoot,
            onCheckedChange = { enabled -> PairingSetup.setBoot(this, enabled) },
            title = getString(R.string.pairing_boot),
            summary = getString(R.string.pairing_boot_summary),
            enabled = PairingSetup.reapplyAtBoot || managed.isNotEmpty(),
        )
        SwitchPreference(
            checked = nativePowerKeeper,
            onCheckedChange = { enabled ->
                runCatching {
                    // A missing preferences object makes this a no-op, but revision still changes
                    // so the card recomposes.
                    val editor = preferences?.edit()?.putBoolean("native_powerkeeper", enabled)
                    if (enabled) {
                        // Enabling also stores the current managed set alongside the flag.
                        // Disabling leaves managed as it is.
                        editor?.putStringSet("managed", managed)
                    }
                    editor?.commit()
                }
                revision++
            },
            title = getString(R.string.pairing_powerkeeper),
            summary = when {
                // An unsupported version is reported ahead of a missing scope.
                !powerKeeperSupported -> getString(R.string.pairing_powerkeeper_version)
                !powerKeeperScoped -> getString(R.string.pairing_powerkeeper_scope)
                else -> getString(R.string.pairing_powerkeeper_summary)
            },
            enabled = preferences != null && (nativePowerKeeper || powerKeeperSupported && powerKeeperScoped && managed.isNotEmpty()),
        )
    }

    // Rows of the last boot-time run, or its problem.
    @Composable
    private fun PairingBootRows(bootReport: JSONObject) {
        // Rows are read before the problem check but are shown only when there is no problem.
        val rows = PairingSetup.rows(bootReport)
        if (bootReport.has("problem")) {
            BasicComponent(title = getString(R.string.pairing_boot_failed), summary = pairingProblem(bootReport.optString("problem")))
        } else {
            for (row in rows) {
                BasicComponent(title = pairingAppName(row.optString("package")), summary = pairingAppSummary(row, bootReport, true))
            }
        }
    }

    /**
     * Any unrecognised problem code, including an empty one, is shown as the system being
     * unavailable.
     */
    private fun pairingProblem(problem: String): String = getString(
        when (problem) {
            "timeout" -> R.string.pairing_timeout
            "root_required" -> R.string.pairing_root_required
            "schedule_failed" -> R.string.pairing_boot_schedule_failed
            else -> R.string.pairing_system_unavailable
        },
    )

    /**
     * Unknown packages are shown by their raw package name.
     */
    private fun pairingAppName(pkg: String): String = when (pkg) {
        "com.samsung.android.app.watchmanager" -> getString(R.string.pairing_galaxy_wearable)
        "com.google.android.wearable.app.cn" -> getString(R.string.pairing_wear_cn)
        "com.sec.android.app.shealth" -> getString(R.string.samsung_health_app)
        "com.google.android.wearable.app" -> getString(R.string.pairing_wear_global)
        else -> pkg
    }

    /**
     * Boot-run summaries leave out the permission counts and the autostart line. Unknown or empty
     * states count as untrusted.
     */
    private fun pairingAppSummary(row: JSONObject, report: JSONObject?, bootRun: Boolean = false): String =
        when (row.optString("state")) {
            "stopped" -> getString(R.string.pairing_boot_stopped)
            "failed" -> getString(R.string.pairing_system_unavailable)
            "prepared" -> {
                // A missing "denied" array counts as zero. For example, granted 5 with no array
                // reads as 5 granted, 0 denied.
                val denied = row.optJSONArray("denied")?.length() ?: 0
                buildList {
                    if (!bootRun) {
                        add(getString(R.string.pairing_permissions_result, row.optInt("granted"), denied))
                    }
                    add(getString(if (row.optBoolean("background")) R.string.pairing_background_allowed else R.string.pairing_background_partial))
                    add(getString(if (row.optBoolean("battery")) R.string.pairing_battery_exempt else R.string.pairing_battery_not_exempt))
                    if (report != null && report.optBoolean("miui")) {
                        add(getString(if (row.optBoolean("nativeBattery")) R.string.pairing_no_restrictions else R.string.pairing_no_restrictions_unavailable))
                        if (!bootRun) {
                            add(getString(if (row.optBoolean("autostart")) R.string.pairing_autostart_requested else R.string.pairing_autostart_unavailable))
                        }
                    }
                    if (bootRun && row.has("listenersRequested")) {
                        val requested = row.optInt("listenersRequested")
                        val failed = row.optInt("listenersFailed")
                        // The listener line is skipped when both counts are zero.
                        if (requested > 0 || failed > 0) {
                            add(getString(R.string.pairing_boot_listener_result, requested, failed))
                        }
                    }
                    if (row.optBoolean("stopped")) {
                        add(getString(R.string.pairing_open_once))
                    }
                }.joinToString(" \u00b7 ")
            }
            "missing" -> getString(R.string.package_missing)
            "inactive_manager" -> getString(R.string.pairing_manager_inactive)
            else -> getString(R.string.pairing_untrusted)
        }

    @Composable
    private fun ExpandableGroup(
        titleId: Int,
        summary: String,
        expanded: List<Int>,
        toggle: (Int) -> Unit,
        category: Config.SyncCategory? = null,
        preferences: SharedPreferences? = null,
        content: @Composable () -> Unit,
    ) {
        val title = getString(titleId)
        // Expansion is keyed by the title resource id, so each group needs a distinct title.
        val isExpanded = expanded.contains(titleId)
        // Re-read whenever the configuration revision changes.
        val enabled = remember(category, preferences, revision) {
            // With no preferences or no category the switch shows as off.
            if (preferences != null) category?.enabled(preferences) ?: false else false
        }
        val rotation by animateFloatAsState(if (isExpanded) 180f else 0f, label = "chevron")
        val expandedState = getString(if (isExpanded) R.string.expanded else R.string.collapsed)
        GlassSettingsCard(Modifier.widthIn(max = 600.dp).fillMaxWidth(), isExpanded) {
            BasicComponent(
                modifier = Modifier.semantics { stateDescription = expandedState },
                title = title,
                summary = summary,
                onClick = { toggle(titleId) },
                rightActions = {
                    if (category != null && preferences != null) {
                        Switch(
                            checked = enabled,
                            onCheckedChange = { checked ->
                                category.setEnabled(preferences, checked)
                                revision++
                            },
                        )
                    }
                    Icon(MiuixIcons.Basic.ArrowRight, contentDescription = null, modifier = Modifier.rotate(rotation))
                },
            )
            // Content is composed only while expanded.
            if (isExpanded) {
                content()
            }
        }
    }

}
