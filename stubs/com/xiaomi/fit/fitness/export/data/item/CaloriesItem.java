// Stands in for Mi Fitness's calories item: time (s), kcal.
package com.xiaomi.fit.fitness.export.data.item;

import java.util.Map;

public class CaloriesItem extends DailyRecordItem {
    private final float calories;

    public CaloriesItem(long time, float calories) {
        this.calories = calories;
    }

    @Override
    public String key() {
        return "calories";
    }

    @Override
    public Map<String, Object> fields() {
        return Map.of("calories", calories);
    }
}
