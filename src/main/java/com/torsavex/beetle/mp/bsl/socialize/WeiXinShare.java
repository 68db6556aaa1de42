/*
 * Sends requests to WeChat to launch a mini program or to share an image, a mini-program card or a
 * webpage. Every public method first gets an API object from createApi. When that is null,
 * launchMiniProgram does nothing and the share methods return false. Otherwise each builds a
 * request, puts a WXMediaMessage in it for the share methods, and returns or ignores the boolean
 * from sendReq.
 */
package com.torsavex.beetle.mp.bsl.socialize;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.torsavex.awesome.common.base.Common;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

class WeiXinShare {
    /**
     * Thumbnails are scaled to a fixed 96x96 pixels, so any non-square source is stretched or
     * squashed.
     */
    public static final int THUMB_SIZE = 96;

    private WeiXinShare() {
    }

    /**
     * Uses the context from Common and the app id from SocializeServiceImpl. It returns null,
     * after a long toast, when WeChat is not installed, and it also returns null when registerApp
     * fails.
     */
    private static IWXAPI createApi() {

        Context context = Common.getInstance().getContext();
        final IWXAPI api = WXAPIFactory
                .createWXAPI(context, SocializeServiceImpl.getInstance().wxAppId, true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信，请先安装", Toast.LENGTH_LONG).show();
            return null;
        }
        if (api.registerApp(SocializeServiceImpl.getInstance().wxAppId)) {
            return api;
        } else {
            return null;
        }
    }

    /**
     * 根据微信小程序原始ID和path启动小程序
     * miniprogramType 可选0（默认） 正式版 1 开发版 2 体验版
     */

    public static void launchMiniProgram(String path, String orgId, int miniprogramType) {
        // This method returns void, so a missing or unregistered WeChat gives the caller no signal
        // beyond createApi's toast.
        IWXAPI api = createApi();

        if (api == null) {
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orgId; // 填小程序原始id
        // A null or empty path leaves req.path unset.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public static boolean shareImage(Bitmap bitmap, boolean isTimeLine) {
        IWXAPI api = createApi();
        if (api == null) {
            return false;
        }

        // 初始化一个WXImageObject对象，填充一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject(bitmap);
        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // 设置缩略图
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // The thumbnail is scaled first because the next statement recycles the caller's bitmap.
        // The caller must not use that bitmap after this call.
        msg.setThumbImage(thumbBitmap);
        // 回收bitmap
        bitmap.recycle();
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes the transaction string differ between calls made
        // in different milliseconds.
        req.transaction = "appdata" + System.currentTimeMillis();
        req.message = msg;
        // When isTimeLine is true the request targets the timeline scene, and when it is false it
        // targets the chat session scene.
        req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /**
     * 微信Share 类型的小程序分享
     */

    public static boolean shareMiniProgram(String path, String title, String descrption,
            Bitmap bitmap, String webPageUrl) {
        IWXAPI api = createApi();
        if (api == null) {
            return false;
        }

        // 分享小程序
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webPageUrl;
        //小程序的原始id
        miniProgramObj.userName = "MINI_PROGRAM_ORIGINAL_ID";
        //小程序页面路径
        miniProgramObj.path = path;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = descrption;
        // Unlike the other share methods, the bitmap is passed as the thumbnail without scaling,
        // and no transaction is set.
        msg.setThumbImage(bitmap);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Mini-program cards always go to the chat session scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /**
     * 微信图文分享
     */

    public static boolean shareWebpage(String title, String content, Bitmap thumbIcon,
            String webpageurl, boolean isTimeLine) {
        IWXAPI api = createApi();
        if (api == null) {
            return false;
        }
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = webpageurl;

        WXMediaMessage msg = new WXMediaMessage(wXWebpageObject);
        msg.title = title;
        msg.description = content;
        // thumbIcon must not be null. When it has already been recycled, the message is sent
        // without a thumbnail.
        if (!thumbIcon.isRecycled()) {
            Bitmap thumb = Bitmap.createScaledBitmap(thumbIcon, THUMB_SIZE, THUMB_SIZE, true);
            msg.setThumbImage(thumb);
        }
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "appdata" + System.currentTimeMillis();
        req.message = msg;
        req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
