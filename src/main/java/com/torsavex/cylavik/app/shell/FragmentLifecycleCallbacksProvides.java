package com.torsavex.cylavik.app.shell;

import androidx.fragment.app.Fragment;

import com.cylavik.framework.core.track.PageType;
import com.torsavex.awesome.common.mvvm.view.FragmentLifecycleCallbacks;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.track.CommonMonitorTrack;

import dagger.Provides;

/**
 * Fragment callbacks of the app shell: a shown fragment (event 0) reports a page-use event, every
 * event is reported as a fragment monitor event.
 */
@dagger.Module
public class FragmentLifecycleCallbacksProvides {

    @Provides
    static FragmentLifecycleCallbacks createLifecycleCallbacks() {
        return (fragment, lifecycleEvent) -> trackFragment(fragment, lifecycleEvent);
    }

    private static void trackFragment(Fragment fragment, int lifecycleEvent) {
        // A failure in tracking must not break the fragment lifecycle, so it is swallowed.
        try {
            if (lifecycleEvent == 0) {
                new CommonBeseenTrack(PageType.PAGE_USE_STATE, fragment.getClass()).commit();
            }
            new CommonMonitorTrack(PageType.MONITOR_FRAGMENT_MONITOR, fragment.getClass())
                    .putParams("visibility", String.valueOf(lifecycleEvent))
                    .commit();
        } catch (Exception e) {
            // Ignore
        }
    }
}
