package top.yukonga.miuix.kmp.material

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.referentialEqualityPolicy

/**
 * Caches [RuntimeShader] instances keyed by a shader-specific identifier and the shader source.
 */
interface RuntimeShaderCache {
    /**
     * The key and the source string together identify a shader. For example, the replacement cache
     * keeps separate instances for each source under one key.
     */
    fun obtainRuntimeShader(key: String, string: String): RuntimeShader
}

/**
 * Provides the current [RuntimeShaderCache], compared by reference; defaults to a new
 * [DefaultRuntimeShaderCache].
 */
val LocalRuntimeShaderCache = compositionLocalOf<RuntimeShaderCache>(
    referentialEqualityPolicy()
) { DefaultRuntimeShaderCache() }

/** Wraps a backdrop cache so a graphics-resource generation change creates replacement shaders. */
fun RuntimeShaderCache.forBackdropEffects(): RuntimeShaderCache = forGraphicsResources()

/** Wraps a render-effect cache so generation changes invalidate its AGSL instances. */
fun RuntimeShaderCache.forGraphicsResources(): RuntimeShaderCache =
    if (this is DefaultRuntimeShaderCache) this else graphicsResourceCacheFor(this)
