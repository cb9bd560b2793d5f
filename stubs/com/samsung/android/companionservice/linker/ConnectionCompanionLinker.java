// Stands in for the Galaxy Watch plugin's connection linker: the Bluetooth address of each paired
// watch node (getBTAddressFromNodeId, null for a node it does not know). Reached as INSTANCE.
// User action: paired(node, address) -- the watch pairs with the phone over Bluetooth.
package com.samsung.android.companionservice.linker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConnectionCompanionLinker {
    public static final ConnectionCompanionLinker INSTANCE = new ConnectionCompanionLinker();
    private static final Map<String, String> addresses = new ConcurrentHashMap<>();

    private ConnectionCompanionLinker() {
    }

    public String getBTAddressFromNodeId(String node) {
        return addresses.get(node);
    }

    public static void paired(String node, String address) {
        addresses.put(node, address);
    }
}
