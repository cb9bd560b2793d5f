// Stands in for Xiaomi Clock's timer store: the one timer, its duration, label and state
// (0 idle, 1 running, 2 ringing).
package com.android.deskclock.timer;

import android.content.Context;

import com.android.deskclock.Alarm;

public final class TimerDao {
    private static Timer timer = new Timer(0, 0, "");

    private TimerDao() {
    }

    public static long getTimerDuration() {
        return timer.duration;
    }

    public static Timer getTimer(Context context) {
        return timer;
    }

    public static void start(long duration, String label) {
        timer = new Timer(1, duration, label == null ? "" : label);
    }

    /** The running timer reaches zero: the alert the alert service shows, with id -2. */
    public static Alarm alarm() {
        timer = new Timer(2, timer.duration, timer.label);
        Alarm alert = new Alarm();
        alert.id = -2;
        alert.enabled = true;
        alert.label = timer.label;
        alert.time = System.currentTimeMillis();
        return alert;
    }

    public static void reset() {
        timer = new Timer(0, timer.duration, timer.label);
    }

    public static final class Timer {
        private final int state;
        final long duration;
        final String label;

        Timer(int state, long duration, String label) {
            this.state = state;
            this.duration = duration;
            this.label = label;
        }

        public int getState() {
            return state;
        }
    }
}
