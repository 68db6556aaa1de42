/*
 * Shows a native confirm dialog with optional cancel, confirm and close controls and reports which
 * one the user chose. withContext yields an instance that carries the React context. execute reads
 * the texts, colours, optional rich content and close-button flag, then builds the dialog on that
 * context. Each listener writes the same three booleans (confirm, cancel, close) into one result
 * map and sends it through the success callback, with exactly one of them true in each reply.
 */
package com.torsavex.awesome.grn.api.common;

import android.app.Activity;
import android.view.View;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;

public class ConfirmApi implements ICHDNativeApiInfo {

    private ReactApplicationContext reactContext;

    public ConfirmApi() {
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        return ICHDNativeApiInfo.super.checkParams(params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new ConfirmApi(context);
    }

    public ConfirmApi(ReactApplicationContext context) {
        this.reactContext = context;
    }

    @Override
    public void execute(ReadableMap params, Callback success) {
        if (params == null) {
            GrnApiResponse.invokeError(success, -10004, "参数为空");
            return;
        }
        String title = params.getString("title");
        String content = params.getString("content");
        String confirmText = params.getString("confirmText");
        String confirmColor = params.getString("confirmColor");

        String cancelText = params.getString("cancelText");
        String cancelColor = params.getString("cancelColor");

        String contentRichText = params.getString("contentRichText");

        // Read as a primitive boolean, so unlike the string fields it has no null value to pass
        // on.
        boolean showCloseBtn = params.getBoolean("showCloseBtn");
        // Created once per call and captured by all four listeners, each of which overwrites every
        // key before replying, so an earlier click leaves no stale values.
        WritableMap data = Arguments.createMap();

        Activity activity = reactContext.getCurrentActivity();
        // The activity serves only as a guard, since the dialog below is built on the React
        // context; no reply is sent when the guard fails.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Both the one-button listener and the positive-button listener report a confirm, so the
        // result is the same whichever of them fires.
        new SimpleDialog.Builder(reactContext, false)
                .setTitle(title)
                .setShowClose(showCloseBtn)
                .setRichContent(contentRichText)
                .setMessage(content)
                .setNegativeText(cancelText)
                .setLeftButtonTextColor(cancelColor)
                .setNegativeClickListener(v -> onCancelClicked(data, success, v))
                .setOneButtonListener(v -> onConfirmClicked(data, success, v))
                .setPositiveText(confirmText)
                .setRightButtonTextColor(confirmColor)
                .setPositiveClickListener(v -> onAltConfirmClicked(data, success, v))
                .setCloseListener(v -> onCloseClicked(data, success, v))
                .create().show();

    }

    private static void onCancelClicked(WritableMap data, Callback success, View v) {
        data.putBoolean("confirm", false);
        data.putBoolean("cancel", true);
        data.putBoolean("close", false);
        GrnApiResponse.invokeSuccessWithData(success, data);
    }

    private static void onConfirmClicked(WritableMap data, Callback success, View v) {
        data.putBoolean("confirm", true);
        data.putBoolean("cancel", false);
        data.putBoolean("close", false);
        GrnApiResponse.invokeSuccessWithData(success, data);
    }

    /**
     * Gives the same reply as onConfirmClicked, for the positive-button listener.
     */
    private static void onAltConfirmClicked(WritableMap data, Callback success, View v) {
        data.putBoolean("confirm", true);
        data.putBoolean("cancel", false);
        data.putBoolean("close", false);
        GrnApiResponse.invokeSuccessWithData(success, data);
    }

    /**
     * Reports a dismissal through the close control as neither confirm nor cancel: {confirm:false,
     * cancel:false, close:true}.
     */
    private static void onCloseClicked(WritableMap data, Callback success, View v) {
        data.putBoolean("confirm", false);
        data.putBoolean("cancel", false);
        data.putBoolean("close", true);
        GrnApiResponse.invokeSuccessWithData(success, data);
    }

    @Override
    public void injectApis(HashMap<String, ICHDNativeApiInfo> params) {
        ICHDNativeApiInfo.super.injectApis(params);
    }

    @Override
    public String getName() {
        return "confirm";
    }
}
