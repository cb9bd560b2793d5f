/*
 * Connects a watch companion app's reminder store to a notes service reached through a Binder
 * endpoint, by reflection on the app's own classes. The constructor builds the app's
 * ReminderRepository around a proxy data source whose reads come from a paged, validated snapshot
 * of the endpoint. install hooks the app's synchronizer so that a sync request for that repository
 * runs merge instead, strips reset flags from sync results, and offers the repository when the
 * app's injection yields no remote one. merge compares snapshot rows with the repository's sync
 * stamps, writes watch-side changes back through the endpoint, and records note links in
 * linkedRows under the current namespace. A main-thread handler debounces refreshes from a content
 * observer, preference changes and a 45-second retry loop, and each merge reports readiness
 * through SyncProvider.
 */
package io.github.drasalia;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

final class ReminderBridge {
    /**
     * Package prefix that type() puts before every relative class name it resolves through the
     * app's class loader.
     */
    private static final String BASE = "com.samsung.android.companionapps.reminder.";
    /**
     * Parameter-type arrays passed to Reflect.invoke to select overloads: no arguments, one List,
     * one String, one long or one int.
     */
    private static final Class<?>[] NONE = new Class<?>[0];
    private static final Class<?>[] LIST = new Class<?>[]{List.class};
    private static final Class<?>[] STRING = new Class<?>[]{String.class};
    private static final Class<?>[] LONG = new Class<?>[]{long.class};
    private static final Class<?>[] INT = new Class<?>[]{int.class};

    private final Context app;
    private final SharedPreferences options;
    /**
     * Holds three kinds of entries: watch key to linked note id, "retired:" plus key to a
     * retracted source id, and the "namespace" the links belong to; merge clears it when the
     * namespace changes.
     */
    private final SharedPreferences linkedRows;
    /**
     * The repository built around the proxy data source; every hook compares against this exact
     * instance by identity to decide whether a call concerns the notes-backed sync.
     */
    private final Object repository;
    private final Constructor<?> reminder, syncItem, text, setting;
    private final Object textType;
    /**
     * While merge runs, the snapshot it works from is published here, so proxy data-source calls
     * made on the same thread read those rows instead of taking a second, possibly different
     * snapshot.
     */
    private final ThreadLocal<Map<String, Bundle>> mergeRows = new ThreadLocal<>();
    /**
     * Set by merge when it changed watch entries; the periodic retry signals the watch only while
     * this is true, and rerunNative clears it because it signals the watch itself.
     */
    private final AtomicBoolean watchRefreshPending = new AtomicBoolean();

    /**
     * Resolves every constructor and the TEXT enum constant up front, so a class or signature the
     * app lacks throws here and installPlugin stops before install places any hook.
     */
    private ReminderBridge(Context context, ClassLoader loader, SharedPreferences options) throws Exception {
        app = context;
        this.options = options;
        linkedRows = context.getSharedPreferences("io.github.drasalia.linked-reminders",
                Context.MODE_PRIVATE);
        reminder = type(loader, "data.model.Reminder").getConstructor();
        syncItem = type(loader, "data.model.SyncItem").getConstructor(String.class, long.class,
                boolean.class, boolean.class, long.class);
        Class<?> contentType = type(loader, "data.model.Text$ContentsType");
        textType = Reflect.field(contentType, "TEXT").get(null);
        text = type(loader, "data.model.Text").getConstructor(String.class, contentType, int.class,
                String.class, boolean.class, String.class);
        setting = type(loader, "data.model.SettingInfo").getConstructor(int.class, int.class,
                int.class, List.class);
        Class<?> sourceType = type(loader, "data.repository.remote.source.IDataSource");
        // Every IDataSource method called on the proxy is answered by dataSource below.
        Object source = Proxy.newProxyInstance(loader, new Class<?>[]{sourceType}, this::dataSource);
        Constructor<?> repositoryType = type(loader, "data.repository.ReminderRepository")
                .getConstructor(Context.class, sourceType);
        repository = repositoryType.newInstance(context, source);
    }

    static void installPlugin(WatchModule module, Context context, ClassLoader loader,
                              SharedPreferences options) throws Exception {
        new ReminderBridge(context, loader, options).install(module, loader);
    }

