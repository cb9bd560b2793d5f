/*
 * Lets a remote shutter command press the shutter of a focused camera activity in photo mode, and
 * reports preview capture results back through SyncProvider. install hooks the activity's focus
 * callback and the photo module's picture-finished callback. Focus tracking registers a content
 * observer on CAMERA_EVENT, and each change runs updatePreview and then takeShutter. takeShutter
 * checks the request and injects an Enter key-down into the photo module, while a preview capture
 * waits in pendingPhotoModule until photoFinished or an 8 s timeout reports it. previewToken,
 * streaming and the pending fields are shared by these paths and reset by closePreview.
 */
package io.github.drasalia;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Redirects Watch camera shutters to the focused Xiaomi photo-mode capture path.
 */
final class CameraShutterBridge {
    /**
     * Value getModuleIndex must return for the current module to count as photo mode.
     */
    private static final int PHOTO_MODE = 163;
    /** Minimum time between two shutter attempts. */
    private static final long MIN_SHUTTER_INTERVAL_NS = 750_000_000L;

    private final Context app;
    private final SharedPreferences prefs;
    private final Method currentModule;
    private final Class<?> photoModule;
    private final Method moduleIndex;
    private final Method keyDown;
    private final Field previewParent;
    private final Field gpuPreview;
    private final Field directPreview;
    /**
     * Main-looper handler; photo results, the capture timeout and preview retries all run through
     * it.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Weak so a closed activity isn't kept reachable; starts empty, so get() returns null until
     * the first focus gain.
     */
    private WeakReference<Activity> focusedCamera = new WeakReference<>(null);
    /**
     * Current preview stream or null; replaced per session and cleared by closePreview or a closed
     * or failed phase.
     */
    private BluetoothCameraPreview preview;

    /**
     * Every reflective lookup happens here, so if one throws, install fails before any hook is
     * placed.
     */
    private CameraShutterBridge(ClassLoader loader, Class<?> camera, Context app,
                                SharedPreferences prefs) throws Exception {
        this.app = app;
        this.prefs = prefs;
        currentModule = Reflect.method(camera, "g2");
        photoModule = Reflect.type(loader, "com.android.camera.module.Camera2Module");
        moduleIndex = Reflect.method(photoModule, "getModuleIndex");
        keyDown = Reflect.method(photoModule, "onKeyDown", int.class, KeyEvent.class);
        previewParent = Reflect.field(camera, "w0");
        gpuPreview = Reflect.field(camera, "x0");
        directPreview = Reflect.field(camera, "y0");
    }

    static void install(WatchModule module, ClassLoader loader, Context app,
                        SharedPreferences prefs) throws Exception {
        Class<?> camera = Reflect.type(loader, "com.android.camera.Camera");
        CameraShutterBridge bridge = new CameraShutterBridge(loader, camera, app, prefs);
        Method focus = Reflect.method(camera, "onWindowFocusChanged", boolean.class);
        module.hook(focus).intercept(chain -> {
            // The hooked focus handler runs first, then tracking; its result is returned
            // unchanged.
            Object result = chain.proceed();
            WatchModule.safely("track Xiaomi Camera focus", () -> bridge.onFocus(
                    (Activity) chain.getThisObject(), (Boolean) chain.getArg(0)));
            return result;
        });
        WatchModule.safely("Xiaomi Camera photo result", () -> {
            Method pictureTaken = Reflect.method(bridge.photoModule, "onPictureTakenFinished",
                    boolean.class, long.class, int.class);
            module.hook(pictureTaken).intercept(chain -> {
                Object result = chain.proceed();
                // Module and success flag are read inside the hook, so the posted photoFinished
                // later uses this call's values on the main thread.
                Object capturedModule = chain.getThisObject();
                boolean success = (Boolean) chain.getArg(0);
                bridge.main.post(() -> WatchModule.safely("report Xiaomi Camera photo",
                        () -> bridge.photoFinished(capturedModule, success)));
                return result;
            });
        });
    }

