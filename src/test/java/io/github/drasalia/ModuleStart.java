package io.github.drasalia;

import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Method;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the framework's part for one or several apps: mvn -B test -Dtest=ModuleStart
 * -Dpackage=<package>[:<process name>],... [-Dclasspath=<the apps' classes, path-separated>].
 * Each app is installed from its stand-in under stubs/ and started in a process of its own, with
 * the module loaded where scope.list names it; prints each app's identity, the hooks installed
 * and the failures logged.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleStart {
    @Test
    public void start() throws Throwable {
        String packages = System.getProperty("package");
        Assume.assumeTrue("run with -Dpackage=<app package>,...", packages != null);
        for (String process : packages.split(",")) {
            Framework.AppProcess app = Framework.start(process.strip());
            System.out.println("== " + app.name + ": uid " + app.uid() + ", "
                    + (app.module == null ? "not in the module's scope" : "module loaded"));
        }
        for (Method hooked : XposedModule.hooked()) System.out.println("hooked: " + hooked);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DrasaLia")) {
            if (item.throwable != null) {
                System.out.println("failed: " + item.msg + ": " + item.throwable);
            }
        }
    }
}
