package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.Condition;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBinder;

/** The provider jobs, called the way the hooked apps and the app call them. */
@RunWith(RobolectricTestRunner.class)
public class SyncProviderTest {
    static final String WATCH = "com.samsung.wearable.watch7plugin";
    static final String CLOCK = "com.android.deskclock";
    static final String CAMERA = "com.android.camera";
    static final String NOTES = "com.miui.notes";
    static final String RECORDER = "com.android.soundrecorder";
    static final String MI = "com.mi.health";
    static final String SAMSUNG = "com.sec.android.app.shealth";
    static final String MODES = "io.github.exampledev.hypermodes";
    static final String ALL = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";

    private Application context;
    private SyncProvider provider;
    private final List<String> packages = new ArrayList<>();

    public static class Transport extends ContentProvider {
        static final List<String> written = new CopyOnWriteArrayList<>();

        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle reply = new Bundle();
            reply.putBoolean("ok", true);
            reply.putString("local_node_id", "phone");
            reply.putStringArrayList("node_ids", new ArrayList<>(List.of("watch")));
            if (method.startsWith("put_")) written.add(arg);
            return reply;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        for (String name : List.of(WATCH, CLOCK, CAMERA, NOTES, RECORDER, MI, SAMSUNG, MODES)) {
            install(name, ApplicationInfo.FLAG_SYSTEM, null);
        }
        provider = Robolectric.buildContentProvider(SyncProvider.class)
                .create("io.github.exampledev.drasalia.state").get();
    }

