/*
 * Shows a rate-limited dialog that asks the user to subscribe to live notifications, sends the
 * subscribe request, and checks or opens the system notification settings. A caller passes a
 * NotifyModel to showDialog. That method validates the model through isValidNotify and the stored
 * last-shown time, records a new time, tracks the exposure and shows the dialog. The positive
 * button goes through onSubscribeClick either to login or to subscribe. subscribe sends the
 * request through the repository that initRepository creates, and DefaultUiLayer writes the
 * outcome into the singleton's resultStatus and resultMessage, which showResultToast reads later.
 */
package com.oblalor.android.service;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.live_subscribe.LiveSubscribeRepository;
import com.oblalor.android.statistic.track.live_subscribe.DetailLiveSubscribeDialogTrack;
import com.oblalor.android.statistic.track.live_subscribe.PlaybackSubscribeDialogTrack;
import com.cylavik.framework.core.base.BaseActivity;
import com.cylavik.framework.core.views.SimpleDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述 直播通知服务
 */
public class LiveSubscribeService implements Service {
    /**
     * All access goes through getInstance, and the constructor is private, so create here is the
     * only place an instance is built.
     */
    private static final Singleton<LiveSubscribeService> instance = new Singleton<LiveSubscribeService>() {
        @Override
        protected LiveSubscribeService create() {
            return new LiveSubscribeService();
        }
    };

    public static LiveSubscribeService getInstance() {
        return instance.get();
    }

    /**
     * Stays null until initRepository runs, and subscribe uses it directly, so initRepository must
     * be called before any logged-in subscribe.
     */
    private LiveSubscribeRepository repository;
    /**
     * The last outcome written by DefaultUiLayer is 1 for success, 2 for a network error and 3 for
     * failure, matching the cases in showResultToast. It keeps that value until the next result
     * overwrites it.
     */
    private int resultStatus;
    private String resultMessage;

    /**
     * Builds a new repository on every call, replacing any earlier one, and returns the shared
     * instance so the call can be chained after getInstance.
     */
    public LiveSubscribeService initRepository() {
        repository = new LiveSubscribeRepository();
        return instance.get();
    }

