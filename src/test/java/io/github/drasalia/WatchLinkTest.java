/*
 * Checks two static WatchLink functions with fixed inputs: how a reported state ages by its time
 * stamp, and how the sets of connected and verified nodes combine into one transport state.
 */
package io.github.drasalia;

import static org.junit.Assert.assertEquals;

import java.util.Set;
import org.junit.Test;

public class WatchLinkTest {
    @Test
    public void freshStateReadsStaleFutureAndUnknownStampsAsUnavailable() {
        assertEquals("connected", WatchLink.freshState("connected", 1_000, 101_000));
        // 1,000 + 100,000 = 101,000 is the last fresh moment; one millisecond later, the same
        // "connected" reads as unavailable.
        assertEquals("unavailable", WatchLink.freshState("connected", 1_000, 101_001));
        assertEquals("unavailable", WatchLink.freshState("connected", 2_000, 1_000));
        assertEquals("unavailable", WatchLink.freshState("connected", 0, 1_000));
        assertEquals("unavailable", WatchLink.freshState("pairing", 1_000, 2_000));
    }

    @Test
    public void transportNeedsAConnectedNodeThatIsVerified() {
        assertEquals("disconnected", WatchLink.transportState(Set.of(), Set.of("a")));
        assertEquals("unverified", WatchLink.transportState(Set.of("a"), Set.of("b")));
        assertEquals("connected", WatchLink.transportState(Set.of("a", "b"), Set.of("b")));
    }
}
