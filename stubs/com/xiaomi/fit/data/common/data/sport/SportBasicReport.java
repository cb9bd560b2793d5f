// Stands in for Mi Fitness's sport report: start and end (s), duration (s), sport type, zone
// offset in 15 min, source name.
package com.xiaomi.fit.data.common.data.sport;

import com.xiaomi.fit.data.common.data.mi.FitnessDataId;

public class SportBasicReport {
    public final FitnessDataId id;
    public long startTime;
    public long endTime;
    public int duration;
    public int sportType;
    public int tzIn15Min;
    public String dataSourceName;

    public SportBasicReport(FitnessDataId id) {
        this.id = id;
    }

    public void setStartTime(long time) { startTime = time; }
    public void setEndTime(long time) { endTime = time; }
    public void setDuration(int seconds) { duration = seconds; }
    public void setSportType(int type) { sportType = type; }
    public void setTzIn15Min(int quarters) { tzIn15Min = quarters; }
    public void setDataSourceName(String name) { dataSourceName = name; }
}