    /**
     * Losing focus only clears tracking if it is the tracked activity, so another activity losing
     * focus leaves the current one alone.
     */
    private void onFocus(Activity camera, boolean focused) {
        if (!focused) {
            if (focusedCamera.get() == camera) {
                focusedCamera.clear();
                closePreview();
            }
            return;
        }
        focusedCamera = new WeakReference<>(camera);
        // freshShutter rejects requests issued before this time, so commands sent while the camera
        // was unfocused are not replayed.
        focusedSince = SystemClock.elapsedRealtimeNanos();
        // Register the command observer once, when either feature is enabled.
        if (!observerRegistered && (Config.enabled(prefs, "camera_shutter", false)
                || Config.enabled(prefs, "camera_preview", false))) {
            // Each change syncs the preview session before the shutter check, so a capture sees
            // the current previewToken and streaming flag.
            ContentObserver observer = ClockBridge.observe(() -> WatchModule.safely(
                    "process Xiaomi Camera command", () -> {
                updatePreview();
                takeShutter();
            }));
            app.getContentResolver().registerContentObserver(SyncProvider.CAMERA_EVENT, false, observer);
            // observerRegistered is never set back to false, so later focus gains skip
            // registration; the handlers recheck the settings themselves.
            observerRegistered = true;
        }
        if (observerRegistered && Config.enabled(prefs, "camera_preview", false)) retryPreview.run();
        // Since focusedSince was just set, a request issued before this focus gain fails
        // freshShutter and is reported as failed if it has a session.
        if (observerRegistered) WatchModule.safely("check pending Xiaomi Camera shutter", this::takeShutter);
    }

