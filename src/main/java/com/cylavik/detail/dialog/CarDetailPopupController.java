/*
 * Decides whether and when to show a highlight popup for one car on a detail screen, and reports
 * its exposure and button clicks to statistics tracking. start() loads the popup model into a
 * LiveData whose observer caches the background image and posts a delayed MSG_ERROR to
 * PopupHandler. preparePopup2() then either posts itself again after a retry delay or posts
 * MSG_NORMAL, which shows the dialog if popups are allowed at that moment. Showing is throttled by
 * a last-shown time kept in a Bra store and by a static list of car ids already shown. Tracked
 * dialogs, tracked layer names, fragment visibility and a landscape flag from the event bus all
 * hold the popup back; release() drops pending messages and the fragment.
 */
package com.cylavik.detail.dialog;

import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.data.encode.HashingString;
import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.ModelWithOneToast;
import com.oblalor.android.network.model.detail.CarHighlightPopupModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.bra.Bra;
import com.cylavik.detail.R;
import com.cylavik.detail.event.DetectionReportScreenOrentationChangeEvent;
import com.cylavik.detail.model.CarDetailHighLightPopupRepository;
import com.cylavik.detail.model.CarHighLightPopupClueRepository;
import com.cylavik.framework.core.utils.Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mobile.base.http.util.NetworkUtil;
import com.orhanobut.dialogplus.DialogPlus;

import common.base.Common;
import common.base.LogHelper;
import common.mvvm.model.Resource;
import common.mvvm.view.ExpandFragment;
import common.utils.DirUtils;
import common.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves one fragment and one car id. start() must run before any popup can appear,
 * and release() ends the instance, after which the handler and fragment are null.
 */
public class CarDetailPopupController {
    private static final String TAG = "CarDetailPopupController";
    /**
     * Dialogs reported through onDialogShownChanged2; an entry blocks the popup only while
     * isShowing() is true.
     */
    private List<Dialog> shownDialogs = new ArrayList<>();
    private List<DialogPlus> shownPlusDialogs = new ArrayList<>();
    /**
     * Layer names reported through onDialogShownChanged2; unlike the dialog lists, any entry
     * blocks the popup until an event with a type other than 1 removes it.
     */
    private List<String> shownLayerNames = new ArrayList<>();
    private CarHighLightPopupClueRepository clueRepository = new CarHighLightPopupClueRepository();
    private CarDetailHighLightPopupRepository highLightRepository = new CarDetailHighLightPopupRepository();
    private DetailHighLightPopupDialog popupDialog;

    private MutableLiveData<Resource<Model<ModelWithOneToast>>> toastLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<CarHighlightPopupModel>>> popupModelLiveData = new MutableLiveData<>();
    /**
     * Set only by release() when the AB switch is on; PopupHandler and preparePopup2 check it so
     * that queued work stops after release.
     */
    private boolean destroyed = false;

    private String carId;
    private CarHighlightPopupModel popupModel;
    /**
     * Read once in the constructor. When false, start() only registers on the event bus and
     * release() only unregisters.
     */
    private boolean popupAbEnabled;
    private Bra popupPreferences;

    private static final int MSG_NORMAL = 1101;
    private static final int MSG_ERROR = 1102;
    private PopupHandler handler = new PopupHandler(this);
    /**
     * Static, so every controller in the process shares it: once a car's popup was shown, later
     * controllers for the same id skip both loading and showing. Nothing here ever removes an
     * entry.
     */
    private static List<String> shownCarIds = new ArrayList<>();
    private ExpandFragment fragment;
    /**
     * False while the screen is in landscape; it is checked only at the moment MSG_NORMAL is
     * handled.
     */
    private boolean popupAllowed = true;


    public CarDetailPopupController(ExpandFragment fragment, String carId) {
        this.fragment = fragment;
        this.carId = carId;
        popupAbEnabled = AbTestServiceImpl.getInstance().isDetailHighlightPopUp();
    }

