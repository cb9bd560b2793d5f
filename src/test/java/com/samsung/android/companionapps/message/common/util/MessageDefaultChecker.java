package com.samsung.android.companionapps.message.common.util;

import android.content.Context;

/** A fake of the watch plugin's class that MessagesBridge hooks, for WatchModuleTest. */
public class MessageDefaultChecker {
    public static MessageDefaultChecker getInstance(Context context) {
        return new MessageDefaultChecker();
    }

    public boolean isDefaultSmsApp() {
        return false;
    }

    public void sendDefaultSmsApplicationToAll() {
    }
}
