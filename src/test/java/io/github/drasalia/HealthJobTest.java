/*
 * Drives Samsung Health and Mi Fitness end to end: each test turns module switches on in the
 * module app's watch_sync preferences and through SyncProvider, starts the apps with Framework,
 * acts in them as a user would, and polls the receiving app's database or screen with waitFor
 * until the expected rows or text appear. Times are seconds counted from t0, and received and
 * weights render each record as text relative to it, so a whole day compares as one list. Accounts
 * for both services are added before each test and every switch is turned off after it.
 */
package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** Samsung Health and Mi Fitness, each started with the module, as the user uses them. */
@RunWith(RobolectricTestRunner.class)
public class HealthJobTest {
    private static final String SAMSUNG = "com.sec.android.app.shealth";
    private static final String MI = "com.mi.health";
    private static final String STORE = "com.samsung.android.app.shealth.data.f";
    private static final String WATCHES = "com.samsung.android.app.shealth.wearable.device.e";
    private static final String SETTER =
            "com.samsung.android.app.shealth.wearable.data.aggregator.WearableDataBaseSetter";
    private static final String HOME = "com.samsung.android.app.shealth.home.HomeMainActivity";
    private static final String MAIN = "com.xiaomi.fitness.main.MainActivity";
    private static final String STEPS = "com.samsung.shealth.tracker.pedometer_step_count";
    private static final String HEART = "com.samsung.shealth.tracker.heart_rate";
    private static final String WATCH = "watch-1";
    /**
     * Expected rows of received: kind, seconds from t0, value, in the order received reads them.
     * The zero heart reading is absent, calories and exercise come from the run two hours back,
     * and sleep is dated at the night's end, t0 - 10800, with 360 minutes.
     */
    private static final List<String> DAY = List.of("steps 0 500", "heart_rate 0 72", "spo2 0 97",
            "calories -7200 250", "sleep -10800 360", "exercise -7200 1");

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences options = app.getSharedPreferences("watch_sync", Context.MODE_PRIVATE);
    /** Three hours ago, on a whole minute. */
    private final long t0 = System.currentTimeMillis() / 60_000 * 60 - 3 * 3600;

    @Before
    public void signIn() {
        AccountManager accounts = AccountManager.get(app);
        // Both accounts exist before any app starts; their types come from HealthSession.
        shadowOf(accounts).addAccount(new Account("user@example.com", HealthSession.SAMSUNG_ACCOUNT));
        shadowOf(accounts).addAccount(new Account("4242", HealthSession.XIAOMI_ACCOUNT));
    }

    /** The switches off: the apps' bridge threads outlive the test and then do nothing. */
    @After
    public void switchOff() {
        // commit writes synchronously, so the switches are off before the next test's processes
        // start.
        options.edit().putBoolean("xiaomi_health_data", false).putBoolean("xiaomi_scale_export", false)
                .putBoolean("xiaomi_health_indicator", false).commit();
    }

