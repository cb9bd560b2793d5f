// Stands in for Xiaomi Clock's timer service: started with a duration (timer.intent.extra) and a
// label (AlarmHelper.ACTION_TIMER_NAME), it runs the timer.
package com.android.deskclock.timer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.deskclock.util.AlarmHelper;

public class TimerService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TimerDao.start(intent.getLongExtra("timer.intent.extra", 0),
                intent.getStringExtra(AlarmHelper.ACTION_TIMER_NAME));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
