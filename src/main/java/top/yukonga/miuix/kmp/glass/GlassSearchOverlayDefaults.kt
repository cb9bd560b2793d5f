package top.yukonga.miuix.kmp.glass

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import top.yukonga.miuix.kmp.material.EdgeStroke
import top.yukonga.miuix.kmp.material.GlassMaterial
import top.yukonga.miuix.kmp.material.GlassShadow
import top.yukonga.miuix.kmp.material.GlassShadows

/**
 * 玻璃搜索透镜的 Token。材质与描边复用 [GlassNavigationRailDefaults]。
 */
object GlassSearchOverlayDefaults {
    /** bar 高度。 */
    val BarHeight: Dp = 44.dp

    /** 屏幕左右边距（复用 TopAppBar 边距）。 */
    val HorizontalPadding: Dp = GlassTopAppBarDefaults.HorizontalPadding

    /** 垂直边距。 */
    val VerticalPadding: Dp = 4.dp

    /** 进度模糊带每侧向外额外渲染的宽度（dp）。 */
    val ProgressiveBlurOverhang: Dp = 24.dp

    /**
     * 透镜视觉材质：复用 Rail 的 [GlassNavigationRailDefaults.material]，
     * 搜索态不另调谐，与 Rail 同材质。
     */
    @Composable
    fun material(): GlassMaterial = GlassNavigationRailDefaults.material()

    /** 透镜边沿材质描边：复用 Rail [GlassNavigationRailDefaults.stroke]。 */
    @Composable
    fun stroke(): EdgeStroke = GlassNavigationRailDefaults.stroke()

    /** 玻璃搜索透镜自身投影，取 [GlassShadows.float] 档。 */
    fun shadow(): GlassShadow = GlassShadows.float
}
