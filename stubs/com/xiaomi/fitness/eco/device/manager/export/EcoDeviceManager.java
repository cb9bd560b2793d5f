// Stands in for Mi Fitness's device manager in the main process: the devices registered in the
// app's registry (the eco_device table the processes share).
// User action: pair(Context, did, model) registers a device the user owns, as bound.
package com.xiaomi.fitness.eco.device.manager.export;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xiaomi.fit.fitness.persist.db.FitnessDatabase;
import com.xiaomi.fitness.eco.device.manager.export.bean.EcoDevice;

import java.util.ArrayList;
import java.util.List;

public class EcoDeviceManager {
    public static final Companion Companion = new Companion();
    static final EcoDeviceManager INSTANCE = new EcoDeviceManager();

    public static void pair(Context context, String did, String model) {
        ContentValues row = new ContentValues();
        row.put("did", did);
        row.put("model", model);
        row.put("status", 1);
        row.put("owner", 1);
        FitnessDatabase.Companion.open(context).store().insertWithOnConflict("eco_device", null,
                row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The registry as read by either process. */
    public static List<EcoDevice> registered() {
        List<EcoDevice> devices = new ArrayList<>();
        FitnessDatabase database = FitnessDatabase.Companion.getInstance();
        if (database == null) return devices;
        try (Cursor cursor = database.store().query("eco_device",
                new String[] {"did", "model", "status", "owner"}, null, null, null, null, "did")) {
            while (cursor.moveToNext()) {
                devices.add(new EcoDevice(cursor.getString(0), cursor.getString(1),
                        cursor.getInt(2), cursor.getInt(3) != 0));
            }
        }
        return devices;
    }

    public List<EcoDevice> getDeviceList() {
        return registered();
    }

    public static final class Companion {
    }
}
