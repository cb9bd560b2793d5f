// Stands in for Xiaomi Recorder's records helper: addRecordInSandBox adds a recording file of this
// app's own storage to its library (in_local 1) and returns the row's Uri.
// User actions: none.
package com.android.soundrecorder.ai.airecorder.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.android.soundrecorder.provider.RecordsProvider;

public final class AiRecordsDBHelper {
    private AiRecordsDBHelper() {
    }

    public static Uri addRecordInSandBox(Context context, String path, long durationMs,
                                         String sha1) {
        ContentValues row = new ContentValues();
        row.put("path", path);
        row.put("duration", durationMs);
        row.put("sha1", sha1);
        row.put("in_local", 1);
        return context.getContentResolver().insert(RecordsProvider.RECORDS, row);
    }
}
