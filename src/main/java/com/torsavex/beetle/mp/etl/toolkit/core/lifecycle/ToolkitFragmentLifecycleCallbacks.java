/*
 * Relays fragment attach and detach events from any fragment manager it is registered with to
 * every LifecycleListener, passing only the fragment.
 */
package com.torsavex.beetle.mp.etl.toolkit.core.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ToolkitFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks{
    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        super.onFragmentAttached(fm, f, context);
        // Unlike the activity callbacks there is no try/catch here, so an exception from a
        // listener propagates into the fragment manager.
        for (LifecycleListenerUtil.LifecycleListener listener : LifecycleListenerUtil.LIFECYCLE_LISTENERS) {
            listener.onFragmentAttached(f);
        }
    }


    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDetached(fm, f);
        for (LifecycleListenerUtil.LifecycleListener listener : LifecycleListenerUtil.LIFECYCLE_LISTENERS) {
            listener.onFragmentDetached(f);
        }
    }
}
