/*
 * Handles the /app/confirm route by showing a two-button dialog built from the route parameters
 * and sending tracking events for it. handleRoute reads the context held in contextRef2, requires
 * a non-empty msg, and resolves a page type that labels every tracking event. The dialog is shown
 * only when that context is an Activity. The confirm button opens confirmUrl through
 * OpenAPIService, both buttons record a click, and an exposure stat is reported right after the
 * dialog is shown.
 */
package com.torsavex.cylavik.app.shell.router;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;

import java.util.Map;

@Route(path = "/app/confirm")
public class RouterConfirmDialog extends OpenAPIService.GzApiService {
    @Override
    public void handleRoute(final String host, final String path, Map<String, String> params) {
        if (contextRef2 == null) {
            return;
        }
        final Context context = contextRef2.get();
        if (context == null) {
            return;
        }
        if (EmptyUtil.isEmpty(params)) {
            return;
        }
        // msg is the only required parameter; title, the button texts and confirmUrl may all be
        // absent.
        String msg = params.get("msg");
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        String title = params.get("title");
        String cancelText = params.get("cancelText");
        String confirmText = params.get("confirmText");
        String confirmUrl = params.get("confirmUrl");
        // The page type is looked up under two spellings, lowercase pagetype first. For example,
        // params {pageType=carList} give carList, and with neither key present the fallback
        // confirmDialog is used.
        String type = params.get("pagetype");
        if (TextUtils.isEmpty(type)) {
            type = params.get("pageType");
        }
        if (TextUtils.isEmpty(type)) {
            type = "confirmDialog";
        }
        // Copied into a final local so the click listeners below can capture it.
        final String pageType = type;
        // For any other Context, such as an application context, nothing is shown and no stat is
        // reported.
        if (context instanceof Activity) {
            // An empty title hides the title area, and empty button texts fall back to the
            // built-in default labels.
            new SimpleDialog.Builder((Activity) context)
                    .setType(2)
                    .setTitleHidden(TextUtils.isEmpty(title))
                    .setTitle(title)
                    .setMessage(msg)
                    .setConfirmButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, new OnInterceptMultiClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            Common.getService(OpenAPIService.class).openPage(context, confirmUrl);

                            // button_name takes the confirmText parameter as passed, not the label
                            // that was displayed.
                            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                                    .setPageInfo(pageType, pageType, RouterConfirmDialog.class.getName())
                                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(pageType, "pop_up", "button", ""))
                                    .put("button_name", confirmText);
                            TrackingHelper.track(builder.getParams());
                        }
                    })
                    .setCancelButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, new OnInterceptMultiClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                                    .setPageInfo(pageType, pageType, RouterConfirmDialog.class.getName())
                                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(pageType, "pop_up", "button", ""))
                                    .put("button_name", cancelText);
                            TrackingHelper.track(builder.getParams());
                        }
                    }).show()
                    .show();

            // The exposure event leaves the element segment of the mti empty, while the click
            // events pass button. It is sent through reportStats rather than track.
            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                    .setPageInfo(pageType, pageType, RouterConfirmDialog.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(pageType, "pop_up", "", ""));
            TrackingHelper.reportStats(builder.getParams());
        }
    }

}
