// Stands in for the watch's end of the camera preview: the watch (Watch) listens on insecure
// RFCOMM under the preview's service UUID and reads what a phone connected there sends, frames of
// a big-endian int length and that many bytes of JPEG, until the link closes.
// Device action (public static): accept(uuid, input) -- a phone's RFCOMM link reaches the watch;
// false for a service it does not listen on. What it holds (public static): frames() -- the
// frames read, each a JPEG.
package com.google.android.gms.wearable;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WatchPreview {
    static final UUID SERVICE = UUID.nameUUIDFromBytes(
            "io.github.drasalia.camera_preview".getBytes(StandardCharsets.UTF_8));
    private static final int MAX_FRAME = 4 << 20;
    private static final List<byte[]> frames = new CopyOnWriteArrayList<>();

    private WatchPreview() {
    }

    public static boolean accept(UUID uuid, InputStream input) {
        if (!SERVICE.equals(uuid)) return false;
        Thread reader = new Thread(() -> {
            try (DataInputStream in = new DataInputStream(input)) {
                while (true) {
                    int length = in.readInt();
                    if (length <= 0 || length > MAX_FRAME) return;
                    byte[] frame = new byte[length];
                    in.readFully(frame);
                    frames.add(frame);
                }
            } catch (IOException closed) {
                // The phone ended the link.
            }
        }, "watch camera preview");
        reader.setDaemon(true);
        reader.start();
        return true;
    }

    public static List<byte[]> frames() {
        return List.copyOf(frames);
    }
}
