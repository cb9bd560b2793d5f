// Stands in for Mi Fitness's heart rate item: time (s), beats a minute.
package com.xiaomi.fit.fitness.export.data.item;

import java.util.Map;

public class HrItem extends DailyRecordItem {
    private final int hr;

    public HrItem(long time, int hr) {
        this.hr = hr;
    }

    @Override
    public String key() {
        return "heart_rate";
    }

    @Override
    public Map<String, Object> fields() {
        return Map.of("hr", hr);
    }
}
