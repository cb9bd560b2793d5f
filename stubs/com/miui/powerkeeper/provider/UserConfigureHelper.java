// Stands in for PowerKeeper's UserConfigureHelper: one app's background setting for one user, read
// from userTable; an app without a row of its own gets the default row (id -1, miuiAuto).
// Hooked (each dispatches itself): getUserConfigureHelperByPkg(Context, int, String), the lookup
// PowerKeeper makes before it restricts an app in the background, and getNoRestrictApps(Context),
// the allowlist of user 0's apps set to noRestrict.
// User actions: checkBackgroundPolicy(Context, String pkg) (PowerKeeper checks an app's background
// policy: the lookup for user 0, its bgControl), buildAllowlist(Context) (PowerKeeper builds its
// allowlist), setUserPolicy(Context, int user, String pkg, String bgControl) (the user picks an
// app's background setting in PowerKeeper).
package com.miui.powerkeeper.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import io.github.libxposed.api.XposedModule;

import java.util.ArrayList;
import java.util.List;

public class UserConfigureHelper {
    private long id = -1;
    private String bgControl = "miuiAuto";

    public static UserConfigureHelper getUserConfigureHelperByPkg(Context context, int user,
                                                                  String pkg) {
        return XposedModule.dispatch(null, () -> {
            UserConfigureHelper entry = new UserConfigureHelper();
            try (Cursor row = context.getContentResolver().query(
                    PowerKeeperConfigureProvider.USER_TABLE, new String[] {"_id", "bgControl"},
                    "userId = ? AND pkgName = ?", new String[] {Integer.toString(user), pkg},
                    null)) {
                if (row != null && row.moveToFirst()) {
                    entry.id = row.getLong(0);
                    entry.bgControl = row.getString(1);
                }
            }
            return entry;
        }, context, user, pkg);
    }

    public static List<String> getNoRestrictApps(Context context) {
        return XposedModule.dispatch(null, () -> {
            List<String> apps = new ArrayList<>();
            try (Cursor rows = context.getContentResolver().query(
                    PowerKeeperConfigureProvider.USER_TABLE, new String[] {"pkgName"},
                    "userId = 0 AND bgControl = ?", new String[] {"noRestrict"}, "_id")) {
                while (rows != null && rows.moveToNext()) apps.add(rows.getString(0));
            }
            return apps;
        }, context);
    }

    public long getId() {
        return id;
    }

    public String getBgControl() {
        return bgControl;
    }

    public void setBgControl(String bgControl) {
        this.bgControl = bgControl;
    }

    public static String checkBackgroundPolicy(Context context, String pkg) {
        return getUserConfigureHelperByPkg(context, 0, pkg).getBgControl();
    }

    public static List<String> buildAllowlist(Context context) {
        return getNoRestrictApps(context);
    }

    public static void setUserPolicy(Context context, int user, String pkg, String bgControl) {
        ContentValues row = new ContentValues();
        row.put("userId", user);
        row.put("pkgName", pkg);
        row.put("bgControl", bgControl);
        context.getContentResolver().insert(PowerKeeperConfigureProvider.USER_TABLE, row);
    }
}
