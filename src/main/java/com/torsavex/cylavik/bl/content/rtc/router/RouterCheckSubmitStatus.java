/*
 * Routes /live/checkSubmitStatus to the current room fragment found by the base action and calls
 * its onRoomReady, using no route parameters.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;

@Route(path = "/live/checkSubmitStatus")
public class RouterCheckSubmitStatus extends RtcLiveRouterBaseAction {
    @Override
    public void handleFragment(BaseRoomFragment baseFragment) {
        baseFragment.onRoomReady();
    }
}
