/*
 * Moves health rows from a source side to a destination side under one monitor. A wake task
 * prompts the source, which calls sourceRequest, streams pages to sourceChunk and ends with
 * sourceFinished. The finished rows are then offered page by page through pending, and each page
 * is confirmed through acknowledge. Every bundle carries the generation, and clear bumps it, so
 * bundles and scheduled expiry tasks from an earlier capture stop matching. A single scheduled
 * thread runs the delayed wake and expiry tasks, and status() reports the current state string.
 */
package io.github.drasalia;

import static android.os.SystemClock.elapsedRealtime;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

final class HealthExchange {
	/**
	 * The switch in HealthCapture covers six metrics, so this is (1 << 6) - 1 = 63.
	 */
	static final int ALL = (1 << HealthSamples.Metric.values().length) - 1;

	/**
	 * Finished rows stay offered for ten minutes, and a capture must finish within five.
	 */
	private static final long EXPIRY = 10 * 60_000L;
	private static final long REQUEST_TTL = 5 * 60_000L;
	/**
	 * The minimum gap between source scans is 30 seconds, or two minutes when the trigger is
	 * requestOnOpen.
	 */
	private static final long SCAN_INTERVAL = 30_000L;
	private static final long OPEN_INTERVAL = 120_000L;
	private static final String MASK = "health_enabled_mask";

