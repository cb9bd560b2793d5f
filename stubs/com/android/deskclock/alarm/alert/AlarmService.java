// Stands in for Xiaomi Clock's alert service: started for a ringing alarm (its id) or a ringing
// timer, it holds the current alert until the alert ends and the service is destroyed.
// onStartCommand and onDestroy dispatch themselves (the module hooks them).
package com.android.deskclock.alarm.alert;

import android.app.Service;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;

import com.android.deskclock.Alarm;
import com.android.deskclock.timer.TimerDao;

import io.github.libxposed.api.XposedModule;

public class AlarmService extends Service {
    public static final String EXTRA_ALARM_ID = "alarm_id";
    public static final String ACTION_TIMER = "com.android.deskclock.TIMER_ALERT";
    private static final Uri ALARMS = Uri.parse("content://com.android.deskclock/alarm");
    private static Alarm currentAlarm;
    private static boolean timerAlarming;
    private static AlarmService running;
    private static int starts;

    public static Alarm getCurrentAlarm() {
        return currentAlarm;
    }

    public static Boolean getTimerAlarming() {
        return timerAlarming;
    }

    /** The system starts the service with the alert's intent. */
    public static void start(Context context, Intent intent) {
        if (running == null) {
            running = new AlarmService();
            running.attachBaseContext(context);
        }
        running.onStartCommand(intent, 0, ++starts);
    }

    /** The alert screen is closed: the service stops. */
    public static void finish() {
        if (running != null) running.onDestroy();
    }

    public static void timerDismissed() {
        timerAlarming = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return XposedModule.<Integer>dispatch(this, () -> {
            if (ACTION_TIMER.equals(intent.getAction())) {
                currentAlarm = TimerDao.alarm();
                timerAlarming = true;
                return START_NOT_STICKY;
            }
            try (Cursor row = getContentResolver().query(ContentUris.withAppendedId(ALARMS,
                    intent.getIntExtra(EXTRA_ALARM_ID, -1)), null, null, null, null)) {
                if (row != null && row.moveToFirst()) {
                    currentAlarm = new Alarm(row);
                    timerAlarming = false;
                }
            }
            return START_NOT_STICKY;
        }, intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        XposedModule.dispatch(this, () -> {
            currentAlarm = null;
            timerAlarming = false;
            running = null;
            return null;
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
