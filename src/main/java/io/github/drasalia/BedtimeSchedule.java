package io.github.drasalia;

/** Encodes Clock's bedtime schedule in the watch's bedtime setting format. */
final class BedtimeSchedule {
    private BedtimeSchedule() {}

    /** 7:30 gives 450. A time outside 0:00 to 23:59 throws. */
    static int minuteOfDay(int hour, int minute) {
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59)
            throw new IllegalArgumentException("Invalid bedtime " + hour + ":" + minute);
        return hour * 60 + minute;
    }

    /**
     * One '1' or '0' per day, Sunday first. Clock's mask has Monday in bit 0 and Sunday in bit 6,
     * so weekdays (0x1f) give "0111110".
     */
    static String samsungDays(int mask) {
        StringBuilder days = new StringBuilder(7);
        days.append((mask & 0x40) != 0 ? '1' : '0');
        for (int day = 0; day < 6; day++) days.append((mask & (1 << day)) != 0 ? '1' : '0');
        return days.toString();
    }
}
