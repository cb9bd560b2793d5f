package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.IBinder;

import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatchClockJobTest {
    public static class Listener extends Service {
        final List<Object> received = new ArrayList<>();

        public void onMessageReceived(Object event) {
            received.add(event);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    record Message(String path, String data) {
        String getPath() { return path; }
        String getSourceNodeId() { return "watch"; }
        byte[] getData() { return data.getBytes(StandardCharsets.UTF_8); }
    }

    public static class WorldClock extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[] {"cityid_new"});
            rows.addRow(new Object[] {"Asia/Tokyo"});
            rows.addRow(new Object[] {"Atlantis/Capital"});
            rows.addRow(new Object[] {"Europe/Paris"});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Job: Clock's world clock cities, as mapped ids for the watch; unknown cities are left out. */
    @Test
    public void worldClockCitiesAreSentAsWatchCityIds() throws Exception {
        Robolectric.setupContentProvider(WorldClock.class, "com.android.deskclock");
        String cities = WorldClockBridge.snapshot(RuntimeEnvironment.getApplication()
                .getContentResolver()).toString();
        assertEquals("[4,15]", cities);
        assertEquals("4#100,15#101,", WorldClockBridge.encode(cities, 100));
    }

    /** Job: the watch's alarm controls, taken from the plugin's wearable listener by WearBridge. */
    @Test
    public void watchStopsAndLegacyEditsAreConsumedAndTheRestReachesThePlugin() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(new ComponentName(app, Listener.class));
        SharedPreferences prefs = app.getSharedPreferences("watch_sync", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("alarms", true).putBoolean("alarm_controls", true).commit();
        WearBridge.install(new WatchModule(), app, getClass().getClassLoader(), prefs);
        Method callback = Listener.class.getMethod("onMessageReceived", Object.class);
        Listener plugin = new Listener();

        assertNull(XposedModule.invoke(callback, plugin, new Message("/w_alarm/dismiss", "Stop alarm")));
        assertNull(XposedModule.invoke(callback, plugin, new Message("/w_alarm/delete", "1000000005")));
        Message foreign = new Message("/w_alarm/delete", "5");
        Message snooze = new Message("/w_alarm/snooze", "Snooze");
        XposedModule.invoke(callback, plugin, foreign);
        XposedModule.invoke(callback, plugin, snooze);
        prefs.edit().putBoolean("alarm_controls", false).commit();
        Message stop = new Message("/w_alarm/dismiss", "Stop alarm");
        XposedModule.invoke(callback, plugin, stop);
        assertEquals(List.of(foreign, snooze, stop), plugin.received);
    }
}
