/*
 * Hooks the modes app inside its own process. Four of its save and activate methods get an
 * after-hook that, when the call returns true and any feature switch is on, asks SyncProvider to
 * refresh. observeCommands listens on HYPERMODES_COMMAND_EVENT, and each event queues one pass on
 * a single-thread executor. That pass first applies a pending bedtime command through
 * compareAndSet on the global modes setting, then takes queued mode or automation commands until
 * none are left. Automations run on a separate pool through the app's own executor, and each
 * outcome is reported back to SyncProvider by node id and routine uuid.
 */
package io.github.drasalia;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;

import org.json.JSONObject;

final class HyperModesHook {
    private static final String PACKAGE_PREFIX = "com.banana.hypermodes.";
    /**
     * Passed as the long timeout argument of the app executor's execute call, 30 seconds.
     */
    private static final long AUTOMATION_TIMEOUT_MS = 30_000L;

    private HyperModesHook() {}

    /**
     * Each of the four after-hooks and the command observer is set up through its own
     * WatchModule.safely call.
     */
    static void install(
            WatchModule module,
            Context context,
            ClassLoader classLoader,
            SharedPreferences prefs
    ) {
        afterCommit(module, classLoader, "bridge.ModeControlBridge", "activateMode",
                String.class, context, prefs);
        afterCommit(module, classLoader, "bridge.ModeControlBridge", "deactivateMode",
                String.class, context, prefs);
        afterCommit(module, classLoader, "data.ModeStore", "save", List.class, context, prefs);
        afterCommit(module, classLoader, "automation.AutomationStore", "save", List.class, context, prefs);
        WatchModule.safely("HyperModes command observer",
                () -> observeCommands(context, classLoader, prefs));
    }

    /**
     * True when at least one of the three switches is on; each counts as off when it is unset.
     */
    private static boolean anyHyperModesEnabled(SharedPreferences prefs) {
        return Config.enabled(prefs, "hypermodes_bedtime", false) ||
                Config.enabled(prefs, "hypermodes_modes", false) ||
                Config.enabled(prefs, "hypermodes_automations", false);
    }

    /**
     * All reflective lookups happen before the observer is registered, so a missing class or
     * method throws to the caller and no observer is installed.
     */
    private static void observeCommands(
            Context context,
            ClassLoader classLoader,
            SharedPreferences prefs
    ) throws ReflectiveOperationException {
        Class<?> settingsClass =
                Reflect.type(classLoader, PACKAGE_PREFIX + "data.ModeConfigSettings");
        Object settings = Reflect.field(settingsClass, "INSTANCE").get(null);
        Method compareAndSet = Reflect.method(settingsClass, "compareAndSet",
                Context.class, String.class, String.class);
        ContentResolver resolver = context.getContentResolver();
        // One thread runs every pass, so two events never apply commands at the same time.
        // Automations get their own cached pool, so one that runs up to its timeout does not hold
        // back later commands.
        var commandExecutor = Executors.newSingleThreadExecutor();
        var automationExecutor = Executors.newCachedThreadPool();
        Runnable[] observer = new Runnable[1];
        observer[0] = () -> commandExecutor.execute(() -> {
            WatchModule.safely("apply watch bedtime in HyperModes", () -> {
                // The switch is checked before taking the command, so while bedtime sync is off no
                // bedtime command is taken here.
                if (!Config.enabled(prefs, "hypermodes_bedtime", false)) {
                    return;
                }
                Bundle command = SyncProvider.call(context, "hypermodes_take_bedtime", null, null);
                if (command == null || !command.containsKey("active")) {
                    return;
                }
                // With no stored modes setting there is nothing to update or compare against.
                String current = Settings.Global.getString(resolver, HyperModesSource.MODES_KEY);
                if (current == null) {
                    return;
                }
                JSONObject update = HyperModesSource.bedtimeUpdate(
                        current,
                        command.getBoolean("active"),
                        command.getLong("issued_at"),
                        System.currentTimeMillis()
                );
                // The switch is checked again because it may have been turned off during the
                // provider call and the JSON work above.
                if (update == null ||
                        !Config.enabled(prefs, "hypermodes_bedtime", false)) {
                    return;
                }
                // The string read above is passed as the expected value and the rebuilt JSON as
                // the new one.
                compareAndSet.invoke(
                        settings,
                        context,
                        current,
                        update.toString()
                );
            });
            WatchModule.safely("apply watch mode or automation command in HyperModes", () -> {
                // Each provider call takes one command. continue moves on to the next command, so
                // commands for a category that is switched off are taken and dropped. Unknown
                // actions are dropped the same way through the empty default branch.
                while (true) {
                    Bundle command = SyncProvider.call(context, "hypermodes_take_command", null, null);
                    if (command == null || !command.containsKey("action")) {
                        return;
                    }
                    switch (command.getString("action", "")) {
                        case "mode" -> {
                            if (!Config.enabled(prefs, "hypermodes_modes", false)) {
                                continue;
                            }
                            // Mode commands run on the command thread itself, before the next
                            // command is taken.
                            applyModeCommand(
                                    context,
                                    classLoader,
                                    command.getString("mode_id"),
                                    command.getBoolean("active")
                            );
                        }
                        case "automation" -> {
                            if (!Config.enabled(prefs, "hypermodes_automations", false)) {
                                continue;
                            }
                            // The values are read out of the bundle here so the pooled task only
                            // captures plain values.
                            String id = command.getString("automation_id");
                            long uuid = command.getLong("routine_uuid");
                            String nodeId = command.getString("node_id");
                            automationExecutor.execute(() -> runAutomationCommand(
                                    context,
                                    classLoader,
                                    id,
                                    uuid,
                                    nodeId
                            ));
                        }
                        default -> {
                        }
                    }
                }
            });
        });
        resolver.registerContentObserver(
                SyncProvider.HYPERMODES_COMMAND_EVENT,
                false,
                ClockBridge.observe(observer[0])
        );
        // Runs one pass straight away, so commands queued before the observer was registered are
        // also handled.
        observer[0].run();
    }

