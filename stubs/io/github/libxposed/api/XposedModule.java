// Stands in for the Xposed framework's module API (io.github.libxposed.api, API 102), which is not
// served. The host (a launcher or test playing the framework) creates the module, calls its
// lifecycle callbacks, and calls hooked methods through invoke, which runs the module's hookers and
// then the original method.
package io.github.libxposed.api;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class XposedModule implements XposedInterface {
    private static final Map<Method, List<Hooker>> HOOKS = new ConcurrentHashMap<>();

    public void onModuleLoaded(ModuleLoadedParam param) {
    }

    public void onPackageReady(PackageReadyParam param) {
    }

    @Override
    public HookBuilder hook(Method origin) {
        return hooker -> HOOKS.computeIfAbsent(origin, key -> new CopyOnWriteArrayList<>()).add(hooker);
    }

    /**
     * The framework serves these to both the module app and the hooked side; here both run in one
     * process, so they are the app's own SharedPreferences of that name.
     */
    @Override
    public SharedPreferences getRemotePreferences(String group) {
        return ActivityThread.currentApplication().getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    /** The host's view: every method hooked so far in this process. */
    public static Set<Method> hooked() {
        return Set.copyOf(HOOKS.keySet());
    }

    /** The host calling origin: the hookers run first-registered outermost, then the original. */
    public static Object invoke(Method origin, Object thisObject, Object... args) throws Throwable {
        return new Call(HOOKS.getOrDefault(origin, List.of()), 0, origin, thisObject, args).proceed();
    }

    private record Call(List<Hooker> hookers, int index, Method origin, Object thisObject,
                        Object[] args) implements Chain {
        @Override
        public Object proceed() throws Throwable {
            if (index < hookers.size()) {
                return hookers.get(index).intercept(
                        new Call(hookers, index + 1, origin, thisObject, args));
            }
            try {
                origin.setAccessible(true);
                return origin.invoke(thisObject, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }

        @Override
        public Object getArg(int index) {
            return args[index];
        }

        @Override
        public Object getThisObject() {
            return thisObject;
        }
    }

    public static final class ModuleLoadedParam {
        private final String processName;

        public ModuleLoadedParam(String processName) {
            this.processName = processName;
        }

        public String getProcessName() {
            return processName;
        }
    }

    public static final class PackageReadyParam {
        private final String packageName;
        private final ClassLoader classLoader;
        private final boolean firstPackage;

        public PackageReadyParam(String packageName, ClassLoader classLoader, boolean firstPackage) {
            this.packageName = packageName;
            this.classLoader = classLoader;
            this.firstPackage = firstPackage;
        }

        public String getPackageName() {
            return packageName;
        }

        public ClassLoader getClassLoader() {
            return classLoader;
        }

        public boolean isFirstPackage() {
            return firstPackage;
        }
    }
}
