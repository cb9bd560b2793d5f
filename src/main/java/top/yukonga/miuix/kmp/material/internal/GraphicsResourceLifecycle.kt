/*
 * Tracks a graphics resource generation per lifecycle for composables. The registry hands out a
 * resume token after each pause and resume, and the composable returns it as a key. Two frames
 * later, if the lifecycle is still resumed, the composable swaps in a delayed key.
 */
package top.yukonga.miuix.kmp.material.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.lifecycle.Lifecycle

internal val graphicsResourceResetRegistry = GraphicsResourceResetRegistry()

/** 当前的图形资源代数，每次换代递增。 */
internal val graphicsResourceGeneration: Long
    get() = graphicsResourceResetRegistry.generation

/** 等待两帧后，若生命周期仍处于 RESUMED 则换代。 */
internal suspend fun awaitGraphicsResourceRefresh(lifecycle: Lifecycle, generation: Any): Any? {
    // The two frame waits let the first frames after resume draw first; if the lifecycle has left
    // RESUMED by then, null keeps the caller on the resume token.
    withFrameNanos { }
    withFrameNanos { }
    if (lifecycle.currentState == Lifecycle.State.RESUMED) return graphicsResourceResetRegistry.refresh(generation)
    return null
}

internal fun observeGraphicsResourceResets(lifecycle: Lifecycle, onReset: (Any) -> Unit): () -> Unit =
    graphicsResourceResetRegistry.observe(lifecycle, onReset)

@Composable
internal fun rememberGraphicsResourceGeneration(): Any? {
    // No lifecycle means no observation and a null key.
    val lifecycle = graphicsResourceLifecycle() ?: return null
    val resumeState = remember(lifecycle) { mutableStateOf<Any?>(null) }

    DisposableEffect(lifecycle) {
        val stopObserving = observeGraphicsResourceResets(lifecycle) { resumeState.value = it }
        onDispose { stopObserving() }
    }

    val resume = resumeState.value
    // Keyed on resume, so a new token clears the old delayed key and the result falls back to the
    // token.
    val delayed = remember(lifecycle, resume) { mutableStateOf<Any?>(null) }

    LaunchedEffect(lifecycle, resume) {
        if (resume != null) delayed.value = awaitGraphicsResourceRefresh(lifecycle, resume)
    }

    // 延迟换代完成前沿用 resume 本身作为代数
    return delayed.value ?: resume
}
