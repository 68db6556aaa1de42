/*
 * Drives social sharing for the app. A bottom DialogPlus sheet lets the user pick a channel, and
 * each choice goes to WeChat, Weibo, QQ/Qzone or the clipboard; share(ShareData) offers a direct
 * WeChat path keyed by the title field. The singleton keeps the last activity and response
 * listener as weak references, plus the last ShareData. The WeChat response observer,
 * weiboCallback and qqListener read this state to notify the caller and log a tracking event. QQ
 * and Weibo results arrive only through handleActivityResult, which the host activity must
 * forward, and initContext must run first because toasts and icon decoding read context.
 */
package com.torsavex.cylavik.mp.socialize;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.wxcallback.WXEntryActivity;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.cylavik.mp.api.SocializeService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.ShareTransActivity;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

/**
 * Implements SocializeService as a process-wide singleton; the private constructor limits
 * instances to the one held in singleton.
 */
public class SocializeServiceImpl implements SocializeService {

    /**
     * Builds the one instance lazily through Singleton.get(); create delegates to createInstance,
     * which calls the private constructor.
     */
    private static final Singleton<SocializeServiceImpl> singleton = new Singleton<SocializeServiceImpl>() {
        @Override
        protected SocializeServiceImpl create() {
            return createInstance();
        }

        protected SocializeServiceImpl createInstance() {
            return new SocializeServiceImpl();
        }
    };

    public static SocializeServiceImpl getInstance() {
        return singleton.get();
    }

    /**
     * Application context assigned only in initContext and null until then, so it must be set
     * before any share, toast or WeChat response handling.
     */
    private Context context;
    /**
     * Weak references so the singleton does not keep the last sharing activity or listener alive;
     * every reader checks both the reference and its referent for null and returns quietly if
     * either is missing.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<ShareResponseListener> responseListenerRef;
    /**
     * Last data passed to any share overload. trackShareResult reads it when a channel replies, so
     * a later share replaces what a pending result is logged against.
     */
    private ShareData shareData;

    private SocializeServiceImpl() {
        // Registered once, when the singleton is created, so replies that WXEntryActivity passes
        // to its callbacks reach handleWeixinResp.
        WXEntryActivity.addCallBack(respObserver);
    }

    private Observer<BaseResp> respObserver = resp -> handleWeixinResp(resp);

