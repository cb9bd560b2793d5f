// Stands in for miuix's glass header context (not served): what a glass sheet hands its header actions.
package top.yukonga.miuix.kmp.glass.internal

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import top.yukonga.miuix.kmp.blur.Backdrop
import top.yukonga.miuix.kmp.blur.LayerBackdrop
import top.yukonga.miuix.kmp.material.EdgeStroke
import top.yukonga.miuix.kmp.material.GlassMaterial
import top.yukonga.miuix.kmp.material.GlassShadow
import top.yukonga.miuix.kmp.material.GlassShape
import top.yukonga.miuix.kmp.material.GlassStyle

@Immutable
internal data class GlassHeaderContext(
    val backdrop: Backdrop?,
    val captureBackdrop: Backdrop?,
    val buttonMaterial: GlassMaterial,
    val topBarLayerBackdrop: LayerBackdrop?,
    val buttonBackdrop: Backdrop?,
    val inputFocusSubtree: Boolean,
    val buttonProgressFraction: Float,
    val itemContentAlpha: State<Float>,
    val inputEnabled: Boolean,
    val style: GlassStyle,
    val buttonSize: Dp,
    val buttonShape: GlassShape,
    val buttonFill: Color,
    val buttonStroke: EdgeStroke,
    val shadows: GlassShadow,
)

internal val LocalGlassHeaderContext = staticCompositionLocalOf<GlassHeaderContext?> { null }
