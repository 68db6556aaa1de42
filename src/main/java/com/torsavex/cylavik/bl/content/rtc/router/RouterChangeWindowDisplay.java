/*
 * Handles /live/changeWindowDisplay by running the base action's room-fragment lookup and then
 * sending a changeWindowDisplay event on the bus service.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.Map;

@Route(path = "/live/changeWindowDisplay")
public class RouterChangeWindowDisplay extends RtcLiveRouterBaseAction {
    @Override
    public void handleRoute(String path, String auth, Map<String, String> params) {
        // The base call stores params and calls handleFragment directly when a room fragment is
        // found. So tracking and the permission request run before the bus event, and the event is
        // sent whether or not a fragment was found.
        super.handleRoute(path, auth, params);
        Common.getService(ICHDBusService.class).dispatchEvent("changeWindowDisplay", "");
    }

    @Override
    public void handleFragment(BaseRoomFragment baseFragment) {
        // Builds a tracking mti from the fragment's page key with the top and zoom segments and
        // sends it with the fragment's page params. It then asks for the float permission.
        String mti = MtiTrackCarExchangeConfig.buildPageMti(baseFragment.getPageKey(), "top", "zoom", "");
        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName()).setMti(mti).putAll(baseFragment.getPageParams()).getParams());
        baseFragment.requestFloatPermission();
    }
}
