// Stands in for the Galaxy Watch plugin's handling of the watch's message and reminder requests, as
// its listener service (WatchListener) receives them:
// - /message/open_on_phone "<thread id>": the wearer opens a conversation on the phone
//   (StoreMessageToPhone.openOnPhone);
// - /reminder/save {uuid, text, remindTime, complete}: the wearer makes, changes or completes a
//   reminder (CompanionRepository.watchSaves).
// User actions: none of its own; the wearer's (Watch.sendMessage) reach it.
package com.samsung.wearable.watch7plugin;

import android.content.Context;

import com.samsung.android.companionapps.message.common.StoreMessageToPhone;
import com.samsung.android.companionapps.reminder.data.repository.CompanionRepository;

import org.json.JSONException;
import org.json.JSONObject;

final class CompanionMessages {
    private CompanionMessages() {
    }

    static void handle(Context context, String path, String data) throws JSONException {
        switch (path) {
            case "/message/open_on_phone" ->
                    StoreMessageToPhone.openOnPhone(context, Long.parseLong(data));
            case "/reminder/save" -> {
                JSONObject reminder = new JSONObject(data);
                CompanionRepository.watchSaves(context, reminder.getString("uuid"),
                        reminder.getString("text"), reminder.optLong("remindTime"),
                        reminder.optBoolean("complete"));
            }
            default -> {
            }
        }
    }
}
