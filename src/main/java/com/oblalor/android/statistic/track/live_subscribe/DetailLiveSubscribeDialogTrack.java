/*
 * Builds an event for interaction with the appointment dialog on the detail page, identified by
 * the hosting activity rather than a fragment. It always records the car id, then records exactly
 * one of two parameters depending on whether a dialog type is given.
 */
package com.oblalor.android.statistic.track.live_subscribe;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 预约弹窗互动埋点
 */
public class DetailLiveSubscribeDialogTrack extends BaseStatisticTrack {

    public DetailLiveSubscribeDialogTrack(Activity activity,
                                          StatisticTrack.StatisticTrackType type,
                                          String carId,
                                          String dialogType,
                                          boolean isOpen) {

        super(type, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());

        putParams("carid", carId);

        // A non-empty dialogType is sent as "type" and isOpen is ignored; otherwise "open" is sent
        // as "1" or "0". For example, a null dialogType with isOpen true gives open = "1".
        if (!TextUtils.isEmpty(dialogType)) {
            putParams("type", dialogType);
        } else {
            putParams("open", isOpen ? "1" : "0");

        }
    }


    @Override
    public String getEventId() {
        return "901545644627";
    }
}
