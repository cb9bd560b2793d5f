/*
 * Derives a watch link status from sets of connected and verified nodes, and discards an announced
 * status once it is stale or unknown.
 */
package io.github.drasalia;

import java.util.Collections;
import java.util.Set;

final class WatchLink {
    private WatchLink() {}

    static String freshState(String state, long announcedAt, long now) {
        // An announcement is stale when announcedAt is unset, lies in the future, or is more than
        // 100,000 before now, so one made at 1,000 is stale from 101,001.
        if (announcedAt <= 0 || now < announcedAt || now - announcedAt > 100_000) return "unavailable";
        if ("connected".equals(state) || "disconnected".equals(state) || "unverified".equals(state)) return state;
        return "unavailable";
    }

    static String transportState(Set<String> connectedWatchNodes, Set<String> verifiedWatchNodes) {
        if (connectedWatchNodes.isEmpty()) return "disconnected";
        if (Collections.disjoint(connectedWatchNodes, verifiedWatchNodes)) return "unverified";
        return "connected";
    }
}
