// Stands in for the Samsung Health SDK's HealthData: one record's properties and the device it
// comes from.
package com.samsung.android.sdk.healthdata;

import java.util.LinkedHashMap;
import java.util.Map;

public class HealthData {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private String sourceDevice;

    public Object get(String property) {
        return values.get(property);
    }

    public String getString(String property) {
        Object value = values.get(property);
        return value == null ? null : value.toString();
    }

    public void putString(String property, String value) {
        values.put(property, value);
    }

    public void putLong(String property, long value) {
        values.put(property, value);
    }

    public void putFloat(String property, float value) {
        values.put(property, value);
    }

    /** Any value read from the store. */
    public void put(String property, Object value) {
        values.put(property, value);
    }

    public Map<String, Object> values() {
        return values;
    }

    public String getSourceDevice() {
        return sourceDevice;
    }

    public void setSourceDevice(String device) {
        sourceDevice = device;
    }
}
