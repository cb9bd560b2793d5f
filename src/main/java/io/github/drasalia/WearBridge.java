package io.github.drasalia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most caches are plain fields that are read and written only on the thread that computes them:
 * worker for the Clock, alarm and DND caches, and hyperModesWorker for the HyperModes delivery.
 */
final class WearBridge {
    /**
     * Package prefix for the wearable classes that are loaded by name through the host class
     * loader.
     */
    static final String GMS = "com.google.android.gms.wearable.";
    /**
     * Shared by outgoing DND puts in sendDnd and incoming watch edits in onDndItem, so both
     * directions address the same item.
     */
    static final String DND_PATH = "/w_module_sec_watch_setting/phone/dnd/dnd_turn_on_now";
    /**
     * Row id reserved for the bedtime wake alarm: collect takes it only from the bedtime list, and
     * reconcileAlarmRecords ties its deletion to the bedtime switch instead of the alarms switch.
     */
    static final int WAKE_ID = 1_600_000_001;

    /**
     * A node must list this capability before it receives alarm alerts or its alarm commands are
     * queued.
     */
    static final String ALARM_CAPABILITY = "/w_alarm/capability";
    private static final String TIMER_CAPABILITY = "/w_timer/capability";
    /**
     * Path of the bedtime item, written by syncHyperModesBedtime and matched by
     * onHyperModesBedtimeItem.
     */
    private static final String BEDTIME_STATE_PATH = "/w_module_sec_watch_setting/bedtime/turn_on_now";
    private static final String TIMER_STOP = "/c_timer/stopped";
    private static final String CLOCK_INFO = "/c_alarm/clockpackage_info";
    private static final String ALARM_STOP = "/c_alarm/stopped";
    /**
     * Ledger key holding the node id this phone last switched bedtime on for; only that node is
     * later switched off.
     */
    private static final String HYPERMODES_BEDTIME_OWNER = "hypermodes_bedtime_owner";
    /**
     * Written to both v and long_v of the clock package item while advertising; a withdrawal
     * writes 0 instead.
     */
    private static final int ALARM_PROTOCOL_VERSION = 1211504000;
    /**
     * Prefix of the per-row alarm items; the row id is appended, so row 42 lives at
     * /c_alarm/item/42.
     */
    private static final String ALARM_ITEM = "/c_alarm/item/";
    /**
     * Empty parameter list for reflective calls to methods that take no arguments.
     */
    private static final Class<?>[] NONE = new Class<?>[0];

    private final Context context;
    private final ClassLoader loader;
    private final SharedPreferences options;
    final WeatherBridge weather;
    final StockWatchCamera stockCamera;
    private final SharedPreferences.OnSharedPreferenceChangeListener optionListener;
    /**
     * Serial worker for reconcile passes and for queued watch commands, so the caches they touch
     * never see two threads at once.
     */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    /**
     * Camera work runs on its own thread, which is also handed to StockWatchCamera.
     */
    private final ScheduledExecutorService cameraWorker = Executors.newSingleThreadScheduledExecutor();
    /**
     * HyperModes syncs and incoming watch bedtime requests are serialized on this thread.
     */
    private final ExecutorService hyperModesWorker = Executors.newSingleThreadExecutor();
    /**
     * Coalesces HyperModes refresh requests so at most one sync waits in the queue at a time.
     */
    private final AtomicBoolean hyperModesRefreshQueued = new AtomicBoolean();
    /**
     * Incremented on every peer callback; it is part of HyperModesDelivery, so an unchanged
     * bedtime state is delivered again after a reconnect.
     */
    private final AtomicLong hyperModesConnectionVersion = new AtomicLong();
    /**
     * Last encoded alarmItem payload per row id; forwardRing falls back to it when a ring has no
     * row, and handleMessage queues commands only for ids present here.
     */
    private final Map<Integer, String> sentPayloads = new ConcurrentHashMap<>();
    /**
     * Last raw source row per id as a string; an equal string means the row is not put again.
     */
    private final Map<Integer, String> sentRows = new HashMap<>();
    private final SharedPreferences ledger;
    private final ClockStops clockStops;
    /**
     * Row ids that have an item on the watch; restored from the ledger and used to delete rows
     * whose source disappeared.
     */
    private final Set<Integer> published;
    /**
     * Volatile because the put interceptor reads it on a callback thread while the worker writes
     * it.
     */
    private volatile boolean advertised;
    /**
     * Last city list JSON handled; null forces the next enabled pass to compare afresh.
     */
    private String lastCities;
    /**
     * Last schedule signature sent, the schedule JSON joined with the bedtime flag.
     */
    private String lastSleepSchedule;
    /**
     * Last DND state sent; null makes the next enabled pass send again.
     */
    private DndState lastDnd;
    private HyperModesDelivery lastHyperModesDelivery;
    /**
     * Volatile because refreshHyperModes reads it from any thread while only hyperModesWorker
     * writes it.
     */
    private volatile String lastHyperModesStatus;
    /**
     * Elapsed-realtime nanoseconds of the last camera launch, used for a two-second debounce.
     */
    private long lastCameraLaunch;

    /**
     * Restores persistent state from the ledger; no observer or schedule is set up until start is
     * called.
     */
    WearBridge(Context context, ClassLoader loader, SharedPreferences options) {
        this.context = context;
        this.loader = loader;
        this.options = options;
        weather = new WeatherBridge(context, options, this);
        stockCamera = new StockWatchCamera(this, context, options, cameraWorker);
        // An option change refreshes only the part it affects; any other key triggers a full
        // reconcile pass.
        optionListener = (preferences, name) -> {
            if ("camera_preview".equals(name) || Config.SyncCategory.CAMERA.key.equals(name))
                stockCamera.refreshAdvertisement();
            else if ("xiaomi_weather".equals(name) || Config.SyncCategory.SYSTEM_APPS.key.equals(name))
                weather.refresh();
            else refresh();
        };
        ledger = context.getSharedPreferences("io.github.drasalia.ledger", Context.MODE_PRIVATE);
        // BOOT_COUNT reads -1 when unavailable; the clock-stop journal is reused only when it was
        // saved in this same boot, otherwise ClockStops starts empty.
        int boot = Settings.Global.getInt(context.getContentResolver(), Settings.Global.BOOT_COUNT, -1);
        String clockAlerts = boot >= 0 && ledger.getInt("clock_boot", -1) == boot
                ? ledger.getString("clock_alerts", "") : "";
        // ClockStops persists its journal through saveClockJournal, stamped with the boot count
        // read here.
        clockStops = new ClockStops(clockAlerts, alerts -> saveClockJournal(boot, alerts));
        published = new HashSet<>();
        // Ids that don't parse, or that no owner range accepts and aren't WAKE_ID, are dropped
        // instead of failing construction.
        for (String id : ledger.getStringSet("published", Set.of())) {
            try {
                int alarmId = Integer.parseInt(id);
                if (AlarmMapping.owns(alarmId) || AlarmIdentity.owns(alarmId) || alarmId == WAKE_ID)
                    published.add(alarmId);
            } catch (NumberFormatException ignored) {
            }
        }
        // Restored so a restart still knows to withdraw an advertisement put in an earlier run.
        advertised = ledger.getBoolean("advertised", false);
    }

    /**
     * Uses commit so the journal is written before returning, and the boolean tells ClockStops
     * whether the write succeeded.
     */
    private boolean saveClockJournal(int boot, String alerts) {
        return ledger.edit().putInt("clock_boot", boot).putString("clock_alerts", alerts).commit();
    }

