package io.github.drasalia;

import android.content.Context;
import android.content.Intent;

/**
 * Grants the hooked apps read access to the provider's URIs. The grant also makes this app
 * visible to them, so they can resolve the authority; grants end at reboot, hence the boot call.
 */
final class BridgeAccess {
    private static final String[] CALLERS = {
            "com.samsung.wearable.watch7plugin", "com.android.deskclock", "com.android.camera",
            "com.miui.notes", "com.android.soundrecorder", "com.mi.health",
            "com.sec.android.app.shealth", "io.github.exampledev.hypermodes", Config.ROUTINES};

    private BridgeAccess() {}

    static void grant(Context context) {
        for (String caller : CALLERS) {
            if (Config.info(context, caller) == null) continue;
            try {
                context.grantUriPermission(caller, SyncProvider.URI,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            } catch (RuntimeException refused) {
                // A refused grant leaves that app as it was; the others still get theirs.
            }
        }
    }
}
