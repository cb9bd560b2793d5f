/*
 * Hooks the watch companion's message plugin so the phone's stock messages app (com.android.mms)
 * is treated as the SMS app. isDefaultSmsApp is forced true when native_sms is on and
 * canUseStockSms holds. The plugin then re-sends its default-SMS state on related preference
 * changes, on phone events and once shortly after startup. The pending-intent handoff is
 * redirected to the stock app's launcher or to a conversation screen.
 */
package io.github.drasalia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.util.Log;

import java.lang.reflect.Method;

final class MessagesBridge {
    private static final String CHECKER =
            "com.samsung.android.companionapps.message.common.util.MessageDefaultChecker";
    private static final String XIAOMI_MESSAGES = "com.android.mms";

    static void install(
            WatchModule module,
            ClassLoader classLoader,
            Context appContext,
            SharedPreferences prefs
    ) throws Exception {
        Class<?> checkerType = Reflect.type(classLoader, CHECKER);
        Method refresh = Reflect.method(checkerType, "sendDefaultSmsApplicationToAll");
        Method getInstance = Reflect.method(checkerType, "getInstance", Context.class);

        // When the switch is off or the checks fail, the original method decides.
        module.hook(Reflect.method(checkerType, "isDefaultSmsApp")).intercept(chain -> {
            if (Config.enabled(prefs, "native_sms", false) && canUseStockSms(appContext)) {
                return true;
            }
            return chain.proceed();
        });

        // Every trigger posts the refresh to the main looper instead of calling it on the observer
        // or listener thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable[] refreshCapability = new Runnable[1];
        refreshCapability[0] = () -> WatchModule.safely("refresh watch SMS capability", () ->
                refresh.invoke(getInstance.invoke(null, appContext)));
        module.keepPreferenceListener(prefs, (changed, key) -> {
            if ("native_sms".equals(key) ||
                    Config.SyncCategory.MESSAGES.key.equals(key)) {
                mainHandler.post(refreshCapability[0]);
            }
        });
        // The first refresh, 3.5 seconds after install, is scheduled only if native_sms is already
        // on.
        if (Config.enabled(prefs, "native_sms", false)) {
            mainHandler.postDelayed(refreshCapability[0], 3500);
        }
        WatchModule.safely("observe watch SMS permissions", () ->
                appContext.getContentResolver().registerContentObserver(
                        SyncProvider.PHONE_EVENT,
                        false,
                        ClockBridge.observe(() -> {
                            if (Config.enabled(prefs, "native_sms", false)) {
                                mainHandler.post(refreshCapability[0]);
                            }
                        })
                ));

        // The handoff hook is optional: if the class or method is missing, only a warning is
        // logged and the hooks above stay in place.
        try {
            Class<?> storeMessage = Reflect.type(
                    classLoader,
                    "com.samsung.android.companionapps.message.common.StoreMessageToPhone"
            );
            Method oemHandoff = Reflect.method(storeMessage, "makePendingIntent", long.class);
            module.hook(oemHandoff).intercept(chain -> {
                Object returned = chain.proceed();
                if (!(returned instanceof Intent handoff)) {
                    return returned;
                }
                if (!Config.enabled(prefs, "native_sms", false) ||
                        !canUseStockSms(appContext)) {
                    return returned;
                }
                var targetComponent = handoff.getComponent();
                // An intent that already targets the stock messages package is kept as it is.
                if (targetComponent != null &&
                        XIAOMI_MESSAGES.equals(targetComponent.getPackageName())) {
                    return returned;
                }
                long threadId = ((Number) chain.getArg(0)).longValue();
                PackageManager packageManager = appContext.getPackageManager();
                // A thread id of 0 or below opens the stock app's main screen; if the app has no
                // launch intent, the original intent is kept.
                if (threadId <= 0) {
                    Intent launchMessages =
                            packageManager.getLaunchIntentForPackage(XIAOMI_MESSAGES);
                    if (launchMessages != null) {
                        launchMessages.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        return launchMessages;
                    }
                } else {
                    Intent conversation = new Intent(Intent.ACTION_VIEW)
                            .setClassName(
                                    XIAOMI_MESSAGES,
                                    "com.android.mms.ui.ConversationEntryActivity"
                            )
                            .setData(Uri.parse("content://mms-sms/conversations/" + threadId))
                            .putExtra("thread_id", threadId)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ResolveInfo activity =
                            packageManager.resolveActivity(conversation, 0);
                    // The conversation intent is used only when it resolves to an exported
                    // activity; otherwise the original intent is returned.
                    if (activity != null && activity.activityInfo.exported) {
                        return conversation;
                    }
                }
                return returned;
            });
        } catch (ReflectiveOperationException error) {
            Log.w("DrasaLia", "Xiaomi message handoff unavailable", error);
        }
    }

    /**
     * All three must hold: the default SMS package is com.android.mms, and this process holds both
     * READ_SMS and SEND_SMS.
     */
    static boolean canUseStockSms(Context context) {
        return XIAOMI_MESSAGES.equals(Telephony.Sms.getDefaultSmsPackage(context)) &&
                context.checkSelfPermission(android.Manifest.permission.READ_SMS)
                        == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(android.Manifest.permission.SEND_SMS)
                        == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks through PackageManager that the named plugin package holds both READ_SMS and
     * SEND_SMS.
     */
    static boolean pluginHasSmsPermissions(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.checkPermission(
                        android.Manifest.permission.READ_SMS,
                        "com.samsung.wearable.watch7plugin"
                ) == PackageManager.PERMISSION_GRANTED &&
                packageManager.checkPermission(
                        android.Manifest.permission.SEND_SMS,
                        "com.samsung.wearable.watch7plugin"
                ) == PackageManager.PERMISSION_GRANTED;
    }
}
