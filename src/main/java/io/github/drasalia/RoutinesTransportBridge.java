/*
 * Mirrors phone-side mode and automation configuration, read from two global settings, into a
 * content-provider transport, and turns inbound watch events into commands on a CommandSink. Every
 * sync, inbound event and outgoing status runs on one single-thread worker, so the fingerprints
 * and localNodeId are read and changed by that thread only. The settings observers call
 * scheduleSync, which merges bursts into a single queued run. Fingerprints skip writes whose
 * content has not changed. A short status string is stored in the shared preferences for other
 * code to read. Call start once after construction to register the observers and run the first
 * sync.
 */
package io.github.drasalia;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mirrors HyperModes modes and automations to the watch through the Routines transport
 * provider and forwards watch requests back to a {@link CommandSink}.
 */
final class RoutinesTransportBridge {

    /**
     * Receives decoded watch requests; observedAt is a wall-clock millisecond time, taken from the
     * decoded command or from when the event was handled.
     */
    interface CommandSink {
        void enqueueModeCommand(String modeId, boolean active, long observedAt);
        void enqueueAutomationCommand(String automationId, long routineUuid, String nodeId, long observedAt);
    }

    static final String AUTHORITY = "com.samsung.android.app.routines.transport";
    static final Uri TRANSPORT_URI = Uri.parse("content://" + AUTHORITY);
    /**
     * Both flags are read from state on every sync and inbound event, so toggling them takes
     * effect at the next run without a restart.
     */
    static final String ALLOW_MODES = "allow_hypermodes_modes";
    static final String ALLOW_AUTOMATIONS = "allow_hypermodes_automations";
    static final String STATUS_KEY = "status_routines_transport";

    private static final String TAG = "DrasaLia";
    private static final String PATH_MIRROR_STATE = "/mode/settings/mirror-state";
    private static final String PATH_MODE_ALL = "/mode/state/all";
    private static final String PATH_MODE_CURRENT = "/mode/state/current";
    private static final String PATH_ROUTINE_LIST = "/routine/routine-data-list";
    private static final String PATH_UPDATE_ROUTINES = "/updateRoutines";
    private static final String PATH_UPDATE_SETTINGS = "/updateAppSettings";

    private final Context context;
    private final SharedPreferences state;
    private final CommandSink sink;
    /**
     * A single thread keeps syncNow and handleInbound from overlapping and orders transport calls
     * in submission order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * syncQueued allows at most one pending sync task; forcePending carries a forced request into
     * whichever task runs next.
     */
    private final AtomicBoolean syncQueued = new AtomicBoolean();
    private final AtomicBoolean forcePending = new AtomicBoolean();
    private String localNodeId;
    private String lastStatus;
    private String lastModesFingerprint;
    private String lastRoutinesFingerprint;

    RoutinesTransportBridge(Context context, SharedPreferences state, CommandSink sink) {
        this.context = context.getApplicationContext();
        this.state = state;
        this.sink = sink;
        // Seeding from the stored value keeps setStatus from rewriting an unchanged status after a
        // restart.
        this.lastStatus = state.getString(STATUS_KEY, null);
    }