    /**
     * All reflective lookups, including the synchronizer singleton, are done before the first
     * hook, so a lookup that throws leaves no hooks half installed.
     */
    private void install(WatchModule module, ClassLoader loader) throws Exception {
        Class<?> repositoryType = type(loader, "data.repository.ReminderRepository");
        Class<?> companionType = type(loader, "data.repository.CompanionRepository");
        Method requestSync = Reflect.method(type(loader, "sync.synchronizer.ReminderSynchronizer"),
                "requestSync", Context.class, repositoryType, companionType);
        Method process = Reflect.method(type(loader,
                        "sync.synchronizer.request.SyncValidationCheckRequestV2"),
                "processRequestedData", String.class, String.class);
        Method execute = Reflect.method(type(loader,
                "sync.synchronizer.request.SyncOperationRequest"), "execute", String.class,
                String.class);
        Constructor<?> requestedResultCtor = type(loader,
                "sync.synchronizer.request.AbstractRequestV2$RequestedResult")
                .getConstructor(String.class, String.class, boolean.class, boolean.class);
        Constructor<?> requestResultCtor = type(loader,
                "sync.synchronizer.request.AbstractRequest$RequestResult")
                .getConstructor(int.class, List.class, String.class, String.class, boolean.class);

        Class<?> synchronizerType = type(loader, "sync.synchronizer.Synchronizer");
        Object companion = Reflect.field(synchronizerType, "Companion").get(null);
        Object synchronizer = Reflect.invoke(companion, "getInstance", NONE);
        Method post = Reflect.method(synchronizerType, "post", Runnable.class);
        Method signalMobile = Reflect.method(synchronizerType, "requestSyncWithPhoneApp",
                Context.class);
        Method signalWatch = Reflect.method(synchronizerType, "requestSyncWithWReminder",
                Context.class);
        Method repositoryForEndpoint = Reflect.method(type(loader,
                "data.injection.Injection"), "provideRemoteRepository", Context.class);

        // For this repository the native sync never runs: merge is called with the remote
        // repository argument and null is returned; other repositories proceed unchanged.
        module.hook(requestSync).intercept(chain -> {
            if (chain.getArg(1) != repository) return chain.proceed();
            Object remote = chain.getArg(2);
            WatchModule.safely("merge native reminders with Notes", () -> merge(remote));
            return null;
        });
        // Drop reset requests from results produced for the Notes-backed repository.
        module.hook(process).intercept(chain -> {
            Object result = chain.proceed();
            if (result == null || Reflect.invoke(chain.getThisObject(), "getReminderRepository",
                    NONE) != repository) {
                return result;
            }
            String data = (String) Reflect.invoke(result, "getData", NONE);
            String safe = removeReset(data, (String) chain.getArg(1));
            // The result is rebuilt only when removeReset changed its data; path, phone-sync and
            // remaining-data flags are copied from the original.
            return Objects.equals(data, safe) ? result : requestedResultCtor.newInstance(
                    Reflect.invoke(result, "getPath", NONE), safe,
                    Reflect.invoke(result, "getNeedPhoneSync", NONE),
                    Reflect.invoke(result, "getHasRemainData", NONE));
        });
        module.hook(execute).intercept(chain -> {
            Object result = chain.proceed();
            if (!(result instanceof List<?> items) || Reflect.invoke(chain.getThisObject(),
                    "getReminderRepository", NONE) != repository) {
                return result;
            }
            // Each RequestResult whose data carries a reset flag is replaced by a copy with the
            // cleaned data; unchanged items keep their original object.
            List<Object> safe = new ArrayList<>(items.size());
            for (Object item : items) {
                String data = (String) Reflect.invoke(item, "getData", NONE);
                String cleaned = removeReset(data, (String) chain.getArg(1));
                safe.add(Objects.equals(data, cleaned) ? item : requestResultCtor.newInstance(
                        Reflect.invoke(item, "getResultType", NONE),
                        Reflect.invoke(item, "getIdList", NONE),
                        Reflect.invoke(item, "getName", NONE), cleaned,
                        Reflect.invoke(item, "getNeedPhoneSync", NONE)));
            }
            return safe;
        });
        module.hook(repositoryForEndpoint).intercept(chain -> {
            Object result = chain.proceed();
            // When the app finds no remote repository but the notes endpoint is reachable, this
            // repository is returned instead, which is what makes the identity checks in
            // rerunNative and the retry loop pass.
            return result != null || endpoint() == null ? result : repository;
        });

        Handler main = new Handler(app.getMainLooper());
        // Reports not ready unless the injection currently resolves to this repository; otherwise
        // posts onto the synchronizer's own queue a phone sync followed by a watch sync,
        // rechecking the repository there because it may have changed meanwhile.
        Runnable rerunNative = () -> WatchModule.safely("refresh native reminders", () -> {
            if (repositoryForEndpoint.invoke(null, app) != repository) {
                reportReady(false);
                return;
            }
            post.invoke(synchronizer, (Runnable) () -> WatchModule.safely(
                    "request native reminder sync", () -> {
                        if (repositoryForEndpoint.invoke(null, app) != repository) return;
                        signalMobile.invoke(synchronizer, app);
                        watchRefreshPending.set(false);
                        signalWatch.invoke(synchronizer, app);
                    }));
        });
        // Debounce: removing the queued run before reposting means a burst of triggers leads to a
        // single rerunNative 450 ms after the last one.
        Runnable refresh = () -> {
            main.removeCallbacks(rerunNative);
            main.postDelayed(rerunNative, 450L);
        };
        ContentObserver observer = ClockBridge.observe(refresh);
        AtomicBoolean observerRegistered = new AtomicBoolean();
        // Registers at most once; a SecurityException leaves the flag false so the 45-second loop
        // tries again.
        Runnable registerObserver = () -> {
            if (observerRegistered.get()) return;
            try {
                app.getContentResolver().registerContentObserver(SyncProvider.TODO_EVENT, false,
                        observer);
                observerRegistered.set(true);
            } catch (SecurityException ignored) {
            }
        };
        main.post(registerObserver);
        module.keepPreferenceListener(options, (preferences, key) -> {
            if ("todos".equals(key) || "todo_writes".equals(key)
                    || Config.SyncCategory.NOTIFICATIONS.key.equals(key)) refresh.run();
        });
        // Periodically re-register the observer and retry pending Notes changes.
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                registerObserver.run();
                WatchModule.safely("check Notes adapter readiness", () -> post.invoke(synchronizer,
                        (Runnable) () -> WatchModule.safely("retry pending Notes changes", () -> {
                            if (repositoryForEndpoint.invoke(null, app) != repository) {
                                reportReady(false);
                                return;
                            }
                            signalMobile.invoke(synchronizer, app);
                            // getAndSet clears the flag while reading it, so each pending change
                            // produces one watch signal.
                            if (watchRefreshPending.getAndSet(false)) {
                                signalWatch.invoke(synchronizer, app);
                            }
                        })));
                // Reschedules itself, so the check repeats every 45 seconds once started.
                main.postDelayed(this, 45_000L);
            }
        }, 45_000L);
        // Runs once at install so the first merge does not wait for a change notification.
        refresh.run();
    }

    /**
     * Synchronized so concurrent sync requests cannot interleave edits to linkedRows or the
     * repository; a null repository is ignored and an unreadable snapshot reports not ready.
     */
    private synchronized void merge(Object repository) throws Exception {
        if (repository == null) return;
        NotesSnapshot notes = snapshot();
        if (notes == null) {
            reportReady(false);
            return;
        }
        Map<String, Bundle> rows = notes.rows();
        Map<Long, Bundle> currentRows = new LinkedHashMap<>();
        // Index of snapshot rows by note id, used to find the row behind a linked source id.
        for (Bundle row : rows.values()) currentRows.put(row.getLong("id"), row);
        SharedPreferences.Editor editor = linkedRows.edit();
        String lastNamespace = linkedRows.getString("namespace", "");
        // When the namespace differs from the stored one, all stored links are dropped and
        // continuous is false, so no linked source id or retired marker is trusted in this merge.
        boolean continuous = lastNamespace.equals(notes.namespace());
        if (!continuous) editor.clear().putString("namespace", notes.namespace());
        mergeRows.set(rows);
        boolean authoritative = false;
        try {
        Map<String, TodoPolicy.SyncStamp> synced = new LinkedHashMap<>();
        Object items = Reflect.invoke(repository, "getSyncItem", NONE);
        // Stamps with invalid keys are skipped; if the repository returns no list, merge exits and
        // finally reports not ready.
        if (items instanceof List<?> list) for (Object item : list) {
            TodoPolicy.SyncStamp stamp = TodoPolicy.readSyncStamp(item);
            if (TodoPolicy.validKey(stamp.key())) synced.put(stamp.key(), stamp);
        } else return;

        boolean write = Config.enabled(options, "todo_writes", false);
        // Endpoint round trips are bounded to about 6 s; after the deadline, write-back,
        // retraction and duplicate checks are skipped while plain note-to-watch replacements still
        // queue.
        long deadline = SystemClock.elapsedRealtime() + 6_000L;
        List<Object> replacements = new ArrayList<>();
        List<String> removals = new ArrayList<>();
        Map<String, Long> retiredCleanup = new LinkedHashMap<>();
        for (Map.Entry<String, Bundle> entry : rows.entrySet()) {
            String key = entry.getKey();
            Bundle row = entry.getValue();
            // Removing the stamp leaves in synced only keys that exist on the watch but not in the
            // notes, for the second loop.
            TodoPolicy.SyncStamp state = synced.remove(key);
            long sync = state == null ? 0L : state.modified();
            long noteId = row.getLong("id");
            boolean syncedDeleted = state != null && state.deleted();
            boolean sourceRetracted = continuous
                    && linkedRows.getLong(retiredKey(key), 0) == noteId;
            if (state != null) editor.putLong(key, noteId);
            // First matching case wins: restore a retracted task; watch newer than a live note,
            // write back; note deleted after a live watch stamp, remove from the watch; note new
            // or newer, copy to the watch. Example: stamp modified 2000, note modified 1500 and
            // not deleted gives write-back.
            if (!row.getBoolean("deleted") && TodoPolicy.restoreRetractedTask(
                    sourceRetracted, state)) {
                replacements.add(toReminder(row));
                editor.putLong(key, noteId);
            } else if (!row.getBoolean("deleted") && sync > row.getLong("modified")) {
                if (write && SystemClock.elapsedRealtime() < deadline) {
                    WatchTodo previous = syncedDeleted ? null : readWatch(repository, key);
                    // A deleted watch stamp sends an otherwise empty delete request; a live entry
                    // that readWatch rejects sends nothing.
                    Bundle pending = syncedDeleted ? new Bundle()
                            : previous == null ? null : previous.row();
                    if (pending != null) {
                        pending.putString("op", syncedDeleted ? "delete" : "update");
                        pending.putString("key", key);
                        pending.putLong("id", row.getLong("id"));
                        pending.putLong("version", row.getLong("version"));
                        pending.putLong("modified", sync);
                        Bundle reply = exchange(2, pending);
                        // A reply marked deleted adds nothing to the watch; a live reply replaces
                        // the watch entry, reusing the native reminder when one was read.
                        if (reply != null && !reply.getBoolean("deleted")) {
                            replacements.add(toReminder(reply,
                                    previous == null ? null : previous.reminder()));
                        }
                    }
                }
            } else if (row.getBoolean("deleted") && state != null && !syncedDeleted
                    && row.getLong("modified") > sync) {
                if (readWatch(repository, key) != null) removals.add(key);
            } else if (!row.getBoolean("deleted") && (state == null
                    || row.getLong("modified") > sync)) {
                WatchTodo previous = state == null || syncedDeleted ? null
                        : readWatch(repository, key);
                // A live watch entry that cannot be read safely is left alone.
                if (state == null || syncedDeleted || previous != null) {
                    replacements.add(toReminder(row, previous == null ? null : previous.reminder()));
                    editor.putLong(key, row.getLong("id"));
                }
            }
            // The watch again holds a live entry for a retracted key, so its retired marker is
            // dropped.
            if (sourceRetracted && state != null && !syncedDeleted) {
                editor.remove(retiredKey(key));
            }
        }

        // Second loop over watch-only keys. A linked key may be removed when its note source is
        // classified as retractable and confirmed by the endpoint, or when it duplicates an
        // imported note; an unlinked, unsynced key that is not an import alias is created in the
        // notes when writes are enabled.
        for (TodoPolicy.SyncStamp state : synced.values()) {
            if (state.deleted()) continue;
            String key = state.key();
            long sourceId = continuous ? linkedRows.getLong(key, 0) : 0L;
            if (sourceId > 0) {
                TodoPolicy.SourceState source = TodoPolicy.linkedSource(lastNamespace,
                        notes.namespace(), sourceId, notes.present(), currentRows.keySet());
                if (SystemClock.elapsedRealtime() < deadline
                        && source.retract(state.synced())
                        && sourceStill(notes.namespace(), sourceId, source)) {
                    WatchTodo unchanged = unchangedWatchCopy(repository, state);
                    if (unchanged != null) {
                        // A source confirmed MISSING removes the watch entry now; any other
                        // retractable source only gets a retired marker when the copy carries no
                        // space, favorite or color.
                        if (source == TodoPolicy.SourceState.MISSING) removals.add(key);
                        else if (unadornedWatchCopy(unchanged.reminder())) {
                            retiredCleanup.put(key, sourceId);
                        }
                    }
                } else if (SystemClock.elapsedRealtime() < deadline && duplicateAlias(repository,
                        notes.namespace(), sourceId, currentRows.get(sourceId), state)) {
                    removals.add(key);
                }
            } else if (write && !state.synced() && !notes.aliases().contains(key)
                    && SystemClock.elapsedRealtime() < deadline) {
                WatchTodo pending = readWatch(repository, key);
                if (pending != null) {
                    Bundle row = pending.row();
                    row.putString("op", "create");
                    row.putString("key", key);
                    row.putLong("modified", state.modified());
                    Bundle reply = exchange(2, row);
                    if (reply != null) {
                        // The link is recorded from the reply id even when the created note comes
                        // back deleted.
                        editor.putLong(key, reply.getLong("id"));
                        if (!reply.getBoolean("deleted")) {
                            replacements.add(toReminder(reply, pending.reminder()));
                        }
                    }
                }
            }
        }

        if (Config.enabled(options, "todos", false)) {
            if (!replacements.isEmpty()) Reflect.invoke(repository, "insertFromPReminder",
                    LIST, replacements);
            if (!retiredCleanup.isEmpty()) {
                SharedPreferences.Editor retired = linkedRows.edit();
                retiredCleanup.forEach((key, sourceId) ->
                        retired.putLong(retiredKey(key), sourceId));
                // Markers are committed synchronously and the entries removed only if the commit
                // succeeded, so every entry removed this way has its marker stored for later
                // merges to see as sourceRetracted.
                if (retired.commit()) removals.addAll(retiredCleanup.keySet());
            }
            if (!removals.isEmpty()) Reflect.invoke(repository, "deleteFromPhoneReminder",
                    LIST, removals);
            // Ask the next retry to refresh the watch as well.
            if (!replacements.isEmpty() || !removals.isEmpty()) watchRefreshPending.set(true);
            // Links are applied after the repository calls in this block have returned.
            editor.apply();
            authoritative = true;
        }
        } finally {
            mergeRows.remove();
            // Always reports readiness, true only when the merge reached the applied state.
            reportReady(authoritative);
        }
    }

    /**
     * Re-asks the endpoint (code 3) for one source id; true only when the reply exists, has the
     * same namespace and reports exactly the expected state name.
     */
    private boolean sourceStill(String namespace, long id, TodoPolicy.SourceState expected) {
        Bundle query = new Bundle();
        query.putLong("id", id);
        Bundle reply = exchange(3, query);
        return reply != null && namespace.equals(reply.getString("namespace"))
                && expected.name().equals(reply.getString("state"));
    }

    private static String retiredKey(String key) {
        // The prefix keeps retired markers apart from key-to-id links stored in the same
        // preferences.
        return "retired:" + key;
    }

    /**
     * True only when the note behind phoneKey is live and marked as imported, links to a note
     * whose watch copy is synced, and the stamped watch copy is unchanged, plain, created at the
     * same positive time and identical in content to both other rows, with the endpoint confirming
     * SUPPORTED.
     */
    private boolean duplicateAlias(Object repository, String namespace, long phoneKey,
                                   Bundle phone, TodoPolicy.SyncStamp state) throws Exception {
        if (phone == null || phone.getBoolean("deleted") || !phone.getBoolean("marked_import")) {
            return false;
        }
        String noteKey = phone.getString("key");
        if (!TodoPolicy.linkedAlias(namespace, phone.getLong("id"), phoneKey, noteKey, state)) {
            return false;
        }
        WatchTodo watch = readWatch(repository, noteKey);
        if (watch == null || (int) Reflect.invoke(watch.reminder(), "getSynced", NONE) != 1) {
            return false;
        }

        // The linked copy must be unchanged, plain and identical in content to both rows.
        WatchTodo google = unchangedWatchCopy(repository, state);
        return google != null && plainAlias(google.reminder()) && phone.getLong("created") > 0
                && phone.getLong("created") == (long) Reflect.invoke(google.reminder(),
                "getCreatedTime", NONE) && TodoPolicy.duplicateContent(content(phone),
                content(watch.row()), content(google.row()))
                && sourceStill(namespace, phoneKey, TodoPolicy.SourceState.SUPPORTED);
    }

    /**
     * Returns the readable watch entry only when its modified time and synced flag equal the stamp
     * exactly; any edit since the stamp yields null.
     */
    private WatchTodo unchangedWatchCopy(Object repository, TodoPolicy.SyncStamp state)
            throws Exception {
        WatchTodo watch = readWatch(repository, state.key());
        if (watch == null || state.modified()
                != (long) Reflect.invoke(watch.reminder(), "getModifiedTime", NONE)
                || state.synced() != ((int) Reflect.invoke(watch.reminder(), "getSynced",
                NONE) == 1)) {
            return null;
        }
        return watch;
    }

    private static boolean unadornedWatchCopy(Object reminder) throws Exception {
        return TodoPolicy.unadornedReminder((String) Reflect.invoke(reminder, "getSpaceId", NONE),
                (Integer) Reflect.invoke(reminder, "getFavorite", NONE),
                (Integer) Reflect.invoke(reminder, "getItemColor", NONE));
    }

    /**
     * Entries reaching here came from readWatch, which allows exactly one text item, so get(0)
     * takes that item; it must be a plain unchecked TEXT item with no extra info and no dirty list
     * weight.
     */
    private boolean plainAlias(Object reminder) throws Exception {
        if (!unadornedWatchCopy(reminder)
                || (int) Reflect.invoke(reminder, "getListWeightDirty", NONE) != 0) return false;
        Object item = ((List<?>) Reflect.invoke(reminder, "getTextItemList", NONE)).get(0);
        return Reflect.get(item, "contentsType") == textType
                && !(boolean) Reflect.get(item, "isChecked")
                && (int) Reflect.invoke(item, "getContentsTypeV2", NONE) == 0
                && Reflect.invoke(item, "getExtraInfo", NONE) == null;
    }

    /**
     * Completion time counts only when complete, so two open rows with different leftover
     * completion times compare equal.
     */
    private static TodoPolicy.Content content(Bundle row) {
        boolean complete = row.getBoolean("complete");
        return new TodoPolicy.Content(row.getString("text"), row.getLong("due"), complete,
                complete ? row.getLong("completed") : 0L);
    }

    /**
     * Looks up one key and returns null unless exactly one reminder comes back with the same uuid
     * and passes every check below, converting it into the same row shape the notes use.
     */
    private WatchTodo readWatch(Object repository, String key) throws Exception {
        Object value = Reflect.invoke(repository, "getReminder", LIST, List.of(key));
        if (!(value instanceof List<?> list) || list.size() != 1) return null;
        Object reminder = list.get(0);
        int eventType = (int) Reflect.invoke(reminder, "getEventType", NONE);
        // Only plain, single-text, non-repeating reminders without attachments are read.
        if (!key.equals(Reflect.invoke(reminder, "getUuid", NONE))
                || (int) Reflect.invoke(reminder, "getDeleted", NONE) != 0
                || (int) Reflect.invoke(reminder, "getGroupType", NONE) != 0
                || eventType < 0 || eventType > 1
                || (int) Reflect.invoke(reminder, "getRepeatType", NONE) != 0
                || (int) Reflect.invoke(reminder, "getAllDay", NONE) != 0) {
            return null;
        }
        String rrule = (String) Reflect.invoke(reminder, "getRrule", NONE);
        if (rrule != null && !rrule.isBlank()) return null;
        Object cards = Reflect.invoke(reminder, "getCardDataList", NONE);
        if (cards instanceof List<?> cardList && !cardList.isEmpty()) return null;
        Object files = Reflect.invoke(reminder, "getAttachedFileList", NONE);
        if (files instanceof List<?> fileList && !fileList.isEmpty()) return null;
        Object contents = Reflect.invoke(reminder, "getTextItemList", NONE);
        if (!(contents instanceof List<?> textItems) || textItems.size() != 1) return null;
        Object itemText = textItems.get(0);
        Object type = Reflect.get(itemText, "contentsType");
        if (!(type instanceof Enum<?> typeConstant)
                || !Set.of("TEXT", "TITLE", "UTTERANCE").contains(typeConstant.name())) return null;
        String body = (String) Reflect.get(itemText, "text");
        // Blank text and text over 1800 characters are not read.
        if (body == null || body.isBlank() || body.length() > 1800) return null;

        Bundle row = new Bundle();
        row.putString("text", body);
        // Negative alarm times are stored as 0, meaning no due time.
        row.putLong("due", Math.max(0L,
                (long) Reflect.invoke(reminder, "getTimeAlarmRemindTime", NONE)));
        // Item status 2 is treated as complete.
        row.putBoolean("complete", (int) Reflect.invoke(reminder, "getItemStatus", NONE) == 2);
        row.putLong("completed", (long) Reflect.invoke(reminder, "getCompletedTime", NONE));
        return new WatchTodo(row, reminder);
    }

    private Object toReminder(Bundle row) throws Exception {
        return toReminder(row, null);
    }

    /**
     * Without a native reminder a fresh one is built with the row's creation time; with one, the
     * existing object is edited in place so fields this code does not set are kept.
     */
    private Object toReminder(Bundle row, Object nativeReminder) throws Exception {
        String key = row.getString("key"), body = row.getString("text", "");
        boolean complete = row.getBoolean("complete");
        Object item;
        if (nativeReminder == null) {
            item = reminder.newInstance();
        } else {
            item = nativeReminder;
        }
        Reflect.invoke(item, "setUuid", STRING, key);
        if (nativeReminder == null) {
            Reflect.invoke(item, "setCreatedTime", LONG, row.getLong("created"));
        }
        Reflect.invoke(item, "setModifiedTime", LONG, row.getLong("modified"));
        Reflect.invoke(item, "setUpdatedTime", LONG, System.currentTimeMillis());
        int current = (int) Reflect.invoke(item, "getItemStatus", NONE);
        // Complete gives 2; otherwise status 1 is kept and anything else becomes 0. Example:
        // current 2 and complete false gives 0.
        Reflect.invoke(item, "setItemStatus", INT,
                complete ? 2 : current == 1 ? 1 : 0);
        Reflect.invoke(item, "setCompletedTime", LONG, row.getLong("completed"));
        Reflect.invoke(item, "setDeleted", INT, row.getBoolean("deleted") ? 1 : 0);
        long due = row.getLong("due");
        // Alarm fields are rewritten only for new reminders or when the due time or completion
        // changed, so an untouched alarm is not rescheduled; event type is 1 only when due is
        // positive.
        if (nativeReminder == null || due
                != (long) Reflect.invoke(item, "getTimeAlarmRemindTime", NONE)
                || complete != (current == 2)) {
            Reflect.invoke(item, "setEventType", INT, due > 0 ? 1 : 0);
            Reflect.invoke(item, "setEventStatus", INT, TodoPolicy.scheduleAlarm(
                    row.getBoolean("deleted"), complete, due, System.currentTimeMillis()) ? 1 : 0);
            Reflect.invoke(item, "setNotificationTime", LONG, due);
            Reflect.invoke(item, "setTimeAlarmRemindTime", LONG, due);
            Reflect.invoke(item, "setTimeAlarmAlertTime", LONG, due);
        }
        if (nativeReminder == null) {
            Object part = text.newInstance(key, textType, 0, body, false, null);
            Reflect.invoke(item, "setTextItemList", LIST, List.of(part));
        } else {
            Object contents = Reflect.invoke(item, "getTextItemList", NONE);
            // Only a single text item is overwritten; other layouts keep their existing text.
            if (contents instanceof List<?> list && list.size() == 1) {
                Object only = list.get(0);
                Reflect.field(only.getClass(), "text").set(only, row.getString("text", ""));
            }
        }
        return item;
    }

    /**
     * Answers the proxy: reads come from readable(), every write returns false, lifecycle calls do
     * nothing, equality is proxy identity, and any unlisted method throws.
     */
    private Object dataSource(Object proxy, Method method, Object[] args) throws Exception {
        return switch (method.getName()) {
            case "getCurrentVersion", "getSpecVersion" -> method.getName()
                    .equals("getCurrentVersion") ? 1 : 0;
            case "getSyncItem" -> syncItems();
            case "getImageBase64" -> "";
            case "getSettingInfo" -> setting.newInstance(4, 2, 0, List.of());
            // Counts rows that are complete and not deleted.
            case "getCompleteItemCount" -> (int) readable().values().stream()
                    .filter(row -> row.getBoolean("complete") && !row.getBoolean("deleted"))
                    .count();
            case "get" -> getReminders(args[0]);
            case "insert", "update", "delete" -> false;
            case "notifyChanged", "checkAndSetProviderObserver",
                    "stopProviderObserver", "requestSync" -> null;
            case "equals" -> proxy == args[0];
            case "hashCode" -> System.identityHashCode(proxy);
            case "toString" -> "Watch Sync Notes data source";
            case "getAllConditionPreset", "getAllSpace" -> List.of();
            default -> throw new UnsupportedOperationException(method.getName());
        };
    }

    /**
     * Prefers the rows merge published on this thread; otherwise takes a fresh snapshot and throws
     * when none is available, rather than returning an empty map.
     */
    private Map<String, Bundle> readable() {
        Map<String, Bundle> rows = mergeRows.get();
        if (rows == null) {
            NotesSnapshot snapshot = snapshot();
            if (snapshot != null) rows = snapshot.rows();
        }
        if (rows == null) throw new IllegalStateException("Notes data source unavailable");
        return rows;
    }

    private List<Object> syncItems() throws Exception {
        List<Object> list = new ArrayList<>();
        for (Bundle row : readable().values()) {
            // Each row is reported as synced, with its modified time in both time positions.
            list.add(syncItem.newInstance(row.getString("key"), row.getLong("modified"),
                    row.getBoolean("deleted"), true, row.getLong("modified")));
        }
        return list;
    }

    /**
     * A list argument returns reminders for keys present in the rows and skips the rest; a single
     * key returns its reminder or null.
     */
    private Object getReminders(Object key) throws Exception {
        Map<String, Bundle> rows = readable();
        if (!(key instanceof List<?> keys)) {
            Bundle row = rows.get(key);
            return row == null ? null : toReminder(row);
        }
        List<Object> list = new ArrayList<>();
        for (Object item : keys) {
            Bundle row = rows.get(item);
            if (row != null) list.add(toReminder(row));
        }
        return list;
    }

    /**
     * Pages through the endpoint with an id cursor until a page lists fewer than 96 ids, within 12
     * s. Any null reply, non-increasing id, import or row whose id is not yet present, repeated id
     * or key, invalid key or namespace change returns null, so a partial snapshot is never used.
     * Example: after 0, page ids 5 and 9 moves the cursor to 9 and ends since 2 is below 96.
     */
    private NotesSnapshot snapshot() {
        Map<String, Bundle> rows = new LinkedHashMap<>();
        Set<Long> present = new HashSet<>();
        Set<Long> seenIds = new HashSet<>();
        Set<String> aliases = new HashSet<>();
        long after = 0, deadline = SystemClock.elapsedRealtime() + 12_000L;
        String namespace = null;
        while (SystemClock.elapsedRealtime() < deadline) {
            Bundle query = new Bundle();
            query.putLong("after", after);
            Bundle reply = exchange(1, query);
            if (reply == null) return null;
            ArrayList<Bundle> page = reply.getParcelableArrayList("rows", Bundle.class);
            long[] ids = reply.getLongArray("present"); long[] imports = reply.getLongArray("imports");
            String pageNamespace = reply.getString("namespace");
            if (page == null || ids == null || imports == null || !TodoPolicy.validKey(pageNamespace)
                    || namespace != null && !namespace.equals(pageNamespace)) return null;
            for (long id : ids) {
                if (id <= after) return null;
                present.add(id); after = id;
            }
            for (long sourceId : imports) {
                if (!present.contains(sourceId)) return null;
                aliases.add(TodoPolicy.phoneKey(pageNamespace, sourceId));
            }
            for (Bundle row : page) {
                String key = row.getString("key"); long id = row.getLong("id");
                if (!present.contains(id) || !seenIds.add(id)
                        || !TodoPolicy.validKey(key)
                        || rows.put(key, row) != null) {
                    return null;
                }
            }
            if (ids.length < 96) {
                return new NotesSnapshot(rows, present, aliases, pageNamespace);
            }
            namespace = pageNamespace;
        }
        return null;
    }

    private void reportReady(boolean ready) {
        Bundle result = new Bundle();
        result.putBoolean("ready", ready);
        try {
            // Runtime errors from the provider call are ignored.
            SyncProvider.call(app, "todo_plugin_ready", null, result);
        } catch (RuntimeException ignored) {
        }
    }

    private IBinder endpoint() {
        if (!Config.enabled(options, "todos", false)) return null;
        try {
            Bundle reply = SyncProvider.call(app, "todo_endpoint", null, null);
            return reply == null ? null : reply.getBinder("notes");
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    /**
     * Code 1 sends the "after" cursor, code 2 the whole bundle, code 3 the "id"; an unhandled
     * transaction, a remote exception rethrown by readException or any runtime error returns null.
     * Both parcels are recycled in every case.
     */
    private Bundle exchange(int code, Bundle query) {
        IBinder binder = endpoint();
        if (binder == null) return null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("io.github.drasalia.todos");
            if (code == 2) data.writeBundle(query); else data.writeLong(query.getLong(code == 3 ? "id" : "after"));
            if (!binder.transact(code, data, reply, 0)) return null;
            reply.readException();
            return reply.readBundle(Bundle.class.getClassLoader());
        } catch (RemoteException | RuntimeException ignored) {
            return null;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Only JSON objects are touched: if either reset flag is true, both are cleared and
     * last_sync_time is taken from the request, floored at 0. Example: request last_sync_time -1
     * gives 0. A request that does not parse leaves data unchanged.
     */
    private static String removeReset(String data, String request) {
        if (data == null || !data.startsWith("{")) return data;
        try {
            JSONObject object = new JSONObject(data);
            if (object.optBoolean("data_cleared") || object.optBoolean("need_full_sync")) {
                return object.put("data_cleared", false).put("need_full_sync", false)
                        .put("last_sync_time",
                                Math.max(0L, new JSONObject(request).optLong("last_sync_time")))
                        .toString();
            }
        } catch (JSONException ignored) {
        }
        return data;
    }

    private static Class<?> type(ClassLoader loader, String name) throws ClassNotFoundException {
        return Reflect.type(loader, BASE + name);
    }

    /**
     * A readable watch entry as a notes-style row plus the native reminder it came from.
     */
    private record WatchTodo(Bundle row, Object reminder) {
    }

    /**
     * One complete snapshot: rows by key, every present note id, import alias keys and the single
     * namespace all pages agreed on.
     */
    private record NotesSnapshot(Map<String, Bundle> rows, Set<Long> present, Set<String> aliases,
                                 String namespace) {
    }
}
