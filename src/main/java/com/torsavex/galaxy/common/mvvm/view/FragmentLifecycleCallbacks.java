/*
 * Receives a fragment and its new visibility, forwarded from BaseUiFragment.onVisibility.
 */
package com.torsavex.galaxy.common.mvvm.view;

import androidx.fragment.app.Fragment;

public interface FragmentLifecycleCallbacks {
    void onVisibility(Fragment fragment, int visibility);
}
