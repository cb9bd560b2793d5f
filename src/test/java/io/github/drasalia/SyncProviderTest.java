/*
 * Robolectric tests of SyncProvider.call as seen from other packages. setUp installs four system
 * packages with distinct uids and builds the provider, and call sets the Binder calling uid and
 * package before each request. One test walks the health approval through configure, the source
 * and target sessions, and status. The other shows calls refused with SecurityException when the
 * caller does not fit the method.
 */
package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBinder;

/** What only the provider's own checks decide, called the way the hooked apps and the app call it. */
@RunWith(RobolectricTestRunner.class)
public class SyncProviderTest {
    static final String WATCH = "com.samsung.wearable.watch7plugin";
    static final String CLOCK = "com.android.deskclock";
    static final String MI = "com.mi.health";
    static final String SAMSUNG = "com.sec.android.app.shealth";

    private Application context;
    private SyncProvider provider;
    /**
     * Install order; a package's index here gives the uid offset that call uses.
     */
    private final List<String> packages = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        for (String name : List.of(WATCH, CLOCK, MI, SAMSUNG)) {
            install(name, ApplicationInfo.FLAG_SYSTEM, null);
        }
        provider = Robolectric.buildContentProvider(SyncProvider.class)
                .create("io.github.exampledev.drasalia.state").get();
    }

    private void install(String name, int flags, Signature signer) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        // Uids start at 10_100 and follow install order, so call can rebuild a package's uid from
        // packages.
        info.applicationInfo.uid = 10_100 + packages.size();
        packages.add(name);
        if (signer != null) info.signingInfo = signing(signer);
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private static SigningInfo signing(Signature signer) {
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signing).setSignatures(new Signature[] {signer});
        return signing;
    }

    /** Calls as the named package, or as this app when caller is null. */
    private Bundle call(String caller, String method, String arg, Bundle extras) {
        // A null caller uses this process's own uid and package, which stand for the app itself.
        ShadowBinder.setCallingUid(caller == null ? Process.myUid() : 10_100 + packages.indexOf(caller));
        shadowOf(provider).setCallingPackage(caller == null ? context.getPackageName() : caller);
        return provider.call(method, arg, extras);
    }

    /** Another account on one side is not the pair the user approved. */
    @Test
    public void anotherAccountIsNotTheApprovedPair() {
        Bundle configure = new Bundle();
        configure.putInt("mask", HealthExchange.ALL);
        configure.putBoolean("authorize", true);
        // Configured from the app itself, with every health type in the mask and approval on.
        assertTrue(call(null, "health_configure", null, configure).getBoolean("accepted"));
        call(SAMSUNG, "health_source_session", null, HealthSession.identify("samsung@example.com"));
        // A single session leaves the pair incomplete.
        assertEquals("account_unavailable", call(null, "health_status", null, null).getString("status"));
        call(MI, "health_target_session", null, HealthSession.identify("xiaomi-42"));
        // A second source account after the pair is complete gives account_changed rather than
        // account_unavailable.
        call(SAMSUNG, "health_source_session", null, HealthSession.identify("other@example.com"));
        assertEquals("account_changed", call(null, "health_status", null, null).getString("status"));
    }

    /** The clock may not write the plugin's connection status; a plugin of another build has no role. */
    @Test
    public void callersOutsideTheirRoleAreRefused() {
        // The clock may not write the connection status, even though it is installed as a system
        // app.
        assertThrows(SecurityException.class,
                () -> call(CLOCK, "status", "connection", SyncProvider.value("disconnected")));
        // WATCH is reinstalled without the system flag and with another signer, and it then loses
        // its role, so even reading the clock is refused.
        install(WATCH, 0, new Signature(new byte[] {9}));
        assertThrows(SecurityException.class, () -> call(WATCH, "get_clock", null, null));
    }
}
