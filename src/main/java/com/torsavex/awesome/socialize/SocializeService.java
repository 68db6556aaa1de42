/*
 * Shows a bottom-sheet share panel, sends the chosen share to WeChat, QQ or Weibo, and reports one
 * result code per share. share() stores the activity and listeners, then builds one or two
 * horizontal rows of actions inside a DialogPlus sheet. A tapped action comes back through
 * onItemClick, which records it in currentAction and dispatches by type, loading the share image
 * with Glide first unless the media type is text. Results arrive through the WeChat observer, the
 * QQ listener or the Weibo callback; each tags the result with currentAction and passes it through
 * notifyResult to the listener from the latest share() call. The host activity must forward its
 * onActivityResult here for QQ and Weibo results to arrive.
 */
package com.torsavex.awesome.socialize;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsavex.awesome.socialize.adapter.SocializeAdapter;
import com.torsavex.awesome.socialize.listener.OnItemClickListener;
import com.torsavex.awesome.socialize.listener.ShareClickListener;
import com.torsavex.awesome.socialize.listener.ShareResponseListener;
import com.torsavex.awesome.socialize.model.SocializeModel;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.wxcallback.WXEntryActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.share.ShareTransActivity;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * <p/>
 * 分享服务类
 * 分享的接入
 * 以及事件分发等
 */
public class SocializeService implements OnItemClickListener {
    /**
     * Static holder for the one service instance; create() hands construction to createInstance,
     * which calls the private constructor.
     */
    private static final Singleton<SocializeService> instance = new Singleton<SocializeService>() {
        @Override
        protected SocializeService create() {
            return createInstance();
        }

        protected SocializeService createInstance() {
            return new SocializeService();
        }
    };
    /**
     * Replaced on each share() call and held weakly so the static singleton does not keep the
     * activity alive.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Listener from the latest share() call; notifyResult drops every result while it is null.
     */
    private ShareResponseListener responseListener;
    /**
     * Public listener that forwards into notifyResult, so other code can report a result to the
     * same listener that share() stored.
     */
    public ShareResponseListener shareListener;
    /**
     * Last action tapped in the sheet; the WeChat, QQ and Weibo callbacks read it to tag their
     * results with type and id.
     */
    private SocializeModel.ActionModel currentAction;
    /**
     * Holds the method reference passed to WXEntryActivity.addCallBack, so the same observer
     * object stays referenced by the service.
     */
    private Observer<BaseResp> wxRespObserver;
    private ShareClickListener clickListener;
    /**
     * Weak reference to the open sheet so onItemClick can dismiss it.
     */
    private WeakReference<DialogPlus> dialogRef;
    /**
     * Non-null only between registerLifecycle and unregisterLifecycle; both methods use null as
     * the registered flag.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Pending task that finishes the Weibo transit activity; null when nothing is scheduled.
     */
    private Runnable dismissTask;
    /**
     * Main-looper handler, created on first use in registerLifecycle.
     */
    private Handler handler;

    public SocializeModel.ActionModel getCurrentAction() {
        return currentAction;
    }

    /**
     * Registers for WeChat responses once, when the singleton is built.
     */
    private SocializeService() {
        //监听微信回调
        wxRespObserver = this::onWxResp;
        WXEntryActivity.addCallBack(wxRespObserver);

        shareListener = new ShareResponseListener() {
            @Override
            public void onShareResponse(int code, String actionId, int id, String message) {
                notifyResult(code, actionId, id, message);
            }
        };
    }

