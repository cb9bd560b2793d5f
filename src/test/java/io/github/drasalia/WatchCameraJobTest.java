/*
 * Robolectric test that drives the camera app's process from the plugin's watch side. The watch
 * connects and sends camera start and shutter messages on CameraProbe.PATH. The test checks the
 * launched activity, the preview frames, the reply and the saved picture. Radio shadows
 * BluetoothDevice so that an RFCOMM socket to ADDRESS reaches the watch side's preview. The
 * bridge_state values the jobs write mark each step and are awaited with HyperModesJobTest.until.
 */
package io.github.drasalia;

import static io.github.drasalia.HyperModesJobTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowSystemClock;

/** Xiaomi Camera with the module in it, controlled from the watch through the plugin. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WatchCameraJobTest.Radio.class)
public class WatchCameraJobTest {
    static final String PLUGIN = HyperModesJobTest.PLUGIN;
    static final String WATCH = HyperModesJobTest.WATCH;
    static final String PREVIEW = "com.google.android.gms.wearable.WatchPreview";
    static final String CAMERA = "com.android.camera.Camera";
    static final String ADDRESS = "00:11:22:33:44:55";
    /**
     * Static so the Radio shadow, which Robolectric creates itself, can reach the watch process.
     * The test sets it before any socket is opened.
     */
    static Framework.AppProcess watchSide;

    /** The air between the phone and the watch: an RFCOMM link to the watch's address reaches it. */
    @Implements(BluetoothDevice.class)
    public static class Radio extends ShadowBluetoothDevice {
        @RealObject private BluetoothDevice device;

        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws Throwable {
            // With the adapter off, no socket is made.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) throw new IOException("Bluetooth is off");
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            // Because of short-circuiting, only a socket to ADDRESS is offered to the watch side.
            // Its accept receives the uuid and the socket's output sink. Any other outcome makes
            // connect throw.
            if (!ADDRESS.equals(device.getAddress()) || !(Boolean) watchSide.act(PREVIEW, "accept", uuid,
                    shadowOf(socket).getOutputStreamSink())) {
                shadowOf(socket).setConnectException(new IOException("No such service"));
            }
            return socket;
        }
    }

    /** The watch opens the camera with its preview, and its shutter takes the picture. */
    @Test
    public void watchControlsTheCamera() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        // The shutter, preview and probe switches are turned on in the remote preferences before
        // any process starts.
        app.getSharedPreferences("watch_sync", Context.MODE_PRIVATE).edit().putBoolean("camera_shutter", true)
                .putBoolean("camera_preview", true).putBoolean("camera_probe", true).commit();
        SharedPreferences state = app.getSharedPreferences("bridge_state", Context.MODE_PRIVATE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        Framework.AppProcess camera = Framework.start("com.android.camera");
        watchSide = Framework.start(PLUGIN);
        // The companion linker is told the watch is paired at ADDRESS, the address Radio accepts.
        watchSide.act("com.samsung.android.companionservice.linker.ConnectionCompanionLinker",
                "paired", "watch", ADDRESS);
        watchSide.act(WATCH, "connect");
        // Waits until the camera offer reaches the watch and the camera gate reports that
        // Bluetooth is enabled.
        until("camera offered to the watch", () -> sent().contains("notify-camera-controller-mirroring-type")
                && "bt_enabled".equals(state.getString("status_camera_gate", null)));

        watchSide.act(WATCH, "sendMessage", CameraProbe.PATH, "{\"msgId\":\"request-camera-start\"}");
        until("camera opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(CAMERA, launch.getComponent().getClassName());
        // Robolectric only records the start, so the test creates the activity itself, hands it
        // the launch intent and gives it focus.
        ActivityController<Activity> controller = camera.activity(CAMERA);
        controller.get().setIntent(launch);
        controller.setup().windowFocusChanged(true);
        until("preview streaming", () -> "streaming".equals(state.getString("status_camera_preview", null)));
        // Frames have crossed the RFCOMM link to the watch side.
        assertTrue(((List<?>) watchSide.act(PREVIEW, "frames")).size() > 0);
        assertEquals("open", state.getString("status_camera", null));

        // A malformed shutter does nothing; the watch's shutter is the preview's, once.
        watchSide.act(WATCH, "sendMessage", CameraProbe.PATH, "{msgId: request-take-picture");
        watchSide.act(WATCH, "sendMessage", CameraProbe.PATH, "{\"msgId\":\"request-take-picture\"}");
        until("picture reply", () -> sent().contains("response-take-picture"));
        // The last message is the shutter reply with result true.
        assertEquals(new JSONObject().put("msgId", "response-take-picture").put("result", true).toString(),
                messages().get(messages().size() - 1));
        // Exactly one file is in DCIM: the shutter took one picture and the malformed message took
        // none.
        assertEquals(1, camera.context.getExternalFilesDir(Environment.DIRECTORY_DCIM).list().length);
        assertEquals("shutter", state.getString("status_camera", null));
    }

    @SuppressWarnings("unchecked")
    static List<String> messages() {
        try {
            return (List<String>) watchSide.act(WATCH, "messages", CameraProbe.PATH);
        } catch (Throwable e) {
            // act declares Throwable. Wrapping it in AssertionError lets messages and sent be used
            // inside until conditions without a throws clause, while a failure still fails the
            // test.
            throw new AssertionError(e);
        }
    }

    static String sent() {
        // Joins the messages with newlines so that contains can find a msgId anywhere in the log.
        return String.join("\n", messages());
    }
}
