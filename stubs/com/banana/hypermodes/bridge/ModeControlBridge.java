// Stands in for HyperModes' (io.github.exampledev.hypermodes) mode switch. Hooked:
// activateMode(Context, String), deactivateMode(Context, String). The user's switch is
// MainActivity.switchMode; automations switch modes through it too.
package com.banana.hypermodes.bridge;

import android.content.Context;

import com.banana.hypermodes.data.ModeConfigSettings;
import com.banana.hypermodes.data.ModeStore;

import io.github.libxposed.api.XposedModule;

import org.json.JSONObject;

public final class ModeControlBridge {
    public static final ModeControlBridge INSTANCE = new ModeControlBridge();

    private ModeControlBridge() {
    }

    public Boolean activateMode(Context context, String modeId) {
        return XposedModule.dispatch(this, () -> change(context, modeId, true), context, modeId);
    }

    public Boolean deactivateMode(Context context, String modeId) {
        return XposedModule.dispatch(this, () -> change(context, modeId, false), context, modeId);
    }

    /** Returns whether the change was saved: the mode must exist, and be active to switch off. */
    private static boolean change(Context context, String modeId, boolean on) throws Exception {
        String current = ModeConfigSettings.INSTANCE.read(context);
        if (current == null || ModeStore.INSTANCE.load(context).stream()
                .noneMatch(mode -> mode.id().equals(modeId))) return false;
        JSONObject config = new JSONObject(current);
        if (!on && !modeId.equals(config.opt("activeModeId"))) return false;
        config.put("activeModeId", on ? modeId : JSONObject.NULL)
                .put("lastModeId", modeId)
                .put("activeModeChangedAt", System.currentTimeMillis())
                .put("revision", config.optLong("revision") + 1);
        return ModeConfigSettings.INSTANCE.compareAndSet(context, current, config.toString());
    }
}
