/*
 * Robolectric tests for the rules behind the provider's jobs. They cover the health approval kept
 * by HealthSession, the sleep, exercise, watch and step mapping in HealthSamples, the round trip
 * of modes and routines through RoutinesTransportCodec, and the category master switches in
 * Config. Times are passed in as plain numbers, so expiry and ordering are checked without a
 * clock.
 */
package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the provider's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ProviderRulesTest {
    /**
     * One private preferences file backs these tests. HealthSession keeps its approval in it,
     * which is why a second session built on it later still approves, and Config reads feature and
     * category switches from it.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("rules", Context.MODE_PRIVATE);

    @Test
    public void anApprovalTakesTheFirstCompletePairAndLapsesWithItsAccounts() {
        HealthSession session = new HealthSession(prefs, "approved");
        SharedPreferences.Editor editor = prefs.edit();
        session.editApproval(editor, true);
        editor.commit();
        session.configureApproval(true);
        // identify wraps an account name in a Bundle whose "session" string is what record and
        // matches compare.
        String samsung = HealthSession.identify("a@example.com").getString("session");
        String xiaomi = HealthSession.identify("42").getString("session");
        assertTrue(session.record(true, samsung, 1_000));
        // With only one side recorded there is no complete pair yet, so the status is
        // account_unavailable.
        assertEquals("account_unavailable", session.waiting(1_000));
        session.record(false, xiaomi, 1_000);
        // The first complete pair, seen at 1_000, still matches at 2_000.
        assertTrue(session.matches(false, xiaomi, 2_000));
        // The approval was stored, so it holds for a provider started later.
        HealthSession restarted = new HealthSession(prefs, "approved");
        restarted.record(true, samsung, 5_000);
        restarted.record(false, xiaomi, 5_000);
        assertTrue(restarted.approves(5_000));
        // At 5_000 + EXPIRY the recorded accounts have lapsed. Approval fails and the status falls
        // back to account_unavailable, as if neither side had been seen.
        assertFalse(restarted.approves(5_000 + HealthSession.EXPIRY));
        assertEquals("account_unavailable", restarted.waiting(5_000 + HealthSession.EXPIRY));
        restarted.record(true, HealthSession.identify("b@example.com").getString("session"), 6_000);
        // A different account on the true side breaks the approved pair even though the false side
        // is unchanged, and the status names the change.
        assertFalse(restarted.matches(false, xiaomi, 6_000));
        assertEquals("account_changed", restarted.waiting(6_000));
        restarted.configureApproval(false);
        restarted.record(true, samsung, 7_000);
        // Once approval is switched off, recording the original account again does not bring
        // approves back.
        assertFalse(restarted.approves(7_000));
    }

    @Test
    public void sleepSessionsAndSamsungCodesMapOntoValidRows() {
        var stages = List.of(new HealthSamples.Stage(1_600, 3_400, HealthSamples.samsungSleepStage(40003)),
                new HealthSamples.Stage(1_000, 1_600, HealthSamples.samsungSleepStage(40002)),
                new HealthSamples.Stage(3_400, 3_700, HealthSamples.samsungSleepStage(40001)));
        // The stages arrive out of order and in seconds, and the session runs from 1_000 to 4_000.
        // The 40003 stage covers 1_600 to 3_400, which is 1_800 s or the 30 deep minutes. With the
        // 600 s 40002 stage it makes the 40 asleep minutes. The 300 s 40001 stage gives the single
        // wake.
        HealthSamples.Sleep sleep = HealthSamples.sleep(1_000, 4_000, 3_600, stages);
        assertEquals(40, sleep.asleep());
        assertEquals(30, sleep.deep());
        assertEquals(1, sleep.wakeCount());
        assertEquals(1_000, sleep.stages().get(0).start());
        var overlapping = new ArrayList<>(stages);
        overlapping.add(new HealthSamples.Stage(3_000, 3_500, HealthSamples.REM));
        // Two inputs yield null instead of a partial result: a stage overlapping another, and a
        // session longer than 86_400 s.
        assertNull(HealthSamples.sleep(1_000, 4_000, 3_600, overlapping));
        assertNull(HealthSamples.sleep(1_000, 1_000 + 86_401, 0, stages));
        // Unknown codes map to -1 for sleep stages and to 0 for exercise.
        assertEquals(-1, HealthSamples.samsungSleepStage(40005));

        assertEquals(1, HealthSamples.samsungExercise(1002));
        assertEquals(0, HealthSamples.samsungExercise(9999));
        assertTrue(HealthSamples.samsungWatch("Samsung", "SM-R960"));
        assertFalse(HealthSamples.samsungWatch("samsung", "SM-S918B"));
        assertFalse(HealthSamples.validOffset(64_801));

        HealthSamples.StepIntervals steps = new HealthSamples.StepIntervals();
        // 101 steps over 90 to 210 s and 4 steps at the instant 60 fold into points on the
        // 60-second boundaries 60, 120 and 180. The total of 105 is kept.
        steps.add(90, 210, 0, 101);
        steps.add(60, 60, 0, 4);
        long total = 0;
        List<Long> times = new ArrayList<>();
        for (HealthSamples.Point point : steps.points()) {
            total += point.value();
            times.add(point.time());
        }
        assertEquals(105, total);
        assertEquals(List.of(60L, 120L, 180L), times);
    }

    @Test
    public void watchPayloadsRoundTripAgainstThePhoneConfiguration() throws Exception {
        String modes = "{\"modes\":[{\"id\":\"work\",\"type\":\"CUSTOM\"}],\"activeModeId\":\"work\"}";
        var first = RoutinesTransportCodec.encodeModes(modes, 1_000);
        // The fingerprint ignores the time argument, so re-encoding the same modes later gives the
        // same value.
        assertEquals(first.fingerprint(), RoutinesTransportCodec.encodeModes(modes, 2_000).fingerprint());
        var command = RoutinesTransportCodec.decodeWatchModeState(first.currentStateGz(), modes, 5_000);
        // Decoding the watch's state gives back the active mode with the encode time 1_000, not
        // the decode time 5_000.
        assertEquals(new RoutinesTransportCodec.WatchModeCommand("work", true, 1_000), command);
        // A request for a mode missing from the phone's list is dropped.
        assertNull(RoutinesTransportCodec.decodeWatchModeRequest(
                "{\"modeId\":\"gym\",\"active\":true}".getBytes(StandardCharsets.UTF_8), modes, 5_000));
        assertNull(RoutinesTransportCodec.encodeModes(
                "{\"modes\":[{\"id\":\"work\"}],\"activeModeId\":null}", 1_000).currentStateGz());

        String routines = "{\"automations\":[{\"id\":\"lights\",\"enabled\":true}]}";
        var catalog = RoutinesTransportCodec.encodeRoutines(routines);
        // Each catalog entry is JSON carrying a numeric uuid, which the watch sends back to start
        // that routine.
        long uuid = new JSONObject(catalog.dataListEntries()[0]).getLong("uuid");
        byte[] start = ("{\"routineUuid\":" + uuid + "}").getBytes(StandardCharsets.UTF_8);
        assertEquals("lights", RoutinesTransportCodec.decodeRoutineStart(start, routines).automationId());
        // An unknown uuid still decodes, but with a null automationId. Bytes that are not JSON
        // give no result at all.
        assertNull(RoutinesTransportCodec.decodeRoutineStart(
                "{\"routineUuid\":7}".getBytes(StandardCharsets.UTF_8), routines).automationId());
        assertNull(RoutinesTransportCodec.decodeRoutineStart(new byte[] {1, 2}, routines));
        assertNotEquals(catalog.fingerprint(), RoutinesTransportCodec.encodeRoutines(null).fingerprint());
    }

    @Test
    public void aCategoryMasterSwitchTurnsItsFeaturesOff() {
        prefs.edit().putBoolean("alarms", true).putBoolean("managed", true).commit();
        assertTrue(Config.enabled(prefs, "alarms", false));
        // Switching the CLOCK category off overrides the stored alarms switch. managed has no
        // category, so it stays on.
        Config.SyncCategory.CLOCK.setEnabled(prefs, false);
        assertFalse(Config.enabled(prefs, "alarms", false));
        assertTrue(Config.enabled(prefs, "managed", false));
        assertSame(Config.SyncCategory.SYSTEM_APPS, Config.categoryOf("xiaomi_recordings"));
        assertNull(Config.categoryOf("managed"));
    }
}
