/*
 * Carries completed watch recordings into the recorder app through two entry points. installPlugin
 * hooks the watch companion's scanner callback and hands each finished file to a one-thread
 * publisher, where publish hashes it and enqueues it with SyncProvider. startRecorder builds a
 * bridge whose scheduleImport merges triggers from preference changes, activity resumes and queue
 * change notifications onto a single worker thread. On that thread importPending fetches the
 * queued items, and importRecording copies, verifies and registers each one through the reflected
 * helper. Every item whose result is not RETRY is acknowledged so it leaves the queue.
 */
package io.github.drasalia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Publishes completed Samsung Watch recordings to SyncProvider's queue and imports queued items into
 * Xiaomi Recorder when its process runs, its activities resume or the queue signals a change.
 */
final class RecordingBridge {

  private static final String TAG = "DrasaLia";
  private static final Uri XIAOMI_RECORDS = Uri.parse("content://records/records");

  /**
   * Single thread, so importPending and the observing flag it uses are only ever touched by one
   * thread at a time.
   */
  private final ExecutorService worker = Executors.newSingleThreadExecutor();
  /**
   * Set when a drain task is submitted and cleared as that task starts, so triggers arriving while
   * it waits merge into it, while a trigger arriving during a run queues exactly one more run.
   */
  private final AtomicBoolean drainQueued = new AtomicBoolean();
  private final Context app;
  private final SharedPreferences options;
  private final Method registerRecording;
  /**
   * Becomes true only after the observer registers, so a SecurityException leaves it false and the
   * next import tries again.
   */
  private boolean observing;

  private RecordingBridge(
      Context app, SharedPreferences options, Method registerRecording) {
    this.app = app;
    this.options = options;
    this.registerRecording = registerRecording;
  }

  static void installPlugin(
      WatchModule module, Context app, ClassLoader loader, SharedPreferences options)
      throws Exception {
    // The lookups throw if the class or method is absent, so the hook is then never installed.
    Method onScanCompleted =
        Reflect.method(
            Reflect.type(
                loader,
                "com.samsung.android.companionapps.voicerecorder.helper.VoiceRecorderScanner"),
            "onScanCompleted",
            String.class,
            Uri.class);
    // One thread and a bounded queue of 128; a full queue makes execute throw
    // RejectedExecutionException, which the catch below logs, dropping that recording without
    // disturbing the callback. The core thread exits after 30 idle seconds.
    ThreadPoolExecutor publisher =
        new ThreadPoolExecutor(
            1, 1, 30, TimeUnit.SECONDS, new ArrayBlockingQueue<>(128));
    publisher.allowCoreThreadTimeOut(true);
    module
        .hook(onScanCompleted)
        .intercept(
            chain -> {
              // The original callback runs first and its result is returned unchanged, whatever
              // happens to publishing.
              Object result = chain.proceed();
              try {
                String path = (String) chain.getArg(0);
                Uri media = (Uri) chain.getArg(1);
                // The option is checked here and again inside publish, because it can change while
                // the task waits.
                if (path != null && enabled(options)) {
                  publisher.execute(() -> publish(app, options, path, media));
                }
              } catch (RuntimeException e) {
                warn("Cannot queue completed Watch recording", e);
              }
              return result;
            });
  }

