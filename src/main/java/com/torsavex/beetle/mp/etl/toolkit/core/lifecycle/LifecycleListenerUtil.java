/*
 * Holds one shared list of listeners that the toolkit's activity and fragment callbacks walk, in
 * insertion order, for each lifecycle event they report.
 */
package com.torsavex.beetle.mp.etl.toolkit.core.lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class LifecycleListenerUtil {

    /**
     * A listener added twice is notified twice; changing the list from inside a callback breaks
     * the loop that is walking it.
     */
    public static List<LifecycleListener> LIFECYCLE_LISTENERS = new ArrayList<>();

    public static void addListener(LifecycleListener listener) {
        LIFECYCLE_LISTENERS.add(listener);
    }

    public static void removeListener(LifecycleListener listener) {
        LIFECYCLE_LISTENERS.remove(listener);
    }

    public interface LifecycleListener {
        void onForeground();

        void onBackground();

        void onActivityPaused(Activity activity);

        void onActivityResumed(Activity activity);

        void onFragmentAttached(Fragment f);

        void onFragmentDetached(Fragment f);
    }

}
