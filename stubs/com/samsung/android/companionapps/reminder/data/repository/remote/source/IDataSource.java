// Stands in for the watch plugin's source of a phone reminder app's data: its versions, sync
// stamps, reminders (one by key or a list), settings, images, spaces and presets, writes, and
// observing it.
// User actions: none.
package com.samsung.android.companionapps.reminder.data.repository.remote.source;

import com.samsung.android.companionapps.reminder.data.model.Reminder;
import com.samsung.android.companionapps.reminder.data.model.SettingInfo;
import com.samsung.android.companionapps.reminder.data.model.SyncItem;

import java.util.List;

public interface IDataSource {
    int getCurrentVersion();

    int getSpecVersion();

    List<SyncItem> getSyncItem();

    Reminder get(String uuid);

    List<Reminder> get(List<String> uuids);

    boolean insert(List<Reminder> reminders);

    boolean update(List<Reminder> reminders);

    boolean delete(List<String> uuids);

    int getCompleteItemCount();

    SettingInfo getSettingInfo();

    String getImageBase64(String name);

    List<Object> getAllSpace();

    List<Object> getAllConditionPreset();

    void notifyChanged();

    void checkAndSetProviderObserver();

    void stopProviderObserver();

    void requestSync();
}
