/*
 * Implements a ContentProvider whose only working entry point is call(). Each method string is
 * routed to a handler only after the caller's uid or package passes a check; insert, update and
 * delete throw, and query and getType return null. Callers exchange small Bundles through state
 * held here: a SharedPreferences file for clock and status values, in-memory queues for clock and
 * hypermodes commands, and camera preview and shutter slots. Most changes are announced with
 * notifyChange on one of the event URIs, and observers then call back to fetch data. Weather,
 * scale and most health calls run outside the provider's monitor; all other calls run under it
 * with the calling identity cleared.
 */
package io.github.drasalia;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

/** Call bridge between the watch plugin and trusted local apps. */
public final class SyncProvider extends ContentProvider {
    /**
     * Base URI used by the static call helper, and the parent of each event URI below; each event
     * URI adds one path segment.
     */
    static final Uri URI = Uri.parse("content://io.github.exampledev.drasalia.state");
    static final Uri CLOCK_EVENT = URI.buildUpon().appendPath("clock").build();
    static final Uri PHONE_EVENT = URI.buildUpon().appendPath("phone").build();
    static final Uri HYPERMODES_EVENT =
            URI.buildUpon().appendPath("hypermodes").build();
    static final Uri HYPERMODES_COMMAND_EVENT =
            URI.buildUpon().appendPath("hypermodes-command").build();
    static final Uri COMMAND_EVENT = URI.buildUpon().appendPath("command").build();
    static final Uri CAMERA_EVENT = URI.buildUpon().appendPath("camera").build();
    static final Uri CAMERA_STATE_EVENT =
            URI.buildUpon().appendPath("camera-state").build();
    static final Uri SCALE_SOURCE_EVENT =
            URI.buildUpon().appendPath("scale-source").build();
    static final Uri SCALE_TARGET_EVENT =
            URI.buildUpon().appendPath("scale-target").build();
    static final Uri HEALTH_SOURCE_EVENT =
            URI.buildUpon().appendPath("health-source").build();
    static final Uri HEALTH_TARGET_EVENT =
            URI.buildUpon().appendPath("health-target").build();
    static final Uri TODO_EVENT = URI.buildUpon().appendPath("todo").build();
    static final Uri RECORDING_EVENT =
            URI.buildUpon().appendPath("recording").build();
    /**
     * Upper bound in UTF-16 chars, as measured by String.length, for any string read through
     * bounded. Longer values are rejected with IllegalArgumentException, not truncated.
     */
    static final int MAX_PAYLOAD = 160_000;

    private Context context;
    private SharedPreferences state;
    /**
     * Clock commands queued by the watch through "queue" and read by the clock app through
     * "commands". Each entry holds a value, an id and an elapsedRealtime stamp. Entries leave the
     * list when "ack" names their id or when they are pruned after 45 s, and the list holds at
     * most 32.
     */
    private final ArrayList<Bundle> commands = new ArrayList<>();
    /**
     * FIFO of hypermodes mode and automation commands, capped at 16 by dropping the oldest, and
     * drained one at a time by hypermodes_take_command.
     */
    private final ArrayDeque<Bundle> hyperModesCommands = new ArrayDeque<>();
    /**
     * Single pending bedtime command. A newer command overwrites it, and hypermodes_take_bedtime
     * hands it out once and then clears it.
     */
    private Bundle hyperModesBedtimeCommand;
    /**
     * issued_at of the last accepted bedtime command. It only grows, and it is used to reject
     * commands whose timestamp is equal or older.
     */
    private long lastHyperModesCommandAt;
    /**
     * Command id counter. It is pre-incremented, so the first id is 1, and it is never reset while
     * the provider lives, so an ack cannot match a different entry.
     */
    private long nextCommandId;
    /**
     * Holds a shutter request between camera_shutter from the watch and camera_take_shutter from
     * the camera package.
     */
    private final CameraShutterSlot cameraShutter = new CameraShutterSlot();
    /**
     * Active preview target (session, Bluetooth address and elapsedRealtime when received), set by
     * camera_preview_start. When null, no preview is running. Its session gates shutter offers and
     * end calls.
     */
    private Bundle previewRequest;
    /**
     * Preview phase, facing and capture counter reported by the camera for the active session. It
     * is reset on each new start and cleared together with previewRequest on end.
     */
    private Bundle previewState;
    private HealthExchange health;
    private ScaleExchange scales;
    private IBinder todoEndpoint;
    private long todoPluginReadyAt;
    private RecordingQueue recordings;
    private RoutinesTransportBridge routinesBridge;

