// Stands in for Mi Fitness's writer of sport records: recordSportReport saves a report for a
// device (sid).
package com.xiaomi.fit.fitness.remote;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.xiaomi.fit.data.common.data.sport.SportBasicReport;
import com.xiaomi.fit.fitness.persist.db.FitnessDatabase;

public final class FitnessDBDataUpdater {
    public static final Companion Companion = new Companion();
    private static final FitnessDBDataUpdater INSTANCE = new FitnessDBDataUpdater();

    private FitnessDBDataUpdater() {
    }

    public Boolean recordSportReport(String sid, SportBasicReport report) {
        FitnessDatabase database = FitnessDatabase.Companion.getInstance();
        if (database == null) return false;
        ContentValues row = new ContentValues();
        row.put("sid", sid);
        row.put("startTime", report.startTime);
        row.put("endTime", report.endTime);
        row.put("duration", report.duration);
        row.put("sportType", report.sportType);
        row.put("tzIn15Min", report.tzIn15Min);
        row.put("dataSourceName", report.dataSourceName);
        return database.store().insertWithOnConflict("sport_report", null, row,
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    public static final class Companion {
        public FitnessDBDataUpdater getInstance() {
            return INSTANCE;
        }
    }
}
