/*
 * Routes /live/clearScreen to the current room fragment and calls setRoomDialogShowing(true) on
 * it. Route parameters are not read.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;

@Route(path = "/live/clearScreen")
public class RouterClearScreen extends RtcLiveRouterBaseAction {
    @Override
    public void handleFragment(BaseRoomFragment baseFragment) {
        baseFragment.setRoomDialogShowing(true);
    }
}
