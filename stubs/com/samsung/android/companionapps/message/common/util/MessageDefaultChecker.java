// Stands in for the watch plugin's check of the phone's SMS app: the watch may send and read SMS
// through the plugin only while it is the system's default SMS app; sendDefaultSmsApplicationToAll
// tells each connected watch the answer (message /message/default_sms_app "true" or "false").
// Hooked: isDefaultSmsApp(), dispatching itself.
// User actions: none; the module's bridge has the answer sent.
package com.samsung.android.companionapps.message.common.util;

import android.content.Context;
import android.provider.Telephony;

import com.google.android.gms.common.wrappers.a;
import com.google.android.gms.wearable.J;
import com.google.android.gms.wearable.Node;

import io.github.libxposed.api.XposedModule;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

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

    public void sendDefaultSmsApplicationToAll() throws ExecutionException {
        byte[] answer = Boolean.toString(isDefaultSmsApp()).getBytes(StandardCharsets.UTF_8);
        for (Object node : (List<?>) a.i(J.e(context).h(), 5, TimeUnit.SECONDS)) {
            J.d(context).j(((Node) node).a, "/message/default_sms_app", answer);
        }
    }
}
