/*
 * Provides the fragment visibility callback that turns visibility changes into tracking events.
 * For an ExpandFragment whose tag name maps to a PageType, visibility 0 stores a start time under
 * the fragment's hash code. Any other visibility reads that time back, removes it and reports the
 * stay. Visibility 0 also sends a usage event for every ExpandFragment. Any other fragment only
 * produces a monitor event carrying the raw visibility. The start-time map is static, so every
 * callback this module creates shares it.
 */
package com.oblalor.android.base;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.view.FragmentLifecycleCallbacks;
import com.torsavex.cylavik.mp.utils.Utils;
import com.oblalor.android.statistic.track.app.PageStayTrack;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonMonitorTrack;
import com.cylavik.framework.core.track.PageType;

import dagger.Provides;

@dagger.Module
public class FragmentLifecycleCallbacksProvides {

    /**
     * Maps fragment hashCode to the System.currentTimeMillis value taken when visibility became 0.
     * An entry is removed as soon as a stay time is computed from it.
     */
    private static final SparseArray<Long> startTimes = new SparseArray<>();

    @Provides
    static FragmentLifecycleCallbacks createLifecycleCallbacks() {
        return (fragment, visibility) -> {
            trackFragment(fragment, visibility);
        };
    }

    private static void trackFragment(Fragment fragment, int visibility) {
        if (fragment instanceof ExpandFragment) {
            // When contains yields null, both stay-time branches are skipped, though the usage
            // event below still fires for visibility 0.
            PageType pageType = PageType.contains(((ExpandFragment) fragment).getTagName());
            if (pageType != null && visibility == 0) {
                startTimes.put(fragment.hashCode(), System.currentTimeMillis());
            } else if (pageType != null && startTimes.get(fragment.hashCode()) != null) {
                // This branch runs only for a visibility other than 0 with a stored start. A
                // fragment never seen at 0 reports nothing.
                long stayTime = System.currentTimeMillis() - startTimes.get(fragment.hashCode());
                startTimes.remove(fragment.hashCode());
                // 12 * 60 * 60 * 1000 is 43,200,000 ms, twelve hours. A stay of 5,000 ms is
                // reported, while stays of 0 ms or less, or of 50,000,000 ms, are dropped. The
                // entry is already removed in either case.
                if (stayTime < 12 * 60 * 60 * 1000 && stayTime > 0) {
                    new PageStayTrack(
                            pageType,
                            fragment.getClass().getName(),
                            stayTime,
                            Utils.generateId()
                    ).commit();
                }
            }

            //用户使用时长统计
            if (visibility == 0) {
                // Exceptions from building or committing this usage event are caught and
                // discarded, so they never leave the callback.
                try {
                    new CommonBeseenTrack(PageType.PAGE_USE_STATE, fragment.getClass())
                            .setEventId("2200000000000020")
                            .commit();
                } catch (Exception e) {
                    // Ignore
                }
            }
        } else {
            // Fragments that are not ExpandFragment get no stay timing, only this event with
            // visibility passed as a string.
            new CommonMonitorTrack(PageType.MONITOR_FRAGMENT_MONITOR, fragment.getClass())
                    .putParams("visibility", String.valueOf(visibility))
                    .commit();
        }
    }

}
