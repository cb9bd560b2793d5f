/*
 * Mirrors the Clock app's alarms, bedtime wake alarm, sleep schedule, world clocks and ringing
 * alerts to the watch side through SyncProvider calls, and applies watch commands back to Clock.
 * install hooks Clock so that alarm inserts, alert starts and stops, and bedtime setter calls feed
 * the bridge. start registers content observers, a preference listener and a five-second poll, all
 * of which lead to refresh or processCommands on one worker thread. Ring and timer events wait in
 * per-channel slots until SyncProvider accepts them. Commands go through apply to applyTimer or
 * applyRecord, and are acknowledged either at once or when a pending timer command is cleared.
 */
package io.github.drasalia;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

final class ClockBridge {
    private static final String CLOCK_ROOT = "com.android.deskclock.";
    private static final Uri ALARMS = Uri.parse("content://com.android.deskclock/alarm");
    private static final Uri WAKE_ALARMS = Uri.parse("content://com.android.deskclock/sleep_alarms");
    /**
     * Column order is relied on by index: 0 id, 1 hour, 2 minutes, 3 daysofweek, 5 enabled, 7
     * message, 9 type and 11 skiptime, while alarmVersion hashes indexes 1 through 12.
     */
    private static final String[] PROJECTION = {
            "_id", "hour", "minutes", "daysofweek", "alarmtime", "enabled", "vibrate",
            "message", "alert", "type", "deleteAfterUse", "skiptime", "external_id"
    };

    private final Context context;
    private final ClassLoader loader;
    final AlarmIdentity alarmIdentity;
    private final SharedPreferences prefs;
    /**
     * A single thread, so ringing, timer, event and command state changed by worker tasks is never
     * touched by two tasks at once.
     */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Stays false until the insert hook is in place; until then the alarm snapshot is withheld and
     * update or delete commands are acknowledged without effect, because reused ids could not be
     * forgotten.
     */
    private volatile boolean alarmInsertTracked;
    /**
     * Clock's id of the alarm now ringing, or -1 when none; ringingWatchId holds the matching
     * watch id.
     */
    private int ringingId = -1;
    private int ringingWatchId = -1;
    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to registered
     * listeners.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            (preferences, key) -> refresh();
    /**
     * elapsedRealtimeNanos at ring start, echoed in the matching stop event so the two can be
     * paired.
     */
    private long ringingSession;
    private ScheduledFuture<?> pending;
    private Object ringingTimer;
    /**
     * elapsedRealtime when a timer began ringing, or 0 when none; timer commands are honoured only
     * within 60 seconds of it.
     */
    private long finishedAt;
    private long finishedDuration;
    private String finishedLabel;
    /**
     * At most one timer command is in flight. The field is volatile because the main-thread
     * dismissal task reads it.
     */
    private volatile TimerCommand pendingTimerCommand;
    /**
     * A timer command must carry this session value to be applied.
     */
    private long timerSession;
    /**
     * Latest undelivered event per channel. A newer event overwrites an older one that was never
     * delivered.
     */
    private JSONObject pendingRingEvent;
    private JSONObject pendingTimerEvent;

    ClockBridge(Context context, ClassLoader loader, SharedPreferences prefs) {
        this.context = context;
        this.loader = loader;
        this.prefs = prefs;
        // Identity mappings live in their own private preferences file, separate from the module
        // settings in prefs.
        alarmIdentity = new AlarmIdentity(context.getSharedPreferences("drasalia_alarm_identity", Context.MODE_PRIVATE));
    }

