// Stands in for the watch plugin's base of sync operation requests from the watch, and one result:
// its type, the reminder keys it concerns, its name, the answer's data and whether the phone app
// must sync.
// User actions: none.
package com.samsung.android.companionapps.reminder.sync.synchronizer.request;

import java.util.List;

public abstract class AbstractRequest {
    public static final class RequestResult {
        private final int resultType;
        private final List<?> idList;
        private final String name;
        private final String data;
        private final boolean needPhoneSync;

        public RequestResult(int resultType, List<?> idList, String name, String data,
                             boolean needPhoneSync) {
            this.resultType = resultType;
            this.idList = idList;
            this.name = name;
            this.data = data;
            this.needPhoneSync = needPhoneSync;
        }

        public int getResultType() { return resultType; }
        public List<?> getIdList() { return idList; }
        public String getName() { return name; }
        public String getData() { return data; }
        public boolean getNeedPhoneSync() { return needPhoneSync; }
    }
}
