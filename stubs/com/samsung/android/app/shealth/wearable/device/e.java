// Stands in for Samsung Health's wearable device manager: h() is the manager, g(type) the uuids
// of the paired devices of a type (40001 = watches).
// User action: pair(Context, uuid, model) pairs a Galaxy Watch; its device profile is saved.
package com.samsung.android.app.shealth.wearable.device;

import android.content.ContentValues;
import android.content.Context;

import com.samsung.android.app.shealth.data.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class e {
    private static final e MANAGER = new e();
    private final Map<Integer, List<String>> devices = new HashMap<>();

    public static e h() {
        return MANAGER;
    }

    public synchronized List<String> g(Integer type) {
        return List.copyOf(devices.getOrDefault(type, List.of()));
    }

    public static void pair(Context context, String uuid, String model) {
        ContentValues profile = new ContentValues();
        profile.put("deviceuuid", uuid);
        profile.put("model", model);
        profile.put("manufacturer", "Samsung");
        profile.put("create_time", System.currentTimeMillis());
        f.record(context, "com.samsung.health.device_profile", profile);
        synchronized (MANAGER) {
            MANAGER.devices.computeIfAbsent(40001, type -> new ArrayList<>()).add(uuid);
        }
    }
}
