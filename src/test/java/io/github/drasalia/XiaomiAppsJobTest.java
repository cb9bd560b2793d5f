package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.CalendarContract;

import io.github.libxposed.api.XposedModule;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.util.DataSource;

/** The jobs of Messages, Notes, Recorder, Calendar and PowerKeeper, from the module's start. */
@RunWith(RobolectricTestRunner.class)
public class XiaomiAppsJobTest {
    private static final String PLUGIN = "com.samsung.wearable.watch7plugin";
    private static final String WATCH = "com.google.android.gms.wearable.Watch";

    private static SharedPreferences options() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("watch_sync",
                Context.MODE_PRIVATE);
    }

    /** Starts the plugin; once it has opened its data layer, the watch connects. */
    private static Framework.AppProcess pluginWithWatch() throws Throwable {
        Framework.AppProcess plugin = Framework.start(PLUGIN);
        WatchPluginTest.awaitStatus(RuntimeEnvironment.getApplication().getSharedPreferences(
                "bridge_state", Context.MODE_PRIVATE), "disconnected");
        plugin.act(WATCH, "connect");
        return plugin;
    }

    /**
     * Runs the main looper, its clock going at half speed, until the condition holds, for at most
     * ten seconds.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + 10_000_000_000L; !condition.getAsBoolean(); ) {
            if (System.nanoTime() > end) throw new AssertionError("timed out: " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
    }

    /** The rows of a table as lists of the given columns' strings. */
    private static List<List<String>> rows(Uri uri, String... columns) {
        List<List<String>> rows = new ArrayList<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, columns, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < columns.length; i++) row.add(cursor.getString(i));
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * A saved shift cycle becomes one timed event a shift day, with its alert, while alerts
     * are on; a malformed cycle leaves the calendar as it is; with alerts off the same events
     * become all-day ones; unsubscribing removes them.
     */
    @Test
    public void shiftCycleBecomesCalendarEventsAndGoesWhenUnsubscribed() throws Throwable {
        options().edit().putBoolean("xiaomi_shifts", true)
                .putBoolean("xiaomi_shift_alerts", true).commit();
        Framework.AppProcess calendar = Framework.start("com.android.calendar");
        long start = LocalDate.of(2024, 1, 1).atStartOfDay(ZoneId.systemDefault()).toInstant()
                .toEpochMilli();
        int[] types = {1, 3, 0};
        calendar.act("x4.e", "i", calendar.context, true);
        calendar.act("x4.e", "saveCycle", calendar.context, start, types, new int[] {480, 1260, 0},
                true);
        Uri events = CalendarContract.Events.CONTENT_URI;
        Uri reminders = CalendarContract.Reminders.CONTENT_URI;
        await("timed shifts", () -> rows(reminders, "_id").size() == 60);
        List<List<String>> timed = rows(events, "_id", "title", "allDay", "hasAlarm");
        assertEquals(60, timed.size());
        assertEquals(30, timed.stream().filter(row -> row.get(1).equals("Night shift")
                && row.get(2).equals("0") && row.get(3).equals("1")).count());
        assertEquals(List.of(List.of("io.github.drasalia.shifts", "watch-sync-shifts")),
                rows(CalendarContract.Calendars.CONTENT_URI, "account_name", "name"));

        calendar.act("x4.e", "saveCycle", calendar.context, start, types, new int[] {480}, true);
        options().edit().putBoolean("xiaomi_shift_alerts", false).commit();
        calendar.act("x4.e", "saveCycle", calendar.context, start, types, new int[] {480, 1260, 0},
                true);
        await("all-day shifts", () -> rows(reminders, "_id").isEmpty());
        List<List<String>> allDay = rows(events, "_id", "title", "allDay", "hasAlarm");
        // Updated in place: the malformed cycle between them neither emptied nor rebuilt the rows.
        for (int i = 0; i < 60; i++) {
            assertEquals(timed.get(i).subList(0, 2), allDay.get(i).subList(0, 2));
            assertEquals(List.of("1", "0"), allDay.get(i).subList(2, 4));
        }

        calendar.act("x4.e", "i", calendar.context, false);
        await("shifts removed", () -> rows(events, "_id").isEmpty());
    }

    /**
     * The user asks PowerKeeper to leave the plugin unrestricted, but the stand-in plugin
     * carries no Samsung signature, so the module refuses: its entry stays on PowerKeeper's
     * default and the allowlist keeps only what the user set.
     */
    @Test
    public void powerKeeperRefusesAPluginWithoutSamsungsSigner() throws Throwable {
        options().edit().putBoolean("native_powerkeeper", true)
                .putStringSet("managed", Set.of(PLUGIN)).commit();
        Framework.install(PLUGIN);
        Framework.AppProcess powerKeeper = Framework.start("com.miui.powerkeeper");
        assertTrue(Config.powerKeeperSupported(Config.info(powerKeeper.context,
                "com.miui.powerkeeper")));
        String helper = "com.miui.powerkeeper.provider.UserConfigureHelper";
        assertTrue(XposedModule.hooked().contains(powerKeeper.type(helper).getMethod(
                "getUserConfigureHelperByPkg", Context.class, int.class, String.class)));
        powerKeeper.act(helper, "setUserPolicy", powerKeeper.context, 0, "com.example.chat",
                "noRestrict");

        assertEquals("miuiAuto", powerKeeper.act(helper, "checkBackgroundPolicy",
                powerKeeper.context, PLUGIN));
        assertEquals(List.of("com.example.chat"), powerKeeper.act(helper, "buildAllowlist",
                powerKeeper.context));
        assertEquals(List.of(), ShadowLog.getLogsForTag("DrasaLia").stream()
                .filter(item -> item.msg.startsWith("PowerKeeper")).map(item -> item.msg)
                .toList());
    }

    /**
     * With native SMS on and Xiaomi Messages the default SMS app, the plugin tells the watch
     * that SMS can be used, and a conversation opened from the watch opens in Xiaomi Messages (the
     * conversation list without a thread); with it off, the watch is told SMS cannot be used.
     */
    @Test
    public void smsRunsThroughXiaomiMessages() throws Throwable {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.mms");
        options().edit().putBoolean("native_sms", true).commit();
        Framework.install("com.android.mms");
        Framework.AppProcess plugin = pluginWithWatch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Told when the watch connects, and again by the module once the plugin has started.
        assertEquals(List.of("true", "true"), plugin.act(WATCH, "messages", "/message/default_sms_app"));

        plugin.act(WATCH, "sendMessage", "/message/open_on_phone", "42");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.mms/.ui.ConversationEntryActivity",
                opened.getComponent().flattenToShortString());
        assertEquals("content://mms-sms/conversations/42 42", opened.getDataString() + " "
                + opened.getLongExtra("thread_id", 0));
        plugin.act(WATCH, "sendMessage", "/message/open_on_phone", "0");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .hasCategory(Intent.CATEGORY_LAUNCHER));

        options().edit().putBoolean("native_sms", false).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("true", "true", "false"), plugin.act(WATCH, "messages",
                "/message/default_sms_app"));
    }

    /**
     * A Notes to-do reaches the watch's Reminders (a repeating one, out of scope, does not);
     * completing it on the watch ticks it off in Notes; a reminder made on the watch becomes a
     * to-do with its alarm, and changing it there changes the to-do.
     */
    @Test
    public void notesTodosAreTheWatchsReminders() throws Throwable {
        options().edit().putBoolean("todos", true).putBoolean("todo_writes", true).commit();
        Framework.AppProcess plugin = pluginWithWatch();
        Framework.AppProcess notes = Framework.start("com.miui.notes");
        String list = "com.miui.notes.ui.NotesListActivity";
        long due = System.currentTimeMillis() + 3_600_000L;
        long milk = (long) notes.act(list, "addTodo", notes.context, "Buy milk", due, 0);
        notes.act(list, "addTodo", notes.context, "Water plants", due, 1);
        await("to-do on the watch", () -> onWatch(plugin).length() == 1);
        JSONObject reminder = onWatch(plugin).getJSONObject(0);
        assertEquals("Buy milk " + due, reminder.getString("text") + " "
                + reminder.getLong("remindTime"));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        plugin.act(WATCH, "sendMessage", "/reminder/save",
                reminder.put("complete", true).toString());
        Uri rows = Uri.parse("content://com.miui.todo.provider/todo/private");
        await("ticked off in Notes", () -> rows(rows, "id", "is_finish").contains(
                List.of(Long.toString(milk), "1")));
        JSONObject made = new JSONObject().put("uuid", UUID.randomUUID().toString())
                .put("text", "Call mom").put("remindTime", due);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        plugin.act(WATCH, "sendMessage", "/reminder/save", made.toString());
        await("made in Notes, back on the watch", () -> onWatch(plugin).toString()
                .contains("Call mom"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        plugin.act(WATCH, "sendMessage", "/reminder/save", made.put("text", "Call mom tonight")
                .toString());
        await("changed in Notes", () -> rows(rows, "plain_text").contains(
                List.of("Call mom tonight")));
        assertEquals(List.of(List.of("Buy milk", "1"), List.of("Water plants", "0"),
                List.of("Call mom tonight", "0")), rows(rows, "plain_text", "is_finish"));
        // Alarms: the ticked-off to-do's is cancelled; the repeating one's and the new one's stand.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        assertTrue(SyncProvider.call(RuntimeEnvironment.getApplication(), "todo_ready", null, null)
                .getBoolean("ready"));
        String held = new JSONArray().put(reminder).put(made.put("complete", false)).toString();
        await("the watch's reminders", () -> onWatch(plugin).toString().equals(held));
    }

    /** The reminders the plugin last sent the watch. */
    @SuppressWarnings("unchecked")
    private static JSONArray onWatch(Framework.AppProcess plugin) {
        try {
            List<String> sent = (List<String>) plugin.act(WATCH, "messages", "/reminder/sync");
            return new JSONArray(sent.isEmpty() ? "[]" : sent.get(sent.size() - 1));
        } catch (Throwable e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A recording made on the watch is imported into the recorder, with its duration, and
     * leaves the queue; a file that is not audio, or that the decoder cannot open, leaves the queue
     * too, without a row.
     */
    @Test
    public void watchRecordingsAreImportedIntoTheRecorder() throws Throwable {
        options().edit().putBoolean("xiaomi_recordings", true).commit();
        Framework.AppProcess plugin = Framework.start(PLUGIN);
        Framework.AppProcess recorder = Framework.start("com.android.soundrecorder");
        byte[] voice = "a voice memo, as the watch recorded it".getBytes(StandardCharsets.UTF_8);
        String sha256 = Config.sha256(voice);
        // The phone's decoder reads the recording's duration from the staged copy.
        String staged = new File(recorder.context.getExternalFilesDir(null),
                ".drasalia-" + sha256 + ".part").getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(staged,
                MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(staged,
                MediaMetadataRetriever.METADATA_KEY_DURATION, "4200");
        // The decoder cannot open a damaged file at all.
        byte[] damaged = "a damaged recording".getBytes(StandardCharsets.UTF_8);
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(new File(
                recorder.context.getExternalFilesDir(null), ".drasalia-" + Config.sha256(damaged)
                + ".part").getAbsolutePath()), new RuntimeException("setDataSource failed"));
        String scanner =
                "com.samsung.android.companionapps.voicerecorder.helper.VoiceRecorderScanner";
        // One after the other: once the memo is in, the files before it have been queued too.
        plugin.act(scanner, "recordingArrives", plugin.context, "Not audio.m4a",
                "plain text".getBytes(StandardCharsets.UTF_8));
        plugin.act(scanner, "recordingArrives", plugin.context, "Damaged.m4a", damaged);
        plugin.act(scanner, "recordingArrives", plugin.context, "Memo 1.m4a", voice);

        recorder.activity("com.android.soundrecorder.SoundRecorder").setup();
        await("queue emptied", () -> SyncProvider.call(recorder.context, "recording_pending",
                null, null).getParcelableArrayList("entries", Bundle.class).isEmpty()
                && !rows(Uri.parse("content://records/records"), "_id").isEmpty());
        String path = new File(recorder.context.getExternalFilesDir(null),
                "Galaxy Watch - Memo 1 - " + sha256.substring(0, 12) + ".m4a").getAbsolutePath();
        assertEquals(List.of(List.of(path, "4200", "1")),
                rows(Uri.parse("content://records/records"), "path", "duration", "in_local"));
        assertTrue(new File(path).isFile());
    }
}
