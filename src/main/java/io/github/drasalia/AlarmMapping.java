package io.github.drasalia;

/**
 * The alarm field mapping between Clock and the watch, and the id range of the earlier scheme
 * that derived watch ids from Clock ids. Rows in that range are still recognised so they can be
 * withdrawn and their watch edits consumed.
 */
final class AlarmMapping {
    private static final int LEGACY_FIRST = 1_000_000_000;
    private static final int LEGACY_LAST = 1_499_999_999;

    private AlarmMapping() {}

    static boolean owns(int id) {
        return id >= LEGACY_FIRST && id <= LEGACY_LAST;
    }

    /**
     * Clock's day mask has Monday in bit 0 through Sunday in bit 6. The watch keeps one nibble per
     * day, Sunday in the highest and Saturday in the second lowest, and the lowest nibble holds
     * the repeat mode: 5 for weekly, 1 for a single alarm. For example, Monday alone (0x01) gives
     * 0x01000005 and no day gives 1.
     */
    static int samsungRepeat(int dayMask) {
        int repeat = 0;
        for (int day = 0; day < 7; day++) {
            if ((dayMask & (1 << day)) == 0) continue;
            // Monday is Samsung day 2 (nibble 6); Sunday wraps round to day 1 (nibble 7).
            int samsungDay = day == 6 ? 1 : day + 2;
            repeat |= 1 << ((8 - samsungDay) * 4);
        }
        return repeat | (repeat == 0 ? 1 : 5);
    }
}
