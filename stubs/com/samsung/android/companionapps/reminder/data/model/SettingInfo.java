// Stands in for a phone reminder app's settings as the watch plugin reads them (versions, sort and
// the list of its extra settings).
// User actions: none.
package com.samsung.android.companionapps.reminder.data.model;

import java.util.List;

public class SettingInfo {
    public final int version;
    public final int sortType;
    public final int completedVisibility;
    public final List<?> extra;

    public SettingInfo(int version, int sortType, int completedVisibility, List<?> extra) {
        this.version = version;
        this.sortType = sortType;
        this.completedVisibility = completedVisibility;
        this.extra = extra;
    }
}
