/*
 * Collects health sample rows that arrive in numbered batches for one capture, keeping only
 * batches that continue exactly where the previous one ended and whose every row passes the
 * checks. The key set is shared across batches, so a metric and time pair seen earlier is refused
 * later as well. complete hands back an immutable copy of the rows only when the caller's expected
 * count matches what was gathered.
 */
package io.github.drasalia;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class HealthCapture {
	private static final int MAX_ROWS = 25_000;

	private static final long DAY = 86_400L;

	static final int PAGE_SIZE = 24;

	private final int selected;
	private final long now;
	private final List<HealthSamples.Row> rows = new ArrayList<>();
	private final Set<Key> known = new HashSet<>();

	HealthCapture(int selected, long now) {
		this.selected = selected;
		this.now = now;
	}

	/**
	 * The whole batch is refused on the first failing row, and keys and rows are only committed
	 * after the loop, so a rejected batch leaves no trace.
	 */
	boolean append(int start, List<HealthSamples.Row> batch) {
		if (start != rows.size() || batch.isEmpty() || batch.size() > PAGE_SIZE
				|| rows.size() + batch.size() > MAX_ROWS) {
			return false;
		}
		var batchKeys = new HashSet<Key>();
		for (var row : batch) {
			// Sleep rows are keyed by their end time, all others by their start time.
			var key = new Key(row.metric(), row.metric() == HealthSamples.Metric.SLEEP ? row.end() : row.time());
			if (!valid(row) || known.contains(key) || !batchKeys.add(key)) return false;
		}
		known.addAll(batchKeys);
		rows.addAll(batch);
		return true;
	}

	List<HealthSamples.Row> complete(int count) {
		// A null result means the count disagrees with the rows held.
		return count == rows.size() ? List.copyOf(rows) : null;
	}

	private boolean valid(HealthSamples.Row row) {
		// Rows must belong to a selected metric, start within seven days before now, end no later
		// than now, and span at most one day.
		if ((selected & row.metric().bit()) == 0
				|| row.time() < now - 7 * DAY || row.time() <= 0 || row.end() < row.time() || row.end() > now
				|| row.end() - row.time() > DAY || !HealthSamples.validOffset(row.offset())
				|| !Double.isFinite(row.value())
				|| row.metric() != HealthSamples.Metric.SLEEP && !row.stages().isEmpty()) {
			return false;
		}
		var value = row.value();
		var instant = row.time() == row.end();
		return switch (row.metric()) {
			// Step rows must fall on a minute boundary: a time of 120 passes, 125 fails.
			case STEPS -> instant && row.time() % 60 == 0 && whole(value) && value > 0 && value <= 1_000_000;
			case HEART_RATE -> instant && whole(value) && value > 0 && value <= 300;
			case OXYGEN -> instant && value >= 1 && value <= 100;
			case SLEEP -> value == 0 && HealthSamples.sleep(row.time(), row.end(), row.offset(), row.stages()) != null;
			case CALORIES -> !instant && value > 0 && value <= 20_000;
			case EXERCISE -> !instant && whole(value) && switch ((int) value) {
				case 1, 2, 6, 15 -> true;
				default -> false;
			};
		};
	}

	private static boolean whole(double value) {
		// A value of 72.0 passes and 72.5 fails.
		return value == (int) value;
	}

	private record Key(HealthSamples.Metric metric, long time) {}
}
