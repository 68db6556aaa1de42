/*
 * Handles /live/moreFunction by reading a serialized RtcOptionTopPartItemModel from the route
 * bundle and passing it to the room fragment's showMoreFunctionDialog.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionTopPartItemModel;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;

@Route(path = "/live/moreFunction")
public class RouterMoreFunction extends RtcLiveRouterBaseAction {
    public static final String KEY_LIVE_MORE_DIALOG_INFO = "key_live_more_dialog_info";
    @Override
    public void handleFragment(BaseRoomFragment baseFragment) {
        // This route reads the bundle from getBundle, not the string params map. A missing bundle
        // or model ends the route without showing anything.
        Bundle bundle = getBundle();
        if (bundle == null) {
            return;
        }
        RtcOptionTopPartItemModel itemModel = (RtcOptionTopPartItemModel) bundle.getSerializable(KEY_LIVE_MORE_DIALOG_INFO);
        if (itemModel == null) {
            return;
        }
        baseFragment.showMoreFunctionDialog(itemModel);
    }
}
