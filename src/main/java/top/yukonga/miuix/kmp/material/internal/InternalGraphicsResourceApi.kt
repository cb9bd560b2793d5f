package top.yukonga.miuix.kmp.material.internal

/**
 * Marks internal graphics resource APIs.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class InternalGraphicsResourceApi
