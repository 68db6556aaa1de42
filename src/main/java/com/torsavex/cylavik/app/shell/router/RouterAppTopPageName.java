/*
 * Replies with a key for the visible top page: "background" when the app is not in the foreground,
 * otherwise a BaseActivity's page key or an activity class name.
 */
package com.torsavex.cylavik.app.shell.router;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;

import java.util.Map;

/**
 * 查询可见的顶层 Android 页面
 *
 */
@Route(path = "/app/topPageName")
public class RouterAppTopPageName extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String linkUrl, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(linkUrl, action, params, result);
        String pageKey = "";

        if (ActivityHelper.getInstance().isForeground()) {
            Activity activity = ActivityHelper.getInstance().getTopActivity();
            if (activity instanceof BaseActivity) {
                pageKey = ((BaseActivity) activity).getPageKey();

                // A BaseActivity with an empty page key falls back to its fully qualified class
                // name.
                if (TextUtils.isEmpty(pageKey)) {
                    pageKey = activity.getClass().getName();
                }
            } else {
                // A foreground app with no top activity replies with an empty string.
                pageKey = activity == null ? "" : activity.getClass().getName();
            }
        } else {
            pageKey = "background";
        }

        result.onComplete(pageKey);
    }
}
