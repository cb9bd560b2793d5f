/*
 * Starts WatchModule as if it were loaded into the system UI process, asks ExtendUnlockSettings to
 * open through that process, and checks which activity ends up started.
 */
package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatchModuleTest {
    @Test
    public void systemUiOpensExtendUnlockOnTheAppsBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        new WatchModule().start("com.android.systemui", app, null);
        ExtendUnlockSettings.INSTANCE.openViaSystemUi(app);
        // Runs the work queued on the main looper, so the activity start is checked only after it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ExtendUnlockSettings.GOOGLE_ENTRY,
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
