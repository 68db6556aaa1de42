// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz;

import android.view.View;

import com.veldevia.proxy.yjyz.callback.CustomViewClickListener;

import java.util.List;

/**
 * Keeps the custom views the app adds to the auth page body and title bar, with the listener told
 * of their clicks. Each call replaces the earlier views of that place.
 */
public final class CustomUIRegister {
    private static List<View> bodyViews;
    private static List<View> titleBarViews;
    private static CustomViewClickListener bodyListener;
    private static CustomViewClickListener titleBarListener;

    private CustomUIRegister() {
    }

    public static synchronized void addCustomizedUi(List<View> views, CustomViewClickListener listener) {
        bodyViews = views;
        bodyListener = listener;
    }

    public static synchronized void addTitleBarCustomizedUi(List<View> views, CustomViewClickListener listener) {
        titleBarViews = views;
        titleBarListener = listener;
    }
}
