package io.github.drasalia;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Forwards recent watch health records from the health store to SyncProvider. In live mode it runs
 * from install onward; otherwise it runs only while the home activity is resumed.
 */
final class SamsungHealthHistory implements Application.ActivityLifecycleCallbacks {
    private static final String HOME =
            "com.samsung.android.app.shealth.home.HomeMainActivity";
    private static final String API = "com.samsung.android.sdk.healthdata.";
    private static final String DATA = "com.samsung.health.";
    private static final int DEVICE_PAGE = 200;
    private static final int MEASURE_PAGE = 750;
    private static final int MAX_READ_PAGES = 28;
    private static final int MAX_ROWS = 25_000;
    private static final Class<?>[] NO_ARGS = new Class[0];
    private final Application app;
    private final SharedPreferences options;
    private final boolean live;
    private final NativeReads reads;
    /**
     * The single worker thread serializes every refresh, so the NativeReads scan state and
     * observing are never touched concurrently.
     */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    private final AtomicBoolean queued = new AtomicBoolean();
    private volatile Activity active;
    private ScheduledFuture<?> poll;
    private boolean observing;

    private SamsungHealthHistory(
            Application app,
            SharedPreferences options,
            NativeReads reads,
            boolean live
    ) {
        this.app = app;
        this.options = options;
        this.reads = reads;
        this.live = live;
    }

    static void install(
            Application app,
            ClassLoader loader,
            SharedPreferences options
    ) throws Exception {
        // Resolving the home class first makes install throw, without registering callbacks, when
        // that class cannot be loaded.
        Reflect.type(loader, HOME);
        app.registerActivityLifecycleCallbacks(new SamsungHealthHistory(
                app,
                options,
                new NativeReads(loader),
                false
        ));
    }

    static void installLive(
            WatchModule module,
            Application app,
            ClassLoader loader,
            SharedPreferences options
    ) throws Exception {
        HealthSession.watchSamsungAccount(module, app, loader);
        Class<?> setter = Reflect.type(
                loader,
                "com.samsung.android.app.shealth.wearable.data.aggregator.WearableDataBaseSetter"
        );
        Class<?> device = Reflect.type(
                loader,
                "com.samsung.android.app.shealth.wearable.device.WearableDevice"
        );
        Class<?> syncType = Reflect.type(
                loader,
                "com.samsung.android.app.shealth.wearable.base.WearableInternalConstants$SyncType"
        );
        SamsungHealthHistory history = new SamsungHealthHistory(
                app,
                options,
                new NativeReads(loader),
                true
        );
        module.hook(Reflect.method(
                setter,
                "setDataCountInfo",
                String.class,
                device,
                syncType,
                int.class,
                List.class
        )).intercept(chain -> {
            // The native write always proceeds first. This hook only observes it and returns its
            // result unchanged.
            Object result = chain.proceed();
            // Writes are ignored when inactive, when the count is not positive, or when isMetric
            // does not track the data type.
            if (!history.active() || ((Integer) chain.getArg(3)) <= 0
                    || !isMetric((String) chain.getArg(0))) {
                return result;
            }
            WatchModule.safely("observe native watch health data", () -> {
                Object connectivity = chain.getArg(1);
                connectivity = connectivity == null
                        ? null
                        : Reflect.invoke(connectivity, "getConnectivityType", NO_ARGS);
                // The connectivity enum is loaded reflectively, so it is matched by constant name.
                if (connectivity instanceof Enum<?> type
                        && "WITH_GOOGLE_WEARABLE_API".equals(type.name())) {
                    history.onNativeWrite();
                }
            });
            return result;
        });
        // The first pass registers the request observer and refreshes with two retries. After
        // that, a fallback refresh runs every 20 seconds, starting after 15 seconds.
        history.worker.execute(() -> {
            history.observeRequests();
            history.refresh(2);
        });
        history.worker.scheduleWithFixedDelay(() -> history.refresh(0), 15, 20, TimeUnit.SECONDS);
    }

