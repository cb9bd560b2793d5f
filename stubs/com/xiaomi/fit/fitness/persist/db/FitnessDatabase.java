// Stands in for Mi Fitness's fitness database (SQLite): the daily records, one table a kind
// ("<key>_item_record": sid, key, time, zoneOffsetInSec, isDeleted, value as JSON), the sport
// reports and the eco device registry, shared by the app's processes. Companion.getInstance() is
// the database once the app has opened it, else null.
// User action: the app opens it (Companion.open(Context)) when it starts a screen or a record.
package com.xiaomi.fit.fitness.persist.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.xiaomi.fit.fitness.persist.db.internal.DailyRecordBaseDao;

import java.io.File;
import java.util.List;

public final class FitnessDatabase {
    public static final Companion Companion = new Companion();
    public static final List<String> DAILY =
            List.of("steps", "heart_rate", "sleep", "spo2", "calories", "weight");
    private static FitnessDatabase instance;
    private final SQLiteDatabase db;
    private final DailyRecordBaseDao weight;

    private FitnessDatabase(SQLiteDatabase db) {
        this.db = db;
        weight = new DailyRecordBaseDao(db);
    }

    public SQLiteDatabase store() {
        return db;
    }

    public DailyRecordBaseDao weightRecordDao() {
        return weight;
    }

    public static final class Companion {
        public FitnessDatabase getInstance() {
            synchronized (FitnessDatabase.class) {
                return instance;
            }
        }

        public FitnessDatabase open(Context context) {
            synchronized (FitnessDatabase.class) {
                if (instance != null) return instance;
                File file = context.getDatabasePath("fitness.db");
                file.getParentFile().mkdirs();
                SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
                for (String key : DAILY) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS " + key + "_item_record (sid TEXT, key TEXT,"
                            + " time INTEGER, zoneOffsetInSec INTEGER, isDeleted INTEGER DEFAULT 0,"
                            + " value TEXT, PRIMARY KEY (sid, time))");
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS sport_report (sid TEXT, startTime INTEGER,"
                        + " endTime INTEGER, duration INTEGER, sportType INTEGER, tzIn15Min INTEGER,"
                        + " dataSourceName TEXT, PRIMARY KEY (sid, startTime))");
                db.execSQL("CREATE TABLE IF NOT EXISTS eco_device (did TEXT PRIMARY KEY, model TEXT,"
                        + " status INTEGER, owner INTEGER)");
                instance = new FitnessDatabase(db);
                return instance;
            }
        }
    }
}
