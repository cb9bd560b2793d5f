package top.yukonga.miuix.kmp.material

/**
 * Edge values of the glass material.
 */
public data class GlassEdge(
  val width: Float,
  val pow: Float,
  val thickness: Float,
  val reflectOffset: Float,
)
