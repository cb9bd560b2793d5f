// Stands in for Xiaomi Recorder's library of recordings (authority records, table records): one
// SQLite row a recording, with its file path, duration in ms, SHA-1 and whether the file is on this
// phone (in_local 1).
// User actions: none; the recorder writes it (see AiRecordsDBHelper).
package com.android.soundrecorder.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class RecordsProvider extends ContentProvider {
    public static final Uri RECORDS = Uri.parse("content://records/records");
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE records (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " path TEXT, duration INTEGER, sha1 TEXT, in_local INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static void check(Uri uri) {
        if (!"records".equals(uri.getLastPathSegment())) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        check(uri);
        return helper.getReadableDatabase().query("records", projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        check(uri);
        long id = helper.getWritableDatabase().insert("records", null, values);
        if (id < 0) return null;
        getContext().getContentResolver().notifyChange(RECORDS, null);
        return ContentUris.withAppendedId(RECORDS, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        check(uri);
        int count = helper.getWritableDatabase().update("records", values, selection,
                selectionArgs);
        if (count > 0) getContext().getContentResolver().notifyChange(RECORDS, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        check(uri);
        int count = helper.getWritableDatabase().delete("records", selection, selectionArgs);
        if (count > 0) getContext().getContentResolver().notifyChange(RECORDS, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
