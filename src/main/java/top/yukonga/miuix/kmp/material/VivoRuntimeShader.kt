package top.yukonga.miuix.kmp.material

import android.graphics.Shader

/**
 * Both copyShader overloads return this instance, so every copy is the same shader.
 */
internal class VivoRuntimeShader(shaderString: String) : android.graphics.RuntimeShader(shaderString) {
    // Returns the shader itself rather than a copy.
    fun copyShader(): Shader {
        return this
    }

    // Returns the shader itself rather than a copy.
    fun copyShader(isText: Boolean): Shader {
        return this
    }
}
