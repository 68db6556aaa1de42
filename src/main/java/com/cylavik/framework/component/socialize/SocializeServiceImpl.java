/*
 * Implements the share service as a process-wide singleton. shareWithListeners stores the activity
 * and the response listener weakly, keeps the share data, and shows a bottom DialogPlus sheet
 * whose buttons route through ClickListener to WeChat, Weibo, QQ, Qzone or the clipboard. Results
 * come back by different paths: WeChat through BaseWXEntryActivity calling responseListener, QQ
 * and Weibo through onActivityResult into qqListener and weiboCallback. Each path ends in
 * notifyResponse and trackShareResult with status 0 success, 1 cancel, 2 failure. initialize must
 * run before sharing, because the toasts and the icon decoding read context.
 */
package com.cylavik.framework.component.socialize;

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

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.framework.component.R;
import com.cylavik.framework.core.service.SocializeService;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.ShareTransActivity;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import common.base.Common;
import common.base.LogHelper;
import common.base.Singleton;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享服务实现类
 */
public class SocializeServiceImpl implements SocializeService {

    /**
     * Application context set by initialize; it stays null until then, and the result callbacks
     * and thumbnail decoding dereference it.
     */
    private Context context;
    /**
     * Builds the single instance lazily; getInstance and initialize both return it.
     */
    private static final Singleton<SocializeServiceImpl> sSingleton = new Singleton<SocializeServiceImpl>() {
        @Override
        protected SocializeServiceImpl create() {
            return new SocializeServiceImpl();
        }
    };
    /**
     * Held weakly so a pending share does not keep the activity alive; the Weibo, QQ and Qzone
     * paths and the Weibo result path return silently once it has been collected.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Held weakly, so results are dropped in notifyResponse if the caller keeps no strong
     * reference to its listener.
     */
    private WeakReference<ShareResponseListener> responseListenerRef;

    /**
     * Last share data, read by trackShareResult when a result arrives; it is replaced by each
     * shareWithListeners or shareDirectly call.
     */
    private ShareData shareData;
    /**
     * Created on the first Weibo share, bound to the looper of the thread making that call.
     */
    private Handler handler;
    /**
     * Pending task that finishes ShareTransActivity; it is cleared when that activity pauses or
     * stops.
     */
    private Runnable dismissTask;

    private SocializeServiceImpl() {
    }

    /**
     * Maps sheet button ids to channels. Each channel button dismisses the dialog, reports a
     * channel code through onShareClickWithData, then starts the share. Cancel and close only
     * dismiss the dialog and call onShareClick.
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

        /**
         * Posts DetailDialogShownEvent with 0 even when the dialog is null; shareWithListeners
         * posts the same event with 1 when it shows the sheet.
         */
        private void dismissDialog() {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
            EventBus.getDefault().post(new DetailDialogShownEvent(this.dialog, 0,
                    "socialize service impl"));
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();

            if (id == R.id.ll_share_friends_circle) {
                dismissDialog();
                notifyChannelClick("pyq");
                shareToWeixin(shareData, true);
            } else if (id == R.id.ll_share_wechat) {
                dismissDialog();
                notifyChannelClick("wxhy");
                shareToWeixin(shareData, false);
            } else if (id == R.id.ll_share_sina) {
                dismissDialog();
                notifyChannelClick("sina");
                shareToWeibo(shareData);
                dismissDialog();
            } else if (id == R.id.ll_share_kongjian) {
                dismissDialog();
                notifyChannelClick("qqkj");
                shareToQzone(shareData);
            } else if (id == R.id.ll_share_qq) {
                dismissDialog();
                notifyChannelClick("qqhy");
                shareToQq(shareData);
            } else if (id == R.id.ll_share_link) {
                dismissDialog();
                notifyChannelClick("copy");
                copyToClipboard(shareData);
            } else if (id == R.id.tv_share_cancle || id == R.id.share_close) {
                dismissDialog();
                if (clickListener != null) {
                    clickListener.onShareClick();
                }
            }
        }

