// Stands in for Xiaomi Weather's main screen, the launcher activity. Its public static methods are
// the user's actions: addCity (a city at a position in the list, current for the located one),
// removeCity, and refresh (the forecast the weather service answered for a city is stored).
package com.miui.weather2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

public class ActivityWeatherMain extends Activity {
    private static final Uri CITIES = Uri.parse("content://weather/selected_city");
    private static final Uri FORECASTS = Uri.parse("content://weather/raw");

    public static void addCity(Context context, String id, String name, int position, boolean current) {
        ContentValues city = new ContentValues();
        city.put("posID", id);
        city.put("name", name);
        city.put("position", position);
        city.put("flag", current ? 1 : 0);
        context.getContentResolver().insert(CITIES, city);
    }

    public static void removeCity(Context context, String id) {
        context.getContentResolver().delete(CITIES, "posID=?", new String[]{id});
        context.getContentResolver().delete(FORECASTS, "city_id=?", new String[]{id});
    }

    public static void refresh(Context context, String id, String forecast) {
        ContentValues row = new ContentValues();
        row.put("city_id", id);
        row.put("data1", forecast);
        context.getContentResolver().insert(FORECASTS, row);
    }
}
