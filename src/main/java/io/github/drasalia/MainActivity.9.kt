package io.github.drasalia

import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import top.yukonga.miuix.kmp.basic.BasicComponent
import top.yukonga.miuix.kmp.basic.Icon
import top.yukonga.miuix.kmp.basic.Switch
import top.yukonga.miuix.kmp.theme.MiuixTheme

class MainActivity : ComponentActivity() {

    @Composable
    private fun ColumnScope.ExpandableGroup(
        index: Int,
        title: String,
        summary: String,
        expanded: Boolean,
        preferences: SharedPreferences?,
        category: Config.SyncCategory?,
        masterChecked: Boolean,
        onToggle: (Int) -> Unit,
        content: @Composable () -> Unit
    ) {
        // Rotates the expand icon between 0° and 180°, so it points the other way while the group
        // is open.
        val rotation by animateFloatAsState(if (expanded) 180f else 0f)
        val stateDesc = if (expanded) getString(R.string.state_expanded) else getString(R.string.state_collapsed)
        GlassSettingsCard {
            BasicComponent(
                modifier = Modifier.semantics { stateDescription = stateDesc },
                title = title,
                summary = summary,
                rightActions = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // No description here because the expanded or collapsed state is already
                        // announced through stateDescription on the row.
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_expand),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp).rotate(rotation),
                            tint = MiuixTheme.colorScheme.onSurfaceVariantSummary
                        )
                        // Groups bound to a sync category get a master switch next to the expand icon
                        if (category != null) {
                            val switchDesc = getString(R.string.category_master_switch, title)
                            // This Box owns the toggle: it gives a 48dp minimum touch target, the
                            // Switch role and the label. It is disabled, like the Switch, when
                            // preferences is null.
                            Box(
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .sizeIn(minWidth = 48.dp, minHeight = 48.dp)
                                    .semantics { contentDescription = switchDesc }
                                    .toggleable(
                                        value = masterChecked,
                                        enabled = preferences != null,
                                        role = Role.Switch,
                                        onValueChange = { saveSwitch(preferences, category.key, title, it) }
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // A null onCheckedChange leaves the Switch display-only, so a tap
                                // reaches only the Box's toggleable and is saved once.
                                Switch(
                                    checked = masterChecked,
                                    onCheckedChange = null,
                                    enabled = preferences != null
                                )
                            }
                        }
                    }
                },
                onClick = { onToggle(index) }
            )
            // The content stays in composition only while visible or animating out.
            AnimatedVisibility(visible = expanded) {
                Column {
                    content()
                }
            }
        }
    }

    /**
     * Maps a status key to localized text, or returns null for an unknown key.
     */
    fun localizeStatus(value: String): String? {
        val resId = when (value) {
            "command_failed" -> R.string.clock_command_failed
            "snapshot_ready" -> R.string.clock_snapshot_ready
            "snapshot_failed" -> R.string.clock_snapshot_failed
            "sleep_queued" -> R.string.sleep_queued
            "dnd_queued" -> R.string.dnd_queued
            "transport_failed" -> R.string.wear_transport_failed
            else -> {
                // For example, "alarm_queued:3" gives count 3 for the alarm_records_queued format.
                // A non-numeric remainder returns null straight from the function.
                val count = value.removePrefix("alarm_queued:").toIntOrNull()
                return if (count != null) getString(R.string.alarm_records_queued, count) else null
            }
        }
        return getString(resId)
    }
}
