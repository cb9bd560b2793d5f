// Stands in for Samsung Health's home screen; opening it sets the store up.
// User action: open the app = start and resume this activity; leave it = pause it.
package com.samsung.android.app.shealth.home;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.samsung.android.app.shealth.data.f;

public class HomeMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        f.open(this);
        setContentView(new FrameLayout(this));
    }
}
