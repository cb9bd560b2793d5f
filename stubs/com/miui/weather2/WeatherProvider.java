// Stands in for Xiaomi Weather's provider (authority weather): SQLite tables selected_city (the
// user's cities: posID, name, position, flag 1 for the current location) and raw (the last
// forecast downloaded for a city: city_id, data1 as the weather service's JSON). Paths
// /selected_city and /raw; every write notifies its uri.
package com.miui.weather2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class WeatherProvider extends ContentProvider {
    private static final String[] TABLES = {"selected_city", "raw"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) MATCHER.addURI("weather", TABLES[i], i);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "weather.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE selected_city (_id INTEGER PRIMARY KEY, posID TEXT UNIQUE,"
                        + " name TEXT, position INTEGER, flag INTEGER)");
                db.execSQL("CREATE TABLE raw (_id INTEGER PRIMARY KEY, city_id TEXT UNIQUE,"
                        + " data1 TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int from, int to) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        int code = MATCHER.match(uri);
        if (code < 0) throw new IllegalArgumentException("Unknown URL " + uri);
        return TABLES[code];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        Cursor rows = helper.getReadableDatabase().query(table(uri), projection, selection, args,
                null, null, order);
        rows.setNotificationUri(getContext().getContentResolver(), uri);
        return rows;
    }

    /** Inserts or replaces the row with the same city. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insertWithOnConflict(table(uri), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, Long.toString(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection, args);
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = helper.getWritableDatabase().delete(table(uri), selection, args);
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
