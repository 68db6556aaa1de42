/*
 * Replies with a JSON string telling whether the app's notifications are enabled, shaped as
 * data.isAllowed set to "1" or "0".
 */
package com.torsavex.cylavik.app.shell.router;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/appshell/checkNotification")
public class RouterCheckNotification extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String linkUrl, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(linkUrl, action, params, result);

        replyNotificationState((Activity) this.contextRef.get(), result);
    }

    public void replyNotificationState(Activity activity, IRouterService.APIResult result) {
        // The state is read through Common's context, so the activity argument plays no part in
        // the answer.
        String isAllowed = NotificationManagerCompat.from(Common.getInstance().getContext()).areNotificationsEnabled() ? "1" : "0";

        // A null result skips building the reply entirely.
        if (null != result) {
            Map<String, Object> params = new HashMap<>();
            Map<String, String> params1 = new HashMap<>();
            params1.put("isAllowed", isAllowed);
            params.put("data", params1);
            // Example reply with notifications off: {"data":{"isAllowed":"0"}}.
            String replyJson = JsonUtil.toJson(params);
            result.onComplete(replyJson);
        }
    }

}
