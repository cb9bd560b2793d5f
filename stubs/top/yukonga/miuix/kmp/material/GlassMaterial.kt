// Stands in for miuix's glass material parameters (not served): blur, tint layers, style, shadows and their presets.
package top.yukonga.miuix.kmp.material

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** What a glass surface does with its backdrop: blur radii in dp, then [layers] drawn over it in order. */
@Immutable
public data class GlassMaterial(
    val blur: GlassBlur,
    val layers: List<GlassColorLayer>,
) {
    /** The small radius serves surfaces whose shorter side is under [SMALL_SURFACE]. */
    public fun blurRadius(shorterSide: Dp): Dp = (if (shorterSide < SMALL_SURFACE) blur.small else blur.big).dp

    private companion object {
        val SMALL_SURFACE = 96.dp
    }
}

internal fun GlassColorBlendMode.toBlendMode(): BlendMode = when (this) {
    GlassColorBlendMode.SrcOver -> BlendMode.SrcOver
    GlassColorBlendMode.PlusDarker -> BlendMode.Darken
    GlassColorBlendMode.PlusLighter -> BlendMode.Plus
    GlassColorBlendMode.SoftLight -> BlendMode.Softlight
    GlassColorBlendMode.HardLight -> BlendMode.Hardlight
    GlassColorBlendMode.Overlay -> BlendMode.Overlay
    GlassColorBlendMode.Luminosity -> BlendMode.Luminosity
    GlassColorBlendMode.ColorDodge -> BlendMode.ColorDodge
    GlassColorBlendMode.ColorBurn -> BlendMode.ColorBurn
}

public object GlassMaterials {
    /** A thin, lightly tinted glass: white over light themes, black over dark ones. */
    public fun puredThinGlass(isDark: Boolean): GlassMaterial = GlassMaterial(
        blur = GlassBlur(small = 12f, big = 24f),
        layers = if (isDark) {
            listOf(
                GlassColorLayer(Color.Black.copy(alpha = 0.30f), GlassColorBlendMode.SrcOver),
                GlassColorLayer(Color.White.copy(alpha = 0.06f), GlassColorBlendMode.PlusLighter),
            )
        } else {
            listOf(
                GlassColorLayer(Color.White.copy(alpha = 0.45f), GlassColorBlendMode.SrcOver),
                GlassColorLayer(Color.Black.copy(alpha = 0.03f), GlassColorBlendMode.PlusDarker),
            )
        },
    )
}

public object GlassEdgeStrokes {
    public fun forTheme(isDark: Boolean): EdgeStroke = if (isDark) EdgeStrokes.MiddleDark else EdgeStrokes.MiddleLight
}

/** How strongly a glass surface blurs its backdrop, as a factor on the material's radius. */
@Immutable
public data class GlassStyle(val blurScale: Float = 1f)

public object GlassDefaults {
    public val style: GlassStyle = GlassStyle()

    /** Shadow values are given in pixels at this density. */
    public const val sourceDensity: Float = 3f
}

/** A drop shadow in pixels at [GlassDefaults.sourceDensity]. */
@Immutable
public data class GlassShadow(
    val radius: Float,
    val offsetX: Float,
    val offsetY: Float,
    val color: Color = Color.Black.copy(alpha = 0.12f),
)

public object GlassShadows {
    public val regular: GlassShadow = GlassShadow(radius = 36f, offsetX = 0f, offsetY = 6f)
    public val float: GlassShadow = GlassShadow(radius = 60f, offsetX = 0f, offsetY = 12f, color = Color.Black.copy(alpha = 0.18f))
}

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
public annotation class InternalBlurApi

internal typealias SynchronizedObject = Any
