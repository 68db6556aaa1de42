/*
 * Records when the fragment is created and logs, once, how long it took to reach its first
 * onResume, labelled with the page name. When the fragment is not attached, it falls back to the
 * application context and that context's resources. The remaining public methods are empty or
 * fixed-value hooks that subclasses override.
 */
package com.oblalor.android.haoche_c.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.utils.DLog;

import java.util.List;

public class FeatureBaseFragment extends Fragment {
    /**
     * Latch for the one-time resume-cost log; once true it is never reset, so later onResume calls
     * log nothing.
     */
    private boolean costLogged;
    private long startTime;

    public Activity activity;


    public FeatureBaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken with uptimeMillis, the same clock logResumeCost subtracts from, so both ends of
        // the measurement agree.
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public Resources getAppResources() {
        // Fragment.getResources needs an attached host, so before attach or after detach the app
        // context's resources are used instead.
        return isAdded() ? getResources() : Common.getInstance().getAppContext().getResources();
    }

    @Override
    public Context getContext() {
        return super.getContext() == null ? Common.getInstance().getAppContext() : super.getContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        logResumeCost();
    }

    private void logResumeCost() {
        if (!costLogged) {
            DLog.debug(getPageName(), " cost " + (SystemClock.uptimeMillis() - startTime));
            // Flips false to true under the guard above. Example: created at uptime 1000 ms and
            // first resumed at 1350 ms logs " cost 350".
            costLogged = !costLogged;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    public void onVisibilityChange(boolean visibility) {
    }

    public void onDataRefresh() {

    }

    public boolean shouldShowLoading() {
        return false;
    }

    public List<String> getPageTags() {
        return null;
    }

    public boolean isLoadingBlocked() {
        return false;
    }
}