    /**
     * Ignores a null or blank id. The bridge singleton is looked up on each call, and the active
     * flag picks activateMode or deactivateMode.
     */
    private static void applyModeCommand(
            Context context,
            ClassLoader classLoader,
            String id,
            boolean active
    ) throws ReflectiveOperationException {
        if (id == null || id.isBlank()) {
            return;
        }
        Class<?> bridgeClass = Reflect.type(classLoader, PACKAGE_PREFIX + "bridge.ModeControlBridge");
        Object bridge = Reflect.field(bridgeClass, "INSTANCE").get(null);
        Reflect.method(bridgeClass, active ? "activateMode" : "deactivateMode",
                Context.class, String.class).invoke(bridge, context, id);
    }

    /**
     * Reports status -1 when no stored automation has the id, and -2 when it is disabled, the run
     * fails or anything throws. It reports 1 on success. For example, a null id with an empty list
     * gives -1, but with a non-empty list id.equals throws and the catch reports -2.
     */
    private static void runAutomationCommand(
            Context context,
            ClassLoader classLoader,
            String id,
            long routineUuid,
            String nodeId
    ) {
        try {
            Class<?> storeClass =
                    Reflect.type(classLoader, PACKAGE_PREFIX + "automation.AutomationStore");
            Object store = Reflect.field(storeClass, "INSTANCE").get(null);
            List<?> automations = (List<?>) Reflect.method(storeClass, "load", Context.class)
                    .invoke(store, context);
            Object automation = null;
            // Linear search that keeps the first automation whose getId equals the id.
            if (automations != null) {
                for (Object candidate : automations) {
                    if (candidate != null && id.equals(
                            Reflect.method(candidate.getClass(), "getId").invoke(candidate)
                    )) {
                        automation = candidate;
                        break;
                    }
                }
            }
            if (automation == null) {
                reportAutomationResult(
                        context,
                        nodeId,
                        routineUuid,
                        -1
                );
                return;
            }
            Object enabled = Reflect.method(automation.getClass(), "getEnabled").invoke(automation);
            // Only Boolean.TRUE counts as enabled, so a null from getEnabled is reported as -2.
            if (!Boolean.TRUE.equals(enabled)) {
                reportAutomationResult(
                        context,
                        nodeId,
                        routineUuid,
                        -2
                );
                return;
            }
            List<?> blocks =
                    (List<?>) Reflect.method(automation.getClass(), "getBlocks").invoke(automation);

            Class<?> systemOpsClass =
                    Reflect.type(classLoader, PACKAGE_PREFIX + "automation.AutomationSystemOps");
            Class<?> eventClass =
                    Reflect.type(classLoader, PACKAGE_PREFIX + "automation.AutomationEvent");
            Class<?> executorClass =
                    Reflect.type(classLoader, PACKAGE_PREFIX + "automation.AutomationExecutor");
            Class<?> continuationClass =
                    Reflect.type(classLoader, "kotlin.coroutines.Continuation");
            // These values follow the Kotlin calling convention for suspend functions. The
            // Continuation is passed as the last argument, and COROUTINE_SUSPENDED is returned
            // when the call will finish later through resumeWith.
            Object emptyContext = Reflect.field(
                    Reflect.type(classLoader, "kotlin.coroutines.EmptyCoroutineContext"),
                    "INSTANCE").get(null);
            Object suspended = Reflect.method(
                    Reflect.type(classLoader, "kotlin.coroutines.intrinsics.IntrinsicsKt"),
                    "getCOROUTINE_SUSPENDED").invoke(null);

            // The executor is built with null for its system-ops argument.
            var constructor = executorClass.getDeclaredConstructor(Context.class, systemOpsClass);
            constructor.setAccessible(true);
            Object executor = constructor.newInstance(context, null);
            // Continuation that reports the result when a suspended execution resumes.
            Object continuation = Proxy.newProxyInstance(
                    classLoader,
                    new Class<?>[]{continuationClass},
                    (proxy, method, args) -> {
                        if ("getContext".equals(method.getName())) {
                            return emptyContext;
                        }
                        if ("resumeWith".equals(method.getName())) {
                            // The argument of resumeWith is the Kotlin Result of the run, which
                            // isExecutionFailure checks.
                            Object outcome = args != null && args.length > 0 ? args[0] : null;
                            boolean failed =
                                    isExecutionFailure(outcome);
                            reportAutomationResult(
                                    context,
                                    nodeId,
                                    routineUuid,
                                    failed
                                            ? -2
                                            : 1
                            );
                        }
                        return null;
                    }
            );
            // Runs the blocks with the timeout, a null event and the proxy continuation.
            Object execution = Reflect.method(executorClass, "execute",
                    List.class, long.class, eventClass, continuationClass).invoke(
                    executor,
                    blocks,
                    AUTOMATION_TIMEOUT_MS,
                    null,
                    continuation
            );
            // The result is compared by identity with the suspension marker. A direct result is
            // reported here. A suspended run is reported later by resumeWith, so under the Kotlin
            // convention each run is reported once.
            if (execution != suspended) {
                reportAutomationResult(
                        context,
                        nodeId,
                        routineUuid,
                        isExecutionFailure(execution)
                                ? -2
                                : 1
                );
            }
        } catch (Throwable error) {
            reportAutomationResult(
                    context,
                    nodeId,
                    routineUuid,
                    -2
            );
        }
    }

