package top.yukonga.miuix.kmp.material

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Draws an [EdgeStroke] along the outline of [shape], on top of the content.
 */
public fun Modifier.edgeStroke(
    shape: Shape,
    stroke: EdgeStroke,
    alpha: Float = 1f,
): Modifier = this then EdgeStrokeElement(shape, stroke, alpha)

/**
 * Like [edgeStroke] but with the stroke and alpha supplied as lambdas.
 */
public fun Modifier.edgeStroke(
    shape: Shape,
    stroke: () -> EdgeStroke,
    alpha: () -> Float = { 1f },
): Modifier = this then DeferredEdgeStrokeElement(shape, stroke, alpha)
