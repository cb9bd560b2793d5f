/*
 * Builds shaders on demand, keyed first by key and then by source, and reuses them until the
 * graphics-resource generation changes; then every cached shader is dropped and rebuilt on the
 * next request.
 */
package top.yukonga.miuix.kmp.material

import top.yukonga.miuix.kmp.material.internal.graphicsResourceGeneration

internal class ReplacementCache : RuntimeShaderCache {
    private val shaders = mutableMapOf<String, MutableMap<String, RuntimeShader>>()
    private var generation = graphicsResourceGeneration

    @Synchronized
    override fun obtainRuntimeShader(key: String, string: String): RuntimeShader {
        val current = graphicsResourceGeneration
        if (generation != current) {
            shaders.clear()
            generation = current
        }
        return shaders.getOrPut(key) { mutableMapOf() }
            .getOrPut(string) { RuntimeShader(string) }
    }
}
