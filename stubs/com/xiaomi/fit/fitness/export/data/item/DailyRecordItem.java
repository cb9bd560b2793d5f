// Stands in for Mi Fitness's daily record item: its kind and its fields.
package com.xiaomi.fit.fitness.export.data.item;

import java.util.Map;

public abstract class DailyRecordItem {
    public abstract String key();

    public abstract Map<String, Object> fields();
}
