package io.github.drasalia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

/** Shared by the job tests: the module app's preferences, and waiting for the bridges. */
final class Jobs {
    interface Check {
        boolean holds() throws Throwable;
    }

    private Jobs() {
    }

    /** The module's options (watch_sync), as the screen's switches write them. */
    static SharedPreferences options() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("watch_sync", Context.MODE_PRIVATE);
    }

    /** SyncProvider's state (bridge_state). */
    static SharedPreferences state() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("bridge_state", Context.MODE_PRIVATE);
    }

    /**
     * Runs the main looper while the bridges' threads work, until the check holds (a check that
     * throws does not hold yet); fails after 10 s with the check's last failure.
     */
    static void until(Check check) throws Throwable {
        long deadline = System.nanoTime() + 10_000_000_000L;
        Throwable last = null;
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (check.holds()) return;
            } catch (Exception | AssertionError notYet) {
                last = notYet;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("Timed out", last);
    }
}
