// Stands in for Samsung Health's paired wearable device: how it is connected.
package com.samsung.android.app.shealth.wearable.device;

public class WearableDevice {
    public enum ConnectivityType { WITH_GOOGLE_WEARABLE_API }

    private final ConnectivityType connectivity;

    public WearableDevice(ConnectivityType connectivity) {
        this.connectivity = connectivity;
    }

    public ConnectivityType getConnectivityType() {
        return connectivity;
    }
}
