/*
 * Starts an activity for a result from any Activity and hands the result to a callback, without
 * the Activity overriding onActivityResult. It does this by attaching a headless fragment under a
 * fixed tag. That fragment issues the request and receives the result. Each call to of() builds a
 * new launcher, but an already attached fragment is found by its tag and reused.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.media.launcher;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;

public class ActivityLauncher {

    /**
     * Fragment tag. Lookup and add both use it, so changing it stops later launchers from finding
     * a fragment that is already attached.
     */
    private static final String TAG = "com.torsavex.crm.scaffold.common.ActivityLauncher";

    public interface ResultCallback {

        void onResult(int resultCode, Intent data);
    }

    private Context context;

    private RouterFragmentV4 fragmentV4;

    private RouterFragment fragment;

    private ActivityLauncher(Activity context) {
        this.context = context;

        fragment = getOrAddFragment(context);
    }

    private RouterFragment findFragment(Activity context) {
        return (RouterFragment) context.getFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * Adds the router fragment only when none is attached yet, so repeated launchers on one
     * Activity share a single fragment and its callback table.
     */
    private RouterFragment getOrAddFragment(Activity context) {
        RouterFragment fragment = findFragment(context);
        if (fragment == null) {
            fragment = RouterFragment.newInstance();
            FragmentManager fm = context.getFragmentManager();

            // commitAllowingStateLoss lets the add go through even after the Activity has saved
            // its state, where commit would throw.
            fm.beginTransaction()
                    .add(fragment, TAG)
                    .commitAllowingStateLoss();

            // Runs the add at once so the fragment is attached before startForResult calls
            // startActivityForResult on it. A second launcher created right away will also find it
            // instead of adding a duplicate.
            fm.executePendingTransactions();
        }

        return fragment;
    }

    public static ActivityLauncher of(Activity context) {
        return new ActivityLauncher(context);
    }

    /**
     * If neither fragment field is set, the request is dropped and the callback is never called.
     */
    public void startForResult(Intent intent, ResultCallback callback) {
        //优先使用v4包内的fragment
        if (fragmentV4 != null) {
            fragmentV4.startForResult(intent, callback);
        } else if (fragment != null) {
            fragment.startForResult(intent, callback);
        }
    }
}
