// Stands in for the watch plugin's handoff of a message thread to the phone: makePendingIntent
// gives the Intent that opens the thread in the plugin's own conversation view.
// Hooked: makePendingIntent(long threadId), dispatching itself.
// User action: openOnPhone(Context, long threadId), the wearer's "open on phone" for a thread: the
// Intent is made and started.
package com.samsung.android.companionapps.message.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.github.libxposed.api.XposedModule;

public class StoreMessageToPhone {
    private final Context context;

    public StoreMessageToPhone(Context context) {
        this.context = context;
    }

    public Intent makePendingIntent(long threadId) {
        return XposedModule.dispatch(this, () -> new Intent(Intent.ACTION_VIEW,
                Uri.parse("content://mms-sms/conversations/" + threadId))
                .setPackage(context.getPackageName()).putExtra("thread_id", threadId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), threadId);
    }

    public static void openOnPhone(Context context, long threadId) {
        context.startActivity(new StoreMessageToPhone(context).makePendingIntent(threadId));
    }
}
