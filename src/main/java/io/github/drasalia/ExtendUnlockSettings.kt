package io.github.drasalia

import android.app.Activity
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings

// Extend Unlock detection and launch: the entry point is an activity of Google Play Services,
// reached either through the system UI or directly, plus fallbacks to the system settings.

object ExtendUnlockSettings {

    const val GOOGLE_PLAY_SERVICES = "com.google.android.gms"

    const val GOOGLE_ENTRY =
        "com.google.android.gms.trustagent.TrustAgentSearchEntryPointActivity"

    // SHA-256 of the genuine Google Play Services signing certificate.
    private val googleCertificate = "f0fd6c5b410f25cb25c3b53346c8972fae30f8ee7411df910480ad6b2d60db83"
        .chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /** Whether any screen lock (PIN, pattern, password, or biometric) is set. */
    fun screenLockSet(context: Context): Boolean =
        context.getSystemService(KeyguardManager::class.java)!!.isDeviceSecure

    /** Installed, enabled, and signed by Google. */
    private fun hasGooglePlayServices(context: Context): Boolean {
        val info = Config.info(context, GOOGLE_PLAY_SERVICES)
        // A package under this name that is disabled, or signed with another certificate, counts
        // as absent.
        return info?.applicationInfo?.enabled == true &&
            context.packageManager.hasSigningCertificate(
                GOOGLE_PLAY_SERVICES,
                googleCertificate,
                PackageManager.CERT_INPUT_SHA256
            )
    }

    /** Resolve (not launch) the entry; present only with Play Services enabled and certificate genuine. */
    fun hasGoogleEntry(context: Context): Boolean {
        // Unlike directIntent, this check ignores whether the entry is exported or needs a
        // permission, so it can hold when canOpenDirectly is false.
        if (!hasGooglePlayServices(context)) return false
        return try {
            val info = context.packageManager.getActivityInfo(
                ComponentName(GOOGLE_PLAY_SERVICES, GOOGLE_ENTRY),
                PackageManager.ComponentInfoFlags.of(0L)
            )
            info.enabled && info.applicationInfo.enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        } catch (e: SecurityException) {
            false
        }
    }

    /** Whether the Extend Unlock entry point is reachable: system UI scope and the Google entry. */
    fun canOpenViaSystemUi(context: Context, systemUiScoped: Boolean): Boolean =
        systemUiScoped && hasGoogleEntry(context)

    /** The broadcast that the module's receiver in the system UI answers. */
    const val WAKE_TRUST_AGENT = "io.github.sampleuser.drasalia.WAKE_TRUST_AGENT"

    /** Ask the system UI, by broadcast, to open the Extend Unlock entry. */
    fun openViaSystemUi(context: Context): Boolean {
        return try {
            val intent = Intent(WAKE_TRUST_AGENT)
                .setPackage("com.android.systemui")
            context.sendBroadcast(intent)
            // True only means the broadcast was sent; whether the system UI acts on it is not
            // reported.
            true
        } catch (e: SecurityException) {
            false
        }
    }

    /** Whether the Extend Unlock activity itself will open, judged from what the system would resolve. */
    fun canOpenDirectly(context: Context): Boolean = directIntent(context) != null

    private fun directIntent(context: Context): Intent? {
        val pm = context.packageManager
        if (!hasGooglePlayServices(context)) return null
        val component = ComponentName(GOOGLE_PLAY_SERVICES, GOOGLE_ENTRY)
        val info = try {
            pm.getActivityInfo(component, PackageManager.ComponentInfoFlags.of(0L))
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        } catch (e: SecurityException) {
            return null
        }
        // Starting an activity that is not exported, is disabled, or needs an ungranted permission
        // fails, so such an entry is reported as unavailable before any launch.
        if (!info.exported || !info.enabled || !info.applicationInfo.enabled) return null
        val permission = info.permission
        if (permission != null && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        return Intent().setComponent(component)
    }

    /** Open the Extend Unlock activity directly; false if it cannot be resolved or started. */
    fun openDirectly(activity: Activity): Boolean {
        // Resolution is repeated here, so a state change since canOpenDirectly still returns false
        // instead of a failed start.
        val intent = directIntent(activity) ?: return false
        return launch(activity, intent)
    }

    /** Open the system view where the device screen lock is set; false if none is offered. */
    fun openScreenLockSettings(activity: Activity): Boolean =
        openSystemSettings(activity, DevicePolicyManager.ACTION_SET_NEW_PASSWORD) ||
            openSecuritySettings(activity)

    /** Open the system Security settings page; false if none is offered. */
    fun openSecuritySettings(activity: Activity): Boolean =
        openSystemSettings(activity, Settings.ACTION_SECURITY_SETTINGS)

    private fun openSystemSettings(activity: Activity, action: String): Boolean {
        val base = Intent(action)
        val resolved = activity.packageManager
            .resolveActivity(
                base,
                PackageManager.ResolveInfoFlags.of(
                    (PackageManager.MATCH_SYSTEM_ONLY or PackageManager.MATCH_DEFAULT_ONLY).toLong()
                )
            )
            ?.activityInfo ?: return false
        // Pinning the resolved class sends the launch to that system activity rather than to
        // whatever the bare action would reach.
        return launch(activity, base.setClassName(resolved.packageName, resolved.name))
    }

    /** Start the activity, surfacing failure as a return value. */
    private fun launch(activity: Activity, intent: Intent): Boolean {
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: SecurityException) {
            false
        }
    }
}
