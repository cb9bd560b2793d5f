// Stands in for Samsung Health's writer of watch data: the synced rows go to the store, then
// setDataCountInfo (hooked) keeps the count synced for the data type.
// User action: sync(Context, deviceUuid, type, rows) is a watch's sync of one data type.
package com.samsung.android.app.shealth.wearable.data.aggregator;

import android.content.ContentValues;
import android.content.Context;

import com.samsung.android.app.shealth.data.f;
import com.samsung.android.app.shealth.wearable.base.WearableInternalConstants;
import com.samsung.android.app.shealth.wearable.device.WearableDevice;

import io.github.libxposed.api.XposedModule;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WearableDataBaseSetter {
    private static final Map<String, Integer> COUNTS = new ConcurrentHashMap<>();

    private WearableDataBaseSetter() {
    }

    public static void sync(Context context, String deviceUuid, String type, List<ContentValues> rows) {
        for (ContentValues row : rows) {
            ContentValues values = new ContentValues(row);
            values.put("deviceuuid", deviceUuid);
            f.record(context, type, values);
        }
        setDataCountInfo(type, new WearableDevice(
                        WearableDevice.ConnectivityType.WITH_GOOGLE_WEARABLE_API),
                WearableInternalConstants.SyncType.PERIODIC, rows.size(), rows);
    }

    public static void setDataCountInfo(String type, WearableDevice device,
            WearableInternalConstants.SyncType syncType, int count, List<?> data) {
        XposedModule.dispatch(null, () -> COUNTS.merge(type, count, Integer::sum),
                type, device, syncType, count, data);
    }
}
