// Stands in for the watch plugin's base of version-2 sync requests from the watch, and their
// result: the path answered, the answer's data, whether the phone app must sync and whether more
// follows.
// User actions: none.
package com.samsung.android.companionapps.reminder.sync.synchronizer.request;

public abstract class AbstractRequestV2 {
    public static final class RequestedResult {
        private final String path;
        private final String data;
        private final boolean needPhoneSync;
        private final boolean hasRemainData;

        public RequestedResult(String path, String data, boolean needPhoneSync,
                               boolean hasRemainData) {
            this.path = path;
            this.data = data;
            this.needPhoneSync = needPhoneSync;
            this.hasRemainData = hasRemainData;
        }

        public String getPath() { return path; }
        public String getData() { return data; }
        public boolean getNeedPhoneSync() { return needPhoneSync; }
        public boolean getHasRemainData() { return hasRemainData; }
    }
}
