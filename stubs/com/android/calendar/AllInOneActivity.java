// Stands in for Xiaomi Calendar's launcher activity (the screen's open-app row starts it).
package com.android.calendar;

import android.app.Activity;

public class AllInOneActivity extends Activity {
}
