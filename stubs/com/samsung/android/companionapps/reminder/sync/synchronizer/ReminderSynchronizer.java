// Stands in for the watch plugin's sync between a phone reminder app's repository and the watch's
// store: the newer side's reminders go to the other.
// Hooked: requestSync(Context, ReminderRepository, CompanionRepository), dispatching itself.
// User actions: none (see Synchronizer).
package com.samsung.android.companionapps.reminder.sync.synchronizer;

import android.content.Context;

import com.samsung.android.companionapps.reminder.data.model.SyncItem;
import com.samsung.android.companionapps.reminder.data.repository.CompanionRepository;
import com.samsung.android.companionapps.reminder.data.repository.ReminderRepository;

import io.github.libxposed.api.XposedModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReminderSynchronizer {
    private ReminderSynchronizer() {
    }

    public static void requestSync(Context context, ReminderRepository phone,
                                   CompanionRepository watch) {
        XposedModule.dispatch(null, () -> {
            if (phone == null) return null;
            Map<String, SyncItem> onWatch = new HashMap<>();
            for (SyncItem item : watch.getSyncItem()) onWatch.put(item.uuid, item);
            List<String> toWatch = new ArrayList<>();
            for (SyncItem item : phone.getSyncItem()) {
                SyncItem there = onWatch.remove(item.uuid);
                if (there == null || item.modifiedTime > there.modifiedTime) toWatch.add(item.uuid);
            }
            List<String> toPhone = new ArrayList<>();
            for (SyncItem item : onWatch.values()) if (!item.synced) toPhone.add(item.uuid);
            if (!toPhone.isEmpty() && phone.insert(watch.getReminder(toPhone))) {
                watch.insertFromPReminder(watch.getReminder(toPhone));
            }
            if (!toWatch.isEmpty()) watch.insertFromPReminder(phone.get(toWatch));
            return null;
        }, context, phone, watch);
    }
}
