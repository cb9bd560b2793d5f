// Stands in for the watch paired with this phone over the wearable data layer; the J clients are
// the phone's end of it. It holds its node (NODE; the phone's is PHONE), whether it is connected,
// the capabilities it offers (at first /w_alarm/capability, /w_timer/capability,
// camera_controller_for_watch), the data items of both ends by URI (wear://<node><path>), and a
// log of what the phone did: "put <uri>", "delete <uri>", "message <path> <data>".
// What the wearer does reaches the companion app's wearable listener services as Play services
// starts them: each service the app declares that extends WearableListenerService, created once,
// attached to the Context the app opened the data layer with (its first J call).
// User actions (public static): connect(), disconnect(), sendMessage(path, data),
// putItem(path, Map data), deleteItem(path), addCapability(name), removeCapability(name). A watch
// not connected can do nothing but connect. putItem's values are typed as DataMap's getters read
// them: String, Boolean, Integer, Long, byte[].
// What it holds (public static): connected(), capabilities(), items(), item(path),
// messages(path), log().
package com.google.android.gms.wearable;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Watch {
    public static final String NODE = "watch";
    public static final String PHONE = "phone";
    /** The app on the phone the watch is paired with. */
    private static final String COMPANION = "com.samsung.wearable.watch7plugin";

    private static final Object LOCK = new Object();
    private static boolean connected;
    private static final Set<String> capabilities = new LinkedHashSet<>(List.of(
            "/w_alarm/capability", "/w_timer/capability", "camera_controller_for_watch"));
    /** By URI, in the order last written. */
    private static final Map<String, DataMap> items = new LinkedHashMap<>();
    private static final List<String> log = new ArrayList<>();
    private static final List<String[]> messages = new ArrayList<>();
    private static final Map<String, WearableListenerService> listeners = new LinkedHashMap<>();
    private static volatile Context companion;

    private Watch() {
    }

    // The wearer's actions.

    public static void connect() {
        connection(true);
    }

    public static void disconnect() {
        connection(false);
    }

    public static void sendMessage(String path, String data) {
        requireConnected();
        MessageEvent event = new MessageEvent(NODE, path, data.getBytes(StandardCharsets.UTF_8));
        for (WearableListenerService listener : listeners()) listener.onMessageReceived(event);
    }

    public static void putItem(String path, Map<String, ?> data) {
        requireConnected();
        Uri uri = uri(NODE, path);
        DataMap map = new DataMap(data);
        synchronized (LOCK) {
            write(uri, map);
        }
        deliver(new DataEvent(DataEvent.TYPE_CHANGED, new r(uri, map.copy())));
    }

    public static void deleteItem(String path) {
        requireConnected();
        Uri uri = uri(NODE, path);
        DataMap old;
        synchronized (LOCK) {
            old = items.remove(uri.toString());
        }
        if (old != null) deliver(new DataEvent(DataEvent.TYPE_DELETED, new r(uri, old)));
    }

    public static void addCapability(String name) {
        synchronized (LOCK) {
            capabilities.add(name);
        }
    }

    public static void removeCapability(String name) {
        synchronized (LOCK) {
            capabilities.remove(name);
        }
    }

    // What it holds.

    public static boolean connected() {
        synchronized (LOCK) {
            return connected;
        }
    }

    public static Set<String> capabilities() {
        synchronized (LOCK) {
            return new LinkedHashSet<>(capabilities);
        }
    }

    /** Every data item, by URI: its keys and values. */
    public static Map<String, Map<String, Object>> items() {
        Map<String, Map<String, Object>> all = new LinkedHashMap<>();
        synchronized (LOCK) {
            items.forEach((uri, map) -> all.put(uri, map.values()));
        }
        return all;
    }

    /** The item last written at the path, by either node, or null. */
    public static Map<String, Object> item(String path) {
        Map<String, Object> found = null;
        synchronized (LOCK) {
            for (Map.Entry<String, DataMap> entry : items.entrySet()) {
                if (path.equals(Uri.parse(entry.getKey()).getPath())) found = entry.getValue().values();
            }
        }
        return found;
    }

    /** The data of each message the phone sent the watch on the path, in order. */
    public static List<String> messages(String path) {
        List<String> found = new ArrayList<>();
        synchronized (LOCK) {
            for (String[] message : messages) if (message[0].equals(path)) found.add(message[1]);
        }
        return found;
    }

    public static List<String> log() {
        synchronized (LOCK) {
            return new ArrayList<>(log);
        }
    }

    // The phone's end, reached through the J clients.

    static void opened(Context context) {
        if (companion == null) {
            Context app = context.getApplicationContext();
            companion = app != null ? app : context;
        }
    }

    static List<Node> connectedNodes() {
        synchronized (LOCK) {
            return connected ? List.of(new Node(NODE)) : List.of();
        }
    }

    static Set<Node> capable(String capability, boolean reachableOnly) {
        synchronized (LOCK) {
            return capabilities.contains(capability) && (connected || !reachableOnly)
                    ? Set.of(new Node(NODE)) : Set.of();
        }
    }

    static r read(Uri uri) {
        synchronized (LOCK) {
            DataMap map = items.get(uri.toString());
            return map == null ? null : new r(uri, map.copy());
        }
    }

    static int delete(Uri uri) {
        synchronized (LOCK) {
            log.add("delete " + uri);
            return items.remove(uri.toString()) == null ? 0 : 1;
        }
    }

    /** A put names no node for the phone's own items. */
    static r put(PutDataRequest request) {
        Uri uri = request.getUri();
        if (uri.getAuthority() == null || uri.getAuthority().isEmpty()) uri = uri(PHONE, uri.getPath());
        synchronized (LOCK) {
            write(uri, request.map.copy());
            log.add("put " + uri);
        }
        return new r(uri, request.map.copy());
    }

    static int receive(String node, String path, byte[] data) {
        String text = new String(data, StandardCharsets.UTF_8);
        synchronized (LOCK) {
            if (!connected || !NODE.equals(node))
                throw new IllegalStateException("Node " + node + " is not reachable");
            messages.add(new String[]{path, text});
            log.add("message " + path + " " + text);
            return messages.size();
        }
    }

    private static Uri uri(String node, String path) {
        return new Uri.Builder().scheme("wear").authority(node).path(path).build();
    }

    private static void write(Uri uri, DataMap map) {
        items.remove(uri.toString());
        items.put(uri.toString(), map);
    }

    private static void requireConnected() {
        if (!connected()) throw new IllegalStateException("The watch is not connected");
    }

    private static void connection(boolean now) {
        synchronized (LOCK) {
            if (connected == now) return;
            connected = now;
        }
        Node node = new Node(NODE);
        for (WearableListenerService listener : listeners()) {
            if (now) listener.onPeerConnected(node);
            else listener.onPeerDisconnected(node);
        }
    }

    private static void deliver(DataEvent event) {
        for (WearableListenerService listener : listeners()) listener.onDataChanged(List.of(event));
    }

    /** The companion's declared wearable listener services, each created on first use. */
    private static List<WearableListenerService> listeners() {
        ServiceInfo[] services;
        try {
            services = ActivityThread.currentApplication().getPackageManager()
                    .getPackageInfo(COMPANION, PackageManager.GET_SERVICES).services;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("The watch's companion app is not installed", e);
        }
        List<WearableListenerService> found = new ArrayList<>();
        for (ServiceInfo service : services == null ? new ServiceInfo[0] : services) {
            WearableListenerService listener;
            synchronized (LOCK) {
                listener = listeners.get(service.name);
            }
            if (listener == null) {
                try {
                    Class<?> type = Class.forName(service.name, true, Watch.class.getClassLoader());
                    if (!WearableListenerService.class.isAssignableFrom(type)) continue;
                    listener = (WearableListenerService) type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException notListener) {
                    continue;
                }
                listener.start(companion);
                synchronized (LOCK) {
                    listeners.put(service.name, listener);
                }
            }
            found.add(listener);
        }
        return found;
    }
}
