// Stands in for miuix's glass renderers (not served): blurred, tinted backdrop clipped to the shape, edge stroke and shadow.
package top.yukonga.miuix.kmp.glass

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import top.yukonga.miuix.kmp.blur.Backdrop
import top.yukonga.miuix.kmp.blur.BackdropEffectElement
import top.yukonga.miuix.kmp.blur.BackdropEffectScope
import top.yukonga.miuix.kmp.blur.BackdropPipeline
import top.yukonga.miuix.kmp.blur.BlendColorEntry
import top.yukonga.miuix.kmp.blur.BlurColors
import top.yukonga.miuix.kmp.blur.textureBlurEffect
import top.yukonga.miuix.kmp.material.EdgeStroke
import top.yukonga.miuix.kmp.material.GlassColorBlendMode
import top.yukonga.miuix.kmp.material.GlassColorLayer
import top.yukonga.miuix.kmp.material.GlassDefaults
import top.yukonga.miuix.kmp.material.GlassEdgeStrokes
import top.yukonga.miuix.kmp.material.GlassMaterial
import top.yukonga.miuix.kmp.material.GlassMaterials
import top.yukonga.miuix.kmp.material.GlassShadow
import top.yukonga.miuix.kmp.material.GlassStyle
import top.yukonga.miuix.kmp.material.drawEdgeStroke
import top.yukonga.miuix.kmp.material.toBlendMode
import top.yukonga.miuix.kmp.theme.MiuixTheme

private class GlassPipeline(override val shape: Shape, val radius: Float, val colors: BlurColors) : BackdropPipeline {
    override fun configureEffects(scope: BackdropEffectScope) {
        scope.textureBlurEffect(radius, radius, 0f, colors)
    }
}

private fun Modifier.glassLayers(
    backdrop: Backdrop?,
    shape: Shape,
    style: GlassStyle,
    alpha: Float,
    materials: List<GlassMaterial>,
    stroke: EdgeStroke?,
): Modifier = this
    .then(
        BackdropEffectElement(backdrop, alpha > 0f) {
            val material = materials.last()
            val radius = material.blurRadius(size.minDimension.toDp()).toPx() * style.blurScale
            val layers = materials.flatMap { it.layers }
                .map { BlendColorEntry(it.color.copy(alpha = it.color.alpha * alpha), it.mode.toBlendMode()) }
            GlassPipeline(shape, radius, BlurColors(layers))
        },
    )
    .drawWithContent {
        drawContent()
        if (stroke != null) drawEdgeStroke(shape, stroke, alpha)
    }

internal fun Modifier.glass(
    backdrop: Backdrop,
    shape: Shape,
    style: GlassStyle,
    alpha: Float,
    material: GlassMaterial,
    stroke: EdgeStroke?,
): Modifier = glassLayers(backdrop, shape, style, alpha, listOf(material), stroke)

/** Glass over an action bar: the bar's material is laid under the surface's own. */
internal fun Modifier.glassOnActionBar(
    backdrop: Backdrop,
    shape: Shape,
    style: GlassStyle,
    alpha: Float,
    material: GlassMaterial,
    actionBarMaterial: GlassMaterial,
    stroke: EdgeStroke?,
): Modifier = glassLayers(backdrop, shape, style, alpha, listOf(actionBarMaterial, material), stroke)

/** A shadowed glass panel; [resolvedFill], when given, replaces the glass (no backdrop or no shader support). */
internal fun Modifier.glassPanel(
    backdrop: Backdrop?,
    shape: Shape,
    style: GlassStyle,
    surfaceAlpha: Float,
    material: GlassMaterial,
    stroke: EdgeStroke,
    shadow: GlassShadow,
    interactiveZLift: Boolean,
    resolvedFill: Modifier?,
): Modifier = this
    .glassShadow(shape, shadow) { surfaceAlpha * if (interactiveZLift) 1.5f else 1f }
    .then(
        if (resolvedFill != null || backdrop == null) {
            (resolvedFill ?: Modifier).drawWithContent {
                drawContent()
                drawEdgeStroke(shape, stroke, surfaceAlpha)
            }
        } else {
            Modifier.glass(backdrop, shape, style, surfaceAlpha, material, stroke)
        },
    )

internal fun Modifier.glassShadow(shape: Shape, shadow: GlassShadow?, alpha: () -> Float): Modifier =
    if (shadow == null) {
        this
    } else {
        dropShadow(shape) {
            val scale = density / GlassDefaults.sourceDensity
            radius = shadow.radius * scale
            offset = Offset(shadow.offsetX * scale, shadow.offsetY * scale)
            color = shadow.color
            this.alpha = alpha().coerceIn(0f, 1f)
        }
    }

/** With dynamic colours the glass takes a faint tint of the primary colour. */
@Composable
internal fun dynamicGlassMaterial(base: GlassMaterial): GlassMaterial =
    if (MiuixTheme.isDynamicColor()) {
        base.copy(layers = base.layers + GlassColorLayer(MiuixTheme.colorScheme.primary.copy(alpha = 0.06f), GlassColorBlendMode.SrcOver))
    } else {
        base
    }

@Composable
private fun isDarkTheme(): Boolean = MiuixTheme.colorScheme.background.luminance() < 0.5f

val RailCollapsedCornerRadius: Dp = 28.dp
val RailExpandedCornerRadius: Dp = 16.dp

/** A rail row's bounds, written when the rail lays out and read by its gestures. */
class NavigationRailSlot {
    var left: Float = 0f
    var top: Float = 0f
    var width: Float = 0f
    var height: Float = 0f
}

object GlassNavigationRailDefaults {
    @Composable
    fun material(): GlassMaterial = dynamicGlassMaterial(GlassMaterials.puredThinGlass(isDarkTheme()))

    @Composable
    fun stroke(): EdgeStroke = GlassEdgeStrokes.forTheme(isDarkTheme())
}

object GlassNavigationBarDefaults {
    /** Gap between the bar and its trailing action. */
    val actionSpacing: Dp = 12.dp
}

object GlassBottomSheetDefaults {
    val insideMargin = androidx.compose.ui.unit.DpSize(24.dp, 16.dp)
    val scrimColor: Color = Color.Black.copy(alpha = 0.3f)
    val progressiveBlurRampDistance: Dp = 24.dp
    val progressiveBlurOverhang: Dp = 24.dp
    val progressiveBlurRadius: Dp = 20.dp
    val buttonSize: Dp = 40.dp

    @Composable
    fun material(): GlassMaterial = dynamicGlassMaterial(GlassMaterials.puredThinGlass(isDarkTheme()))

    @Composable
    fun buttonMaterial(): GlassMaterial = GlassMaterials.puredThinGlass(isDarkTheme())

    @Composable
    fun stroke(): EdgeStroke = GlassEdgeStrokes.forTheme(isDarkTheme())

    @Composable
    fun buttonStroke(): EdgeStroke = GlassEdgeStrokes.forTheme(isDarkTheme())

    @Composable
    fun containerColor(): Color = MiuixTheme.colorScheme.surface.copy(alpha = 0.6f)

    @Composable
    fun buttonFill(): Color = MiuixTheme.colorScheme.surfaceContainer.copy(alpha = 0.5f)
}
