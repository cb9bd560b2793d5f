// Stands in for the calendar store behind authority com.android.calendar, which Robolectric does
// not serve: SQLite tables calendars, events and reminders with the columns the module reads and
// writes. As on a phone, only a sync adapter (caller_is_syncadapter=true) creates calendars or sets
// an event's _sync_id, and deleting an event deletes its reminders. Every change notifies
// content://com.android.calendar. Plain applyBatch (ContentProvider's own).
// User actions: none; apps write it.
package com.android.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class CalendarStore extends ContentProvider {
    private static final String AUTHORITY = "com.android.calendar";
    private static final String[] TABLES = {"calendars", "events", "reminders"};
    private static final UriMatcher PATHS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int table = 0; table < TABLES.length; table++) {
            PATHS.addURI(AUTHORITY, TABLES[table], table * 2);
            PATHS.addURI(AUTHORITY, TABLES[table] + "/#", table * 2 + 1);
        }
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "calendar.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " account_name TEXT,"
                        + " account_type TEXT, name TEXT, ownerAccount TEXT,"
                        + " calendar_displayName TEXT, calendar_color INTEGER,"
                        + " calendar_timezone TEXT, calendar_access_level INTEGER,"
                        + " visible INTEGER, sync_events INTEGER)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " calendar_id INTEGER,"
                        + " _sync_id TEXT, title TEXT, dtstart INTEGER, dtend INTEGER,"
                        + " allDay INTEGER, eventTimezone TEXT, eventEndTimezone TEXT,"
                        + " hasAlarm INTEGER, selfAttendeeStatus INTEGER)");
                db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " event_id INTEGER,"
                        + " minutes INTEGER, method INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        int match = PATHS.match(uri);
        if (match < 0) throw new IllegalArgumentException("Unknown URI " + uri);
        return TABLES[match / 2];
    }

    /** The selection, narrowed to the row when the URI names one. */
    private static String where(Uri uri, String selection) {
        if (PATHS.match(uri) % 2 == 0) return selection;
        String row = "_id = " + ContentUris.parseId(uri);
        return selection == null ? row : "(" + selection + ") AND " + row;
    }

    private static boolean syncAdapter(Uri uri) {
        return "true".equals(uri.getQueryParameter("caller_is_syncadapter"));
    }

    private static void checkWrite(Uri uri, String table, ContentValues values) {
        // Android's calendar provider rejects a sync-adapter call that lacks account_name and
        // account_type parameters; in this stub the flag alone is enough.
        if (syncAdapter(uri)) return;
        if (table.equals("calendars")) {
            throw new IllegalArgumentException("Only sync adapters may write calendars");
        }
        if (values != null && values.containsKey("_sync_id")) {
            throw new IllegalArgumentException("Only sync adapters may write _sync_id");
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        Cursor rows = helper.getReadableDatabase().query(table(uri), projection,
                where(uri, selection), selectionArgs, null, null, sortOrder);
        rows.setNotificationUri(getContext().getContentResolver(), uri);
        return rows;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        checkWrite(uri, table, values);
        // Android's provider rejects an event that lacks calendar_id, dtstart or eventTimezone;
        // this stub requires no column.
        long id = helper.getWritableDatabase().insert(table, null, values);
        if (id < 0) return null;
        changed();
        return ContentUris.withAppendedId(Uri.parse("content://" + AUTHORITY + "/" + table), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri);
        checkWrite(uri, table, values);
        int count = helper.getWritableDatabase().update(table, values, where(uri, selection),
                selectionArgs);
        if (count > 0) changed();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        checkWrite(uri, table, null);
        SQLiteDatabase db = helper.getWritableDatabase();
        int count;
        db.beginTransaction();
        try {
            // For a caller that is not a sync adapter, Android's provider only marks an event that
            // has a _sync_id as deleted; this stub removes every matching event and its reminders
            // at once.
            if (table.equals("events")) {
                List<String> ids = new ArrayList<>();
                try (Cursor events = db.query("events", new String[] {"_id"},
                        where(uri, selection), selectionArgs, null, null, null)) {
                    while (events.moveToNext()) ids.add(events.getString(0));
                }
                for (String id : ids) db.delete("reminders", "event_id = ?", new String[] {id});
            }
            count = db.delete(table, where(uri, selection), selectionArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (count > 0) changed();
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Android's provider answers event and reminder URIs with MIME types; this stub always
        // returns null.
        return null;
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(Uri.parse("content://" + AUTHORITY), null);
    }
}
