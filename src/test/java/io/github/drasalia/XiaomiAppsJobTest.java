package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;

import io.github.libxposed.api.XposedModule;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The jobs of Messages, Notes, Recorder, Calendar and PowerKeeper, each from the module's start. */
@RunWith(RobolectricTestRunner.class)
public class XiaomiAppsJobTest {
    private static final String PLUGIN = "com.samsung.wearable.watch7plugin";

    private static SharedPreferences options() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("watch_sync",
                Context.MODE_PRIVATE);
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + 5_000_000_000L; !condition.getAsBoolean(); ) {
            if (System.nanoTime() > end) throw new AssertionError("timed out: " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The rows of a table as lists of the given columns' strings. */
    private static List<List<String>> rows(Uri uri, String... columns) {
        List<List<String>> rows = new ArrayList<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, columns, null, null, "_id")) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < columns.length; i++) row.add(cursor.getString(i));
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Job 4: a saved shift cycle becomes one timed event a shift day, with its alert, while alerts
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
     * Job 5: the user asks PowerKeeper to leave the plugin unrestricted, but the stand-in plugin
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
                .filter(item -> item.throwable != null).map(item -> item.msg).toList());
    }
}
