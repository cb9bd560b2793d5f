package io.github.drasalia;

import android.content.SharedPreferences;

/**
 * Gives each Clock alarm a stable watch id of its own, kept in its own preferences file. The
 * version hash recorded with it is the alarm content the watch last received, so watch edits
 * made against older content can be refused.
 */
final class AlarmIdentity {
    private static final int FIRST_ID = 1_500_000_000;
    /** Ends below WearBridge.WAKE_ID, which is reserved for the bedtime wake alarm. */
    private static final int LAST_ID = 1_599_999_999;

    private final SharedPreferences store;

    AlarmIdentity(SharedPreferences store) {
        this.store = store;
    }

    static boolean owns(int watchId) {
        return watchId >= FIRST_ID && watchId <= LAST_ID;
    }

    /** Returns the watch id of the alarm, recording versionHash as its content; -1 on failure. */
    int getOrCreate(int phoneAlarmId, String versionHash) {
        int watchId = currentId(phoneAlarmId);
        if (watchId >= 0) {
            if (versionHash.equals(store.getString("v" + phoneAlarmId, null))) return watchId;
            return store.edit().putString("v" + phoneAlarmId, versionHash).commit() ? watchId : -1;
        }
        watchId = store.getInt("next", FIRST_ID);
        if (!owns(watchId)) return -1;
        // Ids are never handed out twice, even after the alarm that held one is gone.
        boolean saved = store.edit().putInt("next", watchId + 1)
                .putInt("p" + phoneAlarmId, watchId).putInt("w" + watchId, phoneAlarmId)
                .putString("v" + phoneAlarmId, versionHash).commit();
        return saved ? watchId : -1;
    }

    int currentId(int phoneAlarmId) {
        return store.getInt("p" + phoneAlarmId, -1);
    }

    /** Returns -1 when the watch id names no current alarm. */
    int phoneId(int watchId) {
        int phoneAlarmId = store.getInt("w" + watchId, -1);
        return phoneAlarmId >= 0 && currentId(phoneAlarmId) == watchId ? phoneAlarmId : -1;
    }

    boolean matches(int watchId, String versionHash) {
        int phoneAlarmId = phoneId(watchId);
        return phoneAlarmId >= 0 && versionHash.equals(store.getString("v" + phoneAlarmId, null));
    }

    /**
     * Clock may reuse the row id of a deleted alarm. A newly inserted alarm therefore drops the
     * identity of its id, so it gets a new watch id instead of inheriting the old one.
     */
    void forget(int phoneAlarmId) {
        int watchId = currentId(phoneAlarmId);
        if (watchId < 0) return;
        store.edit().remove("p" + phoneAlarmId).remove("v" + phoneAlarmId)
                .remove("w" + watchId).commit();
    }
}
