// Stands in for a wearable PutDataMapRequest (short name F): static b(path) starts a put of this
// node's item at path; static c(v) a put over a read item (same URI, its data); field b is the
// DataMap to fill; d() makes it urgent; a() builds the PutDataRequest. a() is hooked by the module
// (the plugin's own clockpackage_info put), so it dispatches itself.
package com.google.android.gms.wearable;

import android.net.Uri;

import io.github.libxposed.api.XposedModule;

import java.util.Map;

public final class F {
    /** A put that is not urgent may wait this long (ms) before it is synced. */
    static final long SYNC_DEADLINE = 30 * 60_000L;

    public final DataMap b;
    private final Uri uri;
    private volatile boolean urgent;

    private F(Uri uri, DataMap map) {
        this.uri = uri;
        b = map;
    }

    public static F b(String path) {
        return new F(new Uri.Builder().scheme("wear").path(path).build(), new DataMap(Map.of()));
    }

    public static F c(v item) {
        return new F(item.uri, item.b.copy());
    }

    public F d() {
        urgent = true;
        return this;
    }

    public PutDataRequest a() {
        return XposedModule.dispatch(this,
                () -> new PutDataRequest(uri, b.copy(), urgent ? 0L : SYNC_DEADLINE));
    }
}
