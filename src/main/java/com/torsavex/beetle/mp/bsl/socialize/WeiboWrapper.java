/*
 * Shares a webpage to Weibo. shareWebpage fills a WebpageObject with a random identify value, the
 * title, the description, a JPEG thumbnail and the action url, then gets an API object from
 * createWeiboApi and calls shareMessage. createWeiboApi builds an IWBAPI, registers it with the
 * app key from SocializeServiceImpl, and turns SDK logging on or off from the global config's
 * isLogEnabled flag.
 */
package com.torsavex.beetle.mp.bsl.socialize;

import android.app.Activity;
import android.graphics.Bitmap;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

final class WeiboWrapper {
    private WeiboWrapper() {
    }

    static IWBAPI createWeiboApi(Activity activity) {
        AuthInfo authInfo = new AuthInfo(activity,
                SocializeServiceImpl.getInstance().weiboAppKey,
                "http://www.sina.com", "");
        IWBAPI api = WBAPIFactory.createWBAPI(activity);
        api.registerApp(activity, authInfo);

        IGlobalService globalService = Common.getService(IGlobalService.class);
        boolean flag = globalService.getGlobalConfig().isLogEnabled();
        api.setLoggerEnable(flag);
        return api;
    }

    static void shareWebpage(Activity activity, String title, String content, Bitmap thumbIcon,
            String url) {

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息

        WebpageObject mediaObject = new WebpageObject();
        // A random UUID gives each share its own identifier.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title; // 标题
        mediaObject.description = content;

        // 设置 Bitmap 类型的缩略图到网页对象里
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            // JPEG quality is 85. Any exception here, such as a null thumbIcon, is swallowed:
            // thumbData stays unset and the share goes ahead without a thumbnail.
            thumbIcon.compress(Bitmap.CompressFormat.JPEG, 85, output);
            mediaObject.thumbData = output.toByteArray();
        } catch (Exception e) {
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
            }
        }

        mediaObject.actionUrl = url;
        mediaObject.defaultText = "分享网页";
        weiboMessage.mediaObject = mediaObject;

        IWBAPI api = createWeiboApi(activity);
        api.shareMessage(weiboMessage, false);
    }
}
