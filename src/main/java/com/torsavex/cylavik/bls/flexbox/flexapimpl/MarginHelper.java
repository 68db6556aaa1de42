/*
 * Process-wide holder for feed and floor margins, created lazily through Singleton on the first
 * getInstance. A read prefers the in-memory value, then the shared-preferences value, then a
 * default. Only the feed margin can be saved. floorMargin is never assigned in this class, so
 * getFloorMargin always reads preferences or returns 10.
 */
package com.torsavex.cylavik.bls.flexbox.flexapimpl;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;

public class MarginHelper {

    private static final String SP_FEED_MARGIN = "key_feed_margin";
    private static final String SP_FLOOR_MARGIN = "key_floor_margin";

    private int feedMargin;
    private int floorMargin;

    public static final int DEFAULT_FLOOR_MARGIN = 10;
    public static final int DEFAULT_FEED_MARGIN = 5;
    public static final int DEFAULT_FEED_ITEM_MARGIN = 5;

    private static final Singleton<MarginHelper> INSTANCE = new Singleton<MarginHelper>() {
        @Override
        protected MarginHelper create() {
            return new MarginHelper();
        }
    };

    public static MarginHelper getInstance() {
        return INSTANCE.get();
    }

    /**
     * A value of 0 in memory means unset; it then reads key_feed_margin, or 5 when that key is
     * absent.
     */
    public int getFeedMargin() {
        // 优先取内存中的值，未设置时取本地保存的值
        return feedMargin == 0 ? SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .getInt(SP_FEED_MARGIN, DEFAULT_FEED_MARGIN) : feedMargin;
    }

    @Deprecated
    public int getFloorMargin() {
        return floorMargin == 0 ? SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .getInt(SP_FLOOR_MARGIN, DEFAULT_FLOOR_MARGIN) : floorMargin;
    }

    public void saveFeedMargin(int margin) {
        this.feedMargin = margin;
        // Memory is always updated, but only positive values are persisted. saveFeedMargin(0)
        // makes reads fall back to the last stored value, while saveFeedMargin(-3) is returned as
        // -3 because it is not zero.
        if (margin > 0) {
            SharePreferenceManager.getInstance(Common.getInstance().getContext())
                    .putInt3(SP_FEED_MARGIN, margin);
        }
    }

}
