/*
 * Routes /live/applyMic to the room fragment that RtcLiveRouterBaseAction finds and calls
 * applyForMic on it, ignoring route parameters.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;

@Route(path = "/live/applyMic")
public class RouterApplyMic extends RtcLiveRouterBaseAction {
    @Override
    public void handleFragment(BaseRoomFragment baseFragment) {
        baseFragment.applyForMic();
    }
}
