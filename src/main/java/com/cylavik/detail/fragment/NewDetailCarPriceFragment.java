/*
 * Drives the coupon and subsidy draws in the price area of the new detail page, using fields and
 * helpers inherited from BaseDetailCarPriceFragment. A click, a login event or a dialog callback
 * picks a scene code and stores it in mBizScene along with mIsOpenDialog and mIsFromWebview. "3"
 * is the coupon; "12", "1", "5" and "6" are the subsidy kinds the car model reports. It then asks
 * mMarketingCampaignViewModel for either the full or the simple coupon model. The observers
 * registered in bindData read those stored fields when the answer arrives, so they must be set
 * before each request. Results update the shown draw state and may open a MarketingCampaignDialog
 * or MarketingSimpleDialog.
 */
package com.cylavik.detail.fragment;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.data.event.CouponDismissEvent;
import com.oblalor.android.data.event.NationalPurchaseEvent;
import com.oblalor.android.data.event.UpdateCouponEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.BuyCarCouponBySimpleModel;
import com.oblalor.android.network.model.BuyCarCouponModel;
import com.oblalor.android.network.model.detail.NationalPurchase;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.eventbus.EventBusService;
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
import com.cylavik.detail.dialog.MarketingCampaignDialog;
import com.cylavik.detail.dialog.MarketingSimpleDialog;
import com.cylavik.framework.core.service.AppointmentService;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车源详情页 -> 新详情页面车辆的价格区域
 */