    /**
     * Ignores every response type except send-message replies. It maps the error code to a toast
     * text and a status: 0 for success, 1 for cancel, 2 for send failure, auth denied or any other
     * code. For example, ERR_USER_CANCEL gives errcode_cancel and status 1.
     */
    private void handleWeixinResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            return;
        }
        int resultId = 0;
        // Starts at 2 because the failure branches never set status, so they all report failure.
        int status = 2;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                resultId = R.string.errcode_success;
                status = 0;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                resultId = R.string.errcode_cancel;
                status = 1;
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                resultId = R.string.errcode_fail;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                resultId = R.string.errcode_deny;
                break;
            default:
                resultId = R.string.errcode_fail;
                break;
        }
        ToastUtil.showAction(context.getString(resultId));
        // Goes through the singleton's own responseListener field, which forwards to
        // notifyWeixinResponse, and uses the channel string "Weichat".
        getInstance().responseListener.onShareResponse(status, "Weichat");
    }

    /**
     * Routes a WeChat result into the same notify-and-track pair that the Weibo and QQ callbacks
     * use.
     */
    ShareResponseListener responseListener = (response, channel) -> notifyWeixinResponse(response, channel);

    private void notifyWeixinResponse(int response, String channel) {
        LogHelper.withTag("socialize").error("WeiXinShareResponse %d", response);
        notifyShareResponse(response, channel);
        trackShareResult(response, channel);
    }

    /**
     * Must run before sharing because context is assigned only here; it returns the singleton so
     * calls can chain.
     */
    public SocializeServiceImpl initContext() {
        context = Common.getInstance().getAppContext();
        return singleton.get();
    }

    /**
     * Stores the activity, listener and data for later callbacks, then shows a bottom sheet. With
     * small, it inflates the compact layout on a transparent background and wires only the WeChat,
     * Moments and close views. Otherwise the full layout wires all six channels plus cancel. One
     * ClickListener serves every view and tells them apart by id.
     */
    @Override
    public void share(Activity activity, ShareData data, ShareClickListener clickListener, ShareResponseListener responseListener, boolean small) {
        activityRef = new WeakReference<>(activity);
        responseListenerRef = new WeakReference<>(responseListener);
        shareData = data;
        LayoutInflater inflater = activity.getLayoutInflater();
        if (small) {
            ViewGroup dialogView = (ViewGroup) inflater.inflate(R.layout.share_dialog_layout_new, null);
            dialogView.setBackgroundColor(Color.TRANSPARENT);
            // Not cancelable, so the sheet closes only when ClickListener dismisses it after a
            // tap.
            DialogPlus dialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(dialogView))
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(false)
                    .setContentBackgroundResource(com.torsavex.cylavik.mp.socialize.R.color.transparent)
                    .create();
            ClickListener clickcllback = new ClickListener(data, dialog, clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_wechat).setOnClickListener(clickcllback);
            dialog.getHolderView().findViewById(R.id.ll_share_friends_circle).setOnClickListener(clickcllback);
            dialog.getHolderView().findViewById(R.id.share_close).setOnClickListener(clickcllback);
            dialog.show();
        } else {
            ViewGroup dialogView = (ViewGroup) inflater.inflate(R.layout.share_dialog_layout, null);
            DialogPlus dialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(dialogView))
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(false)
                    .create();
            ClickListener clickcllback = new ClickListener(data, dialog, clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_wechat).setOnClickListener(clickcllback);
            dialog.getHolderView().findViewById(R.id.ll_share_friends_circle).setOnClickListener(clickcllback);
            dialog.getHolderView().findViewById(R.id.ll_share_sina).setOnClickListener(clickcllback);
            dialog.getHolderView().findViewById(R.id.ll_share_kongjian).setOnClickListener(clickcllback);
            dialog.getHolderView().findViewById(R.id.ll_share_qq).setOnClickListener(clickcllback);
            dialog.getHolderView().findViewById(R.id.ll_share_link).setOnClickListener(clickcllback);
            dialog.getHolderView().findViewById(R.id.tv_share_cancle).setOnClickListener(clickcllback);
            dialog.show();
        }
    }

    /**
     * Direct WeChat share with no dialog, chosen by data.title: "wxhy" sends to a chat, "pyq" to
     * Moments, and any other title only records shareData. The title must be non-null, because a
     * switch on a null String throws NullPointerException.
     */
    @Override
    public void share(ShareData data) {
        if (data == null) {
            return;
        }
        shareData = data;
        switch (data.title) {
            case "wxhy": {
                shareToWeixin(data, false);
                break;
            }
            case "pyq": {
                shareToWeixin(data, true);
                break;
            }
            default: {

            }
        }
    }

    /**
     * Records the activity and listener so notifyShareResponse can reach them, then follows the
     * title-keyed path of share(ShareData), which returns early on null data.
     */
    @Override
    public void share(Activity activity, ShareData data, ShareResponseListener responseListener) {
        activityRef = new WeakReference<>(activity);
        responseListenerRef = new WeakReference<>(responseListener);
        share(data);
    }

    /**
     * Picks the WeChat message kind. A non-empty channel means a mini program unless the target is
     * Moments. Otherwise, an empty url with a bitmap means a bare image, and everything else is a
     * webpage. Example: channel set, pyq true, url empty and bitmap present yields "image".
     */
    private String getShareType(ShareData data, boolean pyq) {
        if (!TextUtils.isEmpty(data.getChannel()) && !pyq) {
            return "miniprogram";
        }
        if (TextUtils.isEmpty(data.url) && data.bitmap != null) {
            return "image";
        }
        return "webpage";
    }

    private void shareToWeixin(ShareData data, boolean pyq) {
        if (data == null) {
            return;
        }
        String type = getShareType(data, pyq);
        switch (type) {
            //普通分享
            case "webpage": {
                // Uses the app icon padded onto a 384 by 384 white canvas only when the data
                // carries no bitmap. data.url is passed as the message title and data.link as the
                // page address.
                Bitmap gzIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.cylavik_icon);
                WeiXinShare.shareWebpage(data.getUrl(),
                        data.getContent(),
                        data.getBitmap() == null ? padBitmap(gzIcon, 384, 384) : data.getBitmap(),
                        data.getLink(),
                        pyq);
                break;
            }

            case "miniprogram": {
                // When platform is empty, the mini program icon padded to 500 by 400 becomes the
                // thumbnail; otherwise data.bitmap is used as is. The channel becomes the page
                // path and link the fallback webpage URL.
                Bitmap bmp = TextUtils.isEmpty(data.getPlatform()) ? padBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.minni_program_icon), 500, 400) : data.getBitmap();
                WeiXinShare.shareMiniProgram(data.getChannel(), data.getUrl(), data.getContent(), bmp, data.getLink());
                break;
            }

            case "image": {
                // shareImage recycles this bitmap after making its thumbnail, so data.bitmap
                // cannot be drawn afterwards.
                WeiXinShare.shareImage(data.getBitmap(), pyq);
                break;
            }
            default: {

            }
        }
    }

    //分享到微博
    private void shareToWeibo(ShareData data) {
        // Needs a live activity. The thumbnail is always the app icon, ignoring data.bitmap. Empty
        // content falls back to a fixed prompt text, and "?weibo=1" is appended to the link.
        if (data == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Bitmap gzIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.cylavik_icon);

        WeiboWrapper.shareWebpage(
                activity,
                data.getUrl(),
                TextUtils.isEmpty(data.getContent()) ? "大家帮忙看看这辆车怎么样吧？" : data.getContent(),
                gzIcon,
                data.getLink() + "?weibo=1");

        // Starts watching for the Weibo ShareTransActivity so it can be closed after a timeout.
        registerLifecycleCallbacks();
    }

    /**
     * 注册生命周期回调。
     * 用以在显示分享弹窗超过4s之后finish掉弹窗。
     */
    private void registerLifecycleCallbacks() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread where clicks arrive.
        if (handler == null) {
            handler = new Handler();
        }
        // Keeps a single registration; unregister clears the field so a later Weibo share
        // registers again.
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Only the Weibo share activity matters here; its resume schedules a finish
                    // 4000 ms later.
                    if (!(activity instanceof ShareTransActivity)) {
                        return;
                    }
                    if (handler == null) {
                        return;
                    }
                    // The runnable is kept in a field so a pause or stop can cancel it.
                    dismissRunnable = () -> finishShareActivity(activity);
                    handler.postDelayed(dismissRunnable, 4_000L);
                }

                private void finishShareActivity(Activity activity) {
                    activity.finish();
                    // Unregisters after finishing so the callbacks stop observing once the share
                    // screen is gone.
                    unregisterLifecycleCallbacks();
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (!(activity instanceof ShareTransActivity)) {
                        return;
                    }
                    if (dismissRunnable == null) {
                        return;
                    }
                    // Leaving the share activity before 4 s cancels the pending finish, so the
                    // timer closes it only if it stays resumed that long.
                    handler.removeCallbacks(dismissRunnable);
                    dismissRunnable = null;
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (!(activity instanceof ShareTransActivity)) {
                        return;
                    }
                    if (dismissRunnable == null) {
                        return;
                    }
                    handler.removeCallbacks(dismissRunnable);
                    dismissRunnable = null;
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Any destroyed activity, not only the share activity, ends the watch.
                    unregisterLifecycleCallbacks();
                }
            };
            Common.getInstance().getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Does nothing when already unregistered; nulling the field lets registerLifecycleCallbacks
     * register again.
     */
    private void unregisterLifecycleCallbacks() {
        if (lifecycleCallbacks != null) {
            Common.getInstance().getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }

    /**
     * Set on a ShareTransActivity resume and cleared on its pause or stop.
     */
    private Runnable dismissRunnable;
    private Handler handler;
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    //微博分享结果回调
    WbShareCallback weiboCallback = new WbShareCallback() {
        // Each method here reports one status with channel "Weibo" through notifyShareResponse and
        // trackShareResult, then shows the matching toast: 0 in a(), 2 in a(UiError), 1 in b().
        // These match the WeChat and QQ statuses.
        @Override
        public void a() {
            notifyShareResponse(0, "Weibo");
            trackShareResult(0, "Weibo");
            ToastUtil.showAction(context.getString(R.string.errcode_success));
        }

        @Override
        public void a(UiError uiError) {
            notifyShareResponse(2, "Weibo");
            trackShareResult(2, "Weibo");
            ToastUtil.showAction(context.getString(R.string.errcode_fail));
        }

        @Override
        public void b() {
            notifyShareResponse(1, "Weibo");
            trackShareResult(1, "Weibo");
            ToastUtil.showAction(context.getString(R.string.errcode_cancel));
        }
    };

    //分享到qq/qzone
    private void shareToQq(ShareData data) {
        if (data == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The outcome reaches qqListener, the same listener that handleActivityResult hands to
        // Tencent.onActivityResultData.
        QQWrapper.shareToQQ3(activity,
                data.getUrl(),
                data.getContent(),
                data.getImageUrl(), data.getLink(),
                qqListener);
    }

    private void shareToQzone(ShareData data) {
        if (data == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Unlike shareToQq, this passes no content text.
        QQWrapper.shareToQzone3(activity, data.getUrl(), data.getImageUrl(), data.getLink(), qqListener);
    }

    /**
     * Uses the same status scheme as WeChat: onComplete sends 0, onCancel 1 and onError 2, each
     * with channel "QQ" and a matching toast.
     */
    IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            notifyShareResponse(0, "QQ");
            trackShareResult(0, "QQ");
            ToastUtil.showAction(context.getString(R.string.errcode_success));
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            notifyShareResponse(2, "QQ");
            trackShareResult(2, "QQ");
            ToastUtil.showAction(context.getString(R.string.errcode_fail));
        }

        @Override
        public void onCancel() {
            notifyShareResponse(1, "QQ");
            trackShareResult(1, "QQ");
            ToastUtil.showAction(context.getString(R.string.errcode_cancel));
        }
    };

    private void copyLink(ShareData data) {
        if (data == null) {
            return;
        }
        ClipboardManager mClipboard = (ClipboardManager) Common.getInstance().getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies only data.link as unlabeled plain text; nothing is reported to the response
        // listener or tracked.
        ClipData clipData = ClipData.newPlainText(null, data.getLink());
        mClipboard.setPrimaryClip(clipData);
        ToastUtil.showAction("已复制到剪切板");
    }

    /**
     * Must be forwarded from the host activity's onActivityResult for QQ and Weibo results to
     * arrive. Results with a null intent are ignored entirely.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        String action = data.getAction();
        // These four request codes go to the Tencent SDK with qqListener; a match does not stop
        // the Weibo check below from also running.
        if (requestCode == 10103 ||
                requestCode == 10104 ||
                requestCode == 11103 ||
                requestCode == 11104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        // Weibo results match by the SDK request action or by request code 10001. They need the
        // stored activity, because the intent and weiboCallback go to the object createWeiboApi
        // builds from it.
        if ("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY".equals(action) || requestCode == 10001) {
            if (activityRef == null) {
                return;
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            WeiboWrapper.createWeiboApi(activity).a(data, weiboCallback);
        }
    }

    /**
     * Drops the result when no listener was stored or the stored one has been collected.
     */
    private void notifyShareResponse(int response, String channel) {
        if (responseListenerRef == null) {
            return;
        }
        ShareResponseListener responseListener = responseListenerRef.get();
        if (responseListener == null) {
            return;
        }
        responseListener.onShareResponse(response, channel);
    }

    /**
     * Logs a share event only when the last ShareData has a short URL, which also serves as the
     * event id. source is the data type, and status uses the 0/1/2 scheme. Example: a QQ cancel
     * commits channel "QQ" and status "1".
     */
    private void trackShareResult(int status, String channel) {
        if (shareData == null) {
            return;
        }
        if (TextUtils.isEmpty(shareData.getShortUrl())) {
            return;
        }
        new CommonClickTrack(PageType.SHARE, SocializeServiceImpl.class)
                .putParams("source", String.valueOf(shareData.getType()))
                .putParams("channel", channel)
                .putParams("status", String.valueOf(status))
                .setEventId(shareData.getShortUrl())
                .asyncCommit();
    }

    //将bitmap居中绘制到白底画布上
    private Bitmap padBitmap(Bitmap bitmap, int width, int height) {
        // Offsets use integer division, and a source larger than the canvas gets negative offsets
        // and is cropped evenly. Example: a 192 by 192 icon on a 384 by 384 canvas lands at (96,
        // 96).
        Bitmap processed = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(processed);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawBitmap(processed, 0, 0, paint);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The fill happens before the source is drawn, so the icon sits on top of the white.
        processed.eraseColor(Color.WHITE);
        canvas.drawBitmap(bitmap, (width - bitmapWidth) / 2, (height - bitmapHeight) / 2, paint);
        canvas.save();
        canvas.restore();
        return processed;
    }

    /**
     * Reads launch parameters from the bundle and opens a mini program. "path" passes through
     * unchanged, and "userName" falls back to a fixed default when missing or empty. "env" is
     * parsed as the mini program type and stays 0 when absent or not a number. Example: env "2"
     * gives type 2; env "x" logs the parse error and uses 0.
     */
    @Override
    public void saveState(Bundle outState) {
        if (outState == null) {
            return;
        }
        String path = outState.getString("path");
        String name = outState.getString("userName", "YOUR_MINI_PROGRAM_ID");
        if (TextUtils.isEmpty(name)) {
            name = "YOUR_MINI_PROGRAM_ID";
        }
        String env = outState.getString("env");
        int type = 0;
        if (!TextUtils.isEmpty(env)) {
            try {
                type = Integer.valueOf(env);
            } catch (Exception e) {
                LogHelper.debug("socialize", "openMiniPrograms " + e.getMessage());
            }
        }
        WeiXinShare.openMiniProgram(path, name, type);
    }

    /**
     * Opens a WeChat customer service chat from "corpId" and "chatUrl". A missing bundle or value
     * logs code 1001, 1002 or 1003 and stops. If the installed WeChat's support API level reaches
     * the threshold, code 1000 is logged and the chat URL is sent URL-encoded. Otherwise code 1004
     * and a second event with the version and user phone are logged, and an upgrade toast appears.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            trackError("1001", "参数为空");
            return;
        }
        String corp = savedInstanceState.getString("corpId");
        if (TextUtils.isEmpty(corp)) {
            trackError("1002", "缺少corpId");
            return;
        }
        String chatUrl = savedInstanceState.getString("chatUrl");
        if (TextUtils.isEmpty(chatUrl)) {
            trackError("1003", "缺少chatUrl");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(Common.getInstance().getAppContext(), GlobalConfig.wxAppId);
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corp;//企业ID
            try {
                trackError("1000", "唤起企微");
                // UTF-8 is always available in Java, so the catch branch only prints a trace.
                req.url = URLEncoder.encode(chatUrl, "UTF-8");
                api.sendReq(req);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            trackError("1004", "微信版本过低，当前微信版本为：" + api.getWXAppSupportAPI());
            new CommonClickTrack(null, SocializeServiceImpl.class)
                    .putParams("wx_version", String.valueOf(api.getWXAppSupportAPI()))
                    .putParams("telephone", Common.getInstance().getService(UserService.class).getUserInfo().phone)
                    .setEventId("901628758032")
                    .asyncCommit();
            ToastUtil.showAction("您的微信版本过低，需要升级才能和我们聊天哦");
        }
    }

    /**
     * Every call commits a MONITOR event under one fixed event id, told apart only by the code and
     * msg params.
     */
    private void trackError(String code, String msg) {
        new CommonClickTrack(StatisticTrack.StatisticTrackType.MONITOR, null, SocializeServiceImpl.class)
                .putParams("code", code)
                .putParams("msg", msg)
                .setEventId("20211210")
                .asyncCommit();
    }

    /**
     * These lifecycle hooks are required by SocializeService, and this implementation does nothing
     * in them.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onLowMemory() {

    }

    /**
     * Carries the data for one dialog, the dialog to close and the caller's click listener, which
     * may be null.
     */
    private class ClickListener implements View.OnClickListener {
        ShareData shareData;
        DialogPlus dialog;
        ShareClickListener clickListener;

        ClickListener(ShareData shareData, DialogPlus dialog, ShareClickListener clickListener) {
            this.shareData = shareData;
            this.dialog = dialog;
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Each channel closes the dialog, tells the caller its code ("pyq", "wxhy", "sina",
            // "qqkj", "qqhy", "copy"), then starts that share. Cancel and close only dismiss and
            // call the no-argument onClick. An unmatched id does nothing.
            if (id == R.id.ll_share_friends_circle) {
                dismissDialog();
                notifyShareChannel("pyq");
                shareToWeixin(shareData, true);
            } else if (id == R.id.ll_share_wechat) {
                dismissDialog();
                notifyShareChannel("wxhy");
                shareToWeixin(shareData, false);
            } else if (id == R.id.ll_share_sina) {
                dismissDialog();
                notifyShareChannel("sina");
                shareToWeibo(shareData);
                dismissDialog();
            } else if (id == R.id.ll_share_kongjian) {
                dismissDialog();
                notifyShareChannel("qqkj");
                shareToQzone(shareData);
            } else if (id == R.id.ll_share_qq) {
                dismissDialog();
                notifyShareChannel("qqhy");
                shareToQq(shareData);
            } else if (id == R.id.ll_share_link) {
                dismissDialog();
                notifyShareChannel("copy");
                copyLink(shareData);
            } else if (id == R.id.tv_share_cancle || id == R.id.share_close) {
                dismissDialog();
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        }

        private void dismissDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        private void notifyShareChannel(String channel) {
            if (clickListener != null) {
                clickListener.onClick(channel);
            }
        }
    }

}
