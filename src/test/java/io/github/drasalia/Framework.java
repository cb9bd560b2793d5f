/*
 * start drives each process: it makes the module app's own providers belong to the current
 * Robolectric application, installs the package once into the shadow PackageManager from its
 * manifest under stubs/, builds a child-first class loader, creates the main process's providers
 * and, for packages in scope, instantiates and attaches the module before Application.onCreate.
 * Each AppProcess carries a Host context that prefixes preferences, databases and file directories
 * with its package, and an AppResolver whose call() the HostResolver shadow routes into Host.call.
 * Host.call runs the provider under the app's uid through asCaller and wraps each binder in the
 * reply with proxy, so later transactions on it carry the same uid.
 */
package io.github.drasalia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.AttributionSource;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import io.github.libxposed.api.XposedModule;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Plays the Xposed framework and the system for the hooked apps' stand-ins under stubs/: each app
 * is installed from its stand-in's AndroidManifest.xml (stubs/<package as path>/) with its own uid,
 * runs in a process of its own (its own class loader, Context and Application), and calls other
 * apps' providers and binders with its uid and package, as Binder gives them. The module is loaded
 * into the packages of scope.list.
 */
final class Framework {
    /**
     * Class-name prefixes always taken from the test class loader even when a source exists under
     * stubs/, so the module and every app share one copy of the Xposed API and these libraries.
     */
    private static final String[] SHARED = {"io.github.libxposed.", "top.yukonga."};
    /**
     * Used both for the lookup and for the final read-back, so the returned PackageInfo lists
     * components and requested permissions.
     */
    private static final int COMPONENTS = PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
            | PackageManager.GET_PROVIDERS | PackageManager.GET_RECEIVERS
            | PackageManager.GET_PERMISSIONS;

    private Framework() {
    }

    /**
     * Starts a process ("package" or "package:name"): installs its app, loads the module. Classes
     * named in absent are missing from this build of the app.
     */
    static AppProcess start(String process, String... absent) throws Throwable {
        // "com.mi.health:device" gives "com.mi.health"; a name without a colon is used whole.
        String packageName = process.split(":")[0];
        // Runs first, so the module app's providers belong to this test before the new process can
        // call them.
        ownProviders();
        PackageInfo info = install(packageName);
        AppProcess app = new AppProcess(process, info, loader(List.of(absent)));
        app.createProviders();
        // Only packages listed in scope.list get the module; the others run as plain apps.
        if (inScope(packageName)) {
            // The entry class is the first whitespace-separated name in java_init.list.
            String entry = resource("META-INF/xposed/java_init.list").strip().split("\\s+")[0];
            // One-argument Class.forName uses Framework's class loader, so the module class is the
            // shared one, not a copy inside the app's loader.
            app.module = (XposedModule) Class.forName(entry).getDeclaredConstructor().newInstance();
            // Attach, module loaded, then package ready, in that order and before the
            // Application's onCreate, so whatever the module sets up on package ready is in place
            // when the app starts.
            app.module.attachProcess(app.loader);
            app.module.onModuleLoaded(new XposedModule.ModuleLoadedParam(process));
            app.module.onPackageReady(
                    new XposedModule.PackageReadyParam(packageName, app.loader, true));
        }
        XposedModule.invokeIn(app.loader, Instrumentation.class.getMethod(
                "callApplicationOnCreate", Application.class), new Instrumentation(), app.app);
        return app;
    }

    /**
     * The bridge threads of an earlier test's processes live on; one of their calls between two
     * tests may have created one of the module app's providers for that test's app. It is made
     * again for this test's.
     */
    @SuppressWarnings("unchecked")
    private static void ownProviders() throws Exception {
        // The module app is Robolectric's own application.
        Application own = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = own.getPackageManager().getPackageInfo(own.getPackageName(),
                PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // A provider may declare several authorities separated by ';'; the first one is used
            // for the lookup.
            String[] authorities = provider.authority.split(";");
            ContentProvider current = ShadowContentResolver.getProvider(Uri.parse("content://"
                    + authorities[0]));
            // Left alone when nothing is registered or when the registered instance already uses
            // this test's application.
            if (current == null || current.getContext() == own) continue;
            // Recreated for the current application and registered under every authority,
            // replacing the instance made for the earlier test.
            ContentProvider made = Robolectric.setupContentProvider(
                    (Class<ContentProvider>) Class.forName(provider.name), authorities[0]);
            for (String authority : authorities) ShadowContentResolver.registerProviderInternal(authority, made);
        }
    }

