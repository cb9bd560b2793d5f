// Stands in for Mi Fitness's weight item: weight (kg), body fat rate (%), fat mass and skeletal
// muscle mass (kg); an unmeasured part is null.
package com.xiaomi.fit.fitness.export.data.item;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WeightItem extends DailyRecordItem {
    private final float weight;
    private final Float bodyFatRate;
    private final Float fatMass;
    private final Float skeletalMuscleMass;

    public WeightItem(float weight, float bodyFatRate, float fatMass, float skeletalMuscleMass) {
        this.weight = weight;
        this.bodyFatRate = bodyFatRate > 0 ? bodyFatRate : null;
        this.fatMass = fatMass > 0 ? fatMass : null;
        this.skeletalMuscleMass = skeletalMuscleMass > 0 ? skeletalMuscleMass : null;
    }

    public static WeightItem parse(String value) {
        try {
            JSONObject json = new JSONObject(value);
            return new WeightItem((float) json.getDouble("weight"),
                    (float) json.optDouble("bodyFatRate", 0), (float) json.optDouble("fatMass", 0),
                    (float) json.optDouble("skeletalMuscleMass", 0));
        } catch (JSONException unreadable) {
            return null;
        }
    }

    public Float getWeight() {
        return weight;
    }

    public Float getBodyFatRate() {
        return bodyFatRate;
    }

    public Float getFatMass() {
        return fatMass;
    }

    public Float getSkeletalMuscleMass() {
        return skeletalMuscleMass;
    }

    @Override
    public String key() {
        return "weight";
    }

    @Override
    public Map<String, Object> fields() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("weight", weight);
        if (bodyFatRate != null) fields.put("bodyFatRate", bodyFatRate);
        if (fatMass != null) fields.put("fatMass", fatMass);
        if (skeletalMuscleMass != null) fields.put("skeletalMuscleMass", skeletalMuscleMass);
        return fields;
    }
}
