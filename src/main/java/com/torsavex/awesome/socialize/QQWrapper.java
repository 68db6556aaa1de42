/*
 * Builds QQ SDK share bundles and starts the share through a Tencent instance made from
 * SocializeConfig.sinaAppKey and the activity. Both methods return silently when the activity is
 * null. The share outcome goes to the caller's IUiListener.
 */
package com.torsavex.awesome.socialize;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.socialize.base.SocializeConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * QQ分享的包装类
 */
class QQWrapper {

    public static void shareToQQ2(final Activity activity, final String title, final String desc, final String imgUrl, final String url, final IUiListener listener) {
        if (activity == null) {
            return;
        }
        // Each value is stored as given, so a null title, description or URL goes into the bundle
        // as null.
        Bundle params = new Bundle();
        // 标题
        params.putString("title", title);
        // 概要
        params.putString("summary", desc);
        // 目标链接
        params.putString("targetUrl", url);
        // 用网络图片
        params.putString("imageUrl", imgUrl);
        // QQ类型
        params.putInt("cflag", 2);
        // A new Tencent instance is created on every call instead of being kept in a field.
        Tencent mTencent = Tencent.createInstance(SocializeConfig.sinaAppKey, activity);
        mTencent.shareToQQ(activity, params, listener);
    }

    public static void shareToQzone2(final Activity activity, final String title, final String desc, final String imgUrl, final String url, final IUiListener listener) {
        if (activity == null) {
            return;
        }
        Bundle params = new Bundle();
        // 标题
        params.putString("title", title);
        // 目标链接
        params.putString("targetUrl", url);
        // 概要
        params.putString("summary", desc);
        // A null or empty imgUrl leaves req_type unset and sends an empty imageUrl list. A
        // non-empty imgUrl sets req_type to 1 and sends the one-element list [imgUrl].
        ArrayList<String> imageUrls = new ArrayList<String>();
        if (!TextUtils.isEmpty(imgUrl)) {
            // 图片，只有一张
            params.putInt("req_type", 1);
            imageUrls.add(imgUrl);
        }
        // 图片，可以多张
        params.putStringArrayList("imageUrl", imageUrls);
        Tencent mTencent = Tencent.createInstance(SocializeConfig.sinaAppKey, activity);
        mTencent.shareToQzone(activity, params, listener);
    }
}
