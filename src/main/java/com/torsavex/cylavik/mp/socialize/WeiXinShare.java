/*
 * Static helpers that build WeChat OpenSDK requests to send a webpage, image or mini program card,
 * or to launch a mini program. Each helper first gets an API object from createApi, which checks
 * that WeChat is installed and registers the app id, and stops without sending when that fails.
 * The share helpers then return the result of sendReq.
 */
package com.torsavex.cylavik.mp.socialize;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.service.DebugService;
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
     * Builds a fresh API object on every call. It returns null with a long toast when WeChat is
     * missing, and null without a toast when registration fails, so callers must null-check.
     */
    private static IWXAPI createApi() {
        Context context = Common.getInstance().getAppContext();
        IWXAPI api = WXAPIFactory.createWXAPI(context, GlobalConfig.wxAppId, true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信，请先安装", Toast.LENGTH_LONG).show();
            return null;
        }
        boolean isSuccess = api.registerApp(GlobalConfig.wxAppId);
        if (!isSuccess) {
            return null;
        }
        return api;
    }

    /**
     * @param title       title
     * @param content     desc
     * @param bitmap      bitmap
     * @param link        需要转发的网页地址
     * @param shareToWxPY true分享到微信朋友圈,false发送给微信好友
     * @return boolean
     */
    public static boolean shareWebpage(String title, String content, Bitmap bitmap, String link, boolean shareToWxPY) {
        IWXAPI api = createApi();
        if (api == null) {
            return false;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // A recycled bitmap skips the thumbnail, and a null one would throw. The 96 by 96
        // thumbnail is scaled with filtering whatever the source's aspect ratio.
        if (!bitmap.isRecycled()) {
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 96, 96, true);
            msg.setThumbImage(thumbBitmap);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses a fixed prefix plus the current time in milliseconds, so calls in different
        // milliseconds get distinct transactions.
        req.transaction = "appdata" + System.currentTimeMillis();
        req.message = msg;
        req.scene = shareToWxPY
                ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;

        return api.sendReq(req);
    }

    public static boolean shareImage(Bitmap bitmap, boolean shareToWxPY) {
        IWXAPI api = createApi();
        if (api == null) {
            return false;
        }
        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 96, 96, true);
        msg.setThumbImage(thumbBitmap);
        // Recycles the caller's bitmap once the thumbnail exists, so callers must not draw it
        // again.
        bitmap.recycle();

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "appdata" + System.currentTimeMillis();
        req.message = msg;
        req.scene = shareToWxPY
                ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    public static boolean shareMiniProgram(String path,
                                           String title,
                                           String desc,
                                           Bitmap thumbBmp,
                                           String shareUrl) {
        IWXAPI api = createApi();
        if (api == null) {
            return false;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareUrl;
        // This value is replaced a few lines below by the DebugService debug level, which is the
        // type actually sent.
        miniProgramObj.miniprogramType = GlobalConfig.isDebug ?
                WXMiniProgramObject.MINIPROGRAM_TYPE_TEST :
                WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObj.path = path;

        int miniprogramType = Common.getInstance().getService(DebugService.class).getDebugLevel();
        miniProgramObj.miniprogramType = miniprogramType;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = desc;
        msg.setThumbImage(thumbBmp);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Always goes to a chat session, never Moments, and sets no transaction, unlike the other
        // share helpers.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /**
     * Sets path only when non-empty and leaves the request's default otherwise. It returns
     * nothing, so the caller sees no failure.
     */
    public static void openMiniProgram(String path, String name, int miniType) {
        IWXAPI api = createApi();
        if (api == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = name;
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = miniType;
        api.sendReq(req);
    }

}
