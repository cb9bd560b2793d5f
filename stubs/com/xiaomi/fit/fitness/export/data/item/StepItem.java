// Stands in for Mi Fitness's steps item: time (s), steps, distance, calories.
package com.xiaomi.fit.fitness.export.data.item;

import java.util.Map;

public class StepItem extends DailyRecordItem {
    private final int steps;
    private final int distance;
    private final float calories;

    public StepItem(long time, int steps, int distance, float calories) {
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
    }

    @Override
    public String key() {
        return "steps";
    }

    @Override
    public Map<String, Object> fields() {
        return Map.of("steps", steps, "distance", distance, "calories", calories);
    }
}
