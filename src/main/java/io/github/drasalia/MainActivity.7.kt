package io.github.drasalia

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import top.yukonga.miuix.kmp.basic.BasicComponent
import top.yukonga.miuix.kmp.preference.SwitchPreference

class MainActivity : ComponentActivity() {

    private fun healthMetricMask(): Int =
        getLocal().getInt("health_metrics", HealthExchange.ALL)

    internal fun configureHealthData(enabled: Boolean) {
        // Turning the bridge off sends mask 0 but keeps the stored metric choice for later.
        val mask = if (enabled) healthMetricMask() else 0
        setHealthMask("health_configure", mask)
    }

    private fun setHealthMask(
        method: String,
        mask: Int,
        authorize: Boolean = false,
        revoke: Boolean = false,
    ): Boolean {
        val response = runCatching {
            SyncProvider.call(
                this,
                method,
                null,
                Bundle().apply {
                    putInt("mask", mask)
                    putBoolean("authorize", authorize)
                    putBoolean("revoke", revoke)
                },
            )
        }.getOrNull()
        // The call counts as applied only if the provider accepts and echoes back exactly the
        // requested mask. A thrown exception or a null reply counts as a failure.
        return response?.getBoolean("accepted") == true &&
            response.getInt("mask") == mask
    }

    private fun saveHealthSwitch(preferences: SharedPreferences, key: String, value: Boolean): Boolean {
        // The composition switch defaults to on and the others to off. This must match the
        // defaults used where the switches are read, or the old mask is computed from the wrong
        // state.
        val old = preferences.getBoolean(key, key == "xiaomi_scale_composition")
        val health = key == "xiaomi_health_data"
        val method = if (health) "health_configure" else "scale_configure"
        val oldMask = when {
            health -> if (old) healthMetricMask() else 0
            else -> scaleMask(preferences)
        }
        val newMask = when (key) {
            "xiaomi_health_data" -> if (value) healthMetricMask() else 0
            "xiaomi_scale_export" -> scaleMask(preferences, enabled = value)
            else -> scaleMask(preferences, composition = value)
        }
        // True when newMask lacks a bit that oldMask had, e.g. old 0b110 and new 0b010 give 0b010,
        // which differs from 0b110. Turning the health switch off always sets this, since the new
        // mask is 0.
        val addsVendorScope = (oldMask and newMask) != oldMask
        // The composition switch never revokes, because turning it off only narrows the scale
        // mask.
        val revokesVendorScope = !value && key != "xiaomi_scale_composition"
        // A narrowed mask or a revoke is sent before the switch is saved, anything else after it.
        if ((addsVendorScope || revokesVendorScope) && !setHealthMask(method, newMask, revoke = revokesVendorScope)) return false
        if (!preferences.edit().putBoolean(key, value).commit()) return false
        // Only turning on the health or export switch asks the receiver to authorize. Composition
        // changes just reconfigure the mask.
        val authorizeReceiver = value && key != "xiaomi_scale_composition"
        // A widened or unchanged mask is sent after the save. If the provider rejects it, the
        // switch is put back to old so the saved state matches what the provider holds.
        if (!addsVendorScope && !revokesVendorScope &&
            !setHealthMask(method, newMask, authorize = authorizeReceiver)
        ) {
            preferences.edit().putBoolean(key, old).commit()
            return false
        }
        return true
    }

