/*
 * Handles the /app/copyPassword route by generating a share password through ICopyPasswordService
 * and copying it to the clipboard. handleRoute needs an Activity in contextRef2 and a non-empty
 * scene parameter. With clipboard permission it calls generateAndCopy directly. Without it, a
 * dialog the user cannot dismiss asks first, and only its confirm button enables the clipboard and
 * then runs the same generateAndCopy path. Generation is asynchronous, so the copy and the success
 * toast happen in the listener callback.
 */
package com.torsavex.cylavik.app.shell.router;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;

import java.util.Map;

@Route(path = "/app/copyPassword")
public class RouterCopyPassword extends OpenAPIService.GzApiService {
    private String clueIdKey = "clueId";
    private String sceneKey = "scene";
    private String roomIdKey = "roomId";

    /**
     * 开启剪切板
     */
    private void onEnableClipboardClick(Map<String, String> params, View view) {
        // The clipboard is enabled before generateAndCopy is called, and that method copies only
        // later, in its asynchronous callback.
        Common.getService(ICopyPasswordService.class).setClipboardEnabled(true);

        generateAndCopy(params);
    }

    /**
     * 取消
     */
    private static void onCancelClick(View view) {
        // ignore
    }

    @Override
    public void handleRoute(final String host, String path, final Map<String, String> params) {
        if (contextRef2 == null) {
            return;
        }
        if (contextRef2.get() == null) {
            return;
        }
        if (EmptyUtil.isEmpty(params)) {
            return;
        }

        // scene is the only parameter checked here; the whole map is passed on to generatePassword
        // unchanged.
        if (TextUtils.isEmpty(params.get(sceneKey))) {
            return;
        }

        if (contextRef2.get() instanceof Activity) {
            Activity activity = (Activity) contextRef2.get();
            //检测是否有剪切板权限
            ICopyPasswordService copyPasswordService = Common.getService(ICopyPasswordService.class);
            if (copyPasswordService.hasClipboardPermission()) {
                generateAndCopy(params);
            } else {
                // Cancelable and outside-touch dismissal are both off, so the user must pick one
                // of the two buttons.
                new SimpleDialog.Builder(activity)
                        .setType(2)
                        .setTitleHidden(true)
                        .setMessage("粘贴功能权限未开启，是否开启读取复制口令？")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setConfirmButton("开启", view -> onEnableClipboardClick(params, view))
                        .setCancelButton("取消", RouterCopyPassword::onCancelClick)
                        .show().show();
            }
        }
    }

    /**
     * Does nothing when the context is not an Activity. The context is read again inside the
     * callback, when generation finishes.
     */
    public void generateAndCopy(Map<String, String> params) {
        if (contextRef2.get() instanceof Activity) {
            Common.getService(ICopyPasswordService.class).generatePassword((Activity) contextRef2.get(), params, new ICopyPasswordService.GeneratePasswordListener() {
                @Override
                public void onPasswordGenerated(ICopyPasswordService.GeneratePasswordModel model) {
                    Common.getService(ICopyPasswordService.class).copyToClipboard((Activity) contextRef2.get(), model.sharePassword);

                    ToastUtil.showSuccess("内容已复制");
                }
            });
        }
    }
}
