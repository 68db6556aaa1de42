/*
 * Renders the car-detail price module, showing one of two bound sub-layouts depending on whether a
 * kill-coupon model is present, and runs a two-phase countdown (until start, then until end) whose
 * phase is kept in mTimeStatus. onViewCreatedImpl fetches the view model shared with the parent
 * fragment before calling displayUI, and onRefreshImpl calls displayUI again once data changes.
 * displayUI reads the detail model, fills the visible layout and starts the countdown; the
 * countdown view then calls onEnd to move to the next phase. Clicks reach onClickImpl, which
 * either opens the parent's coupon dialog or builds a full-screen price-analysis dialog, sending
 * tracking events along the way. The fragment registers with the event bus when its view is
 * inflated and unregisters on destroy, where it also releases the countdown view.
 */
package com.cylavik.detail.fragment;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.DetailPriceAnalysisItem;
import com.oblalor.android.network.model.detail.DetailPriceKillStyleModel;
import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.network.model.detail.NewDetailPriceStyleModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.AnimationUtil;
import com.oblalor.android.view.countdown.CountdownView;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.FragmentDetailCarNewPriceStyleLayoutBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.utils.Utils;

import common.mvvm.view.ExpandFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 详情页新车价样式优惠
 */
public class NewDetailCarPriceStyleFragment extends ExpandFragment implements CountdownView.OnCountdownEndListener {
    /**
     * Countdown phases: PRE counts down to the start time, START counts down to the end time, END
     * shows the finish text with no timer running.
     */
    private final static int KILL_COUPON_PRE = 1;
    private final static int KILL_COUPON_START = 2;
    private final static int KILL_COUPON_END = 3;
    /**
     * Set by handleKillCouponTime and advanced by onEnd; it starts at 0, which matches no phase,
     * so onEnd does nothing until a phase has been chosen.
     */
    private int mTimeStatus;
    private FragmentDetailCarNewPriceStyleLayoutBinding mBinding;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Kept from the last displayUI so onEnd can read the countdown times when the timer fires.
     */
    private DetailPriceKillStyleModel mDetailKillCoupon;
    /**
     * Cached by displayUI and read later by showPriceAnalysisDialog and the analysis click track;
     * null until displayUI has found a loaded model.
     */
    private CarDetailsModel mCarDetailsModel;

