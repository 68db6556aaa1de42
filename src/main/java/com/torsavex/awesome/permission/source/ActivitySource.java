/*
 * Source backed by a FragmentActivity. The activity is both the context and the host, starts
 * intents for results, and answers rationale queries.
 */
package com.torsavex.awesome.permission.source;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

public class ActivitySource extends Source {

    private final FragmentActivity activity;

    public ActivitySource(final FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void launchIntent(final Intent intent, final int requestCode) {
        // The result returns to this activity's onActivityResult with the same request code.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean shouldShowRationale(final String permission) {
        // Runtime permission rationale exists only from API 23; below that the answer is always
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    @Override
    public Object getHost() {
        return activity;
    }
}
