// Stands in for Xiaomi Clock's bedtime settings: whether bedtime is on and set up, the sleep time
// (in the clock's "bedtime" preferences) and the wake alarm (the row of the sleep_alarms table,
// whose days are the schedule's days). Every static set... dispatches itself (the module hooks
// them all).
package com.android.deskclock.alarm.bedtime;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.android.deskclock.Alarm;
import com.android.deskclock.ClockProvider;
import com.android.deskclock.util.AlarmHelper;

import io.github.libxposed.api.XposedModule;

public final class BedtimeUtil {
    private static final Uri WAKE = Uri.parse("content://com.android.deskclock/sleep_alarms");

    private BedtimeUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("bedtime", Context.MODE_PRIVATE);
    }

    public static Boolean isBedtimeOpen(Context context) {
        return prefs(context).getBoolean("open", false);
    }

    public static Boolean bedTimeAlarmCompleted(Context context) {
        return prefs(context).getBoolean("completed", false);
    }

    public static int getRepeatType(Context context) {
        Alarm wake = getWakeAlarm(context);
        return wake == null ? 0 : wake.daysOfWeek.get();
    }

    public static int getSleepAlarmHour(Context context) {
        return prefs(context).getInt("sleep_hour", 23);
    }

    public static int getSleepAlarmMin(Context context) {
        return prefs(context).getInt("sleep_minute", 0);
    }

    public static int getWakeAlarmHour(Context context) {
        Alarm wake = getWakeAlarm(context);
        return wake == null ? 7 : wake.hour;
    }

    public static int getWakeAlarmMin(Context context) {
        Alarm wake = getWakeAlarm(context);
        return wake == null ? 0 : wake.minutes;
    }

    public static Alarm getWakeAlarm(Context context) {
        try (Cursor row = context.getContentResolver().query(WAKE, null, null, null, "_id ASC")) {
            return row != null && row.moveToFirst() ? new Alarm(row) : null;
        }
    }

    /** Bedtime on or off; the wake alarm goes with it. */
    public static void setBedtimeOpen(Context context, boolean open) {
        XposedModule.dispatch(null, () -> {
            prefs(context).edit().putBoolean("open", open).commit();
            Alarm wake = getWakeAlarm(context);
            if (wake != null && wake.enabled != open) {
                wake.enabled = open;
                save(context, wake);
            }
            return null;
        }, context, open);
    }

    /** The user has finished setting bedtime up. */
    public static void setBedTimeAlarmCompleted(Context context, boolean completed) {
        XposedModule.dispatch(null, () -> prefs(context).edit()
                .putBoolean("completed", completed).commit(), context, completed);
    }

    public static void setSleepAlarmTime(Context context, int hour, int minute) {
        XposedModule.dispatch(null, () -> prefs(context).edit().putInt("sleep_hour", hour)
                .putInt("sleep_minute", minute).commit(), context, hour, minute);
    }

    /** The wake alarm's time, days (Monday bit 0 … Sunday bit 6) and label. */
    public static void setWakeAlarm(Context context, int hour, int minute, int days, String label) {
        XposedModule.dispatch(null, () -> {
            Alarm wake = getWakeAlarm(context);
            boolean created = wake == null;
            if (created) wake = new Alarm();
            wake.hour = hour;
            wake.minutes = minute;
            wake.daysOfWeek = new Alarm.DaysOfWeek(days);
            wake.label = label;
            wake.enabled = isBedtimeOpen(context);
            if (created) {
                wake.time = AlarmHelper.calculateAlarmTime(context, wake);
                ClockProvider.insert(context, WAKE, wake.values());
            } else {
                save(context, wake);
            }
            return null;
        }, context, hour, minute, days, label);
    }

    private static void save(Context context, Alarm wake) {
        wake.time = AlarmHelper.calculateAlarmTime(context, wake);
        ContentValues values = wake.values();
        context.getContentResolver().update(ContentUris.withAppendedId(WAKE, wake.id), values,
                null, null);
    }
}
