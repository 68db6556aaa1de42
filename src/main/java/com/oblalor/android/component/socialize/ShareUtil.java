/*
 * Entry points for WeChat and Weibo sharing that also hold the single static result listener. Each
 * WeChat method first checks that the app is installed, and shows a long toast if it is not. It
 * then requires registration to succeed before it stores the listener and sends through the
 * WeiXinShare singleton; a failed registration does nothing. The Weibo method registers, stores
 * the listener and sends without any checks. The result activities read the listener back through
 * getListener, so each new share replaces the previous one.
 */
package com.oblalor.android.component.socialize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

public class ShareUtil {

    /**
     * Overwritten by each share that gets past its checks. No method here clears it.
     */
    private static ShareResponseListener listener;

    public static void shareWebpageToTimeline(Activity activity, ShareResponseListener listener, String title, String description, Bitmap thumb, String webpageUrl) {
        if (WeiXinShare.getInstance(activity).isInstalled()) {
            if (WeiXinShare.getInstance(activity).register()) {
                // Stored only after registration succeeds, so a failed registration leaves the
                // previous listener in place.
                ShareUtil.listener = listener;
                // The last argument, true, sends to the timeline scene. sendWebpage recycles the
                // thumbnail bitmap passed in.
                WeiXinShare.getInstance(activity).sendWebpage(title, description, thumb, webpageUrl, true);
            }
        } else {
            ShadowToast.show(Toast.makeText(activity, "您还未安装微信，请先安装", Toast.LENGTH_LONG));
        }
    }

    /**
     * 微信分享图片到朋友圈
     *
     * @param activity  页面上下文
     * @param listener  结果回调接口
     * @param thumbnail 图片缩略图资源
     */
    public static void shareImageToTimeline(Activity activity, ShareResponseListener listener, Bitmap thumbnail) {
        if (WeiXinShare.getInstance(activity).isInstalled()) {
            if (WeiXinShare.getInstance(activity).register()) {
                ShareUtil.listener = listener;
                // true selects the timeline scene. sendImage recycles the bitmap, so the caller
                // must not reuse it.
                WeiXinShare.getInstance(activity).sendImage(thumbnail, true);
            }
        } else {
            ShadowToast.show(Toast.makeText(activity, "您还未安装微信，请先安装", Toast.LENGTH_LONG));
        }
    }

    /**
     * 微信分享web到会话
     *
     * @param activity        页面上下文
     * @param listener        结果回调接口
     * @param title           消息标题
     * @param description     消息描述
     * @param thumbnail       缩略图
     * @param webpageUrl      网页链接
     * @param isShareMiniProgram 是否分享小程序
     */
    public static void shareWebpageOrMiniProgram(Activity activity, ShareResponseListener listener, String title,
                                          String description, Bitmap thumbnail, String webpageUrl, boolean isShareMiniProgram) {
        if (WeiXinShare.getInstance(activity).isInstalled()) {
            if (WeiXinShare.getInstance(activity).register()) {
                ShareUtil.listener = listener;
                if (isShareMiniProgram) {
                    // webpageUrl serves as both the mini program page path and the fallback web
                    // link. The false flag has no effect, because sendMiniProgram always targets
                    // the session scene.
                    WeiXinShare.getInstance(activity).sendMiniProgram(webpageUrl,title,description,thumbnail,webpageUrl,false);
                } else {
                    WeiXinShare.getInstance(activity).sendWebpage(title, description, thumbnail, webpageUrl, false);
                }
            }
        } else {
            ShadowToast.show(Toast.makeText(activity, "您还未安装微信，请先安装", Toast.LENGTH_LONG));
        }
    }

    /**
     * 微信分享图片到会话
     *
     * @param activity  页面上下文
     * @param listener  结果回调接口
     * @param thumbnail 图片缩略图资源
     */
    public static void shareImageToSession(Activity activity, ShareResponseListener listener, Bitmap thumbnail) {
        if (WeiXinShare.getInstance(activity).isInstalled()) {
            if (WeiXinShare.getInstance(activity).register()) {
                ShareUtil.listener = listener;
                // false selects the session (chat) scene rather than the timeline.
                WeiXinShare.getInstance(activity).sendImage(thumbnail, false);
            }
        } else {
            ShadowToast.show(Toast.makeText(activity, "您还未安装微信，请先安装", Toast.LENGTH_LONG));
        }
    }

    /**
     * 微博分享web到新浪
     *
     * @param activity    页面上下文
     * @param listener    结果回调接口
     * @param title       消息标题
     * @param description 消息描述
     * @param thumbnail   缩略图
     * @param webpageUrl  网页链接
     */
    public static void shareToWeibo(Activity activity, ShareResponseListener listener, String title,
                                                String description, Bitmap thumbnail, String webpageUrl) {
        //注册到新浪
        SinaShare.register(activity);
        //设置分享内容
        ShareUtil.listener = listener;
        // register must run before share, because share reads the static weiboApi that register
        // creates. The content is set through public fields just before sending.
        SinaShare sinaShare = new SinaShare(activity);
        sinaShare.title = title;
        sinaShare.description = description;
        sinaShare.thumbnail = thumbnail;
        sinaShare.webpageUrl = webpageUrl;
        sinaShare.share();
    }

    /**
     * Protected access also gives package access, which lets the result activities in this package
     * read the listener.
     */
    protected static ShareResponseListener getListener() {
        return listener;
    }
}
