// Stands in for Xiaomi Notes' list screen, the launcher, where the user keeps to-dos: each action
// writes the to-do store (com.miui.todo.data.TodoProvider) and sets or cancels the to-do's alarm.
// User actions (public static, each with Notes' Context): addTodo(Context, String text,
// long remindTime, int repeatType) returns the new id (repeatType 0 = once, 1 = daily, ...);
// editTodo(Context, long id, String text); tickOff(Context, long id); deleteTodo(Context, long id).
package com.miui.notes.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.miui.todo.data.TodoProvider;
import com.miui.todo.feature.remind.TodoAlarmScheduler;

import m7.v7;

public class NotesListActivity extends Activity {
    public static long addTodo(Context context, String text, long remindTime, int repeatType) {
        long now = System.currentTimeMillis();
        ContentValues row = new ContentValues();
        row.put("plain_text", text);
        row.put("content", text);
        row.put("create_time", now);
        row.put("last_modified_time", now);
        row.put("remind_time", remindTime);
        row.put("first_remind_time", remindTime);
        row.put("expire_time", remindTime);
        row.put("remind_type", remindTime > 0 ? 2 : 0);
        row.put("remind_repeat_type", repeatType);
        row.put("custom_sort_id", v7.b());
        Uri added = context.getContentResolver().insert(TodoProvider.ROWS, row);
        long id = ContentUris.parseId(added);
        if (remindTime > now) TodoAlarmScheduler.schedule(context, id, remindTime);
        return id;
    }

    public static void editTodo(Context context, long id, String text) {
        ContentValues row = new ContentValues();
        row.put("plain_text", text);
        row.put("content", text);
        write(context, id, row);
    }

    public static void tickOff(Context context, long id) {
        ContentValues row = new ContentValues();
        row.put("is_finish", 1);
        row.put("mark_finish_time", System.currentTimeMillis());
        write(context, id, row);
        TodoAlarmScheduler.cancel(context, id);
    }

    public static void deleteTodo(Context context, long id) {
        ContentValues row = new ContentValues();
        row.put("local_status", 3);
        write(context, id, row);
        TodoAlarmScheduler.cancel(context, id);
    }

    private static void write(Context context, long id, ContentValues row) {
        row.put("last_modified_time", System.currentTimeMillis());
        context.getContentResolver().update(ContentUris.withAppendedId(TodoProvider.ROWS, id), row,
                null, null);
    }
}
