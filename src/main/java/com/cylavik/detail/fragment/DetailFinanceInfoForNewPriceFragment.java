/*
 * Shows the financing block on the new-car price page, reading the detail model from the parent
 * fragment's CarDetailViewModel at view creation and on refresh. A tap on the finance area is
 * tracked, and when the show status is 0 it opens the finance page directly for a logged-in user
 * or requests a login first. The fragment is registered on the event bus from view creation until
 * destroy; a login requested here sets mLoginStartedHere, and the matching LoginEvent clears it
 * and opens the finance page. Opening the page may also request gold dealer clues when an A/B test
 * flag is on.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.FinancialStyleModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.car_detail_page.DaikuanClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutNewModuleCarFinanceInfoForNewPriceBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新车详情页车贷信息fragment
 */
public class DetailFinanceInfoForNewPriceFragment extends ExpandFragment {

    private LayoutNewModuleCarFinanceInfoForNewPriceBinding mModuleBinding;

    private CarDetailsModel model;
    private CarDetailViewModel mCarDetailViewModel;
    private FinancialStyleModel mFinancialStyleModel;
    /**
     * True only between a login requested by this fragment's click and the next login event with
     * the finance source.
     */
    private boolean mLoginStartedHere;

    /**
     * The click listener and style are bound only when the detail model has a financial style
     * model; otherwise this call leaves the binding untouched.
     */
    private void displayUI() {
        if (getParentFragment() == null) {
            return;
        }
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        model = mCarDetailViewModel.getDetailModel();
        if (model == null) {
            return;
        }
        mFinancialStyleModel = model.mFinancialStyleModel;
        if (mFinancialStyleModel != null) {
            mModuleBinding.setClickListener(this);
            mModuleBinding.setFinancialStyle(mFinancialStyleModel);
        }
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_new_module_car_finance_info_for_new_price, container, false);
        }
        // Paired with the unregister in onDestroyImpl so login events reach this instance while it
        // lives.
        EventBusService.getInstance().safeRegister(this);
        displayUI();
        return mModuleBinding.getRoot();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        if (id == R.id.finance_ll && model != null) {
            final DaikuanClickTrack track = new DaikuanClickTrack(getSafeActivity(), model.mClueId);
            track.setIsBaomai(model.mIsBaoMai);
            track.asyncCommit();
            // The click is tracked whatever the status, but only status 0 leads to opening the
            // page or to login.
            if (model.mShowStatus == 0) {
                if (UserHelper.getInstance().isLoggedIn()) {
                    OpenFinancePage();
                } else {
                    mLoginStartedHere = true;
                    ((LoginService) Common.getInstance().getService(LoginService.class)).
                            loginForResultWithCode(getSafeActivity(), LoginSourceConfig.LOGIN_SOURCE_DETAIL_FINANCE);
                }
            }
        }
        return true;
    }

    /**
     * Reached from a click after displayUI stored the financial style model, or from the login
     * event, which checks it first.
     */
    private void OpenFinancePage() {
        ((OpenAPIService) Common.getInstance().getService(OpenAPIService.class)).openUrl(getSafeActivity(), mFinancialStyleModel.mLinkUrl, "", "");
        // The clue request follows the page opening and needs both the A/B flag and a loaded
        // detail model.
        if (AbTestServiceImpl.getInstance().isFinanceClueOpen() && model != null) {
            mCarDetailViewModel.requestGoldDealerClues(model.mClueId, "app_finance_staging_clue");
        }
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Reacts only to logins started by this instance of the module, so logins from elsewhere
        // do not open the finance page.
        if (event != null && LoginSourceConfig.LOGIN_SOURCE_DETAIL_FINANCE == event.mLoginFrom) {
            // The flag is read and cleared before the check, so a repeated event from the same
            // source does not reopen the page, and it is cleared even when no style model is
            // bound.
            boolean startedHere = mLoginStartedHere;
            mLoginStartedHere = false;
            if (startedHere && mFinancialStyleModel != null) {
                OpenFinancePage();
            }
        }
    }
}