    /** Installs the package as its stand-in declares it, once; a package without one is bare. */
    static PackageInfo install(String packageName) throws Exception {
        PackageManager manager = RuntimeEnvironment.getApplication().getPackageManager();
        // A package already installed is returned as it is, so its manifest is read only once
        // while it stays installed.
        try {
            return manager.getPackageInfo(packageName, COMPONENTS);
        } catch (PackageManager.NameNotFoundException absent) {
            // installed below
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.processName = packageName;
        // floorMod keeps the offset non-negative for negative hash codes, so uids lie in
        // 11000..18999; a hash of -1 gives 11_000 + 7_999 = 18_999.
        info.applicationInfo.uid = 11_000 + Math.floorMod(packageName.hashCode(), 8_000);
        // The hooked apps come with the phone's system image.
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_INSTALLED;
        info.applicationInfo.enabled = true;
        List<String> permissions = new ArrayList<>();
        List<ActivityInfo> activities = new ArrayList<>();
        List<ActivityInfo> receivers = new ArrayList<>();
        List<ServiceInfo> services = new ArrayList<>();
        List<ProviderInfo> providers = new ArrayList<>();
        List<IntentFilter> filters = new ArrayList<>();
        List<ComponentInfo> filtered = new ArrayList<>();
        // The path follows the package: com.mi.health reads
        // stubs/com/mi/health/AndroidManifest.xml; without that file the package gets no
        // components and no permissions.
        File manifest = new File("stubs/" + packageName.replace('.', '/') + "/AndroidManifest.xml");
        if (manifest.isFile()) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(manifest).getDocumentElement();
            for (Element permission : children(root, "uses-permission")) {
                permissions.add(permission.getAttribute("android:name"));
            }
            for (Element application : children(root, "application")) {
                for (Element component : children(application, null)) {
                    // Only these four tags become components; any other element under application
                    // is skipped.
                    ComponentInfo declared = switch (component.getTagName()) {
                        case "activity" -> add(activities, new ActivityInfo());
                        case "receiver" -> add(receivers, new ActivityInfo());
                        case "service" -> add(services, new ServiceInfo());
                        case "provider" -> {
                            ProviderInfo provider = add(providers, new ProviderInfo());
                            // Kept as the raw ';'-separated list; readers split it themselves.
                            provider.authority = component.getAttribute("android:authorities");
                            yield provider;
                        }
                        default -> null;
                    };
                    if (declared == null) continue;
                    String name = component.getAttribute("android:name");
                    // A leading dot makes the name relative to the package: ".Main" becomes
                    // "com.mi.health.Main".
                    declared.name = name.startsWith(".") ? packageName + name : name;
                    declared.packageName = packageName;
                    declared.applicationInfo = info.applicationInfo;
                    // Only the literal value "true" exports the component; without the attribute
                    // it stays unexported.
                    declared.exported = "true".equals(component.getAttribute("android:exported"));
                    declared.enabled = true;
                    // Each filter adds one entry to filters and its component to filtered, keeping
                    // the two lists index-aligned for the loop after installing.
                    for (Element intentFilter : children(component, "intent-filter")) {
                        IntentFilter filter = new IntentFilter();
                        for (Element action : children(intentFilter, "action")) {
                            filter.addAction(action.getAttribute("android:name"));
                        }
                        for (Element category : children(intentFilter, "category")) {
                            filter.addCategory(category.getAttribute("android:name"));
                        }
                        for (Element data : children(intentFilter, "data")) {
                            if (data.hasAttribute("android:scheme")) filter.addDataScheme(data.getAttribute("android:scheme"));
                            // The host is added with no port.
                            if (data.hasAttribute("android:host")) filter.addDataAuthority(data.getAttribute("android:host"), null);
                        }
                        filters.add(filter);
                        filtered.add(declared);
                    }
                }
            }
        }
        info.requestedPermissions = permissions.toArray(new String[0]);
        // Every requested permission is flagged as granted.
        info.requestedPermissionsFlags = new int[permissions.size()];
        java.util.Arrays.fill(info.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        var packages = shadowOf(manager);
        // The package has to exist before its components and their filters can be added.
        packages.installPackage(info);
        // Added one by one after the package, so that each can take intent filters.
        activities.forEach(packages::addOrUpdateActivity);
        receivers.forEach(packages::addOrUpdateReceiver);
        services.forEach(packages::addOrUpdateService);
        providers.forEach(packages::addOrUpdateProvider);
        for (int i = 0; i < filters.size(); i++) {
            ComponentInfo component = filtered.get(i);
            ComponentName name = new ComponentName(packageName, component.name);
            if (component instanceof ServiceInfo) {
                packages.addIntentFilterForService(name, filters.get(i));
            } else if (receivers.contains(component)) {
                packages.addIntentFilterForReceiver(name, filters.get(i));
            } else {
                packages.addIntentFilterForActivity(name, filters.get(i));
            }
        }
        // Read back so the caller gets the components as the package manager now holds them.
        return manager.getPackageInfo(packageName, COMPONENTS);
    }

    /**
     * Adds the item and returns it, so one switch arm can both collect the component and yield it.
     */
    private static <T> T add(List<? super T> list, T item) {
        list.add(item);
        return item;
    }

    /**
     * Only direct child elements are returned, never deeper descendants; a null tag matches every
     * element.
     */
    private static List<Element> children(Element parent, String tag) {
        List<Element> found = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element element
                    && (tag == null || tag.equals(element.getTagName()))) found.add(element);
        }
        return found;
    }

    private static String resource(String name) throws Exception {
        // Read through Framework's class loader and decoded as UTF-8.
        try (InputStream in = Framework.class.getClassLoader().getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static boolean inScope(String packageName) throws Exception {
        // Each line is stripped and must equal the package name exactly.
        return resource("META-INF/xposed/scope.list").lines().map(String::strip)
                .anyMatch(packageName::equals);
    }

    /**
     * A process's class loader: the app's stand-in classes (sources under stubs/ outside the
     * framework and library stand-ins) are its own, or come from -Dclasspath where the app's real
     * classes are given; test classes are never the app's. The rest is shared with the module app.
     */
    private static ClassLoader loader(List<String> absent) throws Exception {
        ClassLoader own = Framework.class.getClassLoader();
        List<URL> jars = new ArrayList<>();
        // Entries of -Dclasspath are searched first, empty ones (including an unset property) are
        // skipped, and target/classes is searched last.
        for (String path : System.getProperty("classpath", "").split(File.pathSeparator)) {
            if (!path.isEmpty()) jars.add(new File(path).toURI().toURL());
        }
        jars.add(new File("target/classes").toURI().toURL());
        return new URLClassLoader(jars.toArray(new URL[0]), own) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve)
                    throws ClassNotFoundException {
                // Under the per-name lock an already defined class is returned, so this loader
                // never defines the same name twice.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) return loaded;
                    // Names listed as absent fail as they would in an app build that lacks them.
                    if (absent.contains(name)) throw new ClassNotFoundException(name);
                    URL file = own.getResource(name.replace('.', '/') + ".class");
                    // && binds before ||: a class the test loader finds under test-classes, or any
                    // class with a source under stubs/, is looked up only in this loader's own
                    // URLs and is never delegated, failing with ClassNotFoundException when not
                    // there; every other class comes from the parent.
                    if (file != null && file.getPath().contains("/test-classes/")
                            || standIn(name)) {
                        return findClass(name);
                    }
                    return super.loadClass(name, resolve);
                }
            }
        };
    }

    private static boolean standIn(String name) {
        // Shared prefixes never count, whatever sources exist.
        for (String shared : SHARED) if (name.startsWith(shared)) return false;
        // Nested classes map to their outer source: a.b.C$D checks stubs/a/b/C.java and
        // stubs/a/b/C.kt.
        String source = "stubs/" + name.split("\\$")[0].replace('.', '/');
        return new File(source + ".java").isFile() || new File(source + ".kt").isFile();
    }

    /** One app process: its package, identity, class loader, Context and Application. */
    static final class AppProcess {
        final String name;
        final PackageInfo info;
        final ClassLoader loader;
        /**
         * A fresh Application per process, never Robolectric's own.
         */
        final Application app = new Application();
        final Host context;
        /**
         * Stays null for packages outside scope.list.
         */
        XposedModule module;

        AppProcess(String name, PackageInfo info, ClassLoader loader) throws Exception {
            this.name = name;
            this.info = info;
            this.loader = loader;
            // Host wraps the current Robolectric application's base context, which Host.call
            // compares later to tell whether this process belongs to the running test.
            context = new Host(RuntimeEnvironment.getApplication().getBaseContext(), this);
            // attachBaseContext is protected, so reflection makes Host the Application's base
            // context.
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, context);
        }

        int uid() {
            return info.applicationInfo.uid;
        }

        String packageName() {
            return info.packageName;
        }

        Class<?> type(String type) throws ClassNotFoundException {
            return Class.forName(type, true, loader);
        }

        /** A user's action in the app: a public static method of its stand-in, by name. */
        Object act(String type, String method, Object... args) throws Throwable {
            // getMethods lists public methods, inherited ones included; the first with matching
            // name and parameter count is invoked with no receiver, so it must be static, and
            // overloads with the same count are not told apart.
            for (Method candidate : type(type).getMethods()) {
                if (candidate.getName().equals(method)
                        && candidate.getParameterCount() == args.length) {
                    try {
                        return candidate.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        // The invoked method's own exception is rethrown unwrapped.
                        throw e.getCause();
                    }
                }
            }
            throw new NoSuchMethodException(type + "." + method);
        }

        /** One of its activities, attached to this app as the system does; not yet created. */
        @SuppressWarnings("unchecked")
        <T extends Activity> ActivityController<T> activity(String type) throws Exception {
            // The Intent names this app's package and the activity class.
            ActivityController<T> controller = Robolectric.buildActivity((Class<T>) type(type),
                    new Intent().setClassName(packageName(), type));
            T activity = controller.get();
            // mBase is replaced before the activity is created, so from onCreate on it sees the
            // app's package, files, permissions and resolver through Host.
            Field base = ContextWrapper.class.getDeclaredField("mBase");
            base.setAccessible(true);
            base.set(activity, new Host((Context) base.get(activity), this));
            // getApplication then returns this process's Application rather than Robolectric's.
            Field application = Activity.class.getDeclaredField("mApplication");
            application.setAccessible(true);
            application.set(activity, app);
            return controller;
        }

        private void createProviders() throws Exception {
            // They run in the app's main process; Robolectric's own lookup would create them
            // outside the app (its class loader and Context), so it is not asked.
            if (!name.equals(packageName())) return;
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                ContentProvider created = (ContentProvider) type(provider.name)
                        .getDeclaredConstructor().newInstance();
                // Attached with Host, so the provider's getContext is this app's context.
                created.attachInfo(context, provider);
                for (String authority : provider.authority.split(";")) {
                    // Registration replaces any earlier provider under that authority, including
                    // one from an earlier test.
                    ShadowContentResolver.registerProviderInternal(authority, created);
                }
            }
        }

        /** Runs the call with this app's uid as Binder's calling uid on this thread. */
        <T> T asCaller(Callable<T> call) {
            // The previous identity is kept and restored in finally, even when the call throws, so
            // later calls on the same thread see their own uid.
            ShadowBinder.CallingIdentity previous = ShadowBinder.setCallingIdentityForCurrentThread(
                    ShadowBinder.CallingIdentity.newBuilder().setUid(uid()).build());
            try {
                return call.call();
            } catch (RemoteException e) {
                // A RemoteException becomes its runtime form, runtime exceptions pass through and
                // other checked ones are wrapped in IllegalStateException.
                throw e.rethrowAsRuntimeException();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            } finally {
                ShadowBinder.setCallingIdentityForCurrentThread(previous);
            }
        }

        /** A binder handed to this app: its transactions carry this app's uid. */
        IBinder proxy(IBinder target) {
            // The returned Binder lives in this app; each transaction is forwarded to target with
            // this app's uid as caller.
            return new Binder() {
                @Override
                protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                    return asCaller(() -> target.transact(code, data, reply, flags));
                }

                @Override
                public boolean isBinderAlive() {
                    // Alive exactly while the target is.
                    return target.isBinderAlive();
                }
            };
        }
    }

    /** The app's Context: its package, identity, permissions and its own files and preferences. */
    static final class Host extends ContextWrapper {
        final AppProcess process;
        private final ContentResolver resolver;

        Host(Context base, AppProcess process) {
            super(base);
            this.process = process;
            // One resolver per Host, so every getContentResolver call returns the same
            // AppResolver.
            resolver = new AppResolver(this);
        }

        @Override public String getPackageName() { return process.packageName(); }
        @Override public String getOpPackageName() { return process.packageName(); }
        @Override public ApplicationInfo getApplicationInfo() { return process.info.applicationInfo; }
        @Override public Context getApplicationContext() { return process.app; }
        @Override public ContentResolver getContentResolver() { return resolver; }

        @Override
        public AttributionSource getAttributionSource() {
            return new AttributionSource.Builder(process.uid())
                    .setPackageName(process.packageName()).build();
        }

        @Override
        public SharedPreferences getSharedPreferences(String name, int mode) {
            // The package prefix keeps apps on one shared base context apart: "watch_sync" in
            // com.mi.health becomes "com.mi.health.watch_sync".
            return super.getSharedPreferences(process.packageName() + "." + name, mode);
        }

        @Override
        public File getDatabasePath(String name) {
            return super.getDatabasePath(process.packageName() + "." + name);
        }

        @Override
        public File getFilesDir() {
            return own(super.getFilesDir(), null);
        }

        @Override
        public File getCacheDir() {
            return own(super.getCacheDir(), null);
        }

        @Override
        public File getExternalFilesDir(String type) {
            return own(super.getExternalFilesDir(null), type);
        }

        private File own(File shared, String type) {
            // Files of com.mi.health go to <files>/apps/com.mi.health, and
            // getExternalFilesDir("Download") to <external>/apps/com.mi.health/Download; mkdirs
            // runs on every call so the directory exists.
            File dir = new File(shared, "apps/" + process.packageName() + (type == null ? "" : "/" + type));
            dir.mkdirs();
            return dir;
        }

        @Override
        public int checkSelfPermission(String permission) {
            // Granted exactly for the permissions requested in the app's manifest.
            return List.of(process.info.requestedPermissions).contains(permission)
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }

        @Override
        public int checkCallingOrSelfPermission(String permission) {
            return checkSelfPermission(permission);
        }

        @Override
        public int checkPermission(String permission, int pid, int uid) {
            // Other uids are judged by the base context.
            return uid == process.uid() ? checkSelfPermission(permission)
                    : super.checkPermission(permission, pid, uid);
        }

        /** A provider call as Binder makes it: the provider sees this app's uid and package. */
        Bundle call(String authority, String method, String arg, Bundle extras) {
            // A process of an earlier test is gone with it: its threads' calls fail.
            if (process.context.getBaseContext() != RuntimeEnvironment.getApplication().getBaseContext())
                throw new IllegalStateException("The process of " + process.name + " has ended");
            // Looked up in Robolectric's provider registry by authority.
            ContentProvider provider = ShadowContentResolver.getProvider(
                    Uri.parse("content://" + authority));
            if (provider == null) throw new IllegalArgumentException("Unknown authority " + authority);
            // Made through the provider's IContentProvider inside asCaller, with an attribution
            // source carrying this app's uid and package.
            Bundle reply = process.asCaller(() -> provider.getIContentProvider()
                    .call(getAttributionSource(), authority, method, arg, extras));
            if (reply != null) {
                // Each top-level binder value is replaced by a proxy, so transactions the app
                // makes on it carry its uid.
                for (String key : reply.keySet()) {
                    if (reply.get(key) instanceof IBinder binder) {
                        reply.putBinder(key, process.proxy(binder));
                    }
                }
            }
            // Null when the provider returned null.
            return reply;
        }
    }

    /** An app's ContentResolver. */
    static final class AppResolver extends ContentResolver {
        final Host host;

        AppResolver(Host host) {
            super(host);
            this.host = host;
        }

        /**
         * Providers are never acquired through this resolver; its call() reaches them through
         * HostResolver and Host.call.
         */
        @Override
        protected IContentProvider acquireProvider(Context c, String name) {
            return null;
        }

        @Override
        public boolean releaseProvider(IContentProvider icp) {
            return false;
        }

        @Override
        protected IContentProvider acquireUnstableProvider(Context c, String name) {
            return null;
        }

        @Override
        public boolean releaseUnstableProvider(IContentProvider icp) {
            return false;
        }

        @Override
        public void unstableProviderDied(IContentProvider icp) {
        }
    }

    /** Robolectric's resolver, but an app's calls go through {@link Host#call}. */
    @Implements(ContentResolver.class)
    public static class HostResolver extends ShadowContentResolver {
        /**
         * The resolver instance this shadow belongs to.
         */
        @RealObject private ContentResolver resolver;

        @Implementation
        @Override
        protected Bundle call(Uri uri, String method, String arg, Bundle extras) {
            // Calls from an AppResolver go through its Host; any other resolver, such as the
            // test's own application calling SyncProvider, keeps Robolectric's behaviour.
            return resolver instanceof AppResolver app
                    ? app.host.call(uri.getAuthority(), method, arg, extras)
                    : super.call(uri, method, arg, extras);
        }
    }
}
