/*
 * Describes a share click on the article detail page, tied to the hosting fragment, with an
 * optional article id parameter.
 */
package com.oblalor.android.statistic.track.discovery;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class ArticleDetailShareClickTrack extends BaseStatisticTrack {
    public ArticleDetailShareClickTrack(Fragment fragment) {
        // The fragment's hashCode and class name go to the base class with the CLICK type and the
        // ARTICLE_DETAIL page.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.ARTICLE_DETAIL, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92183382";
    }

    public ArticleDetailShareClickTrack setArticleId(String articleId) {
        putParams("article_id", articleId);
        return this;
    }
}
