/*
 * Relays the watch's camera controller to a phone preview driven through SyncProvider over
 * Bluetooth. advertise tells connected, camera-capable watches that mirroring uses Bluetooth. A
 * request-camera-start from such a watch opens a session keyed by a nanosecond timestamp, and that
 * watch's shutters are forwarded while the session lasts. Provider change notifications make
 * relayState poll camera_preview_state, send capture results back to the watch and follow the
 * preview phase. The session fields are touched in worker tasks; ownsShutter's own comment also
 * asks for the worker.
 */
package io.github.drasalia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The watch's stock Camera Controller app, served with the Xiaomi Camera viewfinder over
 * Bluetooth. It tells connected watches that the phone mirrors over Bluetooth, opens a preview
 * session in the module when a watch starts its camera, and hands that watch's shutters and the
 * camera's results across. Everything runs on the bridge's camera worker.
 */
final class StockWatchCamera {
    /**
     * Empty parameter-type list for the no-argument getters called through Reflect.
     */
    private static final Class<?>[] NONE = new Class<?>[0];

    private final WearBridge bridge;
    private final Context context;
    private final SharedPreferences prefs;
    private final ScheduledExecutorService worker;
    /** 0 while no preview session is open. */
    private long session;
    private String sessionNode;
    /**
     * Last capture_serial passed to the watch. A different reported value means a new capture
     * result to send, and each new session resets it to 0.
     */
    private int captureSerial;

    StockWatchCamera(WearBridge bridge, Context context, SharedPreferences prefs,
                     ScheduledExecutorService worker) {
        this.bridge = bridge;
        this.context = context;
        this.prefs = prefs;
        this.worker = worker;
    }

    void attach() {
        // Each change is moved onto the worker before relayState reads the session fields.
        context.getContentResolver().registerContentObserver(SyncProvider.CAMERA_STATE_EVENT,
                false, ClockBridge.observe(() -> worker.execute(() ->
                        WatchModule.safely("relay Watch7 camera preview", this::relayState))));
        // Advertises once at attach, so watches that are already connected learn the mirroring
        // type.
        refreshAdvertisement();
    }

    void refreshAdvertisement() {
        worker.execute(() -> WatchModule.safely("advertise Watch7 camera preview", this::advertise));
    }

    /** A preview does not survive the watch link, so a reconnect ends it and advertises again. */
    void refreshAfterConnection() {
        worker.execute(() -> WatchModule.safely("reset Watch7 camera preview", () -> {
            endSession();
            advertise();
        }));
    }

    private void advertise() throws Exception {
        // Turning the option off also closes any open preview.
        if (!Config.enabled(prefs, "camera_preview", false)) {
            endSession();
            return;
        }
        Bundle camera = SyncProvider.call(context, "camera_supported", null, null);
        // Nothing is sent unless the provider reports the camera as both available and reachable
        // over Bluetooth; a null bundle counts as neither.
        if (camera == null || !camera.getBoolean("available") || !camera.getBoolean("bluetooth")) return;
        String mirroring = new JSONObject().put("msgId", "notify-camera-controller-mirroring-type")
                .put("value", new JSONObject().put("mirroringType", "bt")).toString();
        Set<String> watches = bridge.capabilityNodes(CameraProbe.WATCH_CAPABILITY);
        // Only nodes that are both connected and declare the watch capability get the message.
        for (String node : bridge.nodes())
            if (watches.contains(node)) bridge.sendTo(node, CameraProbe.PATH, mirroring);
        bridge.status("camera_gate", "bt_enabled");
    }

