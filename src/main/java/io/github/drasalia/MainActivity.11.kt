package io.github.drasalia

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : ComponentActivity() {

    private fun checkSetup(keepMessage: Boolean = false) {
        BridgeAccess.grant(this)
        FrameworkConnection.refreshScope()
        revision++
        runCatching { SyncProvider.call(this, "refresh", null, null) }
        if (!keepMessage) message = getString(R.string.setup_refreshed)
    }

    internal fun updateWatchDndPermission(prefs: SharedPreferences) {
        val allowed = Config.enabled(prefs, "dnd", false)
        // Returns early when the stored flag already matches, so phone DND is switched off only
        // once, on the change from allowed to disallowed.
        if (local.getBoolean("allow_watch_dnd", false) == allowed) return
        local.edit().putBoolean("allow_watch_dnd", allowed).apply()
        // Turning phone DND off is best-effort; any failure is swallowed.
        if (!allowed) runCatching { PhoneDnd.apply(this, false) }
    }

    private fun packageHasPermission(packageName: String, permission: String): Boolean =
        packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED

    private fun pluginHasPermission(permission: String) =
        packageHasPermission("com.samsung.wearable.watch7plugin", permission)

    private fun openPluginSettings() = openPackageSettings("com.samsung.wearable.watch7plugin")

    private fun openPackageSettings(packageName: String) {
        openIntent(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", packageName, null)),
        )
    }

    private fun openApp(vararg packages: String) {
        // Packages are tried in argument order; the first with a launch intent wins.
        val intent = packages.firstNotNullOfOrNull(packageManager::getLaunchIntentForPackage)
        if (intent == null) {
            message = getString(R.string.no_launchable_app)
            return
        }
        openIntent(intent)
    }

    private fun restartSamsungHealth(scope: CoroutineScope, onDone: () -> Unit) {
        scope.launch {
            // The restart runs off the main thread. A false result sends the user to the app's
            // settings screen instead.
            val restarted = withContext(Dispatchers.IO) { restartSamsungHealthForced() }
            if (!restarted) {
                message = getString(R.string.shealth_restart_manual)
                openPackageSettings("com.sec.android.app.shealth")
            } else {
                delay(400)
                message = getString(R.string.shealth_restarted)
                openApp("com.sec.android.app.shealth")
            }
            // Runs on both paths, after the message is set.
            onDone()
        }
    }

    private fun openManager() {
        try {
            startActivity(
                Intent("org.lsposed.manager.LAUNCH_MANAGER").setPackage("com.android.shell"),
            )
        } catch (e: RuntimeException) {
            message = getString(R.string.open_manager_error)
        }
    }

    private fun openIntent(intent: Intent) {
        if (!runCatching { startActivity(intent) }.isSuccess) {
            message = getString(R.string.screen_unavailable)
        }
    }

    private fun scaleMask(preferences: SharedPreferences, enabled: Boolean, composition: Boolean): Int {
        if (!enabled) return 0
        // The result is 0 when disabled, 3 with composition and 1 without.
        return if (composition) 3 else 1
    }

    private data class RuntimeStatus(
        val clock: String? = null,
        val watch: String? = null,
        val modes: String? = null,
        val sleep: String? = null,
        val connection: String? = null,
        val connectionTime: Long = 0,
        val camera: String? = null,
        val cameraTime: Long = 0,
        val cameraGate: String? = null,
        val cameraPreview: String? = null,
        val weather: String? = null,
        val todosReady: Boolean = false,
        val hyperModes: HyperModesSource.Snapshot? = null,
        val hyperModesStatus: String? = null,
        val routinesTransportStatus: String? = null,
    )
}
