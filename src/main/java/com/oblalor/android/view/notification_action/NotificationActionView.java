package com.oblalor.android.view.notification_action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.utils.NotificationManagerUtils;

/**
 * 开启通知引导条: a bar at the foot of the message and price-cut pages asking the user to turn on
 * app notifications; its action opens the system notification settings. It shows only while the
 * page allows it (display) and notifications are off; pages call update when they come back to
 * the front, since the user may have changed the setting meanwhile.
 */
public class NotificationActionView extends LinearLayout {

    private String pageType;
    private boolean displayAllowed = true;

    public NotificationActionView(Context context) {
        this(context, null);
    }

    public NotificationActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_notification_action, this, true);
        TextView msg = (TextView) findViewById(R.id.guide_msg_tv);
        TextView action = (TextView) findViewById(R.id.guide_action_tv);
        msg.setText(R.string.notification_action_msg);
        action.setText(R.string.notification_action_open);
        action.setOnClickListener(v -> NotificationManagerUtils.openNotificationSetting());
        update(true);
    }

    /**
     * The page the bar is on, e.g. "message_group" or "price_cut".
     */
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getPageType() {
        return pageType;
    }

    /**
     * Reads the notification setting again and shows the bar when notifications are off.
     *
     * @param show whether the bar may show at all
     */
    public void update(boolean show) {
        setVisibility(show && displayAllowed && !NotificationManagerUtils.isNotificationEnabled() ? VISIBLE : GONE);
    }

    /**
     * Lets the page hide the bar (e.g. while its list is edited) or allow it again.
     */
    public void display(boolean display) {
        displayAllowed = display;
        update(true);
    }
}
