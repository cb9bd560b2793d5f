package top.yukonga.miuix.kmp.material

/**
 * Background adjustment values of the glass material.
 */
public data class GlassBackground(
  val saturation: Float,
  val brightness: Float,
  val burn: Float,
  val unShade: Float,
)
