/*
 * Builds and reads the JSON payloads for the watch's modes and routines. encodeModes and
 * encodeRoutines reduce the phone configuration, parsed through HyperModesSource, to catalogs
 * whose fingerprint covers only the content, while each gzip body also carries a send timestamp.
 * The decoders pass incoming bytes through read, which accepts plain or gzip JSON under a size
 * cap, then check ids against the current configuration. They return null instead of throwing.
 */
package io.github.drasalia;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payloads exchanged with the watch's Modes and Routines through the transport host: JSON,
 * gzip-compressed for the data items. Fingerprints leave out the send time, so an unchanged
 * configuration is not pushed again.
 */
final class RoutinesTransportCodec {
    /**
     * Cap of 512 KiB, applied in read to both the raw bytes and the decompressed text.
     */
    private static final int MAX_PAYLOAD = 512 * 1024;

    private RoutinesTransportCodec() {}

    /**
     * Each byte array is gzip JSON with its own timestamp; currentStateGz is null when no mode is
     * shown.
     */
    record ModeCatalog(String fingerprint, byte[] mirrorStateGz, byte[] modesGz, byte[] currentStateGz) {}

    /**
     * legacyEntries and dataListEntries hold the same JSON strings, once as a list and once as an
     * array.
     */
    record RoutineCatalog(String fingerprint, ArrayList<String> legacyEntries, String[] dataListEntries) {}

    record WatchModeCommand(String modeId, boolean active, long issuedAt) {}

    record WatchRoutineCommand(String automationId, long routineUuid) {}

