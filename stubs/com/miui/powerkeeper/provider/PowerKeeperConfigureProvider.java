// Stands in for PowerKeeper's settings provider (authority com.miui.powerkeeper.configure): its
// userTable, one row a user and package with the app's background policy (bgControl, e.g. miuiAuto,
// noRestrict, restrictBg), in SQLite.
// User actions: none; PowerKeeper's settings write it (see UserConfigureHelper).
package com.miui.powerkeeper.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class PowerKeeperConfigureProvider extends ContentProvider {
    static final Uri USER_TABLE = Uri.parse("content://com.miui.powerkeeper.configure/userTable");
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "user_configure.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE userTable (_id INTEGER PRIMARY KEY, userId INTEGER,"
                        + " pkgName TEXT, bgControl TEXT, UNIQUE (userId, pkgName))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static void check(Uri uri) {
        if (!"userTable".equals(uri.getLastPathSegment())) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        check(uri);
        return helper.getReadableDatabase().query("userTable", projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        check(uri);
        long id = helper.getWritableDatabase().insertWithOnConflict("userTable", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        if (id < 0) return null;
        getContext().getContentResolver().notifyChange(USER_TABLE, null);
        return ContentUris.withAppendedId(USER_TABLE, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        check(uri);
        int count = helper.getWritableDatabase().update("userTable", values, selection,
                selectionArgs);
        if (count > 0) getContext().getContentResolver().notifyChange(USER_TABLE, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        check(uri);
        int count = helper.getWritableDatabase().delete("userTable", selection, selectionArgs);
        if (count > 0) getContext().getContentResolver().notifyChange(USER_TABLE, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
