// Stands in for Xiaomi Clock's main screen, the launcher activity. Its public static methods are
// the user's actions in the clock (and the system's alerts), each through the clock's own code:
// saveAlarm (a new alarm, through the hooked ContentResolver.insert), editAlarm, switchAlarm,
// deleteAlarm, ring (an alarm goes off: AlarmService starts), timerEnds (a timer of that duration
// and label reaches zero), dismiss (the alert is ended on the phone), editBedtime (through
// BedtimeUtil's setters), addCity and removeCity (world clock, by time-zone id).
package com.android.deskclock;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.android.deskclock.alarm.alert.AlarmService;
import com.android.deskclock.alarm.bedtime.BedtimeUtil;
import com.android.deskclock.timer.TimerDao;
import com.android.deskclock.util.AlarmHelper;

public class DeskClock extends Activity {
    private static final Uri ALARMS = Uri.parse("content://com.android.deskclock/alarm");
    private static final Uri CITIES = Uri.parse("content://com.android.deskclock/worldclock");

    /** Returns the new alarm's id. */
    public static int saveAlarm(Context context, int hour, int minute, int days, String label) {
        Alarm alarm = new Alarm();
        alarm.hour = hour;
        alarm.minutes = minute;
        alarm.daysOfWeek = new Alarm.DaysOfWeek(days);
        alarm.label = label;
        alarm.enabled = true;
        alarm.vibrate = true;
        alarm.time = AlarmHelper.calculateAlarmTime(context, alarm);
        return (int) ContentUris.parseId(ClockProvider.insert(context, ALARMS, alarm.values()));
    }

    public static void editAlarm(Context context, int id, int hour, int minute, int days, String label) {
        Alarm alarm = alarm(context, id);
        alarm.hour = hour;
        alarm.minutes = minute;
        alarm.daysOfWeek = new Alarm.DaysOfWeek(days);
        alarm.label = label;
        AlarmHelper.setAlarm(context, alarm);
    }

    public static void switchAlarm(Context context, int id, boolean enabled) {
        Alarm alarm = alarm(context, id);
        alarm.enabled = enabled;
        AlarmHelper.setAlarm(context, alarm);
    }

    public static void deleteAlarm(Context context, int id) {
        AlarmHelper.deleteAlarm(context, new Integer[]{id});
    }

    /** The alarm goes off. */
    public static void ring(Context context, int id) {
        AlarmService.start(context, new Intent(context, AlarmService.class)
                .putExtra(AlarmService.EXTRA_ALARM_ID, id));
    }

    /** A timer of this duration and label, started earlier, reaches zero. */
    public static void timerEnds(Context context, long duration, String label) {
        TimerDao.start(duration, label);
        AlarmService.start(context, new Intent(context, AlarmService.class)
                .setAction(AlarmService.ACTION_TIMER));
    }

    /** The user ends the ringing alert on the phone. */
    public static void dismiss(Context context) {
        if (AlarmService.getTimerAlarming()) AlarmHelper.dismissTimer(context);
        AlarmHelper.notifyToFinishAlertUI(context);
    }

    public static void editBedtime(Context context, boolean open, int sleepHour, int sleepMinute,
                                   int wakeHour, int wakeMinute, int days) {
        BedtimeUtil.setSleepAlarmTime(context, sleepHour, sleepMinute);
        BedtimeUtil.setWakeAlarm(context, wakeHour, wakeMinute, days, null);
        BedtimeUtil.setBedtimeOpen(context, open);
        BedtimeUtil.setBedTimeAlarmCompleted(context, true);
    }

    public static void addCity(Context context, String timeZone) {
        ContentValues city = new ContentValues();
        city.put("cityid_new", timeZone);
        ClockProvider.insert(context, CITIES, city);
    }

    public static void removeCity(Context context, String timeZone) {
        context.getContentResolver().delete(CITIES, "cityid_new=?", new String[]{timeZone});
    }

    private static Alarm alarm(Context context, int id) {
        try (Cursor row = context.getContentResolver().query(ContentUris.withAppendedId(ALARMS, id),
                null, null, null, null)) {
            if (row == null || !row.moveToFirst()) throw new IllegalArgumentException("No alarm " + id);
            return new Alarm(row);
        }
    }
}