    /**
     * Returns true when the popup must wait. That is the case with no fragment, with any tracked
     * Dialog or DialogPlus currently showing, with any tracked layer name, or with a fragment that
     * is not VISIBLE.
     */
    private boolean isBlockedByOtherUi() {
        if (fragment == null) {
            LogHelper.tag(TAG).e("expand fragment is null");
            return true;
        }
        if (!Utils.isListEmpty(shownDialogs)) {
            for (int i = 0; i < shownDialogs.size(); i++) {
                Dialog dialog = shownDialogs.get(i);
                if (dialog != null && dialog.isShowing()) {
                    return true;
                }
            }
        }
        if (!Utils.isListEmpty(shownPlusDialogs)) {
            for (int i = 0; i < shownPlusDialogs.size(); i++) {
                DialogPlus dialogPlus = shownPlusDialogs.get(i);
                if (dialogPlus != null && dialogPlus.isShowing()) {
                    return true;
                }
            }
        }
        if (!Utils.isListEmpty(shownLayerNames)) {
            //有layer正在显示
            return true;
        }
        if (fragment.getVisibility() != View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Builds a new dialog on each call with the shared talkButtonListener, so clicks and dismissal
     * report back to this controller. After showing it, commits a beseen track with the
     * trackInfoMap entries merged in. It then marks the car id as shown, so no later popup is
     * scheduled for that car.
     */
    private void showPopupDialog() {
        LogHelper.tag(TAG).d("popupDialog()");
        if (popupModel == null) {
            LogHelper.tag(TAG).e("mCarHighlightPopupModel is null");
            return;
        }
        if (fragment == null) {
            LogHelper.tag(TAG).e("expand fragment is null");
            return;
        }
        popupDialog = new DetailHighLightPopupDialog(fragment.getSafeActivity(), talkButtonListener, popupModel);
        popupDialog.show();
        //PV上传
        if (!TextUtils.isEmpty(carId)) {
            CommonBeseenTrack track = new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, fragment.getClass());
            track.putParams("carid", carId)
                    .putParams("texttype", String.valueOf(popupModel.popupType))
                    .setEventId("901577072166");
            applyTrackInfo(track);
            track.asyncCommit();
        }
        // Saving here starts the minimum interval at show time; onDialogDismiss saves the time
        // again, so the interval in effect counts from whichever of the two happened last.
        saveShownTime();
        if (!TextUtils.isEmpty(carId)) {
            shownCarIds.add(carId);
        }
    }

    /**
     * The gate run by each MSG_ERROR. Example: with an interval setting of 60, last shown at t and
     * now t+30 s, the gap of 30000 ms is below 60000 ms, so MSG_ERROR is posted again after the
     * retry delay instead of MSG_NORMAL. This repeats until both checks pass, the car is marked
     * shown, or the controller is destroyed.
     */
    private void preparePopup2() {
        LogHelper.tag(TAG).d("preparePopup()");
        if (destroyed || TextUtils.isEmpty(carId)) {
            LogHelper.tag(TAG).e("finished or clueid is null");
            return;
        }
        if (shownCarIds.contains(carId)) {
            LogHelper.tag(TAG).e("this car has been popup");
            return;
        }

        boolean shouldDelay = false;
        //距离上次弹窗的时间是否过短
        long shownTime = getLastShownTime();
        // A stored value of 0 means no time was saved yet, so the check is skipped. Math.abs makes
        // a stored time later than now count by its distance as well.
        if (shownTime != 0 && Math.abs(shownTime - System.currentTimeMillis()) < getMinShowInterval()) {
            LogHelper.tag(TAG).e("it is too short from last shown");
            shouldDelay = true;
        }

        //检查弹窗之前是否存在另外一个弹窗，浮层等
        if (isBlockedByOtherUi()) {
            LogHelper.tag(TAG).e("some one is present,pls wait");
            shouldDelay = true;
        }

        if (shouldDelay) {
            //延迟后重试
            long delayTime = getRetryDelay();
            LogHelper.tag(TAG).e("some one is present,pls wait:" + delayTime);
            // The retry goes back through preparePopup2, so every condition, including the
            // shown-car check, is tested again after the delay.
            handler.sendEmptyMessageDelayed(MSG_ERROR, delayTime);
        } else {
            //显示弹窗
            handler.sendEmptyMessage(MSG_NORMAL);
        }
    }


    /**
     * Writes the current wall-clock time under KEY_POPUP_TIME. Every controller reads the same
     * store name, so the interval applies across controllers.
     */
    private void saveShownTime() {
        getPreferences().putLong(KEY_POPUP_TIME, System.currentTimeMillis());
    }

    /**
     * 屏幕方向变化时更新是否允许弹窗
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetectionReportScreenOrentationChangeEvent event) {
        // A null event re-enables popups. A landscape event disables them until an event with
        // landscape false arrives.
        popupAllowed = event == null || !event.landscape;
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Callbacks the popup dialog receives; this controller's implementation is talkButtonListener.
     */
    public interface TalkButtonClickListener {
        void onPrimaryClick();

        void onSecondaryClick();

        void onDialogDismiss();
    }


    /**
     * Both observers use the fragment as lifecycle owner, so they receive values only while it is
     * active. start() calls this only after the AB check.
     */
    private void observeData() {
        if (fragment == null) {
            LogHelper.tag(TAG).e("expand fragment is null");
            return;
        }
        popupModelLiveData.observe(fragment, new Observer<Resource<Model<CarHighlightPopupModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<CarHighlightPopupModel>> resource) {
                // Only a resource with status 2 whose model carries data is used; anything else
                // leaves popupModel unchanged and schedules nothing.
                if (resource.status == 2 && resource.data != null) {
                    Model<CarHighlightPopupModel> model = resource.data;
                    if (model != null && model.data != null) {
                        popupModel = model.data;
                        // A response whose msg equals this marker text clears popupModel, so no
                        // image download, no scheduling and no monitor track follow.
                        if (TextUtils.equals("无数据", popupModel.msg)) {
                            popupModel = null;
                            return;
                        }
                        //背景需要本地缓存机制
                        downloadBackgroundImage(popupModel);

                        //具体弹窗时间需要数据
                        handler.sendEmptyMessageDelayed(MSG_ERROR, getInitialDelay());


                        //PV上传
                        if (!TextUtils.isEmpty(carId) && fragment != null && popupModel != null) {
                            CommonMonitorTrack track = new CommonMonitorTrack(PageType.DETAIL, fragment.getClass());
                            track.putParams("carid", carId)
                                    .putParams("texttype", String.valueOf(popupModel.popupType))
                                    .setEventId("901577072212");
                            applyTrackInfo(track);
                            track.asyncCommit();
                        }
                    }
                }
            }
        });

