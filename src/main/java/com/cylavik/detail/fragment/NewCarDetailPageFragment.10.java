package com.cylavik.detail.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.example.videoplayer.view.StandardGZSuperVideoView;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.data.event.CouponDismissEvent;
import com.oblalor.android.data.event.UpdateCollectionLoginEvent;
import com.oblalor.android.data.event.WebFinishEvent;
import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.data.event.im.ImPreDialogEvent;
import com.oblalor.android.data.event.im.NewImUpdateUnReadEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.FinanceAdModel;
import com.oblalor.android.network.model.detail.CarSocialPopupModel;
import com.oblalor.android.network.model.detail.QuestionModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.car_detail_page.FinanceDialogShowTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.cylavik.common.util.ScreenBottomBarUtils;
import com.cylavik.detail.CarDetailService;
import com.cylavik.detail.adapter.itemtype.NewRecommendCarViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendTitleViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendVideoViewType;
import com.cylavik.detail.databinding.FragmentCarDetailNewPageBinding;
import com.cylavik.detail.databinding.LayoutDetailDetectionReportBinding;
import com.cylavik.detail.databinding.LayoutDetailDetectionReportNewBinding;
import com.cylavik.detail.dialog.CarDetailPopupController;
import com.cylavik.detail.dialog.DetailSocialPopupDialog;
import com.cylavik.detail.dialog.NotificationPopupDialog;
import com.cylavik.detail.dialog.OfferDialog;
import com.cylavik.detail.dialog.TopAppointDialog;
import com.cylavik.detail.event.DetectionReportScreenOrentationChangeEvent;
import com.cylavik.detail.module.NewDetailTitleViewHolder;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.utils.Utils;
import common.base.Common;
import common.base.LogHelper;
import common.base.ThreadManager;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.utils.NotchScreenUtils;
import common.utils.SystemBarUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCarDetailPageFragment extends BaseUiFragment implements
        NewRecommendVideoViewType.NewRecommendVideoClickListener, NewRecommendCarViewType.NewRecommendCarClickListener,
        NewRecommendTitleViewType.NewRecommedItemClick, MessageCenter.MessageObserver, TopAppointDialog.TopAppointClickListener {

    private static boolean isShowNotificationDialog;

    CarDetailPopupController mCarDetailPopupController;
    private CarDetailViewModel mCarDetailViewModel;
    private CarDetailsModel mCarDetailsModel;
    CarSocialPopupModel mCarSocialPopupModel;
    private String mClueId;
    private AbstractDetailBottomFragment mDetailBottomFragment;
    DetailSocialPopupDialog mDetailSocialPopupDialog;
    private SalesmanInfoModel.SalemanModel mListOnlineSalesman;
    public NewDetailTitleViewHolder mNewDetailTitleViewHolder;
    private QuestionModel.QuestionItemModel mQuestion;
    private int mTitleBarHeight;
    private TopAppointDialog mTopAppointDialog;

    private DetailHandler mHandler;

    public AtomicBoolean hasNetworkData = new AtomicBoolean(false);

    public int mLoginEventOptStatus;
    public boolean mIsBackTopShow;
    public FinanceAdModel mFinanceAdModel;

    public boolean prepareToShowTopCurtain = false;

    public boolean showingImPreDialog = false;

    public FragmentCarDetailNewPageBinding mDetailPageBinding;


    public void updateCollectionState(String tag, boolean collectionStatus) {
        if (!TextUtils.isEmpty(tag) && mCarDetailsModel != null && !TextUtils.isEmpty(mCarDetailsModel.mClueId)
                && mDetailBottomFragment != null) {
            // Events for other cars are ignored, so only the current clue's state reaches the
            // bottom bar.
            if (tag.equals(mCarDetailsModel.mClueId)) {//检查 是否是当前信息的收藏状态
                mDetailBottomFragment.setCollect(collectionStatus);
            }
        }
    }

    /**
     * 绘制补贴
     */
    public void drawSubsidy(String subsidy) {
        drawSubsidy(subsidy, true);
    }

    /**
     * 绘制补贴
     */
    public void drawSubsidy(String subsidy, boolean hasSubsidyDialog) {
        // The price module is looked up by its fragment tag, so nothing is drawn if that fragment
        // is absent or of another type.
        ExpandFragment fragment = findFragmentByTag("tag_car_price_info_fragment");
        if (fragment instanceof NewDetailCarPriceFragment) {
            ((NewDetailCarPriceFragment) fragment).drawSubsidy(subsidy, true, false, hasSubsidyDialog,false);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCollectionLoginEvent updateCollectionLoginEvent) {
        if (updateCollectionLoginEvent == null) {
            return;
        }
        updateCollectionState(updateCollectionLoginEvent.ids);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent collectionEvent) {
        if (collectionEvent == null) {
            return;
        }

        if (!TextUtils.isEmpty(collectionEvent.id)) {
            updateCollectionState(collectionEvent.id, collectionEvent.collected);
        }
    }

    /**
     * Creates the handler lazily on first use, so every delayed step goes through one handler.
     * Passing the same code again queues another message; it does not replace the one already
     * pending.
     */
    public void sendTimer(long mileSeconds, int what) {
        if (mHandler == null) {
            mHandler = new DetailHandler(this);
        }
        mHandler.sendEmptyMessageDelayed(what, mileSeconds);
    }

    public void jumpLoginActivity(int status, SalesmanInfoModel.SalemanModel item) {
        this.mLoginEventOptStatus = status;
        this.mListOnlineSalesman = item;
        // A LogoutEvent is posted before the login screen opens. The status and salesman are
        // stored first so the LoginEvent handler can resume the same action.
        EventBusService.getInstance().post(new LogoutEvent());
        Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), status);
    }

    /**
     * 更新收藏是否操作成功
     */
    public void updateCollectionState(List<String> list) {
        if (Utils.isListEmpty(list)) {
            return;
        }
        // Each non-empty id that matches the current clue marks the car as collected. This method
        // only ever sets true, never false.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                if (mCarDetailsModel != null && !TextUtils.isEmpty(mCarDetailsModel.mClueId)) {
                    if (list.get(i).equals(mCarDetailsModel.mClueId)) {//检查 是否是当前信息的收藏状态
                        if (mDetailBottomFragment != null) {
                            mDetailBottomFragment.setCollect(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * im预弹窗展示时取消顶部预约弹窗，关闭后再补发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImPreDialogEvent imPreDialogEvent) {
        // Code 6 shows the top appointment dialog. While the IM pre-dialog is on screen, that
        // pending message is removed and showingImPreDialog is set. When the IM pre-dialog closes
        // (type 2), a deferred top dialog is posted again after 1 ms, but only if
        // prepareToShowTopCurtain was set in the meantime. The flag is then cleared, so this
        // happens at most once.
        if (imPreDialogEvent == null) {
            return;
        }
        if (imPreDialogEvent.type == 1) {//开始展示了
            LogHelper.tag("im_pre_show").log("onEventMainThread imPreDialogEvent show");
            if (mHandler != null) {
                mHandler.removeMessages(6);
            }
            showingImPreDialog = true;
        } else if (imPreDialogEvent.type == 2) {//开始关闭了
            showingImPreDialog = false;
            if (prepareToShowTopCurtain) {
                sendTimer(1, 6);
                prepareToShowTopCurtain = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent oneKeyLoginFailEvent) {
        if (oneKeyLoginFailEvent == null) {
            return;
        }
        // Applies only when the failed one-key login started from asking a question and a question
        // is still pending. The chat then opens anyway with an empty trailing argument.
        if (LoginSourceConfig.DETAIL_ASK_QUESTION == oneKeyLoginFailEvent.getLoginFrom() && mCarDetailsModel != null) {
            if (mQuestion != null) {
                ImService.getInstance().startQuestionChat(getSafeActivity(),
                        mCarDetailsModel.mClueId,
                        mQuestion.mPos,
                        getKeyboardHelper(), "");
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebFinishEvent webFinishEvent) {
        if (webFinishEvent == null) {
            return;
        }
        // Only an unhandled finish coming from the appointment or national purchase pages requests
        // the video call guide. Handled events fall through to the checks below.
        if (!webFinishEvent.handled &&
                ("app_detail_appoinment_look_car_bottom".equals(webFinishEvent.from)
                        || "app_detail_national_purchase".equals(webFinishEvent.from))) {
            mCarDetailViewModel.requestVideoCallGuide(mCarDetailsModel.mClueId);
            return;
        }

        if ("from_down_payments".equals(webFinishEvent.from)) {
            if (UserHelper.getInstance().isLoggedIn()) {
                mCarDetailViewModel.requestVideoCallGuideDetail(mCarDetailsModel.mClueId, "2");
            }
            return;
        }

        // 问底价 || app_detail_asking_price_right_top
        if ("app_detail_asking_price_bottom".equals(webFinishEvent.from)
                || "app_detail_asking_price_right_top".equals(webFinishEvent.from)) {
            // The finance ad is posted 50 ms later rather than shown straight away. The show track
            // is committed right away, without waiting for the ad.
            ThreadManager.postDelayed(() ->
                    Common.getInstance().getService(CarDetailService.class)
                            .showFinanceAd("ask_price", getSafeActivity(), mFinanceAdModel), 50);
            new FinanceDialogShowTrack(getSafeActivity()).asyncCommit();
        } else if ("app_detail_bargain".equals(webFinishEvent.from)) {
            //app_detail_bargain   砍价
            ThreadManager.postDelayed(() ->
                    Common.getInstance().getService(CarDetailService.class)
                            .showFinanceAd("cut_price", getSafeActivity(), mFinanceAdModel), 50);
            new FinanceDialogShowTrack(getSafeActivity()).asyncCommit();
        } else if ("app_detail_favorable".equals(webFinishEvent.from)) {
            //app_detail_favorable 优惠
            ThreadManager.postDelayed(() -> Common.getInstance().getService(CarDetailService.class)
                    .showFinanceAd("favorable", getSafeActivity(), mFinanceAdModel), 50);
            new FinanceDialogShowTrack(getSafeActivity()).asyncCommit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetailDialogShownEvent dialogShownEvent) {
        if (mCarDetailPopupController != null) {
            mCarDetailPopupController.onDialogShownChanged2(dialogShownEvent);
        }

        if (dialogShownEvent != null && dialogShownEvent.dialog instanceof NotificationPopupDialog) {
            // Type 1 means shown and any other type means dismissed; the handler's code 8 reads
            // this static flag.
            isShowNotificationDialog = dialogShownEvent.type == 1;
        }

        if (dialogShownEvent != null && dialogShownEvent.dialog instanceof OfferDialog) {
            // 报价弹窗关闭后检查顶部弹窗
            if (dialogShownEvent.type == 0) {
                // Type 0 means the offer dialog was dismissed, and only then is the top dialog
                // checked again.
                checkTopCurtainDialog(false);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CouponDismissEvent couponDismissEvent) {
        if (couponDismissEvent == null) {
            return;
        }
        mCarDetailViewModel.requestVideoCallGuideDetail(mCarDetailsModel.mClueId, "3");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        if (loginEvent != null) {
            mLoginEventOptStatus = loginEvent.mLoginFrom;
        }
        // Reloads the sales list and repeats the action that triggered login before the login
        // source is used to pick the follow-up step.
        getSalesList(mCarDetailsModel.mClueId, true);
        autoOption();

        // loginEvent is dereferenced here and on the lines above without a null check, unlike the
        // assignment at the start of this handler.
        if (LoginSourceConfig.DETAIL_ASK_QUESTION == loginEvent.mLoginFrom) {
            gotoChat();
        } else if (LoginSourceConfig.DETAIL_POPUP_CLUE == loginEvent.mLoginFrom) {
            if (mCarDetailPopupController != null) {
                mCarDetailPopupController.requestPopupClue();
            }
        } else if (LoginSourceConfig.DETAIL_SOCIAL_POPUP == loginEvent.mLoginFrom && mDetailSocialPopupDialog != null) {
            mDetailSocialPopupDialog.addFriend();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewImUpdateUnReadEvent newImUpdateUnReadEvent) {
        if (newImUpdateUnReadEvent == null) {
            return;
        }
        // A count of zero leaves the title text unchanged.
        if (newImUpdateUnReadEvent.unreadCount > 0) {
            mNewDetailTitleViewHolder.updateTitleText(newImUpdateUnReadEvent.unreadCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetectionReportScreenOrentationChangeEvent event) {
        if (event != null && event.landscape) {
            // Landscape: the video view is taken out of the detection report card and put into the
            // page-wide frameLayout with MATCH_PARENT on both sides. Portrait reverses this,
            // putting it back at index 0 of the card.
            mDetailPageBinding.setExpanded(true);

            if (hasNotch()) {
                // On notched screens the list offset is 0 in landscape and goes back to
                // mTitleBarHeight in portrait.
                updateRecyclerViewLayoutParams(0);
            }

            ViewGroup container = null;
            StandardGZSuperVideoView standardGZSuperVideoView = null;
            ExpandFragment expandFragment = findFragmentByTag("tag_detection_report_fragment");
            if (expandFragment instanceof DetailDetectionReportFragment) {
                LayoutDetailDetectionReportBinding binding = ((DetailDetectionReportFragment) expandFragment).mModuleBinding;
                standardGZSuperVideoView = binding.videoView;
                container = binding.cardView;
            } else if (expandFragment instanceof NewDetailDetectionReportFragment) {
                LayoutDetailDetectionReportNewBinding binding = ((NewDetailDetectionReportFragment) expandFragment).mModuleBinding;
                standardGZSuperVideoView = binding.videoView;
                container = binding.cardView;
            }

            // 横屏时把视频移到整页的全屏容器中
            if (container instanceof ViewGroup && mDetailPageBinding.getRoot() instanceof ViewGroup && standardGZSuperVideoView != null) {
                container.removeView(standardGZSuperVideoView);
                if (ScreenBottomBarUtils.hasNavigationBar(getSafeActivity())) {
                    if (standardGZSuperVideoView instanceof StandardGZSuperVideoView) {
                        // When a navigation bar is present, the bottom controls get a 50 dp offset
                        // if the status bar height is 50 or less, and 0 otherwise.
                        standardGZSuperVideoView.setBottomLayoutParams(DisplayUtil.dip2px(
                                SystemBarUtils.getStatusBarHeight(getSafeActivity()) <= 50 ? 50f : 0f));
                    }
                }
                mDetailPageBinding.frameLayout.addView(standardGZSuperVideoView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (mHandler != null) {
                // Cancels a pending social popup (code 8) so it cannot open over the full-screen
                // video.
                mHandler.removeMessages(8);
            }
        } else {
            mDetailPageBinding.setExpanded(false);
            if (hasNotch()) {
                updateRecyclerViewLayoutParams(mTitleBarHeight);
            }

            ViewGroup container = null;
            StandardGZSuperVideoView standardGZSuperVideoView = null;
            ExpandFragment expandFragment = findFragmentByTag("tag_detection_report_fragment");
            if (expandFragment instanceof DetailDetectionReportFragment) {
                LayoutDetailDetectionReportBinding binding = ((DetailDetectionReportFragment) expandFragment).mModuleBinding;
                standardGZSuperVideoView = binding.videoView;
                container = binding.cardView;
            } else if (expandFragment instanceof NewDetailDetectionReportFragment) {
                LayoutDetailDetectionReportNewBinding binding = ((NewDetailDetectionReportFragment) expandFragment).mModuleBinding;
                standardGZSuperVideoView = binding.videoView;
                container = binding.cardView;
            }
            // 竖屏时把视频放回检测报告模块
            if (container instanceof ViewGroup && standardGZSuperVideoView != null) {
                mDetailPageBinding.frameLayout.removeView(standardGZSuperVideoView);
                if (ScreenBottomBarUtils.hasNavigationBar(getSafeActivity())) {
                    if (standardGZSuperVideoView instanceof StandardGZSuperVideoView) {
                        standardGZSuperVideoView.setBottomLayoutParams(0);
                    }
                }
                container.addView(standardGZSuperVideoView, 0,
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Waits 500 ms before fixing the bottom module's margin, letting the layout settle
            // after rotation. The bottom margin is set to the status bar height. On Xiaomi notch
            // devices this only happens when force_fsg_nav_bar is 0; on other devices it only
            // happens when that height is above 0. In both cases the module must not be hidden.
            ThreadManager.postDelayed(() -> {
                int statusBarHeight = SystemBarUtils.getStatusBarHeight(getSafeActivity());
                if (NotchScreenUtils.isXiaomiNotch()) {
                    // Settings.Global needs API 17 (JELLY_BEAN_MR1).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        int navigationBarIsMin = Settings.Global.getInt(getSafeActivity().getContentResolver(),
                                "force_fsg_nav_bar", 0);
                        if ((navigationBarIsMin == 0)
                                && !ViewExposureUtils.isHidden(mDetailPageBinding.pageModuleBinding.getRoot())) {
                            // The cast assumes the module root sits inside a RelativeLayout.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDetailPageBinding.pageModuleBinding.getRoot().getLayoutParams();
                            layoutParams.bottomMargin = statusBarHeight;
                            mDetailPageBinding.pageModuleBinding.getRoot().setLayoutParams(layoutParams);
                        }
                    }
                } else {
                    if (!ViewExposureUtils.isHidden(mDetailPageBinding.pageModuleBinding.getRoot())
                            && statusBarHeight > 0) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDetailPageBinding.pageModuleBinding.getRoot().getLayoutParams();
                        layoutParams.bottomMargin = statusBarHeight;
                        mDetailPageBinding.pageModuleBinding.getRoot().setLayoutParams(layoutParams);
                    }
                }
            }, 500);
        }
    }

    private String getNoMoreTip() {
        return "\u5230\u5e95\u4e86\uff5e";
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    class TabBar {
        public String title;
        public int position;
        public TabBar(String title, int position) {
            this.title = title;
            this.position = position;
        }
    }

    /**
     * Handler for the page's delayed UI steps, keyed by message code. It keeps only a weak
     * reference, so a pending message never keeps a closed fragment alive, and every message is
     * dropped once the fragment is collected.
     */
    private static class DetailHandler extends Handler {
        private WeakReference<NewCarDetailPageFragment> fragmentRef;

        private DetailHandler(NewCarDetailPageFragment fragment) {
            this.fragmentRef = new WeakReference<NewCarDetailPageFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NewCarDetailPageFragment fragment = fragmentRef.get();
            // A message can arrive after the fragment has been released, so a cleared reference
            // means there is nothing left to update.
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case 0: {
                    View view = fragment.mDetailPageBinding.maskView;
                    if (view != null) {
                        view.setVisibility(View.GONE);//如果当前是可见 直接隐藏
                    }
                    break;
                }
                case 1: {
                    // 显示遮罩，稍后再隐藏
                    View view = fragment.mDetailPageBinding.maskView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        // Code 1 shows the mask and schedules code 0 about 5 ms later to hide it
                        // again, so the mask only flashes for one short delay.
                        fragment.sendTimer(5, 0);
                    }
                    break;
                }
                case 2:
                    // Code 2 sets mIsBackTopShow to true on every branch. The bottom bar is hidden
                    // when the question or the floating salesman view takes its place, and shown
                    // otherwise.
                    if (fragment.showQuestion()) {
                        fragment.mDetailPageBinding.bottomBar.setVisibility(View.GONE);
                        fragment.mIsBackTopShow = true;
                    } else if (fragment.showFloatSalesMan()) {
                        fragment.mDetailPageBinding.bottomBar.setVisibility(View.GONE);
                        fragment.mIsBackTopShow = true;
                    } else {
                        fragment.mDetailPageBinding.bottomBar.setVisibility(View.VISIBLE);
                        fragment.mIsBackTopShow = true;
                    }
                    break;
                case 3:
                    fragment.mDetailPageBinding.bottomBar.setVisibility(View.GONE);
                    fragment.mIsBackTopShow = false;
                    break;
                case 4: {
                    // 显示分隔视图，稍后再隐藏
                    View view = fragment.mDetailPageBinding.divider;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        // Code 4 shows the divider and schedules code 5 about 3 ms later to hide
                        // it, in the same way as the mask.
                        fragment.sendTimer(3, 5);
                    }
                    break;
                }
                case 5: {
                    View view = fragment.mDetailPageBinding.divider;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    break;
                }
                case 6:
                    fragment.showTopAppoint();
                    break;
                case 7:
                    if (fragment.mTopAppointDialog != null) {
                        fragment.mTopAppointDialog.dismiss();
                    }
                    break;
                case 8:
                    // 展示社交弹窗
                    if (fragment.getVisibility() == View.VISIBLE && !isShowNotificationDialog) {
                        // poped is set before the dialog is built, so the model records that it
                        // has been used even if showing fails afterwards.
                        fragment.mCarSocialPopupModel.poped = true;
                        // Falls back to mClueId when the details model has not loaded yet.
                        String clueId = fragment.mCarDetailsModel != null ? fragment.mCarDetailsModel.mClueId : fragment.mClueId;
                        fragment.mDetailSocialPopupDialog = new DetailSocialPopupDialog(fragment.getSafeActivity(), clueId, fragment.mCarSocialPopupModel);
                        fragment.mDetailSocialPopupDialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private class NetWorkConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only connectivity changes are handled. Page data is reloaded once a connected
                // network shows up while no network data has arrived yet. Any exception thrown
                // here is swallowed.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    ConnectivityManager connectivity = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivity != null) {
                        NetworkInfo info = connectivity.getActiveNetworkInfo();
                        if (info != null && info.isConnected()) {
                            if (!hasNetworkData.get()) {
                                httpData();
                            }
                        }
                    }
                }
            } catch (Exception e1) {
            }
        }
    }

}