  static void startRecorder(
      WatchModule module, Context app, ClassLoader loader, SharedPreferences options)
      throws Exception {
    // Looked up as a static method taking (Context, String, long, String); importRecording passes
    // the final path, the duration in milliseconds and the SHA-1.
    Method registerRecording =
        Reflect.method(
            Reflect.type(
                loader, "com.android.soundrecorder.ai.airecorder.util.AiRecordsDBHelper"),
        "addRecordInSandBox",
        Context.class,
        String.class,
        long.class,
        String.class);
    RecordingBridge bridge = new RecordingBridge(app, options, registerRecording);
    // Reacts to both the feature key and its category key, so enabling either starts a drain;
    // scheduleImport returns early while the feature is off.
    module.keepPreferenceListener(
        options,
        (prefs, key) -> {
          if ("xiaomi_recordings".equals(key)
              || Config.categoryOf("xiaomi_recordings").key.equals(key)) {
            bridge.scheduleImport();
          }
        });
    // Without an Application, resumes do not trigger imports; only preference changes, queue
    // notifications and the startup drain below do.
    if (app instanceof Application) {
      ((Application) app)
          .registerActivityLifecycleCallbacks(
              new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

                @Override
                public void onActivityStarted(Activity activity) {}

                @Override
                public void onActivityResumed(Activity activity) {
                  bridge.scheduleImport();
                }

                @Override
                public void onActivityPaused(Activity activity) {}

                @Override
                public void onActivityStopped(Activity activity) {}

                @Override
                public void onActivitySaveInstanceState(
                    Activity activity, Bundle outState) {}

                @Override
                public void onActivityDestroyed(Activity activity) {}
              });
    }
    // Drains anything queued before this process started.
    bridge.scheduleImport();
  }

  private static boolean enabled(SharedPreferences options) {
    return Config.enabled(options, "xiaomi_recordings", false);
  }

  private static File stockWatchDirectory() {
    return new File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RECORDINGS),
        "Sounds/Watch");
  }

  private static void publish(
      Context app, SharedPreferences options, String path, Uri media) {
    try {
      if (!enabled(options)) {
        return;
      }
      // A null result from sourceFile means the reported path is not a usable stock recording, so
      // nothing is queued.
      File source = RecordingTransfer.sourceFile(stockWatchDirectory(), new File(path));
      if (source == null) {
        return;
      }
      long length = source.length();
      long modified = source.lastModified();
      // Zero length or timestamp means the file is missing or empty.
      if (length <= 0 || modified <= 0) {
        return;
      }
      RecordingTransfer.Signature signature;
      try (InputStream in = Files.newInputStream(source.toPath(), LinkOption.NOFOLLOW_LINKS)) {
        signature = RecordingTransfer.read(in, null, length);
      }
      // Size and timestamp are rechecked after hashing so a file still being written, or changed
      // mid-read, is skipped rather than queued with a stale hash.
      if (signature == null
          || signature.size() != length
          || source.lastModified() != modified
          || !enabled(options)) {
        return;
      }
      RecordingTransfer.Entry entry =
          RecordingTransfer.entry(source.getName(), length, modified, signature.sha256());
      if (entry == null) {
        return;
      }
      // Only a URI matching the media-item pattern is kept; read access is granted only when the
      // recorder package passes trustedForSync, and a refused grant still queues the item.
      Uri callerMedia = media == null ? null : RecordingQueue.validMediaUri(media.toString());
      if (callerMedia != null && Config.trustedForSync(Config.info(app, "com.android.soundrecorder"),
          "com.android.soundrecorder")) {
        try {
          app.grantUriPermission("com.android.soundrecorder", callerMedia,
              Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException e) {
          warn("Cannot grant Xiaomi Recorder the scanned audio item", e);
        }
      }
      RecordingQueue.Pending pending = new RecordingQueue.Pending(entry, callerMedia);
      // The provider's recording_enqueue method receives the entry name as its argument and the
      // pending item as extras.
      app.getContentResolver()
          .call(SyncProvider.URI, "recording_enqueue", entry.name(), pending.toBundle());
    } catch (Exception | LinkageError e) {
      warn("Cannot publish completed Watch recording", e);
    }
  }

  /**
   * With the feature on, the first call submits a task and later calls return until that task
   * starts; three resumes in a row therefore cost one drain.
   */
  private void scheduleImport() {
    if (!enabled(options) || !drainQueued.compareAndSet(false, true)) {
      return;
    }
    worker.execute(
        () -> {
          drainQueued.set(false);
          try {
            importPending();
          } catch (Exception | LinkageError e) {
            warn("Cannot read Watch recording imports", e);
          }
        });
  }

  private void importPending() {
    if (!enabled(options)) {
      return;
    }
    // The change observer is registered lazily on the first drain and wraps scheduleImport, so
    // queue changes trigger further drains.
    if (!observing) {
      try {
        ContentObserver dataLifetime = ClockBridge.observe(this::scheduleImport);
        app.getContentResolver()
            .registerContentObserver(SyncProvider.RECORDING_EVENT, false, dataLifetime);
        observing = true;
      } catch (SecurityException e) {
        warn("Cannot observe pending Watch recordings", e);
      }
    }
    Bundle response =
        app.getContentResolver().call(SyncProvider.URI, "recording_pending", null, null);
    if (response == null) {
      return;
    }
    ArrayList<Bundle> entries = response.getParcelableArrayList("entries", Bundle.class);
    if (entries == null) {
      return;
    }
    // Null when the app's external storage is unavailable; the items then stay queued.
    File destinationDirectory = app.getExternalFilesDir(null);
    if (destinationDirectory == null) {
      return;
    }
    for (Bundle item : entries) {
      // Checked between items so turning the option off stops a batch; unreached items stay
      // queued.
      if (!enabled(options)) {
        return;
      }
      RecordingQueue.Pending pending = RecordingQueue.fromBundle(item.getString("name"), item);
      if (pending == null) {
        continue;
      }
      try {
        // IMPORTED and UNUSABLE are both acknowledged so an unplayable recording does not retry
        // forever; RETRY or an exception leaves the item queued. The original bundle is sent back
        // so the queue's equality check matches it.
        if (importRecording(destinationDirectory, pending) != ImportResult.RETRY) {
          app.getContentResolver()
              .call(SyncProvider.URI, "recording_ack", pending.entry().name(), item);
        }
      } catch (Exception | LinkageError e) {
        warn("Cannot import Watch recording into Xiaomi Recorder", e);
      }
    }
  }

  /**
   * RETRY keeps the item queued; UNUSABLE and IMPORTED remove it.
   */
  private enum ImportResult {
    IMPORTED,
    RETRY,
    UNUSABLE
  }

  /**
   * The staging name comes from the hash and is deleted before and after, so a leftover from an
   * interrupted run is never reused and no partial file survives. An existing destination is
   * rehashed, otherwise the bytes are staged; they must match the entry, then the SHA-1 is looked
   * up in the library, the duration measured, the file moved into place and registered.
   */
  private ImportResult importRecording(File destinationDirectory, RecordingQueue.Pending pending)
      throws Exception {
    RecordingTransfer.Entry entry = pending.entry();
    File destination = new File(destinationDirectory, RecordingTransfer.destinationName(entry));
    File staging =
        new File(destinationDirectory, ".drasalia-" + entry.sha256() + ".part");
    Files.deleteIfExists(staging.toPath());
    try {
      // A destination can exist when an earlier run moved the file but did not register it.
      boolean alreadyPresent = Files.exists(destination.toPath(), LinkOption.NOFOLLOW_LINKS);
      RecordingTransfer.Signature signature;
      if (alreadyPresent) {
        // Verify the existing private copy rather than trusting the size/timestamp metadata which was
        // sent by another process.
        try (InputStream in = Files.newInputStream(destination.toPath(), LinkOption.NOFOLLOW_LINKS)) {
          signature = RecordingTransfer.read(in, null, entry.size());
        }
      } else {
        // Staging is given two stream openers, one for the shared media item, yielding null when
        // none was queued, and one for the stock file.
        signature =
            RecordingTransfer.stage(
                entry,
                staging,
                () ->
                    pending.media() == null
                        ? null
                        : app.getContentResolver().openInputStream(pending.media()),
                () -> openStockSource(entry));
      }
      if (signature == null || !signature.matches(entry)) {
        Log.w(TAG, "Watch recording source not ready");
        return ImportResult.RETRY;
      }
      // Matching by SHA-1 with in_local set avoids registering the same audio twice.
      if (alreadyImported(signature.sha1())) {
        return ImportResult.IMPORTED;
      }
      long durationMillis = durationMillis(alreadyPresent ? destination : staging);
      if (durationMillis <= 0) {
        Log.w(TAG, "Watch recording has no playable audio");
        return ImportResult.UNUSABLE;
      }
      // Rechecked before the file becomes visible in the library.
      if (!enabled(options)) {
        return ImportResult.RETRY;
      }
      if (!alreadyPresent) {
        // Keeps the watch's modification time on the copy. The move has no replace option, so a
        // destination that appeared meanwhile throws and the item stays queued.
        Files.setLastModifiedTime(staging.toPath(), FileTime.fromMillis(entry.modified()));
        Files.move(staging.toPath(), destination.toPath());
      }
      // Invoked statically; a null row id counts as success only if the library now lists the
      // SHA-1.
      Object rowId =
          registerRecording.invoke(null, app, destination.getAbsolutePath(), durationMillis, signature.sha1());
      if (rowId == null && !alreadyImported(signature.sha1())) {
        return ImportResult.RETRY;
      }
      return ImportResult.IMPORTED;
    } finally {
      Files.deleteIfExists(staging.toPath());
    }
  }

  private InputStream openStockSource(RecordingTransfer.Entry entry) throws IOException {
    File directory = stockWatchDirectory();
    // The queued name is resolved against the stock directory through the same sourceFile check
    // publish used.
    File source = RecordingTransfer.sourceFile(directory, new File(directory, entry.name()));
    if (source == null) {
      throw new IOException("Samsung recording unavailable");
    }
    return Files.newInputStream(source.toPath(), LinkOption.NOFOLLOW_LINKS);
  }

  private boolean alreadyImported(String sha1) throws IOException {
    try (Cursor rows =
        app.getContentResolver()
            .query(
                XIAOMI_RECORDS,
                new String[] {"_id"},
                "sha1=? AND in_local=?",
                new String[] {sha1, "1"},
                null)) {
      // A null cursor throws rather than reading as "not imported", so the caller fails and the
      // item stays queued.
      if (rows == null) {
        throw new IOException("Xiaomi Recorder library unavailable");
      }
      return rows.moveToFirst();
    }
  }

  /**
   * Returns 0 for files with no audio track or unreadable metadata; a missing duration makes
   * Long.parseLong throw NumberFormatException, which the RuntimeException catch turns
   * into 0.
   */
  private static long durationMillis(File file) throws IOException {
    try (MediaMetadataRetriever metadata = new MediaMetadataRetriever()) {
      metadata.setDataSource(file.getAbsolutePath());
      if (!"yes".equals(metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))) {
        return 0;
      }
      return Long.parseLong(
          metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
    } catch (RuntimeException ignored) {
      return 0;
    }
  }

  private static void warn(String message, Throwable error) {
    Log.w(TAG, message + " (" + error.getClass().getSimpleName() + ")");
  }
}
