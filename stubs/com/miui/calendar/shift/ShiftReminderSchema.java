// Stands in for one day of Xiaomi Calendar's shift cycle: its shift type (0 = rest) and the minute
// of the day its reminder fires; the nested a gives a type's label.
package com.miui.calendar.shift;

import android.content.Context;

public class ShiftReminderSchema {
    public int type;
    public int reminderMinutes;

    public ShiftReminderSchema() {
    }

    public ShiftReminderSchema(int type, int reminderMinutes) {
        this.type = type;
        this.reminderMinutes = reminderMinutes;
    }

    public static final class a {
        private static final String[] LABELS = {"Rest", "Morning shift", "Middle shift",
                "Night shift"};

        private a() {
        }

        /** The label the calendar shows for a shift type; null for a type it does not know. */
        public static String a(Context context, int type) {
            return type >= 0 && type < LABELS.length ? LABELS[type] : null;
        }
    }
}