    void start() {
        // Settings changes only queue a non-forced sync, so unchanged content is not rewritten.
        ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override public void onChange(boolean selfChange) {
                scheduleSync(false);
            }
        };
        try {
            ContentResolver resolver = context.getContentResolver();
            resolver.registerContentObserver(Settings.Global.getUriFor(
                    "pixel_routines_full_config"), false, observer);
            resolver.registerContentObserver(Settings.Global.getUriFor(
                    "hypermodes_automations_config"), false, observer);
        } catch (RuntimeException e) {
            Log.w(TAG, "Unable to observe HyperModes settings", e);
        }
        // Runs even when observer registration failed, so an initial sync still happens.
        scheduleSync(false);
    }

    void scheduleSync(boolean force) {
        if (force) forcePending.set(true);
        // Example: three calls while a task is queued add nothing, but a force=true among them is
        // still honoured. Clearing syncQueued before syncing lets a change that arrives mid-sync
        // queue one more run.
        if (!syncQueued.compareAndSet(false, true)) return;
        worker.execute(() -> {
            syncQueued.set(false);
            syncSafely(forcePending.getAndSet(false));
        });
    }

    void onInboundEvent(String kind, Bundle extras) {
        if (kind == null || extras == null) return;
        // Queues a shallow copy, so later changes to the caller's bundle do not reach the worker.
        Bundle copy = new Bundle(extras);
        worker.execute(() -> {
            try {
                handleInbound(kind, copy);
            } catch (Exception e) {
                Log.w(TAG, "Failed handling routines transport event " + kind, e);
            }
        });
    }

    /** Sends an executionStatus message for a routine to the given node. */
    void sendExecutionStatus(String nodeId, long routineUuid, int status) {
        // With no node id there is nowhere to send the status, so the message is dropped.
        if (nodeId == null || nodeId.isEmpty()) return;
        worker.execute(() -> {
            try {
                Bundle extras = new Bundle();
                extras.putString("node_id", nodeId);
                extras.putByteArray("data",
                        RoutinesTransportCodec.executionStatusPayload(routineUuid, status));
                callTransport("send_message", "executionStatus", extras);
            } catch (Exception e) {
                Log.w(TAG, "Failed sending routine executionStatus", e);
            }
        });
    }

    private void syncSafely(boolean force) {
        try {
            syncNow(force);
        } catch (Exception e) {
            Log.w(TAG, "Routines transport sync failed", e);
            // Any unexpected failure is shown as waiting for the watch rather than left at the
            // last status.
            setStatus("waiting_watch");
        }
    }

    private void syncNow(boolean force) throws Exception {
        boolean syncModes = state.getBoolean(ALLOW_MODES, false);
        boolean syncAutomations = state.getBoolean(ALLOW_AUTOMATIONS, false);
        // Clearing the fingerprints when both features are off, or when the host is not ready,
        // forces a full rewrite once syncing resumes.
        if (!syncModes && !syncAutomations) {
            lastModesFingerprint = null;
            lastRoutinesFingerprint = null;
            setStatus(null);
            return;
        }
        if (Config.routinesHostStatusOf(context)
                != Config.RoutinesHostStatus.TRANSPORT_READY) {
            lastModesFingerprint = null;
            lastRoutinesFingerprint = null;
            setStatus("host_unavailable");
            return;
        }
        // A missing source app keeps the fingerprints, so nothing is rewritten when it returns
        // unless content changed.
        if (Config.info(context, "io.github.exampledev.hypermodes") == null) {
            setStatus("waiting_source"); return;
        }
        Bundle ping = callTransport("ping", null, null);
        if (ping == null || !ping.getBoolean("ok")) { setStatus("waiting_watch"); return; }
        // The default keeps the previous id if the response lacks one.
        localNodeId = ping.getString("local_node_id", localNodeId);
        Bundle nodes = callTransport("get_nodes", null, null);
        java.util.ArrayList<String> nodeIds = nodes != null && nodes.getBoolean("ok")
                ? nodes.getStringArrayList("node_ids") : null;
        // Reachability only picks the final status; writes still go through the transport when no
        // node is listed.
        boolean watchReachable = nodeIds != null && !nodeIds.isEmpty();
        ContentResolver resolver = context.getContentResolver();
        boolean sourceInitializing = false;
        boolean wrote = false;

        if (syncModes) {
            String modeJson = Settings.Global.getString(resolver,
                    "pixel_routines_full_config");
            // A missing modes setting is not a failure; it marks the source as still initialising.
            if (modeJson == null) {
                sourceInitializing = true;
            } else {
                RoutinesTransportCodec.ModeCatalog modes =
                        RoutinesTransportCodec.encodeModes(modeJson, System.currentTimeMillis());
                if (force || !Objects.equals(lastModesFingerprint, modes.fingerprint())) {
                    // Writes run in order and stop at the first failure; the current-state payload
                    // is optional. The fingerprint stays unchanged on failure, so the next sync
                    // retries the whole set.
                    if (!putData(PATH_MIRROR_STATE, modes.mirrorStateGz()) ||
                            !putData(PATH_MODE_ALL, modes.modesGz()) ||
                            (modes.currentStateGz() != null &&
                                    !putData(PATH_MODE_CURRENT, modes.currentStateGz()))) {
                        setStatus("waiting_watch"); return;
                    }
                    lastModesFingerprint = modes.fingerprint();
                    wrote = true;
                }
            }
        } else lastModesFingerprint = null;

        if (syncAutomations) {
            String routineJson = Settings.Global.getString(resolver,
                    "hypermodes_automations_config");
            RoutinesTransportCodec.RoutineCatalog routines =
                    RoutinesTransportCodec.encodeRoutines(routineJson);
            if (force || !Objects.equals(lastRoutinesFingerprint, routines.fingerprint())) {
                // One timestamp is shared by the settings bundle and the routines bundle of the
                // same update.
                String timestamp = Long.toString(System.currentTimeMillis());
                Bundle enabled = new Bundle();
                enabled.putBoolean("master_switch_enabled", true);
                enabled.putString("timestamp", timestamp);
                Bundle legacy = new Bundle();
                legacy.putStringArrayList("routines_data_string_array", routines.legacyEntries());
                legacy.putString("timestamp", timestamp);
                Bundle list = new Bundle();
                list.putStringArray("DATA_KEY_ROUTINE_DATA_LIST", routines.dataListEntries());
                // The master switch is written first, then the two routine lists. A failure keeps
                // the old fingerprint so the next run retries.
                if (!putDataMap(PATH_UPDATE_SETTINGS, enabled) ||
                        !putDataMap(PATH_UPDATE_ROUTINES, legacy) ||
                        !putDataMap(PATH_ROUTINE_LIST, list)) {
                    setStatus("waiting_watch"); return;
                }
                lastRoutinesFingerprint = routines.fingerprint();
                wrote = true;
            }
        } else lastRoutinesFingerprint = null;

        // Example: modes setting absent and routines unchanged gives waiting_source; if routines
        // were written it gives ready or waiting_watch instead.
        if (sourceInitializing && !wrote) { setStatus("waiting_source"); return; }
        setStatus(watchReachable ? "ready" : "waiting_watch");
    }

    private void handleInbound(String kind, Bundle event) {
        // Events are dropped unless the host is ready and at least one feature is enabled,
        // matching the gates in syncNow.
        if (Config.routinesHostStatusOf(context) != Config.RoutinesHostStatus.TRANSPORT_READY)
            return;
        boolean syncModes = state.getBoolean(ALLOW_MODES, false);
        boolean syncAutomations = state.getBoolean(ALLOW_AUTOMATIONS, false);
        if (!syncModes && !syncAutomations) return;
        String path = event.getString("path", "");
        // Normalises a bare path such as "routineStart" to "/routineStart" so the switch cases
        // match.
        if (!path.startsWith("/")) path = "/" + path;
        String nodeId = event.getString("node_id", "");

        if ("capability".equals(kind)) {
            java.util.ArrayList<String> nodes = event.getStringArrayList("node_ids");
            // A capability event that lists nodes forces a full resync, since a newly seen watch
            // has none of the earlier writes.
            if (nodes != null && !nodes.isEmpty()) scheduleSync(true);
            return;
        }
        if ("data_changed".equals(kind)) {
            if (syncModes && PATH_MODE_CURRENT.equals(path)) {
                // Inbound events can arrive before any sync has recorded the local node id, so it
                // is fetched here.
                if (localNodeId == null) {
                    Bundle ping = callTransport("ping", null, null);
                    if (ping != null && ping.getBoolean("ok"))
                        localNodeId = ping.getString("local_node_id");
                }
                // Ignore changes written by this node.
                if (nodeId != null && !nodeId.isEmpty() && nodeId.equals(localNodeId)) return;
                String modesJson = Settings.Global.getString(context.getContentResolver(),
                        "pixel_routines_full_config");
                RoutinesTransportCodec.WatchModeCommand command =
                        RoutinesTransportCodec.decodeWatchModeState(event.getByteArray("data"),
                                modesJson, System.currentTimeMillis());
                if (command != null) sink.enqueueModeCommand(command.modeId(), command.active(),
                        command.issuedAt());
            }
            return;
        }
        // Only message events reach the request paths below; other kinds are ignored.
        if (!"message".equals(kind)) return;
        switch (path) {
            case "/mode/request/refresh-state-all":
            case "/mode/request/current":
            case "/mode/request/refresh-state-current":
                if (syncModes) scheduleSync(true);
                break;
            case "/mode/request/set-on-phone":
                if (!syncModes) break;
                String modesJson = Settings.Global.getString(context.getContentResolver(),
                        "pixel_routines_full_config");
                RoutinesTransportCodec.WatchModeCommand command =
                        RoutinesTransportCodec.decodeWatchModeRequest(event.getByteArray("data"),
                                modesJson, System.currentTimeMillis());
                if (command != null) sink.enqueueModeCommand(command.modeId(), command.active(),
                        command.issuedAt());
                break;
            case "/routineStart":
                if (!syncAutomations) break;
                String routinesJson = Settings.Global.getString(context.getContentResolver(),
                        "hypermodes_automations_config");
                RoutinesTransportCodec.WatchRoutineCommand routine =
                        RoutinesTransportCodec.decodeRoutineStart(event.getByteArray("data"),
                                routinesJson);
                if (routine == null) break;
                // An unresolved routine is answered straight away with status -1 to the sending
                // node instead of going to the sink.
                if (routine.automationId() == null) {
                    sendExecutionStatus(nodeId, routine.routineUuid(), -1);
                } else {
                    sink.enqueueAutomationCommand(routine.automationId(), routine.routineUuid(),
                            nodeId, System.currentTimeMillis());
                }
                break;
            case "/requestMasterSwitchEnabled":
            case "/requestRoutine":
                if (syncAutomations) scheduleSync(true);
                break;
            default:
                break;
        }
    }

    private boolean putData(String path, byte[] payload) {
        Bundle extras = new Bundle();
        extras.putByteArray("data", payload);
        // Every write is marked urgent.
        extras.putBoolean("urgent", true);
        Bundle response = callTransport("put_data", path, extras);
        return response != null && response.getBoolean("ok");
    }

    private boolean putDataMap(String path, Bundle map) {
        // Adds the urgent flag to the caller's bundle in place, so the map is changed by this
        // call.
        map.putBoolean("_urgent", true);
        Bundle response = callTransport("put_data_map", path, map);
        return response != null && response.getBoolean("ok");
    }

    private Bundle callTransport(String method, String arg, Bundle extras) {
        try {
            // Runtime failures, for example when the provider is absent, become null, which every
            // caller treats as a failed call.
            return context.getContentResolver().call(TRANSPORT_URI, method, arg, extras);
        } catch (RuntimeException e) {
            Log.d(TAG, "Routines transport call " + method + " unavailable: " + e.getMessage());
            return null;
        }
    }

    private void setStatus(String value) {
        // Preferences are written only when the value changes; null removes the key, and apply
        // saves asynchronously.
        if (Objects.equals(lastStatus, value)) return;
        lastStatus = value;
        SharedPreferences.Editor editor = state.edit();
        if (value == null) editor.remove(STATUS_KEY);
        else editor.putString(STATUS_KEY, value);
        editor.apply();
    }
}
