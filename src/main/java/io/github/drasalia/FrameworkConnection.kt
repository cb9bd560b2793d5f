package io.github.drasalia

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import io.github.libxposed.service.XposedService
import io.github.libxposed.service.XposedServiceHelper

/**
 * The connection to the Xposed framework, observed as Compose state.
 */
internal object FrameworkConnection : XposedServiceHelper.OnServiceListener {

    /** The live connection, or null when none is bound. */
    var binding: Binding? by mutableStateOf(null)
        private set

    private var registered = false
    private val main = Handler(Looper.getMainLooper())

    fun connect() {
        // Later calls return here, so the listener is never registered twice.
        if (registered) return
        registered = true
        XposedServiceHelper.registerListener(this)
    }

    /** Re-read the scope from the framework; it can change while the connection stays up. */
    fun refreshScope() {
        val bound = binding ?: return
        runCatching { binding = bound.copy(scope = bound.service.scope.toSet()) }
    }

    override fun onServiceBind(service: XposedService) {
        // Any failure reading the version, scope or preferences leaves the current binding
        // unchanged.
        val bound = runCatching {
            val api = service.getApiVersion()
            // Services below API 102 are ignored.
            if (api < 102) return
            Binding(service, api, service.scope.toSet(), service.getRemotePreferences("watch_sync"))
        }.getOrNull() ?: return
        // Binds and death notices both go through the main looper, so they apply in the order
        // posted.
        main.post { binding = bound }
    }

    override fun onServiceDied(service: XposedService) {
        // Only losing the object currently held may clear it; otherwise an old binder's death
        // notice can erase a fresh connection after a rebind.
        main.post { if (binding?.service == service) binding = null }
    }

    /** A bound framework service with its API version, scope and remote preferences. */
    data class Binding(
        val service: XposedService,
        val api: Int,
        val scope: Set<String>,
        val preferences: SharedPreferences,
    )
}
