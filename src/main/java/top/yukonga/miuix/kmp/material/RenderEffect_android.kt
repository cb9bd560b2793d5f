/*
 * Reports that render effects are always available on this target.
 */
package top.yukonga.miuix.kmp.material

internal actual fun isRenderEffectSupported(): Boolean = true
