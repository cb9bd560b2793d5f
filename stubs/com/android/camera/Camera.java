// Stands in for Xiaomi Camera's (com.android.camera) camera activity: a viewfinder container (w0)
// holding the GPU preview surface (x0; the direct one, y0, is used when w0's tag is TRUE and is
// absent here) and the photo module (g2()). Hooked: onWindowFocusChanged(boolean), which the system
// calls as the window gains or loses focus. No other user actions: the photo is taken through the
// module (Camera2Module.onKeyDown).
package com.android.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.android.camera.module.Camera2Module;

import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Proxy;

public class Camera extends Activity {
    View w0;
    SurfaceView x0;
    SurfaceView y0;
    private Camera2Module module;

    /**
     * The surface the camera renders its preview into. Robolectric's SurfaceView holder has no
     * Surface, so the viewfinder gives its holder the one it renders into.
     */
    static final class Viewfinder extends SurfaceView {
        private final Surface surface = new Surface(new SurfaceTexture(0));
        private SurfaceHolder holder;

        Viewfinder(Context context) {
            super(context);
        }

        @Override
        public SurfaceHolder getHolder() {
            if (holder == null) {
                SurfaceHolder base = super.getHolder();
                holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) ->
                                "getSurface".equals(method.getName()) ? surface : method.invoke(base, args));
            }
            return holder;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        x0 = new Viewfinder(this);
        container.addView(x0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        w0 = container;
        setContentView(container);
        module = new Camera2Module(this);
    }

    /** The current module: the photo module. */
    public Object g2() {
        return module;
    }

    /** The surface shown in the viewfinder. */
    public SurfaceView viewfinder() {
        return Boolean.TRUE.equals(w0.getTag()) ? y0 : x0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        XposedModule.dispatch(this, () -> {
            super.onWindowFocusChanged(hasFocus);
            return null;
        }, hasFocus);
    }
}
