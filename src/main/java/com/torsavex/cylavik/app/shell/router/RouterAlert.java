/*
 * Shows a simple dialog for a routed request, built from the msg, title and btnText parameters.
 */
package com.torsavex.cylavik.app.shell.router;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;

import java.util.Map;

/**
 * alert弹框
 *
 */
@Route(path = "/app/alert")
public class RouterAlert extends OpenAPIService.GzApiService {

    @Override
    public void handleRoute(String url, String action, Map<String, String> params) {
        // Each missing input ends the call silently: no context reference, a collected context,
        // empty params or an empty msg.
        if (this.contextRef2 == null) {
            return;
        }
        final Context context = contextRef2.get();
        if (context == null) {
            return;
        }
        if (EmptyUtil.isEmpty(params)) {
            return;
        }
        String msg = params.get("msg");
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // title and btnText are optional; an empty title hides the title area, and an empty
        // btnText falls back to the default confirm label.
        String title = params.get("title");
        String btnText = params.get("btnText");
        // The builder needs an Activity, so a non-Activity context shows nothing.
        if (context instanceof Activity) {
            new SimpleDialog.Builder((Activity) context)
                    .setType(1)
                    .setTitleHidden(TextUtils.isEmpty(title))
                    .setTitle(title)
                    .setMessage(msg)
                    .setConfirmButton(TextUtils.isEmpty(btnText) ? "确定" : btnText, new OnInterceptMultiClickListener() {
                        // The click handler has an empty body, so pressing confirm runs no extra
                        // code here.
                        @Override
                        public void onSingleClick(View v) {

                        }
                    })
                    .create()
                    .show();
        }
    }
}
