// Stands in for Samsung Health's (com.sec.android.app.shealth) data store: one SQLite table a data
// type, its columns named as the type's properties (the tracker types' prefixed by their schema).
// e() tells whether the store is set up. The phone is a device of its own, set up with the store.
// User actions: open(Context) sets the store up (the app's first start); record(Context, type,
// values) saves a row (a measurement on the phone, or data synced from a device), stamped with a
// datauuid and, unless given, the phone's deviceuuid.
package com.samsung.android.app.shealth.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class f {
    private static final List<String> BASE = List.of("datauuid TEXT UNIQUE", "deviceuuid TEXT",
            "start_time INTEGER", "end_time INTEGER", "time_offset INTEGER");
    /** Data type: its property prefix, then its own columns after the base ones. */
    private static final Map<String, List<String>> TYPES = Map.of(
            "com.samsung.health.device_profile", List.of("", "model TEXT", "manufacturer TEXT",
                    "create_time INTEGER"),
            "com.samsung.shealth.tracker.pedometer_step_count",
            List.of("com.samsung.health.step_count.", "count INTEGER"),
            "com.samsung.shealth.tracker.heart_rate",
            List.of("com.samsung.health.heart_rate.", "heart_rate REAL"),
            "com.samsung.shealth.tracker.oxygen_saturation",
            List.of("com.samsung.health.oxygen_saturation.", "spo2 REAL"),
            "com.samsung.shealth.sleep", List.of("com.samsung.health.sleep."),
            "com.samsung.shealth.exercise",
            List.of("com.samsung.health.exercise.", "exercise_type INTEGER", "calorie REAL"),
            "com.samsung.health.sleep_stage", List.of("", "sleep_id TEXT", "stage INTEGER"),
            "com.samsung.health.weight", List.of("", "weight REAL", "body_fat REAL",
                    "body_fat_mass REAL", "skeletal_muscle_mass REAL", "client_data_id TEXT",
                    "comment TEXT"));
    private static SQLiteDatabase store;
    private static String phone;

    private f() {
    }

    public static Boolean e() {
        return store != null;
    }

    public static synchronized void open(Context context) {
        if (store != null) return;
        File file = context.getDatabasePath("healthdata.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        TYPES.forEach((type, columns) -> {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(type));
            String separator = " (";
            for (String column : BASE) {
                sql.append(separator).append(quote(columns.get(0) + column.split(" ", 2)[0]))
                        .append(' ').append(column.split(" ", 2)[1]);
                separator = ", ";
            }
            for (String column : columns.subList(1, columns.size())) {
                sql.append(", ").append(quote(columns.get(0) + column.split(" ")[0]))
                        .append(' ').append(column.split(" ")[1]);
            }
            db.execSQL(sql.append(')').toString());
        });
        store = db;
        phone = UUID.randomUUID().toString();
        ContentValues profile = new ContentValues();
        profile.put("deviceuuid", phone);
        profile.put("model", "SM-S100");
        profile.put("manufacturer", "samsung");
        profile.put("create_time", System.currentTimeMillis());
        record(context, "com.samsung.health.device_profile", profile);
    }

    public static void record(Context context, String type, ContentValues values) {
        open(context);
        String prefix = prefix(type);
        ContentValues row = new ContentValues();
        for (String key : values.keySet()) {
            row.put(quote(key.startsWith(prefix) ? key : prefix + key), values.getAsString(key));
        }
        if (!row.containsKey(quote(prefix + "datauuid"))) {
            row.put(quote(prefix + "datauuid"), UUID.randomUUID().toString());
        }
        if (!row.containsKey(quote(prefix + "deviceuuid"))) row.put(quote(prefix + "deviceuuid"), phone);
        store.insertOrThrow(quote(type), null, row);
    }

    /** The property prefix of a data type; unknown types are refused. */
    public static String prefix(String type) {
        List<String> columns = TYPES.get(type);
        if (columns == null) throw new IllegalArgumentException("Unknown data type " + type);
        return columns.get(0);
    }

    public static String phone() {
        return phone;
    }

    public static SQLiteDatabase store() {
        return store;
    }

    public static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    /** A query whose values are bound by their own types. */
    public static Cursor query(String sql, List<Object> args) {
        return store.rawQueryWithFactory((db, driver, table, query) -> {
            for (int i = 0; i < args.size(); i++) {
                Object arg = args.get(i);
                if (arg instanceof Long || arg instanceof Integer) query.bindLong(i + 1, ((Number) arg).longValue());
                else if (arg instanceof Number number) query.bindDouble(i + 1, number.doubleValue());
                else query.bindString(i + 1, String.valueOf(arg));
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }
}
