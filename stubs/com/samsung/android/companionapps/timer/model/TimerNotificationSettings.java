// Stands in for the Galaxy Watch plugin's timer notification settings, per watch node: whether the
// watch shows the phone's timers (getTimerAppEnable) and whether it is worn (getWatchWearingState),
// each with the caller's fallback while unset. Reached as INSTANCE.getInstance().
// User actions: setTimerAppEnable(node, on) -- the user switches timer alerts on the watch;
// setWatchWearingState(node, worn) -- the watch reports it is put on or taken off.
package com.samsung.android.companionapps.timer.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TimerNotificationSettings {
    public static final TimerNotificationSettings INSTANCE = new TimerNotificationSettings();
    private static final Map<String, Boolean> enabled = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> worn = new ConcurrentHashMap<>();

    private TimerNotificationSettings() {
    }

    public TimerNotificationSettings getInstance() {
        return this;
    }

    public boolean getTimerAppEnable(String node, boolean fallback) {
        return enabled.getOrDefault(node, fallback);
    }

    public boolean getWatchWearingState(String node, boolean fallback) {
        return worn.getOrDefault(node, fallback);
    }

    public static void setTimerAppEnable(String node, boolean on) {
        enabled.put(node, on);
    }

    public static void setWatchWearingState(String node, boolean wearing) {
        worn.put(node, wearing);
    }
}
