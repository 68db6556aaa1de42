/*
 * Runs a single shared social-sharing service that shows a share dialog, sends the chosen content
 * to WeChat, QQ, Qzone, Weibo or the clipboard, and reports what happened. share() stores the
 * activity, the response listener and the ShareData, then builds a dialog whose ClickListener
 * routes each button to a per-channel method. Results come back through the WeChat response
 * observer registered in the constructor, qqListener and weiboCallback, and all of them feed
 * notifyListener and reportShareStatus with 0 for success, 1 for cancel and 2 for failure.
 * setAppIds must run before any WeChat call, and initialize() must run before any path that
 * decodes resources or shows result toasts, because only it sets context.
 */
package com.torsavex.beetle.mp.bsl.socialize;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.wxcallback.WXEntryActivity;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsal.api.ISocializeService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.bsl.socialize.model.OpenLaunchAppModel;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.ShareTransActivity;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One process-wide object holds the per-share state, so each share() call replaces the data,
 * activity and listener that earlier result callbacks will see.
 */
public class SocializeServiceImpl implements ISocializeService {

    /**
     * Fallback mini program id that shareWithCopy uses when the bundle has no usable userName.
     */
    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * Replaced on each share() call; reportShareStatus and reportShareTracking read this field, so
     * results are credited to the most recent share.
     */
    private ISocializeService.ShareData shareData;
    /**
     * Weak references keep the singleton from holding the screen or the listener alive; the QQ and
     * Weibo paths return quietly once the activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<ShareResponseListener> responseListenerRef;
    /**
     * Lazily builds the one instance; its constructor hooks the WeChat callbacks, so that hook-up
     * happens once.
     */
    private static final Singleton<SocializeServiceImpl> instance = new Singleton<SocializeServiceImpl>() {
        @Override
        protected SocializeServiceImpl create() {
            return new SocializeServiceImpl();
        }
    };
    /**
     * Null until initialize() runs; shareWeChat, shareWeiboContent and the result toasts all
     * dereference it.
     */
    private Context context;

    /**
     * Cached WeChat API level; 0 means it has not been read yet.
     */
    private int wxApiVersion;
    /**
     * Kept as a field so one fixed observer object is registered; it forwards to the static
     * onWeChatResponse.
     */
    private Observer<BaseResp> respObserver = resp -> onWeChatResponse(resp);

    private WXEntryActivity.ReqCallback<BaseReq> reqCallback = baseReq -> onWeChatRequest(baseReq);

    /**
     * Handles requests that WeChat sends into the app. Only type 4 requests of class
     * ShowMessageFromWX.Req are used, and their messageExt text is parsed as JSON into
     * OpenLaunchAppModel.
     */
    private static void onWeChatRequest(BaseReq baseReq) {
        if (baseReq == null) {
            Log.e("WXEntryActivity", "[callback] {baseReq is null}");
            return;
        }
        ActivityHelper.getInstance().getActivities().isEmpty();
        // 4: 微信中打开应用的消息
        if (baseReq.getType() != 4) {
            return;
        }
        // A type 4 request of any other class falls through with no action.
        if (baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req resp = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage message = resp.message;
            // A null message or an empty messageExt is only logged.
            if (message != null && !TextUtils.isEmpty(message.messageExt)) {
                Log.e("WXEntryActivity", "[callback] {message=" + resp.message.messageExt + "}");
                OpenLaunchAppModel model = JSON.parseObject(resp.message.messageExt, OpenLaunchAppModel.class);
            } else {
                Log.e("WXEntryActivity", "[callback] {message or message.messageExt is null, will be ignore}");
            }
        }
    }

