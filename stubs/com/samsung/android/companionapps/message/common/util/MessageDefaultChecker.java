// Stands in for the watch plugin's check of the phone's SMS app: the watch may send and read SMS
// through the plugin only while it is the system's default SMS app; sendDefaultSmsApplicationToAll
// tells the connected watches the answer.
// Hooked: isDefaultSmsApp(), dispatching itself.
// User action: tellWatch(Context), the plugin telling the watch whether SMS can be used
// (sendDefaultSmsApplicationToAll).
package com.samsung.android.companionapps.message.common.util;

import android.content.Context;
import android.provider.Telephony;

import io.github.libxposed.api.XposedModule;

public class MessageDefaultChecker {
    private static MessageDefaultChecker instance;
    private Context context;

    public static synchronized MessageDefaultChecker getInstance(Context context) {
        if (instance == null) {
            instance = new MessageDefaultChecker();
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public boolean isDefaultSmsApp() {
        return XposedModule.dispatch(this, () -> context.getPackageName()
                .equals(Telephony.Sms.getDefaultSmsPackage(context)));
    }

    public void sendDefaultSmsApplicationToAll() {
        boolean usable = isDefaultSmsApp();
    }

    public static void tellWatch(Context context) {
        getInstance(context).sendDefaultSmsApplicationToAll();
    }
}
