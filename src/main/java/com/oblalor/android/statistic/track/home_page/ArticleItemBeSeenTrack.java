/*
 * Builds exposure events for article items on the home page (INDEX). Callers build one key per
 * article with buildArticleKey and pass the keys to addArticles, which stores them as one
 * underscore-joined "articles" parameter under a fixed event id.
 */
package com.oblalor.android.statistic.track.home_page;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.List;

public class ArticleItemBeSeenTrack extends BaseStatisticTrack {

    public ArticleItemBeSeenTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }

    public ArticleItemBeSeenTrack addArticles(List<String> articles) {
        // The keys are joined with underscores, so ["a@0@1","b@0@2"] becomes "a@0@1_b@0@2".
        putParams("articles", TextUtils.join("_", articles));
        return this;
    }

    public static String buildArticleKey(String id, int position) {
        // The middle field is always 0. For example, id "n5" at position 2 gives "n5@0@2".
        return String.format("%s@%d@%d", id, 0, position);
    }

    @Override
    public String getEventId() {
        return "92473784";
    }
}
