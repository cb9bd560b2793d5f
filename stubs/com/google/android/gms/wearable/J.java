// Stands in for the wearable API's client factories (short name J), each static (Context):
// a capability client, c data client, d message client, e node client. The clients talk to the
// paired watch (Watch) and answer with completed Tasks:
// - capability h(int filter, String name): CapabilityInfo, r() = the Set of nodes with it
//   (filter 1: reachable nodes only);
// - data i(Uri): the item r or null; h(Uri): delete, the count deleted; l(PutDataRequest): put;
// - message j(String node, String path, byte[] data): the request id; fails for a node not
//   connected;
// - node h(): the List of connected nodes; j(): this phone's node.
package com.google.android.gms.wearable;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.h;

import java.util.Set;

public final class J {
    private J() {
    }

    public static CapabilityClient a(Context context) {
        Watch.opened(context);
        return new CapabilityClient();
    }

    public static DataClient c(Context context) {
        Watch.opened(context);
        return new DataClient();
    }

    public static MessageClient d(Context context) {
        Watch.opened(context);
        return new MessageClient();
    }

    public static NodeClient e(Context context) {
        Watch.opened(context);
        return new NodeClient();
    }

    public static final class CapabilityClient {
        public h h(int filter, String capability) {
            return h.done(new CapabilityInfo(Watch.capable(capability, filter == 1)));
        }
    }

    public static final class CapabilityInfo {
        private final Set<Node> nodes;

        CapabilityInfo(Set<Node> nodes) {
            this.nodes = nodes;
        }

        public Set<Node> r() {
            return nodes;
        }
    }

    public static final class DataClient {
        public h i(Uri uri) {
            return h.done(Watch.read(uri));
        }

        public h h(Uri uri) {
            return h.done(Watch.delete(uri));
        }

        public h l(PutDataRequest request) {
            return h.done(Watch.put(request));
        }
    }

    public static final class MessageClient {
        public h j(String node, String path, byte[] data) {
            try {
                return h.done(Watch.receive(node, path, data));
            } catch (IllegalStateException unreachable) {
                return h.failed(unreachable);
            }
        }
    }

    public static final class NodeClient {
        public h h() {
            return h.done(Watch.connectedNodes());
        }

        public h j() {
            return h.done(new Node(Watch.PHONE));
        }
    }
}
