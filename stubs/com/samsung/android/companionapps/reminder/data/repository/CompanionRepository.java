// Stands in for the watch plugin's store of the watch's reminders: what the watch's Reminders app
// holds, each with its sync stamp. Reminders from the phone come in synced; the wearer's own
// changes are unsynced and newer until the next sync.
// User actions: none of its own; the wearer's reach it through the plugin's listener
// (/reminder/save): watchSaves(Context, String uuid, String text, long remindTime, boolean
// complete) stores the wearer's new or changed reminder, then asks for a sync with the phone app.
package com.samsung.android.companionapps.reminder.data.repository;

import android.content.Context;

import com.samsung.android.companionapps.reminder.data.model.Reminder;
import com.samsung.android.companionapps.reminder.data.model.SyncItem;
import com.samsung.android.companionapps.reminder.data.model.Text;
import com.samsung.android.companionapps.reminder.sync.synchronizer.Synchronizer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompanionRepository {
    private static CompanionRepository instance;
    private final Map<String, Reminder> reminders = new LinkedHashMap<>();

    public static synchronized CompanionRepository getInstance(Context context) {
        if (instance == null) instance = new CompanionRepository();
        return instance;
    }

    public synchronized List<SyncItem> getSyncItem() {
        List<SyncItem> items = new ArrayList<>();
        for (Reminder reminder : reminders.values()) {
            items.add(new SyncItem(reminder.getUuid(), reminder.getModifiedTime(),
                    reminder.getDeleted() != 0, reminder.getSynced() == 1,
                    reminder.getUpdatedTime()));
        }
        return items;
    }

    public synchronized List<Reminder> getReminder(List<String> uuids) {
        List<Reminder> found = new ArrayList<>();
        for (String uuid : uuids) {
            Reminder reminder = reminders.get(uuid);
            if (reminder != null) found.add(reminder);
        }
        return found;
    }

    /** Stores reminders as the phone has them: in step with it. */
    public synchronized void insertFromPReminder(List<Reminder> fromPhone) {
        for (Reminder reminder : fromPhone) {
            reminder.setSynced(1);
            reminders.put(reminder.getUuid(), reminder);
        }
    }

    /** Removes reminders the phone deleted. */
    public synchronized void deleteFromPhoneReminder(List<String> uuids) {
        for (String uuid : uuids) reminders.remove(uuid);
    }

    public static void watchSaves(Context context, String uuid, String text, long remindTime,
                                  boolean complete) {
        // The watch's changes come in on the sync thread, in turn with the syncs.
        Synchronizer synchronizer = Synchronizer.Companion.getInstance();
        synchronizer.post(() -> {
            getInstance(context).save(uuid, text, remindTime, complete);
            synchronizer.requestSyncWithPhoneApp(context);
        });
    }

    private synchronized void save(String uuid, String text, long remindTime, boolean complete) {
        long now = System.currentTimeMillis();
        Reminder reminder = reminders.get(uuid);
        if (reminder == null) {
            reminder = new Reminder();
            reminder.setUuid(uuid);
            reminder.setCreatedTime(now);
            reminder.setTextItemList(new ArrayList<>(List.of(
                    new Text(uuid, Text.ContentsType.TEXT, 0, text, false, null))));
            reminders.put(uuid, reminder);
        }
        reminder.getTextItemList().get(0).text = text;
        reminder.setTimeAlarmRemindTime(remindTime);
        reminder.setTimeAlarmAlertTime(remindTime);
        reminder.setEventType(remindTime > 0 ? 1 : 0);
        reminder.setItemStatus(complete ? 2 : 0);
        reminder.setCompletedTime(complete ? now : 0);
        reminder.setModifiedTime(now);
        reminder.setUpdatedTime(now);
        reminder.setSynced(0);
    }
}
