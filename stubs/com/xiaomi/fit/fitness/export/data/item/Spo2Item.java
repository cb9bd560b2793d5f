// Stands in for Mi Fitness's blood oxygen item: time (s), percent.
package com.xiaomi.fit.fitness.export.data.item;

import java.util.Map;

public class Spo2Item extends DailyRecordItem {
    private final int spo2;

    public Spo2Item(long time, int spo2) {
        this.spo2 = spo2;
    }

    @Override
    public String key() {
        return "spo2";
    }

    @Override
    public Map<String, Object> fields() {
        return Map.of("spo2", spo2);
    }
}
