/*
 * Builds a gzip-compressed JSON weather snapshot from a list of cities and their raw forecast JSON
 * strings, and recognizes gzip data of the same shape. snapshot sorts the cities, then turns each
 * forecast into one weather object through weather, which calls hours and days; all three share
 * time and condition for timestamps, day/night flags and condition codes. Malformed JSON,
 * unparsable timestamps, stale data or inconsistent arrays make the whole snapshot null rather
 * than partial. isLegacySnapshot applies the reverse check, accepting only a weathers array whose
 * location keys follow the scheme snapshot writes.
 */
package io.github.drasalia;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class WeatherPayload {
	/**
	 * Limit on the compressed snapshot size; snapshot returns null above it, and isLegacySnapshot
	 * rejects longer input before unpacking it.
	 */
	static final int MAX_DATA_BYTES = 90_000;
	/**
	 * Caps the unpacked JSON that isLegacySnapshot reads, so a small gzip stream that expands
	 * hugely is refused instead of loaded whole.
	 */
	private static final int MAX_LEGACY_JSON = 2_000_000;
	/**
	 * Three hours: the oldest a current pubTime or updateTime may be, relative to snapshotMillis,
	 * for fresh to accept it.
	 */
	private static final long CURRENT_MAX_AGE = 3L * 60 * 60 * 1000;
	/**
	 * Five minutes a timestamp may lie ahead of snapshotMillis and still pass fresh and the daily
	 * pubTime check.
	 */
	private static final long CLOCK_TOLERANCE = 5L * 60 * 1000;
	private static final String PROVIDER = "Xiaomi Weather";
	/**
	 * Location key of the city flagged current; every other city uses CITY_PREFIX plus its id, and
	 * both snapshot and isLegacySnapshot enforce this pairing.
	 */
	private static final String CURRENT_LOCATION = "cityId:current";
	private static final String CITY_PREFIX = "xiaomi:";
	/**
	 * Marker written where a temperature is absent (feels-like, hourly max and min); temperature
	 * passes it through unchanged even for Fahrenheit.
	 */
	private static final double UNKNOWN_TEMPERATURE = 999;

	/**
	 * Returns null for an empty list, for a blank id or name, a negative or repeated position, a
	 * repeated location key, a missing forecast, a weather object that can't be built, or a
	 * compressed result over MAX_DATA_BYTES.
	 */
	static Snapshot snapshot(List<City> cities, Map<String, String> forecasts,
			long snapshotMillis, Locale locale) throws IOException {
		if (cities.isEmpty()) return null;
		var weathers = new JSONArray();
		var locations = new HashSet<String>();
		var positions = new HashSet<Integer>();
		var sortedCities = new ArrayList<>(cities);
		sortedCities.sort(Comparator.comparingInt(City::position));
		// Only the language is compared, so any Chinese locale variant selects the Chinese texts.
		boolean chinese = Locale.CHINESE.getLanguage().equals(locale.getLanguage());
		try {
			for (var city : sortedCities) {
				if (city.id() == null || city.id().isBlank()
						|| city.name() == null || city.name().isBlank()
						|| city.position() < 0 || !positions.add(city.position())) return null;
				// Two cities flagged current both map to CURRENT_LOCATION, so the second is
				// rejected by the locations check below.
				var location = city.current() ? CURRENT_LOCATION : CITY_PREFIX + city.id();
				var forecastJson = forecasts.get(city.id());
				if (!locations.add(location) || forecastJson == null) return null;
				var weather = weather(city, location, new JSONObject(forecastJson),
						snapshotMillis, chinese);
				if (weather == null) return null;
				weathers.put(weather);
			}
			var root = new JSONObject()
					.put("weathers", weathers).put("timeStamp", snapshotMillis);
			var compressed = new ByteArrayOutputStream();
			try (var gzip = new GZIPOutputStream(compressed)) {
				gzip.write(root.toString().getBytes(StandardCharsets.UTF_8));
			}
			// The limit is measured on the gzip bytes, not on the JSON text.
			if (compressed.size() > MAX_DATA_BYTES) return null;
			// The digest covers only the weathers array, so two snapshots differing only in
			// timeStamp get the same fingerprint.
			var fingerprint = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256")
					.digest(weathers.toString().getBytes(StandardCharsets.UTF_8)));
			return new Snapshot(compressed.toByteArray(), fingerprint);
		} catch (JSONException | DateTimeParseException e) {
			return null;
		} catch (NoSuchAlgorithmException e) {
			// SHA-256 is required on every Java platform, so its absence is treated as impossible.
			throw new AssertionError(e);
		}
	}

	/**
	 * The argument is gunzipped here, so it must be the compressed form. Returns true only for a
	 * JSON object without profile or settings, with a positive timeStamp and a non-empty weathers
	 * array; any read or JSON error yields false.
	 */
	static boolean isLegacySnapshot(byte[] decompressed) {
		if (decompressed == null || decompressed.length == 0
				|| decompressed.length > MAX_DATA_BYTES) return false;
		try (var gzip = new GZIPInputStream(new ByteArrayInputStream(decompressed))) {
			// Read one byte past the limit to detect oversized content.
			var content = gzip.readNBytes(MAX_LEGACY_JSON + 1);
			// Getting MAX_LEGACY_JSON + 1 bytes means the content is over the limit.
			if (content.length > MAX_LEGACY_JSON) return false;
			var root = new JSONObject(new String(content, StandardCharsets.UTF_8));
			if (root.has("profile") || root.has("settings") || root.optLong("timeStamp") <= 0) return false;
			var weathers = root.getJSONArray("weathers");
			if (weathers.length() == 0) return false;
			var locations = new HashSet<String>();
			for (int i = 0; i < weathers.length(); i++) {
				var weather = weathers.getJSONObject(i);
				var location = weather.getJSONObject("location");
				var locationKey = location.getString("key");
				var cityId = location.getString("id");
				// && binds tighter than ||, so the last two tests together reject a key that is
				// neither CURRENT_LOCATION nor CITY_PREFIX + id: key "xiaomi:42" with id "42"
				// passes, "xiaomi:7" with id "42" fails.
				if (!PROVIDER.equals(weather.optString("providerName")) || cityId.isBlank()
						|| !locations.add(locationKey)
						|| !CURRENT_LOCATION.equals(locationKey)
						&& !locationKey.equals(CITY_PREFIX + cityId)) return false;
			}
			return true;
		} catch (IOException | JSONException e) {
			return false;
		}
	}

	/**
	 * Returns null when pubTime or updateTime falls outside the fresh window, or when the hourly
	 * or daily list comes back empty; JSON and parse errors propagate to snapshot. updateTime
	 * falls back to pubTime when absent.
	 */
	private static JSONObject weather(City city, String location, JSONObject forecast,
			long snapshotMillis, boolean chinese) throws JSONException {
		var current = forecast.getJSONObject("current");
		var publishedOffset = OffsetDateTime.parse(current.getString("pubTime"));
		long publishedMillis = millis(publishedOffset);
		long updatedMillis = forecast.has("updateTime") ? forecast.getLong("updateTime")
				: publishedMillis;
		if (!fresh(publishedMillis, snapshotMillis) || !fresh(updatedMillis, snapshotMillis)) return null;

		var currentTemperature = current.getJSONObject("temperature");
		double currentTemp = temperature(currentTemperature, currentTemperature.getDouble("value"));

		var daily = forecast.getJSONObject("forecastDaily");
		var daySlices = daily.optJSONObject("sunRiseSet") == null
				? new JSONArray() : values(daily, "sunRiseSet");

		// The snapshot date is taken in the offset of the current pubTime, so it matches the
		// forecast's local calendar.
		var dailyObservations = days(daily, daySlices, updatedMillis,
				Instant.ofEpochMilli(snapshotMillis).atOffset(publishedOffset.getOffset()).toLocalDate(),
				snapshotMillis, chinese);
		var hourlyObservations = hours(forecast.getJSONObject("forecastHourly"), daySlices,
				publishedOffset, updatedMillis, snapshotMillis, chinese);
		if (hourlyObservations.length() == 0 || dailyObservations.length() == 0) return null;

		var feelsLikeJson = current.optJSONObject("feelsLike");
		double feelsLike = feelsLikeJson == null ? UNKNOWN_TEMPERATURE
				: temperature(feelsLikeJson, feelsLikeJson.optDouble("value", UNKNOWN_TEMPERATURE));
		var currentTime = time(publishedOffset, publishedOffset, daySlices, updatedMillis);
		// days guarantees its first entry is the snapshot's date, so that day's max and min become
		// the current condition's range.
		var daily0 = dailyObservations.getJSONObject(0).getJSONObject("dayCondition");
		return new JSONObject()
				.put("location", new JSONObject()
						.put("key", location).put("id", city.id()).put("cityName", city.name())
						.put("priority", city.position()).put("updateTime", updatedMillis))
				.put("providerName", PROVIDER)
				.put("currentObservation", new JSONObject()
						.put("time", currentTime)
						.put("condition", condition(current.getInt("weather"), currentTemp,
								daily0.getDouble("maxTemp"), daily0.getDouble("minTemp"),
								currentTime.getInt("isDayOrNight") == 1, chinese)
								.put("feelsLikeTemp", feelsLike)))
				.put("hourlyObservations", hourlyObservations)
				.put("dailyObservations", dailyObservations);
	}

	/**
	 * Timestamps come from the wind array; the three arrays must be equally long and strictly
	 * increasing, otherwise JSONException. Hours before the snapshot are skipped.
	 */
	private static JSONArray hours(JSONObject hourly, JSONArray daySlices,
			OffsetDateTime published, long updatedMillis, long snapshotMillis, boolean chinese)
			throws JSONException {
		var temperatureSource = hourly.getJSONObject("temperature");
		var temperatures = temperatureSource.getJSONArray("value");
		var weathers = values(hourly, "weather");
		var times = values(hourly, "wind");
		var observations = new JSONArray();
		if (temperatures.length() != weathers.length() || temperatures.length() != times.length()) {
			throw new JSONException("Mismatched hourly forecast arrays");
		}
		long previous = Long.MIN_VALUE;
		for (int i = 0; i < temperatures.length(); i++) {
			var time = OffsetDateTime.parse(times.getJSONObject(i).getString("datetime"));
			long timeMillis = millis(time);
			if (timeMillis <= previous) {
				throw new JSONException("Hourly forecasts are not chronological");
			}
			previous = timeMillis;
			if (timeMillis < snapshotMillis) continue;
			// For example, with a snapshot at 10:00 and the first later hour at 12:30, the result
			// is empty, which makes weather return null.
			if (observations.length() == 0 && timeMillis > snapshotMillis + 2 * 60 * 60 * 1000) {
				// The first usable hour is more than two hours ahead.
				return observations;
			}
			var timeJson = time(time, published, daySlices, updatedMillis);
			observations.put(new JSONObject()
					.put("time", timeJson)
					.put("condition", condition(weathers.getInt(i),
							temperature(temperatureSource, temperatures.getDouble(i)),
							UNKNOWN_TEMPERATURE, UNKNOWN_TEMPERATURE,
							timeJson.getInt("isDayOrNight") == 1, chinese)));
		}
		return observations;
	}

	/**
	 * Returns an empty array when the daily pubTime is more than 36 hours before the snapshot or
	 * beyond CLOCK_TOLERANCE after it. Entry i is dated pubTime plus i days at noon in pubTime's
	 * offset.
	 */
	private static JSONArray days(JSONObject daily, JSONArray daySlices, long updatedMillis,
			LocalDate snapshotDate, long snapshotMillis, boolean chinese) throws JSONException {
		var published = OffsetDateTime.parse(daily.getString("pubTime"));
		var ranges = daily.getJSONObject("temperature");
		var temperatures = ranges.getJSONArray("value");
		var weathers = values(daily, "weather");
		var observations = new JSONArray();
		if (temperatures.length() != weathers.length()) {
			throw new JSONException("Mismatched daily forecast arrays");
		}
		if (millis(published) < snapshotMillis - 36L * 60 * 60 * 1000
				|| millis(published) > snapshotMillis + CLOCK_TOLERANCE) return observations;
		for (int i = 0; i < temperatures.length(); i++) {
			var date = published.plusDays(i).withHour(12).withMinute(0).withSecond(0).withNano(0);
			if (date.toLocalDate().isBefore(snapshotDate)) continue;
			if (observations.length() == 0 && !date.toLocalDate().equals(snapshotDate)) {
				// The forecast does not start with the snapshot's day.
				return observations;
			}
			var dayRange = temperatures.getJSONObject(i);
			// "from" is taken as the maximum and "to" as the minimum: from 30, to 20 gives max 30,
			// min 20, and a reversed pair throws below.
			double maxTemp = temperature(ranges, dayRange.getDouble("from"));
			double minTemp = temperature(ranges, dayRange.getDouble("to"));
			if (minTemp > maxTemp) {
				throw new JSONException("Daily forecast minimum exceeds maximum");
			}
			var weatherRanges = weathers.getJSONObject(i);
			observations.put(new JSONObject()
					.put("time", time(date, published, daySlices, updatedMillis))
					.put("dayCondition", condition(weatherRanges.getInt("from"), maxTemp,
							maxTemp, minTemp, true, chinese))
					.put("nightCondition", condition(weatherRanges.getInt("to"), minTemp,
							maxTemp, minTemp, false, chinese)));
		}
		return observations;
	}

	private static JSONArray values(JSONObject source, String key) throws JSONException {
		return source.getJSONObject(key).getJSONArray("value");
	}

	/**
	 * The unit is read from the object holding the values; Celsius passes unchanged, Fahrenheit is
	 * converted, e.g. 68 becomes (68 - 32) * 5 / 9 = 20, and any other unit throws.
	 */
	private static double temperature(JSONObject source, double value) throws JSONException {
		return switch (source.getString("unit")) {
			case "C", "°C", "℃" -> value;
			case "F", "°F", "℉" -> value == UNKNOWN_TEMPERATURE ? value : (value - 32) * 5 / 9;
			default -> throw new JSONException("Unsupported temperature unit");
		};
	}

	private static long millis(OffsetDateTime time) {
		return time.toInstant().toEpochMilli();
	}

	/**
	 * timeZone is the GMT form of the offset, e.g. +08:00 gives "GMT+08:00". isDayOrNight is 1 for
	 * day and 2 for night.
	 */
	private static JSONObject time(OffsetDateTime time, OffsetDateTime published,
			JSONArray daySlices, long updatedMillis) throws JSONException {
		String timezone = ZoneId.ofOffset("GMT", time.getOffset()).getId();
		var result = new JSONObject()
				.put("epochTime", millis(time)).put("publishTime", millis(published))
				.put("updateTime", updatedMillis).put("timeZone", timezone);
		// Default when no sun slice matches: day from 06:00 up to 18:00 local hour.
		boolean day = time.getHour() >= 6 && time.getHour() < 18;
		for (int i = 0; i < daySlices.length(); i++) {
			var slice = daySlices.optJSONObject(i);
			if (slice == null) continue;
			var start = OffsetDateTime.parse(slice.getString("from"));
			// Only the first slice starting on the same local date is used; it decides day as
			// sunrise inclusive to sunset exclusive and adds both times.
			if (start.toLocalDate().equals(time.toLocalDate())) {
				var end = OffsetDateTime.parse(slice.getString("to"));
				day = !time.isBefore(start) && time.isBefore(end);
				result.put("sunRiseTime", millis(start)).put("sunSetTime", millis(end));
				break;
			}
		}
		return result.put("isDayOrNight", day ? 1 : 2);
	}

	/**
	 * Maps the source weather code to an internal code, day and night icons and text; several
	 * source codes share one entry, and an unknown code throws, which drops the whole snapshot.
	 */
	private static JSONObject condition(int externalCode, double temp, double high,
			double low, boolean day, boolean chinese) throws JSONException {
		var mapped = switch (externalCode) {
			case 0 -> new Condition(0, 0, 1, day ? "Sunny" : "Clear", "晴");
			case 1 -> new Condition(1, 2, 3, "Partly cloudy", "多云");
			case 2 -> new Condition(2, 4, 4, "Overcast", "阴");
			case 3 -> new Condition(3, 5, 5, "Fog", "雾");
			case 24 -> new Condition(3, 5, 5, "Haze", "霾");
			case 8 -> new Condition(5, 7, 7, "Showers", "阵雨");
			case 10, 11 -> new Condition(4, 6, 6, "Rain", "雨");
			case 4, 5, 6, 9 -> new Condition(21, 20, 20, "Heavy rain", "强降雨");
			case 7 -> new Condition(8, 9, 9, "Thunderstorm", "雷阵雨");
			case 22, 25 -> new Condition(16, 15, 15, "Freezing rain", "冻雨");
			case 14, 17 -> new Condition(11, 11, 11, "Light snow", "小雪");
			case 16 -> new Condition(13, 13, 13, "Snow", "雪");
			case 13, 15 -> new Condition(28, 27, 27, "Heavy snow", "大雪");
			case 12 -> new Condition(15, 14, 14, "Rain and snow", "雨夹雪");
			case 18, 19, 20, 21, 23 -> new Condition(22, 21, 21, "Dust", "沙尘");
			default -> throw new JSONException("Unsupported weather condition");
		};
		return new JSONObject()
				.put("externalCode", externalCode).put("internalCode", mapped.code())
				.put("iconNum", day ? mapped.dayIcon() : mapped.nightIcon())
				.put("weatherText", chinese ? mapped.chinese() : mapped.english())
				.put("temp", temp).put("maxTemp", high).put("minTemp", low);
	}

	/**
	 * For a snapshot at 12:00 this accepts 09:00 through 12:05 inclusive.
	 */
	private static boolean fresh(long candidateMillis, long snapshotMillis) {
		return candidateMillis >= snapshotMillis - CURRENT_MAX_AGE
				&& candidateMillis <= snapshotMillis + CLOCK_TOLERANCE;
	}

	/**
	 * position orders the entries and becomes priority; current selects the CURRENT_LOCATION key.
	 */
	record City(String id, String name, int position, boolean current) {}

	private record Condition(int code, int dayIcon, int nightIcon, String english, String chinese) {}

	/**
	 * data holds the gzip bytes; fingerprint the Base64 digest of the weathers array.
	 */
	record Snapshot(byte[] data, String fingerprint) {}
}
