/*
 * Decides which installed packages the pairing helper may act on and what it may grant them. role
 * maps a package name to a Role. signerAllowed accepts a package only when its signing fingerprint
 * equals the value fixed for that role. permissionAllowed gates each requested permission by role
 * and by the Access set the caller supplies. A package of role OTHER fails both checks.
 */
package io.github.drasalia;

import java.util.List;
import java.util.Set;

final class PairingPolicy{
    static final String SETTINGS="pairing_setup";
    static final String MANAGED="managed";
    static final String NATIVE_POLICY="native_powerkeeper";
    static final String GOOGLE_SIGNER="f0fd6c5b410f25cb25c3b53346c8972fae30f8ee7411df910480ad6b2d60db83";
    static final String WEAR_CN="com.google.android.wearable.app.cn";
    static final String WEAR_GLOBAL="com.google.android.wearable.app";
    static final String HOST="com.samsung.android.app.watchmanager";
    static final String SAMSUNG_HEALTH="com.sec.android.app.shealth";
    static final String SECURITY="com.miui.securitycenter";
    static final String POWERKEEPER="com.miui.powerkeeper";
    /**
     * Any role except OTHER gets these pairing permissions without needing an Access flag.
     */
    private static final List<String> PAIRING_PERMISSIONS=List.of(
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_ADVERTISE",
            "android.permission.NEARBY_WIFI_DEVICES",
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION");

    enum Role{
        WEAR_OS,WEARABLE,MANAGER,HEALTH,OTHER
    }

    enum Access{
        SMS,CALENDAR_READ,CALENDAR_WRITE,RECORDINGS,NOTIFICATION_LISTENER,DND
    }

    /**
     * packageName must be non-null, because the final regex match dereferences it. The pattern
     * accepts one or two digits or the word ultra between watch and plugin, so watch7plugin maps
     * to MANAGER and watch123plugin falls through to OTHER.
     */
    static Role role(String packageName){
        if(WEAR_CN.equals(packageName)||WEAR_GLOBAL.equals(packageName))return Role.WEAR_OS;
        if(HOST.equals(packageName))return Role.WEARABLE;
        if(SAMSUNG_HEALTH.equals(packageName))return Role.HEALTH;
        if("com.samsung.wearable.watchuniteplugin".equals(packageName)||
                "com.samsung.android.waterplugin".equals(packageName)||
                "com.samsung.android.heartplugin".equals(packageName)||
                packageName.matches("com\\.samsung\\.wearable\\.watch(?:[0-9]{1,2}|ultra)plugin")){
            return Role.MANAGER;
        }
        return Role.OTHER;
    }

    static boolean signerAllowed(String packageName,String fingerprint){
        return switch(role(packageName)){
            case WEAR_OS->GOOGLE_SIGNER.equals(fingerprint);
            case WEARABLE,MANAGER->"34df0e7a9f1cf1892e45c056b4973cd81ccf148a4050d11aea4ac5a65f900a42".equals(fingerprint);
            case HEALTH->"b9a42dd5fc4e054889ae4127a6274cec64e75c41733d42f5991e7019f9ea5caf".equals(fingerprint)
                    ||"34df0e7a9f1cf1892e45c056b4973cd81ccf148a4050d11aea4ac5a65f900a42".equals(fingerprint);
            case OTHER->false;
        };
    }

    /**
     * Only MANAGER can get permissions outside the pairing list, and only when the matching Access
     * flag is present. WRITE_CALENDAR needs both calendar flags: with access {CALENDAR_WRITE}
     * alone it yields false. Any permission not listed here falls through to false.
     */
    static boolean permissionAllowed(Role role,String permission,Set<Access> access){
        if(role==Role.OTHER)return false;
        if(PAIRING_PERMISSIONS.contains(permission))return true;
        if(role!=Role.MANAGER)return false;
        return switch(permission){
            case"android.permission.READ_SMS","android.permission.SEND_SMS"->access.contains(Access.SMS);
            case "android.permission.READ_CALENDAR"->access.contains(Access.CALENDAR_READ);
            case "android.permission.WRITE_CALENDAR"->access.contains(Access.CALENDAR_READ)&&access.contains(Access.CALENDAR_WRITE);
            case "android.permission.READ_MEDIA_AUDIO"->access.contains(Access.RECORDINGS);
            default->false;
        };
    }

    /**
     * Returns true only when entryId is negative and the background-control value is exactly
     * miuiAuto. Every other combination, including a null value, gives false.
     */
    static boolean mayApplyNativePolicy(long entryId,String backgroundControl){
        return entryId<0&&"miuiAuto".equals(backgroundControl);
    }
}
