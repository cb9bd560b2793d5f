/*
 * Relays validated scale samples from a source side to a target side while a recorded session and
 * registry match. The source reads the enabled mask and current generation from sourceOptions,
 * then pushes pages through offer, which queues new samples in pending and wakes the target. The
 * target pulls one ready entry at a time with pending and reports back through acknowledge, which
 * either schedules a retry with backoff or moves the sample into settled and, for inserts, into
 * per-pair receipts stored in preferences. configure and updateSession call reset, which bumps the
 * generation so older requests and acknowledgements are ignored. Every instance method other than
 * the constructor and private helpers is synchronized.
 */
package io.github.drasalia;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

final class ScaleExchange {

	/**
	 * Bit flags for the mask; configure only keeps COMPOSITION when WEIGHT is also set.
	 */
	static final int WEIGHT = 1;
	static final int COMPOSITION = 2;
	static final int PAGE_SIZE = 16;

	private static final String MASK = "scale_export_mask";
	static final int MAX_RECORDS = 256;
	/**
	 * Lifetime of a pending entry, in elapsed-realtime milliseconds (15 minutes).
	 */
	private static final long TTL = 15L * 60_000L;
	private static final int MAX_ATTEMPTS = 5;
	/**
	 * Thirty days in seconds, compared against sample times in epoch seconds.
	 */
	static final long HISTORY_SECONDS = 30L * 24 * 60 * 60;