    /**
     * Accepts both tracker and newer data type names for the tracked metrics. Null is never a
     * metric.
     */
    private static boolean isMetric(String dataType) {
        if (dataType == null) {
            return false;
        }
        return switch (dataType) {
            case DATA + "step_count",
                 DATA + "heart_rate",
                 DATA + "oxygen_saturation",
                 DATA + "exercise",
                 DATA + "sleep",
                 DATA + "sleep_stage",
                 "com.samsung.shealth.tracker.pedometer_step_count",
                 "com.samsung.shealth.tracker.heart_rate",
                 "com.samsung.shealth.tracker.oxygen_saturation",
                 "com.samsung.shealth.sleep",
                 "com.samsung.shealth.exercise" -> true;
            default -> false;
        };
    }

    /**
     * Collapses a burst of native writes into one pass 2 seconds later. queued is cleared when the
     * pass starts, so writes arriving during it schedule another pass.
     */
    private void onNativeWrite() {
        if (!queued.compareAndSet(false, true)) {
            return;
        }
        worker.schedule(() -> {
            queued.set(false);
            observeRequests();
            try {
                // If the change notice fails, this pass skips the refresh.
                SyncProvider.call(app, "health_source_changed", null, null);
            } catch (RuntimeException ignored) {
                return;
            }
            refresh(2);
        }, 2, TimeUnit.SECONDS);
    }

