/*
 * Singleton that wraps the top activity's decor content in a ViewBorderFrameLayout. While enabled,
 * it does the same for every activity that resumes, through a lifecycle listener. enable() wraps
 * ActivityHelper's top activity and registers the listener. disable() clears the flag, requests
 * one more layout from the current wrapper and unregisters the listener. borderLayout tracks only
 * the most recently attached wrapper.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.etl.toolkit.core.lifecycle.LifecycleListenerUtil;

public class LayoutBorderManager {
    private boolean enabled = false;
    private ViewBorderFrameLayout borderLayout;
    private final LifecycleListenerUtil.LifecycleListener lifecycleListener = new LifecycleListenerUtil.LifecycleListener() {

        @Override
        public void onForeground() {
        }

        @Override
        public void onBackground() {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Wraps again on every resume; attachBorder stops early when it finds an existing
            // wrapper among the decor children.
            attachBorder(activity);
        }

        @Override
        public void onFragmentAttached(Fragment f) {
        }

        @Override
        public void onFragmentDetached(Fragment f) {
            // Only the reference is dropped here; the wrapper stays in its view tree.
            if (borderLayout != null) {
                borderLayout = null;
            }
        }
    };

    private LayoutBorderManager() {
    }

    public static LayoutBorderManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Moves the decor's children into a new wrapper and then adds the wrapper to the now empty
     * decor. Children are always taken from index 0 because each removal shifts the rest down. The
     * loop ends when the decor is empty, or when it finds an existing ViewBorderFrameLayout, which
     * is then reused as borderLayout.
     */
    private void attachBorder(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        ViewGroup decorView = (ViewGroup) window.getDecorView();
        borderLayout = new ViewBorderFrameLayout(decorView.getContext());
        while (decorView.getChildCount() != 0) {
            View contentView = decorView.getChildAt(0);
            if (contentView instanceof ViewBorderFrameLayout) {
                borderLayout = (ViewBorderFrameLayout) contentView;
                return;
            }
            decorView.removeView(contentView);
            borderLayout.addView(contentView);
        }
        decorView.addView(borderLayout);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable() {
        enabled = true;
        Activity topActivity = ActivityHelper.getInstance().getTopActivity();
        attachBorder(topActivity);
        // The listener is removed before it is added, so a repeated enable() call does not simply
        // stack another add on top of the earlier one.
        LifecycleListenerUtil.removeListener(lifecycleListener);
        LifecycleListenerUtil.addListener(lifecycleListener);
    }

    public void disable() {
        enabled = false;
        if (borderLayout != null) {
            // requestLayout makes the wrapper run onLayout again, which reapplies each frame
            // according to that frame's own isEnabled check. The wrapper itself stays in the
            // decor.
            borderLayout.requestLayout();
        }
        borderLayout = null;
        LifecycleListenerUtil.removeListener(lifecycleListener);
    }

    private static class Holder {
        private final static LayoutBorderManager instance = new LayoutBorderManager();

        static LayoutBorderManager getInstance() {
            return instance;
        }
    }
}
