package io.github.drasalia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Xiaomi Weather on the watch side of the plugin. The forecast itself stays in the module: this
 * only withdraws the weather item earlier builds published and reports whether the module can
 * read a forecast. The status is renewed every minute, because the app shows it only while fresh.
 */
final class WeatherBridge {
    private final Context context;
    private final SharedPreferences prefs;
    private final WearBridge bridge;
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    private boolean legacyRetired;

    WeatherBridge(Context context, SharedPreferences prefs, WearBridge bridge) {
        this.context = context;
        this.prefs = prefs;
        this.bridge = bridge;
        worker.scheduleWithFixedDelay(this::check, 60, 60, TimeUnit.SECONDS);
    }

    void refresh() {
        worker.execute(this::check);
    }

    private void check() {
        if (!Config.enabled(prefs, "xiaomi_weather", false)) return;
        if (!legacyRetired) {
            try {
                bridge.retireLegacyWeather();
                legacyRetired = true;
            } catch (Exception e) {
                // The watch is unreachable or the item unreadable; the next check tries again.
                Log.d("DrasaLia", "Legacy weather item not retired yet", e);
                bridge.status("weather", "weather_legacy_pending");
                return;
            }
        }
        try {
            Bundle weather = SyncProvider.call(context, "get_weather", null, null);
            bridge.status("weather", weather != null && weather.getBoolean("ready")
                    ? "weather_preview_ready" : "waiting_forecast");
        } catch (RuntimeException e) {
            Log.w("DrasaLia", "Weather readiness unavailable", e);
            bridge.status("weather", "weather_error");
        }
    }
}
