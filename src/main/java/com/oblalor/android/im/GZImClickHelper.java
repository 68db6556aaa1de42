/*
 * Dispatches IM shortcut actions by their type string. The actions open a web page or an API url,
 * send a text message, send an agent card, or call the chat activity's transToLabor. The param is
 * JSON: a single object for openWebview and sendMessage, and an array of key/value objects for
 * sendAgentCard and openAPI. Every action except openWebview acts only when the held activity is
 * the chat activity. The only state kept is the time of the last agent-card click, which throttles
 * repeats.
 */
package com.oblalor.android.im;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.OpenAPIService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.ImShortcutActionParamModel;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GZImClickHelper {
    Activity activity;

    /**
     * Zero means no card has been sent yet. The value lives per instance, so a new helper starts
     * with no throttle.
     */
    private long lastAgentCardClickTime = 0;

    public GZImClickHelper(Activity a) {
        activity = a;
    }

    public void handleAction(String actionType, String param, String agentId, String agentName) {
        String url;
        String title;
        if (TextUtils.equals("openWebview", actionType)) {
            url = null;
            title = null;
            // Malformed JSON leaves url null, and then nothing is opened.
            try {
                JSONObject jsonObject = new JSONObject(param);
                url = jsonObject.optString("url");
                title = jsonObject.optString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(url)) {
                String guid = DeviceInfoManager.getInstance().getGuid();
                String gcid = Common.getInstance().getService(UserService.class).getUserInfo().gcid;
                // The parameters are appended directly to url with no separator. For example, url
                // "h?x=1&" with agentId 7 gives "h?x=1&agentId=7&guid=…&gcid=…".
                Common.getInstance().getService(OpenAPIService.class).openUrl(activity, url + "agentId=" + agentId + "&guid=" +
                        guid + "&gcid=" + gcid, title, "");
            }
        } else if (TextUtils.equals("sendMessage", actionType)) {
            // A null parse result ends handling without sending anything.
            ImShortcutActionParamModel paramModel = JSON.parseObject(param, ImShortcutActionParamModel.class);
            if (paramModel == null) {
                return;
            }
            String msgContent = paramModel.text;
            if (activity != null && activity instanceof GZDealerImChatActivity) {
                ((GZDealerImChatActivity) activity).sendMsg(msgContent, 0);
            }

        } else if (!TextUtils.isEmpty(param) && TextUtils.equals(actionType, "sendAgentCard")) {
            // Example: with a previous click at 10000 ms, a click at 14500 ms gives a difference
            // of 4500, which is at most 5000, so it is rejected; a click at 15001 ms passes.
            // Math.abs also rejects a clock that has moved back within the window.
            long nowTime = System.currentTimeMillis();
            // ignore repeated clicks within five seconds
            if (Math.abs(nowTime - lastAgentCardClickTime) <= 5 * 1000) {
                ToastUtil.showText("您已点击过" + agentName + "，无需重复点击");
                return;
            }
            // The time is stamped before parsing, so even a card that fails to parse or lacks
            // card_type blocks the next five seconds.
            lastAgentCardClickTime = nowTime;

            HashMap<String, String> mapParam = new HashMap<>();
            int cardType = -1;
            try {
                // Each element is a {key, value} object. card_type is read as an int, and every
                // other value is stored as its string form, so a missing value becomes "null".
                JSONArray jsonArray = new JSONArray(param);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObj = (JSONObject) jsonArray.get(i);
                        String key = itemObj.optString("key");
                        if (TextUtils.equals("card_type", key)) {
                            cardType = itemObj.optInt("value");
                        } else {
                            mapParam.put(key, "" + itemObj.opt("value"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Also catches ClassCastException when an element is not an object; entries read
                // before the failure stay in mapParam.
                e.printStackTrace();
            }

            // Nothing is sent when card_type was missing or unparsed, leaving cardType at -1.
            if (activity instanceof GZDealerImChatActivity && cardType != -1) {
                ((GZDealerImChatActivity) activity).sendNativeKefuCard(cardType, 8, mapParam);
            }

        } else if (TextUtils.equals(actionType, "sendCustomerCard")) {

        } else if (TextUtils.equals(actionType, "sendDistribute")) {
            if (activity instanceof GZDealerImChatActivity) {
                // Builds {"type":1,"data":""}; if put throws, query stays the empty string and is
                // still passed on.
                JSONObject jsonObject = new JSONObject();
                String query = "";
                try {
                    jsonObject.put("type", 1);
                    jsonObject.put("data", "");
                    query = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((GZDealerImChatActivity) activity).transToLabor(query);
            }
        } else if (TextUtils.equals(actionType, "openAPI")) {
            if (activity instanceof GZDealerImChatActivity) {
                url = null;
                try {
                    // Scans the key/value array, and the first element whose key is "url" supplies
                    // the address.
                    JSONArray jsonArray = new JSONArray(param);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            if (TextUtils.equals(jsonObject.optString("key"), "url")) {
                                url = jsonObject.optString("value");
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(url)) {
                    Common.getInstance().getService(OpenAPIService.class).openUrl(activity, url, "", "");
                }
            }
        }
    }
}
