/*
 * Builds detail-page events about videos, with the event type chosen by the caller. Chained
 * setters store either a single video id or a list of ids joined with underscores. Every setter
 * returns this.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import java.util.ArrayList;
import java.util.List;

public class CarDetailVideoRecommendTrack extends BaseStatisticTrack {
    public CarDetailVideoRecommendTrack(Fragment fragment, StatisticTrack.StatisticTrackType type) {
        // Unlike most tracks in this package, the event type is passed in rather than fixed.
        super(type, PageType.DETAIL, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "";
    }

    public CarDetailVideoRecommendTrack setVideoIds(ArrayList<String> videoIds) {
        // TextUtils.join places "_" between elements, so ["a","b","c"] becomes "a_b_c" and an
        // empty list gives an empty string.
        putParams("video_ids", TextUtils.join("_", videoIds));
        return this;
    }

    public CarDetailVideoRecommendTrack setVideoId(String videoId) {
        // The single id is stored unchanged under "video_id", a different key from the list
        // setters.
        putParams("video_id", videoId);
        return this;
    }

    /**
     * Java binds this overload for any argument whose static type is List but not ArrayList; an
     * ArrayList goes to the more specific overload above, which produces the same value.
     */
    public CarDetailVideoRecommendTrack setVideoIds(List<String> videoIds) {
        putParams("video_ids", TextUtils.join("_", videoIds));
        return this;
    }

}
