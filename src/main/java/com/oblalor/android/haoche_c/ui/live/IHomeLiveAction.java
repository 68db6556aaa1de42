/*
 * Defines a home-screen live block driven by its host. setup receives the context, a first-request
 * flag and arrays of live beans, volume containers and layouts. The host then passes on start,
 * stop, refresh and visibility changes.
 */
package com.oblalor.android.haoche_c.ui.live;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.oblalor.android.network.model.home.LiveWatchCarBean;

public interface IHomeLiveAction {

    void setup(Context context, boolean isFirstRequest, LiveWatchCarBean[] liveWatchCarBeans, FrameLayout[] volumeLayout, View[] layout);

    void onStart();

    void onStop();

    void refresh();

    String getLiveTag();

    void onVisibilityChanged(boolean isVisibleToUser, Fragment fragment);

    int getLayoutResId();
}
