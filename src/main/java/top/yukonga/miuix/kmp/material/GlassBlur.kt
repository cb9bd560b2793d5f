package top.yukonga.miuix.kmp.material

/**
 * Small and big blur values of the glass material.
 */
public data class GlassBlur(
  val small: Float,
  val big: Float,
)
