// Stands in for a wearable PutDataRequest: getUri(); field d is the sync deadline in ms (0 =
// urgent), which the module resets before the put.
package com.google.android.gms.wearable;

import android.net.Uri;

public final class PutDataRequest {
    private final Uri uri;
    final DataMap map;
    public long d;

    PutDataRequest(Uri uri, DataMap map, long deadline) {
        this.uri = uri;
        this.map = map;
        d = deadline;
    }

    public Uri getUri() {
        return uri;
    }
}
