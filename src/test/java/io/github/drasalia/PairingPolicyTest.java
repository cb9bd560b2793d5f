/*
 * Checks PairingPolicy's three static decisions: the role a package name gets, whether a package's
 * signer is accepted, and whether a role may have a permission given a set of Access grants. Each
 * call takes plain strings and enums, so no Android runtime is needed.
 */
package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.EnumSet;
import java.util.Set;
import org.junit.Test;

public class PairingPolicyTest {
    /**
     * Signer value that HOST and SAMSUNG_HEALTH accept and that an unlisted package does not get
     * in with.
     */
    private static final String SAMSUNG = "34df0e7a9f1cf1892e45c056b4973cd81ccf148a4050d11aea4ac5a65f900a42";

    @Test
    public void rolesCoverTheWholePluginName() {
        assertEquals(PairingPolicy.Role.MANAGER, PairingPolicy.role("com.samsung.wearable.watch7plugin"));
        assertEquals(PairingPolicy.Role.MANAGER, PairingPolicy.role("com.samsung.wearable.watchultraplugin"));
        // Two names fall to OTHER: an unknown model between the known prefix and suffix, and a
        // known name with a suffix. So the role needs the whole name to match, not a prefix.
        assertEquals(PairingPolicy.Role.OTHER, PairingPolicy.role("com.samsung.wearable.watch123plugin"));
        assertEquals(PairingPolicy.Role.OTHER, PairingPolicy.role("com.samsung.wearable.watch7plugin.x"));
        assertEquals(PairingPolicy.Role.WEAR_OS, PairingPolicy.role(PairingPolicy.WEAR_CN));
        assertEquals(PairingPolicy.Role.HEALTH, PairingPolicy.role(PairingPolicy.SAMSUNG_HEALTH));
    }

    @Test
    public void eachRoleNeedsItsSigner() {
        assertTrue(PairingPolicy.signerAllowed(PairingPolicy.HOST, SAMSUNG));
        // The same host refuses GOOGLE_SIGNER, so acceptance is decided per package rather than by
        // one list of signers for all.
        assertFalse(PairingPolicy.signerAllowed(PairingPolicy.HOST, PairingPolicy.GOOGLE_SIGNER));
        assertTrue(PairingPolicy.signerAllowed(PairingPolicy.SAMSUNG_HEALTH, SAMSUNG));
        assertTrue(PairingPolicy.signerAllowed(PairingPolicy.SAMSUNG_HEALTH,
                "b9a42dd5fc4e054889ae4127a6274cec64e75c41733d42f5991e7019f9ea5caf"));
        // An unlisted package is refused even with a signer another package accepts.
        assertFalse(PairingPolicy.signerAllowed("com.example.other", SAMSUNG));
    }

    @Test
    public void privatePermissionsNeedManagerAndAccess() {
        Set<PairingPolicy.Access> read = EnumSet.of(PairingPolicy.Access.CALENDAR_READ);
        Set<PairingPolicy.Access> write = EnumSet.of(PairingPolicy.Access.CALENDAR_WRITE);
        // For HEALTH, BLUETOOTH_SCAN needs no Access grant, but the same permission is refused to
        // OTHER.
        assertTrue(PairingPolicy.permissionAllowed(PairingPolicy.Role.HEALTH,
                "android.permission.BLUETOOTH_SCAN", Set.of()));
        assertFalse(PairingPolicy.permissionAllowed(PairingPolicy.Role.OTHER,
                "android.permission.BLUETOOTH_SCAN", Set.of()));
        // READ_CALENDAR with CALENDAR_READ granted still fails for HEALTH and passes for MANAGER,
        // so the role and the grant are both required.
        assertFalse(PairingPolicy.permissionAllowed(PairingPolicy.Role.HEALTH,
                "android.permission.READ_CALENDAR", read));
        assertTrue(PairingPolicy.permissionAllowed(PairingPolicy.Role.MANAGER,
                "android.permission.READ_CALENDAR", read));
        assertFalse(PairingPolicy.permissionAllowed(PairingPolicy.Role.MANAGER,
                "android.permission.WRITE_CALENDAR", write));
        // A grant does not carry over to another permission: CALENDAR_READ does not admit
        // SEND_SMS.
        assertFalse(PairingPolicy.permissionAllowed(PairingPolicy.Role.MANAGER,
                "android.permission.SEND_SMS", read));
    }
}
