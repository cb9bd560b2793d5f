// Stands in for Mi Fitness's night of sleep: bed and wake-up time (s), durations (min), wake
// count, zone offset in 15 min, and its stages.
package com.xiaomi.fit.fitness.export.data.item;

import com.xiaomi.fit.data.common.data.daily.SleepStateItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SleepSegmentReport extends DailyRecordItem {
    private final Map<String, Object> fields;

    private SleepSegmentReport(Map<String, Object> fields) {
        this.fields = fields;
    }

    @Override
    public String key() {
        return "sleep";
    }

    @Override
    public Map<String, Object> fields() {
        return fields;
    }

    public static class Builder {
        private long bedTime;
        private long wakeupTime;
        private int sleepDuration;
        private int lightDuration;
        private int deepDuration;
        private Integer remDuration;
        private Integer wakeDuration;
        private Integer wakeCount;
        private Integer tzIn15Min;
        private List<?> sleepStates = List.of();

        public Builder setBedTime(long time) { bedTime = time; return this; }
        public Builder setWakeupTime(long time) { wakeupTime = time; return this; }
        public Builder setSleepDuration(int minutes) { sleepDuration = minutes; return this; }
        public Builder setLightDuration(int minutes) { lightDuration = minutes; return this; }
        public Builder setDeepDuration(int minutes) { deepDuration = minutes; return this; }
        public Builder setRemDuration(Integer minutes) { remDuration = minutes; return this; }
        public Builder setWakeDuration(Integer minutes) { wakeDuration = minutes; return this; }
        public Builder setWakeCount(Integer count) { wakeCount = count; return this; }
        public Builder setTzIn15Min(Integer quarters) { tzIn15Min = quarters; return this; }
        public Builder setSleepStates(List<?> states) { sleepStates = List.copyOf(states); return this; }

        public SleepSegmentReport build() {
            List<List<Long>> states = new ArrayList<>();
            for (Object state : sleepStates) {
                SleepStateItem item = (SleepStateItem) state;
                states.add(List.of(item.start, item.end, (long) item.state));
            }
            return new SleepSegmentReport(Map.of("bedTime", bedTime, "wakeupTime", wakeupTime,
                    "sleepDuration", sleepDuration, "lightDuration", lightDuration,
                    "deepDuration", deepDuration, "remDuration", remDuration == null ? 0 : remDuration,
                    "wakeDuration", wakeDuration == null ? 0 : wakeDuration,
                    "wakeCount", wakeCount == null ? 0 : wakeCount,
                    "tzIn15Min", tzIn15Min == null ? 0 : tzIn15Min, "sleepStates", states));
        }
    }
}
