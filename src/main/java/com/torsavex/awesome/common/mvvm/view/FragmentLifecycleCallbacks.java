/*
 * Callback contract passing a fragment and an integer lifecycle event code.
 */
package com.torsavex.awesome.common.mvvm.view;

import androidx.fragment.app.Fragment;

public interface FragmentLifecycleCallbacks {
    void onFragmentEvent(Fragment fragment, int lifecycleEvent);
}
