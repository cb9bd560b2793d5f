// Replacement for the part of miuix that is not served: the common declaration that RenderEffect_android.kt implements.
package top.yukonga.miuix.kmp.material

internal expect fun isRenderEffectSupported(): Boolean
