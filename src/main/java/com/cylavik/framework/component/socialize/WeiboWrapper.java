/*
 * Shares a web page to Weibo through its SDK. createApi builds and registers an IWBAPI for the
 * activity with the configured app key. shareWebpage fills a WebpageObject with title, text, a
 * JPEG thumbnail and the link, then sends it through a newly created API.
 */
package com.cylavik.framework.component.socialize;

import android.app.Activity;
import android.graphics.Bitmap;

import com.cylavik.framework.core.base.GlobalConfig;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

final class WeiboWrapper {

    static IWBAPI createApi(Activity activity) {
        // 创建微博分享接口实例
        AuthInfo authInfo = new AuthInfo(activity, GlobalConfig.weiboAppKey, "http://www.sina.com", "");
        IWBAPI wbAPI = WBAPIFactory.createWBAPI(activity);
        wbAPI.registerApp(activity, authInfo);
        // SDK logging follows the global debug flag.
        wbAPI.setLoggerEnable(GlobalConfig.isDebug);
        return wbAPI;
    }

    static void shareWebpage(Activity activity, String title, String text, Bitmap thumbBmp, String webpageUrl) {
        // 1.初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        WebpageObject mediaObject = new WebpageObject();
        // Each share gets a new random UUID as its identifier.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = text;
        // 设置缩略图
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            // Compresses at JPEG quality 85; if thumbBmp is null or compression throws, the
            // exception is swallowed and thumbData stays unset, so the page is still shared
            // without a thumbnail.
            thumbBmp.compress(Bitmap.CompressFormat.JPEG, 85, os);
            mediaObject.thumbData = os.toByteArray();
        } catch (Exception e) {
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
            }
        }
        mediaObject.actionUrl = webpageUrl;
        mediaObject.defaultText = "分享网页";
        weiboMessage.mediaObject = mediaObject;

        // 2.初始化从第三方到微博的消息请求
        IWBAPI wbAPI = createApi(activity);
        // 3.发送分享消息
        wbAPI.shareMessage(weiboMessage, false);
    }
}
