/*
 * Immutable holder of slot, source and expandedTop floats plus an integer labelMinWidth.
 */
package top.yukonga.miuix.kmp.glass

internal class RailRowGeometry(
    val slotStart: Float,
    val slotWidth: Float,
    val sourceStart: Float,
    val sourceWidth: Float,
    val expandedTop: Float,
    val labelMinWidth: Int,
)