    /** Job 1, live mode: each watch sync in Samsung Health reaches Mi Fitness. */
    @Test
    public void watchSyncsInSamsungHealthReachMiFitness() throws Throwable {
        switchOn("xiaomi_health_data", "health_configure", HealthExchange.ALL);
        Framework.AppProcess health = Framework.start(SAMSUNG);
        Framework.AppProcess fitness = Framework.start(MI);
        // Registers WATCH in Samsung Health before any of its rows arrive.
        health.act(WATCHES, "pair", health.context, WATCH, "SM-R960");
        for (Map.Entry<String, List<ContentValues>> sync : watchDay().entrySet()) {
            health.act(SETTER, "sync", health.context, WATCH, sync.getKey(), sync.getValue());
        }
        // The phone's own steps stay out.
        health.act(STORE, "record", health.context, STEPS, row(t0 + 120, t0 + 180, "count", 9999));
        // Mi Fitness's main activity is created, started and resumed; the wait then expects
        // exactly DAY's six rows.
        fitness.activity(MAIN).setup();
        waitFor(() -> received(fitness).size() == DAY.size());
        assertEquals(DAY, received(fitness));

        // Moves the clock 30 s on, so the second sync comes later than the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        health.act(SETTER, "sync", health.context, WATCH, HEART,
                List.of(row(t0 + 600, t0 + 600, "heart_rate", 88)));
        List<String> later = new ArrayList<>(DAY);
        // Index 2 places the new reading right after heart_rate 0 72, because received orders each
        // kind by time.
        later.add(2, "heart_rate 600 88");
        waitFor(() -> later.equals(received(fitness)));
    }

    /** Job 1, home-screen mode: a Samsung Health without live watch writes hands over its history while open. */
    @Test
    public void samsungHealthHistoryReachesMiFitnessWhileItsHomeScreenIsOpen() throws Throwable {
        switchOn("xiaomi_health_data", "health_configure", HealthExchange.ALL);
        // With SETTER listed as absent, Samsung Health cannot load WearableDataBaseSetter, so no
        // live watch write happens.
        Framework.AppProcess health = Framework.start(SAMSUNG, SETTER);
        Framework.AppProcess fitness = Framework.start(MI);
        health.act(WATCHES, "pair", health.context, WATCH, "SM-R960");
        for (Map.Entry<String, List<ContentValues>> sync : watchDay().entrySet()) {
            for (ContentValues row : sync.getValue()) {
                // Each row is stamped with the watch's deviceuuid and written straight into the
                // store, as history.
                row.put("deviceuuid", WATCH);
                health.act(STORE, "record", health.context, sync.getKey(), row);
            }
        }
        fitness.activity(MAIN).setup();
        // The history is expected only once Samsung Health's home activity is set up, with Mi
        // Fitness already running.
        health.activity(HOME).setup();
        waitFor(() -> DAY.equals(received(fitness)));
    }

    /** Mi Fitness's devices tab shows the watch's state as the plugin last told it. */
    @Test
    public void miFitnessDevicesTabShowsTheWatchConnection() throws Throwable {
        options.edit().putBoolean("xiaomi_health_indicator", true).commit();
        Framework.AppProcess fitness = Framework.start(MI);
        String pluginPackage = "com.samsung.wearable.watch7plugin";
        // The watch plugin skips Framework.start: it is installed with no manifest, uses the
        // test's own class loader and gets no module.
        Framework.AppProcess plugin = new Framework.AppProcess(pluginPackage,
                Framework.install(pluginPackage), getClass().getClassLoader());
        // Reported through SyncProvider with the plugin's own Context, so the call carries its
        // package and uid.
        SyncProvider.call(plugin.context, "status", "connection", SyncProvider.value("connected"));
        ActivityController<Activity> controller = fitness.activity(MAIN);
        Activity main = controller.create().get();
        // MainTab is a singleton reached through its INSTANCE field in Mi Fitness's loader;
        // getINDEX_DEVICE gives the devices tab's index.
        Object tabs = fitness.type("com.xiaomi.fitness.main.export.MainTab").getField("INSTANCE").get(null);
        int devices = (Integer) tabs.getClass().getMethod("getINDEX_DEVICE").invoke(tabs);
        main.getClass().getMethod("selectTab", int.class).invoke(main, devices);
        // The tab is chosen after create and before start, then the activity is brought to the
        // screen.
        controller.start().resume().visible();
        waitFor(() -> "Watch connected".equals(badge(main)));

        SyncProvider.call(plugin.context, "status", "connection", SyncProvider.value("disconnected"));
        waitFor(() -> "Watch disconnected".equals(badge(main)));
        // Switching to the neighbouring tab, devices - 1, must remove the badge.
        main.getClass().getMethod("selectTab", int.class).invoke(main, devices - 1);
        waitFor(() -> badge(main) == null);
    }

    /** A weighing reaches Samsung Health once; removing the scale in the device process ends it. */
    @Test
    public void scaleReadingsReachSamsungHealthOnceWhileTheScaleIsRegistered() throws Throwable {
        switchOn("xiaomi_scale_export", "scale_configure", 3);
        Framework.AppProcess health = Framework.start(SAMSUNG);
        Framework.AppProcess fitness = Framework.start(MI);
        // The ":device" process shares Mi Fitness's package, so it gets the module but creates no
        // providers.
        Framework.AppProcess devices = Framework.start(MI + ":device");
        health.activity(HOME).setup();
        fitness.act("com.xiaomi.fitness.eco.device.manager.export.EcoDeviceManager", "pair",
                fitness.context, "scale-1", "mi.scales.s1");
        String weigh = "com.xiaomi.fit.fitness.persist.db.utils.DailyRecordDaoUtils";
        fitness.act(weigh, "weigh", fitness.context, "scale-1", t0, 3600, 70.5f, 20.5f, 14.5f, 30.5f);
        // An impossible weight stays out.
        fitness.act(weigh, "weigh", fitness.context, "scale-1", t0 + 60, 3600, 650f, 0f, 0f, 0f);
        // After both weighings only the 70.5 reading is expected.
        waitFor(() -> weights(health).size() == 1);
        fitness.act(weigh, "weigh", fitness.context, "scale-1", t0 + 120, 3600, 71f, 0f, 0f, 0f);
        waitFor(() -> weights(health).size() == 2);
        // The zero body fat, fat mass and muscle of the second weighing come back as SQL NULL,
        // printed "null"; the 3600 passed to weigh reads back as 3600000 in time_offset.
        assertEquals(List.of("0 70.5 20.5 14.5 30.5 3600000", "120 71.0 null null null 3600000"),
                weights(health));
        // Asked of the module app's own provider with the test's Context.
        assertEquals("written", SyncProvider.call(app, "scale_status", null, null).getString("status"));

        // Removing the scale in the device process, not the main one, is enough for scale_status
        // to report account_unavailable.
        devices.act("com.xiaomi.fitness.eco.device.manager.remote.EcoDeviceManagerRemoteImpl",
                "remove", devices.context, "scale-1");
        assertEquals("account_unavailable",
                SyncProvider.call(app, "scale_status", null, null).getString("status"));
    }

    /** As the Health page turns a switch on: saved, then the bridge configured and authorized. */
    private void switchOn(String key, String method, int mask) {
        // Committed before the provider call, so the provider reads the switch already saved.
        assertTrue(options.edit().putBoolean(key, true).commit());
        Bundle extras = new Bundle();
        extras.putInt("mask", mask);
        extras.putBoolean("authorize", true);
        extras.putBoolean("revoke", false);
        // Fails the test unless the provider answers accepted.
        assertTrue(SyncProvider.call(app, method, null, extras).getBoolean("accepted"));
    }

    /** A watch's day by data type: steps, heart rate (one reading 0), oxygen, a run, a night. */
    private Map<String, List<ContentValues>> watchDay() {
        // Nine hours before t0, so the six-hour night ends three hours before t0.
        long night = t0 - 9 * 3600;
        Map<String, List<ContentValues>> day = new LinkedHashMap<>();
        day.put(STEPS, List.of(row(t0, t0 + 60, "count", 500)));
        // The second heart reading is 0, which DAY expects to be left out.
        day.put(HEART, List.of(row(t0, t0, "heart_rate", 72), row(t0 + 60, t0 + 60, "heart_rate", 0)));
        day.put("com.samsung.shealth.tracker.oxygen_saturation", List.of(row(t0, t0, "spo2", 97)));
        day.put("com.samsung.shealth.exercise",
                List.of(row(t0 - 7200, t0 - 5400, "exercise_type", 1002, "calorie", 250)));
        day.put("com.samsung.health.sleep_stage", List.of(
                row(night, night + 3 * 3600, "sleep_id", "night-1", "stage", 40002),
                row(night + 3 * 3600, night + 5 * 3600, "sleep_id", "night-1", "stage", 40003),
                row(night + 5 * 3600, night + 6 * 3600, "sleep_id", "night-1", "stage", 40004)));
        // The summary's datauuid matches the stages' sleep_id, tying the three stages to one
        // night.
        day.put("com.samsung.shealth.sleep", List.of(row(night, night + 6 * 3600, "datauuid", "night-1")));
        return day;
    }

    /**
     * start and end are seconds and stored in milliseconds, time_offset is one hour in
     * milliseconds, and values come as name/value pairs with each value stored as its string.
     */
    private static ContentValues row(long start, long end, Object... values) {
        ContentValues row = new ContentValues();
        row.put("start_time", start * 1000);
        row.put("end_time", end * 1000);
        row.put("time_offset", 3_600_000);
        for (int i = 0; i < values.length; i += 2) row.put((String) values[i], String.valueOf(values[i + 1]));
        return row;
    }

    /** What Mi Fitness holds: kind, time from t0 and the main value of each record. */
    private List<String> received(Framework.AppProcess fitness) throws Exception {
        Object companion = fitness.type("com.xiaomi.fit.fitness.persist.db.FitnessDatabase")
                .getField("Companion").get(null);
        Object database = companion.getClass().getMethod("getInstance").invoke(companion);
        List<String> rows = new ArrayList<>();
        // The database singleton is null until Mi Fitness opens it, and then nothing has been
        // received.
        if (database == null) return rows;
        SQLiteDatabase db = (SQLiteDatabase) database.getClass().getMethod("store").invoke(database);
        String[][] kinds = {{"steps", "steps"}, {"heart_rate", "hr"}, {"spo2", "spo2"},
                {"calories", "calories"}, {"sleep", "sleepDuration"}};
        for (String[] kind : kinds) {
            // Each kind has its own <kind>_item_record table with a JSON value column; kind[1]
            // names the field read, such as sleepDuration for sleep.
            try (Cursor cursor = db.rawQuery("SELECT time, value FROM " + kind[0]
                    + "_item_record ORDER BY time", null)) {
                while (cursor.moveToNext()) rows.add(kind[0] + " " + (cursor.getLong(0) - t0) + " "
                        + new JSONObject(cursor.getString(1)).get(kind[1]));
            }
        }
        // Exercises come from sport_report, listed after all records.
        try (Cursor cursor = db.rawQuery("SELECT startTime, sportType FROM sport_report", null)) {
            while (cursor.moveToNext()) rows.add("exercise " + (cursor.getLong(0) - t0) + " " + cursor.getInt(1));
        }
        return rows;
    }

    /** Samsung Health's weights: time from t0, weight, body fat, fat mass, muscle, offset. */
    private List<String> weights(Framework.AppProcess health) throws Exception {
        // Reached through a static store() of Samsung Health's data class in its own loader.
        SQLiteDatabase db = (SQLiteDatabase) health.type(STORE).getMethod("store").invoke(null);
        List<String> rows = new ArrayList<>();
        // Only rows with a client_data_id count; start_time is in milliseconds, so it is divided
        // by 1000 before t0 is subtracted.
        try (Cursor cursor = db.rawQuery("SELECT start_time, weight, body_fat, body_fat_mass,"
                + " skeletal_muscle_mass, time_offset FROM \"com.samsung.health.weight\" WHERE client_data_id"
                + " IS NOT NULL ORDER BY start_time", null)) {
            while (cursor.moveToNext()) {
                rows.add((cursor.getLong(0) / 1000 - t0) + " " + cursor.getDouble(1) + " "
                        + cursor.getString(2) + " " + cursor.getString(3) + " " + cursor.getString(4)
                        + " " + cursor.getLong(5));
            }
        }
        return rows;
    }

    private static String badge(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            // The badge is the first TextView directly inside the content frame; null when none is
            // shown.
            if (content.getChildAt(i) instanceof TextView text) return text.getText().toString();
        }
        return null;
    }

    /** Runs the main looper while the apps' bridge threads work, until the condition holds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Twenty seconds from now, in nanoTime.
        long end = System.nanoTime() + 20_000_000_000L;
        while (true) {
            // Idling the main looper runs work posted in the apps; the check comes before the
            // deadline test, so the condition gets one last try after time runs out, and the 100
            // ms sleep gives bridge threads time.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(100);
        }
    }
}
