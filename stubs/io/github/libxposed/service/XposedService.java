// Stands in for the Xposed framework's service API (io.github.libxposed.service), which is not served:
// the framework's service as the app sees it, with only the members the app calls. Remote preferences
// of a group are the app's own SharedPreferences of that name, which the hooked side reads in the
// same process.
package io.github.libxposed.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public final class XposedService {
    private final Context context;
    private final int apiVersion;
    private final List<String> scope;

    public XposedService(Context context, int apiVersion, List<String> scope) {
        this.context = context.getApplicationContext();
        this.apiVersion = apiVersion;
        this.scope = new ArrayList<>(scope);
    }

    public int getApiVersion() {
        return apiVersion;
    }

    /** The packages the module is enabled for. */
    public List<String> getScope() {
        return new ArrayList<>(scope);
    }

    public SharedPreferences getRemotePreferences(String group) {
        return context.getSharedPreferences(group, Context.MODE_PRIVATE);
    }
}
