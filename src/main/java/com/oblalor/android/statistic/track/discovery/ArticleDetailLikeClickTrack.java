/*
 * Describes a click on the article detail page, tied to the fragment that hosts it, with an
 * optional article id parameter.
 */
package com.oblalor.android.statistic.track.discovery;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class ArticleDetailLikeClickTrack extends BaseStatisticTrack {
    public ArticleDetailLikeClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.ARTICLE_DETAIL, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92171473";
    }

    /**
     * Puts the id under "article_id" and returns this so calls can chain.
     */
    public ArticleDetailLikeClickTrack setArticleId(String articleId) {
        putParams("article_id", articleId);
        return this;
    }
}
