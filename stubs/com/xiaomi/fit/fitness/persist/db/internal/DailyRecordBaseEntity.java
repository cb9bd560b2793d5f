// Stands in for Mi Fitness's daily record row: scale or device id, kind, time (s), zone offset (s)
// and value.
package com.xiaomi.fit.fitness.persist.db.internal;

public class DailyRecordBaseEntity {
    private final String sid;
    private final String key;
    private final long time;
    private final int zoneOffsetInSec;
    private final String value;

    public DailyRecordBaseEntity(String sid, String key, long time, int zoneOffsetInSec,
            String value) {
        this.sid = sid;
        this.key = key;
        this.time = time;
        this.zoneOffsetInSec = zoneOffsetInSec;
        this.value = value;
    }

    public String getSid() {
        return sid;
    }

    public String getKey() {
        return key;
    }

    public long getTime() {
        return time;
    }

    public int getZoneOffsetInSec() {
        return zoneOffsetInSec;
    }

    public String getValue() {
        return value;
    }
}
