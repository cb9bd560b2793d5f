package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.service.notification.Condition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The clock and DND jobs: the module in the clock and the watch plugin, and the watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchClockJobTest {
    private static final String CLOCK = "com.android.deskclock.DeskClock";
    private static final String WATCH = "com.google.android.gms.wearable.Watch";
    private static final String LISTENER = "com.samsung.wearable.watch7plugin.WatchListener";
    private static final Uri ALARMS = Uri.parse("content://com.android.deskclock/alarm");
    private Framework.AppProcess clock;
    private Framework.AppProcess plugin;

    /** The clock and the plugin start with these switches on; the watch is connected. */
    private void start(String... switches) throws Throwable {
        var options = Jobs.options().edit();
        for (String name : switches) options.putBoolean(name, true);
        options.commit();
        clock = Framework.start("com.android.deskclock");
        plugin = Framework.start("com.samsung.wearable.watch7plugin");
        watch("connect");
        // The clock's first alarm list comes before the user's first alarm.
        if (List.of(switches).contains("alarms")) Jobs.until(() -> Jobs.state().contains("a"));
    }

    private Object watch(String action, Object... args) throws Throwable {
        return plugin.act(WATCH, action, args);
    }

    private Object clock(String action, Object... args) throws Throwable {
        Object[] all = new Object[args.length + 1];
        all[0] = clock.app;
        System.arraycopy(args, 0, all, 1, args.length);
        return clock.act(CLOCK, action, all);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> item(String path) throws Throwable {
        return (Map<String, Object>) watch("item", path);
    }

    private JSONObject alarmItem(int id) throws Throwable {
        return new JSONObject((String) item("/c_alarm/item/" + id).get("alarmItem"));
    }

    /** The alarm items on the watch, by name. */
    @SuppressWarnings("unchecked")
    private Map<String, JSONObject> watchAlarms() throws Throwable {
        Map<String, JSONObject> alarms = new HashMap<>();
        for (var item : ((Map<String, Map<String, Object>>) watch("items")).entrySet()) {
            if (!Uri.parse(item.getKey()).getPath().startsWith("/c_alarm/item/")) continue;
            JSONObject alarm = new JSONObject((String) item.getValue().get("alarmItem"));
            alarms.put(alarm.getString("alarmName"), alarm);
        }
        return alarms;
    }

    @SuppressWarnings("unchecked")
    private List<String> messages(String path) throws Throwable {
        return (List<String>) watch("messages", path);
    }

    /** What reached the plugin's own listener on the path's prefix. */
    @SuppressWarnings("unchecked")
    private List<String> pluginGot(String prefix) throws Throwable {
        return ((List<String>) plugin.act(LISTENER, "received")).stream()
                .filter(event -> event.startsWith("message " + prefix)).toList();
    }

    /** The clock's alarm rows: "hour:minute enabled" by id. */
    private String clockAlarms() {
        StringBuilder rows = new StringBuilder();
        try (Cursor row = clock.context.getContentResolver().query(ALARMS, null, null, null, "_id")) {
            while (row.moveToNext()) {
                rows.append(row.getInt(row.getColumnIndexOrThrow("hour"))).append(':')
                        .append(row.getInt(row.getColumnIndexOrThrow("minutes")))
                        .append(row.getInt(row.getColumnIndexOrThrow("enabled")) == 1 ? " on;" : " off;");
            }
        }
        return rows.toString();
    }

    /** The clock's alarms reach the watch as items; the watch's edits and deletes reach the clock. */
    @Test
    public void alarmsReachTheWatchAndItsEditsTheClock() throws Throwable {
        start("alarms");
        int work = (Integer) clock("saveAlarm", 7, 30, 0x1f, "Work");
        clock("saveAlarm", 18, 0, 0x41, "Gym");
        Jobs.until(() -> watchAlarms().keySet().equals(Set.of("Work", "Gym")));
        assertEquals(AlarmMapping.samsungRepeat(0x41), watchAlarms().get("Gym").getInt("rep"));
        clock("editAlarm", work, 8, 0, 0x1f, "Work");
        Jobs.until(() -> watchAlarms().get("Work").getInt("alarmTime") == 800);

        // Edits of an alarm of the earlier id scheme are taken and dropped; of an alarm the
        // module doesn't own, left to the plugin.
        int workId = watchAlarms().get("Work").getInt("id");
        watch("sendMessage", "/w_alarm/update", "{\"id\":1000000005,\"alarmTime\":600,\"active\":1}");
        watch("sendMessage", "/w_alarm/update", "{\"id\":5,\"alarmTime\":600,\"active\":1}");
        watch("sendMessage", "/w_alarm/update", "{\"id\":" + workId + ",\"alarmTime\":915,\"active\":0}");
        watch("sendMessage", "/w_alarm/delete", watchAlarms().get("Gym").getString("id"));
        Jobs.until(() -> "9:15 off;".equals(clockAlarms()));
        Jobs.until(() -> watchAlarms().keySet().equals(Set.of("Work"))
                && watchAlarms().get("Work").getInt("active") == 0);
        assertEquals(List.of("message /w_alarm/update {\"id\":5,\"alarmTime\":600,\"active\":1}"),
                pluginGot("/w_alarm/"));

        clock("deleteAlarm", work);
        Jobs.until(() -> watchAlarms().isEmpty());
    }

    /** A ringing alarm shows on the watch; its end, owed while the watch is away, is sent. */
    @Test
    public void aRingingAlarmShowsOnTheWatchAndItsEndIsSent() throws Throwable {
        start("alarms", "alarm_controls");
        int up = (Integer) clock("saveAlarm", 6, 45, 0, "Up");
        Jobs.until(() -> watchAlarms().containsKey("Up"));
        int id = watchAlarms().get("Up").getInt("id");
        clock("ring", up);
        Jobs.until(() -> messages("/c_alarm/started").size() == 1);
        JSONObject started = new JSONObject(messages("/c_alarm/started").get(0));
        assertEquals(id, started.getJSONObject("alarmItem").getInt("id"));
        // The watch's stop is the module's own; the phone's alert goes on. Other data is the
        // plugin's.
        watch("sendMessage", "/w_alarm/dismiss", "Stop alarm");
        watch("sendMessage", "/w_alarm/snooze", "Snooze");
        assertEquals(List.of("message /w_alarm/snooze Snooze"), pluginGot("/w_alarm/"));

        watch("disconnect");
        clock("dismiss");
        watch("connect");
        Jobs.until(() -> messages("/c_alarm/stopped").size() == 1);
        assertEquals("{\"msgId\":\"alarm-alert-ind\",\"id\":" + id + "}",
                messages("/c_alarm/stopped").get(0));
    }

    /** A ringing timer shows on the watch; the watch's restart acts on the clock's timer. */
    @Test
    public void aRingingTimerShowsOnTheWatchAndTheWatchRestartsIt() throws Throwable {
        start("timers");
        clock("timerEnds", 300_000L, "Tea");
        Jobs.until(() -> messages("/c_timer/started").size() == 1);
        JSONObject started = new JSONObject(messages("/c_timer/started").get(0));
        assertEquals(300_000L, started.getLong("inputTimerMillis"));
        assertEquals("Tea", started.getString("onGoingTimerName"));

        // A command without its time is taken and dropped: the restart below still finds the
        // timer ringing.
        watch("sendMessage", "/w_timer/dismiss", "{}");
        watch("sendMessage", "/w_timer/restart", "{\"currentTime\":" + started.getLong("currentTime") + "}");
        Jobs.until(() -> messages("/c_timer/stopped").size() == 1);
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.android.deskclock.timer.TimerService", restart.getComponent().getClassName());
        assertEquals(300_000L, restart.getLongExtra("timer.intent.extra", 0));
        assertEquals("Tea", restart.getStringExtra("timer.intent.name"));
        assertEquals(List.of(), pluginGot("/w_timer/"));
    }

    /** The bedtime wake alarm and the sleep schedule reach the watch, and their end. */
    @Test
    public void bedtimeAndTheSleepScheduleReachTheWatch() throws Throwable {
        start("bedtime", "sleep_schedule");
        String wake = "/c_alarm/item/" + WearBridge.WAKE_ID;
        String schedule = "/w_module_sec_watch_setting/bedtime/schedule_info";
        clock("editBedtime", true, 23, 30, 6, 45, 0x1f);
        Jobs.until(() -> item(wake) != null && item(schedule) != null);
        assertEquals(645, alarmItem(WearBridge.WAKE_ID).getInt("alarmTime"));
        assertEquals(Map.of("stringDays", "0111110", "intStartTime", 1410, "intEndTime", 405,
                "booleanClockSync", true, "booleanIsDeleted", false, "from", "phone"),
                without(item(schedule), "time"));

        clock("editBedtime", false, 23, 30, 6, 45, 0x1f);
        Jobs.until(() -> item(wake) == null && (Boolean) item(schedule).get("booleanIsDeleted"));
    }

    private static Map<String, Object> without(Map<String, Object> item, String key) {
        item.remove(key);
        return item;
    }

    /** The clock's world cities reach the watch, by the watch's city ids. */
    @Test
    public void worldCitiesReachTheWatchAsItsCityIds() throws Throwable {
        start("world_clock");
        clock("addCity", "Asia/Tokyo");
        clock("addCity", "Atlantis/Capital");
        clock("addCity", "Europe/Paris");
        // The map has no id for the unknown city: it is left out.
        Jobs.until(() -> ((String) item("/c_worldclock").get("add_list")).matches("4#\\d+,15#\\d+,"));
        clock("removeCity", "Asia/Tokyo");
        Jobs.until(() -> ((String) item("/c_worldclock").get("add_list")).matches("15#\\d+,"));
    }

    /** DND both ways, and the watch's DND ends at its deadline. */
    @Test
    public void doNotDisturbGoesBothWaysAndEndsAtItsDeadline() throws Throwable {
        NotificationManager dnd = RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class);
        shadowOf(dnd).setNotificationPolicyAccessGranted(true);
        dnd.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
        // The screen's DND switch lets the watch set the phone's DND.
        Jobs.state().edit().putBoolean("allow_watch_dnd", true).commit();
        start("dnd");
        Jobs.until(() -> "phone".equals(item(WearBridge.DND_PATH).get("from")));
        assertEquals(true, item(WearBridge.DND_PATH).get("booleanIsChecked"));

        // The watch switches DND on for a moment: its deadline comes in a second.
        long end = System.currentTimeMillis() + 1_000;
        watch("putItem", WearBridge.DND_PATH, Map.of("from", "watch", "booleanIsChecked", true,
                "intZenDuration", 1, "longZenDurationEndtime", end));
        Jobs.until(() -> dnd.getAutomaticZenRules().size() == 1);
        String rule = dnd.getAutomaticZenRules().keySet().iterator().next();
        Jobs.until(() -> dnd.getAutomaticZenRuleState(rule) == Condition.STATE_TRUE);

        var alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        assertEquals(end, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        Jobs.until(() -> System.currentTimeMillis() > end);
        // The deadline's alarm ends it, unless a read of the phone's DND past the deadline already has.
        Jobs.until(() -> {
            var due = alarms.peekNextScheduledAlarm();
            if (due != null) alarms.fireAlarm(due);
            return dnd.getAutomaticZenRuleState(rule) == Condition.STATE_FALSE;
        });
    }
}
