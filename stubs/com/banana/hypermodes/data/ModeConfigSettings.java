// Stands in for HyperModes' (io.github.exampledev.hypermodes) mode configuration store: the JSON
// kept in Settings.Global "pixel_routines_full_config" ({version, modes: [{id, name, type}],
// activeModeId, lastModeId, activeModeChangedAt, revision}). Not hooked; no user actions here.
package com.banana.hypermodes.data;

import android.content.Context;
import android.provider.Settings;

import java.util.Objects;

public final class ModeConfigSettings {
    public static final ModeConfigSettings INSTANCE = new ModeConfigSettings();
    static final String KEY = "pixel_routines_full_config";

    private ModeConfigSettings() {
    }

    public String read(Context context) {
        return Settings.Global.getString(context.getContentResolver(), KEY);
    }

    /** Writes update only while the setting still holds expected; returns whether it was written. */
    public synchronized boolean compareAndSet(Context context, String expected, String update) {
        if (!Objects.equals(read(context), expected)) return false;
        return Settings.Global.putString(context.getContentResolver(), KEY, update);
    }
}
