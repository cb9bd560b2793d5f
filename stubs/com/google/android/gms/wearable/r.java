// Stands in for a wearable DataItem (short name r): its URI, wear://<node id><path>, and the data
// it held when read.
package com.google.android.gms.wearable;

import android.net.Uri;

public final class r {
    private final Uri uri;
    final DataMap map;

    r(Uri uri, DataMap map) {
        this.uri = uri;
        this.map = map;
    }

    public Uri getUri() {
        return uri;
    }
}
