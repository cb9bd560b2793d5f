/*
 * Classifies camera controller commands and checks shutter timing using only its arguments. stage
 * turns a command on PATH into a setup stage name, and freshShutter decides whether a shutter
 * request's timestamp is recent enough; CameraShutterSlot calls freshShutter, and
 * CameraShutterBridge calls it when checking a shutter request.
 */
package io.github.drasalia;

/**
 * Pure helpers for camera controller commands.
 */
final class CameraProbe {
    /**
     * 1.5 s in nanoseconds; a request older than this when checked is stale.
     */
    private static final long COMMAND_MAX_AGE_NS = 1_500_000_000L;

    static final String PATH = "/camera_controller";
    static final String SHUTTER = "request-take-picture";
    static final String WATCH_CAPABILITY = "camera_controller_for_watch";

    /** Returns the camera setup stage represented by a command, if any. */
    static String stage(String path, String command, String mirroringType) {
        // Any other path, or a null command, yields null before the switch, which would throw on a
        // null string.
        if (!PATH.equals(path) || command == null) return null;
        switch (command) {
            case "notify-app-version":
                return "handshake";
            case "request-camera-start":
                return "open";
            case "notify-camera-controller-app-launched":
                return "open";
            case SHUTTER:
                return "shutter";
            case "request-wfd-on":
                return "wifi";
            // The mirroring-type notice depends on its extra argument: bt gives bluetooth, wifi
            // gives wifi, anything else including null gives null.
            case "notify-camera-controller-mirroring-type":
                if ("bt".equals(mirroringType)) return "bluetooth";
                if ("wifi".equals(mirroringType)) return "wifi";
                return null;
            case "notify-success-mirroring":
                return "preview";
            default:
                return null;
        }
    }

    /**
     * True only for a positive timestamp between focusNs and nowNs inclusive and at most 1.5 s
     * old; e.g. command 10.0 s, focus 9.0 s, now 11.0 s passes, but now 11.6 s fails on age.
     */
    static boolean freshShutter(long commandNs, long focusNs, long nowNs) {
        return commandNs > 0 && commandNs >= focusNs && commandNs <= nowNs
                && nowNs - commandNs <= COMMAND_MAX_AGE_NS;
    }
}
