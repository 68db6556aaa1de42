/*
 * Routes a URL to one of two openers: URLs that BaseRequest.isOpenApiUrl accepts go to a new
 * OpenApiController, and all others start Html5Activity with the title, URL and page type. Both
 * overloads return silently when the context is null or the URL is null or empty. The Bundle
 * overload also hands the bundle to openWithParams, or on the HTML5 path appends its "tk_p_mti"
 * string to the URL through MtiUtils first.
 */
package com.oblalor.android.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.oblalor.android.haoche_c.ui.html5.Html5Activity;
import com.oblalor.android.openapi.BaseRequest;
import com.oblalor.android.openapi.OpenApiController;
import com.oblalor.android.statistic.track.MtiUtils;

public class OpenPageHelper {
    /**
     * 同下面的函数，没有带参数的情况下打开页面
     *
     * @param context 上下文
     * @param url     目标Url
     * @param title   页面标题
     */
    public static void open(Context context, String url, String title, String pageType) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // On the open-API path this overload drops the title and page type, since openByUrl takes
        // only the context and URL.
        if (BaseRequest.isOpenApiUrl(url)) {
            OpenApiController controller = new OpenApiController();
            controller.openByUrl(context, url);
        } else {
            Html5Activity.start(context, title, url, pageType);
        }
    }


    /**
     * 根据url自动打开页面，
     *
     * @param context  上下文
     * @param url      目标Url
     * @param title    页面标题
     * @param pageType 页面类型
     * @param bundle   附加参数，其中的mti会加到url中
     */
    public static void open(Context context, String url, String title, String pageType, Bundle bundle) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (BaseRequest.isOpenApiUrl(url)) {
            OpenApiController controller = new OpenApiController();
            controller.openWithParams(context, url, pageType, bundle);
        } else {
            // A null bundle, or one whose "tk_p_mti" is null or empty, leaves the URL unchanged.
            if (bundle != null) {
                String mti = bundle.getString("tk_p_mti");
                if (!TextUtils.isEmpty(mti)) {
                    //把mti放到url中
                    url = MtiUtils.appendMtiParam(url, mti);
                }
            }
            Html5Activity.start(context, title, url, pageType);
        }
    }
}
