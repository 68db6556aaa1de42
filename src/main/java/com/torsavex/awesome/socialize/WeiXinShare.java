/*
 * Sends text, web page, image and mini program shares to WeChat through its open SDK, each as a
 * SendMessageToWX.Req. Every public method first calls createApi, which builds an IWXAPI from
 * SocializeConfig.wxAppId and registers it. A null result makes the share methods return false and
 * makes handleIntent do nothing. The share methods fill a WXMediaMessage, choose a scene and
 * return whether sendReq accepted the request. handleIntent passes the activity's launching intent
 * to the SDK so that WeChat's callbacks reach the given handler.
 */
package com.torsavex.awesome.socialize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.torsavex.awesome.socialize.base.SocializeConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinShare {

    /**
     * 创建并注册微信API
     *
     * @return 微信未安装或注册失败时返回null
     */
    private static IWXAPI createApi(Activity activity) {
        if (activity == null) {
            return null;
        }
        // A new API object is created and registered on every call, and wxAppId is read at that
        // moment, so a changed SocializeConfig value applies from the next share on.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, SocializeConfig.wxAppId, true);
        // The install check runs before registration, so a missing app shows a long toast and
        // yields null without calling registerApp.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装微信，请先安装", Toast.LENGTH_LONG).show();
            return null;
        }

        if (!api.registerApp(SocializeConfig.wxAppId)) {
            return null;
        }
        return api;
    }

    /**
     * Forwards the current activity's intent to the SDK; when createApi returns null, the handler
     * is never called.
     */
    public static void handleIntent(Activity activity, IWXAPIEventHandler handler) {
        IWXAPI api = createApi(activity);
        if (api == null) {
            return;
        }
        api.handleIntent(activity.getIntent(), handler);
    }

    /**
     * 微信分享文本
     *
     * @param text  文本
     * @param scene 分享渠道，true为朋友圈，false为好友
     * @return 请求是否发送成功
     */
    public static boolean shareText(Activity activity, String text, boolean scene) {
        IWXAPI api = createApi(activity);
        if (api == null) {
            return false;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "text" followed by the current epoch milliseconds, so two calls in the same
        // millisecond get the same tag.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        // A true flag maps to WXSceneTimeline and false maps to WXSceneSession; shareWebpage and
        // shareImage use the same mapping.
        req.scene = scene ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /***
     * 分享链接
     * @param title web页面标题
     * @param desc web页面描述
     * @param thumb web页面里的图片缩略图
     * @param linkUrl web页面链接
     * @param scene 分享渠道，true为朋友圈，false为好友
     */
    public static boolean shareWebpage(Activity activity, String title, String desc, Bitmap thumb, String linkUrl, boolean scene) {
        IWXAPI api = createApi(activity);
        if (api == null) {
            return false;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = linkUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // A null or recycled thumb is skipped and the page is shared without an image.
        if (thumb != null && !thumb.isRecycled()) {
            // The thumb is scaled to a fixed 96 by 96 square with filtering on, whatever the
            // source aspect ratio.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            msg.setThumbImage(thumbBmp);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "appdata" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }


    /**
     * Edge length in pixels of the thumbnails made by shareWebpage and shareImage;
     * shareMiniProgram does not use it.
     */
    private static final int THUMB_SIZE = 96;

    /**
     * 分享图片
     *
     * @param bmp   图片，发送前会被回收
     * @param scene 分享渠道，true为朋友圈，false为好友
     */
    public static boolean shareImage(Activity activity, Bitmap bmp, boolean scene) {
        IWXAPI api = createApi(activity);
        if (api == null) {
            return false;
        }
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is made before the recycle call below, because createScaledBitmap cannot
        // read a recycled bitmap. bmp must therefore be non-null and not yet recycled on entry.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        msg.setThumbImage(thumbBmp);

        bmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "appdata" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }


    /**
     * 小程序分享
     *
     * @param path         路径
     * @param title        标题
     * @param desc         内容
     * @param thumb        图标
     * @param miniWbUrl    小程序低版本网页
     */
    public static boolean shareMiniProgram(Activity activity, String path, String title, String desc, Bitmap thumb, String miniWbUrl) {
        IWXAPI api = createApi(activity);
        if (api == null) {
            return false;
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = miniWbUrl;
        miniProgram.miniprogramType = SocializeConfig.miniProgramRelease ? 1 : 0;// 正式版:0，测试版:1，体验版:2
        miniProgram.userName = SocializeConfig.miniProgramUserName;
        miniProgram.path = path;
        miniProgram.miniprogramType = 0; //设置小程序版本为正式版
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = desc;
        // This thumb is passed without scaling, unlike in the other share methods.
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Mini program shares always go to a chat session: there is no scene flag and no
        // transaction tag.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }


}