    /**
     * Starts the bridge and feeds it from Clock: alarm inserts through ContentResolver.insert,
     * alerts through AlarmService.onStartCommand and onDestroy, and bedtime settings through the
     * static setters of BedtimeUtil.
     */
    static void install(WatchModule module, Context app, ClassLoader loader,
                        SharedPreferences prefs) {
        ClockBridge bridge = new ClockBridge(app, loader, prefs);
        WatchModule.safely("track Clock alarm inserts", () -> {
            // Hooks the Bundle overload of insert, reading the returned row Uri after the real
            // insert has run.
            module.hook(ContentResolver.class.getMethod("insert", Uri.class, ContentValues.class,
                    Bundle.class)).intercept(chain -> {
                Object row = chain.proceed();
                // A new alarm row drops any identity left on its id by a deleted alarm.
                if (row instanceof Uri uri && uri.toString().startsWith(ALARMS + "/")) {
                    WatchModule.safely("forget reused Clock alarm id", () -> {
                        synchronized (bridge.alarmIdentity) {
                            // The lock keeps this forget from interleaving with readAlarms or
                            // applyRecord, which hold the same monitor.
                            bridge.alarmIdentity.forget((int) ContentUris.parseId(uri));
                        }
                    });
                }
                return row;
            });
            // Reached only when getMethod and hook complete without throwing, so alarm sync stays
            // off if the hook could not be installed.
            bridge.alarmInsertTracked();
        });
        WatchModule.safely("follow Clock alerts", () -> {
            Class<?> service = Reflect.type(loader, CLOCK_ROOT + "alarm.alert.AlarmService");
            Method current = Reflect.method(service, "getCurrentAlarm");
            // Both hooks run on the main thread. A start command for the alert already ringing
            // is not a new ring.
            Object[] ringing = {null};
            module.hook(Reflect.method(service, "onStartCommand", Intent.class, int.class,
                    int.class)).intercept(chain -> {
                Object result = chain.proceed();
                WatchModule.safely("read Clock alert", () -> {
                    Object alarm = current.invoke(null);
                    if (alarm == ringing[0]) return;
                    ringing[0] = alarm;
                    // A null current alarm after a start command means no alert is active any
                    // more.
                    if (alarm != null) bridge.ring(alarm);
                    else bridge.ringEnded();
                });
                return result;
            });
            module.hook(Reflect.method(service, "onDestroy")).intercept(chain -> {
                Object result = chain.proceed();
                // Only an AlarmService instance clears the shared alert and reports the end.
                if (service.isInstance(chain.getThisObject())) {
                    ringing[0] = null;
                    bridge.ringEnded();
                }
                return result;
            });
        });
        WatchModule.safely("follow Clock bedtime", () -> {
            for (Method setter : Reflect.type(loader, CLOCK_ROOT + "alarm.bedtime.BedtimeUtil")
                    .getDeclaredMethods()) {
                // Every static method whose name starts with set is hooked, so any bedtime change
                // triggers a refresh.
                if (!Modifier.isStatic(setter.getModifiers()) || !setter.getName().startsWith("set"))
                    continue;
                module.hook(setter).intercept(chain -> {
                    Object result = chain.proceed();
                    bridge.bedtimeChanged();
                    return result;
                });
            }
        });
        bridge.start();
    }

    void start() {
        ContentResolver resolver = context.getContentResolver();
        // Descendant notifications are included so that changes to single rows under each table
        // also trigger a refresh.
        resolver.registerContentObserver(ALARMS, true, observe(this::refresh));
        resolver.registerContentObserver(WAKE_ALARMS, true, observe(this::refresh));
        resolver.registerContentObserver(WorldClockBridge.CITIES, true, observe(this::refresh));
        try {
            // A command notification polls commands and then refreshes, both on the worker, so a
            // handled command is followed by a fresh snapshot.
            resolver.registerContentObserver(SyncProvider.COMMAND_EVENT, false, observe(() ->
                    worker.execute(() -> {
                        processCommands();
                        refresh();
                    })));
        } catch (RuntimeException error) {
            // If registration fails, commands are still picked up by the five-second poll below.
            Log.w("DrasaLia", "Unable to observe module state from Clock", error);
        }
        prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
        // Every five seconds retries undelivered events and, when alarms or timers are enabled,
        // polls for commands; fixed delay means runs never overlap.
        worker.scheduleWithFixedDelay(() -> {
            flushEvents();
            if (Config.enabled(prefs, "alarms", false) || Config.enabled(prefs, "timers", false))
                processCommands();
        }, 5, 5, TimeUnit.SECONDS);
        // Sends an initial snapshot without waiting for a change.
        refresh();
    }

