/*
 * Turns a repeating shift cycle into one entry per working day over a window of days beginning at
 * from. Each date's slot is its day count since start modulo the cycle length, and type 0 marks a
 * day without an entry. Entries are either one-minute events at the slot's minute in the given
 * zone, or all-day spans between consecutive UTC midnights.
 */
package io.github.drasalia;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

final class ShiftPlan {
  private ShiftPlan() {}

  record Entry(LocalDate date, int type, long begin, long end, boolean allDay) {}

  static List<Entry> project(LocalDate start, LocalDate from, int days, int[] types,
                             int[] minutes, boolean reminderTimed, ZoneId zone) {
    // Rejects a cycle outside 1..60 slots, arrays of different length, or a window outside 1..90
    // days.
    if (types.length < 1 || types.length > 60
            || minutes.length != types.length || days < 1 || days > 90) {
      throw new IllegalArgumentException("Invalid shift cycle");
    }
    for (var index = 0; index < types.length; index++) {
      if (types[index] < 0 || types[index] > 3
              || minutes[index] < 0 || minutes[index] >= 1_440) {
        throw new IllegalArgumentException("Invalid shift day");
      }
    }
    final var result = new ArrayList<Entry>();
    for (int offset = 0; offset < days; offset++) {
      final var date = from.plusDays(offset);
      // Dates before start are skipped, so the modulo never sees a negative; for a 4-slot cycle, a
      // date 6 days after start gives elapsed 6 and index 2.
      final var elapsed = ChronoUnit.DAYS.between(start, date);
      if (elapsed < 0) continue;
      final var index = (int) (elapsed % types.length);
      final var type = types[index];
      if (type == 0) continue;
      final long begin;
      final long end;
      if (reminderTimed) {
        final var minute = minutes[index];
        // A minute of 510 gives 08:30 local time, and the event ends one minute later.
        begin = date.atTime(minute / 60, minute % 60)
                .atZone(zone).toInstant().toEpochMilli();
        end = begin + 60_000L;
      } else {
        begin = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        end = date.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
      }
      result.add(new Entry(date, type, begin, end, !reminderTimed));
    }
    return result;
  }
}
