/*
 * Builds a click event for the list page's refresh-batch action. The caller passes a free-form
 * refresh type string, which is attached as the event's only parameter.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 列表页点击换一批车源埋点
 */
public class RefreshMoreTrack extends BaseStatisticTrack{
    public RefreshMoreTrack(Fragment fragment, PageType pageType, String refreshType) {
        super(StatisticTrack.StatisticTrackType.CLICK, pageType, fragment.hashCode(), fragment.getClass().getName());
        // Put as given under the key "refresh_type", with no empty check, so a null or empty
        // refresh type still reaches putParams.
        putParams("refresh_type", refreshType);
    }

    @Override
    public String getEventId() {
        return "92358913";
    }

}
