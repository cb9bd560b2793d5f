// Stands in for the watch plugin's scanner of the recordings the watch sends: once the media
// scanner is done with a file the plugin saved under <Recordings>/Sounds/Watch, onScanCompleted
// gets its path and media item (null when it has none) and the plugin lists the recording.
// Hooked: onScanCompleted(String path, Uri media), dispatching itself.
// User action: recordingArrives(Context, String name, byte[] audio), a recording made on the watch
// arriving: the file is written and its scan completes (no media store here: no media item).
package com.samsung.android.companionapps.voicerecorder.helper;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import io.github.libxposed.api.XposedModule;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class VoiceRecorderScanner implements MediaScannerConnection.OnScanCompletedListener {
    private static final List<String> RECORDINGS = new ArrayList<>();

    @Override
    public void onScanCompleted(String path, Uri media) {
        XposedModule.dispatch(this, () -> {
            synchronized (RECORDINGS) {
                RECORDINGS.add(path);
            }
            return null;
        }, path, media);
    }

    public static void recordingArrives(Context context, String name, byte[] audio)
            throws IOException {
        File directory = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_RECORDINGS), "Sounds/Watch");
        directory.mkdirs();
        File file = new File(directory, name);
        Files.write(file.toPath(), audio);
        new VoiceRecorderScanner().onScanCompleted(file.getPath(), null);
    }
}
