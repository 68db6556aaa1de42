/*
 * A page-load tracking event tied to one Activity or Fragment instance, with chainable setters for
 * the mti, parent mti and page key.
 */
package com.cylavik.framework.core.track;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class DefaultPageLoadTrack extends BaseStatisticTrack {

    public DefaultPageLoadTrack(PageType pageType, Activity activity) {
        // An activity is named by its full class name, while a fragment in the next constructor
        // uses its simple name.
        super(StatisticTrackType.PAGE_LOAD, pageType, activity.hashCode(), activity.getClass().getName());
    }

    public DefaultPageLoadTrack(PageType pageType, Fragment fragment) {
        super(StatisticTrackType.PAGE_LOAD, pageType, fragment.hashCode(), fragment.getClass().getSimpleName());
    }

    public DefaultPageLoadTrack recordMti(String mti) {
        putParam("mti", mti);
        return this;
    }

    public DefaultPageLoadTrack recordPMti(String pmti) {
        putParam("p_mti", pmti);
        return this;
    }

    public DefaultPageLoadTrack setPageKey(String pagekey) {
        putParam("pagekey", pagekey);
        return this;
    }

    /**
     * Always returns the inherited placeholderId, and is final so subclasses cannot supply their
     * own event id.
     */
    @Override
    public final String getEventId() {
        return placeholderId;
    }

    /**
     * 重写BaseStatisticTrack的该方法，切换成mti的键值对
     */
    @Override
    public BaseStatisticTrack setMti(String mti) {
        // Routes the base setter to recordMti, which writes the same "mti" key, so both calls
        // behave the same.
        return recordMti(mti);
    }

}
