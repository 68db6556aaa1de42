/*
 * Shows a one-button native alert dialog for a React Native caller and reports back when the
 * button is pressed. A context-free instance becomes a working one through withContext, which
 * creates a new instance holding the React context. execute then reads the title, content, button
 * text and button colour from the params and builds the dialog on the current activity. The
 * callback fires only from the button listener, so no reply is sent when the activity is missing
 * or finishing.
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

public class AlertApi implements ICHDNativeApiInfo {

    /**
     * Null on instances made by the no-argument constructor; execute answers with error -10004 in
     * that case before touching it.
     */
    private ReactApplicationContext reactContext;

    public AlertApi() {
    }

    /**
     * Always reports isConfirm true, because the dialog has only the one button; the clicked view
     * is not read.
     */
    private static void sendConfirmResult(Callback callback, View v) {
        WritableMap map = Arguments.createMap();
        map.putBoolean("isConfirm", true);
        GrnApiResponse.invokeSuccessWithData(callback, map);
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        return ICHDNativeApiInfo.super.checkParams(params);

    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new AlertApi(context);
    }

    public AlertApi(ReactApplicationContext context) {
        this.reactContext = context;
    }

    @Override
    public void execute(ReadableMap params, Callback success) {
        if (params == null || reactContext == null) {
            GrnApiResponse.invokeError(success, -10004, "参数为空");
            return;
        }
        Activity activity = reactContext.getCurrentActivity();
        // The callback is left uninvoked on this path, so the caller receives neither success nor
        // error.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String title = params.getString("title");
        String content = params.getString("content");
        String confirmText = params.getString("confirmText");
        String confirmColor = params.getString("confirmColor");

        new SimpleDialog.Builder(activity, true)
                .setTitle(title)
                .setMessage(content)
                .setOneButtonText(confirmText)
                .setOneButtonTextColor(confirmColor)
                .setOneButtonListener(v -> sendConfirmResult(success, v))
                .create().show();

    }

    @Override
    public void injectApis(HashMap<String, ICHDNativeApiInfo> params) {
        ICHDNativeApiInfo.super.injectApis(params);
    }

    @Override
    public String getName() {
        return "alert";
    }
}
