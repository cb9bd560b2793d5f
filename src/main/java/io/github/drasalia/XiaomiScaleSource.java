/*
 * Reads recent weight measurements out of the host fitness app's own database through reflection
 * and offers them, in pages, to SyncProvider. Hooks on the daily-record writers and on the device
 * registry call schedule, which folds bursts into one delayed refresh on a single worker thread;
 * the main process also polls every 20 seconds. In the other process a refresh only signals the
 * main process through SyncProvider. The main process listens for that signal, publishes the
 * current owner with a fingerprint of the owned scale ids, and sends measurements oldest first.
 * Each page is checked against the live account, database and scale set before it is sent.
 */
package io.github.drasalia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

final class XiaomiScaleSource {

    /**
     * Empty parameter-type array, passed to Reflect.invoke for the no-argument getters.
     */
    private static final Class<?>[] NONE = new Class[0];
    private static final String FITNESS = "com.xiaomi.fit.fitness.";
    private static final String ECO = "com.xiaomi.fitness.eco.device.manager.";

    private final Context app;
    private final boolean main;
    private final SharedPreferences options;
    private final HealthSession.Xiaomi account;
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    /**
     * True while a delayed refresh is pending, so schedule keeps at most one task queued at a
     * time.
     */
    private final AtomicBoolean queued = new AtomicBoolean();
    /**
     * Records that some schedule call since the last run asked for a signal; the task takes it
     * with getAndSet.
     */
    private final AtomicBoolean signalMain = new AtomicBoolean();
    private final Class<?> ecoManager;
    private final Method ecoInstance;
    private final Method isScale;
    private final Class<?> fitnessDatabase;
    private final Method dbInstance;
    private final Method query;
    private final Class<?> itemEntityUtil;
    private final Method convertItem;
    private final Constructor<?> sqlQuery;
    /**
     * These three fields are touched only by refresh, which runs only on the single worker thread,
     * so they need no locking.
     */
    private String lastOwner;
    private String lastRegistry;
    private boolean observing;

    private XiaomiScaleSource(Context app, ClassLoader loader, SharedPreferences options, boolean main)
            throws Exception {
        this.app = app;
        this.main = main;
        this.options = options;
        account = new HealthSession.Xiaomi(loader);
        // The main process and the remote process expose the device manager under different
        // classes, so main picks both the manager and the holder of its getInstance extension.
        String manager = ECO + (main ? "export.EcoDeviceManager" : "remote.EcoDeviceManagerRemoteImpl");
        String extensions = ECO + (main ? "export.EcoDeviceManagerExtKt" : "extensions.EcoInstanceExtKt");
        ecoManager = Reflect.type(loader, manager);
        ecoInstance = Reflect.method(Reflect.type(loader, extensions), "getInstance",
                Reflect.type(loader, manager + "$Companion"));
        isScale = Reflect.method(
                Reflect.type(loader, ECO + "export.bean.EcoProductModelExtKt"),
                "isScale", String.class);
        fitnessDatabase = Reflect.type(loader, FITNESS + "persist.db.FitnessDatabase");
        dbInstance = Reflect.method(Reflect.type(loader, FITNESS + "persist.db.FitnessDatabase$Companion"),
                "getInstance");
        // getDailyRecord takes a SupportSQLiteQuery, which measurements builds with the
        // SimpleSQLiteQuery constructor looked up below.
        query = Reflect.method(Reflect.type(loader, FITNESS + "persist.db.internal.DailyRecordBaseDao"), "getDailyRecord",
                Reflect.type(loader, "androidx.sqlite.db.SupportSQLiteQuery"));
        itemEntityUtil = Reflect.type(loader, FITNESS + "persist.db.utils.ItemEntityUtil");
        convertItem = Reflect.method(itemEntityUtil, "convertEntityToItem",
                Reflect.type(loader, FITNESS + "persist.db.internal.DailyRecordBaseEntity"), Integer.class);
        sqlQuery = Reflect.type(loader, "androidx.sqlite.db.SimpleSQLiteQuery")
                .getConstructor(String.class, Object[].class);
    }

    static void install(WatchModule module, Context context, ClassLoader loader,
                        SharedPreferences options, boolean main) throws Exception {
        var source = new XiaomiScaleSource(context, loader, options, main);
        Class<?> daily = Reflect.type(loader, FITNESS + "persist.db.utils.DailyRecordDaoUtils");
        module.hook(Reflect.method(daily, "recordDailyRecordToDB",
                String.class, String.class, List.class, boolean.class))
                .intercept(chain -> {
                    Object result = chain.proceed();
                    // Only successful writes whose first argument is "weight" trigger a refresh;
                    // outside the main process the refresh is also asked to signal the main
                    // process.
                    if (Boolean.TRUE.equals(result) && "weight".equals(chain.getArg(0))) {
                        source.schedule(2, !main);
                    }
                    return result;
                });
        // Server sync writes trigger a refresh whatever the call returned.
        module.hook(Reflect.method(daily, "recordServerDailyDataToDB", List.class)).intercept(chain -> {
            Object result = chain.proceed();
            source.schedule(2, !main);
            return result;
        });
        if (main) {
            // Polling starts after 3 seconds with 20 seconds between runs; data is false, so
            // measurements are offered only when the owner or registry changed.
            source.worker.scheduleWithFixedDelay(() -> source.refresh(false, false), 3, 20, TimeUnit.SECONDS);
            return;
        }
        // Registry clear and removal hooks exist only outside the main process, and their setup is
        // wrapped in WatchModule.safely under a label.
        WatchModule.safely("Xiaomi scale registry lifecycle", () -> {
            for (Method method : new Method[] {
                    Reflect.method(source.ecoManager, "clear"),
                    Reflect.method(source.ecoManager, "removeDevice", String.class)
            }) {
                module.hook(method).intercept(chain -> {
                    Object result = chain.proceed();
                    // The published session is invalidated before a signalled refresh is queued.
                    HealthSession.invalidate(context, "scale_source_session");
                    source.schedule(2, true);
                    return result;
                });
            }
        });
    }

