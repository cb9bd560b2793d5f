/*
 * Copies health samples from a sync provider into the fitness app's own database, using reflection
 * to build and store the app's record objects. The periodic job and each resume of the main
 * activity call prepare. prepare registers a content observer once, and it and the observer both
 * request a drain through scheduleDrain. refresh reads pending batches, checks that the account
 * and database instance have not changed before and during writing, skips rows identical to ones
 * it already wrote, and acknowledges each batch with success or failure. NativeRecords holds the
 * reflected constructors and store methods that turn rows into the app's records.
 */
package io.github.drasalia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

final class XiaomiHealthData {
    /**
     * Empty parameter list for reflective calls to no-argument methods.
     */
    private static final Class<?>[] NO_ARGS = new Class<?>[0];
    /**
     * Package prefixes used to build fully qualified class names for reflection.
     */
    private static final String FITNESS = "com.xiaomi.fit.fitness.";
    private static final String ITEM = FITNESS + "export.data.item.";
    private static final String DB = FITNESS + "persist.db.";

    private final Context context;
    private final SharedPreferences options;
    private final NativeRecords nativeRecords;
    private final HealthSession.Xiaomi account;
    /**
     * One thread runs every task, so written, observing and lastDatabase are only touched from
     * tasks on this thread and need no locking.
     */
    private final ScheduledExecutorService worker =
            Executors.newSingleThreadScheduledExecutor();
    /**
     * Last row written for each metric and key time, in insertion order, so an identical row in a
     * later batch is not written again.
     */
    private final Map<SampleKey, HealthSamples.Row> written = new LinkedHashMap<>();
    /**
     * True while a drain task is scheduled but has not started yet.
     */
    private final AtomicBoolean drainQueued = new AtomicBoolean();
    private boolean observing;
    /**
     * Database instance that the written cache belongs to, compared by identity.
     */
    private Object lastDatabase;

    private XiaomiHealthData(Context context, SharedPreferences options,
            NativeRecords nativeRecords, HealthSession.Xiaomi account) {
        this.context = context;
        this.options = options;
        this.nativeRecords = nativeRecords;
        this.account = account;
    }

    /**
     * Watches the account, resolves all reflected classes and members (any missing one throws
     * here), hooks the main activity's resume, and starts the periodic prepare.
     */
    static void install(WatchModule module, Context context, ClassLoader classLoader,
            SharedPreferences options) throws Exception {
        HealthSession.watchXiaomiAccount(module, context, classLoader);
        XiaomiHealthData data = new XiaomiHealthData(context, options,
                new NativeRecords(classLoader),
                new HealthSession.Xiaomi(classLoader));
        Method resume = Reflect.method(Reflect.type(classLoader,
                "com.xiaomi.fitness.main.MainActivity"), "onResume");

        module.hook(resume).intercept(chain -> {
            Object result = chain.proceed();
            // Handing off to the worker keeps provider and database calls off the hooked UI thread
            // and keeps all shared state on one thread.
            data.worker.execute(data::entered);
            return result;
        });
        // First run after 5 seconds, then 20 seconds after each run finishes.
        data.worker.scheduleWithFixedDelay(() -> data.prepare(false), 5, 20,
                TimeUnit.SECONDS);
    }

    private boolean active() {
        // Read on every check, so turning the option off or on takes effect at the next step
        // without reinstalling.
        return options.getBoolean("xiaomi_health_data", false);
    }

    private void entered() {
        prepare(true);
    }

    /**
     * openingView is true only when the main activity resumes, which also sends
     * health_target_open. A drain is queued even when inactive so that refresh can clear the
     * cache.
     */
    private void prepare(boolean openingView) {
        if (active()) {
            try {
                // observing is never reset, so the observer stays registered after the option is
                // turned off.
                if (!observing) {
                    // Every notification on HEALTH_TARGET_EVENT asks for an immediate drain.
                    context.getContentResolver().registerContentObserver(
                            SyncProvider.HEALTH_TARGET_EVENT, false,
                            ClockBridge.observe(() -> scheduleDrain(0)));
                    observing = true;
                }
                if (openingView) {
                    SyncProvider.call(context, "health_target_open", null, null);
                }
            } catch (RuntimeException ignored) {
            }
        }
        // Reached whether or not the option is on and whether or not the provider calls above
        // threw.
        scheduleDrain(0);
    }

