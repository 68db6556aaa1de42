/*
 * Declares what a page can ask of a title bar: its view, its height, binding to an activity and a
 * visibility switch, plus an empty nested listener interface.
 */
package com.torsavex.galaxy.common.mvvm.view.widget;

import android.app.Activity;
import android.view.View;

public interface TitleBar {

    View getView();

    int getTitleBarHeight();

    void bindActivity(Activity activity);

    void setTitleBarVisible(boolean visible);

    interface TitleBarListener {

    }
}
