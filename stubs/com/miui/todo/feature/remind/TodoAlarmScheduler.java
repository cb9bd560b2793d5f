// Stands in for Xiaomi Notes' to-do alarm scheduler: one exact alarm a to-do id, at its reminder
// time, that broadcasts the reminder to Notes.
// User actions: none.
package com.miui.todo.feature.remind;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class TodoAlarmScheduler {
    private TodoAlarmScheduler() {
    }

    private static PendingIntent reminder(Context context, long id) {
        return PendingIntent.getBroadcast(context, (int) id,
                new Intent("com.miui.todo.action.REMIND").setPackage(context.getPackageName())
                        .putExtra("id", id),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void schedule(Context context, long id, long due) {
        context.getSystemService(AlarmManager.class).setExact(AlarmManager.RTC_WAKEUP, due,
                reminder(context, id));
    }

    public static void cancel(Context context, long id) {
        context.getSystemService(AlarmManager.class).cancel(reminder(context, id));
    }
}
