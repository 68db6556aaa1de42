/*
 * Routes /live/callExpert to the room fragment found by RtcLiveRouterBaseAction and calls its
 * reportLiveCall method, ignoring any route parameters.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;

@Route(path = "/live/callExpert")
public class RouterCallExpert extends RtcLiveRouterBaseAction {

    @Override
    public void handleFragment(BaseRoomFragment baseFragment) {
        baseFragment.reportLiveCall();
    }
}
