/*
 * Refreshes the shared state with the scale_status Bundle from SyncProvider every 1500 ms,
 * returning at once when not visible.
 */
package io.github.drasalia

import android.os.Bundle
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun pollScaleExportStatus(
    visible: Boolean,
    activity: MainActivity,
    scaleExportStatus: MutableState<Bundle?>
) {
    if (!visible) return
    while (true) {
        // A throwing call stores null instead of ending the loop.
        scaleExportStatus.value = runCatching {
            SyncProvider.call(activity, "scale_status", null, null)
        }.getOrNull()
        delay(1500)
    }
}
