/*
 * Callback for a view reporting that one label, or all labels, were removed.
 */
package com.cylavik.buy;

import android.view.View;

public interface IOnLableRemove {

    void onLableRemoved(View view);

    void onLableRemovedAll(View view);
}