    private LiveSubscribeService() {
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }


    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int i) {

    }

    /**
     * True only when the activity is alive, the model has a key, message and interval, and that
     * interval has passed since the key was last shown. An empty title is allowed because
     * showDialog falls back to a default title.
     */
    public boolean isValidNotify(Activity activity, NotifyModel notifyModel) {

        return activity != null
                && !activity.isFinishing()
                && notifyModel != null
                && !TextUtils.isEmpty(notifyModel.notifyKey)
                && !TextUtils.isEmpty(notifyModel.message)
                && !TextUtils.isEmpty(notifyModel.intervalSeconds)
                && isIntervalElapsed(notifyModel.notifyKey, notifyModel.intervalSeconds);
    }


    /**
     * 弹窗 消息展示dialog
     *
     * @param activity    页面
     * @param notifyModel 数据model
     * @param isFollowed  是否已经订阅
     */
    public void showDialog(Activity activity, NotifyModel notifyModel, boolean isFollowed) {
        if (!isValidNotify(activity, notifyModel)) {
            return;
        }

        // Users who already follow see the subscribe label and others see the label for turning
        // notifications on. The same flag later decides whether the settings page opens and
        // whether results toast at once.
        String positiveText = isFollowed ? activity.getString(R.string.live_subscribe_dialog_subscribe) : activity.getString(R.string.live_subscribe_dialog_open_subscribe);
        // The time is saved before the dialog is built, so the rate limit counts this showing even
        // if the dialog never appears.
        recordShown(notifyModel.notifyKey);

        //曝光打点
        trackDialog(activity, StatisticTrack.StatisticTrackType.SHOW, notifyModel, "", isFollowed);

        // Only one dialog is kept on screen, so an earlier one that is still showing is dismissed
        // before the new one is made.
        if (dialogRef != null) {
            Dialog dialog = dialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

        }

        SimpleDialog.Builder builder = new SimpleDialog.Builder(activity)
                .setTitleHidden(false);

        String dialogTitle = TextUtils.isEmpty(notifyModel.title) ?
                activity.getString(R.string.live_subscribe_dialog_title) : notifyModel.title;

        // Cancel only records a click with type "2". The positive button records a click and then
        // moves on to login or subscribe.
        Dialog dialog = builder.setTitle(dialogTitle).setType(2)
                .setMessage(notifyModel.message)
                .setNegativeButton(activity.getString(R.string.live_subscribe_dialog_cancel), view -> {
                    onCancelClick(activity, notifyModel, isFollowed, view);
                })
                .setPositiveButton(positiveText, view -> {
                    onSubscribeClick(activity, notifyModel, isFollowed, view);
                }).create();

        // The dialog is held weakly so the singleton does not keep it, or the activity behind it,
        // from being collected.
        dialogRef = new WeakReference<>(dialog);

        if (dialogRef.get() != null) {
            dialogRef.get().show();
        }
    }

    private void onCancelClick(Activity activity, NotifyModel notifyModel, boolean isFollowed, View view) {
        //点击打点
        trackDialog(activity, StatisticTrack.StatisticTrackType.CLICK, notifyModel, "2", isFollowed);
    }

    /**
     * The click type is "1" when the user already follows and "3" otherwise. A logged-out user is
     * sent to login with the live-subscribe source, and this method makes no request in that case.
     */
    private void onSubscribeClick(Activity activity, NotifyModel notifyModel, boolean isFollowed, View view) {
        //点击打点
        trackDialog(activity, StatisticTrack.StatisticTrackType.CLICK, notifyModel, isFollowed ? "1" : "3", isFollowed);

        //未登录
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            Common.getInstance().getService(UserService.class).login(activity, UserService.LoginSourceConfig.LIVE_SUBSCRIBE);
            return;
        }

        //通知
        subscribe(activity, notifyModel, isFollowed);
    }

    private WeakReference<Dialog> dialogRef;

    /**
     * Chooses the tracking event by notifyKey: the detail key reports clueId, and the playback key
     * reports sceneId and playbackId. Any other key sends nothing. The type is the click code, or
     * empty for exposure.
     */
    private void trackDialog(Activity activity, StatisticTrack.StatisticTrackType trackType, NotifyModel notifyModel, String type, boolean isFollowed) {
        if (notifyModel == null || TextUtils.isEmpty(notifyModel.notifyKey)) {
            return;
        }

        switch (notifyModel.notifyKey) {
            case "key_detail_notify_dialog":
                new DetailLiveSubscribeDialogTrack(activity, trackType, notifyModel.clueId, type, isFollowed).commit();
                break;
            case "key_playback_notify_dialog":
                new PlaybackSubscribeDialogTrack(activity, trackType, notifyModel.sceneId, notifyModel.playbackId, type, isFollowed).commit();
                break;
            default:
                break;
        }
    }

    /**
     * 消息通道是否开启
     */
    public boolean isNotificationEnabled() {
        // Below KitKat no check is made and notifications count as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return checkNotificationEnabled(Common.getInstance().getAppContext());
        }
        return true;
    }

    /**
     * On Android O and later, an app importance of IMPORTANCE_NONE means blocked. Otherwise
     * NotificationManagerCompat gives the answer from KitKat on.
     */
    private boolean checkNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = manager.getImportance();
            if (importance == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NotificationManagerCompat nmc = NotificationManagerCompat.from(context);
            return nmc.areNotificationsEnabled();
        }

        // For older releases, the AppOpsManager method checkOpNoThrow is called by reflection with
        // OP_POST_NOTIFICATION, this app's uid and its package name. MODE_ALLOWED counts as
        // enabled.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",
                    Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // OP_POST_NOTIFICATION is static, so Field.get ignores the argument passed to it.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 跳转应用设置界面
     *
     * @param activity 页面
     */
    public void openAppSettings(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Opens the system details page for this app's own package. The result returns to the
        // activity's onActivityResult under request code 1001.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 1001);

    }

    /**
     * Saves the current time in milliseconds, as text, under the notify key in the store that
     * isIntervalElapsed reads.
     */
    private void recordShown(String key) {
        Bra.open("live_subscribe_dialog_bra")
                .putString(key, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * With intervalSeconds "3600" the window is 3,600,000 ms, so a record made at time T passes
     * only after T + 3,600,000. A key that was never shown reads "0", so it passes. If either
     * value is not a number, the catch is reached and the result is false.
     */
    private boolean isIntervalElapsed(String key, String seconds) {
        if (TextUtils.isEmpty(seconds) || TextUtils.isEmpty(key)) {
            return false;
        }

        try {
            String records = Bra.open("live_subscribe_dialog_bra")
                    .getString(key, "0");
            long time = Long.parseLong(records);
            long interval = Long.parseLong(seconds) * 1000;
            long elapsedInterval = System.currentTimeMillis() - time;
            if (elapsedInterval > interval) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }


    public void subscribe(Activity activity, NotifyModel notifyModel, boolean isFollowed) {
        if (activity == null || activity.isFinishing() || notifyModel == null) {
            return;
        }

        // The activity must be a FragmentActivity because it is cast to LifecycleOwner to observe
        // the result.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        // Exactly one of clueId and sceneId must be set. If both are empty or both are present,
        // the method returns without a request.
        if ((TextUtils.isEmpty(notifyModel.clueId) && TextUtils.isEmpty(notifyModel.sceneId))
                || (!TextUtils.isEmpty(notifyModel.clueId) && !TextUtils.isEmpty(notifyModel.sceneId))) {
            return;
        }
        //通知
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) activity;
            // The data starts in the loading state, so DefaultUiLayer shows progress as soon as it
            // observes while the activity is active.
            MutableLiveData<Resource<ModelNoData>> data = new MutableLiveData<>();
            data.setValue(Resource.<ModelNoData>loading());
            data.observe(lifecycleOwner, new DefaultUiLayer(activity, isFollowed));
            Map<String, String> params = new HashMap<>();
            // A clue subscription sends clueId with type "2", and a scene subscription sends
            // sceneId with type "1". The check above lets only one branch run.
            if (!TextUtils.isEmpty(notifyModel.clueId)) {
                params.put("clueId", notifyModel.clueId);
                params.put("type", "2");
            }

            if (!TextUtils.isEmpty(notifyModel.sceneId)) {
                params.put("sceneId", notifyModel.sceneId);
                params.put("type", "1");
            }

            repository.subscribe(data, params);
        }

        //跳转应用设置界面
        if (!isFollowed) {
            openAppSettings(activity);
        }
    }

    //通知结果
    public void showResultToast() {
        //未登录
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            return;
        }

        // DefaultUiLayer toasts at once only when isFollowed was true, so in other cases the
        // outcome waits here. A status of 0, the starting value, shows nothing.
        switch (resultStatus) {
            //成功
            case 1:
                ToastUtil.showSuccess(resultMessage);
                break;
            //网络
            case 2:
                ToastUtil.showAction(resultMessage);
                break;
            //失败
            case 3:
                ToastUtil.showFail(resultMessage);
                break;
            default:
                break;
        }
    }

    /**
     * Maps each resource status onto progress handling and the service's stored result. Success
     * with data stores 1 and the response message, failure stores 3 and the resource message, and
     * a network error stores 2 and the no_net text. Any other status only hides progress.
     */
    public static class DefaultUiLayer extends BaseObserver<Resource<ModelNoData>> {
        private boolean showToast;

        private final WeakReference<Activity> activityRef;

        public DefaultUiLayer(Activity activity, boolean isFollowed) {
            activityRef = new WeakReference<>(activity);
            showToast = isFollowed;
        }

        @Override
        public void onValue(Resource<ModelNoData> resource) {
            Activity activity = activityRef.get();

            // A finishing activity is skipped, so a closing screen gets no progress or toast.
            if (resource == null || activity == null || activity.isFinishing()) {
                return;
            }

            switch (resource.status) {
                //成功
                case 2:
                    dismissProgress(activity);
                    // A success without a body hides progress but leaves the previous result
                    // unchanged.
                    if (resource.data != null) {
                        LiveSubscribeService.getInstance().setResultMessage(resource.data.message);
                        LiveSubscribeService.getInstance().setResultStatus(1);
                        if (showToast) {
                            ToastUtil.showSuccess(resource.data.message);
                        }

                    }
                    break;
                //失败
                case -1:
                    dismissProgress(activity);
                    LiveSubscribeService.getInstance().setResultMessage(resource.message);
                    LiveSubscribeService.getInstance().setResultStatus(3);
                    if (showToast) {
                        ToastUtil.showFail(resource.message);
                    }

                    break;
                //加载中
                case 1:
                    showProgress(activity);
                    break;
                //网络错误
                case -2:
                    dismissProgress(activity);
                    LiveSubscribeService.getInstance().setResultMessage(activity.getString(R.string.no_net));
                    LiveSubscribeService.getInstance().setResultStatus(2);
                    if (showToast) {
                        ToastUtil.showAction(activity.getString(R.string.no_net));
                    }
                    break;
                default:
                    dismissProgress(activity);
            }
        }
    }


    /**
     * Only the two BaseActivity types have a progress dialog, so for any other activity both
     * helpers do nothing.
     */
    private static void showProgress(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressDialog();
        } else if (activity instanceof com.torsavex.galaxy.common.mvvm.view.BaseActivity) {
            ((com.torsavex.galaxy.common.mvvm.view.BaseActivity) activity).showProgressDialog();
        }
    }

    private static void dismissProgress(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        } else if (activity instanceof com.torsavex.galaxy.common.mvvm.view.BaseActivity) {
            ((com.torsavex.galaxy.common.mvvm.view.BaseActivity) activity).dismissDialog();
        }
    }

    /**
     * Every value is a string. isIntervalElapsed parses intervalSeconds as whole seconds, and
     * notifyKey both keys the rate-limit record and chooses the tracking event.
     */
    public static class NotifyModel {
        // 文案
        public String message;
        //国直文案
        public String title;
        //判断是否重复弹窗
        public String notifyKey;
        //clueId
        public String clueId;
        //回放 sceneId
        public String sceneId;
        //回放notificationId
        public String playbackId;
        //间隔判断
        public String intervalSeconds;
    }

}
