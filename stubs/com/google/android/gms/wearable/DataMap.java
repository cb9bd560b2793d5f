// Stands in for the wearable DataMap, under the short method names the module calls: put
// w (String), q (boolean), u (int), v (long); get l (String), d (boolean), i (int), k (long),
// e (byte[]). A get of an absent key, or of a value of another type, gives the fallback.
package com.google.android.gms.wearable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    DataMap(Map<String, ?> values) {
        this.values.putAll(values);
    }

    public synchronized void w(String key, String value) {
        values.put(key, value);
    }

    public synchronized void q(String key, boolean value) {
        values.put(key, value);
    }

    public synchronized void u(String key, int value) {
        values.put(key, value);
    }

    public synchronized void v(String key, long value) {
        values.put(key, value);
    }

    public String l(String key) {
        return get(key, String.class, null);
    }

    public boolean d(String key, boolean fallback) {
        return get(key, Boolean.class, fallback);
    }

    public int i(String key, int fallback) {
        return get(key, Integer.class, fallback);
    }

    public long k(String key, long fallback) {
        return get(key, Long.class, fallback);
    }

    public byte[] e(String key) {
        return get(key, byte[].class, null);
    }

    private synchronized <T> T get(String key, Class<T> type, T fallback) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    synchronized Map<String, Object> values() {
        return new LinkedHashMap<>(values);
    }

    DataMap copy() {
        return new DataMap(values());
    }
}
