/*
 * Starts an activity for a result and hands the result to a callback, instead of the caller
 * overriding onActivityResult. newInstance attaches a retained, view-less RouterFragment to the
 * activity under a fixed tag, reusing the one already there if it exists. launch then passes the
 * intent and callback to that fragment.
 */
package com.torsavex.awesome.activity.launcher;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ActivityLauncher {

    private RouterFragmentV4 routerFragmentV4;
    private RouterFragment routerFragment;
    private Context context;

    private ActivityLauncher(@NonNull Activity context) {
        this.context = context;
        routerFragment = getOrAddRouterFragment(context);
    }

    private RouterFragment findRouterFragment(@NonNull Activity context){
        // This tag matches the one used when the fragment is added, so each later newInstance on
        // the same activity finds and reuses that one fragment.
        return (RouterFragment) context.getFragmentManager().findFragmentByTag("com.torsavex.crm.scaffold.common.ActivityLauncher");
    }

    private RouterFragment getOrAddRouterFragment(@NonNull Activity context){
        RouterFragment routerFragment = findRouterFragment(context);
        if(routerFragment == null){
            routerFragment = RouterFragment.newInstance();
            FragmentManager manager = context.getFragmentManager();
            manager.beginTransaction()
                    .add(routerFragment, "com.torsavex.crm.scaffold.common.ActivityLauncher")
                    .commitAllowingStateLoss();
            // Running pending transactions now attaches the fragment right away, so launch can
            // call startActivityForResult at once. commitAllowingStateLoss lets the add go through
            // even after the activity has saved its state.
            manager.executePendingTransactions();
        }
        return routerFragment;
    }

    public static ActivityLauncher newInstance(@NonNull Activity context){
        return new ActivityLauncher(context);
    }

    public void launch(@NonNull Intent intent, @NonNull ResultCallback callback){
        // routerFragmentV4 is used when it is set, otherwise the platform fragment is used. If
        // neither is set, nothing is started and the callback never runs.
        if(routerFragmentV4 != null) {
            routerFragmentV4.launch(intent, callback);
        }else if(routerFragment != null){
            routerFragment.launch(intent, callback);
        }
    }

    public interface ResultCallback{
        void onResult(int resultCode, Intent data);
    }
}