    /**
     * Builds every helper from the provider context. The health and scale exchanges get callbacks
     * that post their source and target notifications. The routines bridge gets a sink that
     * forwards mode and automation commands into the hypermodes queue.
     */
    @Override public boolean onCreate() {
        context = getContext();
        // Private preferences file read and written by the status, clock and weather paths, and
        // passed into the health, scale and routines helpers.
        state = context.getSharedPreferences("bridge_state", Context.MODE_PRIVATE);
        recordings = new RecordingQueue(context);
        health = new HealthExchange(state, () -> notifyAt(HEALTH_SOURCE_EVENT),
                () -> notifyAt(HEALTH_TARGET_EVENT));
        scales = new ScaleExchange(state, () -> notifyAt(SCALE_SOURCE_EVENT),
                () -> notifyAt(SCALE_TARGET_EVENT));
        routinesBridge = new RoutinesTransportBridge(context, state,
                new RoutinesTransportBridge.CommandSink() {
                    @Override public void enqueueModeCommand(String modeId,
                            boolean active, long issuedAt) {
                        SyncProvider.this.enqueueHyperModesModeCommand(
                                modeId, active, issuedAt);
                    }

                    @Override public void enqueueAutomationCommand(String automationId,
                            long routineUuid, String nodeId, long issuedAt) {
                        SyncProvider.this.enqueueHyperModesAutomationCommand(
                                automationId, routineUuid, nodeId, issuedAt);
                    }
                });
        routinesBridge.start();
        return true;
    }

    /**
     * Queues a mode toggle coming from the routines bridge. A blank or null mode id, or an
     * issuedAt that HyperModesSource.freshWatchCommand rejects against the current wall clock, is
     * dropped silently. The method is synchronized on the provider, the same monitor call() holds,
     * so this queue is only changed under that lock.
     */
    private synchronized void enqueueHyperModesModeCommand(
            String modeId, boolean active, long issuedAt) {
        if (modeId == null || modeId.isBlank()
                || !HyperModesSource.freshWatchCommand(
                issuedAt, System.currentTimeMillis())) return;
        while (hyperModesCommands.size() >= 16) hyperModesCommands.removeFirst();
        Bundle command = new Bundle();
        command.putString("action", "mode");
        command.putString("mode_id", modeId);
        command.putBoolean("active", active);
        command.putLong("issued_at", issuedAt);
        hyperModesCommands.addLast(command);
        notifyAt(HYPERMODES_COMMAND_EVENT);
    }

    /**
     * Queues an automation trigger. Unlike mode commands, issuedAt gets no freshness check, and
     * nodeId is stored as given, even when null.
     */
    private synchronized void enqueueHyperModesAutomationCommand(
            String automationId, long routineUuid, String nodeId, long issuedAt) {
        if (automationId == null || automationId.isBlank()) return;
        while (hyperModesCommands.size() >= 16) hyperModesCommands.removeFirst();
        Bundle command = new Bundle();
        command.putString("action", "automation");
        command.putString("automation_id", automationId);
        command.putLong("routine_uuid", routineUuid);
        command.putString("node_id", nodeId);
        command.putLong("issued_at", issuedAt);
        hyperModesCommands.addLast(command);
        notifyAt(HYPERMODES_COMMAND_EVENT);
    }

