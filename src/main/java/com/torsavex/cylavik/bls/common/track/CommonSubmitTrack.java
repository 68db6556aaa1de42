/*
 * General-purpose submit event in which the given class supplies the source hash code and name.
 * The event id is null, and callers add their own parameters.
 */
package com.torsavex.cylavik.bls.common.track;

import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 通用提交打点传参
 */
public class CommonSubmitTrack extends BaseStatisticTrack {
    public CommonSubmitTrack(PageType pageType, Class targetName) {
        super(StatisticTrackType.SUBMIT, pageType, targetName.hashCode(), targetName.getName());
    }

    @Override
    public String getEventId() {
        return null;
    }
}