    /**
     * Runs only on worker. A failed registration leaves observing false, so the next call retries
     * it.
     */
    private void observeRequests() {
        if (observing) {
            return;
        }
        try {
            app.getContentResolver().registerContentObserver(
                    SyncProvider.HEALTH_SOURCE_EVENT,
                    false,
                    ClockBridge.observe(() -> worker.execute(() -> refresh(2)))
            );
            observing = true;
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Matches the exact class name, so subclasses are not tracked.
        if (!HOME.equals(activity.getClass().getName())) {
            return;
        }
        active = activity;
        // Runs on worker and rechecks active(), since the activity may have paused in the
        // meantime.
        worker.execute(() -> {
            if (!active()) {
                return;
            }
            try {
                SyncProvider.call(app, "health_source_open", null, null);
            } catch (RuntimeException ignored) {
            }
        });
        // Repeated resumes keep a single 4-second poll. poll is only touched from lifecycle
        // callbacks.
        if (poll == null) {
            poll = worker.scheduleWithFixedDelay(
                    () -> refresh(0),
                    1,
                    4,
                    TimeUnit.SECONDS
            );
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pauses of other activities leave the tracked one in place.
        if (active != activity) {
            return;
        }
        active = null;
        ScheduledFuture<?> current = poll;
        if (current != null) {
            // cancel(false) lets a running refresh finish; that refresh notices the cleared
            // activity at its next active() check.
            current.cancel(false);
        }
        poll = null;
    }

    private boolean active() {
        // Live mode counts as open without a resumed activity. Both modes also need the enabling
        // option.
        return (this.live || active != null) && options.getBoolean("xiaomi_health_data", false);
    }

    private void refresh(int retries) {
        if (!active()) {
            return;
        }
        String account;
        Bundle request;
        try {
            account = HealthSession.samsung(app);
            // While the store is not ready, the refresh retries every 5 seconds, up to retries
            // more times, so refresh(2) makes at most three attempts.
            if (!reads.ready()) {
                if (retries > 0) {
                    worker.schedule(
                            () -> refresh(retries - 1),
                            5,
                            TimeUnit.SECONDS
                    );
                }
                return;
            }
            // The session is published before the null-account check, so the provider also learns
            // of a signed-out state.
            Bundle session = HealthSession.identify(account);
            SyncProvider.call(app, "health_source_session", null, session);
            if (account == null) {
                return;
            }
            request = SyncProvider.call(app, "health_source_request", null, session);
        } catch (Exception | LinkageError ignored) {
            return;
        }
        if (request == null || !request.containsKey("generation")) {
            return;
        }
        long generation = request.getLong("generation");
        Bundle result = HealthSession.identify(account);
        result.putLong("generation", generation);
        try {
            Snapshot snapshot = snapshot(
                    request.getInt("mask"),
                    request.getLong("now"),
                    account
            );
            // Rows go out in chunks of 24, and cursor is the index of the chunk's first row. For
            // example, 50 rows go as cursors 0, 24 and 48, and count becomes 50.
            int offset = 0;
            while (offset < snapshot.rows().size()) {
                // Rechecked before each chunk, so a pause or a disabled option stops the transfer
                // midway.
                if (!active()) {
                    throw new IllegalStateException("Samsung Health is no longer active");
                }
                ArrayList<Bundle> rows = new ArrayList<>();
                int end = Math.min(offset + 24, snapshot.rows().size());
                for (HealthSamples.Row row : snapshot.rows().subList(offset, end)) {
                    rows.add(HealthExchange.encode(row));
                }
                Bundle chunk = HealthSession.identify(account);
                chunk.putLong("generation", generation);
                chunk.putInt("cursor", offset);
                chunk.putParcelableArrayList("page", rows);
                Bundle accepted = SyncProvider.call(
                        app,
                        "health_source_chunk",
                        null,
                        chunk
                );
                // One rejected chunk aborts the whole transfer; the finished call still goes out.
                if (accepted == null || !accepted.getBoolean("accepted")) {
                    throw new IllegalStateException("Samsung records rejected");
                }
                offset = end;
            }
            // count, partial and success are set only after every chunk is accepted. On failure
            // the finished bundle carries just the identity and the generation.
            result.putInt("count", offset);
            result.putBoolean("partial", snapshot.partial());
            // success holds only when the signed-in account is unchanged since the request.
            result.putBoolean("success", renewSession(account));
        } catch (Exception | LinkageError exception) {
            Log.w("DrasaLia", "Samsung Health records unavailable ("
                    + exception.getClass().getSimpleName() + ")");
        }
        try {
            SyncProvider.call(app, "health_source_finished", null, result);
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Republishes the current session and reports whether it still matches the account the scan
     * started with. Returns false once inactive.
     */
    private boolean renewSession(String account) {
        if (!active()) {
            return false;
        }
        String current = HealthSession.samsung(app);
        SyncProvider.call(app, "health_source_session", null, HealthSession.identify(current));
        return Objects.equals(account, current);
    }

    private Snapshot snapshot(int mask, long now, String account) throws Exception {
        // Times are epoch seconds. For example, now = 1,000,000 gives from = 5 × 86,400 = 432,000.
        long day = 86_400L;
        // Start of the day six days before now.
        long from = Math.floorDiv(now - 6 * day, day) * day;
        reads.beginScan(() -> renewSession(account));
        Set<String> watches = reads.watches();
        // No watches gives an empty snapshot that is not partial.
        if (watches.isEmpty()) {
            return new Snapshot(List.of(), false);
        }
        ArrayList<HealthSamples.Row> rows = new ArrayList<>();
        boolean partial = false;
        // Metrics are read in enum order and share MAX_ROWS, so earlier metrics take priority when
        // the cap is reached.
        for (HealthSamples.Metric metric : HealthSamples.Metric.values()) {
            if ((mask & metric.bit()) == 0) {
                continue;
            }
            // Going inactive aborts the whole snapshot, while a single failing metric only marks
            // it partial.
            if (!active()) {
                throw new IllegalStateException("Samsung Health is no longer active");
            }
            try {
                List<HealthSamples.Row> found = switch (metric) {
                    case STEPS -> steps(watches, from, now);
                    // Calories and exercise both come from exercise records, reading different
                    // fields.
                    case CALORIES, EXERCISE -> exercises(metric, watches, from, now);
                    case HEART_RATE -> points(
                            metric,
                            "com.samsung.shealth.tracker.heart_rate",
                            DATA + "heart_rate",
                            "heart_rate",
                            300,
                            watches,
                            from,
                            now
                    );
                    case OXYGEN -> points(
                            metric,
                            "com.samsung.shealth.tracker.oxygen_saturation",
                            DATA + "oxygen_saturation",
                            "spo2",
                            100,
                            watches,
                            from,
                            now
                    );
                    case SLEEP -> sleep(watches, from, now);
                };
                // For example, with 24,900 rows already kept and 300 found, 100 are added and the
                // snapshot is marked partial.
                int accepted = Math.min(found.size(), MAX_ROWS - rows.size());
                rows.addAll(found.subList(0, accepted));
                partial |= accepted != found.size();
            } catch (Exception exception) {
                partial = true;
            }
        }
        // reads.partial reports scans cut short by the page budget or the deadline.
        return new Snapshot(rows, partial || reads.partial);
    }

    private List<HealthSamples.Row> steps(
            Set<String> watches, long from, long to
    ) throws Exception {
        HealthSamples.StepIntervals samples = new HealthSamples.StepIntervals();
        reads.measurements(
                "com.samsung.shealth.tracker.pedometer_step_count",
                DATA + "step_count",
                watches,
                from,
                to,
                List.of("count"),
                (record, window) -> samples.add(
                        window.start,
                        window.end,
                        window.offset,
                        record.number("count").longValue()
                )
        );
        ArrayList<HealthSamples.Row> rows = new ArrayList<>();
        // Each aggregated step point becomes a row whose start equals its end.
        for (HealthSamples.Point point : samples.points()) {
            rows.add(new HealthSamples.Row(
                    HealthSamples.Metric.STEPS,
                    point.time(),
                    point.time(),
                    point.offset(),
                    point.value(),
                    List.of()
            ));
        }
        return rows;
    }

    private List<HealthSamples.Row> points(
            HealthSamples.Metric metric,
            String exerciseType,
            String watchType,
            String column,
            int maximum,
            Set<String> watches,
            long from,
            long to
    ) throws Exception {
        // Keyed by start time: a later record with the same start replaces the earlier one but
        // keeps its position.
        LinkedHashMap<Long, HealthSamples.Row> rows = new LinkedHashMap<>();
        reads.measurements(
                exerciseType,
                watchType,
                watches,
                from,
                to,
                List.of(column),
                (record, window) -> {
                    double value = record.number(column).doubleValue();
                    // Only finite values from 1 to maximum are kept. Heart rate is rounded to a
                    // whole number, while oxygen keeps its fraction.
                    if (Double.isFinite(value) && value >= 1 && value <= maximum) {
                        value = metric == HealthSamples.Metric.HEART_RATE
                                ? Math.round(value)
                                : value;
                        rows.put(window.start, new HealthSamples.Row(
                                metric, window.start, window.start,
                                window.offset, value, List.of()
                        ));
                    }
                }
        );
        return List.copyOf(rows.values());
    }

    private List<HealthSamples.Row> sleep(
            Set<String> watches, long from, long to
    ) throws Exception {
        // Stages are collected first, grouped by device and sleep id, so the second read can join
        // each sleep record to its own stages.
        HashMap<SleepKey, List<HealthSamples.Stage>> stages = new HashMap<>();
        reads.measurements(
                DATA + "sleep_stage",
                null,
                watches,
                from,
                to,
                List.of("sleep_id", "stage"),
                (record, window) -> {
                    String session = record.text("sleep_id");
                    if (session == null) {
                        return;
                    }
                    int stage = HealthSamples.samsungSleepStage(
                            record.number("stage").intValue()
                    );
                    // Stages that map to a negative value are skipped.
                    if (stage >= 0) {
                        List<HealthSamples.Stage> values = stages.computeIfAbsent(
                                new SleepKey(window.device(), session),
                                ignored -> new ArrayList<>()
                        );
                        // Once a session holds more than 256 stages, further ones are dropped.
                        if (values.size() <= 256) {
                            values.add(new HealthSamples.Stage(window.start, window.end, stage));
                        }
                    }
                }
        );
        LinkedHashMap<Long, HealthSamples.Row> sleeps = new LinkedHashMap<>();
        reads.measurements(
                "com.samsung.shealth.sleep",
                DATA + "sleep",
                watches,
                from,
                to,
                List.of("datauuid"),
                (record, window) -> {
                    List<HealthSamples.Stage> values = stages.get(new SleepKey(
                            window.device(),
                            record.text("datauuid")
                    ));
                    // Sleep records without matching stages are skipped.
                    if (values == null) {
                        return;
                    }
                    // Kept only when HealthSamples.sleep accepts the session. Rows are keyed by
                    // end time, so a later record with the same end replaces an earlier one.
                    if (HealthSamples.sleep(
                            window.start,
                            window.end,
                            window.offset,
                            values
                    ) != null) {
                        sleeps.put(window.end, new HealthSamples.Row(
                                HealthSamples.Metric.SLEEP,
                                window.start,
                                window.end,
                                window.offset,
                                0.0,
                                List.copyOf(values)
                        ));
                    }
                }
        );
        return List.copyOf(sleeps.values());
    }

    private List<HealthSamples.Row> exercises(
            HealthSamples.Metric metric,
            Set<String> watches,
            long from,
            long to
    ) throws Exception {
        LinkedHashMap<Long, HealthSamples.Row> rows = new LinkedHashMap<>();
        String field = metric == HealthSamples.Metric.CALORIES
                ? "calorie"
                : "exercise_type";
        reads.measurements(
                "com.samsung.shealth.exercise",
                DATA + "exercise",
                watches,
                from,
                to,
                List.of(field),
                (record, window) -> {
                    // Zero-length or reversed exercises are skipped.
                    if (window.start >= window.end) {
                        return;
                    }
                    double value = metric == HealthSamples.Metric.CALORIES
                            ? record.number(field).doubleValue()
                            : HealthSamples.samsungExercise(record.number(field).intValue());
                    // Calories and mapped exercise types alike must be finite, positive and at
                    // most 20,000.
                    if (value > 0 && value <= 20_000 && Double.isFinite(value)) {
                        rows.put(window.start, new HealthSamples.Row(
                                metric,
                                window.start,
                                window.end,
                                window.offset,
                                value,
                                List.of()
                        ));
                    }
                }
        );
        return List.copyOf(rows.values());
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}

    static final class NativeReads {
        @FunctionalInterface
        interface RecordReader {
            void row(Record record) throws Exception;
        }
        final class Record {
            final Object value;
            final String schema;
            Record(Object value, String schema) {
                this.value = value;
                this.schema = schema;
            }
            /**
             * With a schema, the prefixed name is tried first, then the plain column name.
             */
            String text(String column) throws Exception {
                String value = (String) text.invoke(this.value, field(schema, column));
                return value == null && schema != null
                        ? (String) text.invoke(this.value, column)
                        : value;
            }
            Number number(String column) throws Exception {
                Object value = number.invoke(this.value, field(schema, column));
                if (value == null && schema != null) {
                    value = number.invoke(this.value, column);
                }
                // Missing or non-numeric values read as 0.
                return value instanceof Number number ? number : 0;
            }
        }
        private final Constructor<?> builder;
        private final Class<?> filter;
        private final Class<?> sort;
        private final Object ascending;
        private final Method storeReady;
        private final Method watchManager;
        private final Method watchIds;
        private final Method invokeRead;
        private final Method resultStatus;
        private final Method text;
        private final Method number;
        private long scanDeadline;
        private boolean partial;
        private BooleanSupplier account;
        /**
         * Every reflective type and method is resolved here, so construction, and with it install,
         * fails at once when any of them is absent.
         */
        NativeReads(ClassLoader loader) throws Exception {
            Class<?> request = Reflect.type(loader, API + "HealthDataResolver$ReadRequest");
            builder = Reflect.type(
                    loader,
                    API + "HealthDataResolver$ReadRequest$Builder"
            ).getConstructor();
            filter = Reflect.type(loader, API + "HealthDataResolver$Filter");
            sort = Reflect.type(loader, API + "HealthDataResolver$SortOrder");
            ascending = Reflect.field(sort, "ASC").get(null);
            storeReady = Reflect.method(
                    Reflect.type(loader, "com.samsung.android.app.shealth.data.f"),
                    "e"
            );
            Class<?> watches = Reflect.type(
                    loader, "com.samsung.android.app.shealth.wearable.device.e"
            );
            watchManager = Reflect.method(watches, "h");
            watchIds = Reflect.method(watches, "g", Integer.class);
            invokeRead = Reflect.method(
                    Reflect.type(loader, "n46"),
                    "f",
                    request,
                    String.class
            );
            resultStatus = Reflect.method(
                    Reflect.type(loader, API + "HealthResultHolder$BaseResult"),
                    "getStatus"
            );
            Class<?> data = Reflect.type(loader, API + "HealthData");
            text = Reflect.method(data, "getString", String.class);
            number = Reflect.method(data, "get", String.class);
        }
        /**
         * Starts a scan with one 120-second deadline for all reads and a cleared partial flag. It
         * must run before any readPage, which calls the supplier.
         */
        void beginScan(BooleanSupplier account) {
            this.account = account;
            scanDeadline = SystemClock.elapsedRealtime() + 120_000;
            partial = false;
        }
        boolean ready() throws ReflectiveOperationException {
            return Boolean.TRUE.equals(storeReady.invoke(null));
        }
        Set<String> watches() throws Exception {
            Object result = watchIds.invoke(
                    watchManager.invoke(null),
                    40001
            );
            // The classification result must be a List. An empty list means there are no watches
            // and skips the device profile read.
            if (!(result instanceof List<?> values)) {
                throw new IllegalStateException("Samsung watch device classification unavailable");
            }
            if (values.isEmpty()) {
                return Set.of();
            }
            HashSet<String> watches = new HashSet<>();
            // Device profiles are read as a single page of up to DEVICE_PAGE rows with no device
            // filter. A full page is an error because further devices could not be ruled out.
            if (readPage(
                    DATA + "device_profile",
                    null,
                    List.of("deviceuuid", "model", "manufacturer"),
                    0,
                    DEVICE_PAGE,
                    null,
                    null,
                    "create_time",
                    row -> {
                        String device = row.text("deviceuuid");
                        // A device counts only if it is in the classification list and passes
                        // HealthSamples.samsungWatch.
                        if (device != null && values.contains(device)
                                && HealthSamples.samsungWatch(
                                        row.text("manufacturer"),
                                        row.text("model")
                                )) {
                            watches.add(device);
                        }
                    }
            ) == DEVICE_PAGE) {
                throw new IllegalStateException("Too many Samsung devices");
            }
            return watches;
        }
        // Walks day buckets from newest to oldest, paging each bucket by ascending data UUID.
        void measurements(
                String type, String schema, Set<String> watches,
                long from, long to, List<String> columns, Measurement measurement
        ) throws Exception {
            // The five base columns are always requested because the cursor, the device check and
            // the window need them. Extra columns are appended once each.
            ArrayList<String> request = new ArrayList<>(List.of(
                    "datauuid",
                    "deviceuuid",
                    "start_time",
                    "end_time",
                    "time_offset"
            ));
            for (String column : columns) {
                if (!request.contains(column)) {
                    request.add(column);
                }
            }
            Method after = Reflect.method(
                    filter, "greaterThanEquals", String.class, Comparable.class
            );
            Method before = Reflect.method(filter, "lessThan", String.class, Comparable.class);
            Method index = Reflect.method(filter, "greaterThan", String.class, Comparable.class);
            String start = field(schema, "start_time");
            String id = field(schema, "datauuid");
            int pages = 0;
            String[] cursor = new String[1];
            // Day buckets are walked newest first. high is an exclusive upper bound, so starting
            // at to + 1 keeps rows that start exactly at to. With from = 432,000 and to =
            // 1,000,000, the first bucket is 950,400 to 1,000,001, the next is 864,000 to 950,400,
            // and the last is 432,000 to 518,400.
            for (long high = to + 1; high > from;) {
                long bucket = Math.floorDiv(high - 1, 86_400L) * 86_400L;
                long low = Math.max(from, bucket);
                // Filters compare start_time in milliseconds, while the bucket bounds are in
                // seconds.
                Object lower = after.invoke(null, start, low * 1000);
                Object upper = before.invoke(null, start, high * 1000);
                cursor[0] = null;
                // Keyset paging: each further page in a bucket asks only for data UUIDs above the
                // last one seen, so it relies on the ascending datauuid sort that readPage sets.
                for (;;) {
                    // The page budget counts every page of this call across all buckets, while the
                    // deadline covers the whole scan. Hitting either keeps the rows already
                    // delivered, marks the scan partial and returns without an exception.
                    if (pages++ >= MAX_READ_PAGES
                            || SystemClock.elapsedRealtime() >= scanDeadline) {
                        partial = true;
                        return;
                    }
                    Object criteria = cursor[0] == null
                            ? and(lower, upper)
                            : and(lower, upper, index.invoke(null, id, cursor[0]));
                    int returned = readPage(
                            type,
                            schema,
                            request,
                            0,
                            MEASURE_PAGE,
                            criteria,
                            List.copyOf(watches),
                            "datauuid",
                            row -> {
                                String uuid = row.text("datauuid");
                                // Rows must arrive with strictly increasing, non-blank UUIDs. A
                                // repeat or a step backwards would make the cursor loop or skip
                                // rows, so the whole read fails instead.
                                if (uuid == null || uuid.isBlank()
                                        || (cursor[0] != null && uuid.compareTo(cursor[0]) <= 0)) {
                                    throw new IllegalStateException(
                                            "Samsung Health order is inconsistent"
                                    );
                                }
                                // The cursor moves before the device check, so rows from other
                                // devices still advance paging.
                                cursor[0] = uuid;
                                String device = row.text("deviceuuid");
                                if (device == null || !watches.contains(device)) {
                                    return;
                                }
                                // Stored times are milliseconds, and integer division truncates
                                // them to seconds.
                                long rowStart =
                                        row.number("start_time").longValue() / 1000;
                                long rowEnd =
                                        row.number("end_time").longValue() / 1000;
                                long offset =
                                        row.number("time_offset").longValue() / 1000;
                                // A kept row starts within from..to, ends no later than to and not
                                // before its start, lasts at most one day, and has an offset
                                // within ±18 hours (64,800 s).
                                if (rowStart < from || rowStart > to || rowEnd < rowStart
                                        || rowEnd > to || rowEnd - rowStart > 86_400
                                        || offset < -64_800 || offset > 64_800) {
                                    return;
                                }
                                measurement.row(row, new Window(device, rowStart, rowEnd, (int) offset));
                            }
                    );
                    // Only a short page ends the bucket. A page of exactly 750 rows costs one more
                    // read, which may come back empty.
                    if (returned < MEASURE_PAGE) {
                        break;
                    }
                }
                high = bucket;
            }
        }
        private Object and(Object first, Object... rest) throws ReflectiveOperationException {
            // The combinator takes a typed array of filter objects, so the array is created with
            // the filter class rather than as Object[].
            Object values = Array.newInstance(filter, rest.length);
            for (int i = 0; i < rest.length; i++) {
                Array.set(values, i, rest[i]);
            }
            return Reflect
                    .method(filter, "and", filter, values.getClass())
                    .invoke(null, first, values);
        }
        private static String field(String schema, String column) {
            return schema == null ? column : schema + "." + column;
        }
        private int readPage(
                String type, String schema, List<String> columns,
                int offset, int count, Object filter, List<String> devices,
                String order, RecordReader reader
        ) throws Exception {
            // Deadline and account are checked before every page. The account supplier also
            // republishes the current session to the provider on each call.
            if (SystemClock.elapsedRealtime() >= scanDeadline) {
                throw new IllegalStateException("Samsung Health read timed out");
            }
            if (!account.getAsBoolean()) {
                throw new IllegalStateException("Samsung Health account changed");
            }
            Object request = builder.newInstance();
            Reflect.invoke(request, "setDataType", new Class<?>[]{String.class}, type);
            Reflect.invoke(
                    request,
                    "setProperties",
                    new Class<?>[]{String[].class},
                    new Object[]{columns.stream()
                            .map(column -> field(schema, column))
                            .toArray(String[]::new)}
            );
            Reflect.invoke(
                    request,
                    "setResultCount",
                    new Class<?>[]{int.class, int.class},
                    offset,
                    count
            );
            Reflect.invoke(
                    request,
                    "setSort",
                    new Class<?>[]{String.class, this.sort},
                    field(schema, order),
                    ascending
            );
            if (filter != null) {
                Reflect.invoke(request, "setFilter", new Class<?>[]{this.filter}, filter);
            }
            if (devices != null) {
                Reflect.invoke(
                        request,
                        "setSourceDevices",
                        new Class<?>[]{List.class},
                        devices
                );
            }
            Object result = invokeRead.invoke(
                    null,
                    Reflect.invoke(request, "build", NO_ARGS),
                    "DrasaLia"
            );
            // Try-with-resources closes the result even when the status check or the reader
            // throws.
            if (!(result instanceof AutoCloseable closeable)) {
                throw new IllegalStateException("Samsung Health read unavailable");
            }
            try (closeable) {
                // Any status other than 1 fails the page.
                if (!Integer.valueOf(1).equals(resultStatus.invoke(result))
                        || !(result instanceof Iterable<?> values)) {
                    throw new IllegalStateException("Samsung Health read not available");
                }
                int returned = 0;
                for (Object value : values) {
                    // Exactly count rows are allowed; a further row fails the page instead of
                    // being read.
                    if (returned++ == count) {
                        throw new IllegalStateException("Samsung Health exceeded the requested page size");
                    }
                    reader.row(new Record(value, schema));
                }
                return returned;
            }
        }
    }
    @FunctionalInterface
    interface Measurement {
        void row(NativeReads.Record record, Window window) throws Exception;
    }
    private record Window(String device, long start, long end, int offset) {}
    private record SleepKey(String device, String session) {}
    private record Snapshot(List<HealthSamples.Row> rows, boolean partial) {}
}