    /**
     * Starts the bridge and feeds it from the plugin: the wearable listener services' message,
     * data and peer callbacks, and the plugin's own clock package advertisement.
     */
    static void install(WatchModule module, Context app, ClassLoader loader,
                        SharedPreferences options) {
        // One bridge serves every hook installed below.
        WearBridge bridge = new WearBridge(app, loader, options);
        WatchModule.safely("Watch7 listener hooks", () -> bridge.hookListeners(module));
        WatchModule.safely("Watch7 clock advertisement", () -> {
            // The plugin builds its own clockpackage_info put too. While this bridge advertises,
            // that put is rebuilt with the bridge's values.
            module.hook(Reflect.method(bridge.type(GMS + "F"), "a")).intercept(chain -> {
                // The first proceed builds the request so its URI can be inspected before anything
                // is changed.
                Object request = chain.proceed();
                Uri uri = (Uri) Reflect.invoke(request, "getUri", NONE);
                // Requests for other paths, or while shouldAdvertise is false, are returned as the
                // plugin built them.
                if (uri == null || !CLOCK_INFO.equals(uri.getPath()) || !bridge.shouldAdvertise())
                    return request;
                // Writes the bridge's clock info onto the hooked object, then runs the original
                // method a second time so the returned request carries those values.
                bridge.overrideAdvertisedItem(chain.getThisObject());
                return chain.proceed();
            });
        });
        // The stock camera path is gated on this phone; an advertised preview reports over it.
        bridge.observeCameraGate();
        bridge.start();
    }

