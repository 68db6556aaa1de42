/*
 * Contract for a service that supplies clipboard text and shows, hides, enables and reports a clip
 * window over a given activity; isShowing simply forwards to isClipShowing.
 */
package com.oblalor.android.service;

import android.app.Activity;

import com.torsavex.galaxy.common.base.Service;

public interface ClipWindowService extends Service {
    String getClipText();

    void showClipWindow(Activity activity);

    void setClipEnabled(boolean enabled);

    void hideClipWindow(Activity activity);

    boolean isClipShowing();

    default boolean isShowing() {
        return isClipShowing();
    }
}
