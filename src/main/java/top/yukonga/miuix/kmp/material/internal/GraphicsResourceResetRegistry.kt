/*
 * Shares one LifecycleEventObserver per Lifecycle among its listeners and keeps a global
 * generation counter. An ON_RESUME that follows ON_PAUSE creates a Resume token, bumps the counter
 * and passes the token to every listener. A later refresh turns an active token into a delayed key
 * once and bumps the counter again. ON_PAUSE and ON_DESTROY deactivate the token, so late
 * refreshes return null.
 */
package top.yukonga.miuix.kmp.material.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * 按 Lifecycle 汇总监听者，在暂停后恢复时换代并通知它们。
 */
internal class GraphicsResourceResetRegistry {
    /**
     * Each resume after a pause adds one, and so does the first refresh of a token; pause, resume,
     * refresh takes it from 0 to 2.
     */
    @Volatile
    var generation: Long = 0
        private set
    private val entries = mutableMapOf<Lifecycle, Entry>()

    /** 仅对仍有效的 resume 生成一次延迟代数并递增计数，重复调用返回同一个值。 */
    fun refresh(resumeGeneration: Any): Any? {
        val resume = resumeGeneration as? Resume
        if (resume == null || !resume.active) return null
        // Caching the key on the token makes repeated calls return the same object and count only
        // once.
        val delayedGeneration = resume.delayedGeneration ?: Any().also {
            resume.delayedGeneration = it
            generation++
        }
        return delayedGeneration
    }

    fun observe(lifecycle: Lifecycle, onReset: (Any) -> Unit): () -> Unit {
        // A destroyed lifecycle sends no ON_DESTROY, so an entry made now would never be removed.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return {}
        val existing = entries[lifecycle]
        val entry = existing ?: Entry(lifecycle).also {
            entries[lifecycle] = it
        }
        entry.listeners += onReset
        // The first listener adds the observer; later listeners are handed any still pending token
        // at once so they catch up.
        if (existing == null) {
            lifecycle.addObserver(entry.observer)
        } else {
            entry.pendingResume?.let(onReset)
        }
        return { entry.listeners -= onReset }
    }

    private inner class Entry(lifecycle: Lifecycle) {
        val listeners = mutableListOf<(Any) -> Unit>()
        /**
         * Starting in STARTED counts as paused, so the next ON_RESUME creates a token. When
         * already RESUMED, the ON_RESUME that addObserver replays is ignored.
         */
        private var paused = lifecycle.currentState == Lifecycle.State.STARTED
        private var resume: Resume? = null
        /**
         * A token is pending only while it is active and not yet refreshed.
         */
        val pendingResume: Any? get() = resume?.takeIf { it.active && it.delayedGeneration == null }

        val observer: LifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    paused = true
                    // 暂停后作废当前 resume
                    resume?.active = false
                }

                Lifecycle.Event.ON_RESUME -> {
                    // 仅在暂停之后的恢复时换代
                    if (!paused) return@LifecycleEventObserver
                    paused = false
                    val newResume = Resume().also { resume = it }
                    generation++
                    listeners.forEach { it(newResume) }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    resume?.active = false
                    listeners.clear()
                    // Dropping the entry and the observer releases every listener held for this
                    // lifecycle.
                    entries.remove(lifecycle)
                    lifecycle.removeObserver(observer)
                }

                else -> Unit
            }
        }
    }

    private class Resume {
        var active = true
        var delayedGeneration: Any? = null
    }
}
