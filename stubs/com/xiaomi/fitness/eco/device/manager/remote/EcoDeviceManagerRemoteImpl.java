// Stands in for Mi Fitness's device manager in its device process: the registry's entries, and
// removeDevice and clear (hooked) that take devices out of it.
// User action: remove(Context, did) is the user removing a device.
package com.xiaomi.fitness.eco.device.manager.remote;

import android.content.Context;

import com.xiaomi.fit.fitness.persist.db.FitnessDatabase;
import com.xiaomi.fitness.eco.device.manager.export.EcoDeviceManager;
import com.xiaomi.fitness.eco.device.manager.export.bean.EcoDevice;

import io.github.libxposed.api.XposedModule;

import java.util.ArrayList;
import java.util.List;

public class EcoDeviceManagerRemoteImpl {
    public static final Companion Companion = new Companion();
    public static final EcoDeviceManagerRemoteImpl INSTANCE = new EcoDeviceManagerRemoteImpl();

    public static void remove(Context context, String did) {
        FitnessDatabase.Companion.open(context);
        INSTANCE.removeDevice(did);
    }

    public List<DeviceInfo> getDeviceInfoList() {
        List<DeviceInfo> entries = new ArrayList<>();
        for (EcoDevice device : EcoDeviceManager.registered()) entries.add(new DeviceInfo(device));
        return entries;
    }

    public void removeDevice(String did) {
        XposedModule.dispatch(this, () -> FitnessDatabase.Companion.getInstance().store()
                .delete("eco_device", "did = ?", new String[] {did}), did);
    }

    public void clear() {
        XposedModule.dispatch(this, () -> FitnessDatabase.Companion.getInstance().store()
                .delete("eco_device", null, null));
    }

    public static final class DeviceInfo {
        public final EcoDevice device;

        DeviceInfo(EcoDevice device) {
            this.device = device;
        }
    }

    public static final class Companion {
    }
}