    /**
     * Sent uncompressed, as a plain UTF-8 JSON object.
     */
    static byte[] executionStatusPayload(long routineUuid, int status) throws JSONException {
        return new JSONObject().put("routineUuid", routineUuid).put("status", status).toString()
                .getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The current state names the active mode, or the last one with active false; it is null when
     * no mode was ever active.
     */
    static ModeCatalog encodeModes(String modeJson, long now) throws JSONException, IOException {
        JSONObject config = HyperModesSource.modeConfig(modeJson);
        JSONArray source = config.getJSONArray("modes");
        JSONArray modes = new JSONArray();
        // Only id, name and type are copied, with name falling back to the id and type to CUSTOM,
        // so other fields in the configuration never change the fingerprint.
        for (int index = 0; index < source.length(); index++) {
            JSONObject mode = source.getJSONObject(index);
            String id = mode.getString("id");
            modes.put(new JSONObject().put("id", id).put("name", mode.optString("name", id))
                    .put("type", mode.optString("type", "CUSTOM")));
        }
        // isNull is true for both a missing key and a JSON null, so either means no active mode.
        // lastModeId is then shown instead: active null and lastModeId "work" give {modeId: work,
        // active: false}.
        String active = config.isNull("activeModeId") ? null : config.getString("activeModeId");
        String shown = active != null ? active
                : config.isNull("lastModeId") ? null : config.optString("lastModeId", null);
        JSONObject current = shown == null ? null : new JSONObject().put("modeId", shown)
                .put("active", active != null).put("changedAt", config.optLong("activeModeChangedAt", 0));
        // String.valueOf writes "null" when no mode is shown, so that case still gets a fixed
        // fingerprint. No timestamp goes in, so calls with different now values give the same
        // fingerprint.
        String fingerprint = digest("modes", modes.toString(), String.valueOf(current));
        byte[] currentGz = null;
        // The timestamp goes on a copy rebuilt from the text, so the fingerprinted current object
        // is left unchanged.
        if (current != null) currentGz = gzip(new JSONObject(current.toString()).put("timestamp", now));
        return new ModeCatalog(fingerprint,
                gzip(new JSONObject().put("mirrored", true).put("timestamp", now)),
                gzip(new JSONObject().put("modes", modes).put("timestamp", now)), currentGz);
    }

    /** Each automation is sent with a stable uuid derived from its id. */
    static RoutineCatalog encodeRoutines(String routineJson) throws JSONException {
        JSONArray automations = HyperModesSource.routineList(routineJson);
        ArrayList<String> entries = new ArrayList<>();
        for (int index = 0; index < automations.length(); index++) {
            JSONObject automation = automations.getJSONObject(index);
            String id = automation.getString("id");
            entries.add(new JSONObject().put("uuid", routineUuid(id)).put("id", id)
                    .put("name", automation.optString("name", id))
                    .put("enabled", automation.getBoolean("enabled")).toString());
        }
        // The fingerprint depends on the order of the entries as well as their content.
        return new RoutineCatalog(digest("routines", String.join("\n", entries)),
                entries, entries.toArray(new String[0]));
    }

    /** A mode state item written by the watch, gzip-compressed like the one sent. */
    static WatchModeCommand decodeWatchModeState(byte[] data, String modesJson, long now) {
        // Parsed like a request; read detects compression from the bytes, not from which method
        // was called.
        return modeCommand(data, modesJson, now);
    }

    /** A set-on-phone request; accepted plain or compressed. */
    static WatchModeCommand decodeWatchModeRequest(byte[] data, String modesJson, long now) {
        return modeCommand(data, modesJson, now);
    }

    /** Null when the payload is unreadable; an unknown routine gives a null automation id. */
    static WatchRoutineCommand decodeRoutineStart(byte[] data, String routinesJson) {
        try {
            // A missing or non-numeric routineUuid throws and ends in null.
            long uuid = read(data).getLong("routineUuid");
            JSONArray automations = HyperModesSource.routineList(routinesJson);
            // Each id is hashed again on every call, and the first id whose uuid matches wins.
            for (int index = 0; index < automations.length(); index++) {
                String id = automations.getJSONObject(index).getString("id");
                if (routineUuid(id) == uuid) return new WatchRoutineCommand(id, uuid);
            }
            return new WatchRoutineCommand(null, uuid);
        } catch (JSONException | IOException | RuntimeException invalid) {
            return null;
        }
    }

    /** Positive and stable for an automation id. */
    static long routineUuid(String automationId) {
        // Fifteen hex digits are 60 bits, so the value stays below 2^60 and is never negative. For
        // example, fifteen f digits parse to 2^60 - 1.
        return Long.parseLong(digest("routine", automationId).substring(0, 15), 16);
    }

    /** The mode must exist in the phone's configuration; a missing timestamp means now. */
    private static WatchModeCommand modeCommand(byte[] data, String modesJson, long now) {
        try {
            JSONObject state = read(data);
            // A missing modeId or active field throws JSONException and ends in null, just like an
            // unknown mode.
            String modeId = state.getString("modeId");
            JSONArray modes = HyperModesSource.modeConfig(modesJson).getJSONArray("modes");
            for (int index = 0; index < modes.length(); index++) {
                if (modeId.equals(modes.getJSONObject(index).getString("id"))) {
                    return new WatchModeCommand(modeId, state.getBoolean("active"),
                            state.optLong("timestamp", now));
                }
            }
            return null;
        } catch (JSONException | IOException | RuntimeException invalid) {
            return null;
        }
    }

    private static String digest(String... values) {
        // Values are joined with a NUL separator, so ("ab", "c") and ("a", "bc") hash differently.
        return Config.sha256(String.join("\0", values).getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject read(byte[] data) throws IOException, JSONException {
        if (data == null || data.length > MAX_PAYLOAD) throw new IOException("Missing payload");
        // The first two bytes are checked for the gzip magic number; anything else is parsed as
        // UTF-8 JSON.
        boolean gz = data.length > 1 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b;
        if (!gz) return new JSONObject(new String(data, StandardCharsets.UTF_8));
        try (InputStream input = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = input.read(buffer)) > 0; ) {
                output.write(buffer, 0, read);
                // The size is checked after each chunk, so a small compressed payload that expands
                // past the cap fails while it is being read.
                if (output.size() > MAX_PAYLOAD) throw new IOException("Payload too large");
            }
            return new JSONObject(output.toString(StandardCharsets.UTF_8));
        }
    }

    private static byte[] gzip(JSONObject value) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(output)) {
            // Closing the stream in try-with-resources writes the gzip trailer before toByteArray
            // reads the bytes.
            zip.write(value.toString().getBytes(StandardCharsets.UTF_8));
        }
        return output.toByteArray();
    }
}
