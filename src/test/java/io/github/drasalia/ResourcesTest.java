/*
 * Loads the app's strings and plurals under Robolectric and formats each with the argument types
 * and counts the code passes. A resource whose placeholders drift from its callers fails here.
 */
package io.github.drasalia;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void stringsAndPluralsTakeTheArgumentsTheCodePasses() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        assertEquals("Weather turned on", context.getString(R.string.feature_enabled, "Weather"));
        assertEquals("LSPosed API 101", context.getString(R.string.lsposed_version, 101));
        assertEquals("3 permissions granted, 1 denied", context.getString(R.string.pairing_permissions_result, 3, 1));
        // The step name is itself a resource, formatted into the outer string.
        assertEquals("Last step: Preview, 5 minutes ago",
                context.getString(R.string.camera_probe_last, context.getString(R.string.camera_stage_preview), "5 minutes ago"));
        assertEquals("1 record copied", res.getQuantityString(R.plurals.health_written, 1, 1));
        // The plural phrases are built first and passed in as strings. A count of 0 takes the
        // plural form.
        assertEquals("2 modes, 0 routines on", context.getString(R.string.hypermodes_source_counts,
                res.getQuantityString(R.plurals.hypermodes_mode_count, 2, 2),
                res.getQuantityString(R.plurals.hypermodes_routine_count, 0, 0)));
    }

}
