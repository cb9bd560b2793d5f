// Stands in for Mi Fitness's daily record model: time (s), zone offset (s), item, and for sleep
// whether the night is complete.
package com.xiaomi.fit.fitness;

import com.xiaomi.fit.fitness.export.data.item.DailyRecordItem;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyRecordItemModel {
    private final long time;
    private final int zoneOffsetInSec;
    private final DailyRecordItem item;
    private Boolean completeSleep;

    public DailyRecordItemModel(long time, int zoneOffsetInSec, DailyRecordItem item) {
        this.time = time;
        this.zoneOffsetInSec = zoneOffsetInSec;
        this.item = item;
    }

    public void setCompleteSleep(Boolean complete) {
        completeSleep = complete;
    }

    public long getTime() {
        return time;
    }

    public int getZoneOffsetInSec() {
        return zoneOffsetInSec;
    }

    public DailyRecordItem getItem() {
        return item;
    }

    /** The stored value: the item's fields, with completeSleep when set. */
    public String value() {
        JSONObject value = new JSONObject(item.fields());
        try {
            if (completeSleep != null) value.put("completeSleep", completeSleep);
        } catch (JSONException impossible) {
            throw new IllegalStateException(impossible);
        }
        return value.toString();
    }
}
