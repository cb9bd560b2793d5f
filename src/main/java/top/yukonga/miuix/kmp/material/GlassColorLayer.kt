package top.yukonga.miuix.kmp.material

import androidx.compose.ui.graphics.Color

/**
 * One color layer of the glass material, composited with [mode].
 */
public data class GlassColorLayer(
  /** Layer color. */
  val color: Color,
  /** Compositing blend. */
  val mode: GlassColorBlendMode,
)
