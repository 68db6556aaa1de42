/*
 * Routes /live/exitRoom to the current room fragment and calls its refreshPage method. Route
 * parameters are not used.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;

@Route(path = "/live/exitRoom")
public class RouterExitRoom extends RtcLiveRouterBaseAction {
    @Override
    public void handleFragment(BaseRoomFragment baseFragment) {
        baseFragment.refreshPage();
    }
}
