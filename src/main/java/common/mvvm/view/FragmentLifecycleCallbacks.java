/*
 * Callback that reports a fragment's new visibility value.
 */
package common.mvvm.view;

import android.support.v4.app.Fragment;

public interface FragmentLifecycleCallbacks {
    void onVisibilityChanged(Fragment fragment, int visibility);
}
