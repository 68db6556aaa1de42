/*
 * Gives every IM screen that extends it the session-talk page type for its tracking events.
 */
package com.oblalor.android.im;

import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;

/**
 * IM页面埋点父类
 */

public class BaseGoldVideoCallActivity extends GZBaseActivity {
    @Override
    public PageType getTrackingPageType() {
        return PageType.SESSION_TALK;
    }
}
