/*
 * Drives a phone do-not-disturb state from a watch request through one automatic zen rule whose id
 * is kept in preferences. apply validates the request, creates the rule if needed, switches its
 * condition, and either stores an end time with an expiry alarm or clears both. read reports the
 * current state and turns off an expired one first. restoreDeadline re-arms or clears a stored
 * deadline. The public methods are synchronized on the class, so their read-modify-write of
 * preferences does not interleave.
 */
package io.github.drasalia;

import android.app.AlarmManager;
import android.app.AutomaticZenRule;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.service.notification.Condition;

final class PhoneDnd{
    private static final String END_KEY="watch_dnd_end";
    private static final String DURATION_KEY="watch_dnd_duration";
    private static final String RULE_KEY="watch_dnd_rule";
    /**
     * 7 days is 604800000 ms. A deadline further ahead than that is rejected when enabling and
     * treated as stale when restoring.
     */
    private static final long MAX_END_DISTANCE_MS=7L*24L*60L*60L*1_000L;
    private static final Uri CONDITION=Uri.parse("condition://io.github.sampleuser.drasalia/watch-dnd");

    static synchronized Bundle read(Context context){
        SharedPreferences prefs=settings(context);
        long end=prefs.getLong(END_KEY,0);
        // An end time already passed is switched off before reporting, so the caller never sees an
        // expired deadline.
        if(end>0&&end<=System.currentTimeMillis()){
            apply(context,false);
            end=0;
        }
        NotificationManager manager=context.getSystemService(NotificationManager.class);
        Bundle result=new Bundle();
        result.putBoolean("access",manager.isNotificationPolicyAccessGranted());
        result.putInt("filter",manager.getCurrentInterruptionFilter());
        if(end>0){
            result.putLong("end_at_ms",end);
            result.putInt("duration_minutes",prefs.getInt(DURATION_KEY,0));
        }
        return result;
    }

    static void apply(Context context,boolean enabled){
        apply(context,enabled,0,0);
    }

    static synchronized void apply(Context context,boolean enabled,long endAt,int durationMinutes){
        NotificationManager manager=context.getSystemService(NotificationManager.class);
        SharedPreferences prefs=settings(context);
        long now=System.currentTimeMillis();
        // Enabling is refused in three cases: a negative endAt, an endAt more than 7 days ahead,
        // or an endAt of 0 with a positive duration. An endAt of 0 with duration 0 means enable
        // with no deadline.
        if(enabled&&(endAt<0||endAt>now+MAX_END_DISTANCE_MS||(endAt==0&&durationMinutes>0)))return;
        if(enabled&&endAt>0&&endAt<=now)return;
        if(enabled&&!prefs.getBoolean("allow_watch_dnd",false))return;
        // Without policy access the rule cannot change. A disable request still cancels the
        // pending expiry alarm.
        if(!manager.isNotificationPolicyAccessGranted()){
            if(!enabled)schedule(context,0);
            return;
        }

        String ruleId=prefs.getString(RULE_KEY,null);
        // A stored id whose rule no longer exists is dropped, so the next enable creates a fresh
        // rule.
        if(ruleId!=null&&manager.getAutomaticZenRule(ruleId)==null)ruleId=null;
        if(ruleId==null&&enabled){
            AutomaticZenRule rule=new AutomaticZenRule(context.getString(R.string.watch_dnd_rule),null,
                    new ComponentName(context,MainActivity.class),CONDITION,null,NotificationManager.INTERRUPTION_FILTER_PRIORITY,true);
            ruleId=manager.addAutomaticZenRule(rule);
            // If the new id cannot be saved, the method returns before turning the rule on, so an
            // active rule is never left without a recorded id.
            if(!prefs.edit().putString(RULE_KEY,ruleId).commit())return;
        }

        // Disabling ignores endAt, so the branch below clears the stored deadline and cancels the
        // alarm. For example, enabling with endAt set 30 minutes ahead and duration 30 stores both
        // values, sets the alarm, and sets the condition to true.
        if(!enabled)endAt=0;
        if(endAt>0){
            if(!prefs.edit().putLong(END_KEY,endAt).putInt(DURATION_KEY,Math.max(0,durationMinutes)).commit())return;
            schedule(context,endAt);
        }
        if(ruleId!=null){
            manager.setAutomaticZenRuleState(ruleId,new Condition(CONDITION,
                    context.getString(R.string.watch_dnd_rule),enabled?Condition.STATE_TRUE:Condition.STATE_FALSE));
        }
        if(endAt==0){
            prefs.edit().remove(END_KEY).remove(DURATION_KEY).apply();
            schedule(context,0);
        }
    }

    static synchronized void restoreDeadline(Context context){
        long end=settings(context).getLong(END_KEY,0);
        if(end<=0)return;
        long now=System.currentTimeMillis();
        if(end<=now||end>now+MAX_END_DISTANCE_MS)apply(context,false);
        else schedule(context,end);
    }

    private static SharedPreferences settings(Context context){
        return context.getSharedPreferences("bridge_state",Context.MODE_PRIVATE);
    }

    /**
     * Both branches build the same broadcast PendingIntent, so cancel removes the alarm set
     * earlier. setAndAllowWhileIdle lets the expiry fire while the device is idle.
     */
    private static void schedule(Context context,long endAt){
        AlarmManager alarms=context.getSystemService(AlarmManager.class);
        Intent intent=new Intent(context,DndExpiryReceiver.class);
        PendingIntent pending=PendingIntent.getBroadcast(context,0,intent,PendingIntent.FLAG_IMMUTABLE);
        if(endAt>0)alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,endAt,pending);
        else alarms.cancel(pending);
    }
}