    /**
     * 打开微信客服会话, bundle 需含 corpId 和 chatUrl
     *
     * @param bundle
     */
    @Override
    public void shareWithBundle(Bundle bundle) {
        // Each failed check reports its own monitor code and returns: 1001 no bundle, 1002 no
        // corpId, 1003 no chatUrl, 1004 WeChat too old, 1005 exception while building or sending,
        // and 1000 once a request was sent.
        if (null == bundle) {
            reportMonitor("1001", "参数为空", null);
            return;
        }
        String corpId = bundle.getString("corpId");
        if (TextUtils.isEmpty(corpId)) {
            reportMonitor("1002", "缺少corpId", null);
            return;
        }
        String chatUrl = bundle.getString("chatUrl");
        if (TextUtils.isEmpty(chatUrl)) {
            reportMonitor("1003", "缺少chatUrl", null);
            return;
        }

        // Uses the wxAppId stored by setAppIds. Installed WeChat API levels below this threshold
        // take the else branch, which reports 1004 and shows a hint toast.
        IWXAPI api = WXAPIFactory.createWXAPI(Common.getInstance().getContext(), wxAppId);
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId;
            try {
                // The level is read once and reused on later calls, so a WeChat update during the
                // process is not seen by the encoding choice below.
                if (wxApiVersion <= 0) {
                    wxApiVersion = api.getWXAppSupportAPI();
                }
                //微信版本较新时, 不对 URL 转码
                if (wxApiVersion >= 671094590) {
                    req.url = chatUrl;
                } else {
                    // Older WeChat gets the URL encoded as UTF-8; any exception from encoding or
                    // sending ends in the catch and reports 1005.
                    req.url = URLEncoder.encode(chatUrl, "UTF-8");
                }
                // sendReq's result is reported as the text "true" or "false" under code 1000; the
                // chat result itself is not awaited here.
                boolean isSuccess = api.sendReq(req);
                reportMonitor("1000", "发起微信客服调用", new ITrackingService.ParamsBuilder()
                        .put("isSuccess", String.valueOf(isSuccess))
                        .getParams());
            } catch (Exception e) {
                e.printStackTrace();
                reportMonitor("1005", "调用微信URLEncoder失败：" + e.getMessage(), null);
            }
        } else {
            // Reports the installed level both inside the message text and as the wx_version
            // parameter.
            reportMonitor("1004", "微信版本过低，当前微信版本为：" + api.getWXAppSupportAPI(), new ITrackingService.ParamsBuilder()
                    .put("wx_version", String.valueOf(api.getWXAppSupportAPI()))
                    .getParams());
            ToastUtil.showHint("您的微信版本过低，需要升级才能和我们聊天哦");
        }
    }

    @Override
    public void shareWithCopy(Bundle bundle) {
        // A null bundle is dropped without any monitor report, unlike shareWithBundle.
        if (null == bundle) {
            return;
        }
        String path = bundle.getString("path");
        // The default only covers a missing key; a key present with an empty value is caught by
        // the check below.
        String userName = bundle.getString("userName", MINI_PROGRAM_ID);
        if (TextUtils.isEmpty(userName)) {
            userName = MINI_PROGRAM_ID;
        }
        String envValue = bundle.getString("env");
        // env stays 0 unless it parses: "2" gives 2, while "abc" throws NumberFormatException,
        // which is logged, and env remains 0.
        int env = 0;
        if (!TextUtils.isEmpty(envValue)) {
            try {
                env = Integer.valueOf(envValue);
            } catch (Exception e) {
                LogHelper.debug("socialize", "openMiniPrograms " + e.getMessage());
            }
        }

        // path is passed as read and may be null.
        WeiXinShare.launchMiniProgram(path, userName, env);
    }

    /**
     * Every monitor event goes under one event id. The code and msg keys are put after
     * putAll(params), so they win over the same keys in params.
     */
    private void reportMonitor(String code, String msg, Map<String, String> params) {
        // Every report uses the same fixed event id and an empty second argument; only the
        // parameters differ between calls.
        Common.getService(ITrackingMonitorService.class).trackEvent(
                "2300000003220001",
                "",
                new ITrackingService.ParamsBuilder()
                        .putAll(params)
                        .put("code", code)
                        .put("msg", msg)
                        .getParams());
    }

    /**
     * Private so that instances come only from the Singleton; both WeChat callbacks are registered
     * here before any share happens.
     */
    private SocializeServiceImpl() {
        WXEntryActivity.addRespCallBack(respObserver);

        WXEntryActivity.addReqCallback(reqCallback);

    }

    /**
     * wxAppId is read by shareWithBundle and isWXAppInstalled, so this must be called before them;
     * the QQ id and Weibo key are only stored here.
     */
    public void setAppIds(String qqAppId, String wxAppId, String weiboAppKey) {
        this.qqAppId = qqAppId;
        this.wxAppId = wxAppId;
        this.weiboAppKey = weiboAppKey;
    }

    @Override
    public void share(Activity ctx, ShareData shareData, ShareClickListener shareClickListener, ShareResponseListener responseListener, int shareStyle) {
        // Stores the state that later asynchronous result callbacks rely on, before any dialog is
        // shown.
        activityRef = new WeakReference<>(ctx);
        responseListenerRef = new WeakReference<>(responseListener);
        this.shareData = shareData;
        LayoutInflater inflaterFactory = ctx.getLayoutInflater();
        // Style 1001 offers WeChat friend, Moments and close, and logs a click event as soon as it
        // opens. Style 1002 adds copy link and cancel. Style 1003 adds Weibo, Qzone and QQ. Any
        // other value shows nothing.
        if (shareStyle == 1001) {
            ViewGroup holderLayout = (ViewGroup) inflaterFactory.inflate(R.layout.mp_share_dialog_layout_new, null);
            // Fully transparent holder so that only the layout's own content is visible.
            holderLayout.setBackgroundColor(Color.parseColor("#00000000"));
            // Not cancelable, so the dialog closes only through one of its buttons.
            DialogPlus dialog = DialogPlus.newDialog(ctx)
                    .setContentHolder(new ViewHolder(holderLayout))
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(false)
                    .setContentBackgroundResource(R.color.transparent)
                    .create();
            // One listener per dialog serves every button and tells them apart by view id.
            SocializeServiceImpl.ClickListener clickListener = new SocializeServiceImpl.ClickListener(shareData, dialog, shareClickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_wechat).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_friends_circle).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.share_close).setOnClickListener(clickListener);
            dialog.show();
            //分享跟踪
            reportShareTracking(null, false);
        } else if (shareStyle == 1002) {
            ViewGroup holderLayout = (ViewGroup) inflaterFactory.inflate(R.layout.mp_share_dialog_with_link_layout, null);
            holderLayout.setBackgroundColor(Color.parseColor("#00000000"));
            DialogPlus dialog = DialogPlus.newDialog(ctx)
                    .setContentHolder(new ViewHolder(holderLayout))
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(false)
                    .setContentBackgroundResource(R.color.transparent)
                    .create();
            SocializeServiceImpl.ClickListener clickListener = new SocializeServiceImpl.ClickListener(shareData, dialog, shareClickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_wechat).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_friends_circle).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_link).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.share_close).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.tv_share_cancle).setOnClickListener(clickListener);
            dialog.show();
        } else if (shareStyle == 1003) {

            // Unlike the other styles, this layout keeps its own background and the dialog's
            // default content background.
            ViewGroup view = (ViewGroup) inflaterFactory.inflate(R.layout.mp_share_dialog_layout, null);
            DialogPlus dialog = DialogPlus.newDialog(ctx)
                    .setContentHolder(new ViewHolder(view))
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(false)
                    .create();
            SocializeServiceImpl.ClickListener clickListener = new SocializeServiceImpl.ClickListener(shareData, dialog, shareClickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_wechat).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_friends_circle).setOnClickListener(clickListener);

            dialog.getHolderView().findViewById(R.id.ll_share_sina).setOnClickListener(clickListener);

            dialog.getHolderView().findViewById(R.id.ll_share_kongjian).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_qq).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_link).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.tv_share_cancle).setOnClickListener(clickListener);
            dialog.show();
        }
    }

    /**
     * Sets context on the object it is called on and returns the singleton; calling it through
     * getInstance() is what gives the shared instance a non-null context.
     */
    public SocializeServiceImpl initialize() {
        context = Common.getInstance().getContext();
        return instance.get();
    }

    public static SocializeServiceImpl getInstance() {
        return instance.get();
    }

    /**
     * Centers fromBitmap unscaled on a white ARGB_8888 canvas of exactly width by height. If the
     * source is larger than the target, the offsets turn negative and the edges are cropped.
     */
    @Override
    public Bitmap compressBitmap(Bitmap fromBitmap, int width, int height) {

        // 创建一个空的Bitmap(内存区域)
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 创建一个画布(总画布)
        Canvas canvas = new Canvas(bitmap);
        // 创建一个画笔
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        // 左,上
        canvas.drawBitmap(bitmap, 0, 0, paint);
        //计算居中的距离
        int left = (width - fromBitmap.getWidth()) / 2;
        // Example: a 300×200 icon in a 500×400 target gives left 100 and top 100; a 600×400 source
        // in 384×384 gives left -108 and top -8.
        int top = (height - fromBitmap.getHeight()) / 2;
        //将bitmap放到背景上
        bitmap.eraseColor(Color.WHITE);
        // The canvas was filled white just before, so transparent pixels of the source show white.
        canvas.drawBitmap(fromBitmap, left, top, paint);
        // 保存图层
        canvas.save();
        // 恢复图层
        canvas.restore();
        return bitmap;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        // These lifecycle hooks all hand the service to the shared ServiceDefaults behaviour.
        ServiceDefaults.initializeNeedGrantPolicy(SocializeServiceImpl.this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(SocializeServiceImpl.this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(SocializeServiceImpl.this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(SocializeServiceImpl.this, level);
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            // A new API object is created on every call with the current wxAppId.
            return WXAPIFactory.createWXAPI(Common.getInstance().getContext(), wxAppId).isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();

            //失败之后，就不阻止了吧
            return true;
        }
    }

    /**
     * Holds the ShareData passed to share() when the dialog was built, so a later share() call
     * does not change what this dialog sends.
     */
    private class ClickListener implements View.OnClickListener {
        ShareData shareData;
        DialogPlus dialog;
        ShareClickListener clickListener;

        ClickListener(ShareData shareData, DialogPlus dialog, ShareClickListener shareClickListener) {
            this.shareData = shareData;
            this.dialog = dialog;
            this.clickListener = shareClickListener;
        }

        private void dismissDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        private void notifyShareClick(String channel) {
            if (clickListener != null) {
                clickListener.onTargetClick(channel);
            }
        }

        @Override
        public void onClick(View view) {
            // Each channel branch dismisses the dialog, passes a channel code to the click
            // listener, then starts the share. Only the two WeChat branches also log a confirm
            // tracking event.
            int i = view.getId();
            // "pyq" and "wxhy" are also the channel codes that reportShareTracking maps to its
            // type values.
            if (i == R.id.ll_share_friends_circle) {
                dismissDialog();
                notifyShareClick("pyq");
                //微信朋友圈
                shareWeChat(shareData, true);
                //分享跟踪
                reportShareTracking("pyq", true);

            } else if (i == R.id.ll_share_wechat) {
                dismissDialog();
                notifyShareClick("wxhy");
                //微信好友
                shareWeChat(shareData, false);
                //分享跟踪
                reportShareTracking("wxhy", true);

            } else if (i == R.id.ll_share_sina) {
                dismissDialog();
                notifyShareClick("sina");
                //微博
                shareWeiboContent(shareData);
                dismissDialog();

            } else if (i == R.id.ll_share_kongjian) {
                dismissDialog();

                notifyShareClick("qqkj");

                //QQ空间
                shareQzone(shareData);

            } else if (i == R.id.ll_share_qq) {
                dismissDialog();
                notifyShareClick("qqhy");
                //QQ好友
                shareQq(shareData);

            } else if (i == R.id.ll_share_link) {
                dismissDialog();
                notifyShareClick("copy");
                //复制链接
                copyShareLink(shareData);

            } else if (i == R.id.tv_share_cancle || i == R.id.share_close) {
                // Cancel and close both report to the listener through onCopyClick; nothing is
                // shared.
                dismissDialog();
                if (clickListener != null) {
                    clickListener.onCopyClick();
                }
            }
        }
    }

    /**
     * Needs both shareData and a live activity. It sends title, description, image URL and detail
     * URL, and the result arrives in qqListener.
     */
    private void shareQq(ShareData shareData) {
        if (shareData != null && this.activityRef != null) {
            Activity activity = this.activityRef.get();
            if (null == activity) {
                return;
            }
            QQWrapper.shareToQQ2(activity, shareData.getTitle(), shareData.getDescription(), shareData.getImageUrl(), shareData.getDetailUrl(), qqListener);
        }
    }

    /**
     * Same preconditions as shareQq, but no description is passed to Qzone.
     */
    private void shareQzone(ShareData shareData) {
        if (shareData != null && this.activityRef != null) {
            Activity activity = this.activityRef.get();
            if (null == activity) {
                return;
            }
            QQWrapper.shareToQzone2(activity, shareData.getTitle(), shareData.getImageUrl(), shareData.getDetailUrl(), qqListener);
        }
    }

    /**
     * Picks the message kind with resolveShareType and sends it. The outcome arrives later through
     * onWeChatResponse, not as a return value.
     */
    private void shareWeChat(ShareData shareData, boolean friendsCircle) {
        if (shareData == null) {
            return;
        }
        switch (resolveShareType(shareData, friendsCircle)) {
            case "image":
                WeiXinShare.shareImage(shareData.getBitmap(), friendsCircle);
                break;
            case "miniprogram":
                Bitmap bitmap;
                // With no mini program icon set, the bundled icon is centered on a 500×400 white
                // card; otherwise the ShareData bitmap is sent, not anything derived from the icon
                // string.
                if (TextUtils.isEmpty(shareData.getMiniProgramIcon())) {
                    Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.minni_program_icon);
                    bitmap = compressBitmap(bm, 500, 400);
                } else {
                    bitmap = shareData.getBitmap();
                }

                WeiXinShare.shareMiniProgram(shareData.getSmallRoutinePath(), shareData.getTitle(), shareData.getDescription(), bitmap, shareData.getDetailUrl());
                break;

            case "webpage":
            default:
                // The fallback icon is decoded on every call but used only when ShareData has no
                // bitmap, in which case it is centered in 384×384.
                Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_cylavik_share_to);
                WeiXinShare.shareWebpage(shareData.getTitle(), shareData.getDescription(), shareData.getBitmap() == null ? compressBitmap(bitmap2, 384, 384) : shareData.getBitmap(), shareData.getDetailUrl(), friendsCircle);
                break;
        }
    }

    /**
     * Example: path "pages/a" for a friend gives "miniprogram". The same path for Moments skips
     * that branch, so a non-empty title gives "webpage", an empty title with a bitmap gives
     * "image", and no bitmap gives "webpage". This reads the mTittle and mBitmap fields directly
     * rather than the getters.
     */
    private String resolveShareType(ShareData shareData, boolean friendsCircle) {
        String shareType = "image";
        if (!TextUtils.isEmpty(shareData.getSmallRoutinePath()) && !friendsCircle) {
            shareType = "miniprogram";
        } else if (!TextUtils.isEmpty(shareData.mTittle) || shareData.mBitmap == null) {
            shareType = "webpage";
        }
        return shareType;
    }

    /**
     * Needs shareData and a live activity. It always sends the bundled app icon and a default
     * description when none is set, with "?weibo=1" appended to the detail URL as is. It then arms
     * the ShareTransActivity auto-close.
     */
    private void shareWeiboContent(ShareData shareData) {
        if (shareData != null && this.activityRef != null) {
            Activity activity = this.activityRef.get();
            if (null == activity) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.cylavik_icon);
            WeiboWrapper.shareWebpage(activity, shareData.getTitle(), TextUtils.isEmpty(shareData.getDescription()) ? "大家帮忙看看这辆车怎么样吧？" : shareData.getDescription(), bitmap, shareData.getDetailUrl() + "?weibo=1");
            registerLifecycleCallbacks();
        }
    }

    /**
     * Common path for WeChat results: notify the caller's listener first, then report the status.
     */
    private void onWeChatShareResponse(int code, String name) {
        LogHelper.tag("socialize").d("WeiXinShareResponse %d", code);
        notifyListener(code, name);
        reportShareStatus(code, name);
    }

    /**
     * Package-visible so that the static onWeChatResponse can reach it through getInstance().
     */
    ShareResponseListener responseListener = (code, name) -> onWeChatShareResponse(code, name);

    /**
     * Only type 2 responses, the replies to a share, are handled. ERR_OK maps to 0 and
     * ERR_USER_CANCEL to 1; ERR_AUTH_DENIED and every other error code map to 2. The name passed
     * is "Weichat".
     */
    private static void onWeChatResponse(BaseResp resp) {
        // 2: 分享到微信的回应
        if (resp.getType() != 2) {
            return;
        }
        int code;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                code = 0;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                code = 1;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            default:
                code = 2;
                break;
        }
        getInstance().responseListener.onShareResult(code, "Weichat");
    }

    /**
     * Reports only when the current ShareData has an event id. It sends source from getType, the
     * channel name and the numeric status.
     */
    private void reportShareStatus(int code, String name) {
        if (null != shareData && !TextUtils.isEmpty(shareData.getEventId())) {
            Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                    .setPageInfo("share", "", SocializeServiceImpl.class.getSimpleName())
                    .put("source", String.valueOf(shareData.getType()))
                    .put("channel", name)
                    .put("status", String.valueOf(code))
                    .setEventId(this.shareData.getEventId())
                    .getParams());

        }
    }

    /**
     * @param channel   分享渠道标识
     * @param isConfirm 是否确认点击分享
     */

    private void reportShareTracking(String channel, boolean isConfirm) {
        // Only "wxhy" and "pyq" get a type value; other channels send an empty type. With position
        // empty, the tracking code is "c2c.android.12.share.share-select." with a trailing dot. A
        // confirm logs an activate event that carries the type, while dialog-open logs a click
        // event without it.
        if (null == shareData) {
            return;
        }
        String type = "";
        if ("wxhy".equals(channel)) {
            type = "weixin";
        } else if ("pyq".equals(channel)) {
            type = "pengyouquan";
        }
        String mti_code = buildTrackingCode("share", "share", "select", "");
        if (isConfirm) {
            Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                    .setPageInfo("share", "share", SocializeServiceImpl.class.getSimpleName())
                    .setPMti(shareData.pMti)
                    .setMti(mti_code)
                    .put("type", type)
                    .getParams());
        } else {
            Common.getService(ITrackingService.class).trackClick(new ITrackingService.ParamsBuilder()
                    .setPageInfo("share", "share", SocializeServiceImpl.class.getSimpleName())
                    .setPMti(shareData.pMti)
                    .setMti(mti_code)
                    .getParams());
        }
    }

    /**
     * Copying requires the clipboard permission reported by ICopyPasswordService; without it, only
     * a hint toast is shown. The detail URL is copied as plain text with a null label.
     */
    private void copyShareLink(ShareData shareData) {
        if (null == shareData) {
            return;
        }

        boolean hasPermission = Common.getService(ICopyPasswordService.class).hasClipboardPermission();

        if (!hasPermission) {
            ToastUtil.showHint("请去设置中允许访问剪切板");
            return;
        }

        ClipboardManager cm = (ClipboardManager) Common.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        Log.d("ClipboardManager", "SocializeServiceImpl get ClipboardManager");
        ClipData clipData = ClipData.newPlainText(null, shareData.getDetailUrl());
        cm.setPrimaryClip(clipData);
        ToastUtil.showSuccess("已复制");

    }

    /**
     * Example: ("share", "share", "select", "") gives "c2c.android.12.share.share-select.".
     */
    private String buildTrackingCode(String module, String page, String action, String position) {
        return "c2c.android.12." + module + "." + page + "-" + action + "." + position;
    }

    /**
     * Shared by the lifecycle callbacks below; the Handler binds to the Looper of the thread that
     * first calls registerLifecycleCallbacks.
     */
    private Handler handler;
    private Runnable pendingRunnable;

    /**
     * Registers the callbacks only if none are registered. When a ShareTransActivity is resumed,
     * it is finished after 4000 ms unless a pause or stop cancels the timer first, and finishing
     * also unregisters the callbacks.
     */
    private void registerLifecycleCallbacks() {
        if (handler == null) {
            handler = new Handler();
        }
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Each resume of a ShareTransActivity schedules a new finish and stores it in
                    // pendingRunnable so that pause or stop can cancel it.
                    if (activity instanceof ShareTransActivity && handler != null) {
                        pendingRunnable = () -> {
                            finishActivity(activity);
                        };
                        handler.postDelayed(pendingRunnable, 4000);
                    }

                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (activity instanceof ShareTransActivity && pendingRunnable != null) {
                        handler.removeCallbacks(pendingRunnable);
                        pendingRunnable = null;
                    }

                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (activity instanceof ShareTransActivity && pendingRunnable != null) {
                        handler.removeCallbacks(pendingRunnable);
                        pendingRunnable = null;
                    }

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // The destruction of any activity, not only ShareTransActivity, unregisters
                    // these callbacks.
                    releaseLifecycleCallbacks();
                }

                private void finishActivity(Activity activity) {
                    activity.finish();
                    SocializeServiceImpl.this.releaseLifecycleCallbacks();
                }
            };
            Common.getInstance().getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Can be called repeatedly; clearing the field lets the next Weibo share register a fresh set
     * of callbacks.
     */
    private void releaseLifecycleCallbacks() {
        if (lifecycleCallbacks != null) {
            Common.getInstance().getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }

    /**
     * Maps Weibo outcomes to the shared codes (error 2, cancel 1, complete 0), then notifies,
     * reports and shows a toast. The toast needs context to be set.
     */
    WbShareCallback weiboCallback = new WbShareCallback() {
        @Override
        public void onError(UiError error) {
            notifyListener(2, "Weibo");
            reportShareStatus(2, "Weibo");
            ToastUtil.showHint(context.getString(R.string.errcode_fail));

        }

        @Override
        public void onCancel() {
            notifyListener(1, "Weibo");
            reportShareStatus(1, "Weibo");
            ToastUtil.showHint(context.getString(R.string.errcode_cancel));

        }

        @Override
        public void onComplete() {
            notifyListener(0, "Weibo");
            reportShareStatus(0, "Weibo");
            ToastUtil.showHint(context.getString(R.string.errcode_success));

        }
    };

    /**
     * Quietly drops the result when share() was never called or the listener has been collected.
     */
    private void notifyListener(int code, String type) {
        if (responseListenerRef == null) {
            return;
        }
        ShareResponseListener listener = responseListenerRef.get();
        if (listener == null) {
            return;
        }
        listener.onShareResult(code, type);
    }

    /**
     * Non-null exactly while the callbacks are registered with the Application.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Set only through setAppIds; wxAppId is read wherever a WeChat API object is created.
     */
    String qqAppId;
    String wxAppId;
    String weiboAppKey;

    /**
     * QQ and Qzone results use the same codes and channel name "QQ": cancel 1, complete 0, error
     * 2, each followed by a toast that needs context.
     */
    IUiListener qqListener = new IUiListener() {
        @Override
        public void onCancel() {
            notifyListener(1, "QQ");
            reportShareStatus(1, "QQ");
            ToastUtil.showHint(context.getString(R.string.errcode_cancel));

        }

        @Override
        public void onComplete(Object response) {
            notifyListener(0, "QQ");
            reportShareStatus(0, "QQ");
            ToastUtil.showHint(context.getString(R.string.errcode_success));

        }

        @Override
        public void onError(com.tencent.tauth.UiError e) {
            notifyListener(2, "QQ");
            reportShareStatus(2, "QQ");
            ToastUtil.showHint(context.getString(R.string.errcode_fail));

        }
    };

}
