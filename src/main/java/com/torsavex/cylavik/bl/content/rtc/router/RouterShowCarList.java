/*
 * Routes /live/showCarList to the current room fragment and calls showCarListDialog on it,
 * ignoring every route parameter.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;

@Route(path = "/live/showCarList")
public class RouterShowCarList extends RtcLiveRouterBaseAction {
    @Override
    public void handleFragment(BaseRoomFragment baseFragment) {
        baseFragment.showCarListDialog();
    }
}
