package io.github.drasalia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the deadline alarm PhoneDnd sets. A deadline that has passed switches the watch DND
 * rule off; one moved later in the meantime is rescheduled.
 */
public final class DndExpiryReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        PhoneDnd.restoreDeadline(context);
    }
}
