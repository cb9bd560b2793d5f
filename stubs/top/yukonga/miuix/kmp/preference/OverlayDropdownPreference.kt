// Replacement for the part of miuix that is not served: a settings row showing the chosen item, picked from a popup list.
package top.yukonga.miuix.kmp.preference

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import top.yukonga.miuix.kmp.basic.BasicComponent
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.theme.MiuixTheme

@Composable
fun OverlayDropdownPreference(
    items: List<String>,
    selectedIndex: Int,
    title: String,
    modifier: Modifier = Modifier,
    summary: String? = null,
    enabled: Boolean = true,
    onSelectedIndexChange: (Int) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    val colors = MiuixTheme.colorScheme
    Box(modifier = modifier) {
        BasicComponent(title = title, summary = summary, enabled = enabled, onClick = { expanded = true }) {
            items.getOrNull(selectedIndex)?.let {
                Text(it, color = colors.onSurfaceVariantSummary.copy(alpha = if (enabled) 1f else 0.4f), style = MiuixTheme.textStyles.body2)
            }
        }
        if (expanded && enabled) {
            val shape = RoundedCornerShape(16.dp)
            Popup(
                alignment = Alignment.TopEnd,
                onDismissRequest = { expanded = false },
                properties = PopupProperties(focusable = true),
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .widthIn(min = 160.dp, max = 280.dp)
                        .heightIn(max = 360.dp)
                        .shadow(8.dp, shape)
                        .clip(shape)
                        .background(colors.surfaceContainer)
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = 8.dp),
                ) {
                    items.forEachIndexed { index, item ->
                        val isSelected = index == selectedIndex
                        Text(
                            text = item,
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics { selected = isSelected }
                                .clickable(role = Role.DropdownList) {
                                    expanded = false
                                    onSelectedIndexChange(index)
                                }
                                .padding(horizontal = 20.dp, vertical = 12.dp),
                            color = if (isSelected) colors.primary else colors.onSurfaceContainer,
                            style = MiuixTheme.textStyles.body1,
                        )
                    }
                }
            }
        }
    }
}
