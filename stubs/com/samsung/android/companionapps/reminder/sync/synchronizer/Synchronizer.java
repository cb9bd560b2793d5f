// Stands in for the watch plugin's reminder synchronizer: one thread the syncs run on, a sync with
// the phone reminder app (ReminderSynchronizer.requestSync with the phone app's repository and the
// watch's store) and a sync with the watch's Reminders app, which gets the store's reminders.
// User action: syncNow(Context), the plugin's reminder sync: with the phone app, then with the
// watch, on the sync thread.
package com.samsung.android.companionapps.reminder.sync.synchronizer;

import android.content.Context;

import com.samsung.android.companionapps.reminder.data.injection.Injection;
import com.samsung.android.companionapps.reminder.data.repository.CompanionRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Synchronizer {
    public static final Companion Companion = new Companion();
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public static final class Companion {
        private Synchronizer instance;

        private Companion() {
        }

        public synchronized Synchronizer getInstance() {
            if (instance == null) instance = new Synchronizer();
            return instance;
        }
    }

    public void post(Runnable task) {
        thread.execute(task);
    }

    public void requestSyncWithPhoneApp(Context context) {
        ReminderSynchronizer.requestSync(context, Injection.provideRemoteRepository(context),
                CompanionRepository.getInstance(context));
    }

    public void requestSyncWithWReminder(Context context) {
        // The watch's Reminders app reads the store (CompanionRepository) as it stands.
    }

    public static void syncNow(Context context) {
        Synchronizer synchronizer = Companion.getInstance();
        synchronizer.post(() -> {
            synchronizer.requestSyncWithPhoneApp(context);
            synchronizer.requestSyncWithWReminder(context);
        });
    }
}
