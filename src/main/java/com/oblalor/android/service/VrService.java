/*
 * Contract for a VR service that is set up and released with a context, launches a URL from an
 * activity and clears its cache, reporting the result through a callback message.
 */
package com.oblalor.android.service;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.torsavex.galaxy.common.base.Service;

public interface VrService extends Service {
    void init(Context context);

    void launch(FragmentActivity activity, String url);

    void release(Context context);

    void cleanCache(Context context, VrCleanListener listener);

    interface VrCleanListener {
        void onCleaned(String message);
    }
}
