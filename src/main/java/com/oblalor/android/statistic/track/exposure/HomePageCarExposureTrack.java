/*
 * Builds exposure ("be seen") events for car listings on the home page. Callers build one key per
 * car with buildExposureKey, collect the keys in a list and pass it to addCarIds, which stores
 * them as one underscore-joined parameter. The fragment's hash code and class name identify the
 * source, and the page type defaults to INDEX unless one is given.
 */
package com.oblalor.android.statistic.track.exposure;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.List;

/**
 * @Description 首页车源曝光上报
 */
public class HomePageCarExposureTrack extends BaseStatisticTrack {

    /**
     * The second field is always the literal 0. For example, id "a1", position 3 and title "x"
     * give "a1@0@3@x".
     */
    public static String buildExposureKey(String id, int position, String title) {
        return String.format("%s@%d@%d@%s", id, 0, position, title);
    }

    public HomePageCarExposureTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }

    public HomePageCarExposureTrack(Fragment fragment, PageType pageType) {
        super(StatisticTrack.StatisticTrackType.BESEEN, pageType, fragment.hashCode(), fragment.getClass().getName());
    }

    public HomePageCarExposureTrack addCarIds(List<String> carIds) {
        // Ids are joined with underscores, so ["7","9"] becomes "7_9" and an empty list becomes
        // "".
        putParams("carids", TextUtils.join("_", carIds));
        return this;
    }

    @Override
    public String getEventId() {
        return "";
    }

}
