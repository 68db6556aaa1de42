/*
 * Builds Weibo share messages for text, a single image or a web page and sends each through an
 * IWBAPI built for that call. createApi registers the app key from SocializeConfig and sets the
 * debug flag; the share methods call it, and SocializeService also calls it to read share results
 * in onActivityResult. A null activity makes each share method return without sending.
 */
package com.torsavex.awesome.socialize;

import android.app.Activity;
import android.graphics.Bitmap;

import com.torsavex.awesome.socialize.base.SocializeConfig;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

public class WeiBoWrapper {

    /**
     * Builds a new API object on every call, configured with the Sina app key, a fixed redirect
     * URL, an empty scope and the debug flag.
     */
    static IWBAPI createApi(Activity context) {
        AuthInfo weiBoInfo = new AuthInfo(context, SocializeConfig.sinaAppKey, "http://www.sina.com", "");
        IWBAPI mWeiBoAPI = WBAPIFactory.a(context);
        mWeiBoAPI.a(context, weiBoInfo);
        mWeiBoAPI.a(SocializeConfig.debug);
        return mWeiBoAPI;
    }

    static void shareText(Activity activity, String content) {
        if (activity == null) {
            return;
        }
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject mediaObject = new TextObject();
        mediaObject.text = content;
        message.textObject = mediaObject;
        // Sends the message with false as the second argument of the SDK call.
        createApi(activity).a(message, false);
    }

    static void shareImage(Activity activity, Bitmap bitmap) {
        if (activity == null) {
            return;
        }
        WeiboMultiMessage message = new WeiboMultiMessage();
        ImageObject object = new ImageObject();
        // The bitmap comes from the Glide load or the fallback icon set in SocializeService.
        object.setImageData(bitmap);
        message.imageObject = object;
        createApi(activity).a(message, false);
    }

    static void shareWebpage(Activity activity, String title, String description, Bitmap bitmap, String actionUrl) {
        if (activity == null) {
            return;
        }
        WeiboMultiMessage message = new WeiboMultiMessage();
        WebpageObject object = new WebpageObject();
        // A random UUID gives each web-page object its own identifier.
        object.identify = UUID.randomUUID().toString();
        object.title = title;
        object.description = description;

        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            // The thumbnail is JPEG at quality 85; if compression throws, for example on a null
            // bitmap, thumbData stays unset and the message is still sent.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
            object.thumbData = outputStream.toByteArray();
        } catch (Exception e) {
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
            }
        }

        object.actionUrl = actionUrl;
        // Fixed default text sent with every web-page share.
        object.defaultText = "分享网页";
        message.mediaObject = object;
        createApi(activity).a(message, false);
    }
}
