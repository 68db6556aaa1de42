/*
 * Builds share requests for the QQ SDK from plain strings. Each method packs title, link and image
 * into a Bundle under fixed keys, creates a client with the app id from GlobalConfig, and passes
 * the bundle and the caller's listener to shareToQQ or shareToQzone.
 */
package com.torsavex.cylavik.mp.socialize;

import android.app.Activity;
import android.os.Bundle;

import com.cylavik.framework.core.base.GlobalConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * 分享到QQ
 *
 */
class QQWrapper {

    public static void shareToQQ3(Activity activity, String targetTitle, String summary, String imageUrl, String targetUrl, IUiListener iUiListener) {
        Bundle bundle = new Bundle();
        bundle.putString("title", targetTitle);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("imageUrl", imageUrl);
        Tencent tencent = Tencent.createInstance(GlobalConfig.qqAppId, activity);
        tencent.shareToQQ(activity, bundle, iUiListener);
    }

    public static void shareToQzone3(Activity activity, String targetTitle, String imageUrl, String targetUrl, IUiListener iUiListener) {
        Bundle bundle = new Bundle();
        bundle.putString("title", targetTitle);
        bundle.putString("targetUrl", targetUrl);
        ArrayList<String> imageUrlList = new ArrayList<>();
        imageUrlList.add(imageUrl);
        // Only a non-null imageUrl sets req_type; otherwise that key is absent from the bundle.
        if (imageUrl != null) {
            // 图文分享类型
            bundle.putInt("req_type", 1);
            imageUrlList.add(imageUrl);
        }
        // The Qzone request takes images under "imageUrl" as a string list, where shareToQQ3 puts
        // a single string.
        bundle.putStringArrayList("imageUrl", imageUrlList);
        Tencent tencent = Tencent.createInstance(GlobalConfig.qqAppId, activity);
        tencent.shareToQzone(activity, bundle, iUiListener);
    }
}
