/*
 * Keeps pending recordings as one JSON array file written through AtomicFile, keyed by SHA-256 in
 * insertion order. enqueue, pending and acknowledge are synchronized and each reloads the file, so
 * every call works on the saved state. load drops invalid or expired rows and rewrites the file
 * when it changed anything. Bundles from callers and rows from disk are both validated through
 * RecordingTransfer.entry and validMediaUri.
 */
package io.github.drasalia;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AtomicFile;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persistent queue of completed Watch recordings awaiting import into Xiaomi Recorder. An item is held
 * for one week and discarded afterwards.
 */
final class RecordingQueue {

  /**
   * Seven days, 604,800,000 ms.
   */
  private static final long RETENTION_MS = 7L * 86_400_000L;
  /**
   * Limits distinct hashes only; re-enqueueing a hash already stored is still accepted when full.
   */
  private static final int MAX_ENTRIES = 128;
  private static final Pattern MEDIA_ITEM =
      Pattern.compile("content://media/external(?:_primary)?/audio/media/[1-9][0-9]*");

  private final AtomicFile file;

  RecordingQueue(Context context) {
    file = new AtomicFile(new File(context.getFilesDir(), "watch-recordings.json"));
  }

  /** Stores or updates one complete Watch recording. */
  synchronized boolean enqueue(String uri, Bundle arguments) {
    // The uri argument carries the entry name.
    Pending pending = fromBundle(uri, arguments);
    if (pending == null) {
      return false;
    }
    try {
      long now = System.currentTimeMillis();
      Map<String, Queued> entries = load(now);
      String sha256 = pending.entry().sha256();
      if (!entries.containsKey(sha256) && entries.size() >= MAX_ENTRIES) {
        Log.w("DrasaLia", "Xiaomi Recorder import queue is full");
        return false;
      }
      // Preserve the first arrival time so retention counts from when the recording was first queued.
      Queued previous = entries.get(sha256);
      // The file is rewritten only for a new hash or changed details, so an identical repeat costs
      // no write.
      if (previous == null || !pending.equals(previous.pending())) {
        entries.put(sha256, new Queued(pending, previous == null ? now : previous.queuedAt()));
        save(entries);
      }
      return true;
    } catch (IOException | JSONException e) {
      Log.w("DrasaLia", "Cannot save pending Watch recording");
      return false;
    }
  }

  /**
   * On a read failure Bundle.EMPTY has no entries list, so the importer's null check ends that
   * pass.
   */
  synchronized Bundle pending() {
    try {
      ArrayList<Bundle> entries = new ArrayList<>();
      for (Queued entry : load(System.currentTimeMillis()).values()) {
        entries.add(entry.pending().toBundle());
      }
      Bundle result = new Bundle();
      result.putParcelableArrayList("entries", entries);
      return result;
    } catch (IOException | JSONException e) {
      Log.w("DrasaLia", "Cannot read pending Watch recordings");
      return Bundle.EMPTY;
    }
  }

  synchronized void acknowledge(String uri, Bundle arguments) {
    Pending pending = fromBundle(uri, arguments);
    if (pending == null) {
      return;
    }
    try {
      Map<String, Queued> entries = load(System.currentTimeMillis());
      String sha256 = pending.entry().sha256();
      Queued queued = entries.get(sha256);
      // Removal needs an exact match, so if the same hash was re-enqueued with different details
      // in the meantime, the newer item stays.
      if (queued != null && pending.equals(queued.pending())) {
        entries.remove(sha256);
        save(entries);
      }
    } catch (IOException | JSONException e) {
      Log.w("DrasaLia", "Cannot acknowledge imported Watch recording");
    }
  }

