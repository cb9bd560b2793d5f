// Stands in for the watch plugin's provider of the phone reminder app's repository.
// Hooked: provideRemoteRepository(Context), dispatching itself; here no phone reminder app is
// installed, so it gives null.
// User actions: none.
package com.samsung.android.companionapps.reminder.data.injection;

import android.content.Context;

import com.samsung.android.companionapps.reminder.data.repository.ReminderRepository;

import io.github.libxposed.api.XposedModule;

public final class Injection {
    private Injection() {
    }

    public static ReminderRepository provideRemoteRepository(Context context) {
        return XposedModule.dispatch(null, () -> null, context);
    }
}
