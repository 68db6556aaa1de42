/*
 * Measures how long each activity stays resumed and how long the app as a whole stays started,
 * using one set of lifecycle callbacks registered on the Application and a few counters kept in
 * this object's fields. A session begins when the started-activity count rises from zero, unless
 * the last stop was a configuration change, and it gets a fresh random id. It ends when the count
 * falls back to zero outside a configuration change. Resume and pause bracket each page stay. Both
 * kinds of measurement become StatisticTrack events handed over through asyncCommit.
 */
package com.cylavik.statistic;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

/**
 * Monitors the activity lifecycle to report page stay time and app session time.
 * <p>
 * ActivityLifecycleCallbacks are called in this order:
 * onActivityCreated -> (onActivityStarted -> onActivityResumed -> onActivityPaused ->
 * onActivityStopped)+ -> onActivityDestroyed
 */

final class ActivityMonitor {

    /**
     * Set when a session begins and reused by every stay and session event until the next session
     * starts.
     */
    private UUID sessionUuid;
    private long sessionStartTime;
    /**
     * Timestamp of the latest resume; the following pause measures the page stay from it.
     */
    private long resumeTime;
    /**
     * Number of activities between started and stopped; resume, pause and stop do nothing while it
     * is zero.
     */
    private int activityCount = 0;
    /**
     * Carries the configuration-change flag of the last stopped activity into the next start, so
     * an activity recreated for a rotation continues the current session instead of opening a new
     * one. Each start clears it.
     */
    private boolean isChangingConfiguration;

    public final void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Example: the last activity stops for a configuration change, so the count is 0
                // but the flag is true; the recreated activity keeps the old id and start time.
                if (activityCount == 0 && !isChangingConfiguration) {
                    sessionUuid = UUID.randomUUID();
                    sessionStartTime = System.currentTimeMillis();
                }
                activityCount++;
                isChangingConfiguration = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // With no started activity counted, the resume belongs to no session, so no stay
                // timer is set.
                if (activityCount > 0) {
                    resumeTime = System.currentTimeMillis();
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activityCount > 0) {
                    // page stay time
                    long stayTime = System.currentTimeMillis() - resumeTime;
                    // Stays of 100 ms or less are dropped; for example, a resume at 1000 and a
                    // pause at 1080 give 80, and nothing is sent.
                    if (stayTime > 100) {
                        // upload page stay time
                        StatisticTrack track = new StatisticTrack("2200000000000013")
                                .putParams("UUID", sessionUuid.toString())
                                .putParams("duration", String.valueOf(stayTime))
                                .putParams("action", "stay")
                                .putParams("activity", activity.getComponentName().getShortClassName());
                        // The manifest label is loaded only when the activity declares a
                        // non-localized label; otherwise the activity class name is sent. A failed
                        // lookup leaves the event without a label, but it is still committed.
                        PackageManager pm = activity.getPackageManager();
                        try {
                            ActivityInfo info = pm.getActivityInfo(activity.getComponentName(), 0);
                            if(info.nonLocalizedLabel != null) {
                                track.putParams("label", info.loadLabel(pm).toString());
                            } else {
                                track.putParams("label", info.name);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        track.asyncCommit();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activityCount > 0) {
                    // The decrement only runs when the count is positive, so the count never goes
                    // below zero.
                    activityCount--;
                    // Zero started activities, other than for a configuration change, marks the end
                    // of the session; three events sharing the session id are sent only then.
                    isChangingConfiguration = activity.isChangingConfigurations();
                    if (activityCount == 0 && !isChangingConfiguration) {
                        long sessionStopTime = System.currentTimeMillis();
                        long sessionDuration = sessionStopTime - sessionStartTime;
                        // Sessions of 400 ms or less send none of the three events; for example, a
                        // start at 5000 and a stop at 5300 give 300.
                        if (sessionDuration > 400) {
                            // upload session enter time
                            new StatisticTrack("2200000000000012")
                                    .putParams("UUID", sessionUuid.toString())
                                    .putParams("timestamp", String.valueOf(sessionStartTime))
                                    .putParams("action", "enter")
                                    .asyncCommit();
                            // upload session exit time
                            new StatisticTrack("2200000000000012")
                                    .putParams("UUID", sessionUuid.toString())
                                    .putParams("timestamp", String.valueOf(sessionStopTime))
                                    .putParams("action", "exit")
                                    .asyncCommit();
                            // upload session duration
                            new StatisticTrack("2200000000000012")
                                    .putParams("UUID", sessionUuid.toString())
                                    .putParams("duration", String.valueOf(sessionDuration))
                                    .putParams("action", "stay")
                                    .asyncCommit();
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
