package io.github.drasalia;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The health rows exchanged between Samsung Health and Mi Fitness, and the mapping of Samsung
 * codes onto them. Times are epoch seconds, offsets are seconds east of UTC.
 */
final class HealthSamples {
	/** Sleep stage types as written to Mi Fitness. */
	static final int LIGHT = 1;
	static final int DEEP = 2;
	static final int REM = 3;
	static final int AWAKE = 4;

	private static final long DAY = 86_400L;
	private static final int MAX_STAGES = 256;

	private HealthSamples() {}

	/** The ordinal goes over the wire, so constants are only ever appended. */
	enum Metric {
		STEPS, HEART_RATE, SLEEP, OXYGEN, CALORIES, EXERCISE;

		int bit() {
			return 1 << ordinal();
		}
	}

	record Row(Metric metric, long time, long end, int offset, double value, List<Stage> stages) {}

	record Stage(long start, long end, int type) {}

	/** Durations are in minutes; stages are sorted by start. */
	record Sleep(int asleep, int light, int deep, int rem, int awake, int wakeCount, List<Stage> stages) {}

	record Point(long time, int offset, long value) {}

	/** The range of a zone offset, UTC-18 to UTC+18. */
	static boolean validOffset(int offset) {
		return offset >= -64_800 && offset <= 64_800;
	}

	/**
	 * Returns null unless the session spans at most a day and its stages are known, lie inside it
	 * and do not overlap.
	 */
	static Sleep sleep(long start, long end, int offset, List<Stage> stages) {
		if (start <= 0 || end <= start || end - start > DAY || !validOffset(offset) || stages == null
				|| stages.isEmpty() || stages.size() > MAX_STAGES) {
			return null;
		}
		var sorted = new ArrayList<>(stages);
		sorted.sort(Comparator.comparingLong(Stage::start));
		long[] seconds = new long[AWAKE + 1];
		long previousEnd = start;
		int wakeCount = 0;
		for (var stage : sorted) {
			if (stage.start() < previousEnd || stage.end() <= stage.start() || stage.end() > end
					|| stage.type() < LIGHT || stage.type() > AWAKE) {
				return null;
			}
			seconds[stage.type()] += stage.end() - stage.start();
			if (stage.type() == AWAKE) wakeCount++;
			previousEnd = stage.end();
		}
		int light = (int) (seconds[LIGHT] / 60), deep = (int) (seconds[DEEP] / 60), rem = (int) (seconds[REM] / 60);
		return new Sleep(light + deep + rem, light, deep, rem, (int) (seconds[AWAKE] / 60), wakeCount,
				List.copyOf(sorted));
	}

	/** Samsung Health sleep stages 40001 to 40004 (awake, light, deep, REM); -1 skips the stage. */
	static int samsungSleepStage(int stage) {
		return switch (stage) {
			case 40001 -> AWAKE;
			case 40002 -> LIGHT;
			case 40003 -> DEEP;
			case 40004 -> REM;
			default -> -1;
		};
	}

	/**
	 * Samsung Health exercise types mapped to the Mi Fitness sport types: running 1, walking 2,
	 * cycling 6 and swimming 15. Anything else gives 0, which the caller drops.
	 */
	static int samsungExercise(int type) {
		return switch (type) {
			case 1002 -> 1;
			case 1001 -> 2;
			case 11007 -> 6;
			case 14001 -> 15;
			default -> 0;
		};
	}

	/** Galaxy Watch models are Samsung devices with an SM-R model number. */
	static boolean samsungWatch(String manufacturer, String model) {
		return manufacturer != null && model != null && "samsung".equals(manufacturer.toLowerCase(Locale.ROOT))
				&& model.toUpperCase(Locale.ROOT).startsWith("SM-R");
	}

	/**
	 * Spreads step counts over whole minutes in proportion to each interval's overlap, keeping
	 * every interval's total exact.
	 */
	static final class StepIntervals {
		private final TreeMap<Long, long[]> minutes = new TreeMap<>();

		void add(long start, long end, int offset, long count) {
			if (count <= 0 || end < start) return;
			if (end == start) {
				put(Math.floorDiv(start, 60) * 60, offset, count);
				return;
			}
			long assigned = 0;
			for (long minute = Math.floorDiv(start, 60) * 60; minute < end; minute += 60) {
				long covered = Math.min(end, minute + 60) - start;
				long share = Math.round((double) count * covered / (end - start)) - assigned;
				assigned += share;
				put(minute, offset, share);
			}
		}

		private void put(long minute, int offset, long count) {
			if (count <= 0) return;
			long[] entry = minutes.computeIfAbsent(minute, ignored -> new long[2]);
			entry[0] += count;
			entry[1] = offset;
		}

		Iterable<Point> points() {
			var points = new ArrayList<Point>();
			for (Map.Entry<Long, long[]> entry : minutes.entrySet()) {
				points.add(new Point(entry.getKey(), (int) entry.getValue()[1], entry.getValue()[0]));
			}
			return points;
		}
	}
}
