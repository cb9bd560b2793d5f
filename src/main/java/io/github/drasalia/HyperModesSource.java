/*
 * Reads, checks and rebuilds the two JSON strings the modes app keeps in global settings: the mode
 * config under MODES_KEY and the automation list under ROUTINES_KEY. modeConfig and routineList
 * enforce a size limit, a supported version and unique non-blank ids, and throw JSONException
 * otherwise. parse and read fold both strings into a Snapshot and return null on errors.
 * bedtimeUpdate builds the next mode config for a watch bedtime command, and only when the command
 * is fresh, newer and changes something.
 */
package io.github.drasalia;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HyperModesSource {
    static final String PACKAGE = "io.github.exampledev.hypermodes";
    static final String MODES_KEY = "pixel_routines_full_config";
    static final String ROUTINES_KEY = "hypermodes_automations_config";
    /**
     * 512 * 1024 = 524,288 characters, checked before any parsing.
     */
    private static final int MAX_CONFIG_LENGTH = 512 * 1024;
    private static final long MAX_WATCH_COMMAND_AGE = 30_000L;
    private static final long WATCH_CLOCK_SKEW = 5_000L;
    private static final String BEDTIME_ID = "bedtime";

    private HyperModesSource() {}

    /**
     * enabledRoutines is -1 when the automation JSON is invalid and 0 when it is absent.
     */
    record Snapshot(
            int modeCount,
            boolean bedtimeActive,
            int enabledRoutines,
            long revision,
            long changedAt
    ) {}

    /**
     * A missing version is accepted; any other version than 1 is rejected. activeModeId may be
     * missing or null. Otherwise it must name one of the mode ids, which must all be non-blank and
     * distinct.
     */
    static JSONObject modeConfig(String json) throws JSONException {
        if (json == null || json.length() > MAX_CONFIG_LENGTH) {
            throw new JSONException("Missing mode configuration");
        }
        JSONObject config = new JSONObject(json);
        if (config.has("version") && config.getInt("version") != 1) {
            throw new JSONException("Unsupported mode configuration version");
        }
        JSONArray modes = config.getJSONArray("modes");
        Set<String> modeIds = new HashSet<>();
        for (int index = 0; index < modes.length(); index++) {
            String id = modes.getJSONObject(index).getString("id");
            if (id.isBlank() || !modeIds.add(id)) {
                throw new JSONException("Invalid mode ID");
            }
        }
        if (!config.isNull("activeModeId") &&
                !modeIds.contains(config.getString("activeModeId"))) {
            throw new JSONException("Unknown active mode");
        }
        return config;
    }

    /**
     * A null string gives an empty array, so an absent setting counts as zero routines. A missing
     * version counts as 2, and only 1 and 2 are accepted.
     */
    static JSONArray routineList(String json) throws JSONException {
        if (json == null) {
            return new JSONArray();
        }
        if (json.length() > MAX_CONFIG_LENGTH) {
            throw new JSONException("Routine configuration is too large");
        }
        JSONObject config = new JSONObject(json);
        int version = config.has("version") ? config.getInt("version") : 2;
        if (version < 1 || version > 2) {
            throw new JSONException("Unsupported routine configuration version");
        }
        JSONArray automations = config.getJSONArray("automations");
        Set<String> ids = new HashSet<>();
        for (int index = 0; index < automations.length(); index++) {
            JSONObject automation = automations.getJSONObject(index);
            String id = automation.getString("id");
            if (id.isBlank() || !ids.add(id)) {
                throw new JSONException("Invalid routine ID");
            }
            // Called only to check the value: a routine without a boolean enabled makes the whole
            // list invalid.
            automation.getBoolean("enabled");
        }
        return automations;
    }

    /**
     * Accepts positive times from 30 s in the past to 5 s in the future. With now = 100000,
     * issuedAt from 70000 to 105000 passes, and 69999 does not.
     */
    static boolean freshWatchCommand(long issuedAt, long now) {
        return issuedAt > 0 &&
                issuedAt >= now - MAX_WATCH_COMMAND_AGE &&
                issuedAt <= now + WATCH_CLOCK_SKEW;
    }

    /**
     * Returns null when nothing should change. The cheap freshness check comes before parsing. A
     * command issued at or before activeModeChangedAt loses, so with a stored 50000 a command
     * issued at 50000 is ignored.
     */
    static JSONObject bedtimeUpdate(
            String json,
            boolean active,
            long commandIssuedAt,
            long now
    ) throws JSONException {
        if (!freshWatchCommand(commandIssuedAt, now)) {
            return null;
        }
        JSONObject config = modeConfig(json);
        if (commandIssuedAt <= config.optLong("activeModeChangedAt", 0L)) {
            return null;
        }
        boolean bedtimeIsActive = BEDTIME_ID.equals(config.optString("activeModeId"));
        if (bedtimeIsActive == active) {
            return null;
        }
        boolean bedtimeExists = false;
        JSONArray modes = config.getJSONArray("modes");
        for (int index = 0; index < modes.length(); index++) {
            JSONObject mode = modes.getJSONObject(index);
            // Bedtime counts only as a mode whose id is bedtime and whose type is BEDTIME.
            if (BEDTIME_ID.equals(mode.getString("id")) && "BEDTIME".equals(mode.optString("type"))) {
                bedtimeExists = true;
                break;
            }
        }
        if (!bedtimeExists) {
            return null;
        }
        // On deactivation the key is set to JSON null rather than removed; modeConfig accepts
        // either. The revision goes up by one from its stored value or from 0.
        config.put("activeModeId", active ? BEDTIME_ID : JSONObject.NULL);
        config.put("activeModeChangedAt", commandIssuedAt);
        config.put("revision", config.optLong("revision", 0) + 1);
        if (active) {
            config.put("lastModeId", BEDTIME_ID);
        }
        return config;
    }

    /**
     * Since modeConfig keeps ids unique, at most one mode matches the active id. Bedtime is active
     * only when that mode has the bedtime id and the BEDTIME type.
     */
    static Snapshot parse(String modeJson, String routinesJson) {
        try {
            JSONObject source = modeConfig(modeJson);
            String activeModeId =
                    source.isNull("activeModeId") ? null : source.getString("activeModeId");

            JSONArray modes = source.getJSONArray("modes");
            boolean bedtimeActive = false;
            for (int index = 0; index < modes.length(); index++) {
                JSONObject mode = modes.getJSONObject(index);
                String id = mode.getString("id");
                if (id.equals(activeModeId)) {
                    bedtimeActive = BEDTIME_ID.equals(id) && "BEDTIME".equals(mode.optString("type"));
                }
            }
            return new Snapshot(
                    modes.length(),
                    bedtimeActive,
                    enabledRoutines(routinesJson),
                    source.optLong("revision", 0),
                    source.optLong("activeModeChangedAt", 0)
            );
        } catch (JSONException error) {
            return null;
        }
    }

    /**
     * Returns null when Config.info finds nothing for PACKAGE. With includeAutomations false the
     * routine string is null, so enabledRoutines is 0.
     */
    static Snapshot read(Context context, boolean includeAutomations) {
        if (Config.info(context, PACKAGE) == null) {
            return null;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            return parse(
                    Settings.Global.getString(resolver, MODES_KEY),
                    includeAutomations
                            ? Settings.Global.getString(resolver, ROUTINES_KEY)
                            : null
            );
        } catch (RuntimeException error) {
            return null;
        }
    }

    /**
     * Returns -1 on invalid JSON so callers can tell it apart from zero enabled routines.
     */
    private static int enabledRoutines(String json) {
        try {
            JSONArray routines = routineList(json);
            int count = 0;
            for (int index = 0; index < routines.length(); index++) {
                if (routines.getJSONObject(index).getBoolean("enabled")) {
                    count++;
                }
            }
            return count;
        } catch (JSONException error) {
            return -1;
        }
    }
}
