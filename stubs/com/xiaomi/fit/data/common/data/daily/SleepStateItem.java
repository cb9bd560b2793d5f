// Stands in for Mi Fitness's sleep stage: start, end (s) and state.
package com.xiaomi.fit.data.common.data.daily;

public class SleepStateItem {
    public final long start;
    public final long end;
    public final int state;

    public SleepStateItem(long start, long end, int state) {
        this.start = start;
        this.end = end;
        this.state = state;
    }
}
