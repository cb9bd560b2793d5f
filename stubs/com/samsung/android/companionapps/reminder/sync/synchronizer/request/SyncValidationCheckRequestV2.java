// Stands in for the watch plugin's answer to the watch's sync check: given the watch's last sync
// time, it tells whether the phone app's data was cleared since (it has none left) and whether a
// full sync is needed (never synced, or cleared), with the time of this answer.
// Hooked: processRequestedData(String path, String data), dispatching itself.
// User actions: none.
package com.samsung.android.companionapps.reminder.sync.synchronizer.request;

import com.samsung.android.companionapps.reminder.data.repository.ReminderRepository;

import io.github.libxposed.api.XposedModule;

import org.json.JSONObject;

public class SyncValidationCheckRequestV2 extends AbstractRequestV2 {
    private final ReminderRepository repository;

    public SyncValidationCheckRequestV2(ReminderRepository repository) {
        this.repository = repository;
    }

    public ReminderRepository getReminderRepository() {
        return repository;
    }

    public RequestedResult processRequestedData(String path, String data) {
        return XposedModule.dispatch(this, () -> {
            long lastSync = new JSONObject(data).optLong("last_sync_time");
            boolean cleared = lastSync > 0 && repository.getSyncItem().isEmpty();
            String answer = new JSONObject().put("data_cleared", cleared)
                    .put("need_full_sync", lastSync == 0 || cleared)
                    .put("last_sync_time", System.currentTimeMillis()).toString();
            return new RequestedResult(path, answer, cleared, false);
        }, path, data);
    }
}
