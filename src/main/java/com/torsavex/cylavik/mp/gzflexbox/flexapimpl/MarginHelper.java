/*
 * Process-wide singleton for the feed and floor margins: when the in-memory value is 0 it reads
 * shared preferences, and when nothing is stored it uses the default constants. saveFeedMargin
 * updates memory and, for positive values only, the stored feed margin.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapimpl;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

public class MarginHelper {

    private static final String SP_FLOOR_MARGIN = "key_floor_margin";
    private static final String SP_FEED_MARGIN = "key_feed_margin";
    public static final int DEFAULT_FLOOR_MARGIN = 10;
    public static final int DEFAULT_FEED_MARGIN = 5;
    public static final int DEFAULT_FEED_ITEM_MARGIN = 5;
    /**
     * Creation is delegated to the Singleton helper through create(), and getInstance reads it
     * back.
     */
    private static final Singleton<MarginHelper> INSTANCE = new Singleton<MarginHelper>() {
        @Override
        protected MarginHelper create() {
            return new MarginHelper();
        }
    };

    public static MarginHelper getInstance() {
        return INSTANCE.get();
    }

    private int floorMargin;
    private int feedMargin;

    /**
     * Returns the in-memory value when it is non-zero; otherwise reads the stored value, which
     * defaults to 5 when nothing is stored.
     */
    public int getFeedMargin() {
        return feedMargin == 0 ? SharePreferenceManager.getInstance(Common.getInstance().getAppContext())
                .getInt(SP_FEED_MARGIN, DEFAULT_FEED_MARGIN) : feedMargin;
    }

    @Deprecated
    public int getFloorMargin() {
        return floorMargin == 0 ? SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).
                getInt(SP_FLOOR_MARGIN, DEFAULT_FLOOR_MARGIN) : floorMargin;
    }

    /**
     * Always updates memory but stores only positive margins, so saving 0 or a negative value
     * leaves the stored value intact; after saving 0, getFeedMargin falls back to that stored
     * value.
     */
    public void saveFeedMargin(int margin) {
        feedMargin = margin;
        if (margin > 0) {
            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putInt2(SP_FEED_MARGIN, margin);
        }
    }
}
