/*
 * Builds a weather snapshot from two content providers, one listing the selected cities and one
 * holding raw forecast payloads. The cities are read before and after the forecasts, and the
 * snapshot is dropped if the list changed in between. Any inconsistent row leads to a null result
 * instead of a partial snapshot.
 */
package io.github.drasalia;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

final class XiaomiWeather {

    private static final String[] CITY_COLUMNS = {"posID", "name", "position", "flag"};
    private static final String[] FORECAST_COLUMNS = {"city_id", "data1"};
    private static final Uri CITIES = Uri.parse("content://weather/selected_city");
    private static final Uri FORECASTS = Uri.parse("content://weather/raw");

    /**
     * Returns null when no city is selected, when the forecast provider is unavailable, or when a
     * selected city's payload is null or appears twice.
     */
    static WeatherPayload.Snapshot read(Context context) throws IOException {
        List<WeatherPayload.City> selected = cities(context);
        if (selected.isEmpty()) return null;
        HashSet<String> cityIds = new HashSet<>();
        for (WeatherPayload.City city : selected) cityIds.add(city.id());
        HashMap<String, String> forecasts = new HashMap<>();
        try (Cursor rows = context.getContentResolver().query(FORECASTS, FORECAST_COLUMNS, null, null, null)) {
            if (rows == null) return null;
            int ordinal = rows.getColumnIndexOrThrow("city_id");
            int payload = rows.getColumnIndexOrThrow("data1");
            while (rows.moveToNext()) {
                String id = rows.getString(ordinal);
                // Forecast rows for cities that are not selected are ignored.
                if (!cityIds.contains(id))
                    continue;
                String data = rows.getString(payload);
                if (data == null || forecasts.putIfAbsent(id, data) != null) return null;
            }
        }
        List<WeatherPayload.City> current = cities(context);
        if (!selected.equals(current)) return null;
        // The first locale of the current configuration is used.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return WeatherPayload.snapshot(selected, forecasts, System.currentTimeMillis(), locale);
    }

    /**
     * Returns an empty list when the provider is unavailable or any row has a null position or
     * flag, or a flag other than 0 or 1. Flag 1 becomes true, and the result is sorted by
     * position.
     */
    private static List<WeatherPayload.City> cities(Context context) {
        var selected = new ArrayList<WeatherPayload.City>();
        try (Cursor rows = context.getContentResolver().query(CITIES, CITY_COLUMNS, null, null, null)) {
            if (rows == null) return selected;
            int id = rows.getColumnIndexOrThrow("posID");
            int name = rows.getColumnIndexOrThrow("name");
            int position = rows.getColumnIndexOrThrow("position");
            int flag = rows.getColumnIndexOrThrow("flag");
            while (rows.moveToNext()) {
                if (rows.isNull(position) || rows.isNull(flag)) return List.of();
                int mode = rows.getInt(flag);
                if (mode != 0 && mode != 1) return List.of();
                selected.add(new WeatherPayload.City(rows.getString(id), rows.getString(name),
                        rows.getInt(position), mode == 1));
            }
        }
        selected.sort(Comparator.comparingInt(WeatherPayload.City::position));
        return selected;
    }
}
