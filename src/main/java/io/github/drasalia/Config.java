package io.github.drasalia;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;

/**
 * Package lookups, signer checks and feature switches shared by the app, the provider, the hooks
 * and the root helper. Plain Java only, so it also loads in a bare app_process.
 */
public final class Config {
    static final String SAMSUNG_HEALTH = "com.sec.android.app.shealth";
    static final String SHM = "com.samsung.android.shealthmonitor";
    static final String ROUTINES = "com.samsung.android.app.routines";

    private static final String SAMSUNG_SIGNER =
            "34df0e7a9f1cf1892e45c056b4973cd81ccf148a4050d11aea4ac5a65f900a42";
    private static final String SAMSUNG_HEALTH_SIGNER =
            "b9a42dd5fc4e054889ae4127a6274cec64e75c41733d42f5991e7019f9ea5caf";
    private static final String MIUI_SIGNER =
            "c9009d01ebf9f5d0302bc71b2fe9aa9a47a432bba17308a3111b75d7b2149025";
    /**
     * Packages whose original build has a known signer. A package that ships with the system image
     * counts as original too, since its updates cannot change the signer.
     */
    private static final Map<String, Set<String>> SIGNERS = Map.of(
            "com.samsung.wearable.watch7plugin", Set.of(SAMSUNG_SIGNER),
            "com.samsung.wearable.watchuniteplugin", Set.of(SAMSUNG_SIGNER),
            "com.samsung.android.app.watchmanager", Set.of(SAMSUNG_SIGNER),
            SHM, Set.of(SAMSUNG_SIGNER),
            SAMSUNG_HEALTH, Set.of(SAMSUNG_HEALTH_SIGNER, SAMSUNG_SIGNER),
            PairingPolicy.SECURITY, Set.of(MIUI_SIGNER),
            PairingPolicy.POWERKEEPER, Set.of(MIUI_SIGNER),
            "com.google.android.gms", Set.of(PairingPolicy.GOOGLE_SIGNER));

    public enum SyncCategory {
        CLOCK("category_clock", "alarms", "alarm_controls", "timers", "clock_mirror", "bedtime",
                "world_clock"),
        MESSAGES("category_messages", "native_sms", "messages"),
        CALENDAR("category_calendar", "calendar_events", "calendar_event_writes", "xiaomi_shifts",
                "xiaomi_shift_alerts", "calendar"),
        MODES("category_modes", "hypermodes_bedtime", "hypermodes_modes", "hypermodes_automations",
                "sleep_schedule", "dnd"),
        NOTIFICATIONS("category_notifications", "notes", "todos", "todo_writes"),
        CAMERA("category_camera", "camera_preview", "camera_open", "camera_shutter", "camera_probe"),
        SYSTEM_APPS("category_system_apps", "xiaomi_weather", "xiaomi_recordings"),
        SAMSUNG_HEALTH("category_samsung_health", "shm", "shealth_dev_mode", "shealth_region",
                "shealth_bridge");

        final String key;
        private final Set<String> features;

        SyncCategory(String key, String... features) {
            this.key = key;
            this.features = Set.of(features);
        }

        /** Master switches are on until the user turns one off. */
        boolean enabled(SharedPreferences preferences) {
            return preferences.getBoolean(key, true);
        }

        void setEnabled(SharedPreferences preferences, boolean enabled) {
            preferences.edit().putBoolean(key, enabled).apply();
        }
    }

    public enum RoutinesHostStatus { ABSENT, UNVERIFIED, SIGNATURE_MISMATCH, TRANSPORT_READY }

    private Config() {}

    static SyncCategory categoryOf(String key) {
        for (SyncCategory category : SyncCategory.values()) {
            if (category.features.contains(key)) return category;
        }
        return null;
    }

    /** A feature is on only while its own switch and its category's master switch are both on. */
    static boolean enabled(SharedPreferences preferences, String key, boolean fallback) {
        SyncCategory category = categoryOf(key);
        return preferences.getBoolean(key, fallback)
                && (category == null || category.enabled(preferences));
    }

    /** Returns null when the package is missing or not visible. */
    static PackageInfo info(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_PROVIDERS);
        } catch (PackageManager.NameNotFoundException | RuntimeException missing) {
            return null;
        }
    }

    /** Lowercase hex SHA-256 of the single signing certificate, or null. */
    static String fingerprint(PackageInfo info) {
        if (info == null || info.signingInfo == null || info.signingInfo.hasMultipleSigners()) {
            return null;
        }
        Signature[] signers = info.signingInfo.getApkContentsSigners();
        if (signers == null || signers.length != 1) return null;
        return sha256(signers[0].toByteArray());
    }

    static boolean signed(PackageInfo info, String sha256Hex) {
        return sha256Hex.equalsIgnoreCase(String.valueOf(fingerprint(info)));
    }

    /** True only for the named package in its original build. */
    static boolean trustedForSync(PackageInfo info, String packageName) {
        if (info == null || !packageName.equals(info.packageName)
                || info.applicationInfo == null) return false;
        if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) return true;
        Set<String> signers = SIGNERS.get(packageName);
        String fingerprint = fingerprint(info);
        return signers != null && fingerprint != null && signers.contains(fingerprint);
    }

    /** PowerKeeper qualifies when it is Xiaomi's build and serves the userTable provider. */
    static boolean powerKeeperSupported(PackageInfo powerKeeper) {
        if (!trustedForSync(powerKeeper, PairingPolicy.POWERKEEPER)
                || powerKeeper.providers == null) return false;
        for (ProviderInfo provider : powerKeeper.providers) {
            if (provider.authority != null && Set.of(provider.authority.split(";"))
                    .contains("com.miui.powerkeeper.configure")) return true;
        }
        return false;
    }

    /**
     * The routines host must be installed, signed like this app, and serve the transport
     * provider.
     */
    static RoutinesHostStatus routinesHostStatusOf(Context context) {
        if (info(context, ROUTINES) == null) return RoutinesHostStatus.ABSENT;
        PackageManager manager = context.getPackageManager();
        int signatures = manager.checkSignatures(context.getPackageName(), ROUTINES);
        if (signatures == PackageManager.SIGNATURE_NO_MATCH) {
            return RoutinesHostStatus.SIGNATURE_MISMATCH;
        }
        ProviderInfo transport = manager.resolveContentProvider(
                RoutinesTransportBridge.AUTHORITY, 0);
        return signatures == PackageManager.SIGNATURE_MATCH && transport != null
                && ROUTINES.equals(transport.packageName)
                ? RoutinesHostStatus.TRANSPORT_READY : RoutinesHostStatus.UNVERIFIED;
    }

    static String sha256(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder(64);
            for (byte value : MessageDigest.getInstance("SHA-256").digest(data)) {
                hex.append(Character.forDigit((value >> 4) & 15, 16))
                        .append(Character.forDigit(value & 15, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException impossible) {
            throw new IllegalStateException(impossible);
        }
    }
}
