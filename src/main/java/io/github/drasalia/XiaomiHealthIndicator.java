/*
 * Shows a small rounded label with the watch connection status on the fitness app's main screen,
 * only while the devices tab is selected. Hooks on the main activity's onResume and onPause start
 * and stop a 4-second poll on a background thread. The poll asks the sync provider for the status
 * when the option is on and posts the result to the main thread. There, show or hide updates the
 * label, and posts for an activity that is no longer the owner are dropped.
 */
package io.github.drasalia;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class XiaomiHealthIndicator {
    private static final String HOST = "com.xiaomi.fitness.main.MainActivity";
    private static final String TAB = "com.xiaomi.fitness.main.export.MainTab";

    private final SharedPreferences preferences;
    private final ScheduledExecutorService worker =
            Executors.newSingleThreadScheduledExecutor();
    /**
     * owner, refresh and indicator are changed from the lifecycle hooks and read in posted tasks
     * on the main looper.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private Activity owner;
    private ScheduledFuture<?> refresh;
    private TextView indicator;

    /**
     * Lets the reflective tab read throw a checked exception inside the safely wrapper.
     */
    private interface TabCheck {
        boolean isDevicesTab() throws ReflectiveOperationException;
    }

    private XiaomiHealthIndicator(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    static void install(WatchModule module, ClassLoader classLoader, SharedPreferences preferences)
            throws ReflectiveOperationException {
        Class<?> host = Reflect.type(classLoader, HOST);
        Object tabSource = Reflect.field(Reflect.type(classLoader, TAB), "INSTANCE").get(null);
        // The devices tab index is read once at install and compared to mCurrentTab on every
        // update.
        int devices = (Integer) Reflect.invoke(tabSource, "getINDEX_DEVICE", new Class<?>[0]);
        Field currentTab = Reflect.field(host, "mCurrentTab");
        XiaomiHealthIndicator controller = new XiaomiHealthIndicator(preferences);
        module.hook(Reflect.method(host, "onResume")).intercept(chain -> {
            Object result = chain.proceed();
            Activity activity = (Activity) chain.getThisObject();
            controller.resume(activity, () ->
                    currentTab.getInt(activity) == devices);
            return result;
        });
        module.hook(Reflect.method(host, "onPause")).intercept(chain -> {
            controller.pause((Activity) chain.getThisObject());
            // The poll stops before the original onPause runs.
            return chain.proceed();
        });
    }

    /**
     * Stops the previous owner's poll first, so only one poll runs at a time. The first poll runs
     * immediately.
     */
    private void resume(Activity activity, TabCheck check) {
        Activity previous = owner;
        if (previous != null) {
            pause(previous);
        }
        owner = activity;
        refresh = worker.scheduleWithFixedDelay(() -> {
            Bundle connection = null;
            // With the option off, connection stays null and the label is hidden.
            if (preferences.getBoolean("xiaomi_health_indicator", false)) {
                try {
                    connection = SyncProvider.call(activity,
                            "health_connection", null, null);
                } catch (RuntimeException ignored) {
                }
            }
            // An effectively final copy is needed for the posted lambda.
            final Bundle snapshot = connection;
            main.post(() -> {
                // A post from an earlier poll can still arrive after pause or after another
                // activity took over. The owner check drops it.
                if (owner != activity) {
                    return;
                }
                WatchModule.safely("update Xiaomi Health indicator", () -> {
                    // Hidden when there is no status or another tab is selected.
                    if (snapshot == null || !check.isDevicesTab()) {
                        hide();
                    } else {
                        show(activity, snapshot.getString("label"),
                                snapshot.getBoolean("connected"));
                    }
                });
            });
        }, 0, 4, TimeUnit.SECONDS);
    }

    /**
     * A pause from an activity that is not the owner is ignored. cancel(false) lets a running poll
     * finish, and its post is dropped by the owner check.
     */
    private void pause(Activity activity) {
        if (owner != activity) {
            return;
        }
        ScheduledFuture<?> scheduled = refresh;
        if (scheduled != null) {
            scheduled.cancel(false);
        }
        refresh = null;
        owner = null;
        hide();
    }

    /**
     * An empty or null label hides the view. The view is created lazily in the content
     * FrameLayout, and nothing is shown if the content view is of another type.
     */
    private void show(Activity activity, String label, boolean connected) {
        if (label == null || label.isEmpty()) {
            hide();
            return;
        }
        if (indicator == null) {
            View root = activity.findViewById(android.R.id.content);
            if (!(root instanceof FrameLayout content)) {
                return;
            }
            indicator = new TextView(activity);
            indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            indicator.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            indicator.setPadding(dp(activity, 12), dp(activity, 6),
                    dp(activity, 12), dp(activity, 6));
            indicator.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
            indicator.setElevation(dp(activity, 3));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            params.setMarginEnd(dp(activity, 12));
            // The top margin is the status bar inset plus 8 dp, computed only when the view is
            // created. Without insets, only the 8 dp applies.
            WindowInsets insets = content.getRootWindowInsets();
            int statusBar = insets == null ? 0 :
                    insets.getInsets(WindowInsets.Type.statusBars()).top;
            params.topMargin = statusBar + dp(activity, 8);
            content.addView(indicator, params);
        }
        // Colours are recomputed on every update, so they follow the current night mode.
        int mode = activity.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        boolean dark = mode == Configuration.UI_MODE_NIGHT_YES;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(activity, 32));
        background.setColor(dark ? 0xff272a31 : 0xfff1f3f7);
        indicator.setBackground(background);
        indicator.setTextColor(connected
                ? (dark ? 0xff8ed5a7 : 0xff14542b)
                : (dark ? 0xffe4e9ef : 0xff404752));
        // Text is set only when it differs, so repeated polls with the same label leave the view
        // untouched.
        if (!label.contentEquals(indicator.getText())) {
            indicator.setText(label);
        }
    }

    /**
     * Removes the view and forgets it, so the next show builds a new one in the current activity.
     */
    private void hide() {
        if (indicator != null) {
            ViewParent parent = indicator.getParent();
            if (parent instanceof ViewGroup group) {
                group.removeView(indicator);
            }
        }
        indicator = null;
    }

    /**
     * Converts dp to pixels with rounding. For example, 12 dp at density 2.75 is 33 px.
     */
    private static int dp(Activity activity, int value) {
        return Math.round(value * activity.getResources()
                .getDisplayMetrics().density);
    }
}
