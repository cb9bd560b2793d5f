/*
 * Holds a light's x, y and z position, its color (white by default) and its light value (1 by
 * default).
 */
package top.yukonga.miuix.kmp.material

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class EdgeLightSource(
    val x: Float,
    val y: Float,
    val z: Float,
    val color: Color = Color.White,
    val light: Float = 1f,
)