    private void takeShutter() throws Exception {
        Bundle request = SyncProvider.call(app, "camera_take_shutter", null, null);
        // A missing bundle or a non-positive issued time means nothing is pending.
        if (request == null || request.getLong("issued") <= 0) return;
        long session = request.getLong("session");
        long issued = request.getLong("issued");
        // A preview capture needs the request's session to match the live preview, streaming on
        // and preview enabled; e.g. session 42 with previewToken 42 and streaming true qualifies.
        boolean previewCapture = session > 0
                && previewToken == session
                && streaming
                && Config.enabled(prefs, "camera_preview", false);
        // A non-empty preview session belongs exclusively to the preview UI.
        if (session > 0 && !previewCapture) {
            reportCapture(session, false);
            return;
        }
        // A standalone shutter needs the shutter switch.
        if (session == 0 && !Config.enabled(prefs, "camera_shutter", false)) return;
        Activity camera = focusedCamera.get();
        long now = SystemClock.elapsedRealtimeNanos();
        // Only an unlocked, focused camera may take a fresh, rate-limited shutter request.
        if (camera == null || !canUseCameraNow(app) || !camera.hasWindowFocus() || camera.isFinishing()
                || camera.isDestroyed()
                || !CameraProbe.freshShutter(issued, focusedSince, now)
                || now - lastShutterAttempt < MIN_SHUTTER_INTERVAL_NS) {
            // Every rejection reports failure for the session; reportCapture ignores session 0, so
            // a rejected standalone shutter produces no report.
            reportCapture(session, false);
            return;
        }
        // Errors while finding the module still report the session before the exception
        // propagates.
        Object active = null;
        try {
            active = activePhotoModule();
            if (active == null) {
                reportCapture(session, false);
                return;
            }
            // Never stack a second capture onto Camera2Module's pending action.
            if (previewCapture && (preview == null || !preview.canCapture() || pendingPhotoModule != null
                    || Boolean.TRUE.equals(Reflect.invoke(active, "isDoingAction")))) {
                reportCapture(session, false);
                return;
            }
        } catch (Exception failure) {
            reportCapture(session, false);
            throw failure;
        }
        lastShutterAttempt = now;
        final Object module = active;
        if (previewCapture) {
            // Set before the key is injected, because the failure paths below call photoFinished,
            // which only acts when pendingPhotoModule matches.
            pendingPhotoModule = module;
            // 8 s ahead in nanoseconds; the value also identifies this attempt, so the timeout
            // fires only if no reset or later capture replaced pendingPhotoDeadline.
            long deadline = now + 8_000_000_000L;
            pendingPhotoDeadline = deadline;
            // Report a failed capture if no photo result arrives in time.
            main.postDelayed(() -> {
                if (pendingPhotoDeadline == deadline) {
                    WatchModule.safely("time out Watch7 camera capture",
                            () -> photoFinished(module, false));
                }
            }, 8_000L);
        }
        try {
            // For a preview capture, anything other than true from onKeyDown counts as a rejected
            // press and is reported as failed at once.
            Object accepted = keyDown.invoke(module, KeyEvent.KEYCODE_ENTER,
                    new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            if (!Boolean.TRUE.equals(accepted) && previewCapture) photoFinished(module, false);
        } catch (Exception failure) {
            if (previewCapture) photoFinished(module, false);
            throw failure;
        }
    }

    /**
     * Returns the current module only when the tracked activity is focused, usable, started with
     * the main or still-image action, and the g2 result is a Camera2Module whose index is
     * PHOTO_MODE; otherwise null.
     */
    private Object activePhotoModule() throws Exception {
        Activity camera = focusedCamera.get();
        if (camera == null || !camera.hasWindowFocus() || !canUseCameraNow(camera)
                || camera.isFinishing() || camera.isDestroyed()) return null;
        Intent intent = camera.getIntent();
        String action = intent == null ? null : intent.getAction();
        // Only the launcher and still-image entries are eligible.
        if (!Intent.ACTION_MAIN.equals(action)
                && !MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA.equals(action)) return null;
        Object module = currentModule.invoke(camera);
        return photoModule.isInstance(module)
                && ((Integer) moduleIndex.invoke(module)) == PHOTO_MODE ? module : null;
    }

    /**
     * A container tag of true selects the y0 field, anything else the x0 field; the surface must
     * still be a child of the w0 view, be shown and have a valid Surface.
     */
    private SurfaceView previewSource() throws Exception {
        if (!Config.enabled(prefs, "camera_preview", false)
                || !BluetoothCameraPreview.bluetoothAllowed(app)
                || activePhotoModule() == null) return null;
        Activity camera = focusedCamera.get();
        Object parent = previewParent.get(camera);
        if (!(parent instanceof View)) return null;
        View container = (View) parent;
        boolean direct = Boolean.TRUE.equals(container.getTag());
        Object view = (direct ? directPreview : gpuPreview).get(camera);
        if (!(view instanceof SurfaceView)) return null;
        SurfaceView surface = (SurfaceView) view;
        return surface.getParent() == container && surface.isShown()
                && surface.getHolder().getSurface().isValid() ? surface : null;
    }

    /**
     * Compares the requested session with previewToken; a change closes the current stream and
     * starts a new one only if the request is nonzero, recent and its surface is ready.
     */
    private void updatePreview() throws Exception {
        // Cancels a queued retry so at most one stays pending.
        main.removeCallbacks(retryPreview);
        if (!Config.enabled(prefs, "camera_preview", false)) {
            closePreview();
            return;
        }
        Bundle request = SyncProvider.call(app, "camera_preview_request", null, null);
        long requested = request == null ? 0 : request.getLong("session");
        // An unchanged session, including both being zero, needs no action.
        if (requested == previewToken) return;
        closePreview();
        if (requested == 0 || !BluetoothCameraPreview.bluetoothAllowed(app)) return;
        // Ignore stale preview requests.
        long requestAge = SystemClock.elapsedRealtime() - request.getLong("received");
        // Requests with a future receive time or received over 10 s ago are dropped without a
        // report.
        if (requestAge < 0 || requestAge > 10_000L || focusedCamera.get() == null) return;
        // Wait until the viewfinder surface is ready.
        if (previewSource() == null) {
            // Retries every 140 ms while no surface is ready; previewToken is still the old value,
            // so each retry rereads the request until the age check, focus loss or a ready surface
            // ends the loop.
            main.postDelayed(retryPreview, 140L);
            return;
        }
        final long session = requested;
        // Set before the first report, since reportPreview drops reports for any other session.
        previewToken = session;
        reportPreview(requested, "starting");
        // The surface supplier turns lookup errors into null, and phases are reported under this
        // session, so callbacks from an older stream are ignored once previewToken moves on.
        preview = new BluetoothCameraPreview(app, request.getString("address"), () -> {
            try {
                return previewSource();
            } catch (Exception e) {
                return null;
            }
        }, phase -> WatchModule.safely("report Watch7 camera preview",
                () -> reportPreview(session, phase)));
        preview.start();
    }

    private void reportPreview(long requested, String phase) throws Exception {
        if (requested != previewToken) return;
        // streaming follows the latest phase, so any phase other than streaming disables preview
        // captures.
        streaming = "streaming".equals(phase);
        if ("closed".equals(phase) || "failed".equals(phase)) {
            preview = null;
            pendingPhotoModule = null;
        }
        Bundle report = new Bundle();
        report.putLong("session", requested);
        report.putString("phase", phase);
        // The lens flag is added only when a photo module is active, from its camera manager's b0
        // result.
        WatchModule.safely("read current camera lens", () -> {
            Object module = activePhotoModule();
            if (module != null) {
                Object manager = Reflect.invoke(module, "getCameraManager");
                report.putBoolean("front", (Boolean) Reflect.invoke(manager, "b0"));
            }
        });
        SyncProvider.call(app, "camera_preview_report", null, report);
    }

    /**
     * Kept as a single Runnable instance so removeCallbacks can cancel it.
     */
    private final Runnable retryPreview = () -> WatchModule.safely("wait for Xiaomi Camera preview",
            this::updatePreview);

    private void photoFinished(Object module, boolean saved) {
        // Only the module awaiting a preview capture while streaming counts; a duplicate result or
        // a timeout after the result finds pendingPhotoModule null and is ignored.
        if (pendingPhotoModule != module || !streaming) return;
        pendingPhotoModule = null;
        // Clearing the deadline disarms the queued timeout.
        pendingPhotoDeadline = 0;
        reportCapture(previewToken, saved);
    }

    /** Reports a preview capture result; session 0 is not reported. */
    private void reportCapture(long session, boolean saved) {
        if (session == 0) return;
        Bundle report = new Bundle();
        report.putLong("session", session);
        report.putBoolean("capture", saved);
        SyncProvider.call(app, "camera_preview_report", null, report);
    }

    /**
     * Resets preview capture state but keeps previewToken.
     */
    private void closePreview() {
        main.removeCallbacks(retryPreview);
        streaming = false;
        pendingPhotoModule = null;
        pendingPhotoDeadline = 0;
        if (preview != null) {
            preview.close();
            preview = null;
        }
    }

    /** True when the device is unlocked and interactive. */
    static boolean canUseCameraNow(Context app) {
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        PowerManager power = app.getSystemService(PowerManager.class);
        // A missing service counts as unusable.
        return keyguard != null && !keyguard.isKeyguardLocked() && !keyguard.isDeviceLocked()
                && power != null && power.isInteractive();
    }

    /**
     * The first two are elapsedRealtimeNanos times; pendingPhotoDeadline is 0 when no preview
     * capture is pending.
     */
    private long focusedSince, lastShutterAttempt, pendingPhotoDeadline;
    private boolean observerRegistered;
    /**
     * Module whose preview capture result is awaited, compared by identity.
     */
    private Object pendingPhotoModule;
    /**
     * Session of the preview being started or streamed; 0 before any.
     */
    private long previewToken;
    /**
     * True only while the latest reported phase is streaming.
     */
    private boolean streaming;
}
