/*
 * Bridge action "getImUid" that asks ImManagerService for the IM user id, tagged with
 * Html5Fragment's simple name and the HTML5 page type. It answers the page asynchronously once the
 * id arrives.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.mp.api.ImManagerService;
import com.cylavik.h5.Html5Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

@AutoRegister
@Target
public class GetImUidAction extends AsyncBaseJsAction {

    @Override
    public String getActionName() {
        return "getImUid";
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        Common.getInstance();

        // The reply is sent from the query's callback, so it comes when the service delivers the
        // id, not when asyncExecute returns.
        Common.getService(ImManagerService.class).queryUid(Html5Fragment.class.getSimpleName(), PageType.HTML5.toString(), (imUid) -> {
            sendImUid(callback, imUid);
        });
    }

    private static void sendImUid(WVJBWebViewClient.WVJBResponseCallback callback, String imUid) {
        JSONObject jsonObject = new JSONObject();
        try {
            // An empty or null uid yields an empty JSON object rather than an imUid key.
            if (!TextUtils.isEmpty(imUid)) {
                jsonObject.put("imUid", imUid);
            }
        } catch (JSONException e) {

        }

        // A null callback means no reply is sent.
        if (callback != null) {
            callback.callback(jsonObject);
        }
    }
}
