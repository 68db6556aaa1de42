/*
 * Wraps the WeChat open API in a process-wide singleton and builds three kinds of share request.
 * getInstance uses double-checked locking on a volatile field, so the first caller's context
 * builds the API and contexts passed later are ignored. Callers check isInstalled and register
 * before sending. Each send method fills a media message and a SendMessageToWX.Req and returns
 * what sendReq returns. handleIntent passes the activity's intent to a handler, as
 * BaseWXEntryActivity does.
 */
package com.oblalor.android.component.socialize;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.oblalor.android.base.GlobalConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

class WeiXinShare {

    /**
     * volatile so that a thread passing the unlocked null check sees a fully built instance.
     */
    private static volatile WeiXinShare instance;
    private IWXAPI api;

    public static WeiXinShare getInstance(Context context) {
        if (instance == null) {
            synchronized (WeiXinShare.class) {
                if (instance == null) {
                    instance = new WeiXinShare(context);
                }
            }
        }
        return instance;
    }

    private WeiXinShare(Context context) {
        api = WXAPIFactory.createWXAPI(context, GlobalConfig.WX_APP_ID, true);
    }

    public boolean isInstalled() {
        return api.isWXAppInstalled();
    }

    public boolean register() {
        return api.registerApp(GlobalConfig.WX_APP_ID);
    }

    public void handleIntent(Activity activity, IWXAPIEventHandler handler) {
        api.handleIntent(activity.getIntent(), handler);
    }

    /**
     * 分享web内容
     *
     * @param title       消息标题
     * @param description 消息描述
     * @param thumbnail   缩略图
     * @param webpageUrl  网页链接
     * @param timeline    是否分享到朋友圈
     */
    public boolean sendWebpage(String title, String description, Bitmap thumbnail, String webpageUrl, boolean timeline) {
        // 初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // thumbnail must be non-null. If it is already recycled, no thumb image is set. Otherwise
        // a 96x96 copy becomes the thumb and the source is recycled, so the caller must not reuse
        // it.
        if (!thumbnail.isRecycled()) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbnail, 96, 96, true);
            thumbnail.recycle();
            msg.setThumbImage(thumbBmp);
        }
        webpage.webpageUrl = webpageUrl;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixing the current milliseconds with "appdata" gives the request a transaction tag.
        req.transaction = "appdata" + String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The next line sets the final scene: timeline true selects WXSceneTimeline and false
        // selects WXSceneSession.
        req.scene = 0;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        return api.sendReq(req);
    }

    /**
     * 分享图片内容
     * @param thumbnail 分享的内容
     * @param timeline  是否分享到朋友圈
     * @return 请求是否发送成功
     */
    public boolean sendImage(Bitmap thumbnail, boolean timeline) {
        // The image object is built from the bitmap before it is recycled below. Unlike
        // sendWebpage, there is no isRecycled check, so the bitmap must be live and non-null.
        WXImageObject imageObject = new WXImageObject(thumbnail);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbnail, 96, 96, true);
        // Recycled after scaling, because the 96x96 thumb is a separate bitmap made from it.
        thumbnail.recycle();
        msg.setThumbImage(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "appdata" + String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        return api.sendReq(req);
    }

    /**
     * 【分享小程序】
     *
     * @param path 小程序页面路径
     * @param title 是分享的小程序页面的标题
     * @param description 是分享的小程序页面的描述
     * @param thumbnail   缩略图
     * @param webpageUrl  网页链接
     * @param timeline    未使用，固定分享到会话
     */
    public boolean sendMiniProgram(String path, String title, String description, Bitmap thumbnail, String webpageUrl, boolean timeline) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl; // 网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc
        // The thumbnail is encoded whole as PNG and is neither scaled nor recycled here.
        msg.thumbData = bitmapToBytes(thumbnail);                      // 小程序消息封面图片


        // No transaction tag is set here, and the timeline parameter is ignored because the scene
        // is fixed to session.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话

        return api.sendReq(req);
    }

    /**
     * Encodes the whole bitmap into memory. PNG is lossless, so the quality value of 100 has no
     * effect, and icon must be non-null.
     */
    public byte[] bitmapToBytes(Bitmap icon){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, baos);

        return baos.toByteArray();
    }

}
