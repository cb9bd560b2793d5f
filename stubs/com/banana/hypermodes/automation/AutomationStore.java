// Stands in for HyperModes' (io.github.exampledev.hypermodes) automations, kept in Settings.Global
// "hypermodes_automations_config" ({version: 2, automations: [{id, name, enabled, blocks}]}; a
// block {type: activate_mode | deactivate_mode, modeId}). Hooked: save(Context, List). The user's
// edit is MainActivity.addAutomation.
package com.banana.hypermodes.automation;

import android.content.Context;
import android.provider.Settings;

import io.github.libxposed.api.XposedModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AutomationStore {
    public static final AutomationStore INSTANCE = new AutomationStore();
    static final String KEY = "hypermodes_automations_config";

    /** One step of an automation: switch a mode on or off. */
    public record Block(String type, String modeId) {
    }

    public static final class Automation {
        private final String id;
        private final String name;
        private final boolean enabled;
        private final List<Block> blocks;

        public Automation(String id, String name, boolean enabled, List<Block> blocks) {
            this.id = id;
            this.name = name;
            this.enabled = enabled;
            this.blocks = blocks;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Boolean getEnabled() {
            return enabled;
        }

        public List<Block> getBlocks() {
            return blocks;
        }
    }

    private AutomationStore() {
    }

    public List<Automation> load(Context context) throws Exception {
        List<Automation> automations = new ArrayList<>();
        String json = Settings.Global.getString(context.getContentResolver(), KEY);
        if (json == null) return automations;
        JSONArray list = new JSONObject(json).getJSONArray("automations");
        for (int i = 0; i < list.length(); i++) {
            JSONObject automation = list.getJSONObject(i);
            List<Block> blocks = new ArrayList<>();
            JSONArray steps = automation.getJSONArray("blocks");
            for (int j = 0; j < steps.length(); j++) {
                blocks.add(new Block(steps.getJSONObject(j).getString("type"),
                        steps.getJSONObject(j).getString("modeId")));
            }
            automations.add(new Automation(automation.getString("id"), automation.optString("name"),
                    automation.getBoolean("enabled"), blocks));
        }
        return automations;
    }

    public Boolean save(Context context, List<?> automations) {
        return XposedModule.dispatch(this, () -> {
            JSONArray list = new JSONArray();
            for (Object item : automations) {
                Automation automation = (Automation) item;
                JSONArray blocks = new JSONArray();
                for (Block block : automation.getBlocks()) {
                    blocks.put(new JSONObject().put("type", block.type()).put("modeId", block.modeId()));
                }
                list.put(new JSONObject().put("id", automation.getId()).put("name", automation.getName())
                        .put("enabled", automation.getEnabled()).put("blocks", blocks));
            }
            return Settings.Global.putString(context.getContentResolver(), KEY,
                    new JSONObject().put("version", 2).put("automations", list).toString());
        }, context, automations);
    }
}
