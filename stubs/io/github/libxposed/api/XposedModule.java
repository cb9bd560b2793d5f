// Stands in for the Xposed framework's module API (io.github.libxposed.api, API 102), which is not
// served. The host (a launcher or test playing the framework) creates the module, attaches it to the
// app's process (its class loader), calls its lifecycle callbacks, and calls hooked methods through
// invoke. A hooked method of a host stand-in calls dispatch itself, so its hookers run whoever calls
// it, as the framework's patched method does. Hookers run only for calls made in their own process.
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
    private static final Map<Method, List<Hook>> HOOKS = new ConcurrentHashMap<>();
    private static final Set<ClassLoader> PROCESSES = ConcurrentHashMap.newKeySet();
    /** The hooked method whose original body runs now on this thread, called by invoke. */
    private static final ThreadLocal<Method> ORIGINAL = new ThreadLocal<>();
    private ClassLoader process;

    /** The framework's side: the module runs in the app process of this class loader. */
    public final void attachProcess(ClassLoader classLoader) {
        process = classLoader;
        PROCESSES.add(classLoader);
    }

    public void onModuleLoaded(ModuleLoadedParam param) {
    }

    public void onPackageReady(PackageReadyParam param) {
    }

    @Override
    public HookBuilder hook(Method origin) {
        return hooker -> HOOKS.computeIfAbsent(origin, key -> new CopyOnWriteArrayList<>())
                .add(new Hook(process, hooker));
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

    /**
     * The host calling origin: the hookers of the caller's process run first-registered outermost,
     * then the original.
     */
    public static Object invoke(Method origin, Object thisObject, Object... args) throws Throwable {
        return invokeIn(known(caller().getClassLoader()), origin, thisObject, args);
    }

    /** As invoke, for a call made in the app process of the given class loader (null: anywhere). */
    public static Object invokeIn(ClassLoader process, Method origin, Object thisObject,
                                  Object... args) throws Throwable {
        return new Call(hookers(process, origin), 0, thisObject, args, () -> {
            ORIGINAL.set(origin);
            try {
                origin.setAccessible(true);
                return origin.invoke(thisObject, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } finally {
                ORIGINAL.remove();
            }
        }).proceed();
    }

    /**
     * Called first by a hooked method of a host stand-in, with its receiver (null when static) and
     * arguments: its process's hookers run, then original, its own body, once.
     */
    @SuppressWarnings("unchecked")
    public static <T> T dispatch(Object thisObject, Original original, Object... args) {
        StackWalker.StackFrame frame = StackWalker.getInstance(
                StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames.skip(1)
                .findFirst()).orElseThrow();
        try {
            Method origin = frame.getDeclaringClass().getDeclaredMethod(frame.getMethodName(),
                    frame.getMethodType().parameterArray());
            if (origin.equals(ORIGINAL.get())) {
                ORIGINAL.remove();
                return (T) original.run();
            }
            return (T) new Call(hookers(known(frame.getDeclaringClass().getClassLoader()), origin), 0,
                    thisObject, args, original).proceed();
        } catch (Throwable error) {
            throw XposedModule.<RuntimeException>rethrow(error);
        }
    }

    /** The body of a hooked method. */
    public interface Original {
        Object run() throws Throwable;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable error) throws E {
        throw (E) error;
    }

    private static Class<?> caller() {
        return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                .walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
                        .filter(type -> type != XposedModule.class).findFirst()).orElseThrow();
    }

    /** A call from outside every app process (a test, the module app) reaches every hooker. */
    private static ClassLoader known(ClassLoader loader) {
        return PROCESSES.contains(loader) ? loader : null;
    }

    private static List<Hooker> hookers(ClassLoader process, Method origin) {
        return HOOKS.getOrDefault(origin, List.of()).stream()
                .filter(hook -> process == null || hook.process() == process)
                .map(Hook::hooker).toList();
    }

    private record Hook(ClassLoader process, Hooker hooker) {
    }

    private record Call(List<Hooker> hookers, int index, Object thisObject, Object[] args,
                        Original original) implements Chain {
        @Override
        public Object proceed() throws Throwable {
            if (index < hookers.size()) {
                return hookers.get(index).intercept(
                        new Call(hookers, index + 1, thisObject, args, original));
            }
            return original.run();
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
