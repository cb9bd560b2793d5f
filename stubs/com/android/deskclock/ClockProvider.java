// Stands in for Xiaomi Clock's content provider (authority com.android.deskclock): SQLite tables
// alarm and sleep_alarms (the bedtime wake alarm) with the alarm columns, and worldclock (the
// world cities by time-zone id). Paths /<table> and /<table>/<id>; every write notifies its uri.
package com.android.deskclock;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;

import io.github.libxposed.api.XposedModule;

public class ClockProvider extends ContentProvider {
    private static final String ALARM_COLUMNS = "(_id INTEGER PRIMARY KEY, hour INTEGER NOT NULL,"
            + " minutes INTEGER NOT NULL, daysofweek INTEGER NOT NULL DEFAULT 0,"
            + " alarmtime INTEGER NOT NULL DEFAULT 0, enabled INTEGER NOT NULL DEFAULT 1,"
            + " vibrate INTEGER NOT NULL DEFAULT 1, message TEXT, alert TEXT,"
            + " type INTEGER NOT NULL DEFAULT 0, deleteAfterUse INTEGER NOT NULL DEFAULT 0,"
            + " skiptime INTEGER NOT NULL DEFAULT 0, external_id TEXT)";
    private static final String[] TABLES = {"alarm", "sleep_alarms", "worldclock"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            MATCHER.addURI("com.android.deskclock", TABLES[i], 2 * i);
            MATCHER.addURI("com.android.deskclock", TABLES[i] + "/#", 2 * i + 1);
        }
    }

    private SQLiteOpenHelper helper;

    /** The clock's own inserts, through ContentResolver.insert(Uri, ContentValues, Bundle). */
    public static Uri insert(Context context, Uri uri, ContentValues values) {
        try {
            return (Uri) XposedModule.invoke(ContentResolver.class.getMethod("insert", Uri.class,
                    ContentValues.class, Bundle.class), context.getContentResolver(), uri, values, null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "alarms.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE alarm " + ALARM_COLUMNS);
                db.execSQL("CREATE TABLE sleep_alarms " + ALARM_COLUMNS);
                db.execSQL("CREATE TABLE worldclock (_id INTEGER PRIMARY KEY, cityid_new TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int from, int to) {
            }
        };
        return true;
    }

    private static int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code < 0) throw new IllegalArgumentException("Unknown URL " + uri);
        return code;
    }

    /** The selection, narrowed to the row when the uri names one. */
    private static String where(Uri uri, String selection) {
        if (match(uri) % 2 == 0) return selection;
        return selection == null ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] args) {
        if (match(uri) % 2 == 0) return args;
        String[] all = new String[1 + (args == null ? 0 : args.length)];
        all[0] = Long.toString(ContentUris.parseId(uri));
        if (args != null) System.arraycopy(args, 0, all, 1, args.length);
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        Cursor rows = helper.getReadableDatabase().query(TABLES[match(uri) / 2], projection,
                where(uri, selection), args(uri, args), null, null, order);
        rows.setNotificationUri(getContext().getContentResolver(), uri);
        return rows;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        if (code % 2 != 0) throw new IllegalArgumentException("Insert into a row " + uri);
        long id = helper.getWritableDatabase().insertOrThrow(TABLES[code / 2], null, values);
        Uri row = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = helper.getWritableDatabase().update(TABLES[match(uri) / 2], values,
                where(uri, selection), args(uri, args));
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = helper.getWritableDatabase().delete(TABLES[match(uri) / 2],
                where(uri, selection), args(uri, args));
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
