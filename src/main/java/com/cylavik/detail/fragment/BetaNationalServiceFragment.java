/*
 * Handles the coupon button in the beta national service section. A click sends tracking events,
 * then either toasts the coupon text when mNationalPurchase is already at status 2, draws with the
 * fixed scene "10", or starts login; a LoginEvent afterwards replays the draw. bindDrawCouponData
 * registers observers that refresh state, show the popup or toast for draws marked "1", post a
 * LogoutEvent on a login-invalid error code, and toast the subsidy reply sent when the popup is
 * dismissed. mCouponClicked is the state shared between the click, login and result paths.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.BuyCarCouponBySimpleModel;
import com.oblalor.android.network.model.detail.BetaDetailDrawedModel;
import com.oblalor.android.network.model.detail.NationalPurchase;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.dialog.BetaDrawedDialog;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BetaNationalServiceFragment extends BaseNationalServiceFragment {

    @Override
    public void drawCouponClick() {
        if (model == null) {
            return;
        }

        // Two click events are sent for every click with a model, before the login check, so they
        // fire even if no draw follows.
        new CommonClickTrack(PageType.DETAIL, BaseNationalServiceFragment.class).setEventId("901545647451").
                putParams("carid", model.mClueId).asyncCommit();
        new CommonClickTrack(PageType.DETAIL, BaseNationalServiceFragment.class).
                putParams("carid", model.mClueId != null ? model.mClueId : null).
                setEventId("901545643896").
                asyncCommit();

        if (UserHelper.getInstance().isLoggedIn()) {
            // The field is read once into a local; with no purchase data a logged-in click does
            // nothing further.
            NationalPurchase mNationalPurchase = this.mNationalPurchase;
            if (mNationalPurchase == null) {
                return;
            }
            // Status 2 toasts the current coupon text instead of drawing again; any other status
            // sends a draw with clicked "1".
            if (mNationalPurchase.mStatus == 2) {
                String couponText = getCouponText();
                if (!TextUtils.isEmpty(couponText)) {
                    ToastUtil.showToast(couponText);
                }
            } else {
                drawCoupon("1");
            }
        } else {
            // Login is started with NATIONAL_SERVICE_COUPON so onEventMainThread can recognise it
            // and replay with clicked "1".
            Common.getInstance().getService(LoginService.class).login(getSafeActivity(), LoginSourceConfig.NATIONAL_SERVICE_COUPON);
        }
    }

    private void drawCoupon(String clicked) {
        if (model == null || TextUtils.isEmpty(model.mClueId)) {
            return;
        }
        // mCouponClicked is set right before the request because the observer reads it when the
        // result arrives; with no view model it is left unchanged and nothing is sent.
        if (mMarketingCampaignViewModel != null) {
            mCouponClicked = clicked;
            mMarketingCampaignViewModel.drawCoupon(model.mClueId, "10", mCouponClicked);
        }
    }

    @Override
    public void bindDrawCouponData() {
        if (mCarDetailViewModel == null || mMarketingCampaignViewModel == null) {
            return;
        }
        mMarketingCampaignViewModel.observeDrawCoupon(this, new BaseObserver<Resource<Model<BuyCarCouponBySimpleModel>>>() {
            @Override
            protected void onResourceChanged(@NonNull Resource<Model<BuyCarCouponBySimpleModel>> resource) {
                switch (resource.status) {
                    case -1:
                        // A login-invalid code posts a LogoutEvent instead of a toast; other
                        // failures toast the message whenever it is non-empty, whatever
                        // mCouponClicked holds.
                        if (UserHelper.getInstance().isLoginInvalidCode(resource.code)) {
                            EventBusService.getInstance().post(new LogoutEvent());
                        } else if (!TextUtils.isEmpty(resource.message)) {
                            ToastUtil.showFailToast(resource.message);
                        }
                        break;
                    case 2:
                        if (resource.data != null && resource.data.data != null) {
                            BuyCarCouponBySimpleModel buyCarCouponBySimpleModel = resource.data.data;
                            // Status and subsidy description are applied on every success; only
                            // draws marked "1" go on to the popup or toast.
                            updateDrawStatus(buyCarCouponBySimpleModel.status, buyCarCouponBySimpleModel.subsidy_desc);
                            if ("1".equals(mCouponClicked)) {
                                openDialog(buyCarCouponBySimpleModel, resource.data.message);
                            }
                        }
                        break;
                }
            }
        });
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }
        if (model == null) {
            return;
        }
        // Any LoginEvent with a loaded model sends a draw: "1" when it came from this button's
        // login, "0" otherwise, so a login started elsewhere still draws here but shows no popup.
        if (event.mLoginFrom == LoginSourceConfig.NATIONAL_SERVICE_COUPON) {
            drawCoupon("1");
        } else {
            drawCoupon("0");
        }
    }

    /**
     * Returns the coupon label's current text, or an empty string when the binding is missing or
     * the label is empty; drawCouponClick skips the toast in that case.
     */
    private String getCouponText() {
        if (mModuleBinding != null) {
            CharSequence text = mModuleBinding.couponTextView.getText();
            if (!TextUtils.isEmpty(text)) {
                return text.toString();
            }
        }
        return "";
    }

    private void openDialog(final BuyCarCouponBySimpleModel buyCarCouponBySimpleModel, String message) {
        if (buyCarCouponBySimpleModel == null) {
            ToastUtil.showToast(message);
            return;
        }
        final BetaDetailDrawedModel detailModel = buyCarCouponBySimpleModel.mExperimentDetailPopup;
        // Without a popup model, or when enableOpen is false, the server message is toasted
        // instead of the dialog.
        if (detailModel == null || !detailModel.enableOpen()) {
            ToastUtil.showToast(message);
            return;
        }
        new BetaDrawedDialog(getSafeActivity(), detailModel, new BetaDrawedDialog.OnDialogClickListener() {
            @Override
            public void onDialogDismiss(boolean isSelected) {
                if (model != null && !TextUtils.isEmpty(model.mClueId)) {
                    // Dismissal sends a subsidy request tagged "betaDetailSubsidy", whose reply
                    // the observeDrawSubsidy observer toasts.
                    mCarDetailViewModel.requestDrawSubsidy("betaDetailSubsidy", model.mClueId);
                }
            }

            @Override
            public void onDialogAgree(boolean isSelected, boolean isAgree) {
                if (detailModel == null) {
                    return;
                }
                // The dialog time is saved only when isSelected is true; both flags are tracked as
                // "1" or "0" along with detailModel.intervalTime.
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
