/*
 * Handles /app/toast by showing msg through ToastUtil in the style chosen by type; an empty map or
 * an empty msg shows nothing.
 */
package com.torsavex.cylavik.app.shell.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.Map;

/**
 * toast文案
 */
@Route(path = "/app/toast")
public class RouterToast extends OpenAPIService.GzApiService {

    @Override
    public void handleRoute(String scheme, String host, Map<String, String> params) {
        if (EmptyUtil.isEmptyMap(params)) {
            return;
        }

        String msg = params.get("msg");
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // 1: showSuccess 2: showFailed 3: showHint
        String type = params.get("type");
        // Any type other than '2' or '3', including a missing one, falls through to the success
        // style, the same as '1'.
        if ("1".equals(type)) {
            ToastUtil.showSuccess(msg);
        } else if ("2".equals(type)) {
            ToastUtil.showFailed(msg);
        } else if ("3".equals(type)) {
            ToastUtil.showHint(msg);
        } else {
            ToastUtil.showSuccess(msg);
        }

    }
}
