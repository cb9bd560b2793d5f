/*
 * Holds at most one shutter request and hands it out once, dropping it once CameraProbe's 1.5 s
 * freshness window passes. offer and take both expire first, so a stale request never blocks a new
 * one and is never returned.
 */
package io.github.drasalia;

final class CameraShutterSlot {
    record Request(long issued, long session) {}

    private Request pending;

    /** Keeps at most one pending shutter request. */
    boolean offer(long issued, long session, long now) {
        expire(now);
        // A focus time of 0 leaves only positivity, order and age to check.
        if (pending != null || !CameraProbe.freshShutter(issued, 0, now)) return false;
        pending = new Request(issued, session);
        return true;
    }

    Request take(long now) {
        expire(now);
        Request request = pending;
        pending = null;
        return request;
    }

    void cancel(long session) {
        if (pending != null && pending.session() == session) pending = null;
    }

    private void expire(long now) {
        if (pending != null && !CameraProbe.freshShutter(pending.issued(), 0, now)) pending = null;
    }
}