    /**
     * Returns early while the view model or its detail model is not ready, so a later call from
     * onRefreshImpl can fill the views once data arrives. The kill-coupon model decides which
     * bound layout is visible and the other is hidden; both branches bind price, subsidy and the
     * price-analysis entry in the same way and differ only in background, icon and countdown.
     */
    private void displayUI() {
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetailsModel = mCarDetailViewModel.getDetailModel();
        if (mCarDetailsModel == null) {
            return;
        }
        NewDetailPriceStyleModel priceVO = mCarDetailsModel.mNewDetailPriceStyleModel;
        DetailSubsidyModel subsidyModel = mCarDetailsModel.mDetailSubsidyModel;
        mDetailKillCoupon = mCarDetailsModel.mDetailPriceKillStyleModel;
        boolean hasKillCoupon = (mDetailKillCoupon != null);
        // A subsidy model whose list is null or empty counts as no subsidy, so the coupon button,
        // its animation and its show track are all skipped.
        boolean hasSubsidy = subsidyModel != null && !Utils.isListEmpty(subsidyModel.mSubsidyList);
        if (hasKillCoupon) {
            mBinding.newPriceStyleBinding.getRoot().setVisibility(View.VISIBLE);
            mBinding.noKillStyleBinding.getRoot().setVisibility(View.GONE);
            // Only this branch touches the countdown, because handleKillCouponTime works on
            // newPriceStyleBinding and needs mDetailKillCoupon, which is non-null here.
            handleKillCouponTime();
            mBinding.newPriceStyleBinding.killCouponLayout.setVisibility(View.VISIBLE);
            mBinding.newPriceStyleBinding.priceBgLayout.setBackground(getResource().getDrawable(R.drawable.bg_detail_new_price_kill_coupon_orange));
            mBinding.newPriceStyleBinding.setHasSubsidy(hasSubsidy);
            mBinding.newPriceStyleBinding.setPriceModel(priceVO);
            if (hasSubsidy) {
                mBinding.newPriceStyleBinding.setClickListener(this);
                mBinding.newPriceStyleBinding.setBtnDes(subsidyModel.mBtnDes);
                mBinding.newPriceStyleBinding.setSubsidyModel(subsidyModel);
                AnimationUtil.startButtonAnimation(mBinding.newPriceStyleBinding.couponButton);
                uploadCouponShowTrack();
            }
            // Fewer than three analysis items hides the entry; showPriceAnalysisDialog checks the
            // same minimum because its layouts read items 0 to 2, or 0 to 3 for the longer layout.
            if (Utils.isListEmpty(mCarDetailsModel.mDetailPriceAnalysisItems) || mCarDetailsModel.mDetailPriceAnalysisItems.size() < 3) {
                mBinding.newPriceStyleBinding.priceAnalysisLayout.setVisibility(View.GONE);
            } else {
                mBinding.newPriceStyleBinding.priceAnalysisLayout.setOnClickListener(this);
                mBinding.newPriceStyleBinding.priceAnalysisIcon.setBackgroundResource(R.drawable.icon_information_trans);
                new CommonShowTrack(PageType.DETAIL, NewDetailCarPriceStyleFragment.class).setEventId("901577072480").asyncCommit();
            }

        } else {
            mBinding.newPriceStyleBinding.getRoot().setVisibility(View.GONE);
            mBinding.noKillStyleBinding.getRoot().setVisibility(View.VISIBLE);
            mBinding.noKillStyleBinding.setHasSubsidy(hasSubsidy);
            mBinding.noKillStyleBinding.setPriceModel(priceVO);
            if (hasSubsidy) {
                mBinding.noKillStyleBinding.setClickListener(this);
                mBinding.noKillStyleBinding.setBtnDes(subsidyModel.mBtnDes);
                AnimationUtil.startButtonAnimation(mBinding.noKillStyleBinding.couponButton);
                mBinding.noKillStyleBinding.setSubsidyModel(subsidyModel);
                uploadCouponShowTrack();
            }
            if (Utils.isListEmpty(mCarDetailsModel.mDetailPriceAnalysisItems) || mCarDetailsModel.mDetailPriceAnalysisItems.size() < 3) {
                mBinding.noKillStyleBinding.priceAnalysisLayout.setVisibility(View.GONE);
            } else {
                mBinding.noKillStyleBinding.priceAnalysisLayout.setOnClickListener(this);
                mBinding.noKillStyleBinding.priceAnalysisIcon.setBackgroundResource(R.drawable.icon_information);
                new CommonShowTrack(PageType.DETAIL, NewDetailCarPriceStyleFragment.class).setEventId("901577072480").asyncCommit();
            }
        }
    }