    @Composable
    private fun HealthDataSettings(
        preferences: SharedPreferences?,
        targetReady: Boolean,
        sourceReady: Boolean,
        visible: Boolean,
    ) {
        val enabled = preferences?.getBoolean("xiaomi_health_data", false) == true
        Feature(
            preferences,
            "xiaomi_health_data",
            getString(R.string.health_data_bridge),
            getString(
                when {
                    !targetReady -> R.string.health_target_unavailable
                    !sourceReady -> R.string.health_source_unavailable
                    else -> R.string.health_data_summary
                },
            ),
            targetReady && sourceReady,
        )
        if (!enabled || !targetReady || !sourceReady) return
        val revision = getRevision()
        // Keyed on revision, so a successful metric save (which bumps revision) re-reads the
        // stored mask.
        val mask = remember(revision) { healthMetricMask() }
        listOf(
            HealthSamples.Metric.STEPS to R.string.health_steps,
            HealthSamples.Metric.HEART_RATE to R.string.health_heart,
            HealthSamples.Metric.SLEEP to R.string.health_sleep,
            HealthSamples.Metric.OXYGEN to R.string.health_oxygen,
            HealthSamples.Metric.CALORIES to R.string.health_calories,
            HealthSamples.Metric.EXERCISE to R.string.health_exercise,
        ).forEach { (metric, label) ->
            val metricLabel = getString(label)
            SwitchPreference(
                title = metricLabel,
                checked = (mask and metric.bit()) != 0,
                onCheckedChange = { checked ->
                    val current = healthMetricMask()
                    val newMask = if (checked) current or metric.bit()
                        else current and metric.bit().inv()
                    val accepted = setHealthMask("health_configure", newMask)
                    if (!accepted || !getLocal().edit().putInt("health_metrics", newMask).commit()) {
                        val oldMask = current
                        // Only a widened mask that was accepted but not saved is rolled back.
                        val widened = (newMask and oldMask) == oldMask
                        if (accepted && widened) setHealthMask("health_configure", oldMask)
                        setMessage(getString(R.string.feature_save_failed, getString(label)))
                    } else {
                        setRevision(getRevision() + 1)
                    }
                },
            )
        }
        var result by remember { mutableStateOf<android.os.Bundle?>(null) }
        // The effect restarts whenever visible changes, so polling stops when the screen is
        // hidden.
        LaunchedEffect(visible) {
            while (visible) {
                result = withContext(Dispatchers.IO) {
                    runCatching { SyncProvider.call(this@MainActivity, "health_poll", null, null) }.getOrNull()
                }
                // Only "requested" is polled again, once per second. Any other status, or a failed
                // call, ends the loop and keeps the last result.
                if (result?.getString("status") == "requested") delay(1_000) else break
            }
        }
        val bundle = result
        val status = bundle?.getString("status")
        // A missing bundle gives 0, and so does a missing key, because getInt defaults to 0.
        val count = bundle?.getInt("written") ?: 0
        val summary = when (status) {
            "pending" -> getString(R.string.health_open_target)
            "requested" -> getString(R.string.health_source_waiting)
            "reading" -> getString(R.string.health_reading)
            "written" -> resources.getQuantityString(R.plurals.health_written, count, count)
            "written_partial" -> resources.getQuantityString(R.plurals.health_written_partial, count, count)
            "no_records" -> getString(R.string.health_no_records)
            "account_unavailable" -> getString(R.string.health_account_unavailable)
            "account_changed" -> getString(R.string.health_account_changed)
            "source_error" -> getString(R.string.health_read_error)
            "destination_error" -> getString(R.string.health_write_error)
            else -> getString(R.string.health_waiting)
        }
        BasicComponent(title = summary)
    }

    @Composable
    private fun ScaleExportSettings(
        preferences: SharedPreferences?,
        xiaomiReady: Boolean,
        samsungReady: Boolean,
        visible: Boolean,
    ) {
        val enabled = xiaomiReady && samsungReady
        val scaleExporting = preferences?.getBoolean("xiaomi_scale_export", false) == true
        Feature(
            preferences,
            "xiaomi_scale_export",
            getString(R.string.scale_export),
            getString(
                when {
                    !xiaomiReady -> R.string.health_target_unavailable
                    !samsungReady -> R.string.health_source_unavailable
                    else -> R.string.scale_export_summary
                },
            ),
            enabled,
        )
        // The composition switch and the scale status only appear while export is on and both
        // sides are ready.
        if (!enabled || preferences == null || !scaleExporting) return
        Feature(
            preferences,
            "xiaomi_scale_composition",
            getString(R.string.scale_composition),
            getString(R.string.scale_composition_summary),
            true,
            true,
        )
        var detail by remember { mutableStateOf<android.os.Bundle?>(null) }
        LaunchedEffect(visible) {
            while (visible) {
                detail = withContext(Dispatchers.IO) {
                    runCatching { SyncProvider.call(this@MainActivity, "scale_poll", null, null) }.getOrNull()
                }
                // Only "pending" is polled again, every 3 seconds.
                if (detail?.getString("status") == "pending") delay(3_000) else break
            }
        }
        val bundle = detail
        val status = bundle?.getString("status")
        val added = bundle?.getInt("added") ?: 0
        val conflicts = bundle?.getInt("conflicts") ?: 0
        val summary = when (status) {
            "pending" -> getString(R.string.scale_pending)
            "written" -> when {
                // Conflicts take precedence over the added count.
                conflicts > 0 -> getString(R.string.scale_conflicts)
                added > 0 -> resources.getQuantityString(R.plurals.scale_written, added, added)
                else -> getString(R.string.scale_up_to_date)
            }
            "account_unavailable" -> getString(R.string.health_account_unavailable)
            "account_changed" -> getString(R.string.health_account_changed)
            "destination_error" -> getString(R.string.scale_destination_error)
            else -> getString(R.string.scale_waiting)
        }
        BasicComponent(title = summary)
    }

    internal fun configureScaleExport(
        preferences: SharedPreferences,
        available: Boolean,
    ) {
        // An unavailable export sends mask 0.
        val mask = if (available) scaleMask(preferences) else 0
        setHealthMask("scale_configure", mask)
    }
}
