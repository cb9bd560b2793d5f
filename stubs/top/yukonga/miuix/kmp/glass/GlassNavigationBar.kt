// Replacement for the part of miuix that is not served: a floating pill bar that shows its items and reports the selected one.
package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import top.yukonga.miuix.kmp.basic.Icon
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.blur.Backdrop
import top.yukonga.miuix.kmp.material.GlassShape
import top.yukonga.miuix.kmp.theme.MiuixTheme

private val ContentPadding = 4.dp

/**
 * Items share the width equally. A tap or a drag across the bar moves the indicator (the
 * vendored press handler) and reports the item under the finger on release; the indicator then
 * settles on [selectedIndex].
 */
@Composable
fun GlassNavigationBar(
    items: List<GlassNavigationItem>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    backdrop: Backdrop?,
    modifier: Modifier = Modifier,
    height: Dp = 64.dp,
    selectedColor: Color = MiuixTheme.colorScheme.primary,
    unselectedColor: Color = MiuixTheme.colorScheme.onSurface,
) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val scope = rememberCoroutineScope()
    val left = remember { Animatable(0f) }
    val right = remember { Animatable(0f) }
    val dragging = remember { mutableStateOf(false) }
    val pressedIndex = remember { mutableIntStateOf(-1) }
    val settleGeneration = remember { mutableIntStateOf(0) }
    val onSelectState = rememberUpdatedState(onSelected)
    var barWidth by remember { mutableIntStateOf(0) }
    val contentStart = with(density) { ContentPadding.toPx() }
    val shape = remember(height) { GlassShape(height / 2) }
    val surface = MiuixTheme.colorScheme.surfaceContainer

    val pressHandler = remember(items, contentStart, layoutDirection) {
        GlassNavigationBarPressHandler(
            contentStart, contentStart, items, 0f, pressedIndex, dragging, layoutDirection,
            left, right, scope, onSelectState, settleGeneration,
        )
    }
    val snapIndicator = remember(items, contentStart, selectedIndex) {
        GlassNavigationBarSnapIndicator(dragging, contentStart, contentStart, items, 0f, selectedIndex, right, left, scope)
    }
    // Runs again when the width or selection changes, and when a press ends.
    LaunchedEffect(snapIndicator, barWidth, settleGeneration.intValue) { snapIndicator(barWidth) }

    GlassNavigationBarLayout(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            .padding(bottom = 12.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .shadow(12.dp, shape, clip = false)
                .onSizeChanged { barWidth = it.width }
                .pointerInput(pressHandler, pressHandler)
        ) {
            if (backdrop != null) BackdropBlur(backdrop, shape, 20.dp, Modifier.matchParentSize())
            Box(
                Modifier
                    .matchParentSize()
                    .background(surface.copy(alpha = if (backdrop != null) 0.6f else 0.95f), shape)
                    .drawBehind {
                        val inset = ContentPadding.toPx()
                        val width = right.value - left.value
                        if (width > 0f) {
                            val x = if (layoutDirection == LayoutDirection.Rtl) size.width - right.value else left.value
                            val h = size.height - inset * 2
                            drawRoundRect(
                                color = selectedColor.copy(alpha = 0.14f),
                                topLeft = Offset(x, inset),
                                size = Size(width, h),
                                cornerRadius = CornerRadius(h / 2),
                            )
                        }
                    }
            )
            Row(Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = ContentPadding)) {
                items.forEachIndexed { index, item ->
                    val isSelected = index == selectedIndex
                    val color by animateColorAsState(if (isSelected) selectedColor else unselectedColor, label = "navItem")
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clearAndSetSemantics {
                                contentDescription = item.label
                                role = Role.Tab
                                selected = isSelected
                                onClick { onSelectState.value(index); true }
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(item.icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
                        Text(item.label, color = color, fontSize = 11.sp, maxLines = 1)
                    }
                }
            }
        }
    }
}
