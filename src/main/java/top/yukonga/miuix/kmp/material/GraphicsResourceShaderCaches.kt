/*
 * Hands out, for each caller cache, one wrapper bound to the graphics-resource generation that was
 * current when that cache was first seen. While that generation is still current, the wrapper
 * delegates to the caller's cache. Once the generation changes, shaders come from a lazily created
 * ReplacementCache instead. Both the caches and the wrappers are held weakly, so this registry
 * never keeps either alive.
 */
package top.yukonga.miuix.kmp.material

import top.yukonga.miuix.kmp.material.internal.graphicsResourceGeneration
import java.lang.ref.WeakReference

internal object GraphicsResourceShaderCaches {
    private val entries = mutableListOf<Entry>()

    @Synchronized
    fun cacheFor(cache: RuntimeShaderCache): RuntimeShaderCache {
        // Drops entries whose cache was collected before the lookup, so the list only holds live
        // caches.
        entries.removeAll { it.original.get() == null }
        val entry = entries.firstOrNull { it.original.get() === cache }
            ?: Entry(WeakReference(cache), graphicsResourceGeneration).also(entries::add)
        entry.boundCache?.get()?.let {
            return it
        }
        val boundCache = BoundCache(cache, entry.generation)
        entry.boundCache = WeakReference(boundCache)
        return boundCache
    }

    private class Entry(
        val original: WeakReference<RuntimeShaderCache>,
        val generation: Long,
    ) {
        var boundCache: WeakReference<BoundCache>? = null
    }

    private class BoundCache(
        val original: RuntimeShaderCache,
        val generation: Long,
    ) : RuntimeShaderCache {
        private val replacement: ReplacementCache by lazy { ReplacementCache() }

        override fun obtainRuntimeShader(key: String, string: String): RuntimeShader {
            val current = generation == graphicsResourceGeneration
            return if (current) {
                original.obtainRuntimeShader(key, string)
            } else {
                replacement.obtainRuntimeShader(key, string)
            }
        }
    }
}
