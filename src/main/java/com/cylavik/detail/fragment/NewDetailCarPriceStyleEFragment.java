/*
 * Shows the car-detail price card in one of two bound layouts, chosen by whether the shared detail
 * model carries a kill-coupon model. The detail data comes from a view model owned by the parent
 * fragment, and displayUI redraws the card from it on view creation and on every refresh. Only the
 * kill-coupon layout runs a countdown: handleKillCouponTime sets the first phase, and onEnd moves
 * mTimeStatus forward one phase each time a countdown expires. Clicking the price-analysis entry
 * opens a full-screen dialog whose bottom button requests an appointment, sending a logged-out
 * user to login first. The LoginEvent that comes back, received through the event-bus registration
 * made in onCreateViewImpl and removed in onDestroyImpl, then triggers the same request.
 */
package com.cylavik.detail.fragment;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.ModelWithOneToast;
import com.oblalor.android.network.model.detail.DetailPriceAnalysisItem;
import com.oblalor.android.network.model.detail.DetailPriceKillStyleModel;
import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.network.model.detail.NewDetailPriceStyleModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.AnimationUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.view.countdown.CountdownView;
import com.cylavik.android.network.Model;
import com.cylavik.detail.databinding.FragmentDetailCarNewPriceStyleLayoutEBinding;
import com.cylavik.detail.databinding.LayoutPriceAnalysisImBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.view.ExpandFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情页新的车价展示样式
 */
public class NewDetailCarPriceStyleEFragment extends ExpandFragment implements CountdownView.OnCountdownEndListener {
    /**
     * Holds both card variants, styleItem and noKillStyleItem; displayUI makes exactly one of them
     * visible on each pass.
     */
    private FragmentDetailCarNewPriceStyleLayoutEBinding mBinding;

