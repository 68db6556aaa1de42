package com.oblalor.android.utils;

import android.view.View;
import android.widget.TextView;

/**
 * Unread-count badges of the "mine" and message pages: hidden at zero, "99+" above 99.
 */
public class PersonCenterUtil {

    private static final int MAX_SHOWN_COUNT = 99;

    public static void showUnreadCount(TextView view, int count) {
        if (view == null) {
            return;
        }
        if (count <= 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(count > MAX_SHOWN_COUNT ? MAX_SHOWN_COUNT + "+" : String.valueOf(count));
        view.setVisibility(View.VISIBLE);
    }

    public static void showMessageCount(TextView view, int count) {
        showUnreadCount(view, count);
    }

    public static void setMessageCount(TextView view, int count) {
        showUnreadCount(view, count);
    }
}
