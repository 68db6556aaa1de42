package com.oblalor.android.utils;

import android.view.View;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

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
        view.setText(getCountText(count));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The badge text for an unread count: empty at zero (an empty text hides the badge), "99+"
     * above 99.
     */
    public static String getCountText(int count) {
        if (count <= 0) {
            return "";
        }
        return count > MAX_SHOWN_COUNT ? MAX_SHOWN_COUNT + "+" : String.valueOf(count);
    }

    public static void showMessageCount(TextView view, int count) {
        showUnreadCount(view, count);
    }

    public static void setMessageCount(TextView view, int count) {
        showUnreadCount(view, count);
    }

    /**
     * The role label of a message group's sender: 1 is an official (staff) member, 2 the group
     * assistant (robot); any other type, ordinary members included, hides the label.
     */
    public static void showRole(TextView roleView, int roleType) {
        if (roleView == null) {
            return;
        }
        if (roleType == 1) {
            roleView.setText(R.string.role_label_official);
            roleView.setVisibility(View.VISIBLE);
        } else if (roleType == 2) {
            roleView.setText(R.string.role_label_assistant);
            roleView.setVisibility(View.VISIBLE);
        } else {
            roleView.setVisibility(View.GONE);
        }
    }
}
