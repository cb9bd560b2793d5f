/*
 * Holds the toolbar's default corner radius, outer padding, material, stroke and fill. The
 * composable defaults read MiuixTheme.colorScheme, so they must be called during composition and
 * follow the current theme.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import top.yukonga.miuix.kmp.material.EdgeStroke
import top.yukonga.miuix.kmp.material.GlassEdgeStrokes
import top.yukonga.miuix.kmp.material.GlassMaterial
import top.yukonga.miuix.kmp.material.GlassMaterials
import top.yukonga.miuix.kmp.theme.MiuixTheme

object GlassFloatingToolbarDefaults {

    /**
     * 浮动工具栏的圆角半径。
     */
    val cornerRadius: androidx.compose.ui.unit.Dp = 50.dp

    /**
     * 悬浮工具栏外部内边距（参与布局）
     */
    val outSidePadding: PaddingValues = PaddingValues(12.dp, 8.dp)

    /**
     * 由颜色方案推导的浮动工具栏材质 [GlassMaterial]
     */
    @Composable
    fun material(): GlassMaterial = dynamicGlassMaterial(
        base = GlassMaterials.puredThinGlass(isDarkTheme()),
    )

    /**
     * 浮动工具栏每主题边缘描边 [EdgeStroke]
     */
    @Composable
    fun stroke(): EdgeStroke = GlassEdgeStrokes.forTheme(isDarkTheme())

    /**
     * 浮动工具栏背景填充色。
     */
    @Composable
    fun fill(): Color = MiuixTheme.colorScheme.surfaceContainer

    /**
     * Dark mode is inferred from the background colour rather than passed as a flag. Luminance
     * below 0.5 counts as dark, so black (0) yields true and white (1.0) yields false. Both
     * material and stroke depend on this result.
     */
    @Composable
    private fun isDarkTheme(): Boolean = MiuixTheme.colorScheme.background.luminance() < 0.5f
}
