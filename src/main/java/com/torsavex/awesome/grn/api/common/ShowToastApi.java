/*
 * Shows the "text" parameter as a short Android toast. execute answers the callback with success
 * first. Then, only when the text is non-empty, it passes the toast to
 * NativeApiThreadTransformer's runInBackground, so the callback result does not depend on the
 * toast.
 */
package com.torsavex.awesome.grn.api.common;

import android.text.TextUtils;
import android.widget.Toast;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.NativeApiThreadTransformer;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

public class ShowToastApi implements ICHDNativeApiInfo {
    /**
     * Used by showMessage as the toast's context; set only through the one-argument constructor
     * that withContext calls.
     */
    ReactApplicationContext context;

    public ShowToastApi() {

    }

    public ShowToastApi(ReactApplicationContext context) {
        this.context = context;
    }

    private void showMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean checkParams(ReadableMap parameter) {
        return LogUtil2.checkParams(this,parameter);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new ShowToastApi(context);
    }

    @Override
    public void execute(ReadableMap parameter, final Callback callback) {
        if (parameter == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        final String text = parameter.getString("text");
        // Success is reported before any toast is scheduled, so empty or missing text still counts
        // as success.
        GrnApiResponse.invokeSuccess(callback);
        if (!TextUtils.isEmpty(text)) {
            NativeApiThreadTransformer.getInstance().runInBackground(new Runnable() {
                @Override
                public void run() {
                    showMessage(text);
                }
            });
        }

    }

    @Override
    public void injectApis(HashMap<String, ICHDNativeApiInfo> apis) {
        LogUtil2.injectApis(this,apis);
    }

    @Override
    public String getName() {
        return "showToast";
    }
}
