/*
 * Draws a floating toolbar panel around caller-supplied content. A single modifier chain does the
 * work: outer padding, then glassPanel with the chosen shape, style, material, stroke and shadow,
 * then a tap consumer, and the result becomes the modifier of a Box holding the content. The
 * surface takes one of two paths. With a backdrop on a device where isRuntimeShaderSupported
 * returns true, resolvedFill is null. Otherwise a solid fill clipped to the shape is built and
 * passed to glassPanel as resolvedFill. Unset parameters come from GlassFloatingToolbarDefaults,
 * and the default shape is remembered per cornerRadius, so it is rebuilt only when the radius
 * changes.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import top.yukonga.miuix.kmp.blur.Backdrop
import top.yukonga.miuix.kmp.material.EdgeStroke
import top.yukonga.miuix.kmp.material.GlassDefaults
import top.yukonga.miuix.kmp.material.GlassMaterial
import top.yukonga.miuix.kmp.material.GlassShadow
import top.yukonga.miuix.kmp.material.GlassShadows
import top.yukonga.miuix.kmp.material.GlassShape
import top.yukonga.miuix.kmp.material.GlassStyle
import top.yukonga.miuix.kmp.material.isRuntimeShaderSupported

/**
 * 玻璃浮动工具栏 仅负责"怎么画"与外部内边距 节点内容由使用方传入。 传 [backdrop] 且设备支持时走运行时着色器折射，不传 / 不支持回退纯色填充。
 *
 * @param modifier     外部传入的 Modifier
 * @param backdrop     取自 [top.yukonga.miuix.kmp.blur.layerBackdrop]，null 走退化填充
 * @param cornerRadius 圆角半径，用于默认 [shape]
 * @param shape        玻璃形状（默认由 [cornerRadius] 生成）
 * @param outSidePadding 外部内边距
 * @param surfaceAlpha 表面透明度（限定在 0..1）
 * @param style        折射风格档位（默认见 [GlassDefaults.style]）
 * @param material     玻璃材质
 * @param fill         回退时的填充色
 * @param stroke       边缘描边
 * @param shadow       阴影
 * @param content      工具栏内容
 */
@Composable
fun GlassFloatingToolbar(
    modifier: Modifier = Modifier,
    backdrop: Backdrop? = null,
    cornerRadius: Dp = GlassFloatingToolbarDefaults.cornerRadius,
    shape: GlassShape = remember(cornerRadius) { GlassShape(cornerRadius) },
    outSidePadding: PaddingValues = GlassFloatingToolbarDefaults.outSidePadding,
    surfaceAlpha: Float = 1f,
    style: GlassStyle = GlassDefaults.style,
    material: GlassMaterial = GlassFloatingToolbarDefaults.material(),
    fill: Color = GlassFloatingToolbarDefaults.fill(),
    stroke: EdgeStroke = GlassFloatingToolbarDefaults.stroke(),
    shadow: GlassShadow = GlassShadows.regular,
    content: @Composable () -> Unit
) {
    // The alpha is clamped before it reaches glassPanel, so 1.4 becomes 1 and -0.2 becomes 0.
    val shapeAlpha = surfaceAlpha.coerceIn(0f, 1f)
    // Padding comes before the glass modifiers in the chain. The outSidePadding space therefore
    // still counts in layout but lies outside the drawn panel and its tap area.
    val outerModifier = modifier.padding(outSidePadding)
    // 无 backdrop 或设备不支持运行时着色器时回退为按形状裁剪的纯色填充
    val resolvedFill = if (backdrop == null || !isRuntimeShaderSupported()) {
        Modifier.clip(shape).background(fill)
    } else {
        // This branch is reached only when backdrop is non-null and runtime shaders are supported,
        // so no solid fill is prepared here.
        null
    }
    val glassModifier = outerModifier
        .glassPanel(
            backdrop = backdrop,
            shape = shape,
            style = style,
            surfaceAlpha = shapeAlpha,
            material = material,
            stroke = stroke,
            shadow = shadow,
            interactiveZLift = false,
            resolvedFill = resolvedFill,
        )
        // 吞掉点击，避免穿透到下层
        .pointerInput(Unit) { detectTapGestures {} }

    // Content is placed at the top-start corner. The Box adds no padding of its own, so any inner
    // spacing is left to the content.
    Box(modifier = glassModifier, contentAlignment = Alignment.TopStart) {
        content()
    }
}
