package io.github.drasalia;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class NotesTodos {
    /**
     * Transaction codes: READ sends a cursor id and gets the next page, WRITE sends a request
     * Bundle, VERIFY sends a row id and gets its state.
     */
    static final int READ = 1;
    static final int WRITE = 2;
    static final int VERIFY = 3;
    /**
     * Interface token checked on every accepted transaction, so the caller must write it first
     * with writeInterfaceToken.
     */
    static final String DESCRIPTOR = "io.github.drasalia.todos";
    // Restricts rows to plain, visible, non-repeating tasks this bridge can represent.
    private static final String SIMPLE = "hide_type = 0 AND list_type = 0 AND input_type = 0"
            + " AND remind_repeat_type = 0 AND remind_type IN (0, 2)";
    /**
     * Used both for queries and, with descendants included, for the change observer registered in
     * start.
     */
    private static final Uri ROWS = Uri.parse("content://com.miui.todo.provider/todo/private");
    /**
     * Order matters: read picks values by index, with local_status at 8 and sync_id at 9.
     */
    private static final String[] COLUMNS = {"id", "plain_text", "content", "remind_time",
        "create_time", "last_modified_time", "is_finish", "mark_finish_time", "local_status",
        "sync_id"};
    private static final String[] PAGE_COLUMNS = {"id", boundedText("plain_text"),
        boundedText("content"), "remind_time", "create_time", "last_modified_time",
        "is_finish", "mark_finish_time", "local_status", "CASE WHEN " + SIMPLE
        + " AND (plain_text IS NULL OR length(plain_text) <= " + 1800
        + ") THEN 1 ELSE 0 END", "CASE WHEN length(pre_text8) <= "
        + TodoPolicy.MAX_MARKER_LENGTH + " THEN pre_text8 END"};
    /**
     * Written by create and searched by findImportedRow, so a row inserted from the watch can be
     * found again even if its id mapping was never saved.
     */
    private static final String IMPORT_MARKER = "pre_text8";
    /**
     * The watch continues paging from the last id it received in "present".
     */
    static final int PAGE_SIZE = 96;
    static final int MAX_TEXT = 1800;
    private final ContentResolver resolver;
    private final SharedPreferences settings;
    /**
     * Keys: "row:<id>" is the watch key, "key:<key>" is the row id, "version:<id>" is the
     * last_modified_time this bridge wrote, "watch:<id>" is the watch's modified time for that
     * version, and "pending:<key>" blocks a fresh insert.
     */
    private final SharedPreferences ids;
    private final String namespace;
    private final Method cancelAlarm;
    private final Method scheduleAlarm;
    private final Method nextSortId;
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    private final Context app;
    /**
     * Stays -1, which rejects every caller, until publish gets a uid. It is volatile because
     * publish writes it on the worker and binder threads read it.
     */
    private volatile int watchUid = -1;
    private final Binder endpoint = new Binder() {
        @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Other codes go to the default Binder handling.
            if (code != READ && code != WRITE && code != VERIFY) return super.onTransact(code, data, reply, flags);
            // Only the watch app registered through the provider may call in.
            if (watchUid < 0 || Binder.getCallingUid() != watchUid) {
                throw new SecurityException("Unapproved task client");
            }
            // Parcel layout: token, then a long for READ and VERIFY or a Bundle for WRITE.
            // Trailing data is rejected.
            data.enforceInterface(DESCRIPTOR);
            long argument = code == WRITE ? 0L : data.readLong();
            Bundle request = code == WRITE ? data.readBundle(Bundle.class.getClassLoader()) : null;
            data.enforceNoDataAvail();
            Future<Bundle> task = worker.submit(() -> !Config.enabled(settings, "todos", false)
                    ? null : code == READ ? argument < 0 ? null : page(argument)
                    : code == VERIFY ? argument <= 0 ? null : verifySource(argument)
                    : Config.enabled(settings, "todo_writes", false) && request != null
                    ? write(request) : null);
            Bundle result = null;
            try {
                // After 4 seconds, or if the task fails, the reply carries a null Bundle.
                // cancel(false) stops a queued task but lets a running write finish.
                result = task.get(4, TimeUnit.SECONDS);
            } catch (Exception error) {
                task.cancel(false);
                if (error instanceof InterruptedException) Thread.currentThread().interrupt();
            }
            // The reply never reports an exception; every refusal reaches the caller as a null
            // Bundle.
            reply.writeNoException();
            reply.writeBundle(result);
            return true;
        }
    };

    NotesTodos(Context context, SharedPreferences settings, ClassLoader loader)
            throws Exception {
        app = context;
        this.settings = settings;
        resolver = context.getContentResolver();
        Class<?> scheduler = Reflect.type(loader, "com.miui.todo.feature.remind.TodoAlarmScheduler");
        cancelAlarm = Reflect.method(scheduler, "cancel", Context.class, long.class);
        scheduleAlarm = Reflect.method(scheduler, "schedule", Context.class, long.class,
                long.class);
        // Its result is used as custom_sort_id for new and reopened tasks.
        nextSortId = Reflect.method(Reflect.type(loader, "m7.v7"), "b");
        ids = context.getSharedPreferences("io.github.drasalia.todo-ids",
                Context.MODE_PRIVATE);
        // The namespace must be committed before use, because default phone keys are built from
        // it. A different namespace would change every key the watch already holds.
        String existing = ids.getString("namespace", null);
        namespace = existing != null ? existing : UUID.randomUUID().toString();
        if (existing == null && !ids.edit().putString("namespace", namespace).commit()) {
            throw new IllegalStateException("Notes task identity could not be saved");
        }
    }

    void start(WatchModule module) {
        // The observer only hands work to the worker, so the provider's callback thread never
        // queries or calls out itself.
        resolver.registerContentObserver(ROWS, true, ClockBridge.observe(() -> worker.execute(() -> {
            if (Config.enabled(settings, "todos", false)) call("todo_changed", null);
        })));
        module.keepPreferenceListener(settings, (preferences, key) -> {
            if ("todos".equals(key) || Config.SyncCategory.NOTIFICATIONS.key.equals(key)) {
                worker.execute(this::publish);
            }
        });
        // A delay of 0 publishes once immediately and then every 45 seconds.
        worker.scheduleWithFixedDelay(this::publish, 0, 45, TimeUnit.SECONDS);
    }

    private void publish() {
        Bundle request = new Bundle();
        request.putBinder("notes", Config.enabled(settings, "todos", false) ? endpoint : null);
        Bundle response = call("todo_register", request);
        // A failed or empty response resets the uid to -1, locking callers out until the next
        // successful publish.
        watchUid = response != null ? response.getInt("uid", -1) : -1;
    }

    private Bundle call(String method, Bundle extras) {
        try {
            // Runtime failures become null, which every caller treats as no response.
            return SyncProvider.call(app, method, null, extras);
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    /**
     * Yields the column only when the row is in scope and the text is at most 1800 characters,
     * otherwise SQL NULL. For example, 2000 characters of content come back as NULL and pageText
     * then drops the row.
     */
    private static String boundedText(String column) {
        return "CASE WHEN " + SIMPLE + " AND length(" + column
                + ") <= " + 1800 + " THEN " + column + " END";
    }

    /**
     * Reads at most 96 rows with id above cursorId. Every id goes into "present", even filtered
     * ones. For example, with rows 5, 9 and 12 where 9 is out of scope, present is [5, 9, 12] but
     * rows holds only 5 and 12.
     */
    private Bundle page(long cursorId) {
        ArrayList<Bundle> rows = new ArrayList<>();
        long[] matches = new long[PAGE_SIZE];
        long[] imports = new long[PAGE_SIZE];
        int count = 0;
        int importCount = 0;
        try (Cursor rs = resolver.query(ROWS, PAGE_COLUMNS, "id > ?",
                new String[]{Long.toString(cursorId)}, "id ASC")) {
            if (rs == null) return null;
            while (count < PAGE_SIZE && rs.moveToNext()) {
                long id = rs.getLong(0);
                matches[count++] = id;
                String importKey = rs.getString(10);
                String key = TodoPolicy.importKey(namespace, importKey);
                if (key != null) {
                    // A failed recovery drops the whole page, so the watch never sees a row with a
                    // broken mapping.
                    if (!recoverImport(id, importKey, key)) return null;
                    // Rows whose marker key differs from the default phone key are listed as
                    // watch-created imports.
                    if (!key.equals(TodoPolicy.phoneKey(namespace, id))) imports[importCount++] = id;
                }
                String title = pageText(rs);
                if (title == null) continue;
                boolean deleted = TodoPolicy.deleted(rs.getInt(8));
                Bundle task = row(id, title, rs.getLong(3), rs.getLong(4), rs.getLong(5),
                        rs.getInt(6) == 1, rs.getLong(7), deleted);
                task.putBoolean("marked_import", key != null);
                rows.add(task);
            }
        }
        Bundle page = new Bundle();
        page.putParcelableArrayList("rows", rows);
        page.putLongArray("present", Arrays.copyOf(matches, count));
        page.putLongArray("imports", Arrays.copyOf(imports, importCount));
        page.putString("namespace", namespace);
        return page;
    }

    /**
     * Deleted rows return "" even when otherwise out of scope, so deletions still reach the watch.
     * Otherwise the text is plain_text, or content when plain_text is blank, and null if out of
     * scope or invalid.
     */
    private static String pageText(Cursor rs) {
        if (TodoPolicy.deleted(rs.getInt(8))) return "";
        if (rs.getInt(9) != 1) return null;
        String text = rs.getString(1);
        if (text == null || text.isBlank()) text = rs.getString(2);
        return validText(text) ? text : null;
    }

    /**
     * Deleted rows count as SUPPORTED because pageText returns "" for them. A null cursor gives a
     * null result rather than MISSING.
     */
    private Bundle verifySource(long id) {
        TodoPolicy.SourceState state;
        try (Cursor rs = resolver.query(ROWS, PAGE_COLUMNS, "id = ?",
                new String[]{Long.toString(id)}, null)) {
            if (rs == null) return null;
            state = !rs.moveToFirst() ? TodoPolicy.SourceState.MISSING
                    : pageText(rs) == null ? TodoPolicy.SourceState.OUTSIDE_SCOPE
                    : TodoPolicy.SourceState.SUPPORTED;
        }
        Bundle result = new Bundle();
        result.putString("namespace", namespace);
        result.putString("state", state.name());
        return result;
    }

    private boolean recoverImport(long id, String nativeKey, String importKey) {
        String mapped = ids.getString("row:" + id, null);
        long remote = ids.getLong("key:" + importKey, 0L);
        if (importKey.equals(mapped) && remote == id) return true;
        if (!TodoPolicy.recoverableMapping(namespace, id, importKey, mapped, remote)
                || findImportedRow(nativeKey) != id) return false;
        updateAlarm(read(id));
        return ids.edit().putString("row:" + id, importKey)
                .putLong("key:" + importKey, id)
                .remove("pending:" + importKey)
                .remove("version:" + id)
                .remove("watch:" + id).commit();
    }

    /**
     * Modified is the watch's time only while the row's version still equals the one this bridge
     * wrote. For example, version:7=1000 and watch:7=900 give 900 while the version is 1000, and a
     * phone edit to 1500 gives 1500.
     */
    private Bundle row(long id, String text, long due, long created, long version,
            boolean complete, long completedAt, boolean deleted) {
        Bundle task = new Bundle();
        task.putString("key", ids.getString("row:" + id, TodoPolicy.phoneKey(namespace, id)));
        task.putLong("id", id);
        task.putString("text", text);
        task.putLong("due", due);
        task.putLong("created", created);
        task.putLong("version", version);
        task.putLong("modified", ids.getLong("version:" + id, 0L) == version
                ? ids.getLong("watch:" + id, version) : version);
        task.putBoolean("complete", complete);
        task.putLong("completed", completedAt);
        task.putBoolean("deleted", deleted);
        return task;
    }

    private Bundle write(Bundle request) throws ReflectiveOperationException {
        String key = request.getString("key");
        String operation = request.getString("op", "");
        long modified = request.getLong("modified");
        long now = System.currentTimeMillis();
        // Rejects a nonpositive modified time, or one more than 5 minutes (300000 ms) ahead of the
        // phone clock.
        if (!TodoPolicy.validKey(key) || modified <= 0
                || modified > now + 300000L) return null;
        if ("create".equals(operation)) return create(request, key, modified);
        if (!"update".equals(operation) && !"delete".equals(operation)) return null;
        long id = request.getLong("id");
        Bundle current = read(id);
        // The caller's key must match the row's current mapping, so a stale or foreign id is
        // refused.
        if (current == null || !key.equals(current.getString("key"))) return null;
        // Deleting an already deleted row returns it unchanged; updating it is refused.
        if (current.getBoolean("deleted")) return "delete".equals(operation) ? current : null;
        if (!TodoPolicy.applyChange(request.getLong("version"), current.getLong("version"),
                current.getLong("modified"), modified, now)) return null;
        ContentValues values = new ContentValues();
        if ("delete".equals(operation)) {
            // The row stays in the provider; the update filter below excludes status 3, so it
            // cannot match twice.
            values.put("local_status", 3);
        } else {
            String text = request.getString("text");
            long due = request.getLong("due");
            if (!validText(text) || due < 0) return null;
            if (!text.equals(current.getString("text"))) {
                // Text may only change when content equals plain_text, because putText overwrites
                // both with the same string.
                if (!current.getBoolean("plain_native")) return null;
                putText(values, text);
            }
            if (due != current.getLong("due")) putDue(values, due);
            if (current.getLong("sync_id") != 0) values.put("local_status", 2);
            if (current.getBoolean("complete") && !request.getBoolean("complete")) {
                // Reopening a completed task gives it a fresh sort id.
                values.put("custom_sort_id", (Long) nextSortId.invoke(null));
            }
            if (current.getBoolean("complete") != request.getBoolean("complete")) {
                putCompletion(values, request, modified);
            }
        }
        values.put("last_modified_time", now);
        // Matches only if the row is still in scope and unchanged since read. Any concurrent edit
        // leaves 0 rows changed and the write returns null.
        int changed = resolver.update(ROWS, values, SIMPLE
                        + " AND id = ? AND last_modified_time = ? AND sync_id = ? "
                        + "AND local_status NOT IN (3, 4)",
                new String[]{Long.toString(id), Long.toString(current.getLong("version")),
                    Long.toString(current.getLong("sync_id"))});
        if (changed != 1) return null;
        // recordVersion needs the row's version to be exactly now, proving this update is the
        // latest one.
        Bundle updated = recordVersion(read(id), modified, now);
        updateAlarm(updated);
        return updated;
    }

    private Bundle create(Bundle request, String key, long modified)
            throws ReflectiveOperationException {
        // A repeated create for a known key returns the existing row instead of inserting again.
        long existing = ids.getLong("key:" + key, 0L);
        if (existing > 0) {
            Bundle row = read(existing);
            if (row == null || !key.equals(row.getString("key"))) return null;
            updateAlarm(row);
            return row;
        }
        String text = request.getString("text");
        long due = request.getLong("due");
        if (!validText(text) || due < 0) return null;
        String marker = TodoPolicy.createMarker(namespace, key);
        // -1 means an ambiguous or failed search, 0 means no earlier insert, and a positive id
        // adopts a row from an earlier insert whose mapping was never saved.
        long id = findImportedRow(marker);
        if (id < 0) return null;
        if (id == 0) {
            if (ids.getBoolean("pending:" + key, false)) return null;
            ContentValues values = new ContentValues();
            values.put(IMPORT_MARKER, marker);
            values.put("custom_sort_id", (Long) nextSortId.invoke(null));
            values.put("create_time", System.currentTimeMillis());
            putTask(values, request, modified);
            Uri uri = resolver.insert(ROWS, values);
            if (uri == null || uri.getLastPathSegment() == null) return null;
            // A non-numeric last segment throws here, and the failed task reaches the watch as a
            // null reply.
            id = Long.parseLong(uri.getLastPathSegment());
            if (id <= 0) return null;
        }
        Bundle imported = read(id);
        if (imported == null) return null;
        android.content.SharedPreferences.Editor edit = ids.edit()
                .putLong("key:" + key, id).putString("row:" + id, key)
                .remove("pending:" + key);
        // The watch time is recorded only when the row matches the request. Otherwise the
        // provider's own modified time is reported.
        if (!imported.getBoolean("deleted")
                && text.equals(imported.getString("text"))
                && due == imported.getLong("due")
                && request.getBoolean("complete") == imported.getBoolean("complete")) {
            edit.putLong("version:" + id, imported.getLong("version"))
                    .putLong("watch:" + id, modified);
        }
        if (!edit.commit()) return null;
        Bundle row = read(id);
        updateAlarm(row);
        return row;
    }

    /**
     * Returns the single matching id, 0 when there is no match, and -1 for a null cursor, several
     * matches or an id of zero or less.
     */
    private long findImportedRow(String marker) {
        try (Cursor rs = resolver.query(ROWS, new String[]{"id"}, IMPORT_MARKER + " = ?",
                new String[]{marker}, null)) {
            if (rs == null) return -1;
            if (!rs.moveToFirst()) return 0;
            long id = rs.getLong(0);
            return id > 0 && !rs.moveToNext() ? id : -1;
        }
    }

    private static void putTask(ContentValues values, Bundle request, long modified) {
        putText(values, request.getString("text"));
        putDue(values, request.getLong("due"));
        putCompletion(values, request, modified);
    }

    private static void putText(ContentValues values, String text) {
        values.put("content", text);
        values.put("plain_text", text);
    }

    private static void putDue(ContentValues values, long due) {
        // Both values fall inside SIMPLE's remind_type IN (0, 2), so the row stays in scope. A due
        // time of 0 means no reminder.
        values.put("remind_type", due > 0 ? 2 : 0);
        values.put("remind_time", due);
        values.put("first_remind_time", due);
        values.put("expire_time", due);
    }

    private static void putCompletion(ContentValues values, Bundle request, long modified) {
        boolean complete = request.getBoolean("complete");
        values.put("is_finish", complete ? 1 : 0);
        // A missing or nonpositive completed time falls back to modified. For example, completed 0
        // with modified 900 stores 900.
        long completedAt = request.getLong("completed", modified);
        values.put("mark_finish_time", TodoPolicy.completionTime(complete,
                completedAt > 0 ? completedAt : modified));
    }

    private Bundle recordVersion(Bundle row, long modified, long now) {
        // Returns null if another write moved the version past now.
        if (row == null || row.getLong("version") != now) return null;
        long id = row.getLong("id");
        return ids.edit().putLong("version:" + id, now).putLong("watch:" + id, modified)
                .commit() ? read(id) : null;
    }

    private void updateAlarm(Bundle row) {
        if (row == null) return;
        WatchModule.safely("reschedule changed Notes task", () -> {
            long id = row.getLong("id");
            long due = row.getLong("due");
            // The alarm is always cancelled first, so a completed, deleted or undated task loses
            // its alarm.
            cancelAlarm.invoke(null, app, id);
            if (TodoPolicy.scheduleAlarm(row.getBoolean("deleted"), row.getBoolean("complete"),
                    due, System.currentTimeMillis())) {
                scheduleAlarm.invoke(null, app, id, due);
            }
        });
    }

    private Bundle read(long id) {
        if (id <= 0) return null;
        // The scope filter makes out-of-scope rows null, which write and create refuse.
        try (Cursor rs = resolver.query(ROWS, COLUMNS, SIMPLE + " AND id = ?",
                new String[]{Long.toString(id)}, null)) {
            if (rs == null || !rs.moveToFirst()) return null;
            boolean deleted = TodoPolicy.deleted(rs.getInt(8));
            String text = deleted ? "" : rs.getString(1);
            String nativeText = rs.getString(2);
            if (!deleted && (text == null || text.isBlank())) text = nativeText;
            if (!deleted && !validText(text)) return null;
            Bundle row = row(id, text, rs.getLong(3), rs.getLong(4), rs.getLong(5),
                    rs.getInt(6) == 1, rs.getLong(7), deleted);
            row.putLong("sync_id", rs.getLong(9));
            // True when content is null or equals the text, so write allows edits only then.
            row.putBoolean("plain_native", nativeText == null || nativeText.equals(text));
            return row;
        }
    }

    /**
     * Non-null, not blank, at most MAX_TEXT characters.
     */
    private static boolean validText(String text) {
        return text != null && !text.isBlank() && text.length() <= MAX_TEXT;
    }
}
