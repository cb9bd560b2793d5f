// Stands in for Mi Fitness's converter of daily record rows into items (weight rows here).
package com.xiaomi.fit.fitness.persist.db.utils;

import com.xiaomi.fit.fitness.export.data.item.DailyRecordItem;
import com.xiaomi.fit.fitness.export.data.item.WeightItem;
import com.xiaomi.fit.fitness.persist.db.internal.DailyRecordBaseEntity;

public final class ItemEntityUtil {
    public static final ItemEntityUtil INSTANCE = new ItemEntityUtil();

    private ItemEntityUtil() {
    }

    public DailyRecordItem convertEntityToItem(DailyRecordBaseEntity entity, Integer type) {
        return "weight".equals(entity.getKey()) ? WeightItem.parse(entity.getValue()) : null;
    }
}