    /**
     * Example: two calls within the 2-second delay queue one task; the second call can only set
     * signalMain. queued is cleared before refresh runs, so a call made during a refresh queues a
     * new run.
     */
    private void schedule(int delay, boolean main) {
        if (main) signalMain.set(true);
        if (!queued.compareAndSet(false, true)) return;
        worker.schedule(() -> {
            queued.set(false);
            refresh(true, signalMain.getAndSet(false));
        }, delay, TimeUnit.SECONDS);
    }

    /**
     * data forces an offer of measurements even when owner and registry are unchanged; signal is
     * used only outside the main process.
     */
    private void refresh(boolean data, boolean signal) {
        try {
            // With export switched off, a run does nothing at all, including registering the
            // observer.
            if (!options.getBoolean("xiaomi_scale_export", false)) return;
            if (!main) {
                if (signal) SyncProvider.call(app, "scale_source_changed", null, null);
                return;
            }
            // The observer is registered on the first enabled run in the main process; each event
            // queues an immediate refresh with data.
            if (!observing) {
                app.getContentResolver().registerContentObserver(SyncProvider.SCALE_SOURCE_EVENT, false,
                        ClockBridge.observe(() -> schedule(0, false)));
                observing = true;
            }
            String owner = account.current();
            // Without an owner no scales are listed, so the registry below is null.
            Set<String> ids = owner == null ? Set.of() : scaleIds();
            String registry = registry(ids);
            Bundle identity = identity(owner, registry);
            // The session is published on every run, even when owner or registry is null.
            SyncProvider.call(app, "scale_source_session", null, identity);
            // Example: after a run with owner A, an unchanged run with data false offers nothing,
            // while a switch to owner B makes ready true.
            boolean ready = !Objects.equals(lastOwner, owner) || !Objects.equals(lastRegistry, registry);
            lastOwner = owner;
            lastRegistry = registry;
            if (owner != null && registry != null && (data || ready)) offerMeasurements(identity, owner, ids);
        } catch (Exception | LinkageError error) {
            Log.w("DrasaLia", "Xiaomi scale history unavailable (" +
                    error.getClass().getSimpleName() + ")");
        }
    }

    /**
     * Ids are sorted first, so the fingerprint does not depend on set order; an empty set gives
     * null.
     */
    private static String registry(Set<String> ids) {
        if (ids.isEmpty()) return null;
        return HealthSession.fingerprint("xiaomi-eco-scales", ids.stream().sorted().toArray(String[]::new));
    }

    private static Bundle identity(String owner, String registry) {
        Bundle identity = HealthSession.identify(owner);
        identity.putString("registry", registry);
        return identity;
    }

    private void offerMeasurements(Bundle identity, String owner, Set<String> ids) throws Exception {
        Bundle options = SyncProvider.call(app, "scale_source_options", null, identity);
        // Bit value 1 of mask gates any measurements; bit value 2, read below, gates body
        // composition.
        if (options == null || (options.getInt("mask") & 1) == 0) return;
        Object companion = Reflect.field(fitnessDatabase, "Companion").get(null);
        Object database = dbInstance.invoke(companion);
        if (database == null) return;
        List<?> measurements = measurements(database, ids);
        var composition = (options.getInt("mask") & 2) != 0
                && this.options.getBoolean("xiaomi_scale_composition", true);
        var samples = new ArrayList<Bundle>();
        // Oldest first, sent in pages of 16
        for (int i = measurements.size() - 1; i >= 0; i--) {
            Object item = measurements.get(i);
            String scale = (String) Reflect.invoke(item, "getSid", NONE);
            if (!ids.contains(scale)) continue;
            ScaleSample sample;
            try {
                sample = sample(item, owner, scale, composition);
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                continue;
            }
            if (sample == null) continue;
            samples.add(ScaleExchange.encode(sample));
            if (samples.size() == 16) {
                // A refused page stops the whole run. Example: 40 usable rows give pages of 16 and
                // 16, then 8 below.
                if (!offer(options, identity, samples, owner, ids, companion, database)) return;
                samples.clear();
            }
        }
        if (!samples.isEmpty()) offer(options, identity, samples, owner, ids, companion, database);
    }

