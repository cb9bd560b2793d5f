// Stands in for Xiaomi Calendar's shift store (obfuscated x4.e): whether the user subscribes to
// shifts and the saved shift cycle, both kept in the calendar's preferences.
// Hooked: h(Context, ShiftSchema) saves a cycle, i(Context, boolean) subscribes or unsubscribes;
// each dispatches itself.
// User actions: saveCycle(Context, long startMillis, int[] types, int[] minutes, boolean remind)
// (the user saves a shift cycle in the calendar: one type and reminder minute a day), and
// i(Context, boolean) (the user subscribes or unsubscribes).
package x4;

import android.content.Context;
import android.content.SharedPreferences;

import com.miui.calendar.shift.ShiftReminderSchema;
import com.miui.calendar.shift.ShiftSchema;

import io.github.libxposed.api.XposedModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class e {
    private e() {
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("shift", Context.MODE_PRIVATE);
    }

    /** Whether shifts are subscribed. */
    public static boolean e(Context context) {
        return store(context).getBoolean("subscribed", false);
    }

    /** The saved cycle, or null when none is saved. */
    public static ShiftSchema c(Context context) {
        String saved = store(context).getString("schema", null);
        if (saved == null) return null;
        try {
            JSONObject json = new JSONObject(saved);
            ShiftSchema schema = new ShiftSchema();
            schema.interval = json.getInt("interval");
            schema.startTimeMillis = json.getLong("startTimeMillis");
            schema.isRemind = json.getBoolean("isRemind");
            JSONArray days = json.getJSONArray("reminders");
            schema.reminders = new ShiftReminderSchema[days.length()];
            for (int i = 0; i < days.length(); i++) {
                JSONObject day = days.getJSONObject(i);
                schema.reminders[i] = new ShiftReminderSchema(day.getInt("type"),
                        day.getInt("reminderMinutes"));
            }
            return schema;
        } catch (JSONException unreadable) {
            return null;
        }
    }

    /** Saves the cycle. */
    public static void h(Context context, ShiftSchema schema) {
        XposedModule.dispatch(null, () -> {
            JSONArray days = new JSONArray();
            for (ShiftReminderSchema day : schema.reminders) {
                days.put(new JSONObject().put("type", day.type)
                        .put("reminderMinutes", day.reminderMinutes));
            }
            store(context).edit().putString("schema", new JSONObject()
                    .put("interval", schema.interval)
                    .put("startTimeMillis", schema.startTimeMillis)
                    .put("isRemind", schema.isRemind)
                    .put("reminders", days).toString()).commit();
            return null;
        }, context, schema);
    }

    /** Subscribes to shifts or unsubscribes. */
    public static void i(Context context, boolean subscribed) {
        XposedModule.dispatch(null, () -> store(context).edit()
                .putBoolean("subscribed", subscribed).commit(), context, subscribed);
    }

    /** The user saves a cycle: interval = types.length, one reminder entry a day. */
    public static void saveCycle(Context context, long startMillis, int[] types, int[] minutes,
                                 boolean remind) {
        ShiftSchema schema = new ShiftSchema();
        schema.interval = types.length;
        schema.startTimeMillis = startMillis;
        schema.isRemind = remind;
        schema.reminders = new ShiftReminderSchema[minutes.length];
        for (int day = 0; day < minutes.length; day++) {
            schema.reminders[day] = new ShiftReminderSchema(day < types.length ? types[day] : 0,
                    minutes[day]);
        }
        h(context, schema);
    }
}
