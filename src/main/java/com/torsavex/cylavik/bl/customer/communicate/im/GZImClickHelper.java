/*
 * Dispatches shortcut actions clicked in an IM chat to the hosting activity. It routes on the
 * action string and parses params as a JSON object for webview and message actions, or as an array
 * of key/value objects for card and API actions. Only the agent-card branch is throttled, through
 * one timestamp kept per helper. Most branches act only when the host is a GZDealerImChatActivity;
 * the others end with no effect.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImShortcutActionParamModel;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GZImClickHelper {
    private static final String OPEN_WEBVIEW = "openWebview";
    private static final String SEND_MESSAGE = "sendMessage";
    private static final String SEND_AGENT_CARD = "sendAgentCard";
    private static final String SEND_CUSTOMER_CARD = "sendCustomerCard";
    private static final String SEND_DISTRIBUTE = "sendDistribute";
    private static final String OPEN_API = "openAPI";

    /**
     * Host passed to the constructor; the webview branch hands it to openUrl without a type check,
     * while the other acting branches first test it with instanceof.
     */
    Activity activity;

    /**
     * Zero at start, so the first card click always passes the 5-second check.
     */
    private long lastClickTime = 0;

    public GZImClickHelper(Activity activity) {
        this.activity = activity;
    }


    public void handleAction(String action, String params, String agentId, String agentName) {
        if (TextUtils.equals(OPEN_WEBVIEW, action)) {
            String url = null;
            String title = null;
            try {
                // Invalid JSON leaves url null, so nothing opens; a missing "url" key gives an
                // empty string from optString, which is skipped the same way.
                JSONObject jsonObject = new JSONObject(params);
                url = jsonObject.optString("url");
                title = jsonObject.optString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(url)) {
                String guid = DeviceInfoManager.getInstance().getDeviceId();
                String gcid = Common.getService(UserService.class).getUserData().newUserId;
                // The three fields are appended straight after the url text with no separator
                // inserted here.
                String urlParam = url + "agentId=" + agentId + "&guid=" + guid + "&gcid=" + gcid;
                ImOpenApiProxy.openUrl(activity, urlParam, title, "");
            }
        } else if (TextUtils.equals(action, SEND_MESSAGE)) {
            ImShortcutActionParamModel paramModel =
                    JSON.parseObject(params, ImShortcutActionParamModel.class);
            // Guards against a null parse result so that reading text cannot fail.
            if (paramModel == null) {
                return;
            }
            String text = paramModel.text;
            if (activity != null && activity instanceof GZDealerImChatActivity) {
                ((GZDealerImChatActivity) activity).sendMsg(text, 0);
            }
        } else if ((!TextUtils.isEmpty(params)) && (TextUtils.equals(action, SEND_AGENT_CARD))) {
            // ignore repeated clicks within 5 seconds
            if (Math.abs(System.currentTimeMillis() - lastClickTime) <= 5000) {
                // Shows a failure toast naming the agent and drops the click.
                ToastUtil.showFailed("您已点击过" + agentName + "，无需重复点击");
                return;
            }
            // Stamped before parsing, so even a click whose params fail to parse blocks the next 5
            // seconds.
            lastClickTime = System.currentTimeMillis();
            Map<String, String> cardData = new HashMap<>();
            // -1 marks that no card_type entry was found; without one no card is sent.
            int cardType = -1;
            try {
                JSONArray jsonArray = new JSONArray(params);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A non-object element throws ClassCastException, caught below; entries
                        // read before it are kept.
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        String key = jsonObject.optString("key");
                        if (TextUtils.equals("card_type", key)) {
                            cardType = jsonObject.optInt("value");
                        } else {
                            // A missing value becomes the string "null"; with duplicate keys the
                            // last one wins.
                            cardData.put(key, jsonObject.opt("value") + "");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The card is sent only when the host matches and card_type was present, e.g.
            // [{"key":"card_type","value":3},{"key":"name","value":"A"}] gives card type 3 with
            // data {name=A}.
            if (activity instanceof GZDealerImChatActivity && cardType != -1) {
                ((GZDealerImChatActivity) activity).sendNativeKefuCard(cardType, 8, cardData);
            }
        } else if (TextUtils.equals(action, SEND_CUSTOMER_CARD)) {
            // no action for customer cards
        } else if (TextUtils.equals(action, SEND_DISTRIBUTE)) {
            if (activity instanceof GZDealerImChatActivity) {
                JSONObject jsonObject = new JSONObject();
                String dataString = "";
                try {
                    // Payload is {"type":1,"data":""}; if building it fails, dataString stays
                    // empty and is still passed on.
                    jsonObject.put("type", 1);
                    jsonObject.put("data", "");
                    dataString = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((GZDealerImChatActivity) activity).transToLabor(dataString);
            }
        } else if (TextUtils.equals(action, OPEN_API)) {
            if (activity instanceof GZDealerImChatActivity) {
                String realUrl = null;
                try {
                    JSONArray jsonArray = new JSONArray(params);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            String key = jsonObject.optString("key");
                            // The first entry keyed "url" wins; the loop stops there.
                            if (TextUtils.equals(key, "url")) {
                                realUrl = jsonObject.optString("value");
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // No url entry or unparseable params leaves realUrl null, so nothing opens.
                if (!TextUtils.isEmpty(realUrl)) {
                    ImOpenApiProxy.openUrl(activity, realUrl, "", "");
                }

            }
        }
    }
}
