/*
 * Checks the clock-sync rules under Robolectric: AlarmIdentity keeps watch alarm ids in
 * SharedPreferences, AlarmMapping and BedtimeSchedule encode repeats, days and times, and
 * ClockStops tracks which recipients are owed a stop message. ClockStops hands its state to a
 * callback as a journal string, and a new ClockStops built from that string carries on where the
 * first one stopped.
 */
package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockRulesTest {
    @Test
    public void alarmIdentityKeepsOneWatchIdPerAlarmAndChecksItsVersion() {
        SharedPreferences store = RuntimeEnvironment.getApplication()
                .getSharedPreferences("identity", Context.MODE_PRIVATE);
        AlarmIdentity identity = new AlarmIdentity(store);
        int first = identity.getOrCreate(7, "v1");
        int second = identity.getOrCreate(8, "v1");
        assertTrue(AlarmIdentity.owns(first) && AlarmIdentity.owns(second) && first != second);
        // Asking again for Clock id 7 with version "v2" returns the id it already has, and "v2"
        // becomes the version that matches, as the next checks show.
        assertEquals(first, identity.getOrCreate(7, "v2"));
        assertEquals(7, identity.phoneId(first));
        assertTrue(identity.matches(first, "v2"));
        assertFalse(identity.matches(first, "v1"));
        // A reused Clock id gets a new watch id; the old one names nothing any more.
        identity.forget(7);
        assertEquals(-1, identity.phoneId(first));
        int reused = new AlarmIdentity(store).getOrCreate(7, "v2");
        // A fresh instance on the same store hands out neither earlier id, so an id once given is
        // not given again.
        assertTrue(reused != first && reused != second);
        // The first instance reports the id the second one created, so both see the same mapping
        // through the store.
        assertEquals(reused, identity.currentId(7));
    }

    @Test
    public void repeatMasksAndBedtimeEncoding() {
        // The single bits 0x01 and 0x40 and the full mask 0x7f are checked against fixed expected
        // values; an empty mask gives 1.
        assertEquals(0x01000005, AlarmMapping.samsungRepeat(0x01));
        assertEquals(0x10000005, AlarmMapping.samsungRepeat(0x40));
        assertEquals(0x11111115, AlarmMapping.samsungRepeat(0x7f));
        assertEquals(1, AlarmMapping.samsungRepeat(0));
        assertEquals("0111110", BedtimeSchedule.samsungDays(0x1f));
        assertEquals("1000001", BedtimeSchedule.samsungDays(0x60));
        // Minute of day is hour times 60 plus minute: 7 * 60 + 30 = 450, and 23:59 gives 1439, the
        // last minute; hour 24 is out of range.
        assertEquals(450, BedtimeSchedule.minuteOfDay(7, 30));
        assertEquals(1439, BedtimeSchedule.minuteOfDay(23, 59));
        assertThrows(IllegalArgumentException.class, () -> BedtimeSchedule.minuteOfDay(24, 0));
    }

    @Test
    public void stopsAreOwedToEachRecipientUntilSentAndSurviveARestart() throws Exception {
        // A one-slot array lets the lambda keep the last journal it was given.
        String[] saved = {""};
        ClockStops stops = new ClockStops("", journal -> { saved[0] = journal; return true; });
        // Each recipient is recorded once per alert: the repeat for "a" returns false, while "b"
        // is new and returns true.
        assertTrue(stops.recordRecipient("/c_alarm/stopped", 4, 1_000, 12, "a"));
        assertFalse(stops.recordRecipient("/c_alarm/stopped", 4, 1_000, 12, "a"));
        assertTrue(stops.recordRecipient("/c_alarm/stopped", 4, 1_000, 12, "b"));
        // An alert with a lower id (3) and an earlier time (900) than the current one (4 at 1_000)
        // is refused.
        assertFalse(stops.recordRecipient("/c_alarm/stopped", 3, 900, 11, "c"));
        assertEquals(12, stops.delivery("/c_alarm/stopped").alarmId());
        // Recording recipients owes them nothing yet, so nothing is pending.
        assertTrue(stops.isEmpty());

        // Stopping turns the delivery into a "stop" message owed to each recorded recipient,
        // stamped at time 50.
        assertTrue(stops.stop("/c_alarm/stopped", "stop", 50));
        assertNull(stops.delivery("/c_alarm/stopped"));
        assertTrue(stops.pending("a", "/c_alarm/stopped") && stops.pending("b", "/c_alarm/stopped"));

        // Rebuilt from nothing but the journal the first instance saved.
        ClockStops restored = new ClockStops(saved[0], journal -> true);
        List<String> sent = new ArrayList<>();
        // Only node "a" is reachable; each send is logged as node, path and data joined.
        restored.flush(Set.of("a"), 60, (node, path, data) -> sent.add(node + path + data));
        assertEquals(List.of("a/c_alarm/stoppedstop"), sent);
        assertFalse(restored.pending("a", "/c_alarm/stopped"));
        assertTrue(restored.pending("b", "/c_alarm/stopped"));
        // A failed send stays owed; a stop older than its lifetime is dropped unsent.
        assertThrows(IllegalStateException.class, () -> restored.flush(Set.of("b"), 70,
                (node, path, data) -> { throw new IllegalStateException("offline"); }));
        assertFalse(restored.isEmpty());
        // 60 + 600_000 + 1 is 600_011 after the stop at 50, past its lifetime, so b's stop is
        // dropped without calling the sender and sent keeps its single entry.
        restored.flush(Set.of("b"), 60 + 10 * 60_000L + 1, (node, path, data) -> sent.add(node));
        assertTrue(restored.isEmpty());
        assertEquals(1, sent.size());
    }

    @Test
    public void unsavedAlertsAreNotSentAndTimerActionsNeedARecipientInTime() {
        // When the journal cannot be saved, the recipient is not recorded and no delivery exists
        // to act on.
        ClockStops failing = new ClockStops("", journal -> false);
        assertFalse(failing.recordRecipient("/c_timer/stopped", 1, 1_000, -1, "a"));
        assertNull(failing.delivery("/c_timer/stopped"));

        // A journal that is not JSON still gives a working, empty ClockStops.
        ClockStops stops = new ClockStops("not json", journal -> true);
        stops.recordRecipient("/c_timer/stopped", 1, 100_000, -1, "a");
        ClockStops.Delivery timer = stops.delivery("/c_timer/stopped");
        // A timer action counts only from a recorded recipient for the same alert time (100_000):
        // 30 s after it is accepted, 60_001 ms after it is not.
        assertTrue(timer.acceptsTimerAction("a", 100_000, 130_000));
        assertFalse(timer.acceptsTimerAction("b", 100_000, 130_000));
        assertFalse(timer.acceptsTimerAction("a", 100_000, 160_001));
        assertFalse(timer.acceptsTimerAction("a", 90_000, 130_000));
    }
}