    /**
     * Dispatches every bridge method. Weather, scale and most health calls return before the lock
     * is taken. Everything else runs in one synchronized block, so queue and slot updates arriving
     * on different binder threads are serialized. Unknown methods throw IllegalArgumentException,
     * and failed checks throw SecurityException.
     */
    @Override public Bundle call(String method, String arg, Bundle extras) {
        if ("get_weather".equals(method)) return weatherSnapshot();
        // Routes by prefix: any scale_ method, known or not, goes to scaleCall, which throws for
        // names it does not know.
        if (method.startsWith("scale_")) return scaleCall(method, extras);
        // Health calls do not take the provider lock.
        if (method.startsWith("health_")
                && !"health_connection".equals(method)) {
            return healthCall(method, extras);
        }
        synchronized (this) {
            // Read before clearCallingIdentity, because afterwards Binder.getCallingUid would
            // report this process's own uid.
            int caller = Binder.getCallingUid();
            String callerPackage = getCallingPackage();
            // self is true only for callers running under this app's uid, such as the static call
            // helper below. Methods guarded by require(self) are therefore limited to that uid.
            boolean self = caller == android.os.Process.myUid();
            // Later checks must use the provider's own authority, never the caller's.
            long identity = Binder.clearCallingIdentity();
            try {
                // Looked up once and shared by every flag below. The lookup is skipped for self
                // calls and when no calling package is known.
                PackageInfo callerInfo = self || callerPackage == null
                        ? null : Config.info(context, callerPackage);
                // Each flag needs both an exact package-name match and a passing
                // Config.trustedForSync on that package's info. A matching name alone does not set
                // the flag.
                boolean deskClock = "com.android.deskclock".equals(callerPackage)
                        && Config.trustedForSync(
                        callerInfo, "com.android.deskclock");
                boolean watch = "com.samsung.wearable.watch7plugin".equals(callerPackage)
                        && Config.trustedForSync(
                        callerInfo, "com.samsung.wearable.watch7plugin");
                boolean camera = "com.android.camera".equals(callerPackage)
                        && Config.trustedForSync(
                        callerInfo, "com.android.camera");
                boolean notes = "com.miui.notes".equals(callerPackage)
                        && Config.trustedForSync(callerInfo, "com.miui.notes");
                boolean recorder = "com.android.soundrecorder".equals(callerPackage)
                        && Config.trustedForSync(
                        callerInfo, "com.android.soundrecorder");
                switch (method) {
                    case "status" -> {
                        require(watch || deskClock);
                        // Keys are limited to 1-30 lowercase letters or underscores, so each one
                        // maps to fixed status_<key> and status_time_<key> preference names. A key
                        // that does not match returns null instead of throwing.
                        if (arg == null || !arg.matches("[a-z_]{1,30}")) return null;
                        // Watch-owned status keys can only be written by the
                        // watch plugin.
                        if ("connection".equals(arg) || "camera".equals(arg)
                                || "camera_gate".equals(arg)
                                || "camera_preview".equals(arg)
                                || "weather".equals(arg)
                                || "hypermodes".equals(arg)) require(watch);
                        // Stores the value with its wall-clock write time; health_connection later
                        // reads status_connection and its time back. apply() writes to disk
                        // asynchronously, but later reads from this SharedPreferences see the new
                        // value at once.
                        state.edit()
                                .putString("status_" + arg, bounded(extras, "value"))
                                .putLong("status_time_" + arg,
                                        System.currentTimeMillis())
                                .apply();
                    }
                    case "clock" -> {
                        require(deskClock);
                        if (extras == null) throw new IllegalArgumentException(
                                "Missing Clock snapshot");
                        var editor = state.edit();
                        long now = System.currentTimeMillis();
                        // Only keys present in the snapshot are replaced, each with a fresh
                        // <key>_time, so a partial snapshot leaves the other keys and their times
                        // untouched. If any present key holds a null or oversized string, bounded
                        // throws before apply is reached, and nothing from that snapshot is
                        // written.
                        for (String key : new String[]{"a", "w", "b", "sleep"}) {
                            if (extras.containsKey(key)) editor.putString(
                                    key, bounded(extras, key))
                                    .putLong(key + "_time", now);
                        }
                        // alarm_identity is updated only together with the a key. When it is
                        // absent from extras, getBoolean stores false.
                        if (extras.containsKey("a")) editor.putBoolean(
                                "alarm_identity",
                                extras.getBoolean("alarm_identity"));
                        // clock_time is stamped for every accepted snapshot, even one that carries
                        // none of the four keys.
                        editor.putLong("clock_time", now).apply();
                        notifyAt(CLOCK_EVENT);
                    }
                    // Handled inside the lock because the prefix check in call() keeps this one
                    // method out of healthCall.
                    case "health_connection" -> {
                        require("com.mi.health".equals(callerPackage)
                                && Config.trustedForSync(
                                callerInfo, "com.mi.health"));
                        // freshState combines the stored connection status with its write time and
                        // the current time. Any result other than connected or disconnected shows
                        // the unavailable label.
                        String connection = WatchLink.freshState(
                                state.getString("status_connection", null),
                                state.getLong("status_time_connection", 0),
                                System.currentTimeMillis());
                        int label = switch (connection) {
                            case "connected" ->
                                    R.string.xiaomi_badge_connected;
                            case "disconnected" ->
                                    R.string.xiaomi_badge_disconnected;
                            default -> R.string.xiaomi_badge_unavailable;
                        };
                        Bundle result = new Bundle();
                        result.putString("label", context.getString(label));
                        result.putBoolean("connected",
                                "connected".equals(connection));
                        return result;
                    }
                    case "routines_transport_event" -> {
                        // The Routines caller must share this app's signature.
                        boolean routines = "com.samsung.android.app.routines"
                                .equals(callerPackage)
                                && context.getPackageManager().checkSignatures(
                                        android.os.Process.myUid(), caller)
                                == PackageManager.SIGNATURE_MATCH;
                        // Accepts this app's own uid, or the routines package when its signature
                        // matches this app's. The event name in arg and the payload in extras are
                        // passed to the bridge without further checks here.
                        require(self || routines);
                        if (routinesBridge != null) {
                            routinesBridge.onInboundEvent(arg, extras);
                        }
                    }
                    case "hypermodes_changed" -> {
                        require("io.github.exampledev.hypermodes".equals(callerPackage)
                                && Config.trustedForSync(
                                callerInfo, "io.github.exampledev.hypermodes"));
                        // Notifies observers first, then asks the bridge for a sync that is not
                        // forced.
                        notifyAt(HYPERMODES_EVENT);
                        if (routinesBridge != null) routinesBridge.scheduleSync(false);
                    }
                    // ring and timer share one handler. The method name itself is the preference
                    // key, so values land in ring and ring_time or in timer and timer_time, which
                    // get_clock reads back.
                    case "ring", "timer" -> {
                        require(deskClock);
                        String value = bounded(extras, "value");
                        state.edit().putString(method, value)
                                .putLong(method + "_time", System.currentTimeMillis())
                                .apply();
                        notifyAt(CLOCK_EVENT);
                    }
                    case "ack" -> {
                        require(deskClock);
                        // Removes the command with this id. An unknown id or a repeated ack leaves
                        // the list unchanged.
                        long id = extras.getLong("id");
                        commands.removeIf(entry -> entry.getLong("id") == id);
                    }
                    case "commands" -> {
                        require(deskClock);
                        Bundle result = new Bundle();
                        // Hands out a new list holding the current entries. Expired entries are
                        // pruned only in queue, so this reply can include entries older than 45 s.
                        result.putParcelableArrayList(
                                "entries", new ArrayList<>(commands));
                        return result;
                    }
                    case "queue" -> { require(watch);
                        String value = bounded(extras, "value");
                        // elapsedRealtime is monotonic and does not follow wall-clock changes, so
                        // the 45 s expiry holds even when the clock is adjusted.
                        long now = SystemClock.elapsedRealtime();
                        // Drop entries older than 45 s, then refuse when the queue
                        // is full or the value is too long.
                        commands.removeIf(entry -> now - entry.getLong("time") >= 45_000);
                        // The size check runs after pruning, so expired entries never block new
                        // ones. With 32 live entries the call returns null and nothing is added. A
                        // value of 1025 chars is also refused, even though bounded accepted it.
                        if (commands.size() >= 32 || value.length() > 1024) return null;
                        Bundle entry = new Bundle();
                        entry.putString("value", value);
                        entry.putLong("id", ++nextCommandId);
                        entry.putLong("time", now);
                        commands.add(entry);
                        notifyAt(COMMAND_EVENT);
                    }
                    case "get_clock" -> {
                        require(watch);
                        Bundle result = new Bundle();
                        // Returns all six clock values with their write times. A key that was
                        // never set comes back as null with time 0.
                        for (String key : new String[]{
                                "a", "w", "b", "sleep", "ring", "timer"}) {
                            result.putString(key, state.getString(key, null));
                            result.putLong(key + "_time",
                                    state.getLong(key + "_time", 0));
                        }
                        result.putBoolean("alarm_identity",
                                state.getBoolean("alarm_identity", false));
                        return result;
                    }
                    case "dnd_request" -> {
                        require(watch);
                        // A null extras is ignored. Missing keys read as false or 0 and are passed
                        // to PhoneDnd.apply as such.
                        if (extras != null) PhoneDnd.apply(context,
                                extras.getBoolean("on"),
                                extras.getLong("end_at_ms"),
                                extras.getInt("duration_minutes"));
                    }
                    case "routines_sync" -> {
                        require(self);
                        if (routinesBridge != null) {
                            // force defaults to false when extras or its force key is missing.
                            routinesBridge.scheduleSync(
                                    extras != null
                                            && extras.getBoolean("force", false));
                        }
                    }
                    case "hypermodes_bedtime" -> {
                        require(watch);
                        // A null snapshot returns an empty Bundle rather than active false, so
                        // "unknown" and "inactive" stay distinct for the watch.
                        HyperModesSource.Snapshot snapshot =
                                HyperModesSource.read(context, false);
                        if (snapshot == null) return Bundle.EMPTY;
                        Bundle result = new Bundle();
                        result.putBoolean("active", snapshot.bedtimeActive());
                        result.putLong("changed_at", snapshot.changedAt());
                        return result;
                    }
                    case "hypermodes_queue_bedtime" -> {
                        require(watch);
                        if (extras == null || !extras.containsKey("active")) {
                            return Bundle.EMPTY;
                        }
                        // Rejects a command whose issued_at is not strictly newer than the last
                        // accepted one, or that freshWatchCommand rejects. For example, after 1000
                        // is accepted, a retry with 1000 or 999 returns empty and leaves the
                        // pending command alone. A missing issued_at reads as 0, which is never
                        // greater than lastHyperModesCommandAt, so it is always rejected.
                        long issuedAt = extras.getLong("issued_at");
                        if (issuedAt <= lastHyperModesCommandAt
                                || !HyperModesSource.freshWatchCommand(
                                issuedAt, System.currentTimeMillis())) {
                            return Bundle.EMPTY;
                        }
                        lastHyperModesCommandAt = issuedAt;
                        // Replaces any bedtime command not yet taken, so only the newest state
                        // reaches the hypermodes package.
                        hyperModesBedtimeCommand = new Bundle();
                        hyperModesBedtimeCommand.putBoolean(
                                "active", extras.getBoolean("active"));
                        hyperModesBedtimeCommand.putLong("issued_at", issuedAt);
                        notifyAt(HYPERMODES_COMMAND_EVENT);
                    }
                    case "hypermodes_take_bedtime" -> {
                        require("io.github.exampledev.hypermodes".equals(callerPackage)
                                && Config.trustedForSync(
                                callerInfo, "io.github.exampledev.hypermodes"));
                        // Take-and-clear: a second call before a new command is queued returns an
                        // empty Bundle.
                        Bundle command = hyperModesBedtimeCommand;
                        hyperModesBedtimeCommand = null;
                        return command != null ? command : Bundle.EMPTY;
                    }
                    case "hypermodes_take_command" -> {
                        require("io.github.exampledev.hypermodes".equals(callerPackage)
                                && Config.trustedForSync(
                                callerInfo, "io.github.exampledev.hypermodes"));
                        // Hands out the oldest queued command, or an empty Bundle when the queue
                        // is empty.
                        Bundle command = hyperModesCommands.pollFirst();
                        return command != null ? command : Bundle.EMPTY;
                    }
                    case "hypermodes_automation_result" -> {
                        require("io.github.exampledev.hypermodes".equals(callerPackage)
                                && Config.trustedForSync(
                                callerInfo, "io.github.exampledev.hypermodes"));
                        // A null extras skips the report. execution_status defaults to -2 when the
                        // result omits it.
                        if (extras != null && routinesBridge != null) {
                            routinesBridge.sendExecutionStatus(
                                    extras.getString("node_id"),
                                    extras.getLong("routine_uuid"),
                                    extras.getInt("execution_status", -2));
                        }
                    }
                    case "camera_shutter" -> {
                        require(watch);
                        // The receive time uses elapsedRealtimeNanos, the same clock
                        // camera_take_shutter passes to the slot, so both sides of the slot share
                        // one time base.
                        long issuedAt = extras.getLong("issued");
                        long receivedAt = SystemClock.elapsedRealtimeNanos();
                        long session = extras.getLong("session");
                        Bundle result = new Bundle();
                        // A non-zero session must match the active preview request, or a Bundle
                        // without accepted is returned. Session 0 skips this check, so such a
                        // shutter is still offered to the slot.
                        if (session != 0 && (previewRequest == null
                                || previewRequest.getLong("session") != session)) {
                            return result;
                        }
                        // accepted is set, and the camera notified, only when offer returns true.
                        if (cameraShutter.offer(issuedAt, session, receivedAt)) {
                            result.putBoolean("accepted", true);
                            notifyAt(CAMERA_EVENT);
                        }
                        return result;
                    }
                    case "camera_preview_state" -> {
                        require(watch);
                        // Returns an empty Bundle when no preview is active; otherwise it returns
                        // a copy of the current state.
                        return previewState == null ? Bundle.EMPTY
                                : new Bundle(previewState);
                    }
                    case "camera_supported" -> {
                        require(watch);
                        Bundle result = new Bundle();
                        // available applies the same Config check to the camera package whoever
                        // the caller is. bluetooth reports whether that package holds
                        // BLUETOOTH_CONNECT.
                        result.putBoolean("available", Config.trustedForSync(
                                Config.info(context, "com.android.camera"),
                                "com.android.camera"));
                        result.putBoolean("bluetooth", context.getPackageManager()
                                .checkPermission(
                                        android.Manifest.permission.BLUETOOTH_CONNECT,
                                        "com.android.camera")
                                == PackageManager.PERMISSION_GRANTED);
                        return result;
                    }
                    case "camera_preview_start" -> {
                        require(watch);
                        String address = extras.getString("address");
                        long session = extras.getLong("session");
                        // The session must be positive and the address must pass
                        // BluetoothAdapter.checkBluetoothAddress, which wants uppercase hex pairs
                        // separated by colons. Anything else throws.
                        if (session <= 0 || address == null
                                || !BluetoothAdapter.checkBluetoothAddress(address)) {
                            throw new IllegalArgumentException(
                                    "Invalid camera preview target");
                        }
                        // A new start replaces any existing request and resets previewState to
                        // hold only the session. The old phase and capture counter are discarded.
                        previewRequest = new Bundle();
                        previewRequest.putLong("session", session);
                        previewRequest.putString("address", address);
                        previewRequest.putLong("received",
                                SystemClock.elapsedRealtime());
                        previewState = new Bundle();
                        previewState.putLong("session", session);
                        notifyAt(CAMERA_EVENT);
                    }
                    case "camera_preview_report" -> {
                        require(camera);
                        // Reports for any session other than the active one are ignored. A missing
                        // session reads as 0, which never matches, because start only accepts
                        // positive sessions.
                        if (previewState == null || previewState.getLong("session")
                                != extras.getLong("session")) return Bundle.EMPTY;
                        if (extras.containsKey("capture")) {
                            // capture_serial goes up on each capture report, even when the boolean
                            // repeats. For example, two reports of true move it from 0 to 1 to 2.
                            previewState.putInt("capture_serial",
                                    previewState.getInt("capture_serial") + 1);
                            previewState.putBoolean("capture",
                                    extras.getBoolean("capture"));
                        } else {
                            String phase = extras.getString("phase", "");
                            // Phase reports must use one of five known phases. The default empty
                            // string fails this check, and the report is dropped without any
                            // notification.
                            if (!Set.of("starting", "ready", "streaming",
                                    "failed", "closed").contains(phase)) {
                                return Bundle.EMPTY;
                            }
                            previewState.putString("phase", phase);
                            previewState.putBoolean("front",
                                    extras.getBoolean("front"));
                        }
                        notifyAt(CAMERA_STATE_EVENT);
                    }
                    case "camera_preview_request" -> {
                        require(camera);
                        return previewRequest == null ? Bundle.EMPTY
                                : new Bundle(previewRequest);
                    }
                    case "camera_preview_end" -> {
                        require(watch);
                        // Ends only the matching session, so an end call for an older session
                        // leaves a newer preview untouched. On a match it clears both slots and
                        // cancels any shutter request for that session.
                        if (previewRequest != null && previewRequest.getLong("session")
                                == extras.getLong("session")) {
                            previewRequest = null;
                            previewState = null;
                            cameraShutter.cancel(extras.getLong("session"));
                            notifyAt(CAMERA_EVENT);
                        }
                    }
                    case "camera_take_shutter" -> {
                        require(camera);
                        // Passes the current elapsedRealtimeNanos, the clock camera_shutter stamps
                        // with. A null request yields an empty Bundle.
                        CameraShutterSlot.Request request = cameraShutter.take(
                                SystemClock.elapsedRealtimeNanos());
                        if (request == null) return Bundle.EMPTY;
                        Bundle result = new Bundle();
                        result.putLong("issued", request.issued());
                        result.putLong("session", request.session());
                        return result;
                    }
                    case "get_dnd" -> {
                        require(watch);
                        return PhoneDnd.read(context);
                    }
                    case "refresh" -> {
                        require(self);
                        notifyAt(COMMAND_EVENT);
                        notifyAt(PHONE_EVENT);
                        notifyAt(TODO_EVENT);
                        if (routinesBridge != null) routinesBridge.scheduleSync(false);
                    }
                    case "todo_endpoint" -> {
                        require(watch);
                        Bundle result = new Bundle();
                        // Leaves out the binder when none is registered or its process has died,
                        // so the watch gets an empty Bundle in both cases.
                        if (todoEndpoint != null && todoEndpoint.isBinderAlive()) {
                            result.putBinder("notes", todoEndpoint);
                        }
                        return result;
                    }
                    case "todo_register" -> {
                        require(notes);
                        PackageInfo plugin = Config.info(
                                context, "com.samsung.wearable.watch7plugin");
                        // uid is the watch plugin's uid when that package passes the check and has
                        // application info, otherwise -1. With -1, or with null extras, any binder
                        // sent is discarded and the endpoint is cleared to null.
                        int uid = Config.trustedForSync(
                                plugin, "com.samsung.wearable.watch7plugin")
                                && plugin.applicationInfo != null
                                ? plugin.applicationInfo.uid : -1;
                        IBinder next = extras == null || uid < 0
                                ? null : extras.getBinder("notes");
                        // Notifies only when the endpoint actually changes, so registering the
                        // same binder again posts nothing.
                        if (!Objects.equals(todoEndpoint, next)) {
                            todoEndpoint = next;
                            notifyAt(TODO_EVENT);
                        }
                        Bundle result = new Bundle();
                        // Returned to the notes package. A value of -1 means its binder was not
                        // kept.
                        result.putInt("uid", uid);
                        return result;
                    }
                    case "todo_plugin_ready" -> {
                        require(watch);
                        // A ready report stamps the current elapsedRealtime. Anything else,
                        // including null extras, resets the stamp to 0.
                        todoPluginReadyAt = extras != null
                                && extras.getBoolean("ready")
                                ? SystemClock.elapsedRealtime() : 0;
                    }
                    case "todo_ready" -> {
                        require(self);
                        Bundle result = new Bundle();
                        // Ready only when the plugin reported within the last 120 s and a live
                        // notes binder is registered. For example, a report at 10,000 ms reads as
                        // ready until elapsedRealtime reaches 130,000 ms, and not after.
                        result.putBoolean("ready",
                                todoPluginReadyAt > 0
                                        && SystemClock.elapsedRealtime()
                                        - todoPluginReadyAt <= 120_000
                                        && todoEndpoint != null
                                        && todoEndpoint.isBinderAlive());
                        return result;
                    }
                    case "todo_changed" -> {
                        require(notes);
                        notifyAt(TODO_EVENT);
                    }
                    case "recording_enqueue" -> {
                        require(watch);
                        // Notifies only when RecordingQueue.enqueue reports that it accepted the
                        // entry.
                        if (recordings.enqueue(arg, extras)) notifyAt(RECORDING_EVENT);
                    }
                    case "recording_pending" -> {
                        require(recorder);
                        return recordings.pending();
                    }
                    case "recording_ack" -> {
                        require(recorder);
                        recordings.acknowledge(arg, extras);
                    }
                    default -> throw new IllegalArgumentException("Unknown bridge call");
                }
                // Methods that do not return earlier reply with Bundle.EMPTY.
                return Bundle.EMPTY;
            } finally { Binder.restoreCallingIdentity(identity); }
        }
    }

