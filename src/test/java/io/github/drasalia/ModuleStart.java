package io.github.drasalia;

import android.app.Application;
import android.app.Instrumentation;

import io.github.libxposed.api.XposedModule;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the framework's part for one app: mvn -B test -Dtest=ModuleStart -Dpackage=<app package>
 * [-Dprocess=<process name>] [-Dclasspath=<the app's classes, path-separated>]. It loads the entry
 * class named by java_init.list into that package, lets the app's Application start, and prints
 * the hooks installed and the failures logged.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleStart {
    @Test
    public void start() throws Throwable {
        String packageName = System.getProperty("package");
        Assume.assumeTrue("run with -Dpackage=<app package>", packageName != null);
        ClassLoader own = getClass().getClassLoader();
        String entry;
        try (InputStream list = own.getResourceAsStream("META-INF/xposed/java_init.list")) {
            entry = new String(list.readAllBytes(), StandardCharsets.UTF_8).strip().split("\\s+")[0];
        }
        List<URL> jars = new ArrayList<>();
        for (String path : System.getProperty("classpath", "").split(File.pathSeparator)) {
            if (!path.isEmpty()) jars.add(new File(path).toURI().toURL());
        }
        // The app's classes come from -Dclasspath only, not from the fakes among the test classes.
        ClassLoader appLoader = new URLClassLoader(jars.toArray(new URL[0]), own) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve)
                    throws ClassNotFoundException {
                URL file = own.getResource(name.replace('.', '/') + ".class");
                if (file != null && file.getPath().contains("/test-classes/")) {
                    return findClass(name);
                }
                return super.loadClass(name, resolve);
            }
        };

        XposedModule module = (XposedModule) Class.forName(entry, true, own)
                .getDeclaredConstructor().newInstance();
        module.onModuleLoaded(new XposedModule.ModuleLoadedParam(
                System.getProperty("process", packageName)));
        module.onPackageReady(new XposedModule.PackageReadyParam(packageName, appLoader, true));
        Application app = RuntimeEnvironment.getApplication();
        XposedModule.invoke(Instrumentation.class.getMethod("callApplicationOnCreate",
                Application.class), new Instrumentation(), app);

        System.out.println("== " + entry + " in " + packageName);
        for (Method hooked : XposedModule.hooked()) System.out.println("hooked: " + hooked);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DrasaLia")) {
            if (item.throwable != null) {
                System.out.println("failed: " + item.msg + ": " + item.throwable);
            }
        }
    }
}
