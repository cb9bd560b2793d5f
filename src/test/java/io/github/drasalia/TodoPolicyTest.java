package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Set;
import org.junit.Test;

public class TodoPolicyTest {
    private static final String WATCH = "0f8fad5b-d9cb-469f-a165-70867728950e";

    @Test
    public void keysAreCanonicalUuidsAndMarkersRoundTrip() {
        assertTrue(TodoPolicy.validKey(WATCH));
        // Keys must be lower-case UUIDs; the upper-case form of a valid key fails.
        assertFalse(TodoPolicy.validKey(WATCH.toUpperCase()));
        String key = TodoPolicy.phoneKey(WATCH, 7);
        // phoneKey gives the same result for the same watch key and number.
        assertEquals(key, TodoPolicy.phoneKey(WATCH, 7));
        String marker = TodoPolicy.createMarker(WATCH, key);
        assertTrue(marker.length() <= TodoPolicy.MAX_MARKER_LENGTH);
        assertEquals(key, TodoPolicy.importKey(WATCH, marker));
        // A marker yields its key only for the watch key it was made with. Another key gives null,
        // and so does a marker built around a value that is not a key.
        assertNull(TodoPolicy.importKey(TodoPolicy.phoneKey(WATCH, 8), marker));
        assertNull(TodoPolicy.importKey(WATCH, TodoPolicy.createMarker(WATCH, "create")));
    }

    @Test
    public void linkedSourcesAreJudgedAndRetracted() {
        // When the two kinds differ the result is UNVERIFIED. When they match, an id absent from
        // the first set is MISSING, and one present there but not in the second is OUTSIDE_SCOPE.
        assertEquals(TodoPolicy.SourceState.UNVERIFIED,
                TodoPolicy.linkedSource("notes", "calendar", 3, Set.of(3L), Set.of(3L)));
        assertEquals(TodoPolicy.SourceState.MISSING,
                TodoPolicy.linkedSource("notes", "notes", 3, Set.of(4L), Set.of()));
        TodoPolicy.SourceState outside = TodoPolicy.linkedSource("notes", "notes", 3, Set.of(3L), Set.of());
        assertEquals(TodoPolicy.SourceState.OUTSIDE_SCOPE, outside);
        // OUTSIDE_SCOPE retracts only when the flag is true, while MISSING retracts even when it
        // is false.
        assertTrue(outside.retract(true));
        assertFalse(outside.retract(false));
        assertTrue(TodoPolicy.SourceState.MISSING.retract(false));
    }

    @Test
    public void aliasesMappingsAndChangesFollowTheirWindows() {
        String derived = TodoPolicy.phoneKey(WATCH, 5);
        String other = TodoPolicy.phoneKey(WATCH, 6);
        assertTrue(TodoPolicy.linkedAlias(WATCH, 5, 5, other,
                new TodoPolicy.SyncStamp(derived, 1, false, true)));
        // Setting the stamp's third flag to true refuses the alias.
        assertFalse(TodoPolicy.linkedAlias(WATCH, 5, 5, other,
                new TodoPolicy.SyncStamp(derived, 1, true, true)));
        assertTrue(TodoPolicy.recoverableMapping(WATCH, 5, other, derived, 0));
        assertFalse(TodoPolicy.recoverableMapping(WATCH, 5, other, derived, 4));
        assertTrue(TodoPolicy.applyChange(5, 5, 100, 200, 0));
        assertFalse(TodoPolicy.applyChange(5, 5, 100, 300_001, 0));
        assertFalse(TodoPolicy.applyChange(5, 5, 200, 200, 1_000));
        assertTrue(TodoPolicy.restoreRetractedTask(true, null));
        assertTrue(TodoPolicy.scheduleAlarm(false, false, 2, 1));
        assertFalse(TodoPolicy.scheduleAlarm(false, true, 2, 1));
    }
}
