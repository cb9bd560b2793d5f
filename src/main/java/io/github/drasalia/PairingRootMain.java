/*
 * Runs as a root command-line process that prepares supported companion packages for one user and
 * reports the outcome as a single JSON line. main validates the arguments, builds a Context for
 * the target user and calls run. run lists the supported packages, keeps those passing the signer
 * check, and either prepares them or records why they were skipped. Preparing means granting
 * allowed runtime permissions and special access, allowing background execution, and in boot mode
 * asking the system to rebind approved notification listeners. Every outcome, including failure,
 * is printed after MARKER, and the process then exits with status 0.
 */
package io.github.drasalia;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.UserHandle;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PairingRootMain{
    private static final Uri POWER=Uri.parse("content://com.miui.powerkeeper.configure/userTable");
    private static final String BIND_NOTIFICATIONS="android.permission.BIND_NOTIFICATION_LISTENER_SERVICE";
    private static final String POLICY_ACCESS="android.permission.ACCESS_NOTIFICATION_POLICY";
    /**
     * A caller reading the output can find the result line by this prefix. The JSON follows it on
     * the same line.
     */
    static final String MARKER="DRASALIA_PAIRING_RESULT ";

    private final Context context;
    private final PackageManager pm;
    private final int user;
    /**
     * true in boot mode: the run only touches packages named in prior, grants nothing, and rebinds
     * notification listeners. false in prepare mode: the run grants permissions and access for
     * every supported package.
     */
    private final boolean boot;
    /**
     * Set from the signer check on the SECURITY package. It enables the power-keeper lookup and
     * the autostart requests.
     */
    private final boolean miui;
    private final Set<String> prior;
    private final Set<PairingPolicy.Access> access;

    private PairingRootMain(Context context,int user,boolean boot,Set<String> prior,Set<PairingPolicy.Access> access){
        this.context=context;
        this.user=user;
        this.boot=boot;
        this.prior=prior;
        this.access=access;
        pm=context.getPackageManager();
        PackageInfo security=Config.info(context,PairingPolicy.SECURITY);
        miui=Config.signed(security,"c9009d01ebf9f5d0302bc71b2fe9aa9a47a432bba17308a3111b75d7b2149025");
    }

    // Arguments: mode ("boot" or "prepare"), user id, then package names (boot) or access names (prepare).
    public static void main(String[] args){
        try{
            // Any failure in this block, including a non-root uid, a non-numeric user, an unknown
            // mode or an unknown Access name passed to valueOf, ends in the same
            // system_unavailable line.
            if(android.os.Process.myUid()!=0||args.length<2)throw new SecurityException();
            int user=Integer.parseInt(args[1]);
            if(user<0||user>9999)throw new IllegalArgumentException();
            boolean boot="boot".equals(args[0]);
            if(!boot&&!"prepare".equals(args[0]))throw new IllegalArgumentException();
            Set<String> prior=new HashSet<>();
            Set<PairingPolicy.Access> access=EnumSet.noneOf(PairingPolicy.Access.class);
            // In boot mode, names whose role is OTHER are silently dropped, so they never appear
            // in the report, not even as missing.
            for(int i=2;i<args.length;i++){
                if(boot){
                    if(PairingPolicy.role(args[i])!=PairingPolicy.Role.OTHER)prior.add(args[i]);
                }
                else access.add(PairingPolicy.Access.valueOf(args[i]));
            }
            Context base=userContext(user);
            JSONObject result=new PairingRootMain(base,user,boot,prior,access).run();
            System.out.println(MARKER+result);
        }catch(Throwable ignored){
            System.out.println(MARKER+"{\"problem\":\"system_unavailable\"}");
        }
        System.exit(0);
    }

    /**
     * Gets the system context through ActivityThread by reflection, then rebinds it to the target
     * user. The uid passed is user times 100000, so user 10 becomes uid 1000000, which maps to
     * user 10. The 9999 bound in main keeps the product inside int range, and multiplyExact would
     * throw rather than wrap.
     */
    private static Context userContext(int user)throws Exception{
        Class<?> at=Class.forName("android.app.ActivityThread");
        Object current=Reflect.method(at,"systemMain").invoke(null);
        Context system=(Context)Reflect.method(at,"getSystemContext").invoke(current);
        return(Context)Reflect.invoke(system,"createContextAsUser",new Class<?>[]{UserHandle.class,int.class},
                new Object[]{UserHandle.getUserHandleForUid(Math.multiplyExact(user,100000)),0});
    }

    private JSONObject run()throws Exception{
        // Sorting by package name makes the row order stable from run to run.
        List<PackageInfo> supported=pm.getInstalledPackages(
                PackageManager.GET_SERVICES|PackageManager.GET_PERMISSIONS
                        |PackageManager.GET_SIGNING_CERTIFICATES).stream()
                .filter(package_->PairingPolicy.role(package_.packageName)!=PairingPolicy.Role.OTHER)
                .sorted(Comparator.comparing(package_->package_.packageName))
                .collect(Collectors.toList());
        List<PackageInfo> managers=supported.stream()
                .filter(package_->PairingPolicy.role(package_.packageName)==PairingPolicy.Role.MANAGER)
                .filter(this::usable)
                .collect(Collectors.toList());
        // In boot mode no manager is chosen, so the inactive_manager check below is skipped and
        // "manager" is reported as an empty string.
        String active=boot?null:selectManager(managers);

        JSONArray rows=new JSONArray();
        Set<String> seen=new HashSet<>();
        for(PackageInfo info:supported){
            String package_=info.packageName;
            // seen records which prior names were actually found installed. The missing rows after
            // the loop depend on it.
            if(boot&&!prior.contains(package_))continue;
            seen.add(package_);
            if(!usable(info)){
                rows.put(row(package_,"untrusted"));
                continue;
            }
            if(!boot&&PairingPolicy.role(package_)==PairingPolicy.Role.MANAGER&&!package_.equals(active)){
                rows.put(row(package_,"inactive_manager"));
                continue;
            }
            try{
                rows.put(prepare(info));
            }catch(RuntimeException ignored){
                rows.put(row(package_,"failed"));
            }
        }
        if(boot){
            for(String package_:prior.stream().sorted().collect(Collectors.toList())){
                if(!seen.contains(package_))rows.put(row(package_,"missing"));
            }
        }
        boolean selfPrepared=false;
        // The app's own package is asked for autostart once, and only if at least one row reached
        // state prepared in prepare mode.
        if(miui&&!boot){
            for(int i=0;i<rows.length();i++){
                if("prepared".equals(rows.getJSONObject(i).optString("state"))){
                    selfPrepared=requestAutostart("io.github.sampleuser.drasalia");
                    break;
                }
            }
        }

        return new JSONObject()
                .put("rows",rows)
                .put("miui",miui)
                .put("selfAutostart",selfPrepared)
                .put("manager",active==null?"":active)
                .put("checkedAt",System.currentTimeMillis());
    }

    /**
     * A package is usable only with non-null ApplicationInfo, enabled, and a fingerprint accepted
     * by signerAllowed for its role.
     */
    private boolean usable(PackageInfo info){
        return info.applicationInfo!=null&&info.applicationInfo.enabled&&
                PairingPolicy.signerAllowed(info.packageName,Config.fingerprint(info));
    }

    /**
     * A single usable manager wins outright. With several, each is probed with pidof, and the
     * result is chosen only if exactly one is running. Zero or several running gives null, and
     * then every manager row is reported as inactive_manager.
     */
    private String selectManager(List<PackageInfo> managers){
        if(managers.size()==1)return managers.get(0).packageName;
        List<String> running=new ArrayList<>();
        for(PackageInfo manager:managers){
            if(command("/system/bin/pidof",manager.packageName))running.add(manager.packageName);
        }
        return running.size()==1?running.get(0):null;
    }

    private JSONObject prepare(PackageInfo info)throws Exception{
        String package_=info.packageName;
        boolean stopped=(info.applicationInfo.flags&ApplicationInfo.FLAG_STOPPED)!=0;
        // A stopped package in boot mode is reported without being touched.
        if(boot&&stopped)return row(package_,"stopped");
        ArrayList<String> permissions=new ArrayList<>();
        if(info.requestedPermissions!=null)permissions.addAll(Arrays.asList(info.requestedPermissions));
        // Coarse location is moved to the front so it is processed before the other requested
        // permissions, including fine location.
        if(permissions.remove("android.permission.ACCESS_COARSE_LOCATION")){
            permissions.add(0,"android.permission.ACCESS_COARSE_LOCATION");
        }
        JSONArray denied=new JSONArray();
        int granted=0;

        if(!boot){
            // Unless Config.trustedForSync accepts the package, grants is empty. permissionAllowed
            // then permits only the pairing list, and prepareSpecialAccess does nothing.
            Set<PairingPolicy.Access> grants=Config.trustedForSync(info,"com.samsung.wearable.watch7plugin")
                    ?access
                    :Set.of();
            for(String permission:permissions){
                // Only dangerous (runtime) permissions are granted. The state is read again after
                // pm grant, so a failed grant lands in denied instead of being counted.
                if(!PairingPolicy.permissionAllowed(PairingPolicy.role(package_),permission,grants)||!runtime(permission))continue;
                if(pm.checkPermission(permission,package_)!=PackageManager.PERMISSION_GRANTED){
                    command("/system/bin/pm","grant","--user",Integer.toString(user),package_,permission);
                }
                if(pm.checkPermission(permission,package_)==PackageManager.PERMISSION_GRANTED)granted++;
                else denied.put(permission);
            }
            prepareSpecialAccess(package_,permissions,grants,denied);
        }

        String target=Integer.toString(user);
        command("/system/bin/cmd","appops","set","--user",target,package_,"RUN_ANY_IN_BACKGROUND","allow");
        command("/system/bin/cmd","appops","set","--user",target,package_,"RUN_IN_BACKGROUND","allow");
        // The device-idle whitelist is changed only for user 0.
        if(user==0)command("/system/bin/cmd","deviceidle","whitelist","+"+package_);

        int sync=0;
        int failures=0;
        if(boot){
            // Only listeners the user already approved are rebound. A failure to rebind one counts
            // in listenersFailed and does not stop the others.
            for(ComponentName component:notificationServices(package_)){
                if(!listenerApproved(component))continue;
                try{
                    NotificationListenerService.requestRebind(component);
                    sync++;
                }catch(RuntimeException ignored){
                    failures++;
                }
            }
        }

        boolean battery=context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(package_);
        boolean powerKeeper=miui&&hasNoRestrictions(package_);
        boolean autostart=miui&&!boot&&requestAutostart(package_);
        return new JSONObject()
                .put("package",package_)
                .put("state","prepared")
                .put("granted",granted)
                .put("denied",denied)
                .put("background",backgroundAllowed(info))
                .put("battery",battery)
                .put("nativeBattery",powerKeeper)
                .put("autostart",autostart)
                .put("listenersRequested",sync)
                .put("listenersFailed",failures)
                .put("stopped",stopped);
    }

    /**
     * True only when both background app-ops are MODE_ALLOWED for the package's uid. A missing
     * AppOpsManager or any RuntimeException gives false.
     */
    private boolean backgroundAllowed(PackageInfo info){
        try{
            AppOpsManager operations=context.getSystemService(AppOpsManager.class);
            return operations!=null&&operations.unsafeCheckOpNoThrow("android:run_any_in_background",
                    info.applicationInfo.uid,info.packageName)==AppOpsManager.MODE_ALLOWED&&
                    operations.unsafeCheckOpNoThrow("android:run_in_background",
                            info.applicationInfo.uid,info.packageName)==AppOpsManager.MODE_ALLOWED;
        }catch(RuntimeException ignored){
            return false;
        }
    }

    /**
     * An unknown permission name counts as not runtime, so it is skipped and never appears in
     * denied.
     */
    private boolean runtime(String permission){
        try{
            return pm.getPermissionInfo(permission,0).getProtection()==PermissionInfo.PROTECTION_DANGEROUS;
        }catch(PackageManager.NameNotFoundException ignored){
            return false;
        }
    }

    /**
     * Adds entries to denied instead of throwing. BIND_NOTIFICATIONS is added once when the
     * package has no listener service, and once for each listener that stays unapproved after
     * allow_listener, so it can appear more than once.
     */
    private void prepareSpecialAccess(String package_,List<String> permissions,
            Set<PairingPolicy.Access> grants,JSONArray denied){
        String userArg=Integer.toString(user);
        if(grants.contains(PairingPolicy.Access.NOTIFICATION_LISTENER)){
            List<ComponentName> services=notificationServices(package_);
            if(services.isEmpty())denied.put(BIND_NOTIFICATIONS);
            for(ComponentName service:services){
                if(!listenerApproved(service)){
                    command("/system/bin/cmd","notification","allow_listener",service.flattenToString(),userArg);
                    if(!listenerApproved(service))denied.put(BIND_NOTIFICATIONS);
                }
            }
        }
        // DND access is attempted only when the package itself requests
        // ACCESS_NOTIFICATION_POLICY. Success is judged by the command's exit status, not by
        // checking the setting again.
        if(grants.contains(PairingPolicy.Access.DND)&&permissions.contains(POLICY_ACCESS)&&
                !command("/system/bin/cmd","notification","allow_dnd",package_,userArg)){
            denied.put(POLICY_ACCESS);
        }
    }

    private List<ComponentName> notificationServices(String package_){
        Intent intent=new Intent("android.service.notification.NotificationListenerService").setPackage(package_);
        List<ComponentName> services=new ArrayList<>();
        for(ResolveInfo info:pm.queryIntentServices(intent,0)){
            ServiceInfo service=info.serviceInfo;
            // A service counts as a listener only if it is enabled, belongs to the package, and is
            // protected by the bind permission, which is what the system requires of a
            // notification listener.
            if(service!=null&&BIND_NOTIFICATIONS.equals(service.permission)&&package_.equals(service.packageName)&&service.enabled){
                services.add(new ComponentName(package_,service.name));
            }
        }
        return services;
    }

    private boolean listenerApproved(ComponentName service){
        String raw=Settings.Secure.getString(context.getContentResolver(),"enabled_notification_listeners");
        if(raw==null)return false;
        // The setting is a colon-separated list of component names. Both the full and the short
        // flattened form are compared, because either form may be stored.
        List<String> values=Arrays.asList(raw.split(":"));
        return values.contains(service.flattenToString())||values.contains(service.flattenToShortString());
    }

    private boolean hasNoRestrictions(String package_){
        if(!Config.powerKeeperSupported(Config.info(context,PairingPolicy.POWERKEEPER)))return false;
        try{
            // The authority is prefixed with user 0, and the row for the target user is chosen by
            // the userId selection argument.
            Uri target=Uri.parse("content://0@"+POWER.getAuthority()+POWER.getPath());
            try(Cursor cursor=context.getContentResolver().query(target,new String[]{"bgControl"},
                    "userId = ? AND pkgName = ?",new String[]{Integer.toString(user),package_},null)){
                // Only the first matching row is read. A null cursor, no row, or any value other
                // than noRestrict gives false.
                return cursor!=null&&cursor.moveToFirst()&&"noRestrict".equals(cursor.getString(0));
            }
        }catch(Exception ignored){
            return false;
        }
    }

    private boolean requestAutostart(String package_){
        try{
            Context security=context.createPackageContext(PairingPolicy.SECURITY,
                    Context.CONTEXT_INCLUDE_CODE|Context.CONTEXT_IGNORE_SECURITY);
            // The permission id is read as a static field from a class loaded in the SECURITY
            // package's own code context.
            long permission=Class.forName("com.miui.permission.PermissionManager",true,security.getClassLoader())
                    .getField("PERM_ID_AUTOSTART").getLong(null);
            Bundle request=new Bundle();
            request.putLong("extra_permission",permission);
            request.putInt("extra_action",3);
            request.putStringArray("extra_package",new String[]{package_});
            request.putInt("extra_flags",0);
            request.putInt("extra_user_id",user);
            context.getContentResolver().call(Uri.parse("content://"+user+"@com.lbe.security.miui.permmgr"),
                    "6",null,request);
            // true only means the provider call returned without throwing. The Bundle it returns
            // is not inspected.
            return true;
        }catch(ReflectiveOperationException|PackageManager.NameNotFoundException|RuntimeException ignored){
            return false;
        }
    }

    /**
     * Output and errors are discarded. A process still running after 4 seconds is killed and
     * counts as failure. Only exit status 0 returns true, and any exception returns false.
     */
    private static boolean command(String... argument){
        try{
            Process process=new ProcessBuilder(argument).redirectErrorStream(true)
                    .redirectOutput(new File("/dev/null")).start();
            if(!process.waitFor(4,TimeUnit.SECONDS)){
                process.destroyForcibly();
                return false;
            }
            return process.exitValue()==0;
        }catch(Exception ignored){
            return false;
        }
    }

    private static JSONObject row(String package_,String state)throws JSONException{
        return new JSONObject().put("package",package_).put("state",state);
    }

}
