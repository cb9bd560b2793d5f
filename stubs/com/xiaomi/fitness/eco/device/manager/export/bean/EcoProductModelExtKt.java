// Stands in for Mi Fitness's product model checks: whether a model is a scale.
package com.xiaomi.fitness.eco.device.manager.export.bean;

public final class EcoProductModelExtKt {
    private EcoProductModelExtKt() {
    }

    public static boolean isScale(String model) {
        return model != null && model.contains(".scales.");
    }
}
