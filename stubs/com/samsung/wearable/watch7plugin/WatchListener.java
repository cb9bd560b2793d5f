// Stands in for the Galaxy Watch plugin's wearable listener service, the one its manifest declares:
// the watch's messages, data changes and peer (dis)connections. The module hooks each callback, so
// each dispatches itself; the plugin's plain work is to record what reached it (received()), and to
// tell a watch that connects the SMS answer (MessageDefaultChecker).
// Work of the plugin's own for a path (reminders, messages, ...) goes into these bodies.
// User actions: none of its own; the wearer's actions on the watch (Watch) reach it.
package com.samsung.wearable.watch7plugin;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.WearableListenerService;
import com.samsung.android.companionapps.message.common.util.MessageDefaultChecker;

import io.github.libxposed.api.XposedModule;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WatchListener extends WearableListenerService {
    private static final List<String> received = new CopyOnWriteArrayList<>();

    /** What reached the plugin, in order: "message <path> <data>", "data <type> <uri>",
     *  "connected <node>", "disconnected <node>". */
    public static List<String> received() {
        return List.copyOf(received);
    }

    @Override
    public void onMessageReceived(MessageEvent event) {
        XposedModule.dispatch(this, () -> {
            String data = new String(event.getData(), StandardCharsets.UTF_8);
            received.add("message " + event.getPath() + " " + data);
            CompanionMessages.handle(this, event.getPath(), data);
            return null;
        }, event);
    }

    @Override
    public void onDataChanged(Iterable<DataEvent> events) {
        XposedModule.dispatch(this, () -> {
            for (DataEvent event : events) {
                received.add("data " + event.getType() + " " + event.getDataItem().getUri());
            }
            return null;
        }, events);
    }

    @Override
    public void onPeerConnected(Node peer) {
        XposedModule.dispatch(this, () -> {
            received.add("connected " + peer.a);
            // A watch that connects is told whether it may use SMS through the plugin. A listener
            // the watch reached before the plugin opened its data layer has no Context to send with.
            if (getBaseContext() != null) {
                MessageDefaultChecker.getInstance(this).sendDefaultSmsApplicationToAll();
            }
            return null;
        }, peer);
    }

    @Override
    public void onPeerDisconnected(Node peer) {
        XposedModule.dispatch(this, () -> received.add("disconnected " + peer.a), peer);
    }
}
