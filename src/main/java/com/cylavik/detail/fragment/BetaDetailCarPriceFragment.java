/*
 * Drives the coupon, subsidy, red-packet and C-side subsidy draw buttons in the beta car price
 * section. Clicks send tracking events, then either send the user to login or call
 * drawCouponWithLogin, which stores mBizScene and mCouponClicked before asking the marketing view
 * model to draw. The observers registered in bindData read those two fields when the result
 * arrives: updateDrawStatus refreshes coupon or subsidy state by scene, and when mCouponClicked is
 * "1" openDialog shows the drawn popup or a toast. A LoginEvent replays the pending draw for the
 * stored scene, and dismissing the popup triggers a subsidy request whose reply is toasted.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.BuyCarCouponBySimpleModel;
import com.oblalor.android.network.model.detail.BetaDetailDrawedModel;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.DetailDrawCouponClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.DetailDrawSubsidyClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewDetailDrawCouponClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewDetailDrawSubsidyClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.c_side_subsidy.CSideSubsidyClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.NewRedPacketClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.RedPacketClickTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.dialog.BetaDrawedDialog;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BetaDetailCarPriceFragment extends BaseDetailCarPriceFragment {

    @Override
    public void bindData() {
        // Both view models must already exist; if either is null no observer is registered and
        // draw results are never shown.
        if (mMarketingCampaignViewModel == null || mCarDetailViewModel == null) {
            return;
        }
        mMarketingCampaignViewModel.observeDrawCoupon(this, new BaseObserver<Resource<Model<BuyCarCouponBySimpleModel>>>() {
            @Override
            protected void onResourceChanged(@NonNull Resource<Model<BuyCarCouponBySimpleModel>> resource) {
                switch (resource.status) {
                    // Failure toasts appear only for draws marked clicked "1"; a draw replayed
                    // with "0" after an unrelated login stays silent.
                    case -1:
                        if (!TextUtils.isEmpty(resource.message) && "1".equals(mCouponClicked)) {
                            ToastUtil.showFailToast(resource.message);
                        }
                        break;
                    case 2:
                        if (resource.data != null && resource.data.data != null) {
                            BuyCarCouponBySimpleModel buyCarCouponBySimpleModel = resource.data.data;
                            // The UI refresh runs only when the returned status differs from the
                            // stored mSubsidyStatus, so an identical status leaves the view as it
                            // is.
                            if (mSubsidyStatus != buyCarCouponBySimpleModel.status) {
                                updateDrawStatus(buyCarCouponBySimpleModel);
                            }
                            // 打开补贴已领取
                            if (model != null && "1".equals(mCouponClicked)) {
                                openDialog(buyCarCouponBySimpleModel, resource.data.message);
                            }
                        }
                        break;
                }
            }
        });
        // Receives the reply to the requestDrawSubsidy call made when the popup is dismissed and
        // toasts its message.
        mCarDetailViewModel.observeDrawSubsidy((LifecycleOwner) this, (Observer) new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onResourceChanged(@NonNull Resource<ModelNoData> resource) {
                switch (resource.status) {
                    case 2:
                        if (resource.data != null) {
                            ToastUtil.showToast(resource.data.message);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void drawCouponClick() {
        if (model == null) {
            return;
        }
        // The generic click event is sent for every click with a model, before the status checks,
        // so it fires even when no draw follows.
        new CommonClickTrack(PageType.DETAIL, BetaDetailCarPriceFragment.class).setEventId("901545647451").
                putParams("carid", model.mClueId).asyncCommit();

        // Only status 2 with mIsCouponStop false leads to a draw; statuses 1 and 3 show the coupon
        // message, and any other value does nothing beyond the tracking above.
        if (mCounpStatus == 1) {
            showCouponMsg();
        } else if (mCounpStatus == 2) {
            if (mIsCouponStop) {
                showCouponMsg();
            } else {
                new DetailDrawCouponClickTrack(getSafeActivity()).putParams("detail_abtest", "b").asyncCommit();
                NewDetailDrawCouponClickTrack newCouponTrack = new NewDetailDrawCouponClickTrack(getSafeActivity());
                newCouponTrack.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
                newCouponTrack.setMti("5.5.39.c2c-common_direct-appoint.84.4");
                newCouponTrack.putParams("detail_abtest", "b").asyncCommit();
                ((NewCarDetailPageFragment) getParentFragment()).mMarktingDialogPmti = "5.5.39.c2c-common_direct-appoint.84.4";
                if (UserHelper.getInstance().isLoggedIn()) {
                    drawCouponWithLogin("3", "1");
                } else {
                    // 带着参数去登录界面
                    if (getParentFragment() != null) {
                        // mLoginSource is remembered so onEventMainThread can tell that the login
                        // came from here and replay the draw with clicked "1".
                        mLoginSource = LoginSourceConfig.DETAIL_DRAW_COUPON;
                        ((NewCarDetailPageFragment) getParentFragment()).jumpLoginActivity(LoginSourceConfig.DETAIL_DRAW_COUPON);
                    }
                }
            }
        } else if (mCounpStatus == 3) {
            showCouponMsg();
        }
    }

    @Override
    public void drawSubsidyClick() {
        if (model == null) {
            return;
        }
        new CommonClickTrack(PageType.DETAIL, BetaDetailCarPriceFragment.class).setEventId("901545647451").
                putParams("carid", model.mClueId).asyncCommit();
        // Branches are tried in this order and only the first matching kind is drawn; for example
        // a model that is both financial-optimal and has a red packet draws scene "12" only. A
        // model matching none sends just the generic event.
        if (model.isFinancialOptimal()) {
            // 金融贴息
            new CommonClickTrack(PageType.DETAIL, BetaDetailCarPriceFragment.class)
                        .setEventId("901545644685").putParams("status", "" + mSubsidyStatus).
                        asyncCommit();
            drawSubsidy("12");
        } else if (model.isSubsidy()) {
            // 车主补贴点击
            new DetailDrawSubsidyClickTrack(getSafeActivity()).
                        putParams("status", "" + mSubsidyStatus).
                        asyncCommit();
            NewDetailDrawSubsidyClickTrack newSubsidyTrack = new NewDetailDrawSubsidyClickTrack(getSafeActivity());
            newSubsidyTrack.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
            newSubsidyTrack.setMti("5.5.39.c2c-common_direct-appoint.84.1");
            newSubsidyTrack.putParams("status", "" + mSubsidyStatus).asyncCommit();
            ((NewCarDetailPageFragment) getParentFragment()).mMarktingDialogPmti = "5.5.39.c2c-common_direct-appoint.84.1";
            drawSubsidy("1");
        } else if (model.hasRedPacket()) {
            // 红包点击埋点
            new RedPacketClickTrack(getSafeActivity(), "" + mSubsidyStatus).asyncCommit();
            BaseStatisticTrack newTrack = new NewRedPacketClickTrack(getSafeActivity(), "" + mSubsidyStatus);
            newTrack.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
            newTrack.setMti("5.5.39.c2c-common_direct-appoint.84.3");
            newTrack.asyncCommit();
            ((NewCarDetailPageFragment) getParentFragment()).mMarktingDialogPmti = "5.5.39.c2c-common_direct-appoint.84.3";
            drawSubsidy("5");
        } else if (model.hasCSideSubsidy()) {
            // c 端补贴点击
            new CSideSubsidyClickTrack(getSafeActivity(), "" + mSubsidyStatus).asyncCommit();
            drawSubsidy("6");
        }
    }

    /**
     * Logged-in users draw right away with clicked "1"; others go through subsidyLogin with the
     * same scene.
     */
    public void drawSubsidy(String bizScene) {
        if (UserHelper.getInstance().isLoggedIn()) {
            drawCouponWithLogin(bizScene, "1");
        } else {
            subsidyLogin(bizScene);
        }
    }

    private void drawCouponWithLogin(String biz, String clicked) {
        // Without a clue id nothing is drawn, and mBizScene and mCouponClicked keep their previous
        // values.
        if (model == null || TextUtils.isEmpty(model.mClueId)) {
            return;
        }
        // Both fields are stored before the request because the bindData observer and
        // updateDrawStatus read them, not these arguments, when the asynchronous result arrives.
        this.mBizScene = biz;
        this.mCouponClicked = clicked;
        // If the current scene is already drawn, no request is sent and the coupon text is toasted
        // instead, when it is not empty.
        if (isDrawed()) {
            String couponText = getCouponText();
            if (!TextUtils.isEmpty(couponText)) {
                ToastUtil.showToast(couponText);
            }
        } else {
            mMarketingCampaignViewModel.drawCoupon(model.mClueId, mBizScene, mCouponClicked);
        }
    }

    public void updateDrawStatus(BuyCarCouponBySimpleModel buyCarCouponBySimpleModel) {
        if (buyCarCouponBySimpleModel == null) {
            return;
        }
        // The show event is tracked for every non-null result before the scene decides which state
        // is updated.
        subsidyShowTrack(buyCarCouponBySimpleModel.status);
        // Only scene "3" from the coupon button updates coupon state; every other scene, such as
        // "1", "5", "6" and "12" from drawSubsidyClick, updates subsidy state.
        switch (mBizScene) {
            case "3":
                // 点优惠券
                mCounpStatus = buyCarCouponBySimpleModel.status;
                // The countdown is zeroed and the current coupon model gets the new status before
                // resetCouponStatus redraws the coupon views from it.
                mCountDownModel.mCountdown = "0";
                mCurrentCouponModel.mStatus = mCounpStatus;
                resetCouponStatus(mCurrentCouponModel.mStatus);
                break;
            default:
                // 点补贴
                mSubsidyStatus = buyCarCouponBySimpleModel.status;
                mCarPriceInfoBinding.setSubsidyDesc(buyCarCouponBySimpleModel.subsidy_desc);
                // 更新领取状态
                mCarPriceInfoBinding.setIsDrawed(isDrawed());
                break;
        }
    }

    // 优惠券/补贴/红包点击登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }
        if (model == null) {
            return;
        }
        // Scene "0" causes no replay after login.
        if ("0".equals(mBizScene)) {
            return;
        }
        // Example: after drawCouponClick opens login with DETAIL_DRAW_COUPON, a LoginEvent from
        // that source replays with clicked "1" so the result toast or popup shows; a login from
        // elsewhere replays with "0" and updates state silently. The replay uses whatever
        // mBizScene currently holds.
        if (event.mLoginFrom == mLoginSource) {
            drawCouponWithLogin(mBizScene, "1");
        } else {
            drawCouponWithLogin(mBizScene, "0");
        }
    }

    // 打开领取补贴 dialog
    private void openDialog(final BuyCarCouponBySimpleModel buyCarCouponBySimpleModel, String message) {
        // With no result or no popup model, or when enableOpen is false, the server message is
        // shown as a toast instead of the dialog.
        if (buyCarCouponBySimpleModel == null) {
            ToastUtil.showToast(message);
            return;
        }
        final BetaDetailDrawedModel detailModel = buyCarCouponBySimpleModel.mExperimentDetailPopup;
        if (detailModel == null || !detailModel.enableOpen()) {
            ToastUtil.showToast(message);
            return;
        }
        new BetaDrawedDialog(getSafeActivity(), detailModel, new BetaDrawedDialog.OnDialogClickListener() {
            @Override
            public void onDialogDismiss(boolean isSelected) {
                if (model != null && !TextUtils.isEmpty(model.mClueId)) {
                    // Dismissing the popup sends a subsidy request tagged "betaDetailSubsidy"; the
                    // observeDrawSubsidy observer in bindData toasts its reply.
                    mCarDetailViewModel.requestDrawSubsidy("betaDetailSubsidy", model.mClueId);
                }
            }

            @Override
            public void onDialogAgree(boolean isSelected, boolean isAgree) {
                if (detailModel == null) {
                    return;
                }
                // The dialog time is saved on detailModel only when isSelected is true; both flags
                // are then tracked as "1" or "0" together with detailModel.intervalTime.
                if (isSelected) {
                    detailModel.saveDialogTime();
                }
                if (model != null) {
                    new CommonClickTrack(PageType.DETAIL, BetaDetailCarPriceFragment.class).setEventId("901545647452").
                            putParams("carid", model.mClueId).
                            putParams("noshow", isSelected ? "1" : "0").
                            putParams("agree", isAgree ? "1" : "0").
                            putParams("noshowday", detailModel.intervalTime).asyncCommit();
                }
            }
        }).show();
    }
}
