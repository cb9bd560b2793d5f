// Stands in for a wearable MessageEvent: a message a node sent to this app.
package com.google.android.gms.wearable;

public final class MessageEvent {
    private final String node;
    private final String path;
    private final byte[] data;

    MessageEvent(String node, String path, byte[] data) {
        this.node = node;
        this.path = path;
        this.data = data;
    }

    public String getPath() {
        return path;
    }

    public byte[] getData() {
        return data.clone();
    }

    public String getSourceNodeId() {
        return node;
    }
}