    /**
     * Handles every scale_ method outside the provider monitor, so these calls into ScaleExchange
     * are not serialized by this provider. Configure and status are limited to this app's uid. One
     * package (com.mi.health) feeds source sessions and offers, and the other
     * (com.sec.android.app.shealth) validates, reads and acknowledges. The caller is read before
     * the identity is cleared, and the identity is restored in finally.
     */
    private Bundle scaleCall(String method, Bundle extras) {
        boolean self = Binder.getCallingUid() == android.os.Process.myUid();
        String caller = getCallingPackage();
        long identity = Binder.clearCallingIdentity();
        try {
            return switch (method) {
                case "scale_configure" -> {
                    require(self);
                    Bundle result = new Bundle();
                    // With missing extras, configure gets mask 0 and both flags false. The reply
                    // carries whether configure accepted the change and the mask that results.
                    result.putBoolean("accepted", scales.configure(
                            extras == null ? 0 : extras.getInt("mask"),
                            extras != null && extras.getBoolean("authorize"),
                            extras != null && extras.getBoolean("revoke")));
                    result.putInt("mask", scales.mask());
                    yield result;
                }
                case "scale_status" -> { require(self); yield scales.status(); }
                case "scale_source_options" -> {
                    require("com.mi.health".equals(caller)
                            && Config.trustedForSync(
                            Config.info(context, caller), "com.mi.health"));
                    // session and registry are passed as null when extras is null.
                    yield scales.sourceOptions(extras == null ? null
                            : extras.getString("session"),
                            extras == null ? null : extras.getString("registry"));
                }
                case "scale_source_changed" -> {
                    require("com.mi.health".equals(caller)
                            && Config.trustedForSync(
                            Config.info(context, caller), "com.mi.health"));
                    scales.sourceChanged();
                    yield Bundle.EMPTY;
                }
                case "scale_source_session" -> {
                    require("com.mi.health".equals(caller)
                            && Config.trustedForSync(
                            Config.info(context, caller), "com.mi.health"));
                    scales.updateSession(true,
                            extras == null ? null : extras.getString("session"),
                            extras == null ? null : extras.getString("registry"));
                    yield Bundle.EMPTY;
                }
                case "scale_offer" -> {
                    require("com.mi.health".equals(caller)
                            && Config.trustedForSync(
                            Config.info(context, caller), "com.mi.health"));
                    scales.offer(extras);
                    yield Bundle.EMPTY;
                }
                case "scale_validate" -> {
                    require("com.sec.android.app.shealth".equals(caller)
                            && Config.trustedForSync(
                            Config.info(context, caller), "com.sec.android.app.shealth"));
                    Bundle result = new Bundle();
                    result.putBoolean("valid", scales.valid(extras));
                    yield result;
                }
                case "scale_pending" -> {
                    require("com.sec.android.app.shealth".equals(caller)
                            && Config.trustedForSync(
                            Config.info(context, caller), "com.sec.android.app.shealth"));
                    yield scales.pending(extras == null ? null
                            : extras.getString("session"));
                }
                case "scale_target_session" -> {
                    require("com.sec.android.app.shealth".equals(caller)
                            && Config.trustedForSync(
                            Config.info(context, caller), "com.sec.android.app.shealth"));
                    // Target sessions carry no registry, so null is passed in its place.
                    scales.updateSession(false,
                            extras == null ? null : extras.getString("session"), null);
                    yield Bundle.EMPTY;
                }
                case "scale_target_open" -> {
                    require("com.sec.android.app.shealth".equals(caller)
                            && Config.trustedForSync(
                            Config.info(context, caller), "com.sec.android.app.shealth"));
                    scales.targetOpened();
                    yield Bundle.EMPTY;
                }
                case "scale_ack" -> {
                    require("com.sec.android.app.shealth".equals(caller)
                            && Config.trustedForSync(
                            Config.info(context, caller), "com.sec.android.app.shealth"));
                    scales.acknowledge(extras);
                    yield Bundle.EMPTY;
                }
                default -> throw new IllegalArgumentException("Unknown scale bridge call");
            };
        } finally { Binder.restoreCallingIdentity(identity); }
    }

