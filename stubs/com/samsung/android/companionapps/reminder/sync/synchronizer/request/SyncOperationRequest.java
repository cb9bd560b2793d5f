// Stands in for the watch plugin's handling of a sync operation the watch asks for: it answers with
// one result for the reminder keys named, telling the watch whether a full sync is needed (the
// phone app's data was cleared: it has none left while the watch names some).
// Hooked: execute(String path, String data), dispatching itself.
// User actions: none.
package com.samsung.android.companionapps.reminder.sync.synchronizer.request;

import com.samsung.android.companionapps.reminder.data.repository.ReminderRepository;

import io.github.libxposed.api.XposedModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncOperationRequest extends AbstractRequest {
    private final ReminderRepository repository;

    public SyncOperationRequest(ReminderRepository repository) {
        this.repository = repository;
    }

    public ReminderRepository getReminderRepository() {
        return repository;
    }

    public List<RequestResult> execute(String path, String data) {
        return XposedModule.dispatch(this, () -> {
            JSONArray named = new JSONObject(data).optJSONArray("uuids");
            List<String> ids = new ArrayList<>();
            for (int i = 0; named != null && i < named.length(); i++) ids.add(named.getString(i));
            boolean cleared = !ids.isEmpty() && repository.getSyncItem().isEmpty();
            String answer = new JSONObject().put("data_cleared", cleared)
                    .put("need_full_sync", cleared)
                    .put("last_sync_time", System.currentTimeMillis()).toString();
            return List.of(new RequestResult(0, ids, path, answer, cleared));
        }, path, data);
    }
}
