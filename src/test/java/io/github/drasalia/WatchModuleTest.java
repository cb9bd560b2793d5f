package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.companionapps.message.common.util.MessageDefaultChecker;

import io.github.libxposed.api.XposedModule;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephony;

@RunWith(RobolectricTestRunner.class)
public class WatchModuleTest {
    private static final Set<String> BRIDGES = Set.of("HyperModesHook", "ClockBridge",
            "WearBridge", "CameraShutterBridge", "MessagesBridge", "NotesTodos", "RecordingBridge",
            "ReminderBridge", "ShiftBridge", "PowerKeeperBridge", "SamsungHealthHistory",
            "SamsungScaleSink", "XiaomiHealthData", "XiaomiHealthIndicator", "XiaomiScaleSource");

    @Test
    public void safelyLogsAFailureInsteadOfThrowingIt() {
        WatchModule.safely("load", () -> {
            throw new ClassNotFoundException("com.example.Missing");
        });
        WatchModule.safely("link", () -> {
            throw new NoSuchMethodError("missing");
        });
        assertEquals(List.of("load failed", "link failed"), ShadowLog.getLogsForTag("DrasaLia")
                .stream().filter(item -> item.throwable != null).map(item -> item.msg).toList());
    }

    /** Each app of the scope (with the process for com.mi.health) reaches exactly its bridges. */
    @Test
    public void eachPackageStartsItsBridges() {
        Map<String, Set<String>> table = Map.ofEntries(
                Map.entry("io.github.exampledev.hypermodes", Set.of("HyperModesHook")),
                Map.entry("com.android.deskclock", Set.of("ClockBridge")),
                Map.entry("com.samsung.wearable.watch7plugin", Set.of("WearBridge",
                        "ReminderBridge", "RecordingBridge", "MessagesBridge")),
                Map.entry("com.sec.android.app.shealth",
                        Set.of("SamsungHealthHistory", "SamsungScaleSink")),
                Map.entry("com.mi.health", Set.of("XiaomiHealthData", "XiaomiHealthIndicator",
                        "XiaomiScaleSource")),
                Map.entry("com.mi.health:device", Set.of("XiaomiScaleSource")),
                Map.entry("com.android.camera", Set.of("CameraShutterBridge")),
                Map.entry("com.miui.notes", Set.of("NotesTodos")),
                Map.entry("com.android.soundrecorder", Set.of("RecordingBridge")),
                Map.entry("com.android.calendar", Set.of("ShiftBridge")),
                Map.entry("com.miui.powerkeeper", Set.of("PowerKeeperBridge")),
                Map.entry("com.android.settings", Set.of()));
        Application app = RuntimeEnvironment.getApplication();
        table.forEach((process, expected) -> {
            WatchModule module = new WatchModule();
            module.onModuleLoaded(new XposedModule.ModuleLoadedParam(process));
            AppLoader loader = new AppLoader();
            module.start(process.split(":")[0], app, loader);
            Set<String> reached = new TreeSet<>(loader.askedBy);
            reached.retainAll(BRIDGES);
            assertEquals(process, new TreeSet<>(expected), reached);
        });
    }

    @Test
    public void hookedMethodRunsTheBridgeHooker() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("watch_sync", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("native_sms", true).commit();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.mms");
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS);
        MessagesBridge.install(new WatchModule(), getClass().getClassLoader(), app, prefs);

        assertEquals(true, XposedModule.invoke(
                MessageDefaultChecker.class.getMethod("isDefaultSmsApp"),
                new MessageDefaultChecker()));
    }

    @Test
    public void systemUiOpensExtendUnlockOnTheAppsBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        new WatchModule().start("com.android.systemui", app, new AppLoader());
        ExtendUnlockSettings.INSTANCE.openViaSystemUi(app);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ExtendUnlockSettings.GOOGLE_ENTRY,
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** An app class loader without the app's classes; it notes which classes asked it for one. */
    private static final class AppLoader extends ClassLoader {
        final Set<String> askedBy = ConcurrentHashMap.newKeySet();

        AppLoader() {
            super(null);
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            StackWalker.getInstance().forEach(frame -> {
                String type = frame.getClassName();
                askedBy.add(type.substring(type.lastIndexOf('.') + 1).split("\\$")[0]);
            });
            throw new ClassNotFoundException(name);
        }
    }
}
