/*
 * Maps the device clock provider's world-clock cities to numeric ids from a bundled CSV and
 * encodes them as text. The map loads once at class initialization; snapshot queries the provider
 * in _id order and keeps mapped ids, and encode turns such an array into a comma-terminated
 * string.
 */
package io.github.drasalia;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

final class WorldClockBridge {
	static final Uri CITIES = Uri.parse("content://com.android.deskclock/worldclock");
	/**
	 * Empty when the resource is missing or any line fails to parse; isReady reports this.
	 */
	private static final Map<String, Integer> CITY_IDS = loadIds();

	static boolean isReady() {
		return !CITY_IDS.isEmpty();
	}

	static JSONArray snapshot(ContentResolver resolver) {
		if (!isReady()) throw new IllegalStateException("Missing world clock city map");
		var payload = new JSONArray();
		try (var cursor = resolver.query(CITIES, new String[] {"cityid_new"}, null, null, "_id ASC")) {
			if (cursor == null) throw new IllegalStateException("No world clock cursor");
			while (cursor.moveToNext()) {
				var id = CITY_IDS.get(cursor.getString(0));
				// cityid_new values absent from the map are dropped without error.
				if (id != null) payload.put(id);
			}
		}
		return payload;
	}

	/**
	 * Each id gets timestamp plus its index: "[5,9]" with 1000 gives "5#1000,9#1001," including
	 * the trailing comma.
	 */
	static String encode(String cityIds, long timestamp) throws Exception {
		var values = new JSONArray(cityIds);
		var encoded = new StringBuilder();
		for (int i = 0; i < values.length(); i++) {
			encoded.append(values.getInt(i)).append('#').append(timestamp + i).append(',');
		}
		return encoded.toString();
	}

	private static Map<String, Integer> loadIds() {
		var ids = new HashMap<String, Integer>();
		try (var input = WorldClockBridge.class.getResourceAsStream(
				"/drasalia/world-clock-ids.csv")) {
			if (input == null) return Map.of();
			try (var reader = new BufferedReader(new InputStreamReader(
					input, StandardCharsets.US_ASCII))) {
				for (String line; (line = reader.readLine()) != null; ) {
					// Splits at the first comma only; a line without a comma throws and empties
					// the whole map.
					var parts = line.split(",", 2);
					ids.put(parts[0], Integer.parseInt(parts[1]));
				}
			}
		} catch (Exception e) {
			return Map.of();
		}
		return Map.copyOf(ids);
	}
}
