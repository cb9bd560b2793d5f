/*
 * Settings for an edge stroke: width and blur in Dp, a Color named alpha, two light sources, and a
 * blend mode and peak that default to Plus and Vertical.
 */
package top.yukonga.miuix.kmp.material

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Stable
data class EdgeStroke(
    val width: Dp,
    val blur: Dp,
    val alpha: Color,
    val primary: EdgeLightSource,
    val secondary: EdgeLightSource,
    val blendMode: BlendMode = BlendMode.Plus,
    val peak: EdgePeak = EdgePeak.Vertical,
)
