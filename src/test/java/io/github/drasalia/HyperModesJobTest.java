/*
 * Drives the HyperModes bridges end to end inside Robolectric: each test seeds the module's
 * options in watch_sync, starts app processes through Framework, and acts on them with act calls
 * that name a class and a method. It then polls with until while the bridges' threads run. Results
 * are read from three places: the HyperModes configuration JSON in Settings.Global, read through
 * activeMode; the items and messages recorded by the watch or the routines host; and the status
 * strings the bridges write to bridge_state. The first test checks bedtime in both directions. The
 * second checks mirrored modes, mode switches made on the watch, and routine starts with their
 * reported results.
 */
package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemClock;

/** HyperModes with the module in it, the watch's Modes and Routines through the routines host. */
@RunWith(RobolectricTestRunner.class)
public class HyperModesJobTest {
    /**
     * Each constant is the first argument of an act call, choosing which object in a started
     * process receives the call; SET and BEDTIME are the paths the watch side writes to.
     */
    static final String MODES = "com.banana.hypermodes.MainActivity";
    static final String ROUTINES = "com.samsung.android.app.routines";
    static final String LINK = ROUTINES + ".TransportProvider";
    static final String PLUGIN = "com.samsung.wearable.watch7plugin";
    static final String WATCH = "com.google.android.gms.wearable.Watch";
    static final String SET = "/mode/request/set-on-phone";
    static final String BEDTIME = "/w_module_sec_watch_setting/bedtime/turn_on_now";

    /** Idles the main looper while the bridges' threads work, until the condition holds (10 s). */
    static void until(String what, BooleanSupplier condition) throws InterruptedException {
        // The loop runs 200 rounds of idle plus a 50 ms sleep, the 10 s budget. The main looper
        // must be idled by hand, because Robolectric's paused looper runs posted work only when
        // told to, so callbacks posted by the bridges' threads would never run otherwise.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The condition is checked once more here, so a timeout fails with the text naming what
        // was awaited.
        assertTrue(what, condition.getAsBoolean());
    }

    /** HyperModes' active mode, as its configuration holds it, or null. */
    static String activeMode() {
        try {
            // A JSON error becomes an AssertionError, which until does not catch, so a malformed
            // configuration fails the test at once instead of being retried.
            JSONObject config = new JSONObject(Settings.Global.getString(
                    RuntimeEnvironment.getApplication().getContentResolver(), HyperModesSource.MODES_KEY));
            // An explicit JSON null for activeModeId means no mode is active, which the tests read
            // as switched off.
            return config.isNull("activeModeId") ? null : config.getString("activeModeId");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** HyperModes bedtime switches the watch's bedtime, and the watch's switch comes back. */
    @Test
    public void bedtimeFollowsBothWays() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        // The option is committed synchronously before any process starts, so the bridge sees it
        // from the start.
        app.getSharedPreferences("watch_sync", Context.MODE_PRIVATE).edit()
                .putBoolean("hypermodes_bedtime", true).commit();
        Framework.AppProcess modes = Framework.start(HyperModesSource.PACKAGE);
        Framework.AppProcess plugin = Framework.start(PLUGIN);
        // The bedtime mode must exist in HyperModes before the watch connects and before it can be
        // switched.
        modes.act(MODES, "addMode", modes.app, "bedtime", "Bedtime", "BEDTIME");
        plugin.act(WATCH, "connect");
        // The watch's bedtime setting, last switched long ago: an edit that old is not applied.
        plugin.act(WATCH, "putItem", BEDTIME, Map.of("booleanIsChecked", false, "from", "watch", "time", 1L));

        // Switching bedtime on in HyperModes must reach the watch's item as checked.
        modes.act(MODES, "switchMode", modes.app, "bedtime", true);
        until("bedtime on the watch", () -> Boolean.TRUE.equals(bedtime(plugin).get("booleanIsChecked")));
        // The from field tells the phone's write apart from the watch's seeded item, which said
        // watch.
        assertEquals("phone", bedtime(plugin).get("from"));
        SharedPreferences state = app.getSharedPreferences("bridge_state", Context.MODE_PRIVATE);
        // The watch-side edit is sent only after status_hypermodes reports ready.
        until("status ready", () -> "ready".equals(state.getString("status_hypermodes", null)));

        // Advancing the shadow clock by a second gives the watch's edit a time later than anything
        // written so far; a time as old as the seeded 1L would not be applied.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        plugin.act(WATCH, "putItem", BEDTIME, Map.of("booleanIsChecked", false, "from", "watch",
                "time", System.currentTimeMillis()));
        until("bedtime off in HyperModes", () -> activeMode() == null);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> bedtime(Framework.AppProcess plugin) {
        try {
            // Any failure of act becomes an AssertionError, so a lookup inside until fails the
            // test at once rather than being polled again.
            return (Map<String, Object>) plugin.act(WATCH, "item", BEDTIME);
        } catch (Throwable e) {
            throw new AssertionError(e);
        }
    }