    /**
     * Returns true only when the provider answered the offer with a bundle.
     */
    private boolean offer(Bundle options, Bundle identity, ArrayList<Bundle> samples, String owner, Set<String> ids,
                          Object companion, Object database) throws Exception {
        // Export switched off while pages are being sent stops the remaining pages.
        if (!this.options.getBoolean("xiaomi_scale_export", false)) return false;
        // Account, database or registered scales changed since the page was read
        if (!owner.equals(account.current()) || database != dbInstance.invoke(companion)
                || !ids.equals(scaleIds())) {
            // On a mismatch a null session is published instead of sending the page.
            SyncProvider.call(app, "scale_source_session", null, identity(null, null));
            return false;
        }
        // The page carries the identity together with the generation taken from the options
        // bundle.
        Bundle offer = new Bundle(identity);
        offer.putLong("generation", options.getLong("generation"));
        offer.putParcelableArrayList("page", samples);
        return SyncProvider.call(app, "scale_offer", null, offer) != null;
    }

    /**
     * Keeps devices whose getStatus is 1 and whose isOwner is true. In the main process list
     * entries are devices themselves; elsewhere the device sits in each entry's device field.
     */
    private Set<String> scaleIds() throws Exception {
        var ids = new LinkedHashSet<String>();
        Object manager = ecoInstance.invoke(null, Reflect.field(ecoManager, "Companion").get(null));
        String methodName = main ? "getDeviceList" : "getDeviceInfoList";
        Object devices = manager == null ? null : Reflect.invoke(manager, methodName, NONE);
        if (devices instanceof List<?> entries) {
            for (Object entry : entries) {
                if (entry == null) continue;
                Object device = main ? entry : Reflect.get(entry, "device");
                if (device == null || !Integer.valueOf(1).equals(Reflect.invoke(device, "getStatus", NONE)) ||
                        !Boolean.TRUE.equals(Reflect.invoke(device, "isOwner", NONE))) continue;
                String model = (String) Reflect.invoke(device, "getModel", NONE);
                String did = (String) Reflect.invoke(device, "getDid", NONE);
                addScale(ids, model, did);
            }
        }
        return ids;
    }

    private void addScale(Set<String> ids, String model, String did) throws Exception {
        // At most 32 ids are kept. The did must be non-blank and no longer than 128 characters,
        // and must not be one of the two excluded ids. isScale must accept the model.
        if (ids.size() >= 32 || did == null || did.isBlank() ||
                did.length() > 128 || did.equals("drasalia.galaxywatch") ||
                did.equals("xiaomiwear_app_manually") || model == null ||
                !Boolean.TRUE.equals(isScale.invoke(null, model))) return;
        ids.add(did);
    }

    private List<?> measurements(Object database, Set<String> ids) throws Exception {
        Object dao = Reflect.invoke(database, "weightRecordDao", NONE);
        // Times are in epoch seconds. Example: now 3,000,000 gives the window 408,000 to
        // 3,000,060, which is 30 days back to 60 seconds ahead.
        long now = System.currentTimeMillis() / 1000;
        // The arguments list the ids first, then the two bounds, matching the order of the
        // placeholders.
        var arguments = new ArrayList<Object>(ids);
        arguments.add(now - 30L * 24 * 60 * 60);
        arguments.add(now + 60);
        // One placeholder per id; refresh calls this only when the set is non-empty, so the IN
        // list is never empty. At most 256 rows come back.
        Object query = sqlQuery.newInstance(
                "SELECT * FROM weight_item_record WHERE key='weight' AND isDeleted=0 AND sid IN (" +
                        String.join(",", Collections.nCopies(ids.size(), "?")) +
                        ") AND time BETWEEN ? AND ? ORDER BY time DESC,sid DESC LIMIT 256",
                arguments.toArray());
        Object rows = this.query.invoke(dao, query);
        // Any result that is not a List is treated as no rows.
        return rows instanceof List<?> l ? l : List.of();
    }

    private ScaleSample sample(Object item, String owner, String scale, boolean composition) throws Exception {
        // A null conversion result means the row yields no sample.
        Object detailed = convertItem.invoke(Reflect.field(itemEntityUtil, "INSTANCE").get(null), item, null);
        if (detailed == null) return null;
        long seconds = ((Number) Reflect.invoke(item, "getTime", NONE)).longValue();
        int offset = ((Number) Reflect.invoke(item, "getZoneOffsetInSec", NONE)).intValue();
        // The key joins owner and scale id with a newline; when composition is off, the
        // composition fields are NaN.
        return ScaleSample.create(owner + "\n" + scale, seconds, offset,
                number(detailed, "getWeight"),
                composition ? number(detailed, "getBodyFatRate") : Double.NaN,
                composition ? number(detailed, "getFatMass") : Double.NaN,
                composition ? number(detailed, "getSkeletalMuscleMass") : Double.NaN);
    }

    private static double number(Object target, String method) throws Exception {
        Object value = Reflect.invoke(target, method, NONE);
        // A null or non-Number value becomes NaN.
        return value instanceof Number n ? n.doubleValue() : Double.NaN;
    }
}
