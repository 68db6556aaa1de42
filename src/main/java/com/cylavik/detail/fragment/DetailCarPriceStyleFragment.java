/*
 * Shows the car detail price block in one of two layouts: a flash-sale coupon layout when the
 * detail model carries a kill-style model, and otherwise a plain layout with two struck-through
 * prices. Price and subsidy data come from a CarDetailViewModel shared with the parent fragment.
 * That view model is fetched in onViewCreatedImpl before the first displayUI, and onRefreshImpl
 * redraws from it. In the flash-sale layout a countdown runs toward the coupon start or end time,
 * and mTimeStatus records the phase so onEnd can move it from PRE to START to END.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.DetailPriceKillStyleModel;
import com.oblalor.android.network.model.detail.DetailPriceStyleModel;
import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.AnimationUtil;
import com.oblalor.android.view.countdown.CountdownView;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.FragmentDetailCarPriceStyleLayoutBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.utils.Utils;

import common.mvvm.view.ExpandFragment;

public class DetailCarPriceStyleFragment extends ExpandFragment implements CountdownView.OnCountdownEndListener {
    /**
     * Null until onCreateViewImpl inflates the layout, which is why onDestroyImpl checks it before
     * stopping the countdown.
     */
    private FragmentDetailCarPriceStyleLayoutBinding mBinding;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Kept from the last displayUI so onEnd can read the countdown times after the timer fires. It
     * is null in the plain layout, so onEnd then does nothing.
     */
    private DetailPriceKillStyleModel mDetailKillCoupon;
    /**
     * Starts at 0, which matches no KILL_COUPON_* value, so onEnd changes nothing until
     * handleKillCouponTime has set a phase.
     */
    private int mTimeStatus ;
    private static final int KILL_COUPON_PRE = 1; // 优惠劵优惠时间、
    private static final int KILL_COUPON_START = 2;// 优惠劵使用时间
    private static final int KILL_COUPON_END = 3; // 优惠劵结束时间

    /**
     * Each branch hides the other layout before showing its own, so only one stays visible after a
     * refresh that switches layouts. It returns without touching the views when the view model or
     * its detail model is missing.
     */
    private void displayUI() {
        if (mCarDetailViewModel == null) {
            return;
        }
        CarDetailsModel model = mCarDetailViewModel.getDetailModel();
        if (model == null) {
            return;
        }

        DetailPriceStyleModel mDetailPriceModel = model.mNewPriceModel;
        DetailSubsidyModel mDetailSubsidyModel = model.mDetailSubsidyModel;
        // Must be assigned before handleKillCouponTime, which reads this field rather than a
        // parameter.
        mDetailKillCoupon = model.mDetailPriceKillStyleModel;
        if (mDetailKillCoupon != null) { // 好车秒杀样式
            AnimationUtil.startAnimation(mBinding.killCouponItem.animationView);
            mBinding.noKillItem.getRoot().setVisibility(View.GONE);
            mBinding.killCouponItem.getRoot().setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag with strike-through alone, so anti-aliasing has
            // to be turned back on right after.
            mBinding.killCouponItem.strikePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.killCouponItem.strikePriceTv.getPaint().setAntiAlias(true);
            handleKillCouponTime();

            // Needs both a non-null subsidy model and a non-empty list. Without them no click
            // listener is bound and no show track is sent.
            boolean hasSubsidy = mDetailSubsidyModel != null && !Utils.isListEmpty(mDetailSubsidyModel.mSubsidyList);
            mBinding.killCouponItem.setShowSubsidy(hasSubsidy);
            mBinding.killCouponItem.setPriceModel(mDetailPriceModel);
            if (hasSubsidy) { // 有补贴信息，显示补贴优惠券的信息
                mBinding.killCouponItem.setClickListener(this);
                mBinding.killCouponItem.setBtnDes(mDetailSubsidyModel.mBtnDes);
                mBinding.killCouponItem.setSubsidyModel(mDetailSubsidyModel);
                // Runs on every displayUI call, so each refresh sends another show event.
                uploadCouponShowTrack();
            }
        } else { // 普通展车样式
            AnimationUtil.startAnimation(mBinding.noKillItem.animationView);
            mBinding.killCouponItem.getRoot().setVisibility(View.GONE);
            mBinding.noKillItem.getRoot().setVisibility(View.VISIBLE);
            mBinding.noKillItem.firstStrikePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.noKillItem.firstStrikePriceTv.getPaint().setAntiAlias(true);

            mBinding.noKillItem.secondStrikePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.noKillItem.secondStrikePriceTv.getPaint().setAntiAlias(true);

            boolean hasSubsidy = mDetailSubsidyModel != null && !Utils.isListEmpty(mDetailSubsidyModel.mSubsidyList);
            mBinding.noKillItem.setShowSubsidy(hasSubsidy);
            mBinding.noKillItem.setPriceModel(mDetailPriceModel);
            if (hasSubsidy) { // 有补贴信息，显示补贴优惠券的信息
                mBinding.noKillItem.setClickListener(this);
                mBinding.noKillItem.setBtnDes(mDetailSubsidyModel.mBtnDes);
                mBinding.noKillItem.setSubsidyModel(mDetailSubsidyModel);
                uploadCouponShowTrack();
            }
        }
    }

    /**
     * Expects mDetailKillCoupon to be non-null. Times are compared raw and scaled by 1000 for the
     * countdown. For example, current 100, start 160, end 400 gives PRE with a 60000 countdown;
     * onEnd then starts 240000 and sets START.
     */
    private void handleKillCouponTime() {
        mBinding.killCouponItem.setTitle(mDetailKillCoupon.mTitle);
        DetailPriceKillStyleModel.CountDownBean countDownBean = mDetailKillCoupon.mCountDownBean;
        if (countDownBean != null && countDownBean.mEndTime != null && countDownBean.mStartTime != null) {
            mBinding.killCouponItem.countdownView.setOnCountdownEndListener(this);
            //1.当前时间小于优惠劵的可用时间显示可用时间
            //2.当前时间已经超过优惠劵的可用时间小于优惠劵失效时间 -显示失效时间
            //3.当前时间大于优惠劵的失效时间，-显示配置文案-倒计时消失
            mBinding.killCouponItem.setTimeDes(countDownBean.mStartTime.mTimeDes + countDownBean.mStartTime.duration); //优惠日期时间 + 时间
            long currentTime = countDownBean.mCurrentTime;
            long couponStartTime = countDownBean.mStartTime.duration;
            long couponEndTime = countDownBean.mEndTime.duration;
            // A current time equal to the start counts as started, and one equal to the end counts
            // as ended, so the three ranges cover every value.
            if (currentTime >= couponStartTime && currentTime < couponEndTime) { // 当前时间在生效时间以后,在过期时间之前
                mTimeStatus = KILL_COUPON_START;
                mBinding.killCouponItem.countdownView.start((couponEndTime - currentTime) * 1000); //失效时间倒计时
                mBinding.killCouponItem.setTimeDes(countDownBean.mEndTime.mTimeDes);// 可用
            } else if (currentTime < couponStartTime) { // 当前时间在生效时间之前
                mTimeStatus = KILL_COUPON_PRE;
                //距离可用时间倒计时
                mBinding.killCouponItem.countdownView.start((couponStartTime - currentTime) * 1000);
                mBinding.killCouponItem.setTimeDes(countDownBean.mStartTime.mTimeDes);// 优惠
            } else if (currentTime >= couponEndTime) { // 当前时间大于过期时间
                mTimeStatus = KILL_COUPON_END;
                mBinding.killCouponItem.setTimeDes(countDownBean.mFinishDes);
                // Only the countdown view is hidden here; countdownLayout stays visible so the
                // finish text still shows.
                mBinding.killCouponItem.countdownView.setVisibility(View.GONE);
            } else {
                mBinding.killCouponItem.countdownLayout.setVisibility(View.GONE);
            }
        } else {
            // With any time missing, the whole countdown area is hidden and mTimeStatus keeps its
            // previous value.
            mBinding.killCouponItem.countdownLayout.setVisibility(View.GONE);
        }
    }

    private void uploadCouponShowTrack() {
        CommonShowTrack showTrack = new CommonShowTrack(PageType.DETAIL, DetailCarPriceStyleFragment.class);
        showTrack.putParams("test", "1");
        showTrack.setEventId("901545648166").asyncCommit();
    }

    @Override
    public boolean onClickImpl(View view) {
        // Only the coupon content view is handled, but true is returned for every view.
        if (view.getId() == R.id.new_coupon_content_ll) { // 领取优惠券点击
            CommonClickTrack clickTrack = new CommonClickTrack(PageType.DETAIL, DetailCarPriceStyleFragment.class);
            clickTrack.putParams("test", "1");
            clickTrack.setEventId("901545648166").asyncCommit();

            // The dialog opens only under NewCarDetailPageFragment; under any other parent, only
            // the click track is sent.
            if (getParentFragment() instanceof NewCarDetailPageFragment) {
                ((NewCarDetailPageFragment) getParentFragment()).openCouponDialogClick(0);
            }
        }
        return true;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the returned root is added by the fragment
        // machinery.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_car_price_style_layout,
                container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Stopping the countdown keeps it from calling onEnd after the fragment is destroyed.
        if (mBinding != null && mBinding.killCouponItem.countdownView != null) {
            mBinding.killCouponItem.countdownView.stop();
        }
    }

    @Override
    public void onEnd(final CountdownView cv) {
					// Called when a countdown reaches zero. It advances PRE to START or START to
					// END; in END or any other state it does nothing.
					if (mDetailKillCoupon != null) {
							DetailPriceKillStyleModel.CountDownBean countDownBean = mDetailKillCoupon.mCountDownBean;
							if (countDownBean != null
											&& countDownBean.mStartTime != null
											&& countDownBean.mEndTime != null) {
									DetailPriceKillStyleModel.CountDownTime countDownStartTime = countDownBean.mStartTime;
									DetailPriceKillStyleModel.CountDownTime countDownEndTime = countDownBean.mEndTime;
									// 开始时间已到，开始失效时间倒计时
									if (mTimeStatus == KILL_COUPON_PRE) {
											long countDownStartTimeDuration = countDownStartTime.duration;
											long countDownEndTimeDuration = countDownEndTime.duration;
											// When the start countdown ends, the current time
											// equals the start time, so the time left is end minus
											// start. For start 160 and end 400, that is 240 × 1000
											// = 240000.
											mBinding.killCouponItem.countdownView.start((countDownEndTimeDuration - countDownStartTimeDuration) * 1000);
											mBinding.killCouponItem.setTimeDes(mDetailKillCoupon.mCountDownBean.mEndTime.mTimeDes);
											mTimeStatus = KILL_COUPON_START;
											// 配置的倒计时时间已经过了，这个时候直接显示失效时间
									} else if (mTimeStatus == KILL_COUPON_START) {
											//显示优惠券失效
											mBinding.killCouponItem.setTimeDes(countDownBean.mFinishDes);
											// Reset, stop and hide clear the finished timer. With
											// the status set to END, any later onEnd call leaves
											// the views unchanged.
											mBinding.killCouponItem.countdownView.reset();
											mBinding.killCouponItem.countdownView.stop();
											mBinding.killCouponItem.countdownView.setVisibility(View.GONE);
											mTimeStatus = KILL_COUPON_END;
									}
							}
					}
		}

    @Override
    public void onRefreshImpl() {
        super.onRefreshImpl();
        // Rebuilds the whole block from the view model, including a fresh countdown and another
        // show track when there is a subsidy.
        displayUI();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Scoped to the parent fragment so the detail data is shared with it; this fragment must
        // be nested, or getParentFragment returns null.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment())
                .get(CarDetailViewModel.class);
        displayUI();
    }
}
