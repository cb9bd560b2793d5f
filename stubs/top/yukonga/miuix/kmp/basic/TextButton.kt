// Replacement for the part of miuix that is not served: a filled rounded button with a label.
package top.yukonga.miuix.kmp.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import top.yukonga.miuix.kmp.theme.MiuixTheme

@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: TextButtonColors = ButtonDefaults.textButtonColors(),
    minWidth: Dp = 58.dp,
    minHeight: Dp = 40.dp,
) {
    val shape = RoundedCornerShape(16.dp)
    // A disabled button here is only drawn at half alpha with the same fill and text colours,
    // since this stub's TextButtonColors holds one colour of each; miuix's TextButtonColors also
    // carries disabled colours and picks them by enabled.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = minWidth, minHeight = minHeight)
            .alpha(if (enabled) 1f else 0.5f)
            .clip(shape)
            .background(colors.color, shape)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = colors.textColor, fontWeight = FontWeight.Medium, style = MiuixTheme.textStyles.body1)
    }
}