    /**
     * Debounces: each call cancels the scheduled snapshot and schedules a new one 250 ms out, so a
     * burst of changes yields one send. It is synchronized because observers, the preference
     * listener and the worker all call it.
     */
    private synchronized void refresh() {
        if (pending != null) pending.cancel(false);
        pending = worker.schedule(this::sendSnapshot, 250, TimeUnit.MILLISECONDS);
    }

    /**
     * The Handler makes onChange run on the main thread, and callers move any real work onto the
     * worker.
     */
    static ContentObserver observe(Runnable change) {
        return new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override public void onChange(boolean ignored) {
                change.run();
            }
        };
    }

    /**
     * Each enabled section is read on its own under keys a, b, sleep and w. A failed or null
     * section leaves its key out, and nothing is posted when no key is present.
     */
    private void sendSnapshot() {
        Bundle extras = new Bundle();
        if (Config.enabled(prefs, "alarms", false)) {
            readSnapshot(extras, "a", this::alarmSnapshot);
            // The alarm_identity flag goes out only when the alarm list itself is present.
            if (extras.containsKey("a")) extras.putBoolean("alarm_identity", true);
        }
        if (Config.enabled(prefs, "bedtime", false)) {
            readSnapshot(extras, "b", this::wakeSnapshot);
        }
        if (Config.enabled(prefs, "sleep_schedule", false))
            readSnapshot(extras, "sleep", this::sleepSchedule);
        if (Config.enabled(prefs, "world_clock", false))
            readSnapshot(extras, "w", () -> WorldClockBridge.snapshot(context.getContentResolver()));
        if (extras.isEmpty()) return;
        try {
            SyncProvider.call(context, "clock", null, extras);
            status("clock", "snapshot_ready");
        } catch (RuntimeException error) {
            Log.w("DrasaLia", "Clock snapshot could not be posted", error);
            status("clock", "snapshot_failed");
        }
    }

    /**
     * A null result omits the key without a failure status; an exception omits it and reports
     * snapshot_failed.
     */
    private void readSnapshot(Bundle extras, String key, SnapshotReader reader) {
        try {
            Object value = reader.read();
            if (value != null) extras.putString(key, value.toString());
        } catch (Exception error) {
            Log.w("DrasaLia", "Clock snapshot unavailable for " + key, error);
            status("clock", "snapshot_failed");
        }
    }

    /**
     * Returns {"enabled":false} unless both bedtime flags are true. It returns null, which omits
     * the section, when the repeat mask is outside 1 to 127 or when start equals end.
     */
    private JSONObject sleepSchedule() throws Exception {
        Class<?> util = Reflect.type(loader,
                "com.android.deskclock.alarm.bedtime.BedtimeUtil");
        boolean enabled = Boolean.TRUE.equals(readBedtime(util, "isBedtimeOpen"))
                && Boolean.TRUE.equals(readBedtime(util, "bedTimeAlarmCompleted"));
        JSONObject value = new JSONObject().put("enabled", enabled);
        if (!enabled) return value;
        // An absent value fails the unboxing here, and readSnapshot reports that as a failed
        // section.
        int mask = (Integer) readBedtime(util, "getRepeatType");
        if (mask < 1 || mask > 0x7f) return null;
        int start = BedtimeSchedule.minuteOfDay(
                (Integer) readBedtime(util, "getSleepAlarmHour"),
                (Integer) readBedtime(util, "getSleepAlarmMin"));
        int end = BedtimeSchedule.minuteOfDay(
                (Integer) readBedtime(util, "getWakeAlarmHour"),
                (Integer) readBedtime(util, "getWakeAlarmMin"));
        if (start == end) return null;
        return value.put("days", BedtimeSchedule.samsungDays(mask))
                .put("start", start).put("end", end);
    }

    /**
     * Each bedtime getter is called as a static method taking one Context.
     */
    private Object readBedtime(Class<?> util, String name) throws Exception {
        return Reflect.method(util, name, Context.class).invoke(null, context);
    }

    void alarmInsertTracked() {
        alarmInsertTracked = true;
    }

    /**
     * Holds the identity lock for the whole read, so ids assigned here cannot race with insert
     * handling or command application.
     */
    private JSONArray alarmSnapshot() throws Exception {
        if (!alarmInsertTracked) return null;
        synchronized (alarmIdentity) {
            return readAlarms();
        }
    }

    private JSONArray readAlarms() throws Exception {
        JSONArray alarms = new JSONArray();
        Class<?> alarm = Reflect.type(loader, "com.android.deskclock.Alarm");
        // An Alarm is built from each cursor row only so that calculateAlarmTime can give its next
        // alert time.
        Constructor<?> constructor = alarm.getConstructor(Cursor.class);
        Method nextTime = Reflect.method(Reflect.type(loader, "com.android.deskclock.util.AlarmHelper"),
                "calculateAlarmTime", Context.class, alarm);
        try (Cursor cursor = context.getContentResolver().query(ALARMS, PROJECTION,
                "type=0", null, "_id ASC")) {
            if (cursor == null) throw new IllegalStateException("No Clock cursor");
            while (cursor.moveToNext()) {
                int alarmId = cursor.getInt(0);
                // Only plain weekly alarms that are not currently skipped are synced.
                if (alarmId < 0 || cursor.getInt(3) > 0x7f || cursor.getInt(3) < 0 ||
                        cursor.getLong(11) != 0) continue;
                // The row's content hash goes with its id, so alarmIdentity can tell a changed
                // alarm from an unchanged one.
                int watchId = alarmIdentity.getOrCreate(alarmId, alarmVersion(cursor));
                // A negative id aborts the whole alarm section rather than sending a partial list.
                if (watchId < 0) throw new IllegalStateException("Alarm identity unavailable");
                // Enabled is true only when the column equals 1, and the label comes from the
                // message column.
                alarms.put(alarmRow(watchId, cursor.getInt(1), cursor.getInt(2), cursor.getInt(3),
                        cursor.getInt(5) == 1, cursor.getString(7),
                        (Long) nextTime.invoke(null, context, constructor.newInstance(cursor))));
            }
        }
        return alarms;
    }

    // Hash of every column except the id, used to detect changes to a known alarm.
    private static String alarmVersion(Cursor cursor) throws Exception {
        // Every column after the id is read as a string into a JSON array, hashed with SHA-256 and
        // Base64-encoded, so any change to time, days, label, alert or other columns gives a new
        // version.
        JSONArray content = new JSONArray();
        for (int index = 1; index < PROJECTION.length; index++) content.put(cursor.getString(index));
        byte[] bytes = content.toString().getBytes(StandardCharsets.UTF_8);
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(bytes));
    }

    /**
     * Shared by the alarm snapshot and the ring start event, so both describe an alarm the same
     * way. Labels are cut to 120 characters.
     */
    private static JSONObject alarmRow(int id, int hour, int minute, int days, boolean active,
                                       String label, long time) throws Exception {
        return new JSONObject().put("id", id).put("hour", hour).put("minute", minute)
                .put("days", days).put("enabled", active).put("label", truncate(label)).put("alert", time);
    }

    /**
     * Returns an empty list, not null, when bedtime is off, has no wake alarm or has a day mask
     * outside 0 to 127, so the b key is still sent with no entries.
     */
    private JSONArray wakeSnapshot() throws Exception {
        JSONArray alarms = new JSONArray();
        Class<?> util = Reflect.type(loader, "com.android.deskclock.alarm.bedtime.BedtimeUtil");
        if (!Boolean.TRUE.equals(Reflect.method(util, "isBedtimeOpen", Context.class).invoke(null, context)))
            return alarms;
        Object wake = Reflect.method(util, "getWakeAlarm", Context.class).invoke(null, context);
        if (wake == null) return alarms;
        // The day mask comes from the daysOfWeek object's get method, as it does for ringing
        // alarms.
        int days = (Integer) Reflect.invoke(Reflect.get(wake, "daysOfWeek"), "get");
        if (days < 0 || days > 0x7f) return alarms;
        long time = (Long) Reflect.method(
                Reflect.type(loader, "com.android.deskclock.util.AlarmHelper"),
                "calculateAlarmTime", Context.class, wake.getClass()).invoke(null, context, wake);
        // The bedtime wake alarm is sent under a fixed watch id.
        alarms.put(new JSONObject().put("id", 1_600_000_001)
                .put("hour", Reflect.get(wake, "hour"))
                .put("minute", Reflect.get(wake, "minutes"))
                .put("days", days)
                .put("enabled", Reflect.get(wake, "enabled"))
                .put("label", wakeLabel((String) Reflect.get(wake, "label")))
                .put("alert", time));
        return alarms;
    }

    void bedtimeChanged() {
        refresh();
    }

    /**
     * Runs on the worker. Any new alarm alert first ends a ringing timer, and a timer alert first
     * ends a ringing alarm.
     */
    void ring(Object alarm) {
        worker.execute(() -> {
            try {
                int id = (Integer) Reflect.get(alarm, "id");
                // Clock reports a ringing timer with id -2.
                if (id == -2) {
                    endAlarm();
                    beginTimer(alarm);
                    return;
                }
                endTimer();
                // No event is sent unless alarm controls and alarms are both enabled and the alert
                // is a type-0 alarm with a non-negative id.
                if (!Config.enabled(prefs, "alarm_controls", false) ||
                        !Config.enabled(prefs, "alarms", false) || id < 0 ||
                        (Integer) Reflect.get(alarm, "type") != 0) return;
                // currentId never assigns a new id, so an alarm the watch never received gets no
                // event.
                int watchId = alarmIdentity.currentId(id);
                if (watchId < 0) return;
                int days = (Integer) Reflect.invoke(Reflect.get(alarm, "daysOfWeek"), "get");
                if (days < 0 || days > 0x7f || ((Long) Reflect.get(alarm, "skipTime")) != 0) return;
                // A previous ring is closed with its own stop event before the new one starts.
                endAlarm();
                ringingId = id;
                ringingWatchId = watchId;
                ringingSession = SystemClock.elapsedRealtimeNanos();
                sendEvent("ring", new JSONObject().put("kind", "start").put("id", watchId)
                        .put("session", ringingSession).put("row", alarmRow(watchId,
                                (Integer) Reflect.get(alarm, "hour"),
                                (Integer) Reflect.get(alarm, "minutes"), days, true,
                                (String) Reflect.get(alarm, "label"),
                                (Long) Reflect.get(alarm, "time"))));
            } catch (Exception error) {
                Log.w("DrasaLia", "Alarm ring event unavailable", error);
            }
        });
    }

    /**
     * When an alert stops, both ring states end and a pending timer command is completed here, so
     * a restart is applied only after the alert is gone.
     */
    void ringEnded() {
        worker.execute(() -> {
            try {
                endAlarm();
                endTimer();
                if (pendingTimerCommand != null) finishTimerCommand(pendingTimerCommand);
            } catch (Exception error) {
                Log.w("DrasaLia", "Clock alert stop unavailable", error);
            }
        });
    }

    /**
     * State is cleared before the stop event is built, so a repeated call sends no second stop.
     */
    private void endAlarm() throws Exception {
        if (ringingId < 0) return;
        int watchId = ringingWatchId;
        ringingId = -1;
        ringingWatchId = -1;
        long session = ringingSession;
        ringingSession = 0;
        sendEvent("ring", new JSONObject().put("kind", "stop").put("id", watchId)
                .put("session", session));
    }

    /**
     * Stamps wall-clock time. Any channel other than ring uses the timer slot, then delivery is
     * attempted at once.
     */
    private void sendEvent(String channel, JSONObject event) throws Exception {
        event.put("issued", System.currentTimeMillis());
        if ("ring".equals(channel)) pendingRingEvent = event;
        else pendingTimerEvent = event;
        flushEvents();
    }

    private void flushEvents() {
        pendingRingEvent = flushEvent("ring", pendingRingEvent);
        pendingTimerEvent = flushEvent("timer", pendingTimerEvent);
    }

    // Returns the event again if it could not be delivered, so it is retried later.
    private JSONObject flushEvent(String channel, JSONObject event) {
        if (event == null) return null;
        try {
            // On failure the event stays queued, and the five-second poll sends it again.
            SyncProvider.call(context, channel, null, SyncProvider.value(event.toString()));
            return null;
        } catch (RuntimeException error) {
            return event;
        }
    }

    private void beginTimer(Object timer) throws Exception {
        // The identity check against ringingTimer stops a repeated start command for the same
        // timer object from opening a new session.
        if (!Config.enabled(prefs, "timers", false) || ringingTimer == timer) return;
        // The duration is taken when the timer rings and kept for a later restart.
        finishedDuration = (Long) Reflect.method(Reflect.type(loader,
                "com.android.deskclock.timer.TimerDao"), "getTimerDuration").invoke(null);
        finishedLabel = truncate((String) Reflect.get(timer, "label"));
        finishedAt = SystemClock.elapsedRealtime();
        timerSession = SystemClock.elapsedRealtimeNanos();
        ringingTimer = timer;
        sendEvent("timer", new JSONObject().put("kind", "start")
                .put("duration", finishedDuration)
                .put("label", finishedLabel)
                .put("session", timerSession));
    }

    /**
     * Clearing finishedAt closes the window for timer commands. timerSession is kept so the stop
     * event carries it.
     */
    private void endTimer() throws Exception {
        if (ringingTimer == null) return;
        ringingTimer = null;
        finishedAt = 0;
        sendEvent("timer", new JSONObject().put("kind", "stop")
                .put("session", timerSession));
    }

    // Returns whether the command entry should be acknowledged right away.
    private boolean applyTimer(String op, long session, Bundle entry) {
        // While a command is in flight, a redelivered entry with the same id stays unacknowledged,
        // and any other entry is acknowledged and dropped.
        if (pendingTimerCommand != null)
            return pendingTimerCommand.entry().getLong("id") != entry.getLong("id");
        // A command is acknowledged without action when timers are off, no timer has rung, the
        // session differs, or the ring is over 60 s old. Example: ring at 100000 ms and command at
        // 170000 ms gives 70000 > 60000, so it is dropped.
        if (!Config.enabled(prefs, "timers", false) || finishedAt == 0 ||
                session != timerSession || SystemClock.elapsedRealtime() - finishedAt > 60_000)
            return true;
        boolean restart = "timer_restart".equals(op);
        // A restart needs a stored duration from 1 second to 24 hours.
        if (restart && (finishedDuration < 1_000 || finishedDuration > 86_400_000))
            return true;
        Object timer = ringingTimer;
        TimerCommand command = new TimerCommand(entry, restart, finishedDuration, finishedLabel);
        pendingTimerCommand = command;
        // The main-thread task gives up after 4 seconds, matching the timeout scheduled below.
        long deadline = SystemClock.elapsedRealtime() + 4_000;
        // Clock's alert state is read and dismissed on the main thread, where the alert hooks also
        // run.
        main.post(() -> {
            try {
                if (pendingTimerCommand != command || SystemClock.elapsedRealtime() >= deadline ||
                        !Config.enabled(prefs, "timers", false)) return;
                Class<?> service = Reflect.type(loader, "com.android.deskclock.alarm.alert.AlarmService");
                Object current = Reflect.method(service, "getCurrentAlarm").invoke(null);
                // Dismisses only if the same timer object is still current and alarming; otherwise
                // the command is cleared without failure. When the alert stops, ringEnded
                // completes the command.
                if (current == timer && Boolean.TRUE.equals(Reflect.method(service,
                        "getTimerAlarming").invoke(null))) {
                    Class<?> helper = Reflect.type(loader, "com.android.deskclock.util.AlarmHelper");
                    Reflect.method(helper, "dismissTimer", Context.class).invoke(null, context);
                    Reflect.method(helper, "notifyToFinishAlertUI", Context.class)
                            .invoke(null, context);
                } else {
                    // Cleared on the worker, since command state and acknowledgements are handled
                    // there.
                    worker.execute(() -> clearTimerCommand(command, false));
                }
            } catch (Exception error) {
                Log.w("DrasaLia", "Native timer dismissal failed", error);
                worker.execute(() -> clearTimerCommand(command, true));
            }
        });
        // If nothing has cleared the command within 4 seconds, it is acknowledged and reported as
        // failed. Later clears see a different command and do nothing.
        worker.schedule(() -> clearTimerCommand(command, true), 4, TimeUnit.SECONDS);
        // False tells processCommands to leave this entry unacknowledged until the command is
        // cleared.
        return false;
    }

    private void finishTimerCommand(TimerCommand command) {
        // Starts as failed, so an exception anywhere below is reported as a failed command.
        boolean failed = true;
        try {
            if (command.restart() && Config.enabled(prefs, "timers", false)) {
                Object current = Reflect.method(Reflect.type(loader,
                        "com.android.deskclock.timer.TimerDao"), "getTimer", Context.class)
                        .invoke(null, context);
                // The restart intent is sent only when the timer's state is 0; any other state
                // ends the command without failure.
                if ((Integer) Reflect.invoke(current, "getState") == 0) {
                    Intent restart = new Intent()
                            .setClassName(context, CLOCK_ROOT + "timer.TimerService")
                            .putExtra("timer.intent.extra", command.duration());
                    // The extra name for the label is read from Clock's own static constant.
                    String labelExtra = (String) Reflect.field(Reflect.type(loader,
                            "com.android.deskclock.util.AlarmHelper"), "ACTION_TIMER_NAME")
                            .get(null);
                    // An empty label is left off the intent.
                    if (!command.label().isEmpty()) restart.putExtra(labelExtra, command.label());
                    // startForegroundService returns null when the service cannot be found, and
                    // that counts as failure.
                    failed = context.startForegroundService(restart) == null;
                } else {
                    failed = false;
                }
            } else {
                failed = false;
            }
        } catch (Exception error) {
            Log.w("DrasaLia", "Native timer restart failed", error);
        }
        clearTimerCommand(command, failed);
    }

    /**
     * Only the first clear of a given command acts. It acknowledges the entry even on failure, so
     * the watch stops resending it.
     */
    private void clearTimerCommand(TimerCommand command, boolean failed) {
        if (pendingTimerCommand != command) return;
        pendingTimerCommand = null;
        if (failed) status("clock", "command_failed");
        try {
            SyncProvider.call(context, "ack", null, command.entry());
        } catch (RuntimeException error) {
            Log.w("DrasaLia", "Timer command acknowledgement unavailable", error);
        }
    }

    private void processCommands() {
        try {
            Bundle result = SyncProvider.call(context, "commands", null, null);
            if (result == null) return;
            // Each entry Bundle carries a time, a JSON value and an id, and is passed back whole
            // to acknowledge it.
            ArrayList<Bundle> entries = result.getParcelableArrayList("entries", Bundle.class);
            if (entries == null) return;
            for (Bundle entry : entries) {
                // Stale and failed commands are acknowledged; pending timer commands are acknowledged later.
                boolean acknowledge = true;
                try {
                    // Age is measured against elapsedRealtime. Example: time 10000 and now 60000
                    // gives age 50000 ≥ 45000, so the entry is skipped, and the finally block
                    // still acknowledges it.
                    long age = SystemClock.elapsedRealtime() - entry.getLong("time");
                    if (age >= 45_000) continue;
                    // A parse or apply error leaves acknowledge true, so a broken command is
                    // acknowledged and reported rather than retried.
                    acknowledge = apply(new JSONObject(entry.getString("value")), entry);
                } catch (Exception error) {
                    Log.w("DrasaLia", "Watch command failed", error);
                    status("clock", "command_failed");
                } finally {
                    if (acknowledge) SyncProvider.call(context, "ack", null, entry);
                }
            }
        } catch (Exception error) {
            Log.w("DrasaLia", "Watch commands unavailable", error);
        }
    }

    /**
     * Alarm commands other than update and delete, and any alarm command before insert tracking or
     * with alarms disabled, are acknowledged with no change.
     */
    private boolean apply(JSONObject command, Bundle entry) throws Exception {
        String op = command.getString("op");
        if ("timer_dismiss".equals(op) || "timer_restart".equals(op))
            return applyTimer(op, command.getLong("session"), entry);
        if (!alarmInsertTracked || !Config.enabled(prefs, "alarms", false) ||
                (!"update".equals(op) && !"delete".equals(op)))
            return true;
        synchronized (alarmIdentity) {
            applyRecord(command, op);
        }
        return true;
    }

    /**
     * Applies an update or delete only to a known watch id whose Clock row still exists, is type
     * 0, is not skipped, and passes alarmIdentity.matches for its current hash. An edit made
     * against an older version is ignored.
     */
    private void applyRecord(JSONObject command, String op) throws Exception {
        int watchId = command.getInt("id");
        int phoneId = alarmIdentity.phoneId(watchId);
        if (phoneId < 0) return;
        Class<?> type = Reflect.type(loader, "com.android.deskclock.Alarm");
        Object alarm;
        try (Cursor cursor = context.getContentResolver().query(ContentUris.withAppendedId(ALARMS, phoneId),
                PROJECTION, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst() || cursor.getInt(9) != 0 ||
                    cursor.getLong(11) != 0 || !alarmIdentity.matches(watchId, alarmVersion(cursor))) return;
            alarm = type.getConstructor(Cursor.class).newInstance(cursor);
        }
        Class<?> helper = Reflect.type(loader, "com.android.deskclock.util.AlarmHelper");
        if ("delete".equals(op)) {
            // deleteAlarm takes an array of ids; one is passed here.
            Reflect.method(helper, "deleteAlarm", Context.class, Integer[].class)
                    .invoke(null, context, new Integer[]{phoneId});
            return;
        }
        if (!"update".equals(op)) return;
        // Time arrives as HHMM.
        int time = command.getInt("time");
        // Example: 730 gives hour 7 and minute 30. 2460 gives hour 24 and is rejected.
        int hour = time / 100;
        int minute = time % 100;
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59) return;
        boolean active = command.getInt("active") == 1;
        // Only hour, minutes and enabled change. Every other field keeps what was read from the
        // row before the Alarm is passed to setAlarm.
        Reflect.field(type, "hour").setInt(alarm, hour);
        Reflect.field(type, "minutes").setInt(alarm, minute);
        Reflect.field(type, "enabled").setBoolean(alarm, active);
        Reflect.method(helper, "setAlarm", Context.class, type).invoke(null, context, alarm);
    }

    /**
     * Status updates are best effort, and a failed call is dropped.
     */
    private void status(String name, String state) {
        try {
            SyncProvider.call(context, "status", name, SyncProvider.value(state));
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * A blank or null label falls back to this module's default wake-up string, loaded through its
     * own package context. It becomes empty if that package cannot be found.
     */
    private String wakeLabel(String label) {
        if (label != null && !label.isBlank()) return truncate(label);
        try {
            Context module = context.createPackageContext("io.github.sampleuser.drasalia", 0);
            return module.getString(R.string.wake_up_default);
        } catch (PackageManager.NameNotFoundException error) {
            return "";
        }
    }

    /**
     * Unlike Supplier, this lets each section reader throw checked reflection and JSON exceptions.
     */
    private interface SnapshotReader {
        Object read() throws Exception;
    }

    /**
     * Holds the command entry for its later acknowledgement, plus the duration and label needed
     * for a restart.
     */
    private record TimerCommand(Bundle entry, boolean restart, long duration, String label) {
    }

    /**
     * Null becomes an empty string, and longer values keep their first 120 characters; a
     * 150-character label sends 120.
     */
    private static String truncate(String value) {
        if (value == null) return "";
        return value.length() <= 120 ? value : value.substring(0, 120);
    }
}
