/*
 * Builds and sends a Weibo webpage share. The API instance and extras are static and shared by all
 * instances, and register creates the instance once. share may replace webpageUrl before
 * sendRequest builds a webpage object from the public fields, wraps it in a message and a request,
 * and sends it with the activity. Send failures are only logged.
 */
package com.oblalor.android.component.socialize;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.oblalor.android.base.GlobalConfig;
import com.oblalor.android.utils.DLog;
import com.sina.weibo.sdk.WeiboSDK;
import com.sina.weibo.sdk.api.IWeiboAPI;
import com.sina.weibo.sdk.api.ProvideMessageForWeiboRequest;
import com.sina.weibo.sdk.api.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.utils.Util;

class SinaShare {
    public String title;
    public String description;
    public Bitmap thumbnail;
    public String webpageUrl;
    /**
     * Created by the first register call and reused after that, so contexts passed later are
     * ignored.
     */
    public static IWeiboAPI weiboApi;
    /**
     * Optional. When set, sendRequest fills the request's a field from a
     * ProvideMessageForWeiboRequest built from these extras.
     */
    public static Bundle extras;
    private Activity activity;

    public SinaShare(Activity activity){
        this.activity = activity;
    }

    public  static void register(Context context) {
        // The instance is created only once, but the call after this if runs on every register.
        if (weiboApi == null) {
            // 创建微博API接口实例
            weiboApi = WeiboSDK.a(context, GlobalConfig.WEIBO_APP_KEY);
        }
        // 注册到新浪
        weiboApi.a();

    }

    public void share() {
        // When b() returns false, webpageUrl is replaced by a fixed address plus the current
        // milliseconds, so the shared link differs on each call.
        if (!weiboApi.b()) {
            webpageUrl = "http://sina.com?eet" + System.currentTimeMillis();
        }
        sendRequest();
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     */
    private void sendRequest() {
        // 1. 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();
        weiboMessage.a = buildWebpageObject();

        // 2. 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        if (extras != null) {
            ProvideMessageForWeiboRequest messageForWeiboRequest = new ProvideMessageForWeiboRequest(extras);
            request.a = messageForWeiboRequest.a;
        } else {
            // Without extras, this field gets the current milliseconds as a string.
            request.a = String.valueOf(System.currentTimeMillis());
        }
        request.b = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        try {
            weiboApi.a(activity, request);
        }catch (Exception e) {
            DLog.d("SinaShare", e.getMessage());
        }
    }

    /**
     * 创建多媒体（网页）消息对象。
     *
     * @return 多媒体（网页）消息对象。
     */
    private WebpageObject buildWebpageObject() {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.c = Util.a();
        mediaObject.d = title;
        mediaObject.e = description;
        // The thumbnail is optional here. A null one just leaves the image unset.
        if(thumbnail != null ){
            mediaObject.a(thumbnail);
        }

        mediaObject.a = webpageUrl;
        return mediaObject;
    }
}
