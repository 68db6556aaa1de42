/*
 * Bridge action "openAlipay" that launches a payment URL in the Alipay app when a handler for the
 * alipays scheme exists. checkParams first stores the URLs and order id for execute, and execute
 * picks the target and replies with a code, a message and which path was taken. Every step reports
 * a numbered stage to TrackingMonitorService under one requestId per call: 1 on entry, 2 when
 * alipayUrl is present, 3 or 31 for app found or missing, and 4 at the end.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.utils.ToastUtil;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

@AutoRegister
@Target
public class AlipayAction extends BaseJsAction {
    private String alipayUrl;
    private String webUrl;
    private String orderId;
    private String requestId;
    private String payResult;

    @Override
    public String getActionName() {
        return "openAlipay";
    }

    /**
     * The code is stored as a string, so buildResult(0, ..., "alipay") yields
     * {"code":"0","message":...,"data":{"alipayOrWeb":"alipay"}}. A JSON error leaves whatever
     * keys were already put.
     */
    private JSONObject buildResult(int code, String message, String alipayOrWeb) {
        JSONObject jsonObject = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("alipayOrWeb", alipayOrWeb);
            jsonObject.put("code", String.valueOf(code));
            jsonObject.put("message", message);
            jsonObject.put("data", data);
        } catch (Exception e) {
            // do nothing
        }
        return jsonObject;
    }

    private void reportStage(int stage) {
        reportTracking(stage, null);
    }

    /**
     * Each stage event carries orderId, stage, requestId and a fixed apiVersion of "v1", sent
     * under one fixed event id.
     */
    private void reportTracking(int stage, Map<String, String> extendParam) {
        TrackingService.ParamsBuilder builder = new TrackingService.ParamsBuilder();
        builder.put("orderId", orderId).put("stage", String.valueOf(stage)).put("requestId", requestId).put("apiVersion", "v1");
        Common.getService(TrackingMonitorService.class).track("2202023051900001", "", builder.build());
    }

    @Override
    public boolean checkParams(Object params) {
        // A fresh UUID per checkParams ties all stage events of one invocation together.
        requestId = UUID.randomUUID().toString();
        // Stage 1 is sent before orderId is read below, so it carries the orderId left in the
        // field, which is null if none is set yet.
        reportStage(1);
        if (params != null && params instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) params;
            alipayUrl = jsonObject.optString("alipayUrl");
            webUrl = jsonObject.optString("webUrl");
            orderId = jsonObject.optString("orderId");
            // Only alipayUrl is required. webUrl and orderId may be empty strings, since optString
            // returns "" for missing keys.
            if (!TextUtils.isEmpty(alipayUrl)) {
                reportStage(2);
                return true;
            }
        }
        return false;
    }

    @Override
    public Object execute(Activity activity) {
        // This repeats the checkParams rule so that execute also returns an error object, code
        // -10002, if it runs without a valid alipayUrl.
        if (TextUtils.isEmpty(alipayUrl)) {
            return buildResult(-10002, "必填参数为空{alipayUrl}", "");
        }
        // This probes for an installed handler of the alipays scheme. resolveActivity returns null
        // when no activity can handle the intent.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = localIntent.resolveActivity(activity.getPackageManager());
        String url;
        if (componentName != null) {
            url = alipayUrl;
        } else {
            url = webUrl;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Pinning the intent to the resolved package makes alipayUrl open in that app rather than
        // in any other handler of the URL.
        if (componentName != null) {
            intent.setPackage(componentName.getPackageName());
        }

        // If no handler exists, a toast is shown and no activity is started, so the chosen webUrl
        // is never opened.
        if (componentName == null) {
            reportStage(31);
            ToastUtil.showError("您未安装支付宝app");
            payResult = "unInstalled";
        } else {
            reportStage(3);
            activity.startActivity(intent);
            payResult = "alipay";
        }
        // Stage 4 is reported on both branches, and the reply then returns code 0 with payResult
        // as alipayOrWeb.
        reportTracking(4, new TrackingService.ParamsBuilder().put("result", payResult).build());
        return buildResult(0, "成功", payResult);
    }
}
