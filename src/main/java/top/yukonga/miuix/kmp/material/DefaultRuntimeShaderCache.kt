/*
 * Caches RuntimeShader objects by key under one lock, building each from its source string on
 * first request. Every lookup first compares the shared graphics resource generation with the last
 * one seen and empties the map when they differ.
 */
package top.yukonga.miuix.kmp.material

import top.yukonga.miuix.kmp.material.internal.graphicsResourceGeneration

@OptIn(InternalBlurApi::class)
internal class DefaultRuntimeShaderCache : RuntimeShaderCache {
    private val lock = SynchronizedObject()
    private var resetGeneration: Long = 0L
    private val runtimeShaders = mutableMapOf<String, RuntimeShader>()

    override fun obtainRuntimeShader(key: String, string: String): RuntimeShader = synchronized(lock) {
        invalidate(graphicsResourceGeneration)
        // A repeated key returns the cached shader, even if a different source string is passed.
        runtimeShaders.getOrPut(key) { RuntimeShader(string) }
    }

    // Drops all cached shaders once the graphics resource generation has changed.
    private fun invalidate(generation: Long) {
        if (resetGeneration != generation) {
            runtimeShaders.clear()
            resetGeneration = generation
        }
    }
}
