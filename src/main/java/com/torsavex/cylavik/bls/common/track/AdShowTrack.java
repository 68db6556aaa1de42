/*
 * Ad display event built on StatisticTrack directly rather than BaseStatisticTrack. It is typed
 * SHOW, identified by a Fragment or a Class, and has an empty event id.
 */
package com.torsavex.cylavik.bls.common.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 服务埋点 广告展示
 */

public class AdShowTrack extends StatisticTrack {

    public AdShowTrack(Fragment target, PageType pageType) {
        super(StatisticTrackType.SHOW, pageType, target.hashCode(), target.getClass().getName());
    }

    public AdShowTrack(PageType pageType, Class targetName) {
        super(StatisticTrackType.SHOW, pageType, targetName.hashCode(), targetName.getName());
    }

    @Override
    public String getEventId() {
        return "";
    }

}
