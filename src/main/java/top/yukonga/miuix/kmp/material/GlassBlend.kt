package top.yukonga.miuix.kmp.material

/**
 * Contrast curve, blend amount, saturation, brightness and darkening values of the glass blend.
 */
public data class GlassBlend(
  val curveA: Float,
  val curveB: Float,
  val curveC: Float,
  val curveD: Float,
  val amount: Float,
  val saturation: Float,
  val brightness: Float,
  val darker: Float,
  val darkerStart: Float,
  val darkerEnd: Float,
)
