/*
 * Holds the page's callback for the "showGuidePushAlert" bridge call and answers it when this
 * class, acting as a GuildPushService.DialogActionListener, receives onDialogAction. asyncExecute
 * only stores the callback, so a reply is sent only when onDialogAction runs after it. checkParams
 * stores title, message, button and sceneType from the JSON argument.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.cylavik.bls.api.GuildPushService;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

@AutoRegister
@Target
public class ShowGuidePushAction extends AsyncBaseJsAction implements GuildPushService.DialogActionListener {

    private String title;
    private String message;
    private String button;
    private String sceneType;
    /**
     * Null until asyncExecute runs; onDialogAction sends nothing while it is null.
     */
    private WVJBWebViewClient.WVJBResponseCallback callback;

    /**
     * Wraps the dialog's integer as {"result": n}; for example, onDialogAction(1) replies
     * {"result":1}.
     */
    private JSONObject buildResult(int result) {
        JSONObject response = new JSONObject();
        try {
            response.put("result", result);
        } catch (JSONException e) {
        }
        return response;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean checkParams(Object param) {
        if(param instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) param;
            this.title = jsonObject.optString("title");
            this.message = jsonObject.optString("message");
            this.button = jsonObject.optString("button");
            this.sceneType = jsonObject.optString("sceneType");
        }
        // Always accepts the call; missing keys become "" through optString.
        return true;
    }

    @Override
    public String getActionName() {
        return "showGuidePushAlert";
    }

    @Override
    public void onDialogAction(int i) {
        if(this.callback != null) {
            this.callback.callback(buildResult(i));
        }
    }
}
