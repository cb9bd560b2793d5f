package io.github.drasalia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Journal of the Clock alerts sent to watches, per stop path, and of the stop messages still owed
 * to them. Every change is saved, so an alert shown on a watch can still be stopped after the
 * plugin restarts. Times are elapsedRealtime, so a journal is only valid within one boot.
 */
final class ClockStops {
    /** A stop still undelivered after this long is dropped; the watch alert has ended by then. */
    private static final long STOP_LIFETIME_MS = 10 * 60_000L;
    /** Watch timer actions are taken within this long of the alert, as Clock allows. */
    private static final long ACTION_WINDOW_MS = 60_000L;
    private static final long CLOCK_SKEW_MS = 5_000L;

    interface Saver {
        boolean save(String journal);
    }

    interface Sender {
        void send(String node, String path, String data) throws Exception;
    }

    /** One alert session and the nodes it was sent to. Timer deliveries carry alarm id -1. */
    record Delivery(long session, long issued, int alarmId, Set<String> nodes) {
        /** The watch stamps its action with its own clock, so a few seconds of skew are allowed. */
        boolean acceptsTimerAction(String node, long time, long nowMillis) {
            return nodes.contains(node) && time >= issued - CLOCK_SKEW_MS
                    && time <= nowMillis + CLOCK_SKEW_MS && nowMillis - issued <= ACTION_WINDOW_MS;
        }
    }

    private record Stop(String node, String path, String payload, long queuedAt) {}

    private final Saver saver;
    private final Map<String, Delivery> deliveries = new HashMap<>();
    private final List<Stop> stops = new ArrayList<>();

    /** An unreadable journal starts empty. */
    ClockStops(String journal, Saver saver) {
        this.saver = saver;
        if (journal == null || journal.isEmpty()) return;
        try {
            JSONObject root = new JSONObject(journal);
            JSONObject sent = root.getJSONObject("deliveries");
            for (Iterator<String> paths = sent.keys(); paths.hasNext(); ) {
                String path = paths.next();
                JSONObject entry = sent.getJSONObject(path);
                JSONArray nodes = entry.getJSONArray("nodes");
                Set<String> recipients = new HashSet<>();
                for (int i = 0; i < nodes.length(); i++) recipients.add(nodes.getString(i));
                deliveries.put(path, new Delivery(entry.getLong("session"), entry.getLong("issued"),
                        entry.getInt("alarm"), Set.copyOf(recipients)));
            }
            JSONArray owed = root.getJSONArray("stops");
            for (int i = 0; i < owed.length(); i++) {
                JSONObject stop = owed.getJSONObject(i);
                stops.add(new Stop(stop.getString("node"), stop.getString("path"),
                        stop.getString("payload"), stop.getLong("at")));
            }
        } catch (JSONException e) {
            deliveries.clear();
            stops.clear();
        }
    }

    /** True when no stop message is owed. */
    boolean isEmpty() {
        return stops.isEmpty();
    }

    Delivery delivery(String stopPath) {
        return deliveries.get(stopPath);
    }

    boolean pending(String node, String stopPath) {
        for (Stop stop : stops) if (stop.node().equals(node) && stop.path().equals(stopPath)) return true;
        return false;
    }

    /**
     * Records node as a recipient of the session's alert. Returns false when it already is, when
     * a newer session is recorded, or when the journal cannot be saved: an alert that could not
     * be journaled is not sent, since nothing could stop it after a restart.
     */
    boolean recordRecipient(String stopPath, long session, long issued, int alarmId, String node) {
        Delivery current = deliveries.get(stopPath);
        if (current != null && current.session() > session) return false;
        Set<String> nodes = current != null && current.session() == session
                ? new HashSet<>(current.nodes()) : new HashSet<>();
        if (!nodes.add(node)) return false;
        deliveries.put(stopPath, new Delivery(session, issued, alarmId, Set.copyOf(nodes)));
        if (save()) return true;
        if (current == null) deliveries.remove(stopPath);
        else deliveries.put(stopPath, current);
        return false;
    }

    /**
     * Ends the delivery on stopPath and owes payload to each of its recipients. Returns whether
     * any stop is now owed.
     */
    boolean stop(String stopPath, String payload, long elapsedNow) {
        Delivery delivery = deliveries.remove(stopPath);
        if (delivery == null) return false;
        for (String node : delivery.nodes()) {
            stops.removeIf(stop -> stop.node().equals(node) && stop.path().equals(stopPath));
            stops.add(new Stop(node, stopPath, payload, elapsedNow));
        }
        // A failed save still leaves the stops owed in memory.
        save();
        return !delivery.nodes().isEmpty();
    }

    /**
     * Sends each owed stop to its node if connected. A failed send stays owed and the first
     * failure is thrown after the others were tried.
     */
    void flush(Set<String> nodes, long elapsedNow, Sender send) throws Exception {
        Exception failure = null;
        boolean changed = false;
        for (Iterator<Stop> owed = stops.iterator(); owed.hasNext(); ) {
            Stop stop = owed.next();
            long age = elapsedNow - stop.queuedAt();
            if (age < 0 || age > STOP_LIFETIME_MS) {
                owed.remove();
                changed = true;
            } else if (nodes.contains(stop.node())) {
                try {
                    send.send(stop.node(), stop.path(), stop.payload());
                    owed.remove();
                    changed = true;
                } catch (Exception e) {
                    if (failure == null) failure = e;
                }
            }
        }
        if (changed) save();
        if (failure != null) throw failure;
    }

    private boolean save() {
        try {
            JSONObject sent = new JSONObject();
            for (Map.Entry<String, Delivery> entry : deliveries.entrySet()) {
                Delivery delivery = entry.getValue();
                sent.put(entry.getKey(), new JSONObject().put("session", delivery.session())
                        .put("issued", delivery.issued()).put("alarm", delivery.alarmId())
                        .put("nodes", new JSONArray(delivery.nodes())));
            }
            JSONArray owed = new JSONArray();
            for (Stop stop : stops) {
                owed.put(new JSONObject().put("node", stop.node()).put("path", stop.path())
                        .put("payload", stop.payload()).put("at", stop.queuedAt()));
            }
            return saver.save(new JSONObject().put("deliveries", sent).put("stops", owed).toString());
        } catch (JSONException e) {
            return false;
        }
    }
}
