// Stands in for Mi Fitness's accessor of the main process's device manager.
package com.xiaomi.fitness.eco.device.manager.export;

public final class EcoDeviceManagerExtKt {
    private EcoDeviceManagerExtKt() {
    }

    public static EcoDeviceManager getInstance(EcoDeviceManager.Companion companion) {
        return EcoDeviceManager.INSTANCE;
    }
}
