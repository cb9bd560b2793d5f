/*
 * Tests ShiftPlan.project. It lays a repeating cycle of shift types and start minutes over a
 * window of days in a zone and returns one Entry per working day.
 */
package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import org.junit.Test;

public class ShiftPlanTest {
    private static final ZoneId ZONE = ZoneId.of("Europe/Berlin");

    @Test
    public void cycleRepeatsFromItsStartAndSkipsFreeDays() {
        LocalDate start = LocalDate.of(2026, 3, 2);
        // The window begins one day before the cycle start and runs 5 days. That first day yields
        // nothing. Types 1, 0, 2, 1, 0 then give entries on start, +2 and +3, and the last one
        // repeats type 1.
        List<ShiftPlan.Entry> entries = ShiftPlan.project(start, start.minusDays(1), 5,
                new int[] {1, 0, 2}, new int[] {510, 0, 0}, true, ZONE);
        assertEquals(List.of(start, start.plusDays(2), start.plusDays(3)),
                entries.stream().map(ShiftPlan.Entry::date).toList());
        ShiftPlan.Entry first = entries.get(0);
        // 510 minutes is 08:30 local time, and a timed entry lasts one minute.
        assertEquals(ZonedDateTime.of(2026, 3, 2, 8, 30, 0, 0, ZONE).toInstant().toEpochMilli(), first.begin());
        assertEquals(first.begin() + 60_000L, first.end());
        assertEquals(1, entries.get(2).type());
    }

    @Test
    public void allDayEntriesSpanAUtcDay() {
        LocalDate day = LocalDate.of(2026, 3, 29);
        // On this day Berlin's clocks go forward, so the local day has 23 hours. The all-day entry
        // still spans 24 hours, a UTC day.
        ShiftPlan.Entry entry = ShiftPlan.project(day, day, 1, new int[] {3}, new int[] {0}, false, ZONE).get(0);
        assertTrue(entry.allDay());
        assertEquals(86_400_000L, entry.end() - entry.begin());
    }

    @Test
    public void invalidCyclesThrow() {
        LocalDate day = LocalDate.of(2026, 1, 1);
        // A count of 91, a type of 4 and a start minute of 1_440 each throw.
        assertThrows(IllegalArgumentException.class,
                () -> ShiftPlan.project(day, day, 91, new int[] {1}, new int[] {0}, true, ZONE));
        assertThrows(IllegalArgumentException.class,
                () -> ShiftPlan.project(day, day, 1, new int[] {4}, new int[] {0}, true, ZONE));
        assertThrows(IllegalArgumentException.class,
                () -> ShiftPlan.project(day, day, 1, new int[] {1}, new int[] {1_440}, true, ZONE));
    }
}
