package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Galaxy Watch plugin with the module in it, and the watch paired with it. */
@RunWith(RobolectricTestRunner.class)
public class WatchPluginTest {
    static final String PLUGIN = "com.samsung.wearable.watch7plugin";
    static final String WATCH = "com.google.android.gms.wearable.Watch";

    /** Job 8, plugin side: WearBridge's connection status follows the watch into SyncProvider. */
    @Test
    public void connectionStatusReachesSyncProvider() throws Throwable {
        Framework.AppProcess plugin = Framework.start(PLUGIN);
        SharedPreferences state = RuntimeEnvironment.getApplication()
                .getSharedPreferences("bridge_state", Context.MODE_PRIVATE);
        awaitStatus(state, "disconnected");

        plugin.act(WATCH, "connect");
        awaitStatus(state, "connected");
        plugin.act(WATCH, "disconnect");
        awaitStatus(state, "disconnected");
        assertEquals(List.of("connected watch", "disconnected watch"),
                plugin.act(PLUGIN + ".WatchListener", "received"));
    }

    /** Idles the main looper until the status holds the value, for at most 10 s; the bridge reconciles within 2 s. */
    static void awaitStatus(SharedPreferences state, String value) throws InterruptedException {
        for (int i = 0; i < 200 && !value.equals(state.getString("status_connection", null)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("status_connection " + value, value.equals(state.getString("status_connection", null)));
    }
}
