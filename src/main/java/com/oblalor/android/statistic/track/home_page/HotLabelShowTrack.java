/*
 * Builds a SHOW event for the hot labels on the home page. Callers make one key per label with
 * buildPackageKey and pass the list to addPackages, which stores it as one underscore-joined
 * showPackage parameter under a fixed event id.
 */
package com.oblalor.android.statistic.track.home_page;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.List;

/**
 * @Description 首页热门标签展示
 */
public class HotLabelShowTrack extends BaseStatisticTrack {

    public HotLabelShowTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }

    public HotLabelShowTrack addPackages(List<String> packages) {
        // The keys are joined with underscores, so ["a@1","b@2"] becomes "a@1_b@2".
        putParams("showPackage", TextUtils.join("_", packages));
        return this;
    }

    public static String buildPackageKey(String id, String position) {
        // Id and position are both strings, joined as id@position; for example, "7" and "3" give
        // "7@3".
        return String.format("%s@%s", id, position);
    }

    @Override
    public String getEventId() {
        return "901545642312";
    }

}
