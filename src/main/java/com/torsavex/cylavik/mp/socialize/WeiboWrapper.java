/*
 * Shares a webpage card to Weibo. shareWebpage builds a WeiboMultiMessage around a WebpageObject
 * that carries a random id, the title, the description, a JPEG thumbnail and the link. It then
 * takes a newly registered API object from createWeiboApi and sends the message. Every share
 * creates and registers its own API object, and none is kept between calls.
 */
package com.torsavex.cylavik.mp.socialize;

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

    static IWBAPI createWeiboApi(Activity activity) {
        // The auth info is built from the app key in GlobalConfig and a fixed redirect URL, and it
        // must be registered before the API object is used.
        final AuthInfo mAuthInfo = new AuthInfo(activity, GlobalConfig.weiboAppKey, "http://www.sina.com", "");
        IWBAPI weiboAPI = WBAPIFactory.createWBAPI(activity);
        weiboAPI.registerApp(activity, mAuthInfo);
        weiboAPI.a(GlobalConfig.debug);
        return weiboAPI;
    }

    static void shareWebpage(Activity activity, final String title, final String desc, final Bitmap thumb, final String webUrl) {
        WeiboMultiMessage mediaMessage = new WeiboMultiMessage();

        WebpageObject webpageObject = new WebpageObject();
        webpageObject.identify = UUID.randomUUID().toString();
        webpageObject.title = title;
        webpageObject.description = desc;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // JPEG quality is 85. If thumb is null or compression throws, the exception is
            // swallowed, thumbData stays unset, and the share still goes out without a thumbnail.
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
            webpageObject.thumbData = out.toByteArray();
        } catch (Exception e) {
        } finally {
            // Closing is attempted in every case, and any IOException from close is ignored.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
        webpageObject.actionUrl = webUrl;
        webpageObject.defaultText = "分享网页";
        mediaMessage.mediaObject = webpageObject;

        // The API object comes from createWeiboApi, so it is already registered with the app key
        // when shareMessage runs.
        IWBAPI weiboApi = createWeiboApi(activity);
        weiboApi.shareMessage(mediaMessage, false);
    }
}
