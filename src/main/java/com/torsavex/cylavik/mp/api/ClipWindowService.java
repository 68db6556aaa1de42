/*
 * Declares a service contract for a clip window shown and hidden over an Activity, with an enable
 * switch, a showing check and clip-content access.
 */
package com.torsavex.cylavik.mp.api;

import android.app.Activity;

import com.torsavex.galaxy.common.base.Service;

public interface ClipWindowService extends Service {

    String getClipContent();

    void showClipWindow(Activity activity);

    void setClipEnabled(boolean available);

    void hideClipWindow(Activity activity);

    boolean isClipWindowShowing();

}
