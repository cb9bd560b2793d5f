// Stands in for Xiaomi Calendar's shift cycle: its length in days, the day it starts, one reminder
// entry a day of the cycle (the shift type and the minute of the day it reminds at), and whether
// shift reminders are on.
package com.miui.calendar.shift;

public class ShiftSchema {
    public int interval;
    public long startTimeMillis;
    public ShiftReminderSchema[] reminders;
    public boolean isRemind;
}
