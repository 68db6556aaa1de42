/*
 * Describes a click on the encyclopedia bar of the article page; three chainable setters attach
 * category, child category and id parameters.
 */
package com.oblalor.android.statistic.track.discovery;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class ArticleEncyclopediaBarClick extends BaseStatisticTrack {
    public ArticleEncyclopediaBarClick(Fragment fragment) {
        // Unlike the detail-page tracks in this package, this one reports PageType.ARTICLE.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.ARTICLE, fragment.hashCode(), fragment.getClass().getName());

    }

    @Override
    public String getEventId() {
        return "92050560";
    }

    public ArticleEncyclopediaBarClick setCategoryId(String categoryId) {
        putParams("category_id", categoryId);
        return this;
    }


    /**
     * Each setter writes one key and returns this; a setter that is not called adds no key here.
     */
    public ArticleEncyclopediaBarClick setChildCategoryId(String childCategoryId) {
        putParams("child_category_id", childCategoryId);
        return this;
    }

    public ArticleEncyclopediaBarClick setId(String id) {
        putParams("id", id);
        return this;
    }

}