    /**
     * Must run only when mDetailKillCoupon is non-null. A missing countdown bean or a missing
     * start or end time hides the whole countdown row. The gap to the next boundary is multiplied
     * by 1000 before it goes to the countdown view, so the durations are treated as seconds and
     * the view is given milliseconds.
     */
    private void handleKillCouponTime() {
        DetailPriceKillStyleModel.CountDownBean countDownBean = mDetailKillCoupon.mCountDownBean;
        if (countDownBean == null || countDownBean.mEndTime == null || countDownBean.mStartTime == null) {
            mBinding.newPriceStyleBinding.countdownLayout.setVisibility(View.GONE);
            return;
        }
        mBinding.newPriceStyleBinding.countdownView.setOnCountdownEndListener(this);
        // Initial text of start label plus start value; each of the three phase branches below
        // replaces it with its own label.
        mBinding.newPriceStyleBinding.setTimeDes(countDownBean.mStartTime.mTimeDes + countDownBean.mStartTime.duration);
        long currentTime = countDownBean.mCurrentTime;
        long startTime = countDownBean.mStartTime.duration;
        long endTime = countDownBean.mEndTime.duration;
        // Inside the window the timer counts to the end; for example current 100, start 40, end
        // 160 starts (160 - 100) * 1000 = 60000 ms and shows the end label.
        if (currentTime >= startTime && currentTime < endTime) {
            mTimeStatus = KILL_COUPON_START;
            mBinding.newPriceStyleBinding.countdownView.start((endTime - currentTime) * 1000);
            mBinding.newPriceStyleBinding.setTimeDes(countDownBean.mEndTime.mTimeDes);
        } else if (currentTime < startTime) {
            mTimeStatus = KILL_COUPON_PRE;
            mBinding.newPriceStyleBinding.countdownView.start((startTime - currentTime) * 1000);
            mBinding.newPriceStyleBinding.setTimeDes(countDownBean.mStartTime.mTimeDes);
        } else if ((currentTime >= endTime)) {
            mTimeStatus = KILL_COUPON_END;
            //倒计时结束
            mBinding.newPriceStyleBinding.setTimeDes(countDownBean.mFinishDes);
            mBinding.newPriceStyleBinding.countdownView.setVisibility(View.GONE);
        } else {
            mBinding.newPriceStyleBinding.countdownLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEnd(CountdownView cv) {
        if (mDetailKillCoupon == null || mDetailKillCoupon.mCountDownBean == null
                || mDetailKillCoupon.mCountDownBean.mStartTime == null || mDetailKillCoupon.mCountDownBean.mEndTime == null) {
            return;
        }
        if (mTimeStatus == KILL_COUPON_PRE) {
            long startTime = mDetailKillCoupon.mCountDownBean.mStartTime.duration;
            long endTime = mDetailKillCoupon.mCountDownBean.mEndTime.duration;
            mBinding.newPriceStyleBinding.countdownView.start((endTime - startTime) * 1000);
            mBinding.newPriceStyleBinding.setTimeDes(mDetailKillCoupon.mCountDownBean.mEndTime.mTimeDes);
            mTimeStatus = KILL_COUPON_START;
        } else if (mTimeStatus == KILL_COUPON_START) {
            mBinding.newPriceStyleBinding.setTimeDes(mDetailKillCoupon.mCountDownBean.mFinishDes);
            mBinding.newPriceStyleBinding.countdownView.stop();
            mBinding.newPriceStyleBinding.countdownView.release();
            mBinding.newPriceStyleBinding.countdownView.setVisibility(View.GONE);
            mTimeStatus = KILL_COUPON_END;
        }
    }

    /**
     * Needs a loaded model with at least three analysis items, the same rule displayUI uses to
     * show the entry. Builds a cancelable, title-less dialog filled from the analysis items and
     * sends show events after it is displayed.
     */
    private void showPriceAnalysisDialog() {
        if (mCarDetailsModel == null) {
            return;
        }
        final List<DetailPriceAnalysisItem> analysisItems = mCarDetailsModel.mDetailPriceAnalysisItems;
        if (Utils.isListEmpty(analysisItems) || analysisItems.size() < 3) {
            return;
        }

        // 当为3时使用layout_price_analysis1, 否则使用layout_price_analysis2
        final Dialog dialog = new Dialog(getSafeActivity());
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.setBackgroundDrawableResource(com.oblalor.android.haoche_c.R.color.detail_price_analysis_bg_color);
        View ll;
        // Exactly three items use the three-value layout; four or more use the second layout,
        // which reads items 0 to 3 plus the description of item 2, so with five items the fifth is
        // not shown.
        if (mCarDetailsModel.mDetailPriceAnalysisItems.size() == 3) {
            ll = LayoutInflater.from(getContext()).inflate(R.layout.layout_price_analysis1, null, false);
            TextView tvPriceLeft = ll.findViewById(R.id.tv_price_left);
            tvPriceLeft.setText(analysisItems.get(0).mValue);
            TextView tvPriceCenter = ll.findViewById(R.id.tv_price_center);
            tvPriceCenter.setText(analysisItems.get(1).mValue);
            TextView tvPriceRight = ll.findViewById(R.id.tv_price_right);
            tvPriceRight.setText(analysisItems.get(2).mValue);
        } else {
            ll = LayoutInflater.from(getContext()).inflate(R.layout.layout_price_analysis2, null, false);
            TextView tvPriceLeft = ll.findViewById(R.id.tv_price_left);
            tvPriceLeft.setText(analysisItems.get(0).mValue);

            TextView tvPriceLRLeft = ll.findViewById(R.id.tv_price_left_right);
            tvPriceLRLeft.setText(analysisItems.get(1).mValue);

            TextView tvPriceCenter = ll.findViewById(R.id.tv_price_center);
            tvPriceCenter.setText(analysisItems.get(2).mValue);

            TextView tvPrice = ll.findViewById(R.id.tv_price_desc);
            if (!TextUtils.isEmpty(analysisItems.get(2).mDes)) {
                tvPrice.setText(analysisItems.get(2).mDes);
            } else {
                tvPrice.setVisibility(View.GONE);
            }

            TextView tvPriceRight = ll.findViewById(R.id.tv_price_right);
            tvPriceRight.setText(analysisItems.get(3).mValue);
        }
        dialog.setContentView(ll);
        // The analysis image block is hidden in both layouts. Tapping the container dismisses the
        // dialog and posts the same dialog event with flag 0, pairing with the flag 1 event posted
        // after show.
        ll.findViewById(R.id.layout_analysis_im).setVisibility(View.GONE);
        ll.findViewById(R.id.layout_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                EventBus.getDefault().post(new DetailDialogShownEvent("detail_price_analysis_layer", 0));
                new CommonClickTrack(PageType.DETAIL, NewDetailCarPriceStyleFragment.class).setEventId("901577072481").asyncCommit();
            }
        });
        WindowManager.LayoutParams dialogWindowAttributes = dialogWindow.getAttributes();
        //这决定了Dialog里布局的背景的显示范围
        dialogWindowAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置Dialog宽度为充满全屏
        // Both sizes are MATCH_PARENT so the dialog's background colour spreads across the whole
        // screen.
        dialogWindowAttributes.height = ViewGroup.LayoutParams.MATCH_PARENT;//设置Dialog高度为充满全屏
        dialog.show(); //最后展示Dialog
        EventBus.getDefault().post(new DetailDialogShownEvent("detail_price_analysis_layer", 1));
        // The show track carries the car's clue id as carid.
        new CommonShowTrack(PageType.DETAIL, NewDetailCarPriceStyleFragment.class).setEventId("901577072481").putParams("carid", mCarDetailsModel.mClueId).asyncCommit();
    }

