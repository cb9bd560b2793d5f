// Stands in for Xiaomi Clock's alarm helper: the next alert of an alarm, saving and deleting alarm
// rows through the clock's provider, and ending a timer alert.
package com.android.deskclock.util;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

import com.android.deskclock.Alarm;
import com.android.deskclock.alarm.alert.AlarmService;
import com.android.deskclock.timer.TimerDao;

import java.util.Calendar;

public final class AlarmHelper {
    /** The extra of TimerService's start intent that names the timer. */
    public static final String ACTION_TIMER_NAME = "timer.intent.name";
    private static final Uri ALARMS = Uri.parse("content://com.android.deskclock/alarm");

    private AlarmHelper() {
    }

    /** The next time the alarm goes off from now: today or a later day of its repeat days. */
    public static long calculateAlarmTime(Context context, Alarm alarm) {
        Calendar next = Calendar.getInstance();
        long now = next.getTimeInMillis();
        next.set(Calendar.HOUR_OF_DAY, alarm.hour);
        next.set(Calendar.MINUTE, alarm.minutes);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= now) next.add(Calendar.DAY_OF_YEAR, 1);
        int days = alarm.daysOfWeek.get();
        // Monday is bit 0 and Sunday bit 6; Calendar counts Sunday as 1.
        while (days != 0 && (days & 1 << (next.get(Calendar.DAY_OF_WEEK) + 5) % 7) == 0) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        return next.getTimeInMillis();
    }

    /** Saves the alarm's row with its next alert. */
    public static void setAlarm(Context context, Alarm alarm) {
        alarm.time = calculateAlarmTime(context, alarm);
        context.getContentResolver().update(ContentUris.withAppendedId(ALARMS, alarm.id),
                alarm.values(), null, null);
    }

    public static void deleteAlarm(Context context, Integer[] ids) {
        for (Integer id : ids) {
            context.getContentResolver().delete(ContentUris.withAppendedId(ALARMS, id), null, null);
        }
    }

    /** The ringing timer is over: it is idle again. */
    public static void dismissTimer(Context context) {
        AlarmService.timerDismissed();
        TimerDao.reset();
    }

    /** Closes the alert screen, which stops the alert service. */
    public static void notifyToFinishAlertUI(Context context) {
        AlarmService.finish();
    }
}
