// Stands in for Mi Fitness's accessor of the device process's device manager.
package com.xiaomi.fitness.eco.device.manager.extensions;

import com.xiaomi.fitness.eco.device.manager.remote.EcoDeviceManagerRemoteImpl;

public final class EcoInstanceExtKt {
    private EcoInstanceExtKt() {
    }

    public static EcoDeviceManagerRemoteImpl getInstance(EcoDeviceManagerRemoteImpl.Companion companion) {
        return EcoDeviceManagerRemoteImpl.INSTANCE;
    }
}