    /** Modes and automations show on the watch; its mode switch and routine act here. */
    @Test
    public void watchModesAndRoutinesFollowHyperModes() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("watch_sync", Context.MODE_PRIVATE).edit()
                .putBoolean("hypermodes_modes", true).putBoolean("hypermodes_automations", true).commit();
        SharedPreferences state = app.getSharedPreferences("bridge_state", Context.MODE_PRIVATE);
        // Both the options in watch_sync and the allow flags in bridge_state are set before any
        // process starts.
        state.edit().putBoolean("allow_hypermodes_modes", true)
                .putBoolean("allow_hypermodes_automations", true).commit();
        // The routines host is signed like the app, as on the device.
        SigningInfo signer = Shadow.newInstanceOf(SigningInfo.class);
        // The app and the routines host get the same SigningInfo, so a signature comparison
        // between the two packages matches.
        shadowOf(signer).setSignatures(new Signature[] {new Signature(
                "io.github.sampleuser.drasalia signer".getBytes(StandardCharsets.UTF_8))});
        var packages = shadowOf(app.getPackageManager());
        packages.getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signer;
        // The host must be installed before its package info can be fetched and given the signer,
        // and both happen before the host process starts.
        Framework.install(ROUTINES);
        packages.getInternalMutablePackageInfo(ROUTINES).signingInfo = signer;
        Framework.AppProcess routines = Framework.start(ROUTINES);
        Framework.AppProcess modes = Framework.start(HyperModesSource.PACKAGE);

        modes.act(MODES, "addMode", modes.app, "work", "Work", "CUSTOM");
        modes.act(MODES, "addMode", modes.app, "bedtime", "Bedtime", "BEDTIME");
        // Both automations target work: focus is created with true and off with false, which later
        // yields statuses 1 and -2 when each is started.
        modes.act(MODES, "addAutomation", modes.app, "focus", "Focus", true, "work");
        modes.act(MODES, "addAutomation", modes.app, "off", "Off", false, "work");
        routines.act(LINK, "connect", "watch");
        // The bridge's STATUS_KEY reaching ready marks the publish to the connected watch as done.
        until("modes and routines on the watch", () -> "ready".equals(
                state.getString(RoutinesTransportBridge.STATUS_KEY, null)));
        String[] list = ((Bundle) routines.act(LINK, "item", "/routine/routine-data-list"))
                .getStringArray("DATA_KEY_ROUTINE_DATA_LIST");
        // The list holds one JSON string per automation; entry 0 is read as focus and entry 1 as
        // off below.
        assertEquals(2, list.length);
        for (String path : List.of("/mode/settings/mirror-state", "/mode/state/all", "/updateAppSettings",
                "/updateRoutines")) assertNotNull(path, routines.act(LINK, "item", path));

        // Modes switched on the watch; a stale switch and an unknown mode change nothing, or
        // switching work off would fail.
        long now = System.currentTimeMillis();
        // The first switch arrives as a data item on /mode/state/current, and the rest arrive as
        // messages on SET.
        routines.act(LINK, "watchItem", "watch", "/mode/state/current", mode("work", true, now));
        until("work switched on", () -> "work".equals(activeMode()));
        // The stale bedtime switch, a minute older than now, and the unknown gym mode arrive
        // between the two work switches, so the final null shows that neither changed the active
        // mode.
        routines.act(LINK, "watchMessage", "watch", SET, mode("bedtime", true, now - 60_000));
        routines.act(LINK, "watchMessage", "watch", SET, mode("gym", true, now));
        routines.act(LINK, "watchMessage", "watch", SET, mode("work", false, now));
        until("work switched off", () -> activeMode() == null);

        // Routines started on the watch: one that runs, one disabled, one unknown.
        long focus = new JSONObject(list[0]).getLong("uuid");
        long off = new JSONObject(list[1]).getLong("uuid");
        routines.act(LINK, "watchMessage", "watch", "/routineStart", start(focus));
        routines.act(LINK, "watchMessage", "watch", "/routineStart", start(off));
        // 7 is not the uuid of any listed routine.
        routines.act(LINK, "watchMessage", "watch", "/routineStart", start(7));
        // Each start is answered with one executionStatus message, so three messages mean all
        // three starts were handled.
        until("three results", () -> messages(routines).size() == 3);
        // Starting focus switched work on again.
        assertEquals("work", activeMode());
        // The expected results are 1 for the routine that ran, -2 for the disabled one and -1 for
        // the unknown uuid; containsAll ignores arrival order.
        assertTrue(messages(routines).containsAll(List.of(status(focus, 1), status(off, -2), status(7, -1))));
    }

    static byte[] mode(String id, boolean active, long at) throws Exception {
        return new JSONObject().put("modeId", id).put("active", active).put("timestamp", at).toString()
                .getBytes(StandardCharsets.UTF_8);
    }

    static byte[] start(long uuid) throws Exception {
        return new JSONObject().put("routineUuid", uuid).toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * This is compared with the host's messages as a plain string.
     */
    static String status(long uuid, int status) throws Exception {
        return new JSONObject().put("routineUuid", uuid).put("status", status).toString();
    }

    @SuppressWarnings("unchecked")
    static List<String> messages(Framework.AppProcess routines) {
        try {
            // The same fail-at-once wrapping as bedtime, for the host's executionStatus messages.
            return (List<String>) routines.act(LINK, "messages", "executionStatus");
        } catch (Throwable e) {
            throw new AssertionError(e);
        }
    }
}
