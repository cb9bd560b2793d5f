// Stands in for Samsung Health's wearable constants: the kind of a watch sync.
package com.samsung.android.app.shealth.wearable.base;

public final class WearableInternalConstants {
    public enum SyncType { PERIODIC }
}
