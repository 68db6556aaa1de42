/*
 * A Flutter page fragment shown inside a tab that triggers its show step again when a particular
 * activity resumes. didFragmentShow wraps each show callback so that running it sets loginPending,
 * and didFragmentHide clears the flag. An application-wide activity callback, registered in
 * onCreate and removed in onDestroy, calls didFragmentShow again with a no-op when the activity
 * class named QuickLoginActivity resumes. This happens only if the page URL starts with the mine
 * route and the flag is clear.
 */
package com.torsavex.cylavik.bl.tab.flutter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.brl.flutter.NcFlutterBoostFragment;

public class GzFlutterBoostFragment extends NcFlutterBoostFragment {
    /**
     * True from the moment a wrapped show callback runs until the next hide.
     */
    boolean loginPending = false;

    @Override
    public boolean isTabPage() {
        return true;
    }

    @Override
    protected void didFragmentHide() {
        super.didFragmentHide();
        loginPending = false;
    }

    @Override
    protected void didFragmentShow(Runnable runnable) {
        // Because of the wrapping, the flag is set when the superclass runs the callback, not when
        // this method is called.
        super.didFragmentShow(() -> runAfterLogin(runnable));
    }

    private void runAfterLogin(Runnable runnable) {
        loginPending = true;
        if (runnable != null) {
            runnable.run();
        }
    }

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (!GzFlutterBoostFragment.this.getUrl().startsWith("cylavik://router/mine/index")) {
                return;
            }
            // The flag stops repeats: a resume after a hide triggers the show, while a second
            // resume with no hide in between is skipped.
            if (!loginPending && activity.getClass().getName().equals("com.torsavex.awesome.uc.ui.cylavik.QuickLoginActivity")) {
                didFragmentShow(() -> doNothing());
            }
        }

        private void doNothing() {
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.getInstance().getApplication().registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The anonymous callback holds this fragment, so the Application would keep it reachable
        // if this unregister were skipped.
        Common.getInstance().getApplication().unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }


}