    /** Takes the watch's camera start and, during its preview, its shutter. */
    void onMessage(Object event) throws Exception {
        // Read before the reflective calls and the hop to the worker, so later requests carry the
        // time the message arrived.
        long received = SystemClock.elapsedRealtimeNanos();
        if (!CameraProbe.PATH.equals(Reflect.invoke(event, "getPath", NONE))) return;
        byte[] raw = (byte[]) Reflect.invoke(event, "getData", NONE);
        String node = (String) Reflect.invoke(event, "getSourceNodeId", NONE);
        // A message that is empty, over 4096 bytes or without a sender is dropped.
        if (raw == null || raw.length == 0 || raw.length > 4096 || node == null) return;
        String msgId;
        try {
            msgId = new JSONObject(new String(raw, StandardCharsets.UTF_8)).optString("msgId");
        } catch (JSONException ignored) {
            return;
        }
        // The message is parsed on the caller's thread, and only the session work goes to the
        // worker.
        if ("request-camera-start".equals(msgId)) {
            worker.execute(() -> WatchModule.safely("start Watch7 camera preview",
                    () -> startSession(node, received)));
        } else if (CameraProbe.SHUTTER.equals(msgId)) {
            worker.execute(() -> WatchModule.safely("Watch7 camera preview shutter", () -> {
                // Checked inside the worker task because the session may change between receipt
                // and run. A shutter from another node, or one that arrives with no session open,
                // is ignored.
                if (session == 0 || !node.equals(sessionNode)) return;
                Bundle request = new Bundle();
                request.putLong("issued", received);
                request.putLong("session", session);
                SyncProvider.call(context, "camera_shutter", null, request);
            }));
        }
    }

    /** A shutter from the node of the open preview session is the session's; on the worker. */
    boolean ownsShutter(String node) {
        return session != 0 && node.equals(sessionNode);
    }

    private void startSession(String node, long received) throws Exception {
        // As in advertise, the starting node must be both connected and camera capable.
        if (!Config.enabled(prefs, "camera_preview", false) || !bridge.nodes().contains(node)
                || !bridge.capabilityNodes(CameraProbe.WATCH_CAPABILITY).contains(node)) return;
        // Any earlier session is closed first, so only one preview is open at a time.
        endSession();
        String address = bridge.cameraWatchAddress(node);
        if (address == null) {
            bridge.status("camera_preview", "failed");
            return;
        }
        Bundle request = new Bundle();
        // Sessions are positive: 0 means a shutter without preview.
        long started = SystemClock.elapsedRealtimeNanos();
        request.putLong("session", started);
        request.putString("address", address);
        // The fields are set only after this call returns, so a failing call leaves session at 0
        // and the error is logged by safely.
        SyncProvider.call(context, "camera_preview_start", null, request);
        session = started;
        sessionNode = node;
        captureSerial = 0;
        bridge.status("camera_preview", "waiting");
        bridge.openXiaomiCamera(received, true);
    }

    private void relayState() throws Exception {
        if (session == 0) return;
        Bundle state = SyncProvider.call(context, "camera_preview_state", null, null);
        // State for another session, such as one that ended before this poll, is ignored.
        if (state == null || state.getLong("session") != session) return;
        int serial = state.getInt("capture_serial");
        // With a new serial the watch gets response-take-picture carrying the capture flag, once
        // per serial.
        if (serial != captureSerial) {
            captureSerial = serial;
            bridge.sendTo(sessionNode, CameraProbe.PATH, new JSONObject()
                    .put("msgId", "response-take-picture")
                    .put("result", state.getBoolean("capture")).toString());
        }
        String phase = state.getString("phase");
        if (phase == null) return;
        // starting and ready both show pairing. failed and closed both end the session, but only
        // failed reports a failure; any other phase changes nothing.
        switch (phase) {
            case "starting", "ready" -> bridge.status("camera_preview", "pairing");
            case "streaming" -> bridge.status("camera_preview", "streaming");
            case "failed" -> {
                endSession();
                bridge.status("camera_preview", "failed");
            }
            case "closed" -> endSession();
            default -> { }
        }
    }

    private void endSession() {
        if (session == 0) return;
        Bundle end = new Bundle();
        end.putLong("session", session);
        // Cleared before the provider call, so the session counts as ended here even when that
        // call throws.
        session = 0;
        sessionNode = null;
        bridge.status("camera_preview", "idle");
        try {
            SyncProvider.call(context, "camera_preview_end", null, end);
        } catch (RuntimeException ignored) {
            // The module drops the session itself when the next one starts.
        }
    }
}
