package io.github.drasalia;

import android.app.Application;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import io.github.libxposed.api.XposedModule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The entry class the framework loads into each app in scope (META-INF/xposed/java_init.list).
 * Once the app's Application exists, it starts the bridges of that package with the remote
 * watch_sync options.
 */
public class WatchModule extends XposedModule {
    interface Action {
        void run() throws Exception;
    }

    /** SharedPreferences holds its listeners weakly, so the module keeps them for the process. */
    private final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners =
            new CopyOnWriteArrayList<>();
    private String processName;

    public WatchModule() {
    }

    /** Runs the action; a failure is logged and never reaches the caller. */
    static void safely(String what, Action action) {
        try {
            action.run();
        } catch (Exception | LinkageError error) {
            Log.w("DrasaLia", what + " failed", error);
        }
    }

    void keepPreferenceListener(
            SharedPreferences prefs,
            SharedPreferences.OnSharedPreferenceChangeListener listener
    ) {
        listeners.add(listener);
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void onModuleLoaded(ModuleLoadedParam param) {
        processName = param.getProcessName();
    }

    @Override
    public void onPackageReady(PackageReadyParam param) {
        if (!param.isFirstPackage()) {
            return;
        }
        String packageName = param.getPackageName();
        ClassLoader loader = param.getClassLoader();
        // The bridges need the app's Application, so they start right after its onCreate.
        safely("wait for the Application of " + packageName, () -> hook(Instrumentation.class
                .getMethod("callApplicationOnCreate", Application.class)).intercept(chain -> {
            Object result = chain.proceed();
            start(packageName, (Application) chain.getArg(0), loader);
            return result;
        }));
    }

    void start(String packageName, Application app, ClassLoader loader) {
        SharedPreferences prefs = getRemotePreferences("watch_sync");
        switch (packageName) {
            case "io.github.exampledev.hypermodes" ->
                    HyperModesHook.install(this, app, loader, prefs);
            case "com.android.deskclock" -> safely("Xiaomi Clock bridge", () ->
                    ClockBridge.install(this, app, loader, prefs));
            case "com.samsung.wearable.watch7plugin" -> {
                safely("Watch7 bridge", () -> WearBridge.install(this, app, loader, prefs));
                safely("Watch7 reminders", () ->
                        ReminderBridge.installPlugin(this, app, loader, prefs));
                safely("Watch7 recordings", () ->
                        RecordingBridge.installPlugin(this, app, loader, prefs));
                safely("Watch7 messages", () -> MessagesBridge.install(this, loader, app, prefs));
            }
            case "com.sec.android.app.shealth" -> {
                // Live mode hooks the native watch writes; without those classes the history
                // still runs while the home screen is open.
                try {
                    SamsungHealthHistory.installLive(this, app, loader, prefs);
                } catch (Exception | LinkageError error) {
                    Log.w("DrasaLia", "Samsung Health live history failed", error);
                    safely("Samsung Health history", () ->
                            SamsungHealthHistory.install(app, loader, prefs));
                }
                safely("Samsung Health scale", () -> SamsungScaleSink.install(app, loader, prefs));
            }
            case "com.mi.health" -> {
                // The main process holds the data and the UI; the device manager's process only
                // signals scale registry changes.
                boolean main = packageName.equals(processName);
                if (main) {
                    safely("Mi Fitness health data", () ->
                            XiaomiHealthData.install(this, app, loader, prefs));
                    safely("Mi Fitness indicator", () ->
                            XiaomiHealthIndicator.install(this, loader, prefs));
                }
                safely("Mi Fitness scale", () ->
                        XiaomiScaleSource.install(this, app, loader, prefs, main));
            }
            case "com.android.camera" -> safely("Xiaomi Camera shutter", () ->
                    CameraShutterBridge.install(this, loader, app, prefs));
            case "com.miui.notes" ->
                    safely("Notes to-dos", () -> new NotesTodos(app, prefs, loader).start(this));
            case "com.android.soundrecorder" -> safely("Xiaomi Recorder import", () ->
                    RecordingBridge.startRecorder(this, app, loader, prefs));
            case "com.android.calendar" -> safely("Xiaomi Calendar shifts", () ->
                    ShiftBridge.install(this, loader, app, prefs));
            case "com.miui.powerkeeper" -> safely("PowerKeeper policy", () ->
                    PowerKeeperBridge.install(this, loader, prefs));
            // The app asks the system UI to open Google's Extend Unlock entry on its behalf.
            case "com.android.systemui" -> safely("Extend Unlock entry", () -> app.registerReceiver(
                    new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            safely("open Extend Unlock", () -> context.startActivity(new Intent()
                                    .setClassName(ExtendUnlockSettings.GOOGLE_PLAY_SERVICES,
                                            ExtendUnlockSettings.GOOGLE_ENTRY)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
                        }
                    }, new IntentFilter(ExtendUnlockSettings.WAKE_TRUST_AGENT), Context.RECEIVER_EXPORTED));
            default -> {
            }
        }
    }
}
