/*
 * Implements the "triggerEvent" JS action. checkParams requires a non-empty eventName. execute
 * runs only in an Html5Activity that is not finishing, and always returns null. The only event
 * handled is "appointState", which copies the param's isAppoint into the activity.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.cylavik.h5.Html5Activity;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class ImTriggerAction extends BaseJsAction {
    /**
     * 事件
     */
    private String eventName;
    /**
     * 页面类型
     */
    private String pageType;
    /**
     * 时间戳
     */
    private long timeStamp;
    /**
     * 参数
     */
    private JSONObject param;

    @Override
    public String getActionName() {
        return "triggerEvent";
    }


    @Override
    public boolean checkParams(Object o) {
        // A null cast is allowed, but then the fields keep their values from an earlier call, and
        // the check passes or fails on the old eventName.
        final JSONObject json = (JSONObject) o;
        if (json != null) {
            eventName = json.optString("eventName");
            pageType = json.optString("pageType");
            // A missing timeStamp becomes 0.
            timeStamp = json.optLong("timeStamp", 0);
            param = json.optJSONObject("param");
        }
        return !TextUtils.isEmpty(eventName);
    }

    @Override
    public Object execute(Activity activity) {
        if (activity != null && !activity.isFinishing() && activity instanceof Html5Activity) {
            handleEvent((Html5Activity) activity);
        }

        return null;
    }

    /**
     * eventName is non-null here when checkParams ran first, because optString returns "" for a
     * missing key and an empty name fails the check.
     */
    private void handleEvent(Html5Activity activity) {
        //给Html页面关键提供事件通知
        switch (eventName) {
            case "appointState":
                //预约状态的通知
                if (param != null) {
                    // A missing or non-boolean isAppoint reads as false.
                    activity.isAppoint = param.optBoolean("isAppoint");
                }
                break;
            default:
                //未知的触发事件,不做处理
        }
    }
}
