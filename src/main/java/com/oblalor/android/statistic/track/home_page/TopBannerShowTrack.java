/*
 * Builds a SHOW event for the top banner on the home page. Callers make one key per banner with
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
 * @Description 首页顶部 banner 展示上报
 */
public class TopBannerShowTrack extends BaseStatisticTrack {

    public TopBannerShowTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }

    public TopBannerShowTrack addPackages(List<String> packages) {
        // The keys are joined with underscores, so ["x@0","y@1"] becomes "x@0_y@1", and an empty
        // list stores "".
        putParams("showPackage", TextUtils.join("_", packages));
        return this;
    }

    public static String buildPackageKey(String id, String position) {
        // Joins id and position as id@position; for example, "b2" and "1" give "b2@1".
        return String.format("%s@%s", id, position);
    }
    @Override
    public String getEventId() {
        return "901545642317";
    }

}
