// Stands in for Samsung Health's paired wearable device: its uuid and how it is connected.
package com.samsung.android.app.shealth.wearable.device;

public class WearableDevice {
    public enum ConnectivityType { WITH_GOOGLE_WEARABLE_API }

    private final String uuid;
    private final ConnectivityType connectivity;

    public WearableDevice(String uuid, ConnectivityType connectivity) {
        this.uuid = uuid;
        this.connectivity = connectivity;
    }

    public String getDeviceUuid() {
        return uuid;
    }

    public ConnectivityType getConnectivityType() {
        return connectivity;
    }
}
