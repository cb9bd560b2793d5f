// Stands in for Xiaomi Camera's (com.android.camera) photo module. onKeyDown(ENTER) starts a capture:
// the viewfinder's picture is saved as a JPEG under the app's DCIM files, then the hooked
// onPictureTakenFinished(success, captureTime, photoCount) reports it. isDoingAction() while a
// capture runs; getCameraManager().b0() is the front lens. No user actions beyond the camera's.
package com.android.camera.module;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.SurfaceView;

import com.android.camera.Camera;

import io.github.libxposed.api.XposedModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Camera2Module {
    private static final int PHOTO = 163;
    private final Camera camera;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CameraManager manager = new CameraManager();
    private boolean capturing;
    private int photos;

    public static final class CameraManager {
        private boolean front;

        public Boolean b0() {
            return front;
        }
    }

    public Camera2Module(Camera camera) {
        this.camera = camera;
    }

    public int getModuleIndex() {
        return PHOTO;
    }

    public CameraManager getCameraManager() {
        return manager;
    }

    public boolean isDoingAction() {
        return capturing;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER || capturing) return false;
        capturing = true;
        long started = SystemClock.elapsedRealtime();
        main.post(() -> onPictureTakenFinished(save(), started, photos));
        return true;
    }

    public void onPictureTakenFinished(boolean success, long captureTime, int photoCount) {
        XposedModule.dispatch(this, () -> {
            capturing = false;
            return null;
        }, success, captureTime, photoCount);
    }

    private boolean save() {
        SurfaceView viewfinder = camera.viewfinder();
        if (viewfinder == null || viewfinder.getWidth() <= 0 || viewfinder.getHeight() <= 0) return false;
        Bitmap picture = Bitmap.createBitmap(viewfinder.getWidth(), viewfinder.getHeight(),
                Bitmap.Config.ARGB_8888);
        viewfinder.draw(new Canvas(picture));
        File folder = camera.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        // Numbered after the photos DCIM already holds, so that a new launch keeps the earlier ones.
        int number = 1;
        while (new File(folder, "IMG_" + number + ".jpg").exists()) number++;
        File file = new File(folder, "IMG_" + number + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!picture.compress(Bitmap.CompressFormat.JPEG, 90, out)) return false;
        } catch (IOException e) {
            return false;
        }
        photos++;
        return true;
    }
}
