/*
 * Describes the article tab being seen (BESEEN type) on the article page, tied to the hosting
 * fragment, with an optional "id" parameter.
 */
package com.oblalor.android.statistic.track.discovery;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class ArticleTabBeseenTrack extends BaseStatisticTrack {
    public ArticleTabBeseenTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.ARTICLE, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92027253";
    }

    /**
     * Returns this so the id can be set inline where the track is built.
     */
    public ArticleTabBeseenTrack setId(String id) {
        putParams("id", id);
        return this;
    }

}
