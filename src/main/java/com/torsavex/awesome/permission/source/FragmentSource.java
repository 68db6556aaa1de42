/*
 * Source backed by a Fragment: intents start from the fragment, rationale is asked of it, and it
 * is the host, while its activity serves as the context.
 */
package com.torsavex.awesome.permission.source;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

public class FragmentSource extends Source {

    private final Fragment fragment;

    public FragmentSource(final Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        // Null while the fragment is not attached to an activity.
        return fragment.getActivity();
    }

    @Override
    public void launchIntent(final Intent intent, final int requestCode) {
        //noinspection ConstantConditions
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean shouldShowRationale(final String permission) {
        // Below API 23 there is no runtime rationale, so the answer is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return fragment.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    @Override
    public Object getHost() {
        return fragment;
    }
}
