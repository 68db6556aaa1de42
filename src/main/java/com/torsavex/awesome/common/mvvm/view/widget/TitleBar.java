/*
 * Contract for a title bar that exposes its View, attaches to an Activity, switches dark mode and
 * reports its height.
 */
package com.torsavex.awesome.common.mvvm.view.widget;

import android.app.Activity;
import android.view.View;

public interface TitleBar {

    interface TitleBarListener {

    }

    View getView();

    void attachActivity(Activity activity);

    void setDarkMode(boolean darkMode);

    int getTitleBarHeight();
}
