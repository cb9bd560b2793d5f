/*
 * Lifts PowerKeeper background control for the packages listed under "managed", but only while the
 * "native_powerkeeper" preference is on. Two hooks on the configuration helper share the same
 * preferences, which are reread on every call. The factory hook runs the original first, then
 * changes a user-0 entry's state to "noRestrict" when PairingPolicy allows it. The allowlist hook
 * adds each qualifying managed package whose entry already reads "noRestrict". All policy work
 * runs inside WatchModule.safely.
 */
package io.github.drasalia;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class PowerKeeperBridge {
    static void install(
        WatchModule module,
        ClassLoader loader,
        SharedPreferences preferences) throws ReflectiveOperationException {
        Class<?> helper = Reflect.type(
            loader,
            "com.miui.powerkeeper.provider.UserConfigureHelper");
        Method factory = Reflect.method(
            helper,
            "getUserConfigureHelperByPkg",
            Context.class,
            int.class,
            String.class);
        Method id = Reflect.method(helper, "getId");
        Method state = Reflect.method(helper, "getBgControl");
        Method set = Reflect.method(helper, "setBgControl", String.class);
        module.hook(factory).intercept(chain -> {
            Object entry = chain.proceed();
            // Only user 0 is touched; argument 1 is unboxed, so it must be a non-null Integer.
            if (entry != null && (Integer) chain.getArg(1) == 0) {
                Context context = (Context) chain.getArg(0);
                String pkg = (String) chain.getArg(2);
                WatchModule.safely("PowerKeeper package policy", () -> {
                    if (!managed(preferences).contains(pkg) || !usable(context, pkg)) {
                        return;
                    }
                    if (PairingPolicy.mayApplyNativePolicy(
                        (Long) id.invoke(entry),
                        (String) state.invoke(entry))) {
                        // This changes the entry the caller is about to receive, so the caller
                        // sees the lifted restriction at once.
                        set.invoke(entry, "noRestrict");
                    }
                });
            }
            return entry;
        });

        // This method is resolved after the factory hook is placed, so if it is missing, the
        // exception propagates with that first hook still installed.
        Method allowlist = Reflect.method(helper, "getNoRestrictApps", Context.class);
        module.hook(allowlist).intercept(chain -> {
            Object original = chain.proceed();
            Set<String> managed = managed(preferences);
            if (managed.isEmpty()) {
                return original;
            }
            Context context = (Context) chain.getArg(0);
            List<String> result = new ArrayList<>();
            if (original instanceof List<?> values) {
                for (Object value : values) {
                    if (value instanceof String pkg) {
                        result.add(pkg);
                    }
                }
            }
            // The size taken before the loop shows whether anything was added. For example,
            // original [a] with managed {a, b} gives [a, b] if b qualifies.
            int before = result.size();
            for (String pkg : managed) {
                WatchModule.safely("PowerKeeper allowlist policy", () -> {
                    if (result.contains(pkg) || !usable(context, pkg)) {
                        return;
                    }
                    // The null receiver means the factory is called as a static method, the same
                    // lookup PowerKeeper makes for user 0.
                    Object entry = factory.invoke(null, context, 0, pkg);
                    if (entry != null && "noRestrict".equals(state.invoke(entry))) {
                        result.add(pkg);
                    }
                });
            }
            // If nothing was added, the caller gets back its own original object rather than a
            // copy.
            return result.size() == before ? original : result;
        });
    }

    private static Set<String> managed(SharedPreferences preferences) {
        // When the switch is off or the key is absent, this yields an empty set, which turns both
        // hooks into pass-throughs.
        return preferences.getBoolean("native_powerkeeper", false)
            ? preferences.getStringSet("managed", Set.of())
            : Set.of();
    }

    private static boolean usable(Context context, String pkg) {
        // A package must have a pairing role, be installed, be enabled, not be in the stopped
        // state and carry an allowed signer.
        if (PairingPolicy.role(pkg) == PairingPolicy.Role.OTHER) {
            return false;
        }
        PackageInfo info = Config.info(context, pkg);
        return info != null
            && info.applicationInfo != null
            && info.applicationInfo.enabled
            && (info.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0
            && PairingPolicy.signerAllowed(pkg, Config.fingerprint(info));
    }
}
