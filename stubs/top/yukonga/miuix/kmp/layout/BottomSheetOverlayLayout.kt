// Stands in for miuix's bottom sheet overlay (not served): a dimmed, draggable sheet that slides in and dismisses.
package top.yukonga.miuix.kmp.layout

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import top.yukonga.miuix.kmp.theme.MiuixTheme

/** Draws a sheet part for the sheet's shape. */
fun interface SheetSurface {
    fun modifier(shape: Shape): Modifier
}

/** How the sheet slides in and out. */
class SheetMotion(val enter: AnimationSpec<Float>, val exit: AnimationSpec<Float>) {
    companion object {
        val glass: SheetMotion = SheetMotion(spring(dampingRatio = 0.85f, stiffness = 380f), tween(220))
    }
}

object BottomSheetDefaults {
    val cornerRadius: Dp = 28.dp
    val maxWidth: Dp = 640.dp
    val outsideMargin: DpSize = DpSize(12.dp, 12.dp)

    @Composable
    fun dragHandleColor(): Color = MiuixTheme.colorScheme.onSurfaceVariantSummary.copy(alpha = 0.35f)
}

/**
 * Shows [content] in a sheet at the bottom while [show] (and while it slides out). Tapping the dim,
 * Back, or dragging the sheet down by a quarter of its height asks for dismissal when [allowDismiss].
 * The sheet is drawn where this is composed; [renderInRootScaffold] and [aboveContentInInputFocusSubtree]
 * have no other host to choose here.
 */
