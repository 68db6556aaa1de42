/*
 * Lets a caller start an activity for a result and receive it through a ResultCallback instead of
 * overriding onActivityResult. create attaches a headless RouterFragment to the activity, reusing
 * one already registered under the fixed tag. startForResult forwards the intent and callback to
 * it, and prefers fragmentV4 when that field is set.
 */
package com.torsavex.galaxy.launcher;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;

public class ActivityLauncher {
    private Context context;
    private RouterFragment fragment;
    private RouterFragmentV4 fragmentV4;

    public static ActivityLauncher create(Activity activity) {
        return new ActivityLauncher(activity);
    }

    private ActivityLauncher(Activity activity) {
        this.context = activity;
        fragment = attachFragment(activity);
    }

    private RouterFragment attachFragment(Activity activity) {
        RouterFragment fragment = findFragment(activity);

        if (fragment == null) {
            fragment = RouterFragment.newInstance();
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, "com.torsavex.crm.scaffold.common.ActivityLauncher").commitAllowingStateLoss();
            // Runs the add at once, so the fragment is attached before startForResult uses it;
            // commitAllowingStateLoss stops the commit from throwing after the activity's state is
            // saved.
            manager.executePendingTransactions();
        }

        return fragment;
    }

    private RouterFragment findFragment(Activity activity) {
        return (RouterFragment) activity.getFragmentManager().findFragmentByTag("com.torsavex.crm.scaffold.common.ActivityLauncher");
    }

    public void startForResult(Intent intent, ResultCallback listener) {
        if (fragmentV4 != null) {
            fragmentV4.startForResult(intent, listener);
            return;
        }
        if (fragment != null) {
            fragment.startForResult(intent, listener);
        }
    }

    public interface ResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }
}
