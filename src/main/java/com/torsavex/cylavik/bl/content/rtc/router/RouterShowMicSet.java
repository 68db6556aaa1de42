/*
 * Routes /live/showMicSet to the current room fragment and calls showMicSetDialog on it. Route
 * parameters are not read.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;

@Route(path = "/live/showMicSet")
public class RouterShowMicSet extends RtcLiveRouterBaseAction {
    @Override
    public void handleFragment(BaseRoomFragment baseFragment) {
        baseFragment.showMicSetDialog();
    }
}