    /**
     * Follows the shape of scaleCall for health data, but with the package roles swapped: the
     * scale-target package feeds health source data, and the scale-source package reads it as the
     * target. Each group of method names passes one package check, then an inner switch picks the
     * action. session is read once per group.
     */
    private Bundle healthCall(String method, Bundle extras) {
        boolean self = Binder.getCallingUid() == android.os.Process.myUid();
        String caller = getCallingPackage();
        long identity = Binder.clearCallingIdentity();
        try {
            return switch (method) {
                case "health_configure" -> {
                    require(self);
                    Bundle result = new Bundle();
                    result.putBoolean("accepted", health.configure(
                            extras == null ? 0 : extras.getInt("mask"),
                            extras != null && extras.getBoolean("authorize"),
                            extras != null && extras.getBoolean("revoke")));
                    result.putInt("mask", health.mask());
                    yield result;
                }
                case "health_status" -> { require(self); yield health.status(); }
                case "health_source_open", "health_source_changed",
                     "health_source_session", "health_source_request",
                     "health_source_chunk", "health_source_finished" -> {
                    require("com.sec.android.app.shealth".equals(caller)
                            && Config.trustedForSync(
                            Config.info(context, caller), "com.sec.android.app.shealth"));
                    String session = extras == null ? null : extras.getString("session");
                    yield switch (method) {
                        case "health_source_open" -> {
                            health.requestOnOpen();
                            yield Bundle.EMPTY;
                        }
                        case "health_source_changed" -> {
                            health.sourceChanged();
                            yield Bundle.EMPTY;
                        }
                        case "health_source_session" -> {
                            health.updateSession(true, session);
                            yield Bundle.EMPTY;
                        }
                        case "health_source_request" -> {
                            yield health.sourceRequest(session);
                        }
                        // The remaining source methods are chunk and finished. Both reply with
                        // accepted as returned by HealthExchange.
                        default -> {
                            Bundle result = new Bundle();
                            result.putBoolean("accepted", switch (method) {
                                case "health_source_chunk" -> health.sourceChunk(extras);
                                default -> health.sourceFinished(extras);
                            });
                            yield result;
                        }
                    };
                }
                case "health_target_open", "health_validate", "health_pending",
                     "health_target_session", "health_ack" -> {
                    require("com.mi.health".equals(caller)
                            && Config.trustedForSync(
                            Config.info(context, caller), "com.mi.health"));
                    String session = extras == null ? null : extras.getString("session");
                    yield switch (method) {
                        case "health_target_open" -> {
                            health.requestOnOpen();
                            yield Bundle.EMPTY;
                        }
                        case "health_validate" -> {
                            Bundle result = new Bundle();
                            // Missing extras count as invalid without calling validate. Otherwise
                            // generation, cursor and session are checked together.
                            result.putBoolean("valid", extras != null && health
                                    .validate(extras.getLong("generation"),
                                            extras.getInt("cursor"), session));
                            yield result;
                        }
                        case "health_pending" -> health.pending(session);
                        case "health_target_session" -> {
                            health.updateSession(false, session);
                            yield Bundle.EMPTY;
                        }
                        default -> {
                            health.acknowledge(extras);
                            yield Bundle.EMPTY;
                        }
                    };
                }
                // Unknown health_ methods still run the target-package check first, so a caller
                // that fails it gets SecurityException rather than IllegalArgumentException.
                default -> {
                    require("com.mi.health".equals(caller)
                            && Config.trustedForSync(
                            Config.info(context, caller), "com.mi.health"));
                    throw new IllegalArgumentException("Unknown health bridge call");
                }
            };
        } finally { Binder.restoreCallingIdentity(identity); }
    }

