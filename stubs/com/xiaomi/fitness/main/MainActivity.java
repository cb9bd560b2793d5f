// Stands in for Mi Fitness's (com.mi.health) main activity: its tabs (mCurrentTab) over a
// FrameLayout content; onResume and onPause are hooked. Opening it opens the fitness database.
// User actions: open the app = start and resume this activity, leave it = pause it;
// selectTab(index) switches the tab.
package com.xiaomi.fitness.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.xiaomi.fit.fitness.persist.db.FitnessDatabase;

import io.github.libxposed.api.XposedModule;

public class MainActivity extends Activity {
    private int mCurrentTab;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        FitnessDatabase.Companion.open(this);
        setContentView(new FrameLayout(this));
    }

    @Override
    protected void onResume() {
        XposedModule.dispatch(this, () -> {
            super.onResume();
            return null;
        });
    }

    @Override
    protected void onPause() {
        XposedModule.dispatch(this, () -> {
            super.onPause();
            return null;
        });
    }

    public void selectTab(int index) {
        mCurrentTab = index;
    }
}
