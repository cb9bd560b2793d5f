package io.github.drasalia;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

final class TodoPolicy {
    private static final String IMPORT_PREFIX = "drasalia:";
    /**
     * The prefix length of 9 plus 73 gives 82.
     */
    static final int MAX_MARKER_LENGTH = IMPORT_PREFIX.length() + 73;

    private TodoPolicy() {}

    /**
     * The length and round-trip checks reject forms that UUID.fromString accepts but would
     * rewrite, such as uppercase hex.
     */
    static boolean validKey(String value) {
        if (value == null || value.length() != 36) return false;
        try {
            return UUID.fromString(value).toString().equals(value);
        } catch (IllegalArgumentException ignored) {
            return false;
        }
    }

    /**
     * Builds a name-based UUID from "watchKey:localId", so equal inputs give the same key on every
     * call.
     */
    static String phoneKey(String watchKey, long localId) {
        return UUID.nameUUIDFromBytes((watchKey + ":" + localId).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * Unboxing into the record's primitive fields throws NullPointerException if modifiedTime,
     * deleted or synced is null.
     */
    static SyncStamp readSyncStamp(Object local) throws ReflectiveOperationException {
        return new SyncStamp(
                (String) Reflect.get(local, "uuid"),
                (Long) Reflect.get(local, "modifiedTime"),
                (Boolean) Reflect.get(local, "deleted"),
                (Boolean) Reflect.get(local, "synced"));
    }

    static SourceState linkedSource(String firstLinkedType, String sourceType, long sourceId,
                                    Set<Long> sourceApiIds, Set<Long> listIds) {
        // A non-positive id, a null API id set, or a type other than the first linked one leaves
        // the source unverified before any membership is tested.
        if (sourceId <= 0 || sourceApiIds == null || !sourceType.equals(firstLinkedType)) return SourceState.UNVERIFIED;
        if (!sourceApiIds.contains(sourceId)) return SourceState.MISSING;
        return listIds.contains(sourceId) ? SourceState.SUPPORTED : SourceState.OUTSIDE_SCOPE;
    }

    static boolean restoreRetractedTask(boolean sameIdentity, SyncStamp currentSync) {
        return sameIdentity && (currentSync == null || currentSync.deleted());
    }

    /**
     * True only when the applied local item is linked under a valid key while its live, synced
     * stamp carries the key derived by phoneKey instead.
     */
    static boolean linkedAlias(String watchKey, long localId, long appliedLocalId, String linkedKey, SyncStamp linkedSync) {
        return localId > 0 && localId == appliedLocalId && validKey(linkedKey)
                && linkedSync.synced() && !linkedSync.deleted() && !linkedKey.equals(linkedSync.key())
                && phoneKey(watchKey, localId).equals(linkedSync.key());
    }

    static boolean duplicateContent(Content local, Content watch, Content external) {
        return local.equals(watch) && local.equals(external);
    }

    static boolean unadornedReminder(String phoneSpaceKey, int repeatFlag, int notifyFlag) {
        return (phoneSpaceKey == null || phoneSpaceKey.isBlank() || "LOCAL_SPACE".equals(phoneSpaceKey))
                && repeatFlag == 0 && notifyFlag == 0;
    }

    static String createMarker(String watchKey, String operation) {
        return IMPORT_PREFIX + watchKey + ":" + operation;
    }

    /**
     * For watchKey w, "drasalia:w:" followed by a canonical UUID returns that UUID, and any other
     * marker gives null.
     */
    static String importKey(String watchKey, String marker) {
        String prefix = IMPORT_PREFIX + watchKey + ":";
        if (marker == null || !marker.startsWith(prefix)) return null;
        String key = marker.substring(prefix.length());
        return validKey(key) ? key : null;
    }

    static boolean recoverableMapping(String watchKey, long localId, String mappedKey,
                                      String existingWatchKey, long appliedLocalId) {
        // Besides a positive localId and an applied id that is zero or equal to it, an existing
        // watch key must be absent or match either the mapped key or the derived phone key.
        return localId > 0 && (appliedLocalId == 0 || appliedLocalId == localId)
                && (existingWatchKey == null || existingWatchKey.equals(mappedKey)
                || existingWatchKey.equals(phoneKey(watchKey, localId)));
    }

    static boolean applyChange(long localId, long itemId, long changedAt, long modified, long lastSyncedAt) {
        // For example, lastSyncedAt 1,000,000 accepts modified up to 1,300,000, and modified must
        // also be strictly after changedAt.
        return localId > 0 && itemId == localId && modified > changedAt
                && modified <= lastSyncedAt + 5 * 60_000L;
    }

    static long completionTime(boolean status, long changedAt) {
        return status ? changedAt : 0L;
    }

    static boolean deleted(int mergeAction) {
        return mergeAction == 3 || mergeAction == 4;
    }

    static boolean scheduleAlarm(boolean deleted, boolean complete, long due, long now) {
        // A due time equal to now schedules nothing.
        return !deleted && !complete && due > now;
    }

    enum SourceState {
        UNVERIFIED,
        MISSING,
        OUTSIDE_SCOPE,
        SUPPORTED;

        boolean retract(boolean importedByDrasaLia) {
            // A missing source always retracts, and an out-of-scope one only if
            // importedByDrasaLia.
            return this == MISSING || (this == OUTSIDE_SCOPE && importedByDrasaLia);
        }
    }

    record Content(String text, long due, boolean complete, long completed) {}
    record SyncStamp(String key, long modified, boolean deleted, boolean synced) {}
}
