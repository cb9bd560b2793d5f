package io.github.drasalia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

// On boot, re-grants bridge access and restores the phone DND deadline (failures ignored),
// then schedules the boot job.
class PairingBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Any other broadcast action is ignored.
        if (Intent.ACTION_BOOT_COMPLETED != action) return
        runCatching { BridgeAccess.grant(context) }
        runCatching { PhoneDnd.restoreDeadline(context) }
        // Runs even if both earlier steps threw, since each failure is caught.
        PairingSetup.scheduleBoot(context)
    }
}