	private final ScheduledExecutorService work = Executors.newSingleThreadScheduledExecutor();
	private final SharedPreferences state;
	private final HealthSession session;
	private final Runnable wakeSource;
	private final Runnable wakeTarget;
	private int enabledMask;
	private boolean requested;
	/**
	 * Keeps at most one wake task queued at a time.
	 */
	private boolean wakeScheduled;
	/**
	 * Starts at one or more, so a generation read back as the default -1 or 0 never matches;
	 * clear() and each new capture increment it.
	 */
	private long generation = ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE >> 1);
	private long scanUntil;
	private long validUntil;
	/**
	 * A value of -1 means no scan yet, which lets the first wake run with no delay.
	 */
	private long lastScan = -1;
	private HealthCapture capture;
	private List<HealthSamples.Row> rows = List.of();
	/**
	 * Index of the first row whose page has not been acknowledged.
	 */
	private int cursor;
	private int written;
	private boolean partial;
	private String status = "waiting";

	HealthExchange(SharedPreferences state, Runnable wakeSource, Runnable wakeTarget) {
		this.state = state;
		session = new HealthSession(state, "health_approved_pair");
		this.wakeSource = wakeSource;
		this.wakeTarget = wakeTarget;
		enabledMask = state.getInt(MASK, 0);
		requested = enabledMask != 0;
	}

	synchronized boolean configure(int mask, boolean approve, boolean revoke) {
		mask &= ALL;
		// An unchanged mask with no approval change returns early without writing storage or
		// resetting the exchange.
		if (mask == enabledMask && !approve && !revoke) return true;
		var edit = state.edit().putInt(MASK, mask);
		// The approval goes into the same edit, so mask and approval are committed together; the
		// in-memory approval changes only after a successful commit, and a failed commit leaves
		// the exchange disabled.
		if (revoke || approve) session.editApproval(edit, approve && !revoke);
		var saved = edit.commit();
		if (saved && (revoke || approve)) session.configureApproval(approve && !revoke);
		enabledMask = saved ? mask : 0;
		clear();
		lastScan = -1;
		requested = enabledMask != 0;
		status = "waiting";
		signalSource();
		return saved;
	}

	synchronized int mask() {
		return enabledMask;
	}

	synchronized void updateSession(boolean matchesRemoteRole, String sessionId) {
		if (!session.record(matchesRemoteRole, sessionId, elapsedRealtime())) return;
		if (enabledMask == 0) return;
		clear();
		lastScan = -1;
		requested = true;
		status = "waiting";
		signalSource();
	}

	synchronized void requestOnOpen() {
		var clock = elapsedRealtime();
		discardExpired(clock);
		// For example, a scan 90 seconds ago suppresses a new request.
		if (enabledMask == 0 || !rows.isEmpty() || lastScan >= 0 && clock - lastScan < OPEN_INTERVAL) return;
		requested = true;
		signalSource();
	}

	synchronized void sourceChanged() {
		if (enabledMask == 0) return;
		discardExpired(elapsedRealtime());
		requested = true;
		signalSource();
	}

	synchronized Bundle sourceRequest(String sessionId) {
		var mask = enabledMask;
		if (mask == 0) return Bundle.EMPTY;
		var clock = elapsedRealtime();
		discardExpired(clock);
		if (!session.matches(true, sessionId, clock)) return Bundle.EMPTY;
		// A refused call still re-signals, so a delayed wake retries once the scan interval has
		// passed.
		if (!requested || capture != null || !rows.isEmpty() || lastScan >= 0 && clock - lastScan < SCAN_INTERVAL) {
			if (requested) signalSource();
			return Bundle.EMPTY;
		}
		requested = false;
		lastScan = clock;
		// The time is in epoch seconds, the unit HealthCapture checks row times against.
		var now = System.currentTimeMillis() / 1000;
		scanUntil = clock + REQUEST_TTL;
		capture = new HealthCapture(mask, now);
		status = "reading";
		generation++;
		var requestedGeneration = generation;
		// The task keeps this generation, so a later clear or new capture turns it into a no-op.
		work.schedule(() -> expire(requestedGeneration), REQUEST_TTL, TimeUnit.MILLISECONDS);
		var request = new Bundle();
		request.putLong("generation", generation);
		request.putInt("mask", mask);
		request.putLong("now", now);
		return request;
	}

	synchronized boolean sourceChunk(Bundle chunk) {
		if (!validSource(chunk)) return false;
		var pages = chunk.getParcelableArrayList("page", Bundle.class);
		if (pages == null || pages.isEmpty() || pages.size() > HealthCapture.PAGE_SIZE) return false;
		try {
			var decoded = new ArrayList<HealthSamples.Row>();
			for (var page : pages) decoded.add(decode(page));
			// A missing cursor defaults to -1, which append always refuses.
			return capture.append(chunk.getInt("cursor", -1), decoded);
		} catch (IllegalArgumentException | NullPointerException exception) {
			// decode throws IllegalArgumentException for an unknown metric or a malformed stage
			// list.
			return false;
		}
	}

	synchronized boolean sourceFinished(Bundle finish) {
		if (!validSource(finish)) return false;
		// A failure from the source drops the capture but still counts as accepted.
		if (!finish.getBoolean("success")) {
			clear();
			status = "source_error";
			signalSource();
			return true;
		}
		var finished = capture.complete(finish.getInt("count", -1));
		// On a count mismatch the capture is kept and the call is refused.
		if (finished == null) return false;
		// clear runs before the rows are stored because it empties rows and bumps the generation;
		// the expiry task below takes the new value.
		clear();
		partial = finish.getBoolean("partial");
		if (finished.isEmpty()) {
			status = partial ? "source_error" : "no_records";
			signalSource();
			return true;
		}
		rows = finished;
		validUntil = elapsedRealtime() + EXPIRY;
		status = "pending";
		var pendingGeneration = generation;
		work.schedule(() -> expire(pendingGeneration), EXPIRY, TimeUnit.MILLISECONDS);
		// Prompts the destination to start fetching pages through pending.
		wakeTarget.run();
		return true;
	}

	private boolean validSource(Bundle chunk) {
		return chunk != null && capture != null && chunk.getLong("generation", -1) == generation
				&& scanUntil > elapsedRealtime() && enabledMask != 0
				&& session.matches(true, chunk.getString("session"), elapsedRealtime());
	}

	private synchronized void expire(long expiredGeneration) {
		if (expiredGeneration != generation) return;
		// A positive scanUntil means a capture is still running.
		if (scanUntil > 0 || !rows.isEmpty()) {
			clear();
			status = "waiting";
			signalSource();
		}
	}

	private void discardExpired(long clock) {
		// Entry points call this so stale state is dropped even if the scheduled expire task has
		// not run yet.
		if (capture != null && clock >= scanUntil || !rows.isEmpty() && clock >= validUntil) {
			clear();
			status = "waiting";
		}
	}

	private void signalSource() {
		if (!requested || wakeScheduled || capture != null || !rows.isEmpty()) return;
		wakeScheduled = true;
		// For example, a scan 10 seconds ago gives a 20-second delay.
		var delay = lastScan < 0 ? 0 : Math.max(0, SCAN_INTERVAL - (elapsedRealtime() - lastScan));
		work.schedule(() -> {
			synchronized (this) {
				wakeScheduled = false;
				// State may change before the task runs, so the conditions are checked again;
				// wakeSource then runs outside the lock.
				if (!requested || capture != null || !rows.isEmpty()) return;
				status = "requested";
			}
			wakeSource.run();
		}, delay, TimeUnit.MILLISECONDS);
	}

	synchronized Bundle pending(String sessionId) {
		discardExpired(elapsedRealtime());
		signalSource();
		if (rows.isEmpty() || !validate(generation, cursor, sessionId)) return Bundle.EMPTY;
		// For example, with 50 rows and cursor 48, the page holds rows 48 and 49.
		var end = Math.min(cursor + HealthCapture.PAGE_SIZE, rows.size());
		var encoded = new ArrayList<Bundle>();
		for (var row : rows.subList(cursor, end)) encoded.add(encode(row));
		var chunk = new Bundle();
		chunk.putLong("generation", generation);
		chunk.putInt("cursor", cursor);
		chunk.putParcelableArrayList("page", encoded);
		return chunk;
	}

	synchronized boolean validate(long value, int position, String sessionId) {
		var clock = elapsedRealtime();
		return !rows.isEmpty() && generation == value && cursor == position && clock < validUntil
				&& enabledMask != 0 && session.matches(false, sessionId, clock);
	}

	synchronized void acknowledge(Bundle result) {
		// The cursor must match, so a repeated acknowledgement for a page already passed cannot
		// advance it twice.
		if (result == null || !validate(result.getLong("generation"), result.getInt("cursor"),
				result.getString("session")))
			return;
		if (!result.getBoolean("success")) {
			// The cursor stays put, so pending serves the same page again.
			status = "destination_error";
			return;
		}
		var end = Math.min(cursor + HealthCapture.PAGE_SIZE, rows.size());
		// The reported count is clamped to the page: a 24-row page reporting 30 adds 24, and a
		// negative report adds 0.
		written += Math.max(0, Math.min(end - cursor, result.getInt("written")));
		cursor = end;
		if (cursor == rows.size()) {
			status = partial ? "written_partial" : "written";
			rows = List.of();
			signalSource();
		}
	}

	synchronized Bundle status() {
		var status = new Bundle();
		var now = elapsedRealtime();
		// While enabled but not approved, the session's waiting text replaces the stored status.
		status.putString("status", enabledMask == 0 || session.approves(now) ? this.status : session.waiting(now));
		status.putInt("written", written);
		return status;
	}

	private void clear() {
		generation++;
		scanUntil = 0;
		capture = null;
		validUntil = 0;
		cursor = 0;
		written = 0;
		rows = List.of();
	}

	static Bundle encode(HealthSamples.Row row) {
		var encoded = new Bundle();
		encoded.putInt("metric", row.metric().ordinal());
		encoded.putLong("time", row.time());
		encoded.putLong("end", row.end());
		encoded.putInt("offset", row.offset());
		encoded.putDouble("value", row.value());
		if (!row.stages().isEmpty()) {
			// Each stage is flattened into a start, end, type triple.
			var stages = new long[row.stages().size() * 3];
			var offset = 0;
			for (var stage : row.stages()) {
				stages[offset++] = stage.start();
				stages[offset++] = stage.end();
				stages[offset++] = stage.type();
			}
			encoded.putLongArray("stages", stages);
		}
		return encoded;
	}

	static HealthSamples.Row decode(Bundle encoded) {
		var metricIndex = encoded.getInt("metric", -1);
		if (metricIndex < 0 || metricIndex >= HealthSamples.Metric.values().length) {
			throw new IllegalArgumentException("Unknown health metric");
		}
		var stages = new ArrayList<HealthSamples.Stage>();
		var encodedStages = encoded.getLongArray("stages");
		if (encodedStages != null) {
			// Arrays whose length is not a multiple of three, or that hold more than 256 stages,
			// are rejected.
			if (encodedStages.length % 3 != 0 || encodedStages.length > 256 * 3) {
				throw new IllegalArgumentException("Invalid sleep stage list");
			}
			for (var offset = 0; offset < encodedStages.length; offset += 3) {
				stages.add(new HealthSamples.Stage(encodedStages[offset], encodedStages[offset + 1],
						Math.toIntExact(encodedStages[offset + 2])));
			}
		}
		return new HealthSamples.Row(HealthSamples.Metric.values()[metricIndex], encoded.getLong("time"),
				encoded.getLong("end"), encoded.getInt("offset"), encoded.getDouble("value"), List.copyOf(stages));
	}
}
