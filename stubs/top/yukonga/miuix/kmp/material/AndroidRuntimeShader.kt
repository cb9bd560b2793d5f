// Replacement for the part of miuix that is not served: the Android RuntimeShader holder that RuntimeShader_android.kt creates.
package top.yukonga.miuix.kmp.material

import androidx.compose.ui.graphics.ShaderBrush

internal class AndroidRuntimeShader(val shader: android.graphics.RuntimeShader) : RuntimeShader {
    // A new brush each time, since the shader's uniforms may change between draws.
    val brush: ShaderBrush
        get() = ShaderBrush(shader)
}
