// Stands in for Xiaomi Clock's alarm: one row of its alarm (or sleep_alarms) table, read by column
// name. A ringing timer is an Alarm with id -2.
package com.android.deskclock;

import android.content.ContentValues;
import android.database.Cursor;

public class Alarm {
    public int id;
    public int hour;
    public int minutes;
    public int type;
    public boolean enabled;
    public boolean vibrate;
    public boolean deleteAfterUse;
    public DaysOfWeek daysOfWeek = new DaysOfWeek(0);
    public long skipTime;
    /** The next alert, as last computed. */
    public long time;
    public String label;
    public String alert;
    public String externalId;

    public Alarm() {
    }

    public Alarm(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        hour = cursor.getInt(cursor.getColumnIndexOrThrow("hour"));
        minutes = cursor.getInt(cursor.getColumnIndexOrThrow("minutes"));
        daysOfWeek = new DaysOfWeek(cursor.getInt(cursor.getColumnIndexOrThrow("daysofweek")));
        time = cursor.getLong(cursor.getColumnIndexOrThrow("alarmtime"));
        enabled = cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) == 1;
        vibrate = cursor.getInt(cursor.getColumnIndexOrThrow("vibrate")) == 1;
        label = cursor.getString(cursor.getColumnIndexOrThrow("message"));
        alert = cursor.getString(cursor.getColumnIndexOrThrow("alert"));
        type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        deleteAfterUse = cursor.getInt(cursor.getColumnIndexOrThrow("deleteAfterUse")) == 1;
        skipTime = cursor.getLong(cursor.getColumnIndexOrThrow("skiptime"));
        int external = cursor.getColumnIndex("external_id");
        externalId = external < 0 ? null : cursor.getString(external);
    }

    /** The row's columns, without its id. */
    public ContentValues values() {
        ContentValues values = new ContentValues();
        values.put("hour", hour);
        values.put("minutes", minutes);
        values.put("daysofweek", daysOfWeek.get());
        values.put("alarmtime", time);
        values.put("enabled", enabled ? 1 : 0);
        values.put("vibrate", vibrate ? 1 : 0);
        values.put("message", label);
        values.put("alert", alert);
        values.put("type", type);
        values.put("deleteAfterUse", deleteAfterUse ? 1 : 0);
        values.put("skiptime", skipTime);
        values.put("external_id", externalId);
        return values;
    }

    /** The repeat days: Monday in bit 0 through Sunday in bit 6. */
    public static final class DaysOfWeek {
        private final int days;

        public DaysOfWeek(int days) {
            this.days = days;
        }

        public int get() {
            return days;
        }
    }
}
