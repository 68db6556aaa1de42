/*
 * General-purpose exposure event with a null event id, identified by the given class. It can carry
 * a page source through a chained setter.
 */
package com.torsavex.cylavik.bls.common.track;

import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 通用打点传参
 */
public class CommonBeseenTrack extends BaseStatisticTrack {
    public CommonBeseenTrack(PageType pageType, Class targetName) {
        super(StatisticTrackType.BESEEN, pageType, targetName.hashCode(), targetName.getName());
    }

    @Override
    public String getEventId() {
        return null;
    }

    /**
     * Records the page the exposure came from, under "pageSource".
     */
    public CommonBeseenTrack setPageSource(String pageSource) {
        // Returns this so the call can be chained right after the constructor.
        putParams(MtiTrackCarExchangeConfig.KEY_PAGE_SOURCE, pageSource);
        return this;
    }
}
