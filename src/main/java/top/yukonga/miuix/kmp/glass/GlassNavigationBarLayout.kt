/*
 * Lays out a navigation bar's main content next to an optional trailing action and animates that
 * action in and out with one progress value. The measure policy reads this progress to shrink the
 * action's width and spacing. A graphics layer reads the same value to scale and fade the action.
 * A retained copy of the last action keeps it composed until the hide animation reaches zero.
 * While it is leaving, it gets no focus, semantics or pointer input.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.computedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import top.yukonga.miuix.kmp.material.GlassShadows

@Composable
fun GlassNavigationBarLayout(
    modifier: Modifier = Modifier,
    spacing: Dp = GlassNavigationBarDefaults.actionSpacing,
    trailingAction: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Shadow outsets let the action's layer draw its shadow beyond its bounds. They are recomputed
    // only when the density changes.
    val actionOutsets = remember(density) {
        with(density) { popupShadowOutsets(GlassShadows.regular) }
    }
    // Keeps the last action around so it can animate out after being removed.
    var retainedAction by remember { mutableStateOf(trailingAction) }
    val actionTargetProgress = if (trailingAction == null) 0f else 1f
    val actionProgressState = animateFloatAsState(
        targetValue = actionTargetProgress,
        animationSpec = GlassMotion.navShowHide(),
        label = "glassNavigationAction"
    )
    val actionProgress by actionProgressState
    // Derived state changes only when progress crosses zero, so composition re-runs then rather
    // than on every animation frame.
    val actionVisible by remember(actionProgressState) { computedStateOf { actionProgress > 0f } }
    SideEffect {
        // The retained action is replaced only when a new action exists or the exit animation has
        // finished. Otherwise the old action is kept so it can keep rendering while it fades out.
        if (trailingAction != null || actionProgress == 0f) retainedAction = trailingAction
    }
    // A present action is always rendered; a removed one only while progress is still above zero.
    val renderAction = if (trailingAction == null) actionVisible else true
    val actionContent: (@Composable () -> Unit)? = if (renderAction) trailingAction ?: retainedAction else null
    // The key is the state object, not its value. Progress is read inside measurement, so
    // animation frames trigger a remeasure without building a new policy.
    val measurePolicy = remember(actionProgressState, spacing) {
        MeasurePolicy { measurables, constraints ->
            val actionPlaceable = measurables.getOrNull(1)?.measure(
                constraints.copy(minWidth = 0, minHeight = 0)
            )
            val progress = actionProgress.coerceIn(0f, 1f)
            // For example, a 120 px action at progress 0.5 takes a 60 px slot, and 24 px of
            // spacing becomes 12 px. Spacing is capped so it never exceeds the width the action
            // slot leaves free.
            val actionWidth = ((actionPlaceable?.width ?: 0) * progress).toInt()
            val horizontalSpacing = actionPlaceable?.let {
                (spacing.toPx() * progress)
                    .toInt()
                    .coerceIn(0, (constraints.maxWidth - actionWidth).coerceAtLeast(0))
            } ?: 0
            // Content gets whatever width remains. The subtraction is skipped for unbounded
            // widths.
            val contentPlaceable = measurables[0].measure(
                constraints.copy(
                    minWidth = (constraints.minWidth - actionWidth - horizontalSpacing)
                        .coerceAtLeast(0),
                    maxWidth = if (constraints.hasBoundedWidth) {
                        (constraints.maxWidth - actionWidth - horizontalSpacing).coerceAtLeast(0)
                    } else constraints.maxWidth
                )
            )
            val width = constraints.constrainWidth(
                contentPlaceable.width + horizontalSpacing + actionWidth
            )
            val height = constraints.constrainHeight(
                maxOf(contentPlaceable.height, actionPlaceable?.height ?: 0)
            )
            layout(width, height) {
                // Centres the whole group. For example, width 400, content 300, spacing 12 and
                // slot 60 give contentLeft = 14.
                val contentLeft = (width - contentPlaceable.width - horizontalSpacing - actionWidth) / 2
                contentPlaceable.placeRelative(
                    contentLeft,
                    (height - contentPlaceable.height) / 2
                )
                // The full-size action is centred on its shrunk slot: (60 − 120) / 2 = −30. This
                // matches the graphics layer, which scales about the centre.
                actionPlaceable?.placeRelative(
                    contentLeft + contentPlaceable.width + horizontalSpacing +
                        (actionWidth - actionPlaceable.width) / 2,
                    (height - actionPlaceable.height) / 2
                )
            }
        }
    }
    Layout(
        modifier = modifier,
        measurePolicy = measurePolicy,
        content = {
            Box(propagateMinConstraints = true) { content() }
            if (actionContent != null) {
                Box(
                    modifier = Modifier
                        .focusProperties { canFocus = trailingAction != null }
                        .graphicsLayer {
                            outsets = actionOutsets
                            // Scale and alpha follow the same progress as the slot width, so the
                            // action grows and fades together with its space.
                            val scale = actionProgress.coerceIn(0f, 1f)
                            scaleX = scale
                            scaleY = scale
                            alpha = scale
                        }
                        .then(
                            if (trailingAction == null) {
                                // Swallow all input while the removed action animates out.
                                Modifier
                                    .clearAndSetSemantics {}
                                    .pointerInput(Unit) {
                                        awaitPointerEventScope {
                                            while (true) {
                                                // Consuming in the Initial pass keeps the children
                                                // from seeing events. The loop ends only when the
                                                // pointerInput coroutine is cancelled.
                                                awaitPointerEvent(PointerEventPass.Initial).changes
                                                    .forEach { it.consume() }
                                            }
                                        }
                                    }
                            } else Modifier
                        )
                ) { actionContent() }
            }
        }
    )
}