    /**
     * Reports only whether weather data is ready, never the data itself. ready is set only when
     * allow_weather is on, the weather package passes the Config check and the weather read
     * returns non-null.
     */
    private Bundle weatherSnapshot() {
        String caller = getCallingPackage();
        // Any other package fails with SecurityException before the identity is cleared.
        require("com.samsung.wearable.watch7plugin".equals(caller));
        long identity = Binder.clearCallingIdentity();
        try {
            require(Config.trustedForSync(
                    Config.info(context, caller),
                    "com.samsung.wearable.watch7plugin"));
            // Weather that is switched off, or a weather package that fails the check, yields an
            // empty Bundle rather than an exception.
            if (!state.getBoolean("allow_weather", false) || !Config.trustedForSync(
                    Config.info(context, "com.miui.weather2"),
                    "com.miui.weather2")) return Bundle.EMPTY;
            try {
                // allow_weather is read again after the weather read, so if it is turned off
                // during the read the call still returns empty.
                if (XiaomiWeather.read(context) == null
                        || !state.getBoolean("allow_weather", false)) {
                    return Bundle.EMPTY;
                }
            } catch (IOException | RuntimeException expectedUnavailable) {
                return Bundle.EMPTY;
            }
            Bundle result = new Bundle();
            result.putBoolean("ready", true);
            return result;
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }

    /**
     * The provider serves no table data; only call() carries requests.
     */
    @Override public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override public int update(Uri uri, ContentValues values,
                                String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override public String getType(Uri uri) { return null; }

    @Override public Cursor query(Uri uri, String[] projection, String selection,
                                   String[] selectionArgs, String sortOrder) {
        return null;
    }

    private void notifyAt(Uri uri) {
        // A null observer means no observer is skipped, so every observer registered on this URI
        // is notified, as are observers of a parent URI that registered for descendants.
        context.getContentResolver().notifyChange(uri, null);
    }

    private static String bounded(Bundle extras, String key) {
        // Throws IllegalArgumentException when extras is null, the key is missing or not a string,
        // or the value is longer than MAX_PAYLOAD.
        String value = extras == null ? null : extras.getString(key);
        if (value == null || value.length() > MAX_PAYLOAD) {
            throw new IllegalArgumentException("Invalid bridge value");
        }
        return value;
    }

    private static void require(boolean allowed) {
        // Every failed check becomes a SecurityException, which ContentProvider.call passes back
        // to a remote caller.
        if (!allowed) throw new SecurityException("Caller outside Watch Sync scope");
    }

    static Bundle call(Context context, String method, String arg, Bundle extras) {
        return context.getContentResolver().call(URI, method, arg, extras);
    }

    /**
     * Wraps a string as the value extra that status, ring, timer and queue read through bounded.
     */
    static Bundle value(String value) {
        Bundle result = new Bundle();
        result.putString("value", value);
        return result;
    }
}
