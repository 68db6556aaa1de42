/*
 * Application-wide activity callbacks that record each activity class's latest state in a static
 * map. They count started activities to detect when the app enters the foreground or background,
 * and relay pause, resume and those two transitions to every registered LifecycleListener. On
 * creation they register one shared fragment callbacks object with each FragmentActivity's
 * fragment manager, including nested fragments, and unregister it on destruction. Activities
 * matched by the skip list still have their status written but get none of the other handling.
 * Every callback catches and prints exceptions, so a throwing listener ends that event's
 * notification loop early.
 */
package com.torsavex.beetle.mp.etl.toolkit.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public class ToolkitActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of started, not yet stopped activities outside the skip list; only the changes from 0
     * to 1 and from 1 to 0 notify listeners.
     */
    private int activityCount = 0;
    /**
     * One instance serves every FragmentActivity, so the same object is registered with, and
     * removed from, each activity's fragment manager.
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new ToolkitFragmentLifecycleCallbacks();

    /**
     * Activity类名
     */
    public static HashMap<String, LifeCycleStatus> ACTIVITY_LIFECYCLE_INFOS = new HashMap<>();

    /**
     * 判断当前Activity为 空名称activity
     */
    private static boolean isUnnamedActivity(Activity activity) {
        // Compares the activity's simple class name with each entry of this fixed list; any exact
        // match makes the caller skip listener and fragment handling.
        String[] activityNameList=new String[]{""};
        for (String s : activityNameList) {
            if (activity.getClass().getSimpleName().equals(s)){
                return true;
            }
        }

        return false;
    }

    /**
     * Keys by canonical class name, so two live instances of one activity class share a single
     * entry and the last event from either wins.
     */
    private void updateStatus(Activity activity, LifeCycleStatus status) {
        ACTIVITY_LIFECYCLE_INFOS.put(activity.getClass().getCanonicalName(),status);
        // DESTROYED is written and then removed at once, so that status never stays in the map and
        // the class's entry disappears.
        switch (status) {
            case DESTROYED:
                ACTIVITY_LIFECYCLE_INFOS.remove(activity.getClass().getCanonicalName());
                break;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        try {
            // Status is recorded before the skip check, so skipped activities still appear in the
            // map.
            updateStatus(activity, LifeCycleStatus.CREATED);
            if (isUnnamedActivity(activity)) return;
            // Passing true also reports fragments nested inside other fragments, not only those
            // added directly to the activity.
            if(activity instanceof FragmentActivity){
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks,true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        try {
            updateStatus(activity, LifeCycleStatus.DESTROYED);
            if (isUnnamedActivity(activity)) return;
            // Removes the shared callbacks object that onActivityCreated registered, so the
            // destroyed activity's fragment manager stops reporting to listeners.
            if(activity instanceof FragmentActivity){
                ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        try {
            // Pause leaves the recorded status unchanged; it only forwards the event to listeners.
            if (isUnnamedActivity(activity)) return;
            for (LifecycleListenerUtil.LifecycleListener listener : LifecycleListenerUtil.LIFECYCLE_LISTENERS) {
                listener.onActivityPaused(activity);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        try {
            // Overwrites the class's status with RESUME; a later pause leaves that value in place
            // until the activity stops.
            updateStatus(activity, LifeCycleStatus.RESUME);
            if (isUnnamedActivity(activity)) return;
            for (LifecycleListenerUtil.LifecycleListener listener : LifecycleListenerUtil.LIFECYCLE_LISTENERS) {
                listener.onActivityResumed(activity);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        try {
            if (isUnnamedActivity(activity)) return;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        try {
            if (isUnnamedActivity(activity)) return;
            // Checked before the increment: with A then B started, A fires onForeground at count
            // 0, while B only raises the count from 1 to 2.
            if (activityCount == 0) {
                for (LifecycleListenerUtil.LifecycleListener listener : LifecycleListenerUtil.LIFECYCLE_LISTENERS) {
                    listener.onForeground();
                }
            }
            activityCount++;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        try {
            // Status is written before the skip check, as in onActivityCreated.
            updateStatus(activity, LifeCycleStatus.STOPPED);
            if (isUnnamedActivity(activity)) return;
            // Trace: A and B started gives 2; stopping A gives 1 with no event, and stopping B
            // gives 0 and fires onBackground. Android starts the next activity before stopping the
            // previous one, so moving between screens keeps the count above 0.
            activityCount--;
            if (activityCount == 0) {
                for (LifecycleListenerUtil.LifecycleListener listener : LifecycleListenerUtil.LIFECYCLE_LISTENERS) {
                    listener.onBackground();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Latest recorded state per activity class; DESTROYED only triggers removal in updateStatus
     * and is never kept in the map.
     */
    enum LifeCycleStatus {
        CREATED,
        RESUME,
        STOPPED,
        DESTROYED;
    }
}