    /**
     * 微信分享后的回调
     *
     * @param resp resp
     */
    private void onWxResp(BaseResp resp) {
        // Only send-message responses are shares; any other response type is ignored and reports
        // nothing.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            return;
        }
        // Starts at 2, so ERR_AUTH_DENIED and unknown codes both report failure and differ only in
        // message.
        int result = 2;//0-分享成功，1-取消分享 2-分享失败
        int msgResId;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = 0;
                msgResId = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = 1;
                msgResId = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                msgResId = R.string.errcode_deny;
                break;
            default:
                msgResId = R.string.errcode_fail;
                break;
        }
        // The message stays empty when the activity has already been released.
        String message = "";
        if (activityRef != null && activityRef.get() != null) {
            message = activityRef.get().getString(msgResId);
        }

        // With no tapped action, the result is tagged as type "share-wx-friend" with id 1.
        notifyResult(result, currentAction != null ? currentAction.type : "share-wx-friend",
                currentAction != null ? currentAction.id : 1, message);
    }

    public static SocializeService getInstance() {
        return instance.get();
    }

    /**
     * Stores the activity and both listeners, then shows the sheet; tapped items come back through
     * onItemClick because this service is passed to both adapters.
     */
    public void share(Activity activity, SocializeModel socializeModel, ShareClickListener clickListener, ShareResponseListener listener) {
        // An app without share configuration gets code 100 and no sheet.
        if (!Utils.isConfigured(activity)) {
            notifyResult(100, null, -1, "no config app id");
            return;
        }
        activityRef = new WeakReference<Activity>(activity);
        this.responseListener = listener;
        this.clickListener = clickListener;

        ViewGroup dialogView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sheet_action_dialog_layout, null);
        RecyclerView oneView = dialogView.findViewById(R.id.recyclerViewOne);
        RecyclerView twoView = dialogView.findViewById(R.id.recyclerViewTwo);
        // A null or empty model returns silently after the activity and listeners have been
        // stored, so no sheet is shown.
        if (socializeModel == null || socializeModel.groups == null || socializeModel.groups.isEmpty()) {
            return;
        }

        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        oneView.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new LinearLayoutManager(activity);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        twoView.setLayoutManager(manager2);

        SocializeAdapter first = new SocializeAdapter(activity, this);
        SocializeAdapter second = new SocializeAdapter(activity, this);

        List<SocializeModel.ActionModel> model1, model2;
        // One group uses only the top row and hides the second. With two or more groups, only
        // groups 0 and 1 are shown and both start with selected position -1.
        if (socializeModel.groups.size() == 1) {
            model1 = socializeModel.groups.get(0);
            first.setModels(model1);
            first.setSelectedPosition(model1.size());
            model2 = null;
            twoView.setVisibility(View.GONE);
        } else {
            model1 = socializeModel.groups.get(0);
            first.setModels(model1);
            first.setSelectedPosition(-1);
            model2 = socializeModel.groups.get(1);
            second.setModels(model2);
            second.setSelectedPosition(-1);
            twoView.setVisibility(View.VISIBLE);
        }
        if (model2 == null) {
            // Spacing is computed for at most 4 visible items; an empty list also falls back to 4.
            int dpCount;
            if (model1.size() > 0 && model1.size() <= 4) {
                dpCount = model1.size();
            } else {
                dpCount = 4;
            }
            // Screen width minus dpCount 50dp icons, split into dpCount + 1 gaps. If the screen is
            // 1080 px and dpToPx(50) is 150, three items give (1080 - 450) / 4 = 157; six items
            // give (1080 - 600) / 5 = 96, reduced to 86 below.
            int itemWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(50.0F) * dpCount) / (dpCount + 1);
            if (model1.size() > 4) {
                itemWidth = itemWidth - 10;
                oneView.addItemDecoration(new SocializeAdapter.RecyclerItemDecoration(itemWidth, itemWidth, model1.size()));
            } else {
                oneView.addItemDecoration(new SocializeAdapter.RecyclerItemDecoration(itemWidth, itemWidth, model1.size()));
            }
        } else {
            // With two rows, both use a fixed spacing of 40 on each side.
            oneView.addItemDecoration(new SocializeAdapter.RecyclerItemDecoration(40, 40, model1.size()));
            twoView.addItemDecoration(new SocializeAdapter.RecyclerItemDecoration(40, 40, model2.size()));
        }
        oneView.setAdapter(first);
        // The second adapter is attached even when its row is hidden.
        twoView.setAdapter(second);

        // Bottom-aligned, non-expanded sheet with a transparent background; cancelling it reports
        // through clickListener.onShareClick rather than through the response listener.
        final DialogPlus sheetDialog = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(dialogView))
                .setGravity(Gravity.BOTTOM)
                .setExpanded(false)
                .setContentBackgroundResource(com.torsavex.awesome.socialize.R.color.transparent)
                .setOnCancelListener((OnCancelListener) dialog -> onDialogCancel(clickListener, dialog))
                .create();
        sheetDialog.show();
        // The sheet is stored after show() so that a tap in either row can dismiss it.
        dialogRef = new WeakReference<>(sheetDialog);
        // The close button dismisses the sheet and notifies the click listener.
        dialogView.findViewById(com.torsavex.awesome.socialize.R.id.share_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sheetDialog != null) {
                    sheetDialog.dismiss();
                }
                if (clickListener != null) {
                    clickListener.onShareClick();
                }
            }
        });
    }

    /**
     * Called when the sheet is cancelled; the dialog argument is not read.
     */
    private static void onDialogCancel(ShareClickListener clickListener, DialogPlus dialog) {
        if (clickListener != null) {
            clickListener.onShareClick();
        }
    }

    @Override
    public void onItemClick(SocializeModel.ActionModel action, int position) {
        // The sheet is dismissed first, even when the action turns out to be null or invalid.
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().dismiss();
        }
        if (action == null) {
            return;
        }
        // Stored before validation, so later callbacks tag their results with this action.
        currentAction = action;
        if (TextUtils.isEmpty(action.type)) {
            // A missing type reports code 5 with a null action id.
            notifyResult(5, null, -1, "missing parameter");
            return;
        }
        // Types not listed here produce no result.
        switch (action.type) {
            case "share-wx-friend":
            case "share-wx-moments":
                if (!Utils.isWeixinInstalled(activityRef.get())) {
                    notifyResult(4, action.type, action.id, "weixin not installed");
                    return;
                }
                // Text shares need no image, so the Glide load is skipped.
                if ("text".equals(action.shareMediaType)) {
                    shareWxMedia(action);
                    return;
                }
                // Loads shareImgUrl asynchronously as a bitmap; the share continues in whichever
                // callback fires.
                Glide.with(activityRef.get()).asBitmap().load(action.shareImgUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        action.bitmap = bitmap;
                        shareWxMedia(action);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On a failed load, the bundled drawable scaled to 384x384 is used so the
                        // share still goes ahead.
                        Bitmap bitmap = BitmapFactory.decodeResource(activityRef.get().getResources(), R.drawable.cylavik_icon);
                        bitmap = Utils.scaleBitmap(bitmap, 384, 384);
                        action.bitmap = bitmap;
                        shareWxMedia(action);
                    }
                });
                break;
            case "share-qq-friend":
                if (!Utils.isQqInstalled(activityRef.get())) {
                    notifyResult(4, action.type, action.id, "未安装QQ");
                    return;
                }
                // The QQ result returns through qqCallback once the host forwards
                // onActivityResult.
                QQWrapper.shareToQQ2(activityRef.get(),
                        action.shareTitle,
                        action.shareContent,
                        action.shareImgUrl,
                        action.shareLink,
                        qqCallback);
                break;
            case "share-qq-moments":
                if (!Utils.isQqInstalled(activityRef.get())) {
                    notifyResult(4, action.type, action.id, "未安装QQ");
                    return;
                }
                // Same as the QQ friend share, but sent to Qzone.
                QQWrapper.shareToQzone2(activityRef.get(),
                        action.shareTitle,
                        action.shareContent,
                        action.shareImgUrl,
                        action.shareLink,
                        qqCallback);
                break;
            case "share-sina-weibo":
                // Weibo has no install check here; text shares skip the image load as with WeChat.
                if ("text".equals(action.shareMediaType)) {
                    shareWeibo(action);
                    return;
                }
                Glide.with(activityRef.get()).asBitmap().load(action.shareImgUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        action.bitmap = bitmap;
                        shareWeibo(action);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        Bitmap bitmap = BitmapFactory.decodeResource(activityRef.get().getResources(), R.drawable.cylavik_icon);
                        bitmap = Utils.scaleBitmap(bitmap, 384, 384);
                        action.bitmap = bitmap;
                        shareWeibo(action);
                    }
                });
                break;
            // These actions are handled by the caller, so they report success at once with an
            // empty message.
            case "custom":
            case "copy-link":
            case "refresh":
            case "close":
            case "back":
                notifyResult(0, action.type, action.id, "");
                break;
        }
    }

    /**
     * 微信分享，按媒体类型区分
     *
     * @param action action
     */
    private void shareWxMedia(SocializeModel.ActionModel action) {
        // An empty media type reports code 5 with a null action id, and nothing is sent.
        if (TextUtils.isEmpty(action.shareMediaType)) {
            notifyResult(5, null, -1, "weixin not installed");
            return;
        }
        // Picks the moments target or the friend chat target for every media type below.
        boolean moments = "share-wx-moments".equals(action.type);
        switch (action.shareMediaType) {
            case "text":
                if (!TextUtils.isEmpty(action.shareContent)) {
                    WeiXinShare.shareText(activityRef.get(), action.shareContent, moments);
                } else {
                    notifyResult(5, null, -1, "share text, must need shareContent");
                }
                break;
            case "h5":
                // Uses the bitmap stored on the action by the Glide callback or the fallback icon.
                WeiXinShare.shareWebpage(activityRef.get(), action.shareTitle, action.shareContent, action.bitmap, action.shareLink, moments);
                break;
            case "image":
                if (action.bitmap != null) {
                    WeiXinShare.shareImage(activityRef.get(), action.bitmap, moments);
                } else {
                    // An image share with no bitmap reports code 5.
                    notifyResult(5, null, -1, "share image, must need image");
                }
                break;
            case "miniprogram":
                // shareLink is passed as both the first and the last link argument.
                WeiXinShare.shareMiniProgram(activityRef.get(), action.shareLink, action.shareTitle,
                        action.shareContent, action.bitmap, action.shareLink);
                break;
            // Unknown media types send nothing and report no result.
            default:
                break;
        }
    }

    private void shareWeibo(SocializeModel.ActionModel action) {
        // A missing media type reports code 5, since a switch on a null String fails.
        if (TextUtils.isEmpty(action.shareMediaType)) {
            notifyResult(5, null, -1, "missing parameter");
            return;
        }
        switch (action.shareMediaType) {
            case "text":
                WeiBoWrapper.shareText(activityRef.get(), action.shareContent);
                break;
            case "h5":
                WeiBoWrapper.shareWebpage(activityRef.get(), action.shareTitle, action.shareContent, action.bitmap, action.shareLink);
                break;
            case "image":
                WeiBoWrapper.shareImage(activityRef.get(), action.bitmap);
                break;
            default:
                break;
        }
        // Runs after every media type, including unknown ones, so the Weibo transit activity can
        // be closed.
        registerLifecycle();
    }

    /**
     * Creates the handler and callbacks only once; a second call while registered does nothing.
     */
    private void registerLifecycle() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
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
                    // When the Weibo ShareTransActivity resumes, a finish is scheduled 4000 ms
                    // later; pausing or stopping it first cancels that finish.
                    if (activity instanceof ShareTransActivity && handler != null) {
                        dismissTask = () -> finishActivity(activity);
                        handler.postDelayed(dismissTask, 4 * 1000);
                    }
                }

                // Finishes the transit activity, then removes the callbacks.
                private void finishActivity(Activity activity) {
                    activity.finish();
                    unregisterLifecycle();
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // Leaving the transit activity before 4 seconds cancels the scheduled finish.
                    if (activity instanceof ShareTransActivity && dismissTask != null) {
                        handler.removeCallbacks(dismissTask);
                        dismissTask = null;
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (activity instanceof ShareTransActivity && dismissTask != null) {
                        handler.removeCallbacks(dismissTask);
                        dismissTask = null;
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                // The destruction of any activity, not only the transit one, unregisters the
                // callbacks.
                @Override
                public void onActivityDestroyed(Activity activity) {
                    unregisterLifecycle();
                }
            };
            // Registration goes through the stored activity's Application, so it needs that
            // activity to still exist.
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
    }

    /**
     * The field is cleared even when the activity is gone, so the next registerLifecycle builds
     * new callbacks.
     */
    private void unregisterLifecycle() {
        if (lifecycleCallbacks != null) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            }
            lifecycleCallbacks = null;
        }
    }

    /**
     * Must be called from the host activity's onActivityResult. The four request codes listed are
     * handed to Tencent with qqCallback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10103
                || requestCode == 10104
                || requestCode == 11103
                || requestCode == 11104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqCallback);
        }

        String action = data == null ? null : data.getAction();
        // Weibo results are matched by the intent action or by code 10001; this check also runs
        // after the QQ branch.
        if ("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY".equals(action) || requestCode == 10001) {
            if (activityRef == null) {
                return;
            }
            Activity context = activityRef.get();
            if (context == null) {
                return;
            }
            IWBAPI mWeiBoAPI = WeiBoWrapper.createApi(context);
            // A fresh API from WeiBoWrapper parses the result and reports through weiboCallback.
            mWeiBoAPI.a(data, weiboCallback);
        }
    }

    /**
     * Maps a() to success (0), a(UiError) to failure (2) and b() to cancel (1), tagged with
     * currentAction.
     */
    WbShareCallback weiboCallback = new WbShareCallback() {
        @Override
        public void a() {
            notifyResult(0, currentAction.type, currentAction.id, "分享成功");
        }

        @Override
        public void a(UiError error) {
            notifyResult(2, currentAction.type, currentAction.id, "分享失败");
        }

        @Override
        public void b() {
            notifyResult(1, currentAction.type, currentAction.id, "取消分享");
        }
    };

    /**
     * Maps complete to 0, error to 2 and cancel to 1, tagged with currentAction.
     */
    IUiListener qqCallback = new IUiListener() {

        @Override
        public void onComplete(Object response) {
            notifyResult(0, currentAction.type, currentAction.id, "分享成功");
        }

        @Override
        public void onError(com.tencent.tauth.UiError e) {
            notifyResult(2, currentAction.type, currentAction.id, "分享失败");
        }

        @Override
        public void onCancel() {
            notifyResult(1, currentAction.type, currentAction.id, "取消分享");
        }
    };

    /**
     * Single exit for results. Codes used: 0 success, 1 cancel, 2 failure, 4 app not installed, 5
     * missing parameter, 100 no app id configured.
     */
    private void notifyResult(int code, String actionId, int id, String message) {
        if (responseListener == null) {
            return;
        }
        responseListener.onShareResponse(code, actionId, id, message);
    }
}