@Composable
fun BottomSheetOverlayLayout(
    show: Boolean,
    modifier: Modifier = Modifier,
    title: String? = null,
    startAction: (@Composable () -> Unit)? = null,
    endAction: (@Composable () -> Unit)? = null,
    headerBottomContent: @Composable () -> Unit = {},
    containerColor: Color = Color.Unspecified,
    enableWindowDim: Boolean = true,
    cornerRadius: Dp = BottomSheetDefaults.cornerRadius,
    sheetMaxWidth: Dp = BottomSheetDefaults.maxWidth,
    onDismissRequest: () -> Unit,
    onDismissFinished: (() -> Unit)? = null,
    outsideMargin: DpSize = BottomSheetDefaults.outsideMargin,
    insideMargin: DpSize = DpSize(24.dp, 16.dp),
    defaultWindowInsetsPadding: Boolean = true,
    dragHandleColor: Color = BottomSheetDefaults.dragHandleColor(),
    allowDismiss: Boolean = true,
    enableNestedScroll: Boolean = true,
    renderInRootScaffold: Boolean = true,
    dimColor: Color = Color.Black.copy(alpha = 0.3f),
    motion: SheetMotion = SheetMotion.glass,
    aboveContentInInputFocusSubtree: Boolean = false,
    panelSurface: SheetSurface? = null,
    foregroundSurface: SheetSurface? = null,
    headerBackground: (@Composable (() -> Float, () -> Int) -> Unit)? = null,
    headerLayerModifier: (Shape) -> Modifier = { Modifier },
    contentSlotModifier: (Shape) -> Modifier = { Modifier },
    scrollOffset: (() -> Float)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    val progress = remember { Animatable(0f) }
    var dragOffset by remember { mutableFloatStateOf(0f) }
    var sheetHeight by remember { mutableIntStateOf(0) }
    var headerHeight by remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    val dismiss by rememberUpdatedState { if (allowDismiss) onDismissRequest() }
    val finished by rememberUpdatedState(onDismissFinished)

    LaunchedEffect(show) {
        if (show) {
            dragOffset = 0f
            progress.animateTo(1f, motion.enter)
        } else if (progress.value > 0f) {
            progress.animateTo(0f, motion.exit)
            finished?.invoke()
        }
    }
    if (!show && progress.value <= 0f) return

    BackHandler(enabled = show) { dismiss() }

    val settle: (Float) -> Unit = { velocity ->
        if (dragOffset > sheetHeight / 4f || velocity > 2000f) {
            dismiss()
            if (!allowDismiss) scope.launch { animateDrag(dragOffset) { dragOffset = it } }
        } else {
            scope.launch { animateDrag(dragOffset) { dragOffset = it } }
        }
    }
    val dragState = rememberDraggableState { delta -> dragOffset = (dragOffset + delta).coerceAtLeast(0f) }
    val nestedScroll = remember(enableNestedScroll) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (!enableNestedScroll || available.y >= 0f || dragOffset <= 0f) return Offset.Zero
                val used = available.y.coerceAtLeast(-dragOffset)
                dragOffset += used
                return Offset(0f, used)
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (!enableNestedScroll || available.y <= 0f || source != NestedScrollSource.UserInput) return Offset.Zero
                dragOffset += available.y
                return Offset(0f, available.y)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                if (dragOffset <= 0f) return Velocity.Zero
                settle(available.y)
                return available
            }
        }
    }
    val shape = remember(cornerRadius) { RoundedCornerShape(cornerRadius) }

    Box(modifier.fillMaxSize()) {
        if (enableWindowDim) {
            Box(
                Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = progress.value.coerceIn(0f, 1f) }
                    .background(dimColor)
                    .pointerInput(Unit) { detectTapGestures { dismiss() } },
            )
        }
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .then(if (defaultWindowInsetsPadding) Modifier.windowInsetsPadding(WindowInsets.statusBars) else Modifier)
                .padding(horizontal = outsideMargin.width)
                .padding(bottom = outsideMargin.height)
                .then(if (defaultWindowInsetsPadding) Modifier.windowInsetsPadding(WindowInsets.navigationBars) else Modifier)
                .widthIn(max = sheetMaxWidth)
                .fillMaxWidth()
                .onSizeChanged { sheetHeight = it.height }
                .graphicsLayer {
                    val hidden = (1f - progress.value) * (sheetHeight + outsideMargin.height.toPx())
                    translationY = hidden + dragOffset
                }
                .nestedScroll(nestedScroll)
                .then(panelSurface?.modifier(shape) ?: Modifier)
                .then(if (containerColor.isSpecified) Modifier.background(containerColor, shape) else Modifier)
                .then(foregroundSurface?.modifier(shape) ?: Modifier)
                .pointerInput(Unit) { detectTapGestures { } },
        ) {
            Box(Modifier.fillMaxWidth()) {
                Column(Modifier.fillMaxWidth().then(contentSlotModifier(shape))) {
                    Box(Modifier.size(width = 1.dp, height = with(androidx.compose.ui.platform.LocalDensity.current) { headerHeight.toDp() }))
                    content(PaddingValues(start = insideMargin.width, end = insideMargin.width, bottom = insideMargin.height))
                }
                headerBackground?.invoke(scrollOffset ?: { 0f }, { headerHeight })
                Column(
                    Modifier
                        .fillMaxWidth()
                        .onSizeChanged { headerHeight = it.height }
                        .then(headerLayerModifier(shape))
                        .draggable(dragState, Orientation.Vertical, onDragStopped = { settle(it) }),
                ) {
                    Box(
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 8.dp)
                            .size(width = 36.dp, height = 4.dp)
                            .background(dragHandleColor, RoundedCornerShape(2.dp)),
                    )
                    Row(Modifier.fillMaxWidth().padding(horizontal = insideMargin.width), verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.size(40.dp)) { startAction?.invoke() }
                        BasicText(
                            text = title.orEmpty(),
                            modifier = Modifier.weight(1f),
                            style = TextStyle(
                                color = MiuixTheme.colorScheme.onSurface,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center,
                            ),
                            maxLines = 1,
                        )
                        Box(Modifier.size(40.dp)) { endAction?.invoke() }
                    }
                    headerBottomContent()
                }
            }
        }
    }
}

private suspend fun animateDrag(from: Float, update: (Float) -> Unit) {
    Animatable(from).animateTo(0f, spring(stiffness = 500f)) { update(value) }
}
