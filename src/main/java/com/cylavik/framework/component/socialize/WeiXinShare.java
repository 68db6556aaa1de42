/*
 * Sends share and launch requests to the WeChat app through its OpenSDK. Each public method first
 * calls createRegisteredApi and stops with no result or false when that returns null. The share
 * methods wrap their content in a media object inside a WXMediaMessage and put it in a
 * SendMessageToWX.Req with a scene. They return what sendReq reports, while launchMiniProgram and
 * handleIntent return nothing.
 */
package com.cylavik.framework.component.socialize;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.service.DebugService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.base.Common;

/**
 * 微信分享
 */
class WeiXinShare {

    /**
     * Returns null in two cases: WeChat is not installed, which also shows the user a long toast,
     * or registerApp fails, which shows nothing. A new instance is built and registered on every
     * call, and none is kept between calls.
     */
    private static IWXAPI createRegisteredApi(){
        Context context = Common.getInstance().getContext();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, GlobalConfig.wxAppId, true);
        if(!wxApi.isWXAppInstalled()){
            ShadowToast.show(Toast.makeText(context, "您还未安装微信，请先安装", Toast.LENGTH_LONG));
            return null;
        }

        // 将应用的appId注册到微信
        if(!wxApi.registerApp(GlobalConfig.wxAppId)){
            return null;
        }
        return wxApi;
    }

    public static void handleIntent(Activity activity, IWXAPIEventHandler eventHandler) {
        IWXAPI wxApi = createRegisteredApi();
        if (wxApi == null) {
            return ;
        }
        // Hands the activity's launch intent to the SDK so it can call back the given handler;
        // does nothing when no API could be created.
        wxApi.handleIntent(activity.getIntent(), eventHandler);
    }

    public static boolean shareWebpage(String title, String text, Bitmap thumbBmp, String url, boolean isTimeline){
        IWXAPI wxApi = createRegisteredApi();
        if (wxApi == null) {
            return false;
        }

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webPage);

        msg.title = title;
        msg.description = text;

        // thumbBmp must not be null, since isRecycled is called on it; a recycled bitmap is
        // skipped and the message goes out without a thumbnail.
        if (!thumbBmp.isRecycled()) {
            // The thumbnail is always scaled to 96 by 96 pixels with filtering, whatever the
            // source aspect ratio.
            Bitmap bitmap = Bitmap.createScaledBitmap(thumbBmp, 96, 96, true);
            msg.setThumbImage(bitmap);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "appdata" plus the current time in milliseconds, so two requests made in the
        // same millisecond share a tag.
        req.transaction = "appdata" + System.currentTimeMillis();
        req.message = msg;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        return wxApi.sendReq(req);
    }

    public static boolean shareImage(Bitmap bmp, boolean isTimeline) {
        IWXAPI wxApi = createRegisteredApi();
        if (wxApi == null) {
            return false;
        }

        WXImageObject imageObject = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        msg.setThumbImage(Bitmap.createScaledBitmap(bmp, 96, 96, true));
        // The thumbnail is scaled before this recycle because a recycled bitmap can no longer be
        // read; the caller's bitmap is unusable after this call, even when sendReq later fails.
        bmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "appdata" + System.currentTimeMillis();
        req.message = msg;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        return wxApi.sendReq(req);
    }

    public static boolean shareMiniProgram(String path, String title, String text, Bitmap thumbBmp, String url) {
        IWXAPI wxApi = createRegisteredApi();
        if (wxApi == null) {
            return false;
        }

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = url;
        miniProgram.miniprogramType = GlobalConfig.isDebug ? 1 : 0;
        miniProgram.userName = "gh_placeholder";  // 原始微信ID
        miniProgram.path = path;                   // 小程序页面地址

        // The mini-program type that is sent is the debug level reported by DebugService, which
        // replaces the value chosen from isDebug above.
        miniProgram.miniprogramType = com.torsavex.galaxy.common.base.Common.getService(DebugService.class).getDebugLevel();

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = text;
        // The thumbnail is passed as given, without the 96 by 96 scaling used for web pages.
        msg.setThumbImage(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Mini-program cards always go to a chat session, and no transaction tag is set.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return wxApi.sendReq(req);
    }

    /**
     * 直接拉起微信小程序
     * @param userName 小程序原始ID
     * @param path 拉起小程序页面路径
     * @param type 拉起小程序的类型 0-正式版 1-开发版 2-体验版
     */
    public static void launchMiniProgram(String path, String userName, int type) {
        IWXAPI wxApi = createRegisteredApi();
        if (wxApi == null) {
            return ;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 小程序原始id
        if (!TextUtils.isEmpty(path)) {
            req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = type;// 可选打开 开发版，体验版和正式版
        // The result of sendReq is dropped, so callers cannot tell whether the launch request went
        // out.
        wxApi.sendReq(req);
    }

}
