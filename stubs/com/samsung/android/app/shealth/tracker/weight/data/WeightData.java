// Stands in for Samsung Health's weight entry: weight a, body fat c, skeletal muscle d, fat mass
// f (unmeasured: 0), time i and zone offset j (ms), comment k; l() is its record from the phone.
package com.samsung.android.app.shealth.tracker.weight.data;

import com.samsung.android.sdk.healthdata.HealthData;

public class WeightData {
    public float a;
    public float c;
    public float d;
    public float f;
    public long i;
    public long j;
    public String k;

    public HealthData l() {
        HealthData data = new HealthData();
        data.setSourceDevice(com.samsung.android.app.shealth.data.f.phone());
        data.putLong("start_time", i);
        data.putLong("time_offset", j);
        data.putFloat("weight", a);
        if (c > 0) data.putFloat("body_fat", c);
        if (d > 0) data.putFloat("skeletal_muscle_mass", d);
        if (f > 0) data.putFloat("body_fat_mass", f);
        if (k != null) data.putString("comment", k);
        return data;
    }
}
