/*
 * Tells a router caller whether a live-video small window or a waiting state is active. The reply
 * is a JSON object holding rtcWindowShow, clueId, storeId and node. When LiveWatchService reports
 * the app in the background, the values come from FlutterLiveService. Otherwise they come from
 * LiveWatchService and LiveWaitService.
 */
package com.torsavex.cylavik.app.shell.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.FlutterLiveService;
import com.torsavex.cylavik.bls.api.LiveWaitService;
import com.torsavex.cylavik.bls.api.LiveWatchService;

import java.util.Map;

/**
 * 是否有小窗显示
 *
 */
@Route(path = "/openLiveCar/ifIdle")
public class RouterCheckSmallWindow extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String linkUrl, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(linkUrl, action, params, result);

        int ret = 0;

        // ret becomes 1 when a floating window shows or a wait is in progress, and feeds
        // rtcWindowShow as "1" or "0".
        if (Common.getService(LiveWatchService.class).isFloatWindowShowing()
                || Common.getService(LiveWaitService.class).isWaiting()) {
            ret = 1;
        }

        if (Common.getService(LiveWatchService.class).isAppBackground()) {
            // In the background, clueId takes getLivePlayUrl, storeId takes getLiveTitle and node
            // takes getLiveStatus, and the call returns early.
            String clueId = Common.getService(FlutterLiveService.class).getLivePlayUrl();
            String storeId = Common.getService(FlutterLiveService.class).getLiveTitle();
            int node = Common.getService(FlutterLiveService.class).getLiveStatus();

            JSONObject params1 = new JSONObject();
            params1.put("rtcWindowShow", ret == 0 ? "0" : "1");
            params1.put("clueId", clueId);
            params1.put("storeId", storeId);
            params1.put("node", node);
            // The reply passed here is a JSONObject rather than a string.
            result.onComplete(params1);
            return;
        }

        String clueId = "";
        String storeId = "";
        // Both start empty, so with neither a window nor a wait, clueId and storeId reply as empty
        // strings.
        if (Common.getService(LiveWatchService.class).isFloatWindowShowing()) {
            clueId = Common.getService(LiveWatchService.class).getRtcRoomId();
            storeId = Common.getService(LiveWatchService.class).getStoreId();
        }
        // 等待中的取值优先
        if (Common.getService(LiveWaitService.class).isWaiting()) {
            // Here clueId takes the wait's store id and storeId takes its call status.
            clueId = Common.getService(LiveWaitService.class).getStoreId();
            storeId = Common.getService(LiveWaitService.class).getCallStatus();
        }

        // node is the player id whichever source filled clueId and storeId.
        int node = Common.getService(LiveWatchService.class).getPlayerId();

        JSONObject params1 = new JSONObject();
        params1.put("rtcWindowShow", ret == 0 ? "0" : "1");
        params1.put("clueId", clueId);
        params1.put("storeId", storeId);
        params1.put("node", node);
        result.onComplete(params1);
    }
}
