// Stands in for HyperModes' (io.github.exampledev.hypermodes) screen. User actions (public static):
// switchMode(Context, modeId, on) -> ModeControlBridge.activateMode/deactivateMode;
// addMode(Context, id, name, type) -> ModeStore.save; addAutomation(Context, id, name, enabled,
// modeId), an automation that switches that mode on -> AutomationStore.save.
package com.banana.hypermodes;

import android.app.Activity;
import android.content.Context;

import com.banana.hypermodes.automation.AutomationStore;
import com.banana.hypermodes.bridge.ModeControlBridge;
import com.banana.hypermodes.data.ModeStore;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    public static Boolean switchMode(Context context, String modeId, boolean on) {
        return on ? ModeControlBridge.INSTANCE.activateMode(context, modeId)
                : ModeControlBridge.INSTANCE.deactivateMode(context, modeId);
    }

    public static Boolean addMode(Context context, String id, String name, String type) throws Exception {
        List<ModeStore.Mode> modes = new ArrayList<>(ModeStore.INSTANCE.load(context));
        modes.add(new ModeStore.Mode(id, name, type));
        return ModeStore.INSTANCE.save(context, modes);
    }

    public static Boolean addAutomation(Context context, String id, String name, boolean enabled,
                                        String modeId) throws Exception {
        List<AutomationStore.Automation> automations =
                new ArrayList<>(AutomationStore.INSTANCE.load(context));
        automations.add(new AutomationStore.Automation(id, name, enabled,
                List.of(new AutomationStore.Block("activate_mode", modeId))));
        return AutomationStore.INSTANCE.save(context, automations);
    }
}
