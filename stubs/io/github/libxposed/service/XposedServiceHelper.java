// Stands in for the Xposed framework's service API (io.github.libxposed.service), which is not served:
// listeners hear of the service when the host hands one over (bind), as the framework delivers it to
// the app process, and of its death (unbind).
package io.github.libxposed.service;

import java.util.ArrayList;
import java.util.List;

public final class XposedServiceHelper {
    public interface OnServiceListener {
        void onServiceBind(XposedService service);

        void onServiceDied(XposedService service);
    }

    private static final List<OnServiceListener> listeners = new ArrayList<>();
    private static XposedService service;

    private XposedServiceHelper() {}

    /** A listener registered after the service arrived hears of it at once. */
    public static void registerListener(OnServiceListener listener) {
        XposedService bound;
        synchronized (listeners) {
            listeners.add(listener);
            bound = service;
        }
        if (bound != null) listener.onServiceBind(bound);
    }

    /** The host delivers the framework's service; a service already bound dies first. */
    public static void bind(XposedService next) {
        unbind();
        List<OnServiceListener> targets;
        synchronized (listeners) {
            service = next;
            targets = new ArrayList<>(listeners);
        }
        for (OnServiceListener listener : targets) listener.onServiceBind(next);
    }

    public static void unbind() {
        XposedService gone;
        List<OnServiceListener> targets;
        synchronized (listeners) {
            gone = service;
            service = null;
            targets = new ArrayList<>(listeners);
        }
        if (gone == null) return;
        for (OnServiceListener listener : targets) listener.onServiceDied(gone);
    }
}
