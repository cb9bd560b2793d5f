/*
 * Creates platform runtime shaders and exposes them to Compose by casting the common RuntimeShader
 * back to AndroidRuntimeShader, so these conversions only succeed on instances made by this
 * factory. For one device manufacturer, matched case-insensitively, a local subclass is built
 * instead of the platform class.
 */
package top.yukonga.miuix.kmp.material

import android.graphics.Shader
import android.os.Build
import androidx.compose.ui.graphics.ShaderBrush

public actual fun RuntimeShader(shaderString: String): RuntimeShader {
    val isVivo = Build.MANUFACTURER.equals("vivo", ignoreCase = true)
    val shader = if (isVivo) {
        VivoRuntimeShader(shaderString)
    } else {
        android.graphics.RuntimeShader(shaderString)
    }
    return AndroidRuntimeShader(shader)
}

internal actual fun RuntimeShader.asComposeShader(): Shader = asAndroidRuntimeShader()

public actual fun RuntimeShader.asBrush(): ShaderBrush = (this as AndroidRuntimeShader).brush

internal fun RuntimeShader.asAndroidRuntimeShader(): android.graphics.RuntimeShader =
    (this as AndroidRuntimeShader).shader

public actual fun isRuntimeShaderBrushImmutable(): Boolean = false

public actual fun isRuntimeShaderSupported(): Boolean = true