    /**
     * A request made while another drain is still queued is dropped, whatever its delay. For
     * example, a queued 10,000 ms retry absorbs a scheduleDrain(0) from the observer until the
     * retry runs.
     */
    private void scheduleDrain(long delay) {
        if (!drainQueued.compareAndSet(false, true)) {
            return;
        }
        worker.schedule(() -> {
            // Cleared before refresh runs, so a trigger that arrives during refresh queues another
            // drain instead of being lost.
            drainQueued.set(false);
            refresh();
        }, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs only on the worker. A run sends the session, then handles up to 32 pending batches,
     * acknowledging each one, and queues a follow-up drain. Any exception outside the per-batch
     * write is swallowed.
     */
    private void refresh() {
        // Turning the option off forgets the cache, so rows are written again after it is turned
        // back on.
        if (!active()) {
            written.clear();
            lastDatabase = null;
            return;
        }
        try {
            // The account is read before and after the database lookup. If it changed in between,
            // the instance may belong to the other account, so this round is abandoned.
            String before = account.current();
            Object database = before == null ? null : nativeRecords.database();
            if (!Objects.equals(before, account.current())) {
                return;
            }
            // The account is passed only when a database was found, and the session is sent even
            // when the method returns right after.
            Bundle request = HealthSession.identify(database == null ? null : before);
            SyncProvider.call(context, "health_target_session", null, request);
            if (database == null) {
                return;
            }
            // A different instance means the cached rows describe another database, so the cache
            // is reset.
            if (lastDatabase != database) {
                written.clear();
                lastDatabase = database;
            }
            // At most 32 batches per run, stopping as soon as the option is turned off. After 32
            // successful passes, the drain at the end picks up the rest.
            for (int pass = 0; pass < 32 && active(); pass++) {
                Bundle pending = SyncProvider.call(context, "health_pending", null, request);
                // A reply without a generation, or with no rows, ends the run.
                if (pending == null || !pending.containsKey("generation")) {
                    return;
                }
                ArrayList<Bundle> pages = pending.getParcelableArrayList("page", Bundle.class);
                if (pages == null || pages.isEmpty()) {
                    return;
                }
                // The ack copies the session fields of the request and adds this batch's
                // generation and cursor. It serves both for validation and for the final
                // acknowledgement.
                Bundle ack = new Bundle(request);
                ack.putLong("generation", pending.getLong("generation"));
                ack.putInt("cursor", pending.getInt("cursor"));
                Bundle validation = SyncProvider.call(context,
                        "health_validate", null, ack);
                // The batch is validated before any row is decoded or written.
                if (!active() || validation == null || !validation.getBoolean("valid")) {
                    return;
                }
                try {
                    EnumMap<HealthSamples.Metric, List<HealthSamples.Row>> grouped =
                            new EnumMap<>(HealthSamples.Metric.class);
                    for (Bundle page : pages) {
                        HealthSamples.Row row = HealthExchange.decode(page);
                        // A row is skipped only when it equals the row last written under the same
                        // metric and time. The EnumMap makes the metrics get written in enum
                        // declaration order.
                        if (!row.equals(written.get(key(row)))) {
                            grouped.computeIfAbsent(row.metric(),
                                    metric -> new ArrayList<>()).add(row);
                        }
                    }
                    int count = 0;
                    for (Map.Entry<HealthSamples.Metric, List<HealthSamples.Row>> entry :
                            grouped.entrySet()) {
                        // The account, database and batch validity are checked again before every
                        // metric group, and before every exercise row, because a write can take a
                        // while. Returning here sends no ack for this batch.
                        if (!canWrite(before, database, ack)) {
                            return;
                        }
                        if (entry.getKey() == HealthSamples.Metric.EXERCISE) {
                            for (HealthSamples.Row row : entry.getValue()) {
                                if (!canWrite(before, database, ack)) {
                                    return;
                                }
                                // Each exercise is recorded right after it is stored, so a failure
                                // on a later row does not cause the stored ones to be written
                                // again.
                                nativeRecords.writeExercise(row);
                                written.put(key(row), row);
                            }
                        } else {
                            // All rows of one non-exercise metric go to the database in a single
                            // call.
                            nativeRecords.write(entry.getKey(), entry.getValue());
                        }
                        for (HealthSamples.Row row : entry.getValue()) {
                            written.put(key(row), row);
                        }
                        count += entry.getValue().size();
                    }
                    // Past 32,000 entries, keys more than seven days old are dropped. The cutoff
                    // is the current time in seconds minus 604,800, and keys are compared against
                    // it in seconds.
                    if (written.size() > 32_000) {
                        long cutoff = System.currentTimeMillis() / 1000 - 7 * 86_400;
                        written.keySet().removeIf(key -> key.time() < cutoff);
                    }
                    // If pruning still leaves more than 40,000 entries, the whole cache is
                    // dropped, and later repeats are simply written again.
                    if (written.size() > 40_000) {
                        written.clear();
                    }
                    // count includes only the rows sent to the database, not the duplicates that
                    // were skipped.
                    ack.putInt("written", count);
                    ack.putBoolean("success", true);
                } catch (Exception | LinkageError rejection) {
                    Log.w("DrasaLia", "Xiaomi health write pending (" +
                            rejection.getClass().getSimpleName() + ")");
                }
                // The ack is sent whether the write succeeded or not.
                SyncProvider.call(context, "health_ack", null, ack);
                // getBoolean returns false when the key is absent, so a failed batch ends the run
                // and retries in 10 seconds.
                if (!ack.getBoolean("success")) {
                    scheduleDrain(10_000);
                    return;
                }
            }
            // Continue draining shortly after 32 successful batches.
            if (active()) {
                scheduleDrain(100);
            }
        } catch (Exception | LinkageError ignored) {
        }
    }

    /**
     * expected is never null here, because refresh only gets this far when it found a database,
     * and it looks one up only for a non-null account. On a change of account or database
     * instance, the provider is told there is no session and false is returned. Otherwise the
     * result is true only if the option is on and the provider says the batch is valid.
     */
    private boolean canWrite(String expected, Object database, Bundle request)
            throws Exception {
        Bundle validation = SyncProvider.call(context, "health_validate", null, request);
        boolean same = expected.equals(account.current()) &&
                nativeRecords.database() == database;
        if (!same) {
            SyncProvider.call(context, "health_target_session", null,
                    HealthSession.identify(null));
            return false;
        }
        return active() && validation != null && validation.getBoolean("valid");
    }

    // Sleep sessions are keyed by their end, all other samples by their start.
    private static SampleKey key(HealthSamples.Row row) {
        return new SampleKey(row.metric(), row.metric() == HealthSamples.Metric.SLEEP
                ? row.end() : row.time());
    }

    /**
     * Equality by metric and time, so rows of the same metric at the same instant share one cache
     * entry.
     */
    private record SampleKey(HealthSamples.Metric metric, long time) {
    }

    /**
     * Resolves every class, constructor and store method in its constructor, so a missing member
     * fails at install rather than at the first write.
     */
    private static final class NativeRecords {
        private final ClassLoader classLoader;
        private final Class<?> daoUtils;
        private final Class<?> databaseType;
        private final Class<?> updaterType;
        private final Constructor<?> model;
        private final Constructor<?> steps;
        private final Constructor<?> heart;
        private final Constructor<?> oxygen;
        private final Constructor<?> calories;
        private final Constructor<?> sleepStage;
        private final Constructor<?> sleepBuilder;
        private final Constructor<?> exercise;
        private final Method storeDaily;
        private final Method storeExercise;

        NativeRecords(ClassLoader classLoader) throws Exception {
            this.classLoader = classLoader;
            daoUtils = type(DB + "utils.DailyRecordDaoUtils");
            databaseType = type(DB + "FitnessDatabase");
            updaterType = type(FITNESS + "remote.FitnessDBDataUpdater");
            Class<?> sportReport = type("com.xiaomi.fit.data.common.data.sport.SportBasicReport");
            // Wraps a typed item together with its timestamp and offset. The store method takes
            // lists of these.
            model = type(FITNESS + "DailyRecordItemModel").getConstructor(
                    long.class, int.class, type(ITEM + "DailyRecordItem"));
            steps = type(ITEM + "StepItem").getConstructor(
                    long.class, int.class, int.class, float.class);
            heart = type(ITEM + "HrItem").getConstructor(
                    long.class, int.class);
            oxygen = type(ITEM + "Spo2Item").getConstructor(
                    long.class, int.class);
            calories = type(ITEM + "CaloriesItem").getConstructor(
                    long.class, float.class);
            sleepStage = type("com.xiaomi.fit.data.common.data.daily.SleepStateItem")
                    .getConstructor(long.class, long.class, int.class);
            sleepBuilder = type(ITEM + "SleepSegmentReport$Builder")
                    .getConstructor();
            exercise = sportReport.getConstructor(
                    type("com.xiaomi.fit.data.common.data.mi.FitnessDataId"));
            storeDaily = Reflect.method(daoUtils, "recordDailyRecordToDB",
                    String.class, String.class, List.class, boolean.class);
            storeExercise = Reflect.method(updaterType, "recordSportReport",
                    String.class, sportReport);
        }

        private Class<?> type(String name) throws ClassNotFoundException {
            return Reflect.type(classLoader, name);
        }

        /**
         * Fetched through Companion.getInstance on every call. refresh and canWrite compare the
         * result by identity.
         */
        Object database() throws Exception {
            return Reflect.invoke(Reflect.field(databaseType,
                    "Companion").get(null), "getInstance", NO_ARGS);
        }

        /**
         * Validates every row before anything is stored, so one bad row aborts the whole metric
         * group and refresh turns the exception into a failed ack.
         */
        void write(HealthSamples.Metric metric, List<HealthSamples.Row> rows) throws Exception {
            String type = switch (metric) {
                case STEPS -> "steps";
                case HEART_RATE -> "heart_rate";
                case SLEEP -> "sleep";
                case OXYGEN -> "spo2";
                case CALORIES -> "calories";
                case EXERCISE -> throw new IllegalArgumentException(
                        "Exercise needs its own model");
            };
            ArrayList<Object> records = new ArrayList<>();
            for (HealthSamples.Row row : rows) {
                // Time must be positive and the offset must be one accepted by
                // HealthSamples.validOffset.
                if (row.time() <= 0 || !HealthSamples.validOffset(row.offset())) {
                    throw new IllegalArgumentException("Invalid health sample");
                }
                Object item = switch (metric) {
                    // Steps and heart rate are truncated and oxygen is rounded: a value of 97.6
                    // becomes 98 for oxygen, but 72.9 becomes 72 for heart rate.
                    case STEPS -> steps.newInstance(row.time(), (int) row.value(), 0, 0f);
                    case HEART_RATE -> heart.newInstance(row.time(), (int) row.value());
                    case SLEEP -> sleep(row);
                    case OXYGEN -> oxygen.newInstance(row.time(),
                            (int) Math.round(row.value()));
                    case CALORIES -> calories.newInstance(row.time(), (float) row.value());
                    case EXERCISE -> throw new IllegalArgumentException(
                            "Unexpected daily exercise");
                };
                // Sleep records are stamped with their end time, matching the key used in the
                // written cache.
                Object record = model.newInstance(metric == HealthSamples.Metric.SLEEP
                        ? row.end() : row.time(), row.offset(), item);
                if (metric == HealthSamples.Metric.SLEEP) {
                    set(record, "setCompleteSleep", Boolean.class, Boolean.TRUE);
                }
                records.add(record);
            }
            // Store calls go through the static INSTANCE field of the DAO helper class.
            Object dao = Reflect.field(daoUtils, "INSTANCE").get(null);
            // Any result other than Boolean.TRUE, including null, counts as a rejection.
            if (!Boolean.TRUE.equals(storeDaily.invoke(dao, type,
                    "drasalia.galaxywatch", records, true))) {
                throw new IllegalStateException("Xiaomi daily record write rejected");
            }
        }

        /**
         * A null summary from HealthSamples.sleep means the ranges or stages are unusable, and the
         * whole group fails.
         */
        private Object sleep(HealthSamples.Row row) throws Exception {
            HealthSamples.Sleep summary = HealthSamples.sleep(row.time(), row.end(),
                    row.offset(), row.stages());
            if (summary == null) {
                throw new IllegalArgumentException("Invalid sleep ranges");
            }
            // The builder gets bed and wake times, the duration totals from the summary, and the
            // offset in 15-minute units. For example, 19,800 seconds / 900 = 22.
            Object builder = sleepBuilder.newInstance();
            set(builder, "setBedTime", long.class, row.time());
            set(builder, "setWakeupTime", long.class, row.end());
            set(builder, "setSleepDuration", int.class, summary.asleep());
            set(builder, "setLightDuration", int.class, summary.light());
            set(builder, "setDeepDuration", int.class, summary.deep());
            set(builder, "setRemDuration", Integer.class, summary.rem());
            set(builder, "setWakeDuration", Integer.class, summary.awake());
            set(builder, "setWakeCount", Integer.class, summary.wakeCount());
            set(builder, "setTzIn15Min", Integer.class,
                    Math.round(row.offset() / 900f));
            ArrayList<Object> states = new ArrayList<>();
            for (HealthSamples.Stage stage : summary.stages()) {
                states.add(sleepStage.newInstance(stage.start(), stage.end(), stage.type()));
            }
            // Stage states are set only when the summary has stages.
            if (!states.isEmpty()) {
                set(builder, "setSleepStates", List.class, states);
            }
            return Reflect.invoke(builder, "build", NO_ARGS);
        }

        /**
         * Duration is end minus start. Math.toIntExact throws if that overflows an int, and the
         * sport type is the row value truncated to int.
         */
        private void writeExercise(HealthSamples.Row row) throws Exception {
            Object updater = Reflect.invoke(Reflect.field(updaterType,
                    "Companion").get(null), "getInstance", NO_ARGS);
            // The cast makes the varargs call pass one null argument rather than a null argument
            // array.
            Object report = exercise.newInstance((Object) null);
            set(report, "setStartTime", long.class, row.time());
            set(report, "setEndTime", long.class, row.end());
            set(report, "setDuration", int.class, Math.toIntExact(row.end() - row.time()));
            set(report, "setSportType", int.class, (int) row.value());
            set(report, "setTzIn15Min", int.class, Math.round(row.offset() / 900f));
            set(report, "setDataSourceName", String.class, "Galaxy Watch");
            if (!Boolean.TRUE.equals(storeExercise.invoke(updater, "drasalia.galaxywatch",
                    report))) {
                throw new IllegalStateException("Xiaomi exercise write rejected");
            }
        }

        /**
         * Looks up the setter by its exact declared parameter type, so long.class and Long.class,
         * or int.class and Integer.class, are not interchangeable.
         */
        private static void set(Object target, String name, Class<?> type, Object value)
                throws ReflectiveOperationException {
            Reflect.invoke(target, name, new Class<?>[]{type}, value);
        }
    }
}
