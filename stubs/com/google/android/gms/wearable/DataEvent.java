// Stands in for a wearable DataEvent: getType() 1 changed, 2 deleted; getDataItem() the item.
package com.google.android.gms.wearable;

public final class DataEvent {
    public static final int TYPE_CHANGED = 1;
    public static final int TYPE_DELETED = 2;

    private final int type;
    private final r item;

    DataEvent(int type, r item) {
        this.type = type;
        this.item = item;
    }

    public int getType() {
        return type;
    }

    public r getDataItem() {
        return item;
    }
}