	private final SharedPreferences preferences;
	private final HealthSession session;
	private final Runnable wakeSource;
	private final Runnable wakeTarget;
	/**
	 * Keyed by sample id in insertion order; replacing an existing id keeps its position, so
	 * pending() hands out ready entries in first-offered order.
	 */
	private final Map<String, Entry> pending = new LinkedHashMap<>();
	// Recently settled samples, bounded to MAX_RECORDS with the oldest evicted first.
	private final LinkedHashMap<String, ScaleSample> settled = new LinkedHashMap<>();
	private int enabledMask;
	/**
	 * A random start makes it unlikely that a generation held by a counterpart from an earlier
	 * instance matches this one.
	 */
	private long generation = ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE / 2);
	/**
	 * Each queued or requeued entry gets a new revision, so only an acknowledgement for the latest
	 * version is accepted.
	 */
	private long revision;
	/**
	 * Negative means the source has not yet been woken from targetOpened.
	 */
	private long lastSourceSignal = -1;
	private String registry;
	private int added, conflicts, failed;
	private String status = "waiting";

	ScaleExchange(SharedPreferences preferences, Runnable wakeSource, Runnable wakeTarget) {
		this.preferences = preferences;
		session = new HealthSession(preferences, "scale_approved_pair");
		enabledMask = preferences.getInt(MASK, 0);
		this.wakeSource = wakeSource;
		this.wakeTarget = wakeTarget;
	}

	synchronized boolean configure(int requested, boolean approved, boolean revoked) {
		// Composition alone is refused: requested 2 gives 0, requested 3 gives 3, and requested 7
		// gives 3.
		int newMask = (requested & WEIGHT) == 0 ? 0 : requested & (WEIGHT | COMPOSITION);
		int oldMask = mask();
		if (newMask == oldMask && !approved && !revoked) return true;
		SharedPreferences.Editor editor = preferences.edit().putInt(MASK, newMask);
		// Approval goes into the same editor as the mask, and the in-memory approval changes only
		// after the commit succeeds.
		if (approved || revoked) session.editApproval(editor, approved && !revoked);
		boolean saved = editor.commit();
		if (saved && (approved || revoked)) session.configureApproval(approved && !revoked);
		// A failed commit leaves the exchange disabled with mask 0.
		enabledMask = saved ? newMask : 0;
		reset();
		if (enabled()) wakeSource.run();
		return saved;
	}

	synchronized void updateSession(boolean available, String sessionId, String registryId) {
		// A registry id that is not 64 lowercase hex characters drops the session id before it is
		// recorded.
		if (available && (registryId == null || !registryId.matches("[0-9a-f]{64}"))) sessionId = null;
		boolean changed = session.record(available, sessionId, SystemClock.elapsedRealtime());
		if (available && !Objects.equals(registry, registryId)) {
			registry = registryId;
			changed = true;
		}
		if (changed) {
			reset();
			if (enabled()) wakeSource.run();
		}
	}

	private void reset() {
		// Bumping the generation makes every outstanding request and acknowledgement fail its
		// generation check.
		generation++;
		pending.clear();
		settled.clear();
		added = conflicts = failed = 0;
		lastSourceSignal = -1;
		status = "waiting";
	}

	synchronized Bundle sourceOptions(String sessionId, String registryId) {
		// A mismatched session or registry yields Bundle.EMPTY, which carries neither mask nor
		// generation.
		if (!session.matches(true, sessionId, SystemClock.elapsedRealtime())
				|| !Objects.equals(this.registry, registryId)) return Bundle.EMPTY;
		Bundle result = new Bundle();
		result.putInt("mask", mask());
		result.putLong("generation", generation);
		return result;
	}

	synchronized void offer(Bundle request) {
		if (!enabled() || request == null || request.getLong("generation", -1) != generation) return;
		long monotonic = SystemClock.elapsedRealtime();
		if (!session.matches(true, request.getString("session"), monotonic)
				|| !Objects.equals(registry, request.getString("registry"))) return;
		long now = System.currentTimeMillis() / 1000;
		// Receipts are read once for the whole page, before any new insertions are recorded.
		Set<String> prior = priorInsertions();
		discardExpired(monotonic);
		ArrayList<Bundle> page = request.getParcelableArrayList("page", Bundle.class);
		// An oversized page is rejected whole rather than truncated.
		if (page == null || page.size() > PAGE_SIZE) return;
		boolean accepted = false;
		for (Bundle item : page) {
			if (item == null) continue;
			ScaleSample sample = decode(item);
			// Accepts times from thirty days back up to 60 seconds ahead of the device clock.
			if (sample == null || sample.time() < now - HISTORY_SECONDS || sample.time() > now + 60) continue;
			if ((mask() & COMPOSITION) == 0) sample = sample.weightOnly();
			Entry existing = pending.get(sample.id());
			String priorKey = sample.id() + ":" + sample.time();
			// A sample is queued only if no receipt exists for its id and time and it differs from
			// both its settled and pending versions; a new id needs room under MAX_RECORDS, while
			// replacing an existing id is allowed at the cap. The replacement restarts attempts at
			// 0 and is ready at once.
			if (!prior.contains(priorKey) && !sample.equals(settled.get(sample.id()))
					&& (existing == null || !sample.equals(existing.value())) && (pending.size() < MAX_RECORDS || existing != null)) {
				pending.put(sample.id(), new Entry(sample, ++revision, monotonic + TTL, 0, monotonic));
				accepted = true;
			}
		}
		if (accepted) {
			status = "pending";
			wakeTarget.run();
		}
	}

	synchronized void sourceChanged() {
		if (enabled()) wakeSource.run();
	}

	synchronized void targetOpened() {
		if (!enabled()) return;
		long now = SystemClock.elapsedRealtime();
		discardExpired(now);
		// With nothing pending, wake the source at most once every two minutes.
		if (pending.isEmpty() && (lastSourceSignal < 0 || now - lastSourceSignal >= 120_000)) {
			lastSourceSignal = now;
			wakeSource.run();
		}
	}

	synchronized Bundle pending(String sessionId) {
		long now = SystemClock.elapsedRealtime();
		discardExpired(now);
		if (!enabled() || !session.matches(false, sessionId, now)) return Bundle.EMPTY;
		// Entries still in backoff are skipped; the first ready one in map order is sent.
		Entry entry = pending.values().stream().filter(item -> item.retryAt() <= now).findFirst().orElse(null);
		if (entry == null) return Bundle.EMPTY;
		Bundle bundle = encode(entry.value());
		bundle.putLong("generation", generation);
		bundle.putLong("revision", entry.revision());
		return bundle;
	}

	synchronized boolean valid(Bundle acknowledgement) {
		// An acknowledgement counts only when its generation, session and revision all match a
		// live entry that is not waiting for a retry.
		if (!enabled() || acknowledgement == null || acknowledgement.getLong("generation", -1) != generation) return false;
		long monotonic = SystemClock.elapsedRealtime();
		if (!session.matches(false, acknowledgement.getString("session"), monotonic)) return false;
		Entry entry = pending.get(acknowledgement.getString("id"));
		return entry != null && entry.revision() == acknowledgement.getLong("revision", -1)
				&& entry.expiry() > monotonic && entry.retryAt() <= monotonic;
	}

	synchronized void acknowledge(Bundle acknowledgement) {
		if (!valid(acknowledgement)) return;
		String result = acknowledgement.getString("result", "retry");
		String id = acknowledgement.getString("id");
		Entry entry = pending.get(id);
		// Any other result, including a missing one that defaults to "retry", counts as a failed
		// attempt.
		if (!(result.equals("inserted") || result.equals("reconciled") || result.equals("present") || result.equals("conflict"))) {
			status = "destination_error";
			int nextAttempt = entry.attempts() + 1;
			// On the fifth failure the entry stops retrying and falls through to be settled and
			// counted as failed.
			if (nextAttempt >= MAX_ATTEMPTS) failed++;
			else {
				// Backoff doubles per attempt: attempt 1 waits 2 s, attempt 2 waits 4 s, attempt 4
				// waits 16 s.
				long retryAt = SystemClock.elapsedRealtime() + (1_000L << nextAttempt);
				pending.put(id, new Entry(entry.value(), ++revision, entry.expiry(), nextAttempt, retryAt));
				return;
			}
		}
		ScaleSample sample = pending.remove(id).value();
		// Evicts the oldest settled sample to keep at most MAX_RECORDS.
		if (settled.size() >= MAX_RECORDS && !settled.containsKey(id))
			settled.remove(settled.keySet().iterator().next());
		settled.put(id, sample);
		// Only inserted or reconciled samples leave a receipt that suppresses future offers of the
		// same id and time.
		if (result.equals("inserted") || result.equals("reconciled")) rememberInsertion(sample);
		if (result.equals("inserted")) added++;
		if (result.equals("conflict")) conflicts++;
		status = pending.isEmpty() ? failed == 0 ? "written" : "destination_error" : "pending";
	}

	synchronized Bundle status() {
		discardExpired(SystemClock.elapsedRealtime());
		Bundle bundle = new Bundle();
		long now = SystemClock.elapsedRealtime();
		// While enabled but not approved, the session's waiting state replaces the stored status.
		bundle.putString("status", enabled() && !session.approves(now) ? session.waiting(now) : status);
		bundle.putInt("added", added);
		bundle.putInt("conflicts", conflicts);
		bundle.putInt("failed", failed);
		return bundle;
	}

	private void discardExpired(long now) {
		// Status falls back to "waiting" only when this removal empties the queue.
		if (pending.values().removeIf(entry -> entry.expiry() <= now) && pending.isEmpty()) status = "waiting";
	}

	private static final int RECEIPT_LIMIT = 512;

	private String receiptKey() {
		// Receipts are stored per approved pair, so a different pair starts with none.
		return "scale_receipts_" + session.approvedPair();
	}

	private Set<String> priorInsertions() {
		return preferences.getStringSet(receiptKey(), Set.of());
	}

	// Stores inserted or reconciled samples per approved pair, keeping the last
	// HISTORY_SECONDS and at most RECEIPT_LIMIT receipts.
	private void rememberInsertion(ScaleSample sample) {
		HashSet<String> receipts = new HashSet<>(priorInsertions());
		long horizon = System.currentTimeMillis() / 1000 - HISTORY_SECONDS;
		receipts.removeIf(value -> receiptTime(value) < horizon);
		receipts.add(sample.id() + ":" + sample.time());
		if (receipts.size() > RECEIPT_LIMIT)
			receipts.remove(Collections.min(receipts, Comparator.comparingLong(ScaleExchange::receiptTime)));
		preferences.edit().putStringSet(receiptKey(), receipts).apply();
	}

	private static long receiptTime(String value) {
		try {
			// The time follows the last colon; an unparseable value reads as 0 and is pruned
			// first.
			return Long.parseLong(value.substring(value.lastIndexOf(':') + 1));
		} catch (NumberFormatException exception) {
			return 0;
		}
	}

	synchronized int mask() {
		return enabledMask;
	}

	private boolean enabled() {
		return (mask() & WEIGHT) != 0;
	}

	static Bundle encode(ScaleSample sample) {
		Bundle bundle = new Bundle();
		bundle.putString("id", sample.id());
		bundle.putLong("time", sample.time());
		bundle.putInt("offset", sample.offset());
		bundle.putDouble("weight", sample.weight());
		// Absent composition fields are omitted; decode reads them back as NaN, which validate
		// turns into null.
		if (sample.bodyFat() != null) bundle.putDouble("fat", sample.bodyFat());
		if (sample.fatMass() != null) bundle.putDouble("fat_mass", sample.fatMass());
		if (sample.skeletalMuscle() != null) bundle.putDouble("muscle", sample.skeletalMuscle());
		return bundle;
	}

	static ScaleSample decode(Bundle bundle) {
		// A missing time reads as 0 and fails validation.
		return ScaleSample.validate(bundle.getString("id"), bundle.getLong("time"), bundle.getInt("offset"),
				bundle.getDouble("weight", Double.NaN), bundle.getDouble("fat", Double.NaN),
				bundle.getDouble("fat_mass", Double.NaN), bundle.getDouble("muscle", Double.NaN));
	}

	private record Entry(ScaleSample value, long revision, long expiry, int attempts, long retryAt) {}
}