    /**
     * Counts as failure a null outcome, a boxed failed kotlin.Result, or an object whose
     * getSuccess returns FALSE. An object without getSuccess makes getMethod throw, so it counts
     * as success. For example, a Unit outcome returns false.
     */
    private static boolean isExecutionFailure(Object outcome) {
        if (outcome == null) {
            return true;
        }
        if (outcome.getClass().getName().equals("kotlin.Result$Failure")) {
            return true;
        }
        try {
            Method getSuccess = outcome.getClass().getMethod("getSuccess");
            return Boolean.FALSE.equals(getSuccess.invoke(outcome));
        } catch (Throwable error) {
            return false;
        }
    }

    /**
     * Nothing is sent without a node id, because the watch side needs the node id to match the
     * result.
     */
    private static void reportAutomationResult(
            Context context,
            String nodeId,
            long routineUuid,
            int status
    ) {
        if (nodeId == null || nodeId.isEmpty()) {
            return;
        }
        WatchModule.safely("report automation executionStatus", () -> {
            var payload = new Bundle();
            payload.putString("node_id", nodeId);
            payload.putLong("routine_uuid", routineUuid);
            payload.putInt("execution_status", status);
            SyncProvider.call(context, "hypermodes_automation_result", null, payload);
        });
    }

    /**
     * Hooks the method of PACKAGE_PREFIX plus typeName that takes (Context, parameter). The
     * original runs first and its result is returned unchanged. A refresh is scheduled only when
     * that result is exactly Boolean.TRUE.
     */
    private static void afterCommit(
            WatchModule module,
            ClassLoader classLoader,
            String typeName,
            String methodName,
            Class<?> parameter,
            Context context,
            SharedPreferences prefs
    ) {
        WatchModule.safely("HyperModes " + typeName + "." + methodName, () -> {
            Method method = Reflect.method(Reflect.type(classLoader, PACKAGE_PREFIX + typeName),
                    methodName, Context.class, parameter);
            module.hook(method).intercept(chain -> {
                Object result = chain.proceed();
                if (Boolean.TRUE.equals(result)) {
                    WatchModule.safely("Schedule refresh after HyperModes changes", () -> {
                        // The switches are checked on the hooked thread, so nothing is queued
                        // while every switch is off.
                        if (!anyHyperModesEnabled(prefs)) {
                            return;
                        }
                        // The provider call runs on the common pool, so the hooked method returns
                        // without waiting for it.
                        ForkJoinPool.commonPool().execute(() -> WatchModule.safely(
                                "Refresh after HyperModes changes",
                                () -> SyncProvider.call(
                                        context,
                                        "hypermodes_changed",
                                        null,
                                        null
                                )
                        ));
                    });
                }
                return result;
            });
        });
    }
}
