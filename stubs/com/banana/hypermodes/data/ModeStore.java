// Stands in for HyperModes' (io.github.exampledev.hypermodes) list of modes, kept in the mode
// configuration (ModeConfigSettings). Hooked: save(Context, List). The user's edit of the modes is
// MainActivity.addMode.
package com.banana.hypermodes.data;

import android.content.Context;

import io.github.libxposed.api.XposedModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ModeStore {
    public static final ModeStore INSTANCE = new ModeStore();

    /** A mode: its id, name and type (BEDTIME for the bedtime mode, else CUSTOM). */
    public record Mode(String id, String name, String type) {
    }

    private ModeStore() {
    }

    public List<Mode> load(Context context) throws Exception {
        List<Mode> modes = new ArrayList<>();
        String json = ModeConfigSettings.INSTANCE.read(context);
        if (json == null) return modes;
        JSONArray list = new JSONObject(json).getJSONArray("modes");
        for (int i = 0; i < list.length(); i++) {
            JSONObject mode = list.getJSONObject(i);
            modes.add(new Mode(mode.getString("id"), mode.optString("name"), mode.optString("type")));
        }
        return modes;
    }

    /** Saves the modes; an active mode that is gone is switched off. Returns whether it was saved. */
    public Boolean save(Context context, List<?> modes) {
        return XposedModule.dispatch(this, () -> {
            String current = ModeConfigSettings.INSTANCE.read(context);
            JSONObject config = current == null
                    ? new JSONObject().put("version", 1).put("activeModeId", JSONObject.NULL)
                    : new JSONObject(current);
            JSONArray list = new JSONArray();
            boolean activeKept = false;
            for (Object item : modes) {
                Mode mode = (Mode) item;
                list.put(new JSONObject().put("id", mode.id()).put("name", mode.name())
                        .put("type", mode.type()));
                activeKept |= mode.id().equals(config.opt("activeModeId"));
            }
            config.put("modes", list);
            if (!activeKept) config.put("activeModeId", JSONObject.NULL);
            config.put("revision", config.optLong("revision") + 1);
            return ModeConfigSettings.INSTANCE.compareAndSet(context, current, config.toString());
        }, context, modes);
    }
}
