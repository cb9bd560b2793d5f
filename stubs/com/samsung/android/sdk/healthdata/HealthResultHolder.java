// Stands in for the Samsung Health SDK's result holder: a result's status (1 = successful) and
// count.
package com.samsung.android.sdk.healthdata;

public interface HealthResultHolder {
    class BaseResult {
        private final int status;
        private final int count;

        public BaseResult(int status, int count) {
            this.status = status;
            this.count = count;
        }

        public int getStatus() {
            return status;
        }

        public int getCount() {
            return count;
        }
    }
}
