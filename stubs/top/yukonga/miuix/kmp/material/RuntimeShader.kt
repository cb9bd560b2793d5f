// Replacement for the part of miuix that is not served: the common RuntimeShader declarations that RuntimeShader_android.kt implements.
package top.yukonga.miuix.kmp.material

import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

public interface RuntimeShader

public expect fun RuntimeShader(shaderString: String): RuntimeShader

internal expect fun RuntimeShader.asComposeShader(): Shader

public expect fun RuntimeShader.asBrush(): ShaderBrush

public expect fun isRuntimeShaderBrushImmutable(): Boolean

public expect fun isRuntimeShaderSupported(): Boolean
