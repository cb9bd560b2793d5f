// Stands in for the watch plugin's repository of a phone reminder app, over that app's data source.
// User actions: none.
package com.samsung.android.companionapps.reminder.data.repository;

import android.content.Context;

import com.samsung.android.companionapps.reminder.data.model.Reminder;
import com.samsung.android.companionapps.reminder.data.model.SyncItem;
import com.samsung.android.companionapps.reminder.data.repository.remote.source.IDataSource;

import java.util.List;

public class ReminderRepository {
    private final IDataSource source;

    public ReminderRepository(Context context, IDataSource source) {
        this.source = source;
    }

    public List<SyncItem> getSyncItem() {
        return source.getSyncItem();
    }

    public List<Reminder> get(List<String> uuids) {
        return source.get(uuids);
    }

    public boolean insert(List<Reminder> reminders) {
        return source.insert(reminders);
    }
}
