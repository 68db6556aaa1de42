/*
 * Splash-screen ad event whose type the caller chooses. It is identified by the activity, has an
 * empty event id and takes an optional ad position.
 */
package com.torsavex.cylavik.bls.common.track;

import android.app.Activity;

import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 启动页广告打点
 */

public class SplashAdClickTrack extends BaseStatisticTrack {

    public SplashAdClickTrack(Activity activity, StatisticTrackType type, PageType pageType) {
        super(type, pageType, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "";
    }

    public SplashAdClickTrack setPosition(int position) {
        // The position is sent as a decimal string under "pos", so 3 becomes "3".
        putParams("pos", Integer.toString(position));
        return this;
    }

}
