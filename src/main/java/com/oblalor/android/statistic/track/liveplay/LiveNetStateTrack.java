/*
 * Records a BESEEN event for the live page's network state: type 1 selects one fixed event id and
 * every other type selects the other. withType adds the numeric type as the string param "type".
 */
package com.oblalor.android.statistic.track.liveplay;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class LiveNetStateTrack extends BaseStatisticTrack {

    public LiveNetStateTrack(Fragment page, int type) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.LIVE, page.hashCode(), page.getClass().getName());
        if (type == 1) {
            setEventId("901545643341");
        } else {
            setEventId("901545643470");
        }
    }

    /**
     * String.valueOf turns the int into text, so withType(2) stores "2" under "type".
     */
    public LiveNetStateTrack withType(int type) {
        putParams("type", String.valueOf(type));
        return this;
    }

    @Override
    public String getEventId() {
        return "";
    }
}
