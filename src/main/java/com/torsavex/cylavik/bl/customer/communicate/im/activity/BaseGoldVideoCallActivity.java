/*
 * Base screen that reports subclasses to tracking as PageType.SESSION_TALK unless they override
 * getTrackingPageType.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.activity;

import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;

public class BaseGoldVideoCallActivity extends GZBaseActivity {
    @Override
    public PageType getTrackingPageType() {
        return PageType.SESSION_TALK;
    }
}