    /**
     * Scoped to the parent fragment so it shares the parent page's detail data; it stays null
     * until onViewCreatedImpl, which is why displayUI checks it first.
     */
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Re-read from the view model on every displayUI; the click handler, the dialog and the
     * appointment request read this cached copy afterwards.
     */
    private CarDetailsModel mCarDetailsModel;
    /**
     * When non-null, it selects the kill-coupon layout; onEnd reads its countdown bean again each
     * time a countdown finishes.
     */
    private DetailPriceKillStyleModel mDetailKillCoupon;
    //倒计时状态
    private int mTimeStatus;
    /**
     * Values for mTimeStatus, which only moves PRE to START to END; its default of 0 matches none
     * of them, so onEnd does nothing until handleKillCouponTime has set a phase.
     */
    private static final int KILL_COUPON_PRE = 0x01;
    private static final int KILL_COUPON_START = 0x02;
    private static final int KILL_COUPON_END = 0x03;
    private String TAG = NewDetailCarPriceStyleEFragment.class.getSimpleName();

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root view and the framework
        // adds it to the container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_car_new_price_style_layout_e,
                container, false);
        // Needed for onEventMainThread to receive LoginEvent; it pairs with safeUnregister in
        // onDestroyImpl.
        EventBusService.getInstance().safeRegister(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Requires this fragment to be nested, because getParentFragment supplies the owner of the
        // shared view model.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        super.onRefreshImpl();
        // Redraws from the view model so refreshed detail data replaces what is on screen.
        displayUI();
    }

    private void displayUI() {
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetailsModel = mCarDetailViewModel.getDetailModel();
        if (mCarDetailsModel == null) {
            return;
        }
        NewDetailPriceStyleModel newDetailPriceStyleModel = mCarDetailsModel.mNewDetailPriceStyleModel;
        DetailSubsidyModel detailSubsidyModel = mCarDetailsModel.mDetailSubsidyModel;

        mDetailKillCoupon = mCarDetailsModel.mDetailPriceKillStyleModel;
        // Any non-null kill-coupon model picks this layout, even one without countdown times;
        // handleKillCouponTime then hides only the countdown row.
        boolean showKillCoupon = false;
        if (mDetailKillCoupon != null) {
            showKillCoupon = true;
        }
        boolean showSub = false;
        // The subsidy block needs both the model and a non-empty subsidy list.
        if (detailSubsidyModel != null && !Utils.isListEmpty(detailSubsidyModel.mSubsidyList)) {
            showSub = true;
        }
        if (showKillCoupon) {
            mBinding.styleItem.getRoot().setVisibility(View.VISIBLE);
            mBinding.noKillStyleItem.getRoot().setVisibility(View.GONE);
            // 说明有秒杀卡片 试图处理与无秒杀卡片不同
            handleKillCouponTime();
            //处理秒杀公共部分
            mBinding.styleItem.killStyleView.setVisibility(View.VISIBLE);
            // Only the kill-coupon variant swaps in this orange background; the other variant
            // keeps whatever its layout defines.
            mBinding.styleItem.priceBackgroundLayout.setBackground(getResource().getDrawable(R.drawable.bg_detail_new_price_kill_coupon_orange));
            mBinding.styleItem.setShowSubsidy(showSub);
            // The analysis flag needs both the text and the item list. The clickable layout below
            // needs at least 3 items, so with 2 items the flag is true while layoutPriceAnalysis
            // stays gone.
            if(TextUtils.isEmpty(newDetailPriceStyleModel.mPriceAnalysisText) || Utils.isListEmpty(mCarDetailsModel.mDetailPriceAnalysisItems)){
                mBinding.styleItem.setShowPriceAnalysis(false);
            }else {
                mBinding.styleItem.setShowPriceAnalysis(true);
            }
            mBinding.styleItem.setPriceModel(newDetailPriceStyleModel);
            if (showSub) {
                // Passes this fragment as the click handler, so taps on the coupon area arrive in
                // onClickImpl under new_coupon_content_ll.
                mBinding.styleItem.setClickListener(this);
                mBinding.styleItem.setBtnDes(detailSubsidyModel.mBtnDes);
                mBinding.styleItem.setSubsidyModel(detailSubsidyModel);
                // The coupon view animates and its show event is tracked on every displayUI, so
                // each refresh reports it again.
                AnimationUtil.startAnimation(mBinding.styleItem.couponView);
                //卡片展示时上报
                uploadCouponShowTrack();
            }
            // The 3-item minimum matches the check in showPriceAnalysisDialog, so the entry is
            // clickable only when the dialog can actually open.
            if (Utils.isListEmpty(mCarDetailsModel.mDetailPriceAnalysisItems) || mCarDetailsModel.mDetailPriceAnalysisItems.size() < 3) {
                mBinding.styleItem.layoutPriceAnalysis.setVisibility(View.GONE);
            } else {
                mBinding.styleItem.layoutPriceAnalysis.setOnClickListener(this);
                new CommonShowTrack(PageType.DETAIL, NewDetailCarPriceStyleEFragment.class)
                        .setEventId("901577072480")
                        .asyncCommit();
            }
        } else {
            // Mirrors the kill-coupon branch without the countdown, the orange background or the
            // kill-style view.
            mBinding.styleItem.getRoot().setVisibility(View.GONE);
            mBinding.noKillStyleItem.getRoot().setVisibility(View.VISIBLE);
            // 处理不同部分
            mBinding.noKillStyleItem.setShowSubsidy(showSub);
            mBinding.noKillStyleItem.setPriceModel(newDetailPriceStyleModel);
            if(TextUtils.isEmpty(newDetailPriceStyleModel.mPriceAnalysisText) || Utils.isListEmpty(mCarDetailsModel.mDetailPriceAnalysisItems)){
                mBinding.noKillStyleItem.setShowPriceAnalysis(false);
            }else {
                mBinding.noKillStyleItem.setShowPriceAnalysis(true);
            }
            if (showSub) {
                mBinding.noKillStyleItem.setClickListener(this);
                mBinding.noKillStyleItem.setBtnDes(detailSubsidyModel.mBtnDes);
                AnimationUtil.startAnimation(mBinding.noKillStyleItem.couponView);
                mBinding.noKillStyleItem.setSubsidyModel(detailSubsidyModel);
                //卡片展示时上报
                uploadCouponShowTrack();
            }
            if (Utils.isListEmpty(mCarDetailsModel.mDetailPriceAnalysisItems) || mCarDetailsModel.mDetailPriceAnalysisItems.size() < 3) {
                mBinding.noKillStyleItem.layoutPriceAnalysis.setVisibility(View.GONE);
            } else {
                mBinding.noKillStyleItem.layoutPriceAnalysis.setOnClickListener(this);
                new CommonShowTrack(PageType.DETAIL, NewDetailCarPriceStyleEFragment.class)
                        .setEventId("901577072480")
                        .asyncCommit();
            }
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        // Dispatches by view id; the coupon id and the analysis id are the only ones acted on.
        int i = v.getId();
        if (i == R.id.new_coupon_content_ll) {
            //优惠券
            new CommonClickTrack(PageType.DETAIL, NewDetailCarPriceStyleEFragment.class)
                    .setEventId("901545648166")
                    .asyncCommit();
            // The coupon dialog belongs to the parent page, so nothing opens when the parent is
            // another fragment type.
            if (getParentFragment() instanceof NewCarDetailPageFragment) {
                ((NewCarDetailPageFragment) getParentFragment()).openCouponDialogClick(0);
            }

        } else if (i == R.id.layout_price_analysis) {
            // When mCarDetailsModel is null the dialog returns at once, and the click is still
            // tracked with an empty carid.
            showPriceAnalysisDialog();
            StatisticTrack track = new CommonClickTrack(PageType.DETAIL, NewDetailCarPriceStyleEFragment.class)
                    .setEventId("901577072480");
            track.putParams("carid", mCarDetailsModel != null ? mCarDetailsModel.mClueId : "").asyncCommit();

        }
        // Returns true for every id, including ids it does not handle.
        return true;
    }

    /**
     * 倒计时处理
     */
    private void handleKillCouponTime() {
        // Called only from displayUI after mDetailKillCoupon has been checked non-null. Missing
        // either time hides the whole countdown row and leaves mTimeStatus unchanged.
        DetailPriceKillStyleModel.CountDownBean countDownBean = mDetailKillCoupon.mCountDownBean;
        if (countDownBean == null || countDownBean.mEndTime == null || countDownBean.mStartTime == null) {
            mBinding.styleItem.countdownLayout.setVisibility(View.GONE);
            return;
        }
        // Registering here lets onEnd advance the phase when each countdown finishes.
        mBinding.styleItem.countdownView.setOnCountdownEndListener(this);
        //默认时间是显示距离开始时间
        mBinding.styleItem.setTimeDes(countDownBean.mStartTime.mTimeDes + countDownBean.mStartTime.duration);
        //服务器给出的当前时间,开始时间,结束时间均视为秒
        long currentTime = countDownBean.mCurrentTime;
        // The server values are in seconds, so they are multiplied by 1000 for the view. With
        // current 100, start 160 and end 400, the phase is PRE and the countdown runs 60000 ms.
        long startTime = countDownBean.mStartTime.duration;
        long endTime = countDownBean.mEndTime.duration;
        // During the sale window the countdown targets the end time: current 200 and end 400 give
        // 200000 ms.
        if (currentTime >= startTime && currentTime < endTime) {
            //秒杀中
            mTimeStatus = KILL_COUPON_START;
            mBinding.styleItem.countdownView.start((endTime - currentTime) * 1000);
            mBinding.styleItem.setTimeDes(countDownBean.mEndTime.mTimeDes);
        } else if (currentTime < startTime) {
            //秒杀未开始
            mTimeStatus = KILL_COUPON_PRE;
            mBinding.styleItem.countdownView.start((startTime - currentTime) * 1000);
            mBinding.styleItem.setTimeDes(countDownBean.mStartTime.mTimeDes);
        } else if (currentTime >= endTime) {
            //秒杀结束
            mTimeStatus = KILL_COUPON_END;
            // After the window only the timer is hidden; countdownLayout stays visible so the
            // finish text shows.
            mBinding.styleItem.setTimeDes(countDownBean.mFinishDes);
            mBinding.styleItem.countdownView.setVisibility(View.GONE);
        } else {
            //异常情况隐藏
            mBinding.styleItem.countdownLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Stops the countdown so onEnd cannot fire against a destroyed view; only styleItem has
        // one.
        if (mBinding != null && mBinding.styleItem.countdownView != null) {
            mBinding.styleItem.countdownView.stop();
        }
        // Pairs with the registration in onCreateViewImpl so LoginEvent stops arriving after
        // destroy.
        EventBusService.getInstance().safeUnregister(this);
    }

    @Override
    public void onEnd(CountdownView cv) {
        // Same null checks as handleKillCouponTime, because the model may have been replaced by a
        // later displayUI.
        if (mDetailKillCoupon == null || mDetailKillCoupon.mCountDownBean == null
                || mDetailKillCoupon.mCountDownBean.mStartTime == null || mDetailKillCoupon.mCountDownBean.mEndTime == null) {
            return;
        }
        DetailPriceKillStyleModel.CountDownTime startTime = mDetailKillCoupon.mCountDownBean.mStartTime;
        DetailPriceKillStyleModel.CountDownTime endTime = mDetailKillCoupon.mCountDownBean.mEndTime;

        if (mTimeStatus == KILL_COUPON_PRE) {
            //从秒杀未开始 切换到 秒杀开始
            long startValue = startTime.duration;
            long endValue = endTime.duration;
            // Runs for the full window of end minus start, not from the device's current time:
            // start 160 and end 400 give 240000 ms.
            long runTime = (endValue - startValue) * 1000;
            //卡片的样式变化
            mBinding.styleItem.countdownView.start(runTime);
            mBinding.styleItem.setTimeDes(mDetailKillCoupon.mCountDownBean.mEndTime.mTimeDes);
            mTimeStatus = KILL_COUPON_START;
        } else if (mTimeStatus == KILL_COUPON_START) {
            //从秒杀开始 切换到 秒杀完成
            mBinding.styleItem.setTimeDes(mDetailKillCoupon.mCountDownBean.mFinishDes);
            // reset, stop and hide leave the finish text as the final state; with no further
            // countdown, onEnd is not called again.
            mBinding.styleItem.countdownView.reset();
            mBinding.styleItem.countdownView.stop();
            mBinding.styleItem.countdownView.setVisibility(View.GONE);
            mTimeStatus = KILL_COUPON_END;
        }
    }

    private void uploadCouponShowTrack() {
        // Shared by both layout branches so the coupon show event carries one id.
        new CommonShowTrack(PageType.DETAIL, NewDetailCarPriceStyleEFragment.class)
                .setEventId("901545648166")
                .asyncCommit();
    }

    private void showPriceAnalysisDialog() {
        if (mCarDetailsModel == null) {
            return;
        }
        // Registers the appointment observer before the item check; the binded flag keeps repeated
        // opens from adding observers.
        bindCreateJavaAppointment();
        final List<DetailPriceAnalysisItem> list = mCarDetailsModel.mDetailPriceAnalysisItems;
        // Fewer than 3 items means no dialog, matching the visibility rule in displayUI.
        if (Utils.isListEmpty(list) || list.size() < 3) {
            return;
        }
        final Dialog dialog = new Dialog(getSafeActivity());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // requestFeature must run before setContentView, which Android requires before content is
        // added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.color.detail_price_analysis_bg_color);
        View dialogView;
        // Exactly 3 items use the three-slot layout; any larger list uses the four-slot layout,
        // which reads indexes 0 to 3 and ignores the rest.
        if (mCarDetailsModel.mDetailPriceAnalysisItems.size() == 3) {
            //个数为3的比价界面
            dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_price_analysis1, null, false);
            TextView priceLeft = dialogView.findViewById(R.id.tv_price_left);
            priceLeft.setText(list.get(0).mValue);

            TextView priceCenter = dialogView.findViewById(R.id.tv_price_center);
            priceCenter.setText(list.get(1).mValue);

            TextView priceRight = dialogView.findViewById(R.id.tv_price_right);
            priceRight.setText(list.get(2).mValue);
        } else {
            //个数为4的比价界面
            dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_price_analysis2, null, false);

            TextView priceLeft = dialogView.findViewById(R.id.tv_price_left);
            priceLeft.setText(list.get(0).mValue);

            TextView priceLeftRight = dialogView.findViewById(R.id.tv_price_left_right);
            priceLeftRight.setText(list.get(1).mValue);

            TextView priceCenter = dialogView.findViewById(R.id.tv_price_center);
            priceCenter.setText(list.get(2).mValue);

            TextView priceDesc = dialogView.findViewById(R.id.tv_price_desc);
            // Only the third item's description has a slot; an empty one hides the view instead of
            // showing blank text.
            if (!TextUtils.isEmpty(list.get(2).mDes)) {
                priceDesc.setText(list.get(2).mDes);
            } else {
                priceDesc.setVisibility(View.GONE);
            }

            TextView priceRight = dialogView.findViewById(R.id.tv_price_right);
            priceRight.setText(list.get(3).mValue);
        }
        mDialog = dialog;
        // Binds the bottom appointment section straight from dialogView, so it can run before
        // setContentView.
        descBottomLayout(dialogView);
        dialog.setContentView(dialogView);

        // Tapping the container anywhere dismisses the dialog and records a click.
        View root = dialogView.findViewById(R.id.layout_dialog_container);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new CommonClickTrack(PageType.DETAIL, NewDetailCarPriceStyleEFragment.class)
                        .setEventId("901577072481").asyncCommit();
            }
        });
        // Full-screen size is set before show so the window opens at that size.
        window.getAttributes().width = FrameLayout.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = FrameLayout.LayoutParams.MATCH_PARENT;
        // The dismiss event posts 0 and the show event below posts 1, so subscribers can track
        // whether this layer is open.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new DetailDialogShownEvent("detail_price_analysis_layer", 0));
            }
        });
        dialog.show();
        EventBus.getDefault().post(new DetailDialogShownEvent("detail_price_analysis_layer", 1));
        new CommonShowTrack(PageType.DETAIL, NewDetailCarPriceStyleEFragment.class)
                .setEventId("901577072481")
                .putParams("carid", mCarDetailsModel.mClueId)
                .asyncCommit();
    }

    Dialog mDialog;
    /**
     * Kept so the appointment observer can enable the IM button; each dialog open replaces it with
     * that dialog's binding.
     */
    LayoutPriceAnalysisImBinding mLayoutPriceAnalysisImBinding;

    private void descBottomLayout(View parent) {
        // Binds the view already inflated inside the dialog layout rather than inflating a new
        // one.
        mLayoutPriceAnalysisImBinding = DataBindingUtil.bind(parent.findViewById(R.id.layout_analysis_im));

        mLayoutPriceAnalysisImBinding.setLayerModel(mCarDetailsModel.mDetailPriceAnalysisLayerModel);
        mLayoutPriceAnalysisImBinding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so one tap sends one request.
                if (ViewClickDoubleChecker.getInstance().isFastDoubleClick()) {
                    return;
                }
                // Logs the user in with source H1; the resulting LoginEvent reaches
                // onEventMainThread, which sends the request without another tap.
                if (!UserHelper.getInstance().isLoggedIn()) {
                    Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.H1);
                } else {
                    createJavaAppoint();
                    new CommonClickTrack(PageType.DETAIL, NewDetailCarPriceStyleFragment.class).setEventId("901577072641")
                            .putParams("carid", mCarDetailsModel != null ? mCarDetailsModel.mClueId : "")
                            .asyncCommit();
                }
            }
        });
    }

    /**
     * 发起询价预约
     */
    public void createJavaAppoint() {
        // Sends a fixed request type with the car's clue id; the result comes back through the
        // observer set up in bindCreateJavaAppointment.
        mCarDetailViewModel.requestJavaAppointment("detailPageUserPriceConsult", mCarDetailsModel.mClueId);
    }

    /**
     * Guards bindCreateJavaAppointment so one observer exists for the fragment's lifetime.
     */
    boolean binded = false;

    public void bindCreateJavaAppointment() {
        if (binded) {
            return;
        }
        binded = true;
        // Observing with this fragment as lifecycle owner stops updates once the fragment is
        // destroyed.
        mCarDetailViewModel.observeAppointmentRetry(this, new android.arch.lifecycle.Observer<Resource<Model<ModelWithOneToast>>>() {
            @Override
            public void onChanged(Resource<Model<ModelWithOneToast>> modelResource) {
                if (modelResource == null) {
                    return;
                }
                // Statuses -2 and -1 toast any message. Status 2 toasts the message when code is
                // non-zero; otherwise a non-empty toast field enables the IM button. All other
                // statuses are ignored.
                switch (modelResource.status) {
                    case -2:
                    case -1:
                        if (!TextUtils.isEmpty(modelResource.message)) {
                            ToastUtil.showActionToast(modelResource.message);
                        }
                        break;
                    case 2:
                        if (modelResource.code != 0 && !TextUtils.isEmpty(modelResource.message)) {
                            ToastUtil.showActionToast(modelResource.message);
                        } else if (modelResource.data != null && modelResource.data.data != null
                                && !TextUtils.isEmpty(modelResource.data.data.toast)) {
                            if (mLayoutPriceAnalysisImBinding != null) {
                                mLayoutPriceAnalysisImBinding.setImEnabled(true);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Only logins started from the dialog's H1 source trigger the request; other logins are
        // ignored.
        if (LoginSourceConfig.H1 == event.mLoginFrom) {
            createJavaAppoint();
        }
    }
}
