// Stands in for the Galaxy Watch plugin's alarm notification settings, per watch node: whether the
// watch shows the phone's alarms (getAlarmAppEnable) and whether it is worn (getWatchWearingState),
// each with the caller's fallback while unset. Reached as INSTANCE.getInstance().
// User actions: setAlarmAppEnable(node, on) -- the user switches alarm alerts on the watch;
// setWatchWearingState(node, worn) -- the watch reports it is put on or taken off.
package com.samsung.android.companionapps.alarm.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AlarmNotificationSettings {
    public static final AlarmNotificationSettings INSTANCE = new AlarmNotificationSettings();
    private static final Map<String, Boolean> enabled = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> worn = new ConcurrentHashMap<>();

    private AlarmNotificationSettings() {
    }

    public AlarmNotificationSettings getInstance() {
        return this;
    }

    public boolean getAlarmAppEnable(String node, boolean fallback) {
        return enabled.getOrDefault(node, fallback);
    }

    public boolean getWatchWearingState(String node, boolean fallback) {
        return worn.getOrDefault(node, fallback);
    }

    public static void setAlarmAppEnable(String node, boolean on) {
        enabled.put(node, on);
    }

    public static void setWatchWearingState(String node, boolean wearing) {
        worn.put(node, wearing);
    }
}
