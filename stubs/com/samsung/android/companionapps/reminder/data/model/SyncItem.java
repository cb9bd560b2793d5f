// Stands in for the watch plugin's sync stamp of one reminder: its key, when it was last changed,
// whether it is deleted, whether it is in step with the phone, and when it was last written.
// User actions: none.
package com.samsung.android.companionapps.reminder.data.model;

public class SyncItem {
    public final String uuid;
    public final long modifiedTime;
    public final boolean deleted;
    public final boolean synced;
    public final long updatedTime;

    public SyncItem(String uuid, long modifiedTime, boolean deleted, boolean synced,
                    long updatedTime) {
        this.uuid = uuid;
        this.modifiedTime = modifiedTime;
        this.deleted = deleted;
        this.synced = synced;
        this.updatedTime = updatedTime;
    }
}
