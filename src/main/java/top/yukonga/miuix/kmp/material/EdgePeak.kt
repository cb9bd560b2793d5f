/*
 * The three peak modes an EdgeStroke can take; Vertical is its default.
 */
package top.yukonga.miuix.kmp.material

enum class EdgePeak {
    Vertical,
    Axial,
    Dual,
}
