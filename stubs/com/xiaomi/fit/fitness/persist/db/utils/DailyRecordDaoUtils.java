// Stands in for Mi Fitness's daily record writer: recordDailyRecordToDB (hooked) saves records of
// one kind for a device or scale (sid); recordServerDailyDataToDB (hooked) saves records fetched
// from the server, each under its own kind.
// User actions: weigh(Context, scaleDid, time, zoneOffsetInSec, weight, bodyFatRate, fatMass,
// skeletalMuscleMass) is a weighing on a scale (composition 0 = not measured); a server sync is
// INSTANCE.recordServerDailyDataToDB(models).
package com.xiaomi.fit.fitness.persist.db.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.xiaomi.fit.fitness.DailyRecordItemModel;
import com.xiaomi.fit.fitness.export.data.item.WeightItem;
import com.xiaomi.fit.fitness.persist.db.FitnessDatabase;

import io.github.libxposed.api.XposedModule;

import java.util.List;

public final class DailyRecordDaoUtils {
    public static final DailyRecordDaoUtils INSTANCE = new DailyRecordDaoUtils();

    private DailyRecordDaoUtils() {
    }

    public static boolean weigh(Context context, String scaleDid, long time, int zoneOffsetInSec,
            float weight, float bodyFatRate, float fatMass, float skeletalMuscleMass) {
        FitnessDatabase.Companion.open(context);
        return INSTANCE.recordDailyRecordToDB("weight", scaleDid, List.of(new DailyRecordItemModel(
                time, zoneOffsetInSec, new WeightItem(weight, bodyFatRate, fatMass,
                skeletalMuscleMass))), true);
    }

    public boolean recordDailyRecordToDB(String type, String sid, List<?> models, boolean upload) {
        return XposedModule.<Boolean>dispatch(this, () -> save(type, sid, models),
                type, sid, models, upload);
    }

    public boolean recordServerDailyDataToDB(List<?> models) {
        return XposedModule.<Boolean>dispatch(this, () -> {
            for (Object model : models) {
                DailyRecordItemModel record = (DailyRecordItemModel) model;
                if (!save(record.getItem().key(), "server", List.of(record))) return false;
            }
            return true;
        }, models);
    }

    private static boolean save(String type, String sid, List<?> models) {
        FitnessDatabase database = FitnessDatabase.Companion.getInstance();
        if (database == null || !FitnessDatabase.DAILY.contains(type)) return false;
        SQLiteDatabase db = database.store();
        db.beginTransaction();
        try {
            for (Object model : models) {
                DailyRecordItemModel record = (DailyRecordItemModel) model;
                ContentValues row = new ContentValues();
                row.put("sid", sid);
                row.put("key", type);
                row.put("time", record.getTime());
                row.put("zoneOffsetInSec", record.getZoneOffsetInSec());
                row.put("isDeleted", 0);
                row.put("value", record.value());
                db.insertWithOnConflict(type + "_item_record", null, row,
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }
}
