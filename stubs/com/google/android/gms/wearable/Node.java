// Stands in for a wearable Node: field a is its id.
package com.google.android.gms.wearable;

public final class Node {
    public final String a;

    Node(String id) {
        a = id;
    }

    @Override
    public String toString() {
        return a;
    }
}