public class NewDetailCarPriceFragment extends BaseDetailCarPriceFragment
        implements MarketingCampaignDialog.GetCouponSuccessListener, OnDismissListener,
        MarketingSimpleDialog.MarketingSimpleDialogListener {

    /**
     * Set for each request; when true, a failed load shows no toast, and drawSubsidy does not
     * start login for a logged-out user.
     */
    private boolean mIsFromWebview;
    /**
     * Set for each request; decides whether a full-coupon result opens the dialog or only
     * refreshes the status, and whether a failure is toasted.
     */
    private boolean mIsOpenDialog;

    @Override
    public void bindData() {
        // The observers read mBizScene, mIsOpenDialog and mIsFromWebview as they stand when the
        // response arrives, not when the request was sent, so overlapping requests share one set
        // of flags.
        mMarketingCampaignViewModel.observeCoupon(this, new BaseObserver<Resource<Model<BuyCarCouponModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<BuyCarCouponModel>> value) {
                // Only status 2 (data) and -1 (message) are handled; any other status is ignored
                // and the loading indicator stays up.
                switch (value.status) {
                    case 2:
                        dismissLoading();
                        // With mIsOpenDialog true the result updates the state and opens the
                        // dialog; otherwise, as after a login or a successful draw, it only
                        // updates the state. A null body does nothing beyond hiding loading.
                        if (value.data != null && value.data.data != null && mIsOpenDialog) {
                            updateDrawStatus(value.data.data);
                            openDialog(value.data.data);
                        } else if (value.data != null && value.data.data != null && !mIsOpenDialog) {
                            updateDrawStatus(value.data.data);
                        }
                        break;

                    case -1:
                        dismissLoading();
                        // A failure message is toasted only for natively started requests that
                        // wanted a dialog, and only if it is non-empty; silent refreshes fail
                        // quietly.
                        if (!mIsFromWebview && mIsOpenDialog
                                && !TextUtils.isEmpty(value.message)) {
                            ToastUtil.showActionToast(value.message);
                        }
                        break;
                }
            }
        });
        mMarketingCampaignViewModel.observeSimpleCoupon(this, new BaseObserver<Resource<Model<BuyCarCouponBySimpleModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<BuyCarCouponBySimpleModel>> value) {
                switch (value.status) {
                    case 2:
                        dismissLoading();
                        // Unlike the full-coupon observer, a simple result always opens the simple
                        // dialog, whatever mIsOpenDialog holds.
                        if (value.data != null && value.data.data != null) {
                            updateDrawStatusBySimple(value.data.data);
                            openDialogBySimple(value.data.data, value.data.message);
                        }
                        break;
                    case -1:
                        dismissLoading();
                        if (!mIsFromWebview && mIsOpenDialog
                                && !TextUtils.isEmpty(value.message)) {
                            ToastUtil.showActionToast(value.message);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 领取优惠券
     */
    @Override
    public void drawCouponClick() {
        // mCounpStatus picks the path: 1 only shows the coupon message; 2 draws unless
        // mIsCouponStop is set; 3 requests the simple coupon directly when the user is logged in
        // and the simple-draw test is on, otherwise it shows the message. Any other value does
        // nothing.
        if (mCounpStatus == 1) {
            showCouponMsg();
        } else if (mCounpStatus == 2) {
            if (mIsCouponStop) {
                showCouponMsg();
            } else {
                new DetailDrawCouponClickTrack(getSafeActivity()).putParams("detail_abtest", "b").asyncCommit();
                // 新二级tag统计
                NewDetailDrawCouponClickTrack detailDrawCouponClickTrack = new NewDetailDrawCouponClickTrack(getSafeActivity());
                // The parent's page trace goes into the track, and the same mti is stored on the
                // parent so the dialog opened later can report its source; openDialog clears it
                // again.
                detailDrawCouponClickTrack.setParentMti(((NewCarDetailPageFragment)getParentFragment()).mPmti);
                detailDrawCouponClickTrack.setMti("5.5.39.c2c-common_direct-appoint.84.4");
                detailDrawCouponClickTrack.putParams("detail_abtest", "b").asyncCommit();
                ((NewCarDetailPageFragment)getParentFragment()).mMarktingDialogPmti = "5.5.39.c2c-common_direct-appoint.84.4";

                // A logged-out user is sent to login tagged DRAW_COUPON; the LoginEvent handler
                // then resumes with refreshDrawCouponWithLogin.
                if(UserHelper.getInstance().isLoggedIn()) {
                    drawCouponWithLogin(true);
                } else {
                    if (getParentFragment() != null) {
                        ((NewCarDetailPageFragment) getParentFragment()).jumpLoginActivity(LoginSourceConfig.DRAW_COUPON);
                    }
                }
            }
        } else if (mCounpStatus == 3) {
            if (UserHelper.getInstance().isLoggedIn() && AbTestServiceImpl.getInstance().isSimpleCouponDraw()) {
                mMarketingCampaignViewModel.loadSimpleCoupon(model.mClueId, "3", "0");
            } else {
                showCouponMsg();
            }
        }
    }

    @Override
    public void drawSubsidyClick(){
        // The first matching flag wins, in this order: financial optimal "12", subsidy "1", red
        // packet "5", C-side subsidy "6"; a model with none of them does nothing. Every path asks
        // for a dialog, as a native call, not a login callback, with useAbtest true.
        if(model != null) {
            if (model.isFinancialOptimal()) {
                new CommonClickTrack(PageType.DETAIL, NewDetailCarPriceFragment.class)
                        .setEventId("901545644685")
                        .putParams("status", "" + mSubsidyStatus)
                        .asyncCommit();
                drawSubsidy("12", true, false, false, true);
            } else if (model.isSubsidy()) {
                new DetailDrawSubsidyClickTrack(getSafeActivity())
                        .putParams("status", "" + mSubsidyStatus)
                        .asyncCommit();
                //新二级tag统计
                NewDetailDrawSubsidyClickTrack track = new NewDetailDrawSubsidyClickTrack(getSafeActivity());
                track.setParentMti(((NewCarDetailPageFragment)getParentFragment()).mPmti);
                track.setMti("5.5.39.c2c-common_direct-appoint.84.1");
                track.putParams("status", "" + mSubsidyStatus).asyncCommit();
                ((NewCarDetailPageFragment)getParentFragment()).mMarktingDialogPmti = "5.5.39.c2c-common_direct-appoint.84.1";

                drawSubsidy("1", true, false, false, true);
            } else if (model.hasRedPacket()) {
                new RedPacketClickTrack(getSafeActivity(), "" + mSubsidyStatus).asyncCommit();
                //新二级tag统计
                NewRedPacketClickTrack track = new NewRedPacketClickTrack(getSafeActivity(), "" + mSubsidyStatus);
                track.setParentMti(((NewCarDetailPageFragment)getParentFragment()).mPmti);
                track.setMti("5.5.39.c2c-common_direct-appoint.84.3");
                track.asyncCommit();
                ((NewCarDetailPageFragment)getParentFragment()).mMarktingDialogPmti = "5.5.39.c2c-common_direct-appoint.84.3";

                drawSubsidy("5", true, false, false, true);
            } else if (model.hasCSideSubsidy()) {
                new CSideSubsidyClickTrack(getSafeActivity(), "" + mSubsidyStatus).asyncCommit();
                drawSubsidy("6", true, false, false, true);
            }
        }
    }

    @Override
    public void onDismiss(DialogPlus plus) {
        // CouponDismissEvent is posted only when the dialog closes in scene "1" and
        // onGetCouponSuccess has not set mIsGotCoupon.
        if (!mIsGotCoupon && "1".equals(mBizScene)) {
            EventBusService.getInstance().post(new CouponDismissEvent());
        }
    }

    /**
     * When logged in, login callbacks go through refeshDrawSubsidyWithLogin, which honours
     * useAbtest, while direct calls go through drawSubsidyWithLogin, which always uses the simple
     * request. When logged out, native calls start subsidyLogin and webview calls do nothing.
     */
    public void drawSubsidy(String bizScene, boolean isOpenDialog, boolean isFromWebview, boolean isLoginCallback, boolean useAbtest) {
        if (UserHelper.getInstance().isLoggedIn()) {
            if (isLoginCallback) {
                refeshDrawSubsidyWithLogin(bizScene, isOpenDialog, isFromWebview, useAbtest);
            } else {
                drawSubsidyWithLogin(bizScene, isOpenDialog, isFromWebview);
            }
        } else {
            if(!isFromWebview) {
                subsidyLogin(bizScene);
            }
        }
    }

    /**
     * Shows loading, then requests the simple coupon for the current mBizScene whatever the
     * simple-draw test says.
     */
    private void getCouponDataABTest(boolean isOpenDialog) {
        showLoading();
        mMarketingCampaignViewModel.loadSimpleCoupon(model.mClueId, mBizScene, "0");
    }

    public void refeshDrawSubsidyWithLogin(String bizScene, boolean isOpenDialog, boolean isFromWebview, boolean useAbtest) {
        // The fields are stored before the request so the observers judge this response by them.
        // Example: a login callback with "5", true, false, true leaves mBizScene "5" and
        // mIsOpenDialog true, and sends a simple request for scene "5".
        if (!TextUtils.isEmpty(model.mClueId) && mMarketingCampaignViewModel != null) {
            mIsOpenDialog = isOpenDialog;
            mBizScene = bizScene;
            showLoading();
            mIsFromWebview = isFromWebview;
            if (useAbtest) {
                getCouponDataABTest(isOpenDialog);
            } else {
                // loadCoupon takes the scene first and the clue id second, the reverse order of
                // loadSimpleCoupon.
                mMarketingCampaignViewModel.loadCoupon(mBizScene, model.mClueId, isOpenDialog);
            }
        }
    }

    public void refreshDrawCouponWithLogin(boolean isOpenDialog, boolean useAbtest) {
        if (!TextUtils.isEmpty(model.mClueId)) {
            // The scene is forced to "3". The full request passes false as its dialog argument,
            // but the observer decides by mIsOpenDialog, so a dialog can still open when
            // isOpenDialog was true.
            mBizScene = "3";
            mIsOpenDialog = isOpenDialog;
            showLoading();
            mIsFromWebview = false;
            if (useAbtest) {
                // The no-argument overload picks the simple or full request by the simple-draw
                // test; it does not show loading itself.
                getCouponDataABTest();
            } else {
                mMarketingCampaignViewModel.loadCoupon("3", model.mClueId, false);
            }
        }
    }

    /**
     * 请求分期数据
     *
     * @param bizScene   场景值
     * @param isWebview  false:原生，true:h5
     */
    private void drawSubsidyWithLogin(String bizScene, boolean isOpenDialog, boolean isWebview) {
        // Loading is shown inside getCouponDataABTest(boolean), after the fields are stored.
        if (!TextUtils.isEmpty(model.mClueId) && mMarketingCampaignViewModel != null) {
            mIsOpenDialog = isOpenDialog;
            mBizScene = bizScene;
            mIsFromWebview = isWebview;
            getCouponDataABTest(isOpenDialog);
        }
    }

    /**
     * 请求优惠劵数据
     *
     * @param isOpenDialog 请求优惠劵数据后是否需要展示领取优惠券弹框
     */
    private void drawCouponWithLogin(boolean isOpenDialog) {
        // Unlike refreshDrawCouponWithLogin, showLoading is not called before this request.
        if (!TextUtils.isEmpty(model.mClueId)) {
            mBizScene = "3";
            mIsOpenDialog = isOpenDialog;
            mIsFromWebview = false;
            getCouponDataABTest();
        }
    }

    private void getCouponDataABTest() {
        // With the simple-draw test on, the simple model is requested for the current scene;
        // otherwise the full model is always requested for scene "3", whatever mBizScene holds.
        if (AbTestServiceImpl.getInstance().isSimpleCouponDraw()) {
            mMarketingCampaignViewModel.loadSimpleCoupon(model.mClueId, mBizScene, "0");
        } else {
            mMarketingCampaignViewModel.loadCoupon("3", model.mClueId, false);
        }
    }

    /**
     * 打开弹框
     *
     * @param buyCarCoupon 分期/领券时返回的数据模型
     */
    public void openDialog(BuyCarCouponModel buyCarCoupon) {
        if (TextUtils.isEmpty(model.mClueId)) {
            return;
        }
        // 如果是领取优惠券，不是可领取或者可领取倒计时就不弹出领取框
        if (buyCarCoupon != null && mBizScene.equals("3")
                && (buyCarCoupon.mStatus == 1 || buyCarCoupon.mStatus == 3)) {
            if (mCountDownModel != null && !TextUtils.isEmpty(mCountDownModel.mPrompt)) {
                ToastUtil.showActionToast(mCountDownModel.mPrompt);
            }
            return;
        }

        // couponId falls back to 0 without a coupon model. The price is passed only for
        // financial-optimal cars; otherwise it is an empty string.
        int couponId = model != null ? (model.mCouponModel == null ? 0 :
                model.mCouponModel.mCouponId) : 0;
        String price = "";
        if (model.isFinancialOptimal()) {
            price = model.mFinancialOptimal.mFinacePrice;
        }

        //弹框展示
        MarketingCampaignDialog dialogClass = new MarketingCampaignDialog(model.mClueId, buyCarCoupon,
                mBizScene, this, couponId, this, price);
        dialogClass.setGetCouponSuccessListener(this);
        // The mti stored by the click handler is handed to the dialog and then cleared, so a
        // dialog opened later by another path does not reuse it.
        dialogClass.setTrackSource(((NewCarDetailPageFragment)getParentFragment()).mMarktingDialogPmti);
        dialogClass.tryDismiss();

        ((NewCarDetailPageFragment)getParentFragment()).mMarktingDialogPmti = "";
    }

    public void openDialogBySimple(BuyCarCouponBySimpleModel buyCarCoupon, String message) {
        dismissLoading();
        MarketingSimpleDialog dialogClass = new MarketingSimpleDialog(getSafeActivity(),
                buyCarCoupon, this);
        dialogClass.show();
    }

    public void updateDrawStatus(BuyCarCouponModel buyCarCoupon) {
        // A response with status 0 leaves every field and binding unchanged.
        if (buyCarCoupon != null && buyCarCoupon.mStatus != 0) {
            if (mBizScene.equals("3")) {
                // In scene "3" the state changes only when a countdown model came back; the coupon
                // UI is then reset from the new status.
                if (buyCarCoupon.mUpdateCountDown != null) {
                    mCurrentCouponModel = buyCarCoupon.mUpdateCountDown;
                    resetCouponStatus(buyCarCoupon.mStatus);
                }
            } else if (mBizScene.equals("10")) {
                updateCCouponStatus(buyCarCoupon.mStatus, buyCarCoupon.mUpdateDesc);
                subsidyShowTrack(buyCarCoupon.mStatus);
            } else if (mBizScene.equals("1") || mBizScene.equals("5") ||
                    mBizScene.equals("6") || mBizScene.equals("12")) {
                // In a subsidy scene the description is rewritten only on a status change: stored
                // 1 and received 2 sets the new text and stores 2, while the same status keeps the
                // old text. The show track and the drawn flag are refreshed every time.
                if (mSubsidyStatus != buyCarCoupon.mStatus) {
                    mCarPriceInfoBinding.setSubsidyDesc(buyCarCoupon.mUpdateDesc);
                    mSubsidyStatus = buyCarCoupon.mStatus;
                }
                subsidyShowTrack(buyCarCoupon.mStatus);
                mCarPriceInfoBinding.setIsDrawed(isDrawed());
            }
        }
    }

    private void updateDrawStatusBySimple(BuyCarCouponBySimpleModel buyCarCoupon) {
        if (buyCarCoupon == null) {
            return;
        }
        // Unlike updateDrawStatus, a simple result is applied whatever its status.
        subsidyShowTrack(buyCarCoupon.status);
        switch (mBizScene) {
            case "3":
                // Scene "3" forces coupon status 3 and countdown "0" on mCountDownModel and
                // mCurrentCouponModel, which must already exist.
                mCounpStatus = 3;
                mCountDownModel.mCountdown = "0";
                mCurrentCouponModel.mStatus = mCounpStatus;
                resetCouponStatus(mCurrentCouponModel.mStatus);
                break;
            case "10":
                updateCCouponStatus(buyCarCoupon.status, buyCarCoupon.subsidy_desc);
                // Scene "10" also broadcasts the simple result in a NationalPurchaseEvent.
                NationalPurchaseEvent event = new NationalPurchaseEvent();
                event.model = buyCarCoupon;
                EventBusService.getInstance().post(event);
                break;
            case "1":
            case "5":
            case "6":
            case "12":
            // Any other scene code, listed or not, is treated as a subsidy: its status and
            // description are copied and the price area is marked as drawn.
            default:
                mSubsidyStatus = buyCarCoupon.status;
                mCarPriceInfoBinding.setSubsidyDesc(buyCarCoupon.subsidy_desc);
                mCarPriceInfoBinding.setIsDrawed(true);
        }
    }

    private void updateCCouponStatus(int status, String desc) {
        // Writes into the car model's shared national purchase object, so later readers of model
        // see the new status and text.
        if (model != null) {
            NationalPurchase nationalPurchase = model.mNationalPurchase;
            if (nationalPurchase != null) {
                nationalPurchase.mStatus = status;
                nationalPurchase.mServiceDiscountText = desc;
            }
        }
    }

    /**
     * 获取到优惠券后的跳转弹框页面的回调
     */
    @Override
    public void onGetCouponSuccess(String bizScene) {
        // 此处需标记已经拿到了优惠券
        mIsGotCoupon = true;
        // After a successful draw the state is reloaded without a dialog: scene "3" through the
        // coupon path, any other scene through the subsidy path with the same code.
        if ("3".equals(bizScene)) {
            drawCouponWithLogin(false);
        } else {
            drawSubsidyWithLogin(bizScene, false, false);
        }
    }

    /**
     * 当前页面实施查询优惠券数据，其它页面更新优惠券后通知当前页面数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCouponEvent event) {
        // Reloads only while the page is not finishing, no coupon is held, the car is not
        // financial optimal and the simple-draw test is off. The calls pass isFromWebview and
        // isLoginCallback as true with useAbtest false, so a logged-out user sees no login prompt
        // and the full request is used.
        if ( model != null && !isFinishing() && noCoupon() && !model.isFinancialOptimal()) {
            if (!AbTestServiceImpl.getInstance().isSimpleCouponDraw()) {
                if(model.isSubsidy()) {
                    drawSubsidy("1", false, true, true, false);
                } else  if(model.hasRedPacket()) {
                    drawSubsidy("5", false, true, true, false);
                } else if(model.hasCSideSubsidy()) {
                    drawSubsidy("6", false, true, true, false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Nothing is refreshed while mBizScene is "0".
        if (event == null || model == null || "0".equals(mBizScene)) {
            return;
        }
        // A login started by the coupon button refreshes the coupon with a dialog on the test
        // path. A login matching mLoginSource refreshes the current subsidy with a dialog. Any
        // other login silently refreshes the subsidy when no coupon is held, or the coupon
        // otherwise, both through the full request.
        if (event.mLoginFrom == LoginSourceConfig.DRAW_COUPON) {
            refreshDrawCouponWithLogin(true, true);
        } else if (event.mLoginFrom == mLoginSource) {
            refeshDrawSubsidyWithLogin(mBizScene, true, false, true);
        } else if (noCoupon()) {    //当前用户未领取优惠劵，跳转分期时登录更新优惠劵状态
            refeshDrawSubsidyWithLogin(mBizScene, false, false, false);
        } else {    //更新优惠劵状态
            refreshDrawCouponWithLogin(false, false);
        }
    }

    @Override
    public void subscribeBtnClick() {
        // Opens the appointment flow for this car's clue id; nothing happens before the model is
        // loaded.
        if (model == null) {
            return;
        }
        Common.getInstance().getService(AppointmentService.class).openAppointmentWithParams(
                getSafeActivity(), model.mClueId, "", "");
    }
}