    /**
     * The same event id is used for this coupon show track and for the coupon click track in
     * onClickImpl.
     */
    private void uploadCouponShowTrack() {
        new CommonShowTrack(PageType.DETAIL, NewDetailCarPriceStyleFragment.class).setEventId("901545648166").asyncCommit();
    }

    @Override
    public boolean onClickImpl(View v) {
        // The coupon click is always tracked, but the parent's coupon dialog opens only when the
        // parent is a NewCarDetailPageFragment. The analysis click opens the dialog, then tracks
        // with the clue id, or an empty string if no model is cached. Both cases return true.
        int id = v.getId();
        if (id == R.id.new_coupon_content_ll) {
            new CommonClickTrack(PageType.DETAIL, NewDetailCarPriceStyleFragment.class).setEventId("901545648166").asyncCommit();
            if (getParentFragment() instanceof NewCarDetailPageFragment) {
                ((NewCarDetailPageFragment) getParentFragment()).openCouponDialogClick(0);
            }
        } else if (id == R.id.layout_price_analysis) {
            showPriceAnalysisDialog();
            new CommonClickTrack(PageType.DETAIL, NewDetailCarPriceStyleFragment.class).setEventId("901577072480").putParams("carid", mCarDetailsModel != null ? mCarDetailsModel.mClueId : "").asyncCommit();
        }
        return true;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Event bus registration here is paired with unregistration in onDestroyImpl.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_car_new_price_style_layout, container, false);
        EventBusService.getInstance().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // The check covers a destroy that happens when no view was ever inflated.
        if (mBinding != null && mBinding.newPriceStyleBinding.countdownView != null) {
            mBinding.newPriceStyleBinding.countdownView.release();
        }
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public void onRefreshImpl() {
        super.onRefreshImpl();
        displayUI();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);

        // 使用 ViewModelProviders 获取 Parent Fragment 级别共享数据
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);

        displayUI();
    }
}
