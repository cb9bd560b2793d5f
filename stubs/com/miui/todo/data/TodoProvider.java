// Stands in for Xiaomi Notes' to-do store (authority com.miui.todo.provider, path todo/private):
// one SQLite row a to-do, with the columns the module reads and writes. Queries take expressions as
// projections; an insert returns .../todo/private/<id>; every change notifies todo/private.
// A new row's last_modified_time is the time it is made unless given. local_status 3 or 4 marks a
// deleted to-do; hide_type, list_type, input_type, remind_repeat_type and remind_type describe
// hidden, checklist, handwritten, repeating and other kinds of to-do.
// User actions: none; Notes' screens write it (see com.miui.notes.ui.NotesListActivity).
package com.miui.todo.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class TodoProvider extends ContentProvider {
    public static final Uri ROWS = Uri.parse("content://com.miui.todo.provider/todo/private");
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "todo.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE todo (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " plain_text TEXT, content TEXT, remind_time INTEGER DEFAULT 0,"
                        + " create_time INTEGER DEFAULT 0, last_modified_time INTEGER DEFAULT 0,"
                        + " is_finish INTEGER DEFAULT 0, mark_finish_time INTEGER DEFAULT 0,"
                        + " local_status INTEGER DEFAULT 0, sync_id INTEGER DEFAULT 0,"
                        + " hide_type INTEGER DEFAULT 0, list_type INTEGER DEFAULT 0,"
                        + " input_type INTEGER DEFAULT 0, remind_repeat_type INTEGER DEFAULT 0,"
                        + " remind_type INTEGER DEFAULT 0, pre_text8 TEXT,"
                        + " custom_sort_id INTEGER DEFAULT 0, first_remind_time INTEGER DEFAULT 0,"
                        + " expire_time INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The selection, narrowed to the row when the URI names one. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() == 2) return selection;
        if (uri.getPathSegments().size() != 3) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String row = "id = " + ContentUris.parseId(uri);
        return selection == null ? row : "(" + selection + ") AND " + row;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return helper.getReadableDatabase().query("todo", projection, where(uri, selection),
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        where(uri, null);
        // A new row is last modified when it is made, unless the writer says otherwise.
        values = new ContentValues(values);
        if (!values.containsKey("last_modified_time")) {
            values.put("last_modified_time", System.currentTimeMillis());
        }
        long id = helper.getWritableDatabase().insert("todo", null, values);
        if (id < 0) return null;
        changed();
        return ContentUris.withAppendedId(ROWS, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update("todo", values, where(uri, selection),
                selectionArgs);
        if (count > 0) changed();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete("todo", where(uri, selection),
                selectionArgs);
        if (count > 0) changed();
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(ROWS, null);
    }
}
