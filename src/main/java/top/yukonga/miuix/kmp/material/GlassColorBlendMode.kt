package top.yukonga.miuix.kmp.material

/** How a [GlassColorLayer] is composited. */
public enum class GlassColorBlendMode {
  /** Source-over alpha compositing. */
  SrcOver,
  /**
   * Reordering entries changes their ordinal values and default compareTo order.
   */
  PlusDarker,
  PlusLighter,
  SoftLight,
  HardLight,
  Overlay,
  Luminosity,
  ColorDodge,
  ColorBurn,
}
