/*
 * Turns the activity lifecycle into analytics tracks handed to StatisticHelper through send. A
 * page-stay track goes out each time a started activity pauses after more than 100 ms since the
 * latest resume. Three session tracks (enter, exit, stay) go out when the last started activity
 * stops for a reason other than a configuration change and the session lasted over 400 ms. All
 * callbacks of one registration share this monitor's fields, so the counter, the session UUID and
 * the timestamps carry from one callback to the next.
 */
package com.torsavex.awesome.growing;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

/**
 * Turns activity lifecycle callbacks into app-session and page-stay tracks. activityCount holds
 * the number of activities started and not yet stopped. A session runs from the count leaving zero
 * until it returns to zero other than for a configuration change.
 */
final class ActivityMonitor {
    /**
     * Never drops below zero, because onActivityStopped decrements only while it is positive.
     */
    private int activityCount = 0;
    /**
     * Wall-clock millis at which the current session began; used as the enter timestamp and to
     * work out the session's length.
     */
    private long sessionStartTime;
    /**
     * Updated by every resume while a start has been counted, so a pause measures from the most
     * recent resume of any activity.
     */
    private long lastResumeTime;
    /**
     * Null until the first start; kept unchanged across a configuration-change restart, so those
     * tracks share one id.
     */
    private UUID sessionUuid;
    /**
     * Carries the flag from the latest stop to the next start, so a rotation that stops and
     * restarts an activity neither ends nor opens a session.
     */
    private boolean isChangingConfiguration;

    ActivityMonitor() {

    }

    /**
     * Register the callbacks.
     *
     * @param application The application.
     */
    public final void registerCallbacks(Application application) {

        // Call once per monitor: every registered callback object updates the same counters.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // A new session starts only when the count leaves zero after a real exit. For
                // example, a rotation runs stop (count 1 to 0, flag true) and then start (count 0,
                // flag true), which keeps the old UUID and start time.
                if (activityCount == 0 && !isChangingConfiguration) {
                    sessionUuid = UUID.randomUUID();
                    sessionStartTime = System.currentTimeMillis();
                }
                activityCount++;
                // Cleared after any start so that a later real exit is not taken for a
                // configuration change.
                isChangingConfiguration = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activityCount > 0) {
                    lastResumeTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activityCount > 0) {
                    // For example, a resume at 1000 and a pause at 1050 give 50, so no track is
                    // sent.
                    long duration = System.currentTimeMillis() - lastResumeTime;
                    if (duration > 100) {//page live time >100ms
                        // sessionUuid is set here, because a positive count means some start
                        // already ran; the event id is used as given.
                        StatisticTrack activityTrack = new StatisticTrack("2200000000000013")
                                .putParam("UUID", sessionUuid.toString())
                                .putParam("duration", String.valueOf(duration))
                                .putParam("action", "stay")
                                .putParam("activity", activity.getComponentName().getShortClassName());
                        PackageManager pm = activity.getPackageManager();
                        try {
                            ActivityInfo activityInfo = pm.getActivityInfo(activity.getComponentName(), 0);
                            // Uses the manifest label when a literal one is set, otherwise the
                            // class name; if the lookup throws, the track is still sent without a
                            // label.
                            if (activityInfo.nonLocalizedLabel != null) {
                                activityTrack.putParam("label", activityInfo.loadLabel(pm).toString());
                            } else {
                                activityTrack.putParam("label", activityInfo.name);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        activityTrack.send();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activityCount > 0) {
                    activityCount--;
                    // Read before the zero test so that a rotation stopping the only activity does
                    // not close the session.
                    isChangingConfiguration = activity.isChangingConfigurations();
                    if (activityCount == 0 && !isChangingConfiguration) {
                        long currentTime = System.currentTimeMillis();
                        long duration = currentTime - sessionStartTime;
                        // A session of, say, 300 ms ends without any tracks, and the next start
                        // opens a fresh UUID.
                        if (duration > 400) {//app session time >400ms
                            // The three tracks share the UUID; enter and exit carry the start and
                            // end timestamps, and stay carries their difference.
                            new StatisticTrack("2200000000000012")
                                    .putParam("UUID", sessionUuid.toString())
                                    .putParam("timestamp", String.valueOf(sessionStartTime))
                                    .putParam("action", "enter")
                                    .send();
                            new StatisticTrack("2200000000000012")
                                    .putParam("UUID", sessionUuid.toString())
                                    .putParam("timestamp", String.valueOf(currentTime))
                                    .putParam("action", "exit")
                                    .send();
                            new StatisticTrack("2200000000000012")
                                    .putParam("UUID", sessionUuid.toString())
                                    .putParam("duration", String.valueOf(duration))
                                    .putParam("action", "stay")
                                    .send();
                        }
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
