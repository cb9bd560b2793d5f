package top.yukonga.miuix.kmp.material

import top.yukonga.miuix.kmp.material.internal.getGraphicsResourcesResetOnResume

/**
 * The cache is wrapped only when resources reset on resume; otherwise it is returned unchanged.
 */
internal fun graphicsResourceCacheFor(cache: RuntimeShaderCache): RuntimeShaderCache =
    if (getGraphicsResourcesResetOnResume()) {
        GraphicsResourceShaderCaches.cacheFor(cache)
    } else {
        cache
    }
