/*
 * Implements the IM SDK's account callbacks for this app. It gates login checks on live-room
 * state, decides which activities are intercepted or shown, and routes incoming messages to the
 * top-chat manager and the open chat screen. Token updates are packed with live-room parameters
 * and forwarded as an RTC operation through ImManagerService.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.app.Activity;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.im.utils.TopChatShowManager;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.LiveWaitService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

import java.util.Map;

public class CustomImAccountListener implements IIMService.ImAccountListener {
    @Override
    public boolean onLoginCheck(boolean flag) {
        // Returns true whenever no live room is showing, the room is in a float window, or the
        // user is waiting for a live session. The caller's flag decides only when a full live room
        // is on screen and nothing is waiting.
        if (!Common.getService(LiveWatchService.class).isRoomShowing()) {
            return true;
        }
        if (Common.getService(LiveWatchService.class).isFloatWindowShowing()) {
            return true;
        }

        if (Common.getService(LiveWaitService.class).isWaiting()) {
            return true;
        }
        return flag;
    }

    @Override
    public boolean onActivityIntercept(Activity activity) {
        // Intercepts only GZBaseActivity screens that report they were opened from the main entry.
        return activity instanceof GZBaseActivity && ((GZBaseActivity)activity).isSourceFromMain() ;
    }

    @Override
    public boolean onActivityShouldShow(Activity activity) {
        if(activity instanceof GZDealerImChatActivity){
            return true;
        }
        return false;
    }

    @Override
    public void onAccountLogout() {
        // After logout a fresh DealerListener is registered with the SDK, so dealer callbacks keep
        // arriving.
        ImSdkManager.getInstance().setDealerListener(new DealerListener());
    }

    @Override
    public boolean isAnonymousAccount() {
        return Common.getInstance().getCurrentActivity() instanceof GZDealerImChatActivity;
    }

    @Override
    public void onAccountUpdate(Object object, boolean dealerPage) {
        // Any object that is not a ChatMsgEntity becomes null here. Such a null still reaches the
        // chat activity below, but it is never given to the top-chat manager.
        ChatMsgEntity msg = null;
        if(object instanceof ChatMsgEntity){
            msg = (ChatMsgEntity) object;
        }
        if(dealerPage && msg != null) {
            TopChatShowManager.getInstance().onReceiveMsg(msg);
        }
        Activity activity = Common.getInstance().getCurrentActivity();
        if(activity instanceof GZDealerImChatActivity){
            ((GZDealerImChatActivity) activity).onReceiveChatMsg(msg);
        }
    }

    @Override
    public void onAccountTokenUpdate(String rtc, boolean dealerPage) {
        String mType = Common.getService(LiveWatchService.class).getRoomType();
        Map<String,String> customExtra = Common.getService(LiveWatchService.class).getCommonParams();
        String rtcParams = "";
        if(!EmptyUtil.isEmptyMap(customExtra)){
            // deskStatus is "1" on the dealer page and "0" elsewhere; the token string is sent as
            // "serverExtra".
            customExtra.put("deskStatus", dealerPage ? "1" : "0");
            customExtra.put("serverExtra", rtc);
            rtcParams = JsonUtil.toJson(customExtra);
        }

        // If the common params map is empty, the operation is still sent, with an empty params
        // string.
        Common.getService(ImManagerService.class).sendRtcOperation(44, rtcParams,null, mType,null);
    }

    @Override
    public void onAccountRefresh() {
        // Registers IMPushActivity as the push target, together with two drawable resources and
        // the flag true.
        ImSdkManager.getInstance().setPushParams(IMPushActivity.class, true, R.drawable.cylavik_icon, R.drawable.ic_about_cylavik);
    }
}
