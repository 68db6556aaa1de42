/*
 * Builds a click event for sending a message in the live room. The caller supplies the hash code
 * and class name directly rather than deriving them from a fragment, and no parameters are added.
 */
package com.oblalor.android.statistic.track.live_video;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class LiveVideoSendMsgClickTrack  extends BaseStatisticTrack{

    public LiveVideoSendMsgClickTrack(int  hashcode,String  clsName) {

        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIVE, hashcode, clsName);
    }

    @Override
    public String getEventId() {
        return "901545643471";
    }
}
