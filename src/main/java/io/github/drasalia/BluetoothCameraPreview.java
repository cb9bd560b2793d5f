/*
 * Streams the camera viewfinder to the watch through a loop of frames. start() opens the link on
 * the worker and then posts copyFrame to the main thread. copyFrame scales and copies the surface
 * into a bitmap and hands it to send on the worker. send writes the frame and schedules the next
 * copy, so only one frame is ever in flight. close() and fail() both go through end(), which sets
 * the shared ended flag, cancels the loop, closes the socket and shuts the worker, so only one
 * closing phase is reported.
 */
package io.github.drasalia;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.PixelCopy;
import android.view.SurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Streams the Xiaomi Camera viewfinder to the watch over a Bluetooth RFCOMM link. Each frame is
 * a JPEG preceded by its length as a big-endian int. Views are read and copied on the main
 * thread; the link is opened and written on a worker. Phases go to the main thread:
 * ready once linked, streaming after the first frame, then failed or closed, once.
 */
final class BluetoothCameraPreview {
    /**
     * A name-based UUID, so the same fixed string always gives the same service id.
     */
    static final UUID SERVICE = UUID.nameUUIDFromBytes(
            "io.github.drasalia.camera_preview".getBytes(StandardCharsets.UTF_8));
    private static final long FRAME_INTERVAL_MS = 100;
    private static final int MAX_EDGE = 480;
    private static final int JPEG_QUALITY = 60;

    private final Context context;
    private final String address;
    private final Supplier<SurfaceView> source;
    private final Consumer<String> phase;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * One shared Runnable instance, so removeCallbacks in end() can cancel whichever frame copy is
     * pending.
     */
    private final Runnable nextFrame = this::copyFrame;
    private volatile BluetoothSocket socket;
    private volatile DataOutputStream output;
    private volatile boolean streaming;
    private volatile boolean ended;

    BluetoothCameraPreview(Context context, String address, Supplier<SurfaceView> source,
                           Consumer<String> phase) {
        this.context = context;
        this.address = address;
        this.source = source;
        this.phase = phase;
    }

    /** Needs the Bluetooth connect permission and an enabled adapter. */
    static boolean bluetoothAllowed(Context context) {
        if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED) return false;
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    void start() {
        worker.execute(() -> {
            try {
                BluetoothManager manager = context.getSystemService(BluetoothManager.class);
                BluetoothSocket link = manager.getAdapter().getRemoteDevice(address)
                        .createInsecureRfcommSocketToServiceRecord(SERVICE);
                // Locked together with end(): either end() sees this socket and closes it, or this
                // block sees ended and closes the link itself. Without the lock, a close racing
                // this step could leave the link open.
                synchronized (this) {
                    if (ended) {
                        link.close();
                        return;
                    }
                    socket = link;
                }
                link.connect();
                output = new DataOutputStream(link.getOutputStream());
                // A close during connect() reports nothing more; end() has already reported
                // "closed".
                if (ended) return;
                report("ready");
                main.post(nextFrame);
            } catch (IOException | RuntimeException e) {
                fail(e);
            }
        });
    }

    /** A capture is only offered while the watch is receiving frames. */
    boolean canCapture() {
        return streaming && !ended;
    }

    void close() {
        if (end()) report("closed");
    }

    private void copyFrame() {
        if (ended) return;
        SurfaceView surface = source.get();
        int width = surface == null ? 0 : surface.getWidth();
        int height = surface == null ? 0 : surface.getHeight();
        if (width <= 0 || height <= 0) {
            // The viewfinder is not shown right now, for example while switching lenses.
            main.postDelayed(nextFrame, FRAME_INTERVAL_MS);
            return;
        }
        // A 1920x1080 surface gives scale 0.25 and a 480x270 frame; min(1, ...) leaves smaller
        // surfaces unscaled.
        float scale = Math.min(1f, (float) MAX_EDGE / Math.max(width, height));
        Bitmap frame = Bitmap.createBitmap(Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), Bitmap.Config.ARGB_8888);
        PixelCopy.request(surface, frame, result -> {
            if (result != PixelCopy.SUCCESS || ended) {
                frame.recycle();
                main.postDelayed(nextFrame, FRAME_INTERVAL_MS);
                return;
            }
            try {
                worker.execute(() -> send(frame));
            } catch (RejectedExecutionException closedMeanwhile) {
                frame.recycle();
            }
        }, main);
    }

    private void send(Bitmap frame) {
        try {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg);
            // Length first, then the JPEG bytes, as the frame format requires.
            output.writeInt(jpeg.size());
            jpeg.writeTo(output);
            output.flush();
            // Only the worker writes this flag to true, and only on the first frame, so
            // "streaming" is reported once.
            if (!streaming) {
                streaming = true;
                report("streaming");
            }
            // The next copy is scheduled only after this frame was written, so the interval is a
            // gap after each send, not a fixed rate.
            main.postDelayed(nextFrame, FRAME_INTERVAL_MS);
        } catch (IOException | RuntimeException e) {
            fail(e);
        } finally {
            frame.recycle();
        }
    }

    private void fail(Exception error) {
        // An error that follows close(), such as a write aborted by the closed socket, is neither
        // logged nor reported.
        if (!end()) return;
        Log.w("DrasaLia", "Watch camera preview link failed", error);
        report("failed");
    }

    /** Returns false when the preview had already ended. */
    private synchronized boolean end() {
        if (ended) return false;
        ended = true;
        streaming = false;
        main.removeCallbacks(nextFrame);
        BluetoothSocket link = socket;
        if (link != null) {
            try {
                link.close();
            } catch (IOException ignored) {
            }
        }
        worker.shutdown();
        return true;
    }

    /**
     * Posting keeps every phase callback on the main thread, in the order reported.
     */
    private void report(String value) {
        main.post(() -> phase.accept(value));
    }
}