    private PackageInfo install(String name, int flags, Signature signer) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        info.applicationInfo.uid = 10_100 + packages.size();
        packages.add(name);
        if (signer != null) info.signingInfo = signing(signer);
        shadowOf(context.getPackageManager()).installPackage(info);
        return info;
    }

    private static SigningInfo signing(Signature signer) {
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signing).setSignatures(new Signature[] {signer});
        return signing;
    }

    /** Calls as the named package, or as this app when caller is null. */
    private Bundle call(String caller, String method, String arg, Bundle extras) {
        ShadowBinder.setCallingUid(caller == null ? Process.myUid() : 10_100 + packages.indexOf(caller));
        shadowOf(provider).setCallingPackage(caller == null ? context.getPackageName() : caller);
        return provider.call(method, arg, extras);
    }

    private static Bundle bundle(Object... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value instanceof String text) bundle.putString(key, text);
            else if (value instanceof Integer number) bundle.putInt(key, number);
            else if (value instanceof Long number) bundle.putLong(key, number);
            else if (value instanceof Boolean flag) bundle.putBoolean(key, flag);
            else if (value instanceof byte[] data) bundle.putByteArray(key, data);
            else bundle.putParcelableArrayList(key, new ArrayList<>((List<Bundle>) value));
        }
        return bundle;
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void healthRowsGoFromSamsungHealthToMiFitnessOnceTheAccountsAreApproved() {
        assertTrue(call(null, "health_configure", null,
                bundle("mask", HealthExchange.ALL, "authorize", true)).getBoolean("accepted"));
        Bundle source = HealthSession.identify("samsung@example.com");
        Bundle target = HealthSession.identify("xiaomi-42");
        call(SAMSUNG, "health_source_session", null, source);
        assertEquals("account_unavailable", call(null, "health_status", null, null).getString("status"));
        call(MI, "health_target_session", null, target);

        Bundle request = call(SAMSUNG, "health_source_request", null, source);
        long generation = request.getLong("generation");
        long now = request.getLong("now");
        Bundle chunk = new Bundle(source);
        chunk.putLong("generation", generation);
        chunk.putInt("cursor", 0);
        chunk.putParcelableArrayList("page", new ArrayList<>(List.of(HealthExchange.encode(
                new HealthSamples.Row(HealthSamples.Metric.HEART_RATE, now - 600, now - 600, 3600, 72, List.of())))));
        assertTrue(call(SAMSUNG, "health_source_chunk", null, chunk).getBoolean("accepted"));
        Bundle finish = new Bundle(source);
        finish.putLong("generation", generation);
        finish.putInt("count", 1);
        finish.putBoolean("success", true);
        assertTrue(call(SAMSUNG, "health_source_finished", null, finish).getBoolean("accepted"));

        Bundle page = call(MI, "health_pending", null, target);
        assertEquals(72, HealthExchange.decode(page.getParcelableArrayList("page", Bundle.class).get(0)).value(), 0);
        Bundle ack = new Bundle(target);
        ack.putLong("generation", page.getLong("generation"));
        ack.putInt("cursor", 0);
        assertTrue(call(MI, "health_validate", null, ack).getBoolean("valid"));
        ack.putBoolean("success", true);
        ack.putInt("written", 1);
        call(MI, "health_ack", null, ack);
        Bundle status = call(null, "health_status", null, null);
        assertEquals("written", status.getString("status"));
        assertEquals(1, status.getInt("written"));
        // Another Samsung account is not the approved pair.
        call(SAMSUNG, "health_source_session", null, HealthSession.identify("other@example.com"));
        assertEquals("account_changed", call(null, "health_status", null, null).getString("status"));
    }

    @Test
    public void scaleWeightsGoFromMiFitnessToSamsungHealth() {
        call(null, "scale_configure", null, bundle("mask", 1, "authorize", true));
        Bundle identity = HealthSession.identify("xiaomi-42");
        identity.putString("registry", ALL);
        Bundle target = HealthSession.identify("samsung@example.com");
        call(MI, "scale_source_session", null, identity);
        call(SAMSUNG, "scale_target_session", null, target);
        Bundle options = call(MI, "scale_source_options", null, identity);
        assertEquals(1, options.getInt("mask"));

        long time = System.currentTimeMillis() / 1000 - 60;
        ScaleSample sample = ScaleSample.create("xiaomi-42\nscale", time, 0, 71.5, 20, 14, 30);
        // Built as XiaomiScaleSource builds it: the identity plus the offered generation.
        Bundle offer = new Bundle(identity);
        offer.putLong("generation", options.getLong("generation"));
        offer.putParcelableArrayList("page", new ArrayList<>(List.of(ScaleExchange.encode(sample))));
        call(MI, "scale_offer", null, offer);

        Bundle pending = call(SAMSUNG, "scale_pending", null, target);
        assertEquals(sample.id(), pending.getString("id"));
        assertFalse("composition stays off with mask 1", pending.containsKey("fat"));
        Bundle ack = new Bundle(target);
        ack.putString("id", sample.id());
        ack.putLong("generation", pending.getLong("generation"));
        ack.putLong("revision", pending.getLong("revision"));
        assertTrue(call(SAMSUNG, "scale_validate", null, ack).getBoolean("valid"));
        ack.putString("result", "inserted");
        call(SAMSUNG, "scale_ack", null, ack);
        Bundle status = call(null, "scale_status", null, null);
        assertEquals("written", status.getString("status"));
        assertEquals(1, status.getInt("added"));
    }

    @Test
    public void hyperModesReachTheWatchAndWatchRequestsComeBack() throws Exception {
        Signature signer = new Signature(new byte[] {1, 2, 3});
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signingInfo = signing(signer);
        ProviderInfo transport = new ProviderInfo();
        transport.authority = RoutinesTransportBridge.AUTHORITY;
        transport.packageName = Config.ROUTINES;
        transport.name = Transport.class.getName();
        PackageInfo host = new PackageInfo();
        host.packageName = Config.ROUTINES;
        host.applicationInfo = new ApplicationInfo();
        host.applicationInfo.packageName = Config.ROUTINES;
        host.signingInfo = signing(signer);
        host.providers = new ProviderInfo[] {transport};
        transport.applicationInfo = host.applicationInfo;
        shadowOf(context.getPackageManager()).installPackage(host);
        Robolectric.buildContentProvider(Transport.class).create(transport);
        Settings.Global.putString(context.getContentResolver(), HyperModesSource.MODES_KEY,
                "{\"version\":1,\"modes\":[{\"id\":\"work\",\"type\":\"CUSTOM\"},"
                        + "{\"id\":\"bedtime\",\"type\":\"BEDTIME\"}],\"activeModeId\":null}");
        context.getSharedPreferences("bridge_state", Context.MODE_PRIVATE).edit()
                .putBoolean(RoutinesTransportBridge.ALLOW_MODES, true).commit();

        call(null, "routines_sync", null, bundle("force", true));
        SharedPreferences state = context.getSharedPreferences("bridge_state", Context.MODE_PRIVATE);
        assertEquals("ready", await(() -> "ready".equals(state.getString(
                RoutinesTransportBridge.STATUS_KEY, null)) ? "ready" : null));
        assertTrue(Transport.written.containsAll(List.of("/mode/settings/mirror-state", "/mode/state/all")));

        long now = System.currentTimeMillis();
        call(null, "routines_transport_event", "message", bundle("path", "/mode/request/set-on-phone",
                "node_id", "watch", "data", ("{\"modeId\":\"work\",\"active\":true,\"timestamp\":" + now + "}")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        Bundle command = await(() -> {
            Bundle taken = call(MODES, "hypermodes_take_command", null, null);
            return taken.isEmpty() ? null : taken;
        });
        assertEquals("mode", command.getString("action"));
        assertEquals("work", command.getString("mode_id"));
        assertTrue(command.getBoolean("active"));
    }

    @Test
    public void watchDndTurnsThePhoneRuleOnUntilItsDeadline() throws Exception {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        shadowOf(manager).setNotificationPolicyAccessGranted(true);
        context.getSharedPreferences("bridge_state", Context.MODE_PRIVATE).edit()
                .putBoolean("allow_watch_dnd", true).commit();
        long end = System.currentTimeMillis() + 1_000;
        call(WATCH, "dnd_request", null, bundle("on", true, "end_at_ms", end, "duration_minutes", 1));
        String rule = manager.getAutomaticZenRules().keySet().iterator().next();
        assertEquals(Condition.STATE_TRUE, manager.getAutomaticZenRuleState(rule));
        assertEquals(end, call(WATCH, "get_dnd", null, null).getLong("end_at_ms"));
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        var alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(end, alarm.getTriggerAtMs());

        Thread.sleep(1_100);
        shadowOf(alarms).fireAlarm(alarm);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Condition.STATE_FALSE, manager.getAutomaticZenRuleState(rule));
        assertEquals(null, shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void clockSnapshotReachesTheWatchAndWatchEditsAreAcknowledged() {
        call(CLOCK, "clock", null, bundle("a", "[{\"id\":1}]", "alarm_identity", true));
        Bundle clock = call(WATCH, "get_clock", null, null);
        assertEquals("[{\"id\":1}]", clock.getString("a"));
        assertTrue(clock.getBoolean("alarm_identity"));

        call(WATCH, "queue", null, SyncProvider.value("{\"delete\":1}"));
        ArrayList<Bundle> entries = call(CLOCK, "commands", null, null)
                .getParcelableArrayList("entries", Bundle.class);
        assertEquals("{\"delete\":1}", entries.get(0).getString("value"));
        call(CLOCK, "ack", null, bundle("id", entries.get(0).getLong("id")));
        assertTrue(call(CLOCK, "commands", null, null).getParcelableArrayList("entries", Bundle.class).isEmpty());
    }

    @Test
    public void watchStatusFeedsTheMiFitnessBadgeAndStaysWatchOnly() {
        call(WATCH, "status", "connection", SyncProvider.value("connected"));
        Bundle badge = call(MI, "health_connection", null, null);
        assertTrue(badge.getBoolean("connected"));
        assertEquals(context.getString(R.string.xiaomi_badge_connected), badge.getString("label"));
        assertThrows(SecurityException.class,
                () -> call(CLOCK, "status", "connection", SyncProvider.value("disconnected")));
    }

    @Test
    public void notesEndpointReachesThePluginAndReadinessNeedsBoth() {
        Binder notes = new Binder();
        assertEquals(10_100 + packages.indexOf(WATCH),
                call(NOTES, "todo_register", null, bundle()).getInt("uid"));
        Bundle registration = new Bundle();
        registration.putBinder("notes", notes);
        call(NOTES, "todo_register", null, registration);
        assertSame(notes, call(WATCH, "todo_endpoint", null, null).getBinder("notes"));
        assertFalse(call(null, "todo_ready", null, null).getBoolean("ready"));
        call(WATCH, "todo_plugin_ready", null, bundle("ready", true));
        assertTrue(call(null, "todo_ready", null, null).getBoolean("ready"));
    }

    @Test
    public void watchRecordingsQueueForTheRecorderUntilAcknowledged() {
        Bundle recording = bundle("size", 2048L, "modified", 1_700_000_000_000L, "sha256", ALL,
                "media", "content://media/external/audio/media/7");
        call(WATCH, "recording_enqueue", "Voice 001.m4a", recording);
        ArrayList<Bundle> entries = call(RECORDER, "recording_pending", null, null)
                .getParcelableArrayList("entries", Bundle.class);
        assertEquals(1, entries.size());
        call(RECORDER, "recording_ack", "Voice 001.m4a", recording);
        assertTrue(call(RECORDER, "recording_pending", null, null)
                .getParcelableArrayList("entries", Bundle.class).isEmpty());
    }

    @Test
    public void watchCameraPreviewAndShutterReachTheCamera() {
        call(WATCH, "camera_preview_start", null, bundle("address", "00:11:22:33:44:55", "session", 5L));
        assertEquals("00:11:22:33:44:55", call(CAMERA, "camera_preview_request", null, null).getString("address"));
        call(CAMERA, "camera_preview_report", null, bundle("session", 5L, "phase", "streaming", "front", false));
        assertEquals("streaming", call(WATCH, "camera_preview_state", null, null).getString("phase"));

        long issued = SystemClock.elapsedRealtimeNanos();
        assertTrue(call(WATCH, "camera_shutter", null, bundle("issued", issued, "session", 5L)).getBoolean("accepted"));
        Bundle shutter = call(CAMERA, "camera_take_shutter", null, null);
        assertEquals(issued, shutter.getLong("issued"));
        call(WATCH, "camera_preview_end", null, bundle("session", 5L));
        assertTrue(call(CAMERA, "camera_preview_request", null, null).isEmpty());
    }

    @Test
    public void aWatchPluginOfAnotherBuildIsRefused() {
        install(WATCH, 0, new Signature(new byte[] {9}));
        assertThrows(SecurityException.class, () -> call(WATCH, "get_clock", null, null));
    }
}
