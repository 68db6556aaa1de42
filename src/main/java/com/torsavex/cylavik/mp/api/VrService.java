/*
 * Declares a VR service contract: initialise or clean with a Context, optionally with a listener
 * told the cleaned task id, and show from a config path.
 */
package com.torsavex.cylavik.mp.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.torsavex.galaxy.common.base.Service;

/**
 * VR模块
 */
public interface VrService extends Service {

    void init(Context context);

    void clean(Context context);

    void clean(final Context context, final VrCleanListener listener);

    void showVr(FragmentActivity context, String configPath);

    interface VrCleanListener {

        void onCleaned(String taskId);

    }

}
