/*
 * Builds an impression (BESEEN) event for a MY page fragment, with an optional "carids" parameter.
 * The static helpers build that value: callers tag each id with its position through
 * formatWithIndex, join the tagged ids with joinIds, then pass the result to the two-argument
 * constructor.
 */
package com.oblalor.android.statistic.track.new_mine;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.List;

public class HistoryDealBeSeenTrack extends BaseStatisticTrack {
    public HistoryDealBeSeenTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
    }

    public HistoryDealBeSeenTrack(Fragment fragment, String value) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
        putParams("carids", value);
    }

    /**
     * id 与位置拼接成字符串
     */
    public static String formatWithIndex(String id, int position) {
        // For example, id "abc" at position 3 gives "abc@3".
        return String.format("%s@%d", id, position);
    }

    /**
     * id 集合转换成 字符串
     */
    public static String joinIds(List<String> ids) {
        // An empty list yields "", which then still goes into "carids" as an empty value.
        if (EmptyUtil.isEmpty(ids)) {
            return "";
        } else {
            // For example, ["a@0", "b@1"] becomes "a@0_b@1".
            return TextUtils.join("_", ids);
        }
    }
}
