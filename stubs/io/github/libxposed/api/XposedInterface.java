// Stands in for the Xposed framework's module API (io.github.libxposed.api, API 102), which is not
// served: only the members the module calls. Hooks live in this process (see XposedModule.invoke).
package io.github.libxposed.api;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

public interface XposedInterface {
    HookBuilder hook(Method origin);

    SharedPreferences getRemotePreferences(String group);

    interface HookBuilder {
        void intercept(Hooker hooker);
    }

    interface Hooker {
        Object intercept(Chain chain) throws Throwable;
    }

    /** One call of a hooked method, as one hooker sees it; proceed runs the rest of the chain. */
    interface Chain {
        Object proceed() throws Throwable;

        Object getArg(int index);

        Object getThisObject();
    }
}
