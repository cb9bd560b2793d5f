// Stands in for the watch plugin's reminder synchronizer: one thread the syncs run on, a sync with
// the phone reminder app (ReminderSynchronizer.requestSync with the phone app's repository and the
// watch's store) and a sync with the watch's Reminders app: each connected watch gets the store's
// reminders (message /reminder/sync, a JSON array of {uuid, text, remindTime, complete}).
// User action: syncNow(Context), the plugin's reminder sync: with the phone app, then with the
// watch, on the sync thread.
package com.samsung.android.companionapps.reminder.sync.synchronizer;

import android.content.Context;

import com.google.android.gms.common.wrappers.a;
import com.google.android.gms.wearable.J;
import com.google.android.gms.wearable.Node;
import com.samsung.android.companionapps.reminder.data.injection.Injection;
import com.samsung.android.companionapps.reminder.data.model.Reminder;
import com.samsung.android.companionapps.reminder.data.model.SyncItem;
import com.samsung.android.companionapps.reminder.data.repository.CompanionRepository;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    public void requestSyncWithWReminder(Context context)
            throws ExecutionException, JSONException {
        CompanionRepository store = CompanionRepository.getInstance(context);
        List<String> keys = new ArrayList<>();
        for (SyncItem item : store.getSyncItem()) keys.add(item.uuid);
        JSONArray reminders = new JSONArray();
        for (Reminder reminder : store.getReminder(keys)) {
            reminders.put(new JSONObject().put("uuid", reminder.getUuid())
                    .put("text", reminder.getTextItemList().get(0).text)
                    .put("remindTime", reminder.getTimeAlarmRemindTime())
                    .put("complete", reminder.getItemStatus() == 2));
        }
        byte[] data = reminders.toString().getBytes(StandardCharsets.UTF_8);
        for (Object node : (List<?>) a.i(J.e(context).h(), 5, TimeUnit.SECONDS)) {
            J.d(context).j(((Node) node).a, "/reminder/sync", data);
        }
    }

    public static void syncNow(Context context) {
        Synchronizer synchronizer = Companion.getInstance();
        synchronizer.post(() -> {
            synchronizer.requestSyncWithPhoneApp(context);
            try {
                synchronizer.requestSyncWithWReminder(context);
            } catch (ExecutionException | JSONException unreachable) {
                // The watch gets the reminders at the next sync.
            }
        });
    }
}