    /** Hooks the callbacks of every wearable listener service the plugin declares. */
    private void hookListeners(WatchModule module) throws Exception {
        // Services can share superclass callbacks, so a method already hooked for one service is
        // not hooked again.
        Set<Method> hooked = new HashSet<>();
        ServiceInfo[] services = context.getPackageManager().getPackageInfo(
                context.getPackageName(), PackageManager.GET_SERVICES).services;
        // A package that declares no services leaves nothing to hook.
        if (services == null) return;
        for (ServiceInfo service : services) {
            Class<?> listener;
            try {
                // Services whose class the loader can't find are skipped.
                listener = type(service.name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Method callback : listenerCallbacks(listener)) {
                if (!hooked.add(callback)) continue;
                switch (callback.getName()) {
                    // Message callbacks may swallow alarm and timer commands; everything else
                    // continues to the plugin.
                    case "onMessageReceived" -> module.hook(callback).intercept(chain -> {
                        Object event = chain.getArg(0);
                        // A consumed alarm or timer command never reaches the plugin.
                        try {
                            String path = (String) Reflect.invoke(event, "getPath", NONE);
                            // The timer flag comes from the path prefix; a true result from
                            // handleMessage drops the event by returning null.
                            if (path != null && handleMessage(event, path.startsWith("/w_timer/")))
                                return null;
                        } catch (Exception e) {
                            // A command that fails to parse is logged and the event still goes
                            // through the camera observers and on to the plugin.
                            Log.w("DrasaLia", "Unable to read Watch command", e);
                        }
                        // Events not consumed above are also shown to the camera observers before
                        // the plugin sees them.
                        WatchModule.safely("observe camera controller", () -> {
                            observeCamera(event);
                            stockCamera.onMessage(event);
                        });
                        return chain.proceed();
                    });
                    // Data changes are read for DND and bedtime edits, and the plugin still
                    // receives the call afterwards.
                    case "onDataChanged" -> module.hook(callback).intercept(chain -> {
                        WatchModule.safely("read watch settings", () -> {
                            // A non-iterable argument means there are no events to read.
                            if (!(chain.getArg(0) instanceof Iterable<?> events)) return;
                            for (Object event : events) {
                                // Type 1 is a changed item; deletions carry nothing to apply.
                                if (!Integer.valueOf(1).equals(Reflect.invoke(event, "getType", NONE)))
                                    continue;
                                Object item = Reflect.invoke(event, "getDataItem", NONE);
                                // The DND and bedtime readers each check their own path, so every
                                // changed item is offered to both.
                                WatchModule.safely("watch DND", () -> onDndItem(item));
                                WatchModule.safely("watch bedtime", () -> onHyperModesBedtimeItem(item));
                            }
                        });
                        return chain.proceed();
                    });
                    // The remaining collected callbacks are the peer and node notifications; the
                    // original runs first and then the bridge reacts to the connection change.
                    default -> module.hook(callback).intercept(chain -> {
                        Object result = chain.proceed();
                        onConnectionChanged();
                        return result;
                    });
                }
            }
        }
    }

    /** The nearest one-argument declaration of each listener callback, up the hierarchy. */
    private static Set<Method> listenerCallbacks(Class<?> listener) {
        // Walks from the service class upward, keeping for each callback name the first
        // one-argument instance method found.
        Set<Method> callbacks = new HashSet<>();
        // Each name is removed once matched, so an override in a subclass hides the superclass
        // declaration, and the walk stops once all five names are found.
        Set<String> names = new HashSet<>(Set.of("onMessageReceived", "onDataChanged",
                "onPeerConnected", "onPeerDisconnected", "onConnectedNodes"));
        for (Class<?> type = listener; type != null && !names.isEmpty(); type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getParameterCount() == 1 && !Modifier.isStatic(method.getModifiers())
                        && names.remove(method.getName())) callbacks.add(method);
            }
        }
        return callbacks;
    }

    /**
     * Registers the content and preference observers, then schedules the periodic reconcile, which
     * first runs one second later and then 40 seconds after each pass finishes.
     */
    void start() {
        try {
            // Clock events trigger a reconcile; phone events also refresh the camera advertisement
            // and the weather.
            context.getContentResolver().registerContentObserver(SyncProvider.CLOCK_EVENT,
                    false, ClockBridge.observe(this::refresh));
            context.getContentResolver().registerContentObserver(SyncProvider.PHONE_EVENT,
                    false, ClockBridge.observe(() -> {
                        stockCamera.refreshAdvertisement();
                        weather.refresh();
                        refresh();
                    }));
        } catch (RuntimeException e) {
            // A failure to register these two observers is only logged; the HyperModes observers
            // and the schedule below are still set up.
            Log.w("DrasaLia", "Module observer unavailable", e);
        }
        // The settings observer and the module's HyperModes event both lead to refreshHyperModes,
        // which coalesces them.
        WatchModule.safely("HyperModes observer", () -> context.getContentResolver().registerContentObserver(
                Settings.Global.getUriFor("pixel_routines_full_config"),
                false, ClockBridge.observe(this::refreshHyperModes)));
        WatchModule.safely("HyperModes hook observer", () -> context.getContentResolver()
                .registerContentObserver(SyncProvider.HYPERMODES_EVENT, false,
                        ClockBridge.observe(this::refreshHyperModes)));
        WatchModule.safely("stock Watch7 camera observer", stockCamera::attach);
        options.registerOnSharedPreferenceChangeListener(optionListener);
        // Fixed delay, not fixed rate, so passes never overlap or bunch up after a slow pass.
        worker.scheduleWithFixedDelay(this::reconcileSafely, 1, 40, TimeUnit.SECONDS);
    }

    /**
     * Queues a pass on the serial worker; a request made while a pass is running is handled after
     * it, not alongside it.
     */
    void refresh() {
        worker.execute(this::reconcileSafely);
    }

    /**
     * Called after every peer callback from the hooked listeners.
     */
    void onConnectionChanged() {
        // A new connection version makes the next HyperModes sync deliver again.
        hyperModesConnectionVersion.incrementAndGet();
        // The reconcile is scheduled two seconds later instead of run at once.
        worker.schedule(this::reconcileSafely, 2, TimeUnit.SECONDS);
        stockCamera.refreshAfterConnection();
        weather.refresh();
    }

    private boolean isFeatureEnabled(String key) {
        return Config.enabled(options, key, false);
    }

    /**
     * One reconcile pass on worker. The connection status, clock-stop retry, DND and HyperModes
     * steps run before the Clock read, so they still happen when that read fails or returns null.
     */
    private void reconcileSafely() {
        reportConnection();
        // Journaled stops are retried on every pass until ClockStops reports empty.
        if (!clockStops.isEmpty()) WatchModule.safely("retry native Clock alerts", this::flushClockStops);
        WatchModule.safely("native DND sync", this::sendDnd);
        refreshHyperModes();
        Bundle clock;
        try {
            // A throwing read reports transport_failed and ends the pass; a null bundle ends it
            // silently.
            clock = SyncProvider.call(context, "get_clock", null, null);
        } catch (Exception e) {
            Log.w("DrasaLia", "Unable to read the latest Clock data", e);
            status("watch", "transport_failed");
            return;
        }
        if (clock == null) return;
        // The sleep schedule is pushed before the clock package check, so it is sent whether or
        // not that package is installed.
        WatchModule.safely("native sleep schedule", () -> pushSleepSchedule(clock));
        // While Samsung Clock is installed it handles the alarms itself.
        if (Config.info(context, "com.sec.android.app.clockpackage") != null) return;
        // The alarms flag is read once so row publishing and ring forwarding in this pass agree.
        boolean alarms = isFeatureEnabled("alarms");
        try {
            reconcileAlarmRecords(clock, alarms, isFeatureEnabled("bedtime"));
        } catch (Exception e) {
            Log.w("DrasaLia", "Native alarm transport unavailable", e);
            status("watch", "transport_failed");
        }
        WatchModule.safely("native alarm alerts", () -> forwardRing(clock, alarms));
        WatchModule.safely("native timer alerts", () -> forwardTimer(clock));
        WatchModule.safely("native world clock", () -> pushWorldClock(clock));
    }

    /**
     * Readiness uses the alarm capability nodes when any connected node has that capability, and
     * the timer capability nodes otherwise; for nodes {A} with no alarm capability nodes, the
     * timer set decides.
     */
    private void reportConnection() {
        try {
            Set<String> nodes = nodes();
            if (nodes.isEmpty()) status("connection", "disconnected");
            else {
                Set<String> withAlarms = capabilityNodes(ALARM_CAPABILITY);
                Set<String> ready = Collections.disjoint(nodes, withAlarms)
                        ? capabilityNodes(TIMER_CAPABILITY) : withAlarms;
                status("connection", WatchLink.transportState(nodes, ready));
            }
        } catch (Exception e) {
            // Any failure reading nodes or capabilities reports unavailable instead of
            // propagating.
            status("connection", "unavailable");
        }
    }

    /**
     * Publishes the owned alarm rows and the bedtime wake row to the watch and
     * deletes published rows that are no longer present.
     */
    private void reconcileAlarmRecords(Bundle clock, boolean alarms, boolean bedtime) throws Exception {
        // Alarm rows count only when a is present with a positive a_time and the bundle flags
        // alarm_identity.
        boolean os16 = usable(clock, "a")
                && clock.getBoolean("alarm_identity");
        boolean beds = usable(clock, "b");
        // Keyed by row id; alarm rows are collected first, then the wake row from the bedtime
        // list.
        Map<Integer, JSONObject> rows = new HashMap<>();
        if (alarms && os16) collect(rows, clock.getString("a"), false);
        if (bedtime && beds) collect(rows, clock.getString("b"), true);
        // The bridge manages rows when either source is both enabled and usable.
        boolean managing = (alarms && os16) || (bedtime && beds);
        // The advertisement is put before any row in the same pass.
        if (managing && !advertised) advertise(true);
        // Cleanup keeps running after both sources stop managing, as long as the advertisement is
        // still up.
        if (managing || advertised) {
            // Iterates a copy because ids are removed from published inside the loop.
            for (int id : Set.copyOf(published)) {
                // A row is kept while its source is enabled but its data is unusable.
                boolean disabled = id == WAKE_ID ? !bedtime || beds : !alarms || os16;
                // Example: alarms on with unusable data gives disabled false, so an alarm row
                // stays even though rows is empty; alarms off gives disabled true, and a row
                // missing from rows is deleted.
                if (disabled && !rows.containsKey(id)) {
                    deleteOwnedItem(ALARM_ITEM + id);
                    sentPayloads.remove(id);
                    sentRows.remove(id);
                    published.remove(id);
                    // Saved after each deletion so the ledger never lists an id whose item is
                    // already gone for longer than one step.
                    saveLedger();
                }
            }
            for (Map.Entry<Integer, JSONObject> entry : rows.entrySet()) {
                int id = entry.getKey();
                String raw = entry.getValue().toString();
                // The raw source row is compared, not the encoded payload, because alarmJson
                // stamps currentTime and would make every payload differ.
                if (raw.equals(sentRows.get(id))) continue;
                String encoded = alarmJson(entry.getValue()).toString();
                Object put = dataItem(ALARM_ITEM + id);
                putString(put, "alarmItem", encoded);
                // The id is recorded in the ledger before the put, so a put that throws still
                // leaves the id to be deleted in a later pass.
                if (published.add(id)) saveLedger();
                put(put);
                sentPayloads.put(id, encoded);
                sentRows.put(id, raw);
            }
        }
        // Withdraw the advertisement once both alarm sources are switched off.
        if (!alarms && !bedtime && advertised) advertise(false);
        // The status counts the rows managed in this pass, whether or not they were put.
        if (managing) status("watch", "alarm_queued:" + rows.size());
    }

    /**
     * A key is usable when its string exists and its _time value is positive; a with a_time 0 is
     * not usable.
     */
    private static boolean usable(Bundle clock, String key) {
        return clock.getString(key) != null && clock.getLong(key + "_time") > 0;
    }

    /**
     * A malformed array or a row without id throws, which aborts this reconcile of alarm records.
     */
    private static void collect(Map<Integer, JSONObject> rows, String json, boolean bedtime) throws Exception {
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject row = array.getJSONObject(i);
            int id = row.getInt("id");
            // The bedtime list contributes only the WAKE_ID row; the alarm list contributes only
            // ids AlarmIdentity owns.
            if (bedtime ? id == WAKE_ID : AlarmIdentity.owns(id)) rows.put(id, row);
        }
    }

    private static JSONObject alarmJson(JSONObject row) throws Exception {
        // Time is packed as hour times 100 plus minute, so 7:05 becomes 705.
        int time = row.getInt("hour") * 100 + row.getInt("minute");
        long alert = row.getLong("alert");
        // Only id, label, time, enabled, alert and days come from the row; the snooze, sound,
        // order and group fields are fixed values, and currentTime is the encoding moment.
        return new JSONObject()
                .put("id", row.getInt("id"))
                .put("alarmName", row.getString("label"))
                .put("alarmTime", time)
                .put("bedAlarmTime", -1)
                .put("active", row.getBoolean("enabled") ? 1 : 0)
                .put("snz", 1)
                .put("alertTime", alert)
                .put("snzDuration", 5)
                .put("snzRepeat", 3)
                .put("snzCount", 0)
                .put("alarmSoundType", 2)
                .put("dailyBr", 0)
                .put("rep", AlarmMapping.samsungRepeat(row.getInt("days")))
                .put("order", 0)
                .put("currentTime", System.currentTimeMillis())
                .put("group_id", 0);
    }

    /**
     * Read by the put interceptor: the ledger-backed flag must be set and at least one alarm
     * source option must be on.
     */
    boolean shouldAdvertise() {
        return advertised && (isFeatureEnabled("alarms") || isFeatureEnabled("bedtime"));
    }

    void overrideAdvertisedItem(Object put) throws Exception {
        populateClockInfo(put, true);
    }

    /**
     * A withdrawal writes 0 to both v and long_v and install false; last_sync_t is always the
     * current time.
     */
    private void populateClockInfo(Object put, boolean install) throws Exception {
        int version = install ? ALARM_PROTOCOL_VERSION : 0;
        putBoolean(put, "install", install);
        putInt(put, "v", version);
        putLong(put, "long_v", version);
        putLong(put, "last_sync_t", System.currentTimeMillis());
        putLong(put, "water_p_cap", 2);
    }

    /** Publishes or withdraws the clock package identity and records it in the ledger. */
    private void advertise(boolean install) throws Exception {
        Object put = dataItem(CLOCK_INFO);
        populateClockInfo(put, install);
        put(put);
        // The flag changes only after the put returns, so a failed put leaves it unchanged and a
        // later pass tries again.
        advertised = install;
        saveLedger();
    }

    /**
     * Writes the whole published set and the advertisement flag together, synchronously with
     * commit.
     */
    private void saveLedger() {
        Set<String> rows = new HashSet<>();
        for (Integer id : published) rows.add(Integer.toString(id));
        ledger.edit().putStringSet("published", rows).putBoolean("advertised", advertised).commit();
    }

    /**
     * Sends an alarm start to each eligible node and journals the recipients per session in
     * clockStops, or turns a non-start ring into a stop.
     */
    private void forwardRing(Bundle clock, boolean alarms) throws Exception {
        long updated = clock.getLong("ring_time");
        // With alarms or alarm controls off, any journaled alert is stopped.
        if (!alarms || !isFeatureEnabled("alarm_controls")) {
            stopAlarmAlert();
            return;
        }
        if (updated <= 0) return;
        JSONObject ring = new JSONObject(clock.getString("ring"));
        int id = ring.getInt("id");
        long session = ring.optLong("session", 0L);
        // A ring without a positive session can't be matched against the journal, so it is
        // ignored.
        if (session <= 0L) return;
        ClockStops.Delivery stop = clockStops.delivery(ALARM_STOP);
        if (!"start".equals(ring.getString("kind"))) {
            // A non-start ring stops the alert when it is newer than the journaled session, or the
            // same session with the same alarm id; stop session 5 id 3 against ring session 5 id 4
            // is ignored.
            if (stop == null || session <= stop.session()
                    && (session != stop.session() || stop.alarmId() != id)) return;
            stopAlarmAlert();
            return;
        }
        // An older start is stale; a newer start first stops the previous session.
        if (stop != null && session < stop.session()) return;
        if (stop != null && session > stop.session()) stopAlarmAlert();
        long issued = ring.optLong("issued", updated);
        // Starts issued 25 seconds ago or more, or stamped in the future, are dropped.
        if (!recent(issued, 25_000)) return;
        // Prefer the row sent along with the ring; fall back to the last published payload.
        JSONObject row = ring.optJSONObject("row");
        String identity = row != null ? alarmJson(row).toString() : sentPayloads.get(id);
        if (identity == null || !AlarmIdentity.owns(id)) return;
        // Deliver any pending stop before announcing the new alert.
        flushClockStops();
        Set<String> nodes = nodes();
        Set<String> alarmNodes = capabilityNodes(ALARM_CAPABILITY);
        Object settings = notificationSettings("alarm.model.AlarmNotificationSettings");
        // A node is skipped while a stop for it is still pending, when it lacks the alarm
        // capability, or when its alarm app flag is off.
        for (String node : nodes) {
            if (clockStops.pending(node, ALARM_STOP) || !alarmNodes.contains(node)
                    || !notificationFlag(settings, "getAlarmAppEnable", node)) continue;
            boolean wearing = notificationFlag(settings, "getWatchWearingState", node);
            String json = new JSONObject().put("alarmItem", new JSONObject(identity))
                    .put("wearingState", wearing).toString();
            // The alert is sent only when recordRecipient accepts this node for the session.
            if (clockStops.recordRecipient(ALARM_STOP, session, issued, id, node))
                WatchModule.safely("send native alarm alert",
                        () -> sendTo(node, "/c_alarm/started", json));
        }
    }

    /**
     * Builds the stop message from the journaled alarm id and flushes at once when clockStops
     * accepts the stop.
     */
    private void stopAlarmAlert() throws Exception {
        ClockStops.Delivery pending = clockStops.delivery(ALARM_STOP);
        if (pending == null) return;
        String json = new JSONObject().put("msgId", "alarm-alert-ind").put("id", pending.alarmId()).toString();
        if (clockStops.stop(ALARM_STOP, json, SystemClock.elapsedRealtime())) flushClockStops();
    }

    /**
     * Follows forwardRing for timers, but a non-start event with the same session also stops,
     * since no id is compared.
     */
    private void forwardTimer(Bundle clock) throws Exception {
        long updated = clock.getLong("timer_time");
        if (!isFeatureEnabled("timers")) {
            stopTimerAlert();
            return;
        }
        if (updated <= 0) return;
        JSONObject timer = new JSONObject(clock.getString("timer"));
        long session = timer.optLong("session", 0L);
        // A timer event without a positive session is ignored.
        if (session <= 0L) return;
        ClockStops.Delivery stop = clockStops.delivery(TIMER_STOP);
        if (!"start".equals(timer.getString("kind"))) {
            if (stop == null || session < stop.session()) return;
            stopTimerAlert();
            return;
        }
        if (stop != null && session < stop.session()) return;
        if (stop != null && session > stop.session()) stopTimerAlert();
        long issued = timer.optLong("issued", updated);
        // Timer starts older than 25 seconds, or in the future, are not sent.
        if (!recent(issued, 25_000)) return;
        flushClockStops();
        Object timerSettings = notificationSettings("timer.model.TimerNotificationSettings");
        Set<String> nodes = nodes();
        Set<String> timerNodes = capabilityNodes(TIMER_CAPABILITY);
        for (String node : nodes) {
            if (clockStops.pending(node, TIMER_STOP) || !timerNodes.contains(node)
                    || !notificationFlag(timerSettings, "getTimerAppEnable", node)) continue;
            boolean wearing = notificationFlag(timerSettings, "getWatchWearingState", node);
            // The payload carries the timer duration, its label and the issue time, with one
            // completed timer.
            String json = new JSONObject()
                    .put("inputTimerMillis", timer.getLong("duration"))
                    .put("onGoingTimerName", timer.getString("label"))
                    .put("currentTime", issued)
                    .put("completedTimers", 1)
                    .put("wearingState", wearing)
                    .toString();
            // Timer deliveries record -1 as their alarm id.
            if (clockStops.recordRecipient(TIMER_STOP, session, issued, -1, node))
                WatchModule.safely("send native timer alert",
                        () -> sendTo(node, "/c_timer/started", json));
        }
    }

    /**
     * Only a journaled timer delivery can be stopped; the stop text is sent when ClockStops
     * accepts it.
     */
    private void stopTimerAlert() throws Exception {
        if (clockStops.delivery(TIMER_STOP) != null
                && clockStops.stop(TIMER_STOP, "Timer Stopped case", SystemClock.elapsedRealtime()))
            flushClockStops();
    }

    /**
     * Hands the current nodes and elapsed time to ClockStops, which sends each stop through
     * sendTo.
     */
    private void flushClockStops() throws Exception {
        if (!clockStops.isEmpty()) clockStops.flush(nodes(), SystemClock.elapsedRealtime(), this::sendTo);
    }

    /**
     * Reads the static INSTANCE field of the named companion settings class and calls getInstance
     * on it.
     */
    Object notificationSettings(String name) throws Exception {
        Object instance = Reflect.field(type("com.samsung.android.companionapps." + name),
                "INSTANCE").get(null);
        return Reflect.invoke(instance, "getInstance", NONE);
    }

    /**
     * Tries the linker's node-to-Bluetooth lookup first and falls back to the timer settings'
     * getBTAddress when it returns null.
     */
    String cameraWatchAddress(String node) throws Exception {
        Object linker = Reflect.field(type("com.samsung.android.companionservice.linker."
                + "ConnectionCompanionLinker"), "INSTANCE").get(null);
        String address = (String) Reflect.invoke(linker,
                "getBTAddressFromNodeId", new Class<?>[]{String.class}, node);
        if (address != null) return address;
        return (String) Reflect.invoke(notificationSettings(
                "timer.model.TimerNotificationSettings"), "getBTAddress",
                new Class<?>[]{String.class}, node);
    }

    /**
     * Calls a String-and-boolean getter with the node and true as its arguments.
     */
    private boolean notificationFlag(Object settings, String method, String node) throws Exception {
        return (Boolean) Reflect.invoke(settings, method, new Class<?>[]{String.class, boolean.class},
                node, true);
    }

    /**
     * Puts the city list only when it differs from the last one; switching the feature off clears
     * the cache so switching it on sends again.
     */
    private void pushWorldClock(Bundle clock) throws Exception {
        if (!isFeatureEnabled("world_clock")) {
            lastCities = null;
            return;
        }
        String cities = clock.getString("w");
        if (cities == null || cities.equals(lastCities)) return;
        // An empty list is remembered but never sent.
        if ("[]".equals(cities)) {
            lastCities = cities;
            return;
        }
        // The new list is sent as add_list with an empty city_list.
        Object put = dataItem("/c_worldclock");
        putString(put, "msg_id", "mobile_data_update");
        putString(put, "add_list", WorldClockBridge.encode(cities, System.currentTimeMillis()));
        putString(put, "city_list", "");
        put(put);
        lastCities = cities;
    }

    /**
     * The signature joins the schedule JSON with the bedtime flag, so toggling bedtime alone
     * republishes an otherwise unchanged schedule.
     */
    private void pushSleepSchedule(Bundle clock) throws Exception {
        if (!isFeatureEnabled("sleep_schedule")) {
            lastSleepSchedule = null;
            return;
        }
        String sleep = clock.getString("sleep");
        if (sleep == null) return;
        boolean enabled = isFeatureEnabled("bedtime");
        String signature = sleep + ':' + enabled;
        if (signature.equals(lastSleepSchedule)) return;
        JSONObject json = new JSONObject(sleep);
        // enabled in the schedule decides between a live schedule and a deletion marker.
        boolean complete = json.getBoolean("enabled");
        // A disabled schedule is sent once as a deletion, and only if one was published.
        if (!complete && !ledger.getBoolean("sleep_published", false)) return;
        Object put = dataItem("/w_module_sec_watch_setting/bedtime/schedule_info");
        putString(put, "stringDays", json.optString("days", ""));
        putInt(put, "intStartTime", json.optInt("start", 0));
        putInt(put, "intEndTime", json.optInt("end", 0));
        putBoolean(put, "booleanClockSync", enabled);
        putBoolean(put, "booleanIsDeleted", !complete);
        putString(put, "from", "phone");
        putLong(put, "time", System.currentTimeMillis());
        put(put);
        // The ledger remembers whether the last put was a live schedule, so after one deletion put
        // further disabled schedules are not sent.
        ledger.edit().putBoolean("sleep_published", complete).apply();
        // The signature is stored only after a successful put, so a failed put is retried on the
        // next pass.
        lastSleepSchedule = signature;
        status("sleep", "sleep_queued");
    }

    /**
     * Sends the phone's DND state to the watch when it differs from the last one sent.
     */
    private void sendDnd() throws Exception {
        if (!isFeatureEnabled("dnd")) {
            lastDnd = null;
            return;
        }
        Bundle dnd = SyncProvider.call(context, "get_dnd", null, null);
        // Nothing is sent unless the provider answers and reports access.
        if (dnd == null || !dnd.getBoolean("access")) return;
        int filter = dnd.getInt("filter");
        // Filters below 1 are not sent.
        if (filter < 1) return;
        long end = dnd.getLong("end_at_ms");
        // booleanIsChecked is false only for filter 1; another filter with a future end sends its
        // duration and end, while a zero or past end sends 0 for both.
        boolean expiring = filter != 1 && end > System.currentTimeMillis();
        DndState state = new DndState(filter,
                // Only a mode with a future end time carries a duration.
                expiring ? dnd.getInt("duration_minutes") : 0,
                expiring ? end : 0L);
        // Record equality skips a state identical to the last one sent.
        if (state.equals(lastDnd)) return;
        Object put = dataItem(DND_PATH);
        putString(put, "from", "phone");
        putBoolean(put, "booleanIsChecked", filter != 1);
        putInt(put, "intZenDuration", state.duration());
        putLong(put, "longZenDurationEndtime", state.end());
        put(put);
        lastDnd = state;
        status("modes", "dnd_queued");
    }

    /**
     * Skips entirely while the feature is off and there is nothing left to clear: no status on
     * screen and no owner in the ledger.
     */
    private void refreshHyperModes() {
        if (!isFeatureEnabled("hypermodes_bedtime") && lastHyperModesStatus == null
                && !ledger.contains(HYPERMODES_BEDTIME_OWNER)) return;
        // The flag is cleared when the task starts, so a request arriving during a sync queues
        // exactly one more.
        if (!hyperModesRefreshQueued.compareAndSet(false, true)) return;
        hyperModesWorker.execute(() -> {
            hyperModesRefreshQueued.set(false);
            syncHyperModesSafely();
        });
    }

    /**
     * Any exception or LinkageError from the reflective sync becomes the waiting_watch status.
     */
    private void syncHyperModesSafely() {
        try {
            syncHyperModesBedtime();
        } catch (Exception | LinkageError e) {
            setHyperModesStatus("waiting_watch");
            Log.d("DrasaLia", "HyperModes bedtime transport unavailable", e);
        }
    }

    /**
     * Runs on hyperModesWorker: reads the phone's bedtime state, reads the connected watch's
     * bedtime item, and puts a new value only when the two disagree.
     */
    private void syncHyperModesBedtime() throws Exception {
        // Turning the feature off forgets the last delivery, releases ownership and clears the
        // status.
        if (!isFeatureEnabled("hypermodes_bedtime")) {
            lastHyperModesDelivery = null;
            if (ledger.contains(HYPERMODES_BEDTIME_OWNER))
                ledger.edit().remove(HYPERMODES_BEDTIME_OWNER).apply();
            // Clear a status left from while the feature was on.
            if (lastHyperModesStatus != null) setHyperModesStatus(null);
            return;
        }
        Bundle bundle = SyncProvider.call(context, "hypermodes_bedtime", null, null);
        // A bundle without active means there is no source state yet.
        if (bundle == null || !bundle.containsKey("active")) {
            lastHyperModesDelivery = null;
            setHyperModesStatus("waiting_source");
            return;
        }
        // Ownership is tracked per watch, so only a single connected watch is handled.
        Set<String> nodes = nodes();
        if (nodes.size() != 1) {
            lastHyperModesDelivery = null;
            setHyperModesStatus("waiting_watch");
            return;
        }
        String node = nodes.iterator().next();
        boolean active = bundle.getBoolean("active");
        long changedAt = bundle.getLong("changed_at", 0L);
        // The version read here makes a delivery differ after any peer callback.
        long version = hyperModesConnectionVersion.get();
        HyperModesDelivery delivery = new HyperModesDelivery(node, active, changedAt, version);
        // The connection version makes the first refresh after a reconnect deliver again.
        if (delivery.equals(lastHyperModesDelivery)) return;

        // Switching off only concerns the watch this phone last switched on.
        if (!active && !node.equals(ledger.getString(HYPERMODES_BEDTIME_OWNER, null))) {
            // Example: owner A recorded, watch B connected, active false, so B is left untouched
            // and the status becomes idle.
            lastHyperModesDelivery = delivery;
            setHyperModesStatus("idle");
            return;
        }
        // Addresses the watch's own bedtime item by its node id.
        Uri uri = new Uri.Builder().scheme("wear").authority(node).path(BEDTIME_STATE_PATH).build();
        Object request = Reflect.invoke(client("c"), "i", new Class<?>[]{Uri.class}, (Object) uri);
        Object item = await(request);
        // A missing item, or one at another URI, leaves lastHyperModesDelivery unchanged, so the
        // next refresh tries again.
        if (item == null || !uri.equals(Reflect.invoke(item, "getUri", NONE))) {
            setHyperModesStatus("waiting_watch");
            return;
        }

        Class<?> wearable = type(GMS + "v");
        Object dataItem = Reflect.method(wearable, "a", type(GMS + "r")).invoke(null, item);
        Object map = Reflect.get(dataItem, "b");
        // Reading with default !active makes a missing key count as a difference and leads to a
        // put.
        boolean remote = (Boolean) Reflect.invoke(map, "d", new Class<?>[]{String.class, boolean.class},
                "booleanIsChecked", !active);
        // The feature is checked again because it may have been switched off during the read.
        if (active != remote && isFeatureEnabled("hypermodes_bedtime")) {
            // The put is created with the item read above as its argument; the state, origin and
            // time are then set on it.
            Object put = Reflect.method(type(GMS + "F"), "c", wearable).invoke(null, dataItem);
            putBoolean(put, "booleanIsChecked", active);
            putString(put, "from", "phone");
            putLong(put, "time", System.currentTimeMillis());
            put(put);
            // Ownership is recorded only after a successful put that switched bedtime on.
            if (active) ledger.edit().putString(HYPERMODES_BEDTIME_OWNER, node).apply();
        }
        // Switching off releases ownership even when no put was needed.
        if (!active) ledger.edit().remove(HYPERMODES_BEDTIME_OWNER).apply();
        lastHyperModesDelivery = delivery;
        setHyperModesStatus("ready");
    }

    /**
     * Sends a status only when it differs from the last accepted one; null is sent as an empty
     * string.
     */
    private void setHyperModesStatus(String value) {
        if (Objects.equals(lastHyperModesStatus, value)) return;
        // Remember the value only once the provider has accepted it.
        if (!status("hypermodes", value != null ? value : "")) return;
        lastHyperModesStatus = value;
    }

    /**
     * Turns a watch-side bedtime edit into a queued phone request.
     */
    void onHyperModesBedtimeItem(Object event) throws Exception {
        if (!isFeatureEnabled("hypermodes_bedtime")) return;
        Uri uri = (Uri) Reflect.invoke(event, "getUri", NONE);
        // Only wear URIs with a host and the bedtime path are read.
        if (uri == null || !"wear".equals(uri.getScheme()) || uri.getHost() == null
                || !BEDTIME_STATE_PATH.equals(uri.getPath())) return;
        Class<?> wearable = type(GMS + "v");
        Object dataItem = Reflect.method(wearable, "a", type(GMS + "r")).invoke(null, event);
        Object map = Reflect.get(dataItem, "b");
        // Only fresh edits made on the watch are applied.
        if (!"watch".equals(Reflect.invoke(map, "l", new Class<?>[]{String.class}, "from"))) return;
        long issuedAt = (Long) Reflect.invoke(map, "k",
                new Class<?>[]{String.class, long.class}, "time", 0L);
        // Watch edits whose time HyperModesSource.freshWatchCommand rejects are ignored.
        if (!HyperModesSource.freshWatchCommand(issuedAt, System.currentTimeMillis())) return;
        // Read with default false here and with default true below; a missing key reads false then
        // true and is ignored, while a stored true reads true both times.
        boolean active = (Boolean) Reflect.invoke(map, "d",
                new Class<?>[]{String.class, boolean.class}, "booleanIsChecked", false);
        // A value that reads the same under both defaults is present in the item.
        if (active != (Boolean) Reflect.invoke(map, "d",
                new Class<?>[]{String.class, boolean.class}, "booleanIsChecked", true)) return;
        // The host of the item URI is the node that made the edit.
        String node = uri.getHost();
        hyperModesWorker.execute(() -> WatchModule.safely("receive watch bedtime", () -> {
            // Re-checked on hyperModesWorker: the feature must still be on and the sender must be
            // the only connected node.
            if (!isFeatureEnabled("hypermodes_bedtime") || !nodes().equals(Set.of(node))) return;
            Bundle bundle = new Bundle();
            bundle.putLong("issued_at", issuedAt);
            bundle.putBoolean("active", active);
            SyncProvider.call(context, "hypermodes_queue_bedtime", null, bundle);
        }));
    }

    /**
     * Returns true when the event is consumed and false to let the plugin handle it; parsing runs
     * on the callback thread, delivery is queued on worker.
     */
    boolean handleMessage(Object event, boolean timer) throws Exception {
        String path = (String) Reflect.invoke(event, "getPath", NONE);
        // The path must carry the prefix selected by the timer flag, and that feature must be on.
        if (path == null || !(timer ? path.startsWith("/w_timer/")
                && isFeatureEnabled("timers")
                : path.startsWith("/w_alarm/")
                && isFeatureEnabled("alarms"))) return false;
        // While the clock package is installed, every command passes through to the plugin.
        if (Config.info(context, "com.sec.android.app.clockpackage") != null) return false;
        String node = (String) Reflect.invoke(event, "getSourceNodeId", NONE);
        byte[] raw = (byte[]) Reflect.invoke(event, "getData", NONE);
        // A missing payload, or one over 16 KiB such as 16385 bytes, passes through unparsed.
        if (raw == null || raw.length > 16 * 1024) return false;
        String data = new String(raw, StandardCharsets.UTF_8);
        JSONObject command = new JSONObject();
        switch (path) {
            case "/w_alarm/update" -> {
                JSONObject value = new JSONObject(data);
                int id = value.getInt("id");
                // An id outside AlarmIdentity's range is consumed only when AlarmMapping owns it,
                // and nothing is queued for it.
                if (!AlarmIdentity.owns(id)) return AlarmMapping.owns(id);
                command.put("op", "update").put("id", id).put("time", value.getInt("alarmTime"))
                        .put("active", value.getInt("active"));
            }
            case "/w_alarm/delete" -> {
                // The delete payload is the bare id as text; a non-number throws to the caller,
                // which logs it and passes the event on.
                int id = Integer.parseInt(data);
                if (!AlarmIdentity.owns(id)) return AlarmMapping.owns(id);
                command.put("op", "delete").put("id", id);
            }
            case "/w_timer/restart", "/w_timer/dismiss" -> {
                // Unparsable or timeless timer commands are consumed without action.
                long time;
                try { time = new JSONObject(data).optLong("currentTime"); }
                catch (JSONException ignored) { return true; }
                if (time <= 0) return true;
                command.put("op", path.endsWith("restart") ? "timer_restart" : "timer_dismiss")
                        .put("time", time);
            }
            case "/w_alarm/dismiss", "/w_alarm/snooze" -> {
                // Dismiss and snooze are consumed only with alarm controls on and the exact text
                // Stop alarm; nothing is queued for them.
                return isFeatureEnabled("alarm_controls") && "Stop alarm".equals(data);
            }
            default -> { return false; }
        }
        // Delivery runs on worker, after any reconcile pass already queued there.
        worker.execute(() -> {
            try {
                // The feature is checked again because it may have been switched off since the
                // callback.
                if (!(timer ? isFeatureEnabled("timers") : isFeatureEnabled("alarms"))) return;
                // Commands for ids not published in this process are dropped, including after a
                // restart before the first publishing pass.
                if (command.has("id") && !sentPayloads.containsKey(command.getInt("id"))) return;
                if (timer) {
                    // Timer actions are accepted only against the current alert delivery.
                    ClockStops.Delivery stop = clockStops.delivery(TIMER_STOP);
                    // Timer actions are checked against the journaled delivery, and the accepted
                    // session is attached to the command.
                    if (stop == null || !stop.acceptsTimerAction(node, command.getLong("time"),
                            System.currentTimeMillis())) return;
                    command.put("session", stop.session());
                }
                // Queued only when the sender is still connected and has the matching capability;
                // a null provider reply is reported as transport_failed.
                if (nodes().contains(node) && capabilityNodes(timer ? TIMER_CAPABILITY : ALARM_CAPABILITY)
                        .contains(node) && SyncProvider.call(context,
                        "queue", null, SyncProvider.value(command.toString())) == null)
                    status("watch", "transport_failed");
            } catch (Exception e) {
                Log.w("DrasaLia", "Unable to deliver Watch command", e);
            }
        });
        return true;
    }

    /**
     * Turns a watch-side DND edit into a dnd_request on the phone.
     */
    void onDndItem(Object event) throws Exception {
        if (!isFeatureEnabled("dnd")) return;
        Uri uri = (Uri) Reflect.invoke(event, "getUri", NONE);
        // Only the DND path with a host is read.
        if (!DND_PATH.equals(uri.getPath()) || uri.getHost() == null) return;
        Class<?> wearable = type(GMS + "v");
        Object dataItem = Reflect.method(wearable, "a", type(GMS + "r")).invoke(null, event);
        Object map = Reflect.get(dataItem, "b");
        // Only edits made on the watch are applied, not the phone's own writes.
        if (!"watch".equals(Reflect.invoke(map, "l", new Class<?>[]{String.class}, "from"))) return;
        // The state, duration and end are read on the callback thread; missing keys give false, 0
        // and 0.
        boolean checked = (Boolean) Reflect.invoke(map, "d",
                new Class<?>[]{String.class, boolean.class}, "booleanIsChecked", false);
        int duration = (Integer) Reflect.invoke(map, "i",
                new Class<?>[]{String.class, int.class}, "intZenDuration", 0);
        long end = (Long) Reflect.invoke(map, "k",
                new Class<?>[]{String.class, long.class}, "longZenDurationEndtime", 0L);
        // Apply the request off the callback thread.
        worker.execute(() -> {
            try {
                if (!isFeatureEnabled("dnd")) return;
                // The sending node must still be connected when the request is applied.
                if (!nodes().contains(uri.getHost())) return;
                Bundle request = new Bundle();
                request.putBoolean("on", checked);
                request.putInt("duration_minutes", duration);
                request.putLong("end_at_ms", end);
                SyncProvider.call(context, "dnd_request", null, request);
            } catch (Exception e) {
                Log.w("DrasaLia", "Unable to apply watch DND", e);
            }
        });
    }

    /**
     * Collects node ids from the list the tracker returns; any other response type yields an empty
     * set.
     */
    Set<String> nodes() throws Exception {
        Object tracker = client("e");
        Object response = await(Reflect.invoke(tracker, "h", NONE));
        Set<String> nodes = new HashSet<>();
        if (response instanceof List<?> paired) for (Object node : paired)
            nodes.add((String) Reflect.get(node, "a"));
        return nodes;
    }

    /**
     * Looks up the nodes for one capability; a null response or a non-Set value yields an empty
     * set.
     */
    Set<String> capabilityNodes(String capability) throws Exception {
        Object tracker = client("a");
        Object response = await(Reflect.invoke(tracker, "h",
                new Class<?>[]{int.class, String.class}, 1, capability));
        if (response == null) return Set.of();
        Object value = Reflect.invoke(response, "r", NONE);
        if (!(value instanceof Set<?> info)) return Set.of();
        Set<String> nodes = new HashSet<>();
        for (Object item : info) nodes.add((String) Reflect.get(item, "a"));
        return nodes;
    }

    /**
     * Sends the UTF-8 bytes of data to one node and blocks in await until the send task completes.
     */
    void sendTo(String node, String path, String data) throws Exception {
        Object messenger = client("d");
        await(Reflect.invoke(messenger, "j", new Class<?>[]{String.class, String.class, byte[].class},
                node, path, data.getBytes(StandardCharsets.UTF_8)));
    }

    void observeCamera(Object event) throws Exception {
        // Taken first so freshness is judged from arrival, not from when the camera worker gets to
        // it.
        long received = SystemClock.elapsedRealtimeNanos();
        String path = (String) Reflect.invoke(event, "getPath", NONE);
        if (!"/camera_controller".equals(path)) return;
        byte[] raw = (byte[]) Reflect.invoke(event, "getData", NONE);
        // Empty payloads and payloads over 4096 bytes are ignored.
        if (raw == null || raw.length == 0 || raw.length > 4096) return;
        String stage;
        try {
            JSONObject json = new JSONObject(new String(raw, StandardCharsets.UTF_8));
            String msgId = json.optString("msgId");
            String mirroring = null;
            // The mirroring value may arrive as an object or as a JSON string.
            if ("notify-camera-controller-mirroring-type".equals(msgId)) {
                JSONObject value = json.optJSONObject("value");
                mirroring = (value != null ? value : new JSONObject(json.optString("value", "{}")))
                        .optString("mirroringType");
            }
            // CameraProbe.stage picks the stage the message reports; null or malformed JSON ends
            // here.
            stage = CameraProbe.stage(path, msgId, mirroring);
            if (stage == null) return;
        } catch (JSONException ignored) {
            return;
        }
        String node = (String) Reflect.invoke(event, "getSourceNodeId", NONE);
        // A message without a source node can't be checked against the connection and is dropped.
        if (node == null || node.isEmpty()) return;

        // Both actions are gated on the freshness of the original receive time.
        cameraWorker.execute(() -> WatchModule.safely("check camera controller peer", () -> {
            boolean probe = isFeatureEnabled("camera_probe");
            boolean current = CameraProbe.freshShutter(
                    received, 0L, SystemClock.elapsedRealtimeNanos());
            // A shutter is forwarded only when StockWatchCamera does not already own the shutter
            // for this node.
            boolean touch = current && "shutter".equals(stage)
                    && isFeatureEnabled("camera_shutter") && !stockCamera.ownsShutter(node);
            boolean appearance = current && "open".equals(stage)
                    && isFeatureEnabled("camera_open");
            // Nothing happens unless some action applies and the sender is still connected.
            if ((!probe && !touch && !appearance) || !nodes().contains(node)) return;
            if (probe) status("camera", stage);
            // Launch and shutter also require the node to list the camera controller capability;
            // the probe status does not.
            if ((touch || appearance) && hasCameraCapability(node)) {
                if (appearance) openXiaomiCamera(received, false);
                if (touch) {
                    // The original receive time is passed on, not a new one.
                    Bundle request = new Bundle();
                    request.putLong("issued", received);
                    SyncProvider.call(context, "camera_shutter", null, request);
                }
            }
        }));
    }

    private boolean hasCameraCapability(String node) throws Exception {
        return capabilityNodes("camera_controller_for_watch").contains(node);
    }

    /**
     * Reports unsupported_phone on the camera worker when the camera probe option is on.
     */
    void observeCameraGate() {
        cameraWorker.execute(() -> {
            if (isFeatureEnabled("camera_probe")) status("camera_gate", "unsupported_phone");
        });
    }

    /**
     * With a token, the shutter time must be positive and at most 8 seconds old, so 9 seconds of
     * elapsed time fails; otherwise CameraProbe.freshShutter decides.
     */
    void openXiaomiCamera(long shutterTime, boolean immediateWithToken) {
        Bundle state = SyncProvider.call(context, "camera_supported", null, null);
        long elapsed = SystemClock.elapsedRealtimeNanos();
        boolean fresh = immediateWithToken ? shutterTime > 0
                && elapsed >= shutterTime && elapsed - shutterTime <= 8_000_000_000L
                : CameraProbe.freshShutter(shutterTime, 0L, elapsed);
        // Launches also need the matching option, an available camera per the provider, and at
        // least two seconds since the last launch.
        if (!isFeatureEnabled(immediateWithToken ? "camera_preview" : "camera_open") || state == null
                || !state.getBoolean("available") || !fresh
                || elapsed - lastCameraLaunch < 2_000_000_000L) return;
        // Launch only when the camera can be used right now.
        if (!CameraShutterBridge.canUseCameraNow(context)) return;
        // Recorded before startActivity, so a launch that throws still counts toward the debounce.
        lastCameraLaunch = elapsed;
        Intent launch = new Intent(Intent.ACTION_MAIN).setClassName(
                "com.android.camera", "com.android.camera.Camera")
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(launch);
    }

    /**
     * Deletes this node's weather item only when its weather_dto bytes are a legacy snapshot per
     * WeatherPayload; a missing item or one at another URI is left alone.
     */
    void retireLegacyWeather() throws Exception {
        Uri uri = ownedItemUri("/samsung_weather/data/weather_data");
        Object client = client("c");
        Object item = await(Reflect.invoke(client, "i", new Class<?>[]{Uri.class}, (Object) uri));
        if (item == null || !uri.equals(Reflect.invoke(item, "getUri", NONE))) return;
        Object dataItem = Reflect.method(type(GMS + "v"), "a", type(GMS + "r")).invoke(null, item);
        byte[] raw = (byte[]) Reflect.invoke(Reflect.get(dataItem, "b"), "e",
                new Class<?>[]{String.class}, "weather_dto");
        if (!WeatherPayload.isLegacySnapshot(raw)) return;
        await(Reflect.invoke(client, "h", new Class<?>[]{Uri.class}, (Object) uri));
    }

    /**
     * Deletes an item at the given path on this phone's own node.
     */
    void deleteOwnedItem(String path) throws Exception {
        await(Reflect.invoke(client("c"), "h", new Class<?>[]{Uri.class}, ownedItemUri(path)));
    }

    /**
     * Builds a wear URI on this phone's own node id, throwing when the id is null or blank instead
     * of building a URI without an authority.
     */
    private Uri ownedItemUri(String path) throws Exception {
        Object nodes = client("e");
        Object node = await(Reflect.invoke(nodes, "j", NONE));
        String id = (String) Reflect.get(node, "a");
        if (id == null || id.isBlank())
            throw new IllegalStateException("Wear node is unavailable");
        return new Uri.Builder().scheme("wear").authority(id).path(path).build();
    }

    private Object dataItem(String path) throws Exception {
        Object request = Reflect.method(type(GMS + "F"), "b", String.class).invoke(null, path);
        return request;
    }

    private void put(Object dataItem) throws Exception {
        Reflect.invoke(dataItem, "d", NONE);
        Object built = Reflect.invoke(dataItem, "a", NONE);
        // Field d of the built request is reset to 0 before it is sent.
        Reflect.field(built.getClass(), "d").setLong(built, 0L);
        Object client = client("c");
        // Blocks through await like every other wearable call here.
        await(Reflect.invoke(client, "l", new Class<?>[]{type(GMS + "PutDataRequest")}, built));
    }

    /**
     * Each put helper sets one typed key on the object held in field b of the builder.
     */
    private void putString(Object dataItem, String key, String value) throws Exception {
        Object map = Reflect.get(dataItem, "b");
        Reflect.invoke(map, "w", new Class<?>[]{String.class, String.class}, key, value);
    }

    private void putBoolean(Object dataItem, String key, boolean value) throws Exception {
        Object map = Reflect.get(dataItem, "b");
        Reflect.invoke(map, "q", new Class<?>[]{String.class, boolean.class}, key, value);
    }

    private void putInt(Object dataItem, String key, int value) throws Exception {
        Object map = Reflect.get(dataItem, "b");
        Reflect.invoke(map, "u", new Class<?>[]{String.class, int.class}, key, value);
    }

    private void putLong(Object dataItem, String key, long value) throws Exception {
        Object map = Reflect.get(dataItem, "b");
        Reflect.invoke(map, "v", new Class<?>[]{String.class, long.class}, key, value);
    }

    /**
     * Classes are resolved through the host loader, not this class's own loader.
     */
    private Class<?> type(String name) throws ClassNotFoundException {
        return Reflect.type(loader, name);
    }

    /**
     * A client is obtained from a static factory taking the context on every call; none is cached.
     */
    private Object client(String name) throws Exception {
        Object nodeClient = Reflect.method(type(GMS + "J"), name, Context.class).invoke(null, context);
        return nodeClient;
    }

    /**
     * Every wearable task is awaited with a 4-second timeout, so each call can block its thread
     * for up to that long.
     */
    private Object await(Object task) throws Exception {
        Object result = Reflect.method(type("com.google.android.gms.common.wrappers.a"),
                "i", type("com.google.android.gms.tasks.h"), long.class, TimeUnit.class)
                .invoke(null, task, 4L, TimeUnit.SECONDS);
        return result;
    }

    /**
     * Returns false when the provider call throws a RuntimeException; setHyperModesStatus relies
     * on this to retry an unaccepted status.
     */
    boolean status(String key, String value) {
        try {
            SyncProvider.call(context, "status", key, SyncProvider.value(value));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The age must lie in [0, horizon): with 25000 ms, an age of 24999 ms passes, while 25000 ms
     * or a future time fails.
     */
    private static boolean recent(long time, long horizonMillis) {
        long age = System.currentTimeMillis() - time;
        return age >= 0 && age < horizonMillis;
    }

    /**
     * Record equality is what lets sendDnd skip a repeated state.
     */
    private record DndState(int filter, int duration, long end) { }

    /**
     * Includes the connection version so a reconnect makes an otherwise equal delivery differ.
     */
    private record HyperModesDelivery(String node, boolean active, long changedAt, long connectionVersion) { }
}