  static Pending fromBundle(String uri, Bundle arguments) {
    if (arguments == null) {
      return null;
    }
    // Missing size or modified values read as 0; RecordingTransfer.entry decides validity and a
    // null result rejects the bundle.
    RecordingTransfer.Entry entry =
        RecordingTransfer.entry(
            uri,
            arguments.getLong("size"),
            arguments.getLong("modified"),
            arguments.getString("sha256"));
    if (entry == null) {
      return null;
    }
    return new Pending(entry, validMediaUri(arguments.getString("media")));
  }

  static Uri validMediaUri(String value) {
    // The length cap bounds input before the pattern runs.
    if (value == null || value.length() >= 96 || !MEDIA_ITEM.matcher(value).matches()) {
      return null;
    }
    return Uri.parse(value);
  }

  /**
   * Expiry is inclusive: an item queued at 1,000 is dropped once now reaches 604,801,000, since
   * the difference then equals the retention.
   */
  private Map<String, Queued> load(long now) throws IOException, JSONException {
    Map<String, Queued> entries = new LinkedHashMap<>();
    JSONArray array;
    boolean repair = false;
    try {
      array = new JSONArray(new String(file.readFully(), StandardCharsets.UTF_8));
    } catch (FileNotFoundException firstOrEmpty) {
      // A missing queue file means an empty queue; an existing base file that cannot be read is an error.
      if (file.getBaseFile().exists()) {
        throw firstOrEmpty;
      }
      return entries;
    }
    for (int i = 0; i < array.length(); i++) {
      JSONObject object = array.getJSONObject(i);
      RecordingTransfer.Entry entry =
          RecordingTransfer.entry(
              object.optString("name"),
              object.optLong("size"),
              object.optLong("modified"),
              object.optString("sha256"));
      // A missing timestamp defaults to now, so it neither expires nor fails the positive check.
      long queuedAt = object.optLong("queued_at", now);
      if (entry == null || queuedAt <= 0 || now - queuedAt >= RETENTION_MS) {
        repair = true;
        continue;
      }
      if (!object.has("queued_at") || queuedAt > now) {
        // Entries without a timestamp or with a future one restart their retention window now.
        queuedAt = now;
        repair = true;
      }
      entries.put(
          entry.sha256(), new Queued(new Pending(entry, validMediaUri(object.optString("media"))), queuedAt));
    }
    // Writes back the cleaned list so dropped or corrected rows are not reprocessed on every load.
    if (repair) {
      save(entries);
    }
    return entries;
  }

  private void save(Map<String, Queued> entries) throws IOException, JSONException {
    JSONArray array = new JSONArray();
    for (Queued queued : entries.values()) {
      Pending pending = queued.pending();
      RecordingTransfer.Entry entry = pending.entry();
      JSONObject object = new JSONObject();
      object.put("name", entry.name());
      object.put("size", entry.size());
      object.put("modified", entry.modified());
      object.put("sha256", entry.sha256());
      object.put("queued_at", queued.queuedAt());
      if (pending.media() != null) {
        object.put("media", pending.media().toString());
      }
      array.put(object);
    }
    // AtomicFile keeps the previous contents until finishWrite, and failWrite discards the partial
    // write, so a failed save leaves the old queue readable.
    FileOutputStream output = file.startWrite();
    try {
      output.write(array.toString().getBytes(StandardCharsets.UTF_8));
      file.finishWrite(output);
    } catch (IOException e) {
      file.failWrite(output);
      throw e;
    }
  }

  /**
   * toBundle writes the same keys fromBundle reads, leaving out media when there is none.
   */
  record Pending(RecordingTransfer.Entry entry, Uri media) {

    Bundle toBundle() {
      Bundle result = new Bundle();
      result.putString("name", entry.name());
      result.putLong("size", entry.size());
      result.putLong("modified", entry.modified());
      result.putString("sha256", entry.sha256());
      if (media != null) {
        result.putString("media", media.toString());
      }
      return result;
    }
  }

  /**
   * queuedAt is the first arrival time that retention is measured from.
   */
  private record Queued(Pending pending, long queuedAt) {}
}
