// Stands in for Xiaomi Messages' conversation entry: opened with
// content://mms-sms/conversations/<id> (extra thread_id) it shows that thread; from the launcher,
// the conversation list.
// User actions: none; other apps open it.
package com.android.mms.ui;

import android.app.Activity;

public class ConversationEntryActivity extends Activity {
}
