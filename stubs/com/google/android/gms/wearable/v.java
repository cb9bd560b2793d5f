// Stands in for a wearable DataMapItem (short name v): static a(r) reads an item; field b is its
// DataMap.
package com.google.android.gms.wearable;

import android.net.Uri;

public final class v {
    public final DataMap b;
    final Uri uri;

    private v(Uri uri, DataMap map) {
        this.uri = uri;
        b = map;
    }

    public static v a(r item) {
        return new v(item.getUri(), item.map.copy());
    }
}
