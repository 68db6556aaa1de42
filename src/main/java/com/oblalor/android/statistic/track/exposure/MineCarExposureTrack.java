/*
 * Builds a BESEEN-type statistic event on the MY page, tied to the given Fragment by its hash code
 * and class name, that carries the shown car ids.
 */
package com.oblalor.android.statistic.track.exposure;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import java.util.List;

/**
 * 个人中心-我的爱车卡片：曝光
 */
public class MineCarExposureTrack extends BaseStatisticTrack {

    public MineCarExposureTrack(Fragment reference) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.MY,
                reference.hashCode(), reference.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "02735869";
    }

    public static String buildKeyString(String fromKey, int index, String positionKey) {
        // The second slot is always 0, so fromKey "a", index 3 and positionKey "b" give "a@0@3@b".
        return String.format("%s@%d@%d@%s", fromKey, 0, index, positionKey);
    }

    public MineCarExposureTrack setCarIds(List<String> ids) {
        // Ids are joined with underscores, so [12, 34] becomes "12_34", and an empty list gives an
        // empty string.
        putParams("carids", TextUtils.join("_", ids));
        return this;
    }
}
