// Stands in for the Galaxy Watch plugin's clock package advertisement: it tells the watch, in its
// item /c_alarm/clockpackage_info, whether Samsung Clock is on the phone and which version.
// User action: publish(Context) -- the plugin publishes its clock info (F.b, fill, F.a, put).
package com.samsung.wearable.watch7plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.wearable.F;
import com.google.android.gms.wearable.J;

public final class ClockInfo {
    private ClockInfo() {
    }

    public static void publish(Context context) {
        PackageInfo clock;
        try {
            clock = context.getPackageManager().getPackageInfo("com.sec.android.app.clockpackage", 0);
        } catch (PackageManager.NameNotFoundException absent) {
            clock = null;
        }
        long version = clock == null ? 0 : clock.getLongVersionCode();
        F request = F.b("/c_alarm/clockpackage_info");
        request.b.q("install", clock != null);
        request.b.u("v", (int) version);
        request.b.v("long_v", version);
        request.b.v("last_sync_t", System.currentTimeMillis());
        J.c(context).l(request.d().a());
    }
}
