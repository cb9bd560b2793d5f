/*
 * Refreshes the shared state with the health_status Bundle from SyncProvider every 1200 ms,
 * returning at once when not visible.
 */
package io.github.drasalia

import android.os.Bundle
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun pollHealthDataStatus(
    visible: Boolean,
    activity: MainActivity,
    healthDataStatus: MutableState<Bundle?>
) {
    if (!visible) return
    while (true) {
        // A throwing call stores null instead of ending the loop.
        healthDataStatus.value = runCatching {
            SyncProvider.call(activity, "health_status", null, null)
        }.getOrNull()
        delay(1200)
    }
}
