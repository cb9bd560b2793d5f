// Stands in for Mi Fitness's daily record DAO: getDailyRecord runs a raw query over a daily record
// table.
package com.xiaomi.fit.fitness.persist.db.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public class DailyRecordBaseDao {
    private final SQLiteDatabase db;

    public DailyRecordBaseDao(SQLiteDatabase db) {
        this.db = db;
    }

    public List<DailyRecordBaseEntity> getDailyRecord(SupportSQLiteQuery query) {
        List<DailyRecordBaseEntity> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.getSql(), null, null)) {
            while (cursor.moveToNext()) {
                rows.add(new DailyRecordBaseEntity(
                        cursor.getString(cursor.getColumnIndexOrThrow("sid")),
                        cursor.getString(cursor.getColumnIndexOrThrow("key")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("time")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("zoneOffsetInSec")),
                        cursor.getString(cursor.getColumnIndexOrThrow("value"))));
            }
        }
        return rows;
    }
}
