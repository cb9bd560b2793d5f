// Stands in for the routines host (com.samsung.android.app.routines): not hooked, a plain relay
// between the phone's apps and the watch's Modes and Routines over its own link to the watch. Its
// provider (com.samsung.android.app.routines.transport) answers call: ping -> {ok, local_node_id};
// get_nodes -> {ok, node_ids} (the watches on the link); put_data (arg path, {data, urgent}) and
// put_data_map (arg path, the map, with _urgent) -> {ok}, the watch then holds that item;
// send_message (arg path, {node_id, data}) -> {ok}, false for a watch not on the link.
// User actions (public static), what the watch does over the link, each handed to the module's
// routines_transport_event with this host's identity (arg capability, data_changed or message;
// extras {path, node_id, data, node_ids}): connect(node) -- a watch joins the link;
// watchItem(node, path, data) -- the watch writes an item; watchMessage(node, path, data) -- it
// sends a message.
// What the watch holds (public static): item(path) (the Bundle put there), messages(path) (the
// data of each message sent to it on the path, as text).
package com.samsung.android.app.routines;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class TransportProvider extends ContentProvider {
    /** This phone's node on the link. */
    static final String LOCAL_NODE = "phone";
    private static final Uri MODULE = Uri.parse("content://io.github.exampledev.drasalia.state");
    private static final Set<String> nodes = new CopyOnWriteArraySet<>();
    private static final Map<String, Bundle> items = new ConcurrentHashMap<>();
    private static final List<String[]> messages = new CopyOnWriteArrayList<>();
    private static volatile TransportProvider running;

    @Override
    public boolean onCreate() {
        running = this;
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle reply = new Bundle();
        switch (method) {
            case "ping" -> reply.putString("local_node_id", LOCAL_NODE);
            case "get_nodes" -> reply.putStringArrayList("node_ids", new ArrayList<>(nodes));
            case "put_data", "put_data_map" -> {
                if (arg == null || extras == null) return reply;
                items.put(arg, new Bundle(extras));
            }
            case "send_message" -> {
                String node = extras == null ? null : extras.getString("node_id");
                byte[] data = extras == null ? null : extras.getByteArray("data");
                if (node == null || data == null || !nodes.contains(node)) return reply;
                messages.add(new String[] {arg, new String(data, StandardCharsets.UTF_8)});
            }
            default -> {
                return null;
            }
        }
        reply.putBoolean("ok", true);
        return reply;
    }

    // The watch's side of the link.

    public static void connect(String node) {
        nodes.add(node);
        event("capability", node, null, null);
    }

    public static void watchItem(String node, String path, byte[] data) {
        Bundle item = new Bundle();
        item.putByteArray("data", data);
        items.put(path, item);
        event("data_changed", node, path, data);
    }

    public static void watchMessage(String node, String path, byte[] data) {
        event("message", node, path, data);
    }

    public static Bundle item(String path) {
        return items.get(path);
    }

    public static List<String> messages(String path) {
        List<String> found = new ArrayList<>();
        for (String[] message : messages) if (message[0].equals(path)) found.add(message[1]);
        return found;
    }

    private static void event(String kind, String node, String path, byte[] data) {
        Bundle extras = new Bundle();
        extras.putString("node_id", node);
        extras.putString("path", path);
        extras.putByteArray("data", data);
        extras.putStringArrayList("node_ids", new ArrayList<>(nodes));
        running.getContext().getContentResolver().call(MODULE, "routines_transport_event", kind, extras);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
