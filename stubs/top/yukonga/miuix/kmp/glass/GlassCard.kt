// Replacement for the part of miuix that is not served: a rounded card in its colour, its content in the content colour.
package top.yukonga.miuix.kmp.glass

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import top.yukonga.miuix.kmp.material.GlassShape
import top.yukonga.miuix.kmp.theme.LocalContentColor

@Composable
fun GlassCard(
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    insideMargin: PaddingValues,
    colors: GlassCardColors,
    content: @Composable ColumnScope.() -> Unit,
) {
    val shape = GlassShape(cornerRadius)
    Column(modifier.clip(shape).background(colors.color, shape).padding(insideMargin)) {
        CompositionLocalProvider(LocalContentColor provides colors.contentColor) { content() }
    }
}