        // Shows the result of requestPopupClue(). A status-2 response with model data shows its
        // toast text as success, or nothing if that text is empty. Every other case, such as a
        // null resource, another status or missing data, shows the network error toast.
        toastLiveData.observe(fragment, new Observer<Resource<Model<ModelWithOneToast>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<ModelWithOneToast>> resource) {
                if (destroyed) {
                    return;
                }
                if (fragment == null) {
                    LogHelper.tag(TAG).e("expand fragment is null");
                    return;
                }
                if (resource != null && resource.status == 2 && resource.data != null) {
                    Model<ModelWithOneToast> model = resource.data;
                    if (model != null && model.data != null) {
                        ModelWithOneToast toast = model.data;
                        if (!TextUtils.isEmpty(toast.toast)) {
                            ToastUtil.showSuccessToast(toast.toast);
                        }
                        return;
                    }
                }
                ToastUtil.showFailToast(fragment.getSafeActivity().getString(R.string.net_error_check_net));
            }
        });
    }

    /**
     * Key in the "show_detail_car_high_light_popup_time" store that holds the last shown time in
     * milliseconds.
     */
    private static final String KEY_POPUP_TIME = "show_detail_car_high_light_popup_key";

    /**
     * Created lazily and reused; each controller gets it by the same name, and that shared name is
     * how the last shown time is shared.
     */
    private Bra getPreferences() {
        if (popupPreferences == null) {
            popupPreferences = Bra.getInstance("show_detail_car_high_light_popup_time");
        }
        return popupPreferences;
    }

    private long getLastShownTime() {
        return getPreferences().getLong(KEY_POPUP_TIME, 0);
    }

    /**
     * The configured values are in seconds and are multiplied by 1000L to give milliseconds as a
     * long; for example, 5 becomes 5000.
     */
    private long getRetryDelay() {
        return GlobleConfigService.getInstance().getDetailPopupRetryDelay() * 1000L;
    }

    private long getMinShowInterval() {
        return GlobleConfigService.getInstance().getDetailPopupShowInterval() * 1000L;
    }

    /**
     * Delay before the first gate run after a model arrives; for example, a setting of 3 posts
     * MSG_ERROR after 3000 ms.
     */
    private long getInitialDelay() {
        return GlobleConfigService.getInstance().getDetailPopupInitialDelay() * 1000L;
    }

    /**
     * With the AB switch off nothing was observed or scheduled, so only the event bus registration
     * is released.
     */
    public void release() {
        // With the switch on, destroyed is set and both message types are removed before the
        // handler and fragment are nulled. Queued show or retry messages are therefore dropped.
        if (!popupAbEnabled) {
            LogHelper.tag(TAG).e("isDetailHighlightPopUp ab is false");
            EventBusService.getInstance().safeUnregister(this);
            return;
        }
        destroyed = true;
        handler.removeMessages(MSG_NORMAL);
        handler.removeMessages(MSG_ERROR);
        shownDialogs.clear();
        shownPlusDialogs.clear();
        shownLayerNames.clear();
        handler = null;
        fragment = null;
        EventBusService.getInstance().safeUnregister(this);
    }

    /**
     * Works only with the AB switch on. The current popup is dismissed when the fragment is null
     * or the network is available, then the car's clue is loaded into toastLiveData, whose
     * observer shows the outcome.
     */
    public void requestPopupClue() {
        if (!popupAbEnabled) {
            LogHelper.tag(TAG).e("isDetailHighlightPopUp ab is false");
            return;
        }
        if (fragment == null || NetworkUtil.isNetworkAvailable(fragment.getContext())) {
            dismissDialog(popupDialog);
        }
        if (!TextUtils.isEmpty(carId)) {
            clueRepository.loadHighlightClue(toastLiveData, carId);
        }

    }

    /**
     * Copies every trackInfoMap entry into the track. popupModel must be non-null here, which each
     * caller checks or has just set.
     */
    private void applyTrackInfo(BaseStatisticTrack track) {
        //track分发信息
        if (track == null) {
            return;
        }
        if (popupModel.trackInfoMap != null && popupModel.trackInfoMap.size() > 0) {
            for (Map.Entry<String, String> entry : popupModel.trackInfoMap.entrySet()) {
                track.putParams(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Shared by every dialog that showPopupDialog creates.
     */
    private TalkButtonClickListener talkButtonListener = new TalkButtonClickListener() {
        @Override
        public void onPrimaryClick() {
            // The primary button only commits a click track with its own event id; nothing is
            // dismissed or requested here.
            if (!TextUtils.isEmpty(carId) && fragment != null && popupModel != null) {
                CommonClickTrack track = new CommonClickTrack(PageType.DETAIL, fragment.getClass());
                track.putParams("carid", carId)
                        .putParams("texttype", String.valueOf(popupModel.popupType))
                        .setEventId("901577072168");
                applyTrackInfo(track);
                track.asyncCommit();
            }
        }

        @Override
        public void onSecondaryClick() {
            if (!TextUtils.isEmpty(carId) && fragment != null && popupModel != null) {
                CommonClickTrack track = new CommonClickTrack(PageType.DETAIL, fragment.getClass());
                track.putParams("carid", carId)
                        .putParams("texttype", String.valueOf(popupModel.popupType))
                        .setEventId("901577072167");
                applyTrackInfo(track);
                track.asyncCommit();
            }
            // A logged-out user is sent to login with source G1 and no clue is sent. A logged-in
            // user's click calls requestPopupClue() directly.
            if (!UserHelper.getInstance().isLoggedIn()) {
                if (fragment == null) {
                    LogHelper.tag(TAG).e("expand fragment is null");
                    return;
                }
                LoginService loginService = Common.getInstance().getService(LoginService.class);
                loginService.loginForResultWithCode(fragment.getSafeActivity(), LoginSourceConfig.G1);
            } else {
                requestPopupClue();
            }
        }

        @Override
        public void onDialogDismiss() {
            LogHelper.tag(TAG).d("onDialogDismiss setShownTime");
            // Refreshes the last shown time at dismissal, so the minimum interval starts when the
            // user closes the popup.
            saveShownTime();
        }
    };


    /**
     * Records other UI that would overlap the popup. Each event is handled for one kind only, in
     * the order dialog, dialogPlus, content. Type 1 adds the item once, ignoring duplicates; any
     * other type removes it if present. An event with none of the three set is ignored.
     */
    public void onDialogShownChanged2(DetailDialogShownEvent event) {
        if (event.dialog == null && event.dialogPlus == null && TextUtils.isEmpty(event.content)) {
            return;
        }
        if (event.dialog != null) {
            LogHelper.tag(TAG).d(String.format("onDialogShownChanged() event dialog is %s,showtype is %d",
                    event.dialog.getClass().getName(), event.type));
            if (event.type == 1) {
                if (shownDialogs.contains(event.dialog)) {
                    return;
                }
                LogHelper.tag(TAG).d("add()");
                shownDialogs.add(event.dialog);
            } else {
                if (shownDialogs.contains(event.dialog)) {
                    LogHelper.tag(TAG).d("remove()");
                    shownDialogs.remove(event.dialog);
                }
            }
        } else if (event.dialogPlus != null) {
            LogHelper.tag(TAG).d(String.format("onDialogShownChanged() event dialog is %s,showtype is %d", event.tag, event.type));
            if (event.type == 1) {
                if (shownPlusDialogs.contains(event.dialogPlus)) {
                    return;
                }
                LogHelper.tag(TAG).d("add()");
                shownPlusDialogs.add(event.dialogPlus);
            } else {
                if (shownPlusDialogs.contains(event.dialogPlus)) {
                    LogHelper.tag(TAG).d("remove()");
                    shownPlusDialogs.remove(event.dialogPlus);
                }
            }
        } else if (!TextUtils.isEmpty(event.content)) {
            LogHelper.tag(TAG).d(String.format("onDialogShownChanged() layerName is %s,showtype is %d", event.content, event.type));
            if (event.type == 1) {
                if (shownLayerNames.contains(event.content)) {
                    return;
                }
                LogHelper.tag(TAG).d("add()");
                shownLayerNames.add(event.content);
            } else {
                if (shownLayerNames.contains(event.content)) {
                    LogHelper.tag(TAG).d("remove()");
                    shownLayerNames.remove(event.content);
                }
            }
        }
    }

    /**
     * Decodes only the image bounds, so no pixel memory is allocated. A missing or undecodable
     * file leaves the width or height not positive and yields false.
     */
    public static boolean isValidImage(String filePath) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opt);
        return (opt.outWidth > 0 && opt.outHeight > 0);
    }

    /**
     * Registers on the event bus before the AB check, so the orientation subscriber runs even with
     * the popup off; release() unregisters in both cases. A car with no id, or already in
     * shownCarIds, gets observers attached but no load.
     */
    public void start() {
        EventBusService.getInstance().safeRegister(this);
        if (!popupAbEnabled) {
            LogHelper.tag(TAG).e("isDetailHighlightPopUp ab is false");
            return;
        }
        observeData();

        if (TextUtils.isEmpty(carId) || shownCarIds.contains(carId)) {
            LogHelper.tag(TAG).e("this car has been popup");
            return;
        }

        loadPopupModel(carId);
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The repository posts into popupModelLiveData, which the first observer in observeData()
     * handles.
     */
    private void loadPopupModel(String carId) {
        highLightRepository.loadHighlightPopup(popupModelLiveData, carId);
    }

    //下载图片并将本地地址保存在弹窗对象中
    public void downloadBackgroundImage(CarHighlightPopupModel popupModel) {
        // Leaves localPath unset when there is no background URL or when write storage permission
        // is denied. The cache file name is the MD5 hex of the URL, so a given URL always maps to
        // the same file.
        if (popupModel == null || TextUtils.isEmpty(popupModel.background)) {
            return;
        }
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        boolean needRequestPermission = PermissionUtils.isPermissionDenied(permission);
        if (needRequestPermission) {
            return;
        }

        String fileName = HashingString.fromString(popupModel.background).md5().toHex();
        final File imageFile = new File(DirUtils.getCacheFile("/.popup_image/"), fileName);
        if (imageFile.exists() && isValidImage(imageFile.getAbsolutePath())) {
            popupModel.localPath = imageFile.getAbsolutePath();
            return;
        }

        BaseDownloadTask task = FileDownloader.getImpl().create(popupModel.background);
        task.setPath(imageFile.getAbsolutePath());
        // Only completed and error act. completed sets localPath on the model passed in, after the
        // method has already returned. error deletes any partial file, so a later call downloads
        // again.
        task.setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                if (popupModel != null) {
                    popupModel.localPath = imageFile.getAbsolutePath();
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                DLog.e("download ad_img failed " + e.getMessage());
                if (imageFile != null && imageFile.exists()) {
                    imageFile.delete();
                }
            }
        });
        task.start();
    }

    /**
     * Uses the no-arg Handler constructor, so messages run on the Looper of the thread that built
     * the controller. MSG_ERROR runs the gate in preparePopup2, and MSG_NORMAL shows the dialog.
     */
    private static class PopupHandler extends Handler {
        CarDetailPopupController msgListener;

        public PopupHandler(CarDetailPopupController listener) {
            this.msgListener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ignores messages that are dispatched after release() has set destroyed.
            if (msgListener == null || msgListener.destroyed) {
                return;
            }

            switch (msg.what) {
                case MSG_NORMAL:
                    // When popups are not allowed at this moment, the message is consumed and no
                    // retry is posted, so this load's popup is not shown.
                    if (msgListener.popupAllowed) {
                        msgListener.showPopupDialog();
                    }
                    break;
                case MSG_ERROR:
                    msgListener.preparePopup2();
                    break;
            }
        }
    }

}
