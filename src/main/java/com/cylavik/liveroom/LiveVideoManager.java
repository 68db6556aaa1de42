/*
 * Process-wide singleton that owns at most one LivePlayInstance at a time and watches every
 * activity of the application to notice when the app goes to the background. init must run first,
 * since it stores the Application used by the lifecycle hook and by openPermissionSettings. Going
 * to the background pauses the player and remembers whether floating playback was running. The
 * next activity resume may restart that playback and restart the timer, which reportMonitorTrack
 * turns into a seconds value for tracking.
 */
package com.cylavik.liveroom;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.oblalor.android.haoche_c.ui.live.IHomeLiveAction;
import com.oblalor.android.statistic.track.liveplay.LiveMonitorTrack;
import com.cylavik.liveroom.spicture.ILiveVideoUiView;
import com.cylavik.liveroom.spicture.LivePlayInstance;

import ezy.assist.compat.SettingsCompat;

import java.util.HashMap;

public class LiveVideoManager {

    public static String currentActivityName;
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile LiveVideoManager instance = null;

    LivePlayInstance livePlayInstance;
    IHomeLiveAction homeLiveAction;
    private Application application;
    private int startedActivityCount = 0;
    public boolean inBackground = false;
    /**
     * Set only when floating playback was running at the moment the app went to the background,
     * and cleared on every resume.
     */
    private boolean resumePlaybackPending = false;

    public LivePlayInstance getLivePlayInstance() {
        return livePlayInstance;
    }

    public IHomeLiveAction getHomeLiveAction() {
        return homeLiveAction;
    }

    public void releaseLivePlay(boolean resumeInfo) {
        if (livePlayInstance != null) {
            // Nulling the field afterwards makes isLivePlaying return false and makes a second
            // call do nothing.
            livePlayInstance.exitRoom(true, resumeInfo);
            livePlayInstance = null;
        }
    }

    public boolean isLivePlaying() {
        return livePlayInstance != null && livePlayInstance.isFloatPlaying();
    }

    public LivePlayInstance startLivePlay(ILiveVideoUiView liveVideoUiView, String playUrl, String groupId) {
        long keepTime = 0;
        // Elapsed time carries over only within one group: restarting group "g1" while "g1" shows
        // 30000 keeps 30000, while switching to "g2" starts from 0.
        if (livePlayInstance != null && TextUtils.equals(livePlayInstance.groupId, groupId)) {
            keepTime = livePlayInstance.getElapsedTime();
        }
        releaseLivePlay(false);
        livePlayInstance = new LivePlayInstance(liveVideoUiView, playUrl, groupId);
        livePlayInstance.start();
        livePlayInstance.setElapsedTime(keepTime);
        return livePlayInstance;
    }

    public String getCurrentPlayUrl() {
        if (livePlayInstance == null) {
            return "";
        }
        return livePlayInstance.getGroupId();
    }


    public static LiveVideoManager getInstance() {
        if (instance == null) {
            synchronized (LiveVideoManager.class) {
                if (instance == null) {
                    instance = new LiveVideoManager();
                }
            }
        }

        return instance;
    }

    private LiveVideoManager() {
    }

    public void init(Application app) {
        application = app;

        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        homeLiveAction = new HomeLiveGroup();
    }

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Counts activities between start and stop; when one activity opens another, the new
            // one starts before the old one stops, so the count stays above zero.
            startedActivityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resumes only if the app was in the background, a player exists,
            // SettingsCompat.a(application) is true and floating playback was running when the app
            // left; the timer restarts first so the next report measures from this point.
            if (inBackground && livePlayInstance != null && SettingsCompat.a(application) && resumePlaybackPending) {
                recordStartTime();
                livePlayInstance.resumeFromFloat();
            }
            currentActivityName = activity.getClass().getSimpleName();
            resumePlaybackPending = false;
            inBackground = false;
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivityCount--;
            // Zero means no activity of the app is started: with A and B started the count is 2,
            // and it reaches 0 only after both stop.
            if (startedActivityCount == 0) {
                inBackground = true;
                if (livePlayInstance != null) {
                    if (livePlayInstance.isFloatPlaying()) {
                        resumePlaybackPending = true;
                    }
                    livePlayInstance.pausePlayer();
                }
                currentActivityName = "";
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public void openPermissionSettings() {
        try {
            // Any exception is caught and ignored, so callers see no failure.
            SettingsCompat.b(application);
        } catch (Exception e) {
        }
    }

    private long playStartTime = 0;

    public void recordStartTime() {
        playStartTime = System.currentTimeMillis();
    }


    public void reportMonitorTrack(Fragment fragment) {
        if (playStartTime > 0) {
            // Integer division gives whole seconds: a start 125400 ms ago gives "125".
            String timeSpend = String.valueOf((System.currentTimeMillis() - playStartTime) / 1000);
            HashMap<String, String> params = TrackHelper.liveTimeParams(timeSpend);
            if (fragment != null) {
                // The event is attributed to the fragment when one is given, otherwise to the
                // floating window.
                new LiveMonitorTrack(fragment, 16)
                        .addExtras(params)
                        .commit();
            } else {
                new LiveMonitorTrack("floatwindow", 16)
                        .addExtras(params)
                        .commit();
            }

            // Resetting to 0 means a second call reports nothing until recordStartTime runs again.
            playStartTime = 0;
        }
    }

}