        private void notifyChannelClick(String channel) {
            if (clickListener != null) {
                clickListener.onShareClickWithData(channel);
            }
        }
    }

    /**
     * Called by BaseWXEntryActivity with WeChat results. It logs the status, forwards it to the
     * caller's listener, and records tracking.
     */
    ShareResponseListener responseListener = (status, channel) -> {
        LogHelper.tag("socialize").log("WeiXinShareResponse %d", status);
        notifyResponse(status, channel);
        trackShareResult(status, channel);
    };

    /**
     * Passed to doResultIntent in onActivityResult. Errors, cancels and completions map to
     * statuses 2, 1 and 0 on channel "Weibo", each with a toast, so context must already be set.
     */
    WbShareCallback weiboCallback = new WbShareCallback() {
        @Override
        public void onError(UiError uiError) {
            notifyResponse(2, "Weibo");
            trackShareResult(2, "Weibo");
            ToastUtil.showActionToast(context.getString(R.string.errcode_fail));
        }


        @Override
        public void onCancel() {
            notifyResponse(1, "Weibo");
            trackShareResult(1, "Weibo");
            ToastUtil.showActionToast(context.getString(R.string.errcode_cancel));
        }

        @Override
        public void onComplete() {
            notifyResponse(0, "Weibo");
            trackShareResult(0, "Weibo");
            ToastUtil.showActionToast(context.getString(R.string.errcode_success));
        }
    };

    /**
     * Given to both QQ share calls and to Tencent.onActivityResultData, so one listener handles QQ
     * chat and Qzone results, all reported under channel "QQ".
     */
    IUiListener qqListener = new IUiListener() {

        @Override
        public void onCancel() {
            notifyResponse(1, "QQ");
            trackShareResult(1, "QQ");
            ToastUtil.showActionToast(context.getString(R.string.errcode_cancel));
        }

        @Override
        public void onComplete(Object response) {
            notifyResponse(0, "QQ");
            trackShareResult(0, "QQ");
            ToastUtil.showActionToast(context.getString(R.string.errcode_success));
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            notifyResponse(2, "QQ");
            trackShareResult(2, "QQ");
            ToastUtil.showActionToast(context.getString(R.string.errcode_fail));
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    /**
     * Creates the instance on first use but does not set context; initialize does that.
     */
    public static SocializeServiceImpl getInstance() {
        return sSingleton.get();
    }

    /**
     * Stores the Application from Common as context and returns the singleton. Being an instance
     * method, it is reached through getInstance().initialize().
     */
    public SocializeServiceImpl initialize() {
        this.context = Common.getInstance().getApplication();
        return sSingleton.get();
    }

    @Override
    public void share(Activity activity, ShareData data) {
        // Shows the full sheet without click or response listeners, so results are tracked but not
        // delivered to a caller.
        shareWithListeners(activity, data, null, null, false);
    }

    private void shareToWeibo(ShareData data) {
        if (data == null || activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Decodes the app icon on every Weibo share and uses it as the shared image.
        Bitmap defaultUserIcon = BitmapFactory.decodeResource(context.getResources(),
                com.oblalor.android.haoche_c.R.drawable.cylavik_icon);

        // ShareData fields map by position to WeiboWrapper's parameters. An empty linkUrl is
        // replaced by a fixed prompt string, and "?weibo=1" is appended to the description.
        WeiboWrapper.shareWebpage(activity, data.getWebpageUrl(),
                TextUtils.isEmpty(data.getLinkUrl()) ? "大家帮忙看看这辆车怎么样吧？" : data.getLinkUrl(),
                defaultUserIcon, data.getDescription() + "?weibo=1");
        // Registered after starting the share so that the resume of ShareTransActivity is observed
        // and the auto-finish timer can be set.
        registerLifecycleCallbacks();
    }

    private void shareToQzone(ShareData data) {
        if (data == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // ShareData fields map by position to shareToQzone2(title, imageUrl, targetUrl):
        // webpageUrl, title and description.
        QQWrapper.shareToQzone2(activity, data.getWebpageUrl(), data.getTitle(), data.getDescription(), qqListener);
    }

    private void shareToQq(ShareData data) {
        if (data == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Fields map by position to shareToQq(title, summary, imageUrl, targetUrl): webpageUrl,
        // linkUrl, title and description.
        QQWrapper.shareToQq(activity, data.getWebpageUrl(), data.getLinkUrl(), data.getTitle(), data.getDescription(),
                qqListener);
    }

    /**
     * Needs no activity, since WeiXinShare is called statically; the share type picks which
     * WeiXinShare call is made.
     */
    private void shareToWeixin(ShareData data, boolean isTimeLine) {

        if (data == null) {
            return;
        }

        String shareType = getShareType(data, isTimeLine);
        switch (shareType) {
            case "miniprogram":
                // With no imageUrl, the mini program icon is centred on a white 500x400 bitmap;
                // otherwise data.getThumbnail() is passed, even if it is null.
                Bitmap thumb = TextUtils.isEmpty(data.getImageUrl()) ? createThumbnail(
                        BitmapFactory.decodeResource(context.getResources(),
                                com.oblalor.android.haoche_c.R.drawable.minni_program_icon),
                        500,
                        400) : data.getThumbnail();
                WeiXinShare.shareMiniProgram(data.getUserName(),
                        data.getWebpageUrl(),
                        data.getLinkUrl(),
                        thumb,
                        data.getDescription());
                break;
            case "image":
                WeiXinShare.shareImage(data.getThumbnail(), isTimeLine);
                break;
            case "webpage":
            default:
                // If no thumbnail is supplied, the app icon is centred on a white 384x384 bitmap.
                Bitmap defaultUserIcon = BitmapFactory.decodeResource(context.getResources(),
                        com.oblalor.android.haoche_c.R.drawable.cylavik_icon);
                WeiXinShare.shareWebpage(data.getWebpageUrl(),
                        data.getLinkUrl(),
                        data.getThumbnail() == null ?
                                createThumbnail(defaultUserIcon, 384, 384) : data.getThumbnail(),
                        data.getDescription(),
                        isTimeLine);
                break;
        }
    }

    /**
     * Decides the WeChat share type. A userName counts only for friend shares, so for example
     * userName "x" with isTimeLine false gives "miniprogram", while the same data for moments
     * falls through. An empty webpageUrl with a non-null thumbnail gives "image"; everything else
     * gives "webpage".
     */
    private String getShareType(ShareData data, boolean isTimeLine) {
        if (!TextUtils.isEmpty(data.getUserName()) && !isTimeLine) {
            return "miniprogram";
        } else if (TextUtils.isEmpty(data.webpageUrl) && data.thumbnail != null) {
            return "image";
        }
        return "webpage";
    }

    // 最终参考该方法
    @Override
    public void shareWithListeners(Activity activity, ShareData data, ShareClickListener clickListener,
                                   ShareResponseListener responseListener, boolean isPikupcar) {
        // Overwrites the previous share's state, so only the latest caller's listener and data
        // receive later results.
        activityRef = new WeakReference<>(activity);
        responseListenerRef = new WeakReference<>(responseListener);
        shareData = data;

        DialogPlus dialog = null;
        // activity is dereferenced here, so a null activity throws.
        LayoutInflater inflater = activity.getLayoutInflater();
        // isPikupcar selects a reduced sheet with a transparent background and only WeChat friend,
        // moments and close buttons; otherwise the full sheet wires seven buttons.
        if (isPikupcar) {
            final ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.share_dialog_layout_new, null);
            contentView.setBackgroundColor(0);
            DialogPlusBuilder builder = DialogPlus.newDialog(activity);
            builder.setContentHolder(new ViewHolder(contentView));
            builder.setGravity(Gravity.BOTTOM);
            // Not cancelable, so the buttons handled by ClickListener are the intended way to
            // close the sheet and post the matching event.
            builder.setCancelable(false);
            builder.setContentBackgroundResource(com.oblalor.android.haoche_c.R.color.translucent);
            dialog = builder.create();

            ClickListener listener = new ClickListener(data, dialog, clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_wechat).setOnClickListener(listener);
            dialog.getHolderView().findViewById(R.id.ll_share_friends_circle).setOnClickListener(listener);
            dialog.getHolderView().findViewById(R.id.share_close).setOnClickListener(listener);

            dialog.show();
        } else {
            final ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.share_dialog_layout, null);
            DialogPlusBuilder builder = DialogPlus.newDialog(activity);
            builder.setContentHolder(new ViewHolder(contentView));
            builder.setGravity(Gravity.BOTTOM);
            builder.setCancelable(false);
            dialog = builder.create();

            ClickListener listener = new ClickListener(data, dialog, clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_wechat).setOnClickListener(listener);
            dialog.getHolderView().findViewById(R.id.ll_share_friends_circle).setOnClickListener(listener);
            dialog.getHolderView().findViewById(R.id.ll_share_sina).setOnClickListener(listener);
            dialog.getHolderView().findViewById(R.id.ll_share_kongjian).setOnClickListener(listener);
            dialog.getHolderView().findViewById(R.id.ll_share_qq).setOnClickListener(listener);
            dialog.getHolderView().findViewById(R.id.ll_share_link).setOnClickListener(listener);
            dialog.getHolderView().findViewById(R.id.tv_share_cancle).setOnClickListener(listener);

            dialog.show();
        }

        // Announces the sheet with state 1; ClickListener.dismissDialog posts state 0 when the
        // sheet closes.
        EventBus.getDefault().post(new DetailDialogShownEvent(dialog, 1,
                "socialize service impl"));


    }

    /**
     * Safe to call repeatedly: the null check and the reset to null make later calls no-ops.
     */
    private void unregisterLifecycleCallbacks() {
        if (lifecycleCallbacks != null) {
            Common.getInstance().getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }

    /**
     * Registers at most one callbacks object at a time, and creates the handler lazily on the
     * calling thread.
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
                    // Each resume of ShareTransActivity schedules that activity to finish, and the
                    // callbacks to unregister, 4000 ms later.
                    if (activity instanceof ShareTransActivity) { //分享transactivity resume
                        if (handler != null) {
                            dismissTask = () -> {
                                activity.finish();
                                unregisterLifecycleCallbacks();
                            }; // 4秒后销毁activity
                            handler.postDelayed(dismissTask, 4000);
                        }
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // Pausing before the delay ends cancels the pending finish, so the activity is
                    // closed only if it stays resumed for the full 4 seconds.
                    if (activity instanceof ShareTransActivity) { //分享transactivity
                        // pause
                        if (dismissTask != null) {
                            handler.removeCallbacks(dismissTask);
                            dismissTask = null;
                        }
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Cancels the pending finish on stop as well.
                    if (activity instanceof ShareTransActivity) { //分享transactivity
                        if (dismissTask != null) {
                            handler.removeCallbacks(dismissTask);
                            dismissTask = null;
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                // Destruction of any activity, not only ShareTransActivity, unregisters the
                // callbacks.
                @Override
                public void onActivityDestroyed(Activity activity) {
                    unregisterLifecycleCallbacks();
                }
            };
            Common.getInstance().getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Non-null only while callbacks are registered with the Application.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Records a result only when shareData has a non-empty subtitle, which serves as the event id;
     * the scene, channel and status are sent as string parameters.
     */
    private void trackShareResult(int shareStatus, String shareChannel) {
        if (shareData != null && !TextUtils.isEmpty(shareData.getSubtitle())) {
            new CommonClickTrack(PageType.SHARE, SocializeServiceImpl.class)
                    .putParams("source", String.valueOf(shareData.getScene()))
                    .putParams("channel", shareChannel)
                    .putParams("status", String.valueOf(shareStatus))
                    .setEventId(shareData.getSubtitle())
                    .asyncCommit();
        }
    }

    private void copyToClipboard(ShareData data) {
        if (data == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) Common.getInstance().getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the description field, with a null label, as plain text.
        ClipData clip = ClipData.newPlainText(null, data.getDescription());
        clipboard.setPrimaryClip(clip);
        ToastUtil.showActionToast("已复制到剪切板");
    }

    /**
     * Silently drops the result when no listener was given or it has been garbage-collected.
     */
    private void notifyResponse(int shareStatus, String shareChannel) {
        if (responseListenerRef == null) {
            return;
        }
        ShareResponseListener responseListener = responseListenerRef.get();
        if (responseListener == null) {
            return;
        }
        responseListener.onResponse(shareStatus, shareChannel);
    }

    @Override
    public void shareDirectly(ShareData data) {
        if (data == null) {
            return;
        }
        shareData = data;
        switch (data.path) {
            case "wxhy":
                shareToWeixin(data, false);
                break;
            case "pyq":
                shareToWeixin(data, true);
                break;
            default:
                break;
        }
    }


    /**
     * 创建一个指定尺寸的背景为白色的图片
     *
     * @param originBitmap 原图片
     * @return 特殊的图片
     */
    private Bitmap createThumbnail(Bitmap originBitmap, int thumbWidth, int thumbHeight) {

        // Centres the original on a white canvas. For example, a 144x144 icon on a 384x384 target
        // gives left = top = (384 - 144) / 2 = 120; an image larger than the target gets negative
        // offsets and is cropped equally on both sides.
        Bitmap target = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));

        canvas.drawBitmap(target, 0, 0, paint);

        // 判断原图宽高
        int width = originBitmap.getWidth();
        int height = originBitmap.getHeight();

        // Fills the whole target with white before the original is drawn, so uncovered areas stay
        // white.
        target.eraseColor(Color.WHITE);

        // 居中放置原图
        int left = (thumbWidth - width) / 2;
        int top = (thumbHeight - height) / 2;

        // 绘制原图片
        canvas.drawBitmap(originBitmap, left, top, paint);

        //让画布保存
        canvas.save();

        //让画布保存后处于回退状态
        canvas.restore();

        return target;
    }

    /**
     * Launches a WeChat mini program from the Bundle. A missing or empty userName becomes the
     * placeholder id, and env is parsed as an int: "2" gives 2, while a non-numeric value is
     * logged and leaves 0.
     */
    @Override
    public void handleResponse(Bundle data) {
        if (data == null) {
            return;
        }
        String path = data.getString("path");
        String userName = data.getString("userName", "YOUR_MINI_PROGRAM_ID");
        userName = TextUtils.isEmpty(userName) ? "YOUR_MINI_PROGRAM_ID" : userName;
        String env = data.getString("env");
        int envValue = 0;
        if (!TextUtils.isEmpty(env)) {
            try {
                envValue = Integer.valueOf(env);
            } catch (Exception e) {
                LogHelper.log("socialize", "openMiniPrograms " + e.getMessage());
            }
        }
        WeiXinShare.launchMiniProgram(path, userName, envValue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        String action = data.getAction();
        if (requestCode == 10103 || requestCode == 10104 ||
                requestCode == 11103 || requestCode == 11104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        if ("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY".equals(action) ||
                requestCode == 10001) {
            if (activityRef == null) {
                return;
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            WeiboWrapper.createApi(activity).doResultIntent(data, weiboCallback);
        }
    }
}
