/*
 * Wraps the cache in a generation-bound wrapper only when resources reset on resume; otherwise
 * returns it unchanged.
 */
package top.yukonga.miuix.kmp.material

import top.yukonga.miuix.kmp.material.internal.graphicsResourcesResetOnResume

internal fun graphicsResourceCacheFor(cache: RuntimeShaderCache): RuntimeShaderCache =
    if (graphicsResourcesResetOnResume) {
        GraphicsResourceShaderCaches.cacheFor(cache)
    } else {
        cache
    }
