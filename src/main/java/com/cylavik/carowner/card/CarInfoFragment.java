/*
 * Shows the car owner page's top card: the login prompt or logged-in phone, the buyer/seller mode
 * switch, the user's car, and entries to settings, add car and the garage. onCreateViewImpl binds
 * the views and fetches both view models. onViewCreatedImpl and onRefreshImpl then call
 * displayTop, which reads the binding and the view models, so it must run after onCreateViewImpl.
 * Taps arrive in onClickImpl, keyed by view id. updateLoginInfo and updateLogoutInfo refresh the
 * observable login text, and after a login started from the add car button, updateLoginInfo
 * carries on to add car.
 */
package com.cylavik.carowner.card;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.UserModeChangeEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.haoche_c.ui.main.viewmodel.MainViewModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.new_mine.SettingClickTrack;
import com.cylavik.carowner.R;
import com.cylavik.carowner.databinding.FragmentCarownerTopBinding;
import com.cylavik.carowner.viewmodel.CarOwnerViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.optimus.adapter.ARouterUtils;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

/**
 * 车主顶部
 */
public class CarInfoFragment extends ExpandFragment {
    /**
     * Scoped to the parent fragment, as the other car owner card fragments also obtain it, so they
     * all read the same car owner data.
     */
    private CarOwnerViewModel mViewModel;
    private MainViewModel mMainViewModel;
    private FragmentCarownerTopBinding mBinding;
    /**
     * Observable text for the top layout's login line. displayTop hands it to the binding, and
     * later set calls change the shown text.
     */
    private ObservableField<String> mLoginInfo = new ObservableField<>();

    @Override
    public boolean onClickImpl(View v) {
        int id = v.getId();
        if (id == R.id.view_action) {
            settingClick();
        } else if (id == R.id.tv_login) {
            // Starts login only when logged out; a tap while logged in does nothing here. The
            // CAR_OWNER_TOP_LOGIN code marks where the login came from.
            if (!UserHelper.getInstance().isLoggedIn()) {
                Common.getInstance().getService(
                        LoginService.class).loginForResultWithCode(
                        getSafeActivity(), LoginSourceConfig.CAR_OWNER_TOP_LOGIN);
            }
        } else if (id == R.id.tv_switch_model) {
            new CommonClickTrack(PageType.CAR_OWNER, CarInfoFragment.class)
                    .setEventId("901545644055")
                    .asyncCommit();
            // Posts the current mode, not the target one; subscribers to UserModeChangeEvent
            // handle the switch.
            EventBusService.getInstance().post(new UserModeChangeEvent(mMainViewModel.isSellerMode()));
        } else if (id == R.id.rl_addcar) {
            // Logged-out users go to login with CAR_OWNER_ADD_CAR. updateLoginInfo matches that
            // code and opens add car when the matching LoginEvent arrives.
            if (!UserHelper.getInstance().isLoggedIn()) {
                Common.getInstance().getService(
                        LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.CAR_OWNER_ADD_CAR);
            } else {
                gotoAddCar();
            }
        } else if (id == R.id.tv_all_car) {
            // getCarInfo() is null-checked here, like the rl_mycar branch.
            if (mViewModel.getCarInfo() != null && mViewModel.getCarInfo().isDisplayAll() && !TextUtils.isEmpty(mViewModel.getCarInfo().headInfo.moreClickEventId)) {
                new CommonClickTrack(PageType.CAR_OWNER, CarInfoFragment.class)
                        .setEventId(mViewModel.getCarInfo().headInfo.moreClickEventId)
                        .asyncCommit();
            }
            // The garage opens whether or not the click track fired.
            showFragment((ExpandFragment) ARouterUtils.navigateTo("/carowner/main/garage"));
        } else if (id == R.id.rl_mycar) {
            // Without a car URL the tap does nothing, not even a click track.
            if (mViewModel.getCarInfo() != null && !TextUtils.isEmpty(mViewModel.getCarInfo().url)) {
                new CommonClickTrack(PageType.CAR_OWNER, CarInfoFragment.class)
                        .setEventId("901545644542")
                        .asyncCommit();
                Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), mViewModel.getCarInfo().url, "", "");
            }
        }
        // The return value always comes from the base class, whichever branch ran.
        return super.onClickImpl(v);
    }

    private void gotoAddCar() {
        // The routed object is cast to ExpandFragment and shown from this fragment.
        ExpandFragment addCarFragment = (ExpandFragment) ARouterUtils.navigateTo("/mine/addcar");
        showFragment(addCarFragment);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        /* Step 1 Inject View */
        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_carowner_top, container, false);
        // Registers this fragment as the click listener the layout binds to.
        mBinding.setClickListener(this);

        /* Step 2 Initialize ViewModel */
        initViewModel();
        return mBinding.getRoot();
    }

    @Override
    public void onRefreshImpl() {
        /* Step 3 Display View */
        displayTop();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        /* Step 3 Display View */
        displayTop();
    }

    /* Step 2 Initialize ViewModel */
    private void initViewModel() {
        if (mViewModel == null) {
            // An existing instance is kept, so repeated view creation reuses the same view models.
            mViewModel = ViewModelProviders
                    .of(getParentFragment()).get(CarOwnerViewModel.class);
        }

        if (mMainViewModel == null) {
            // Scoped to this fragment, unlike the car owner view model, so isSellerMode reads this
            // fragment's own MainViewModel instance.
            mMainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        }

    }

    /* Step 3 Display View */
    private void displayTop() {
        // Rebinds from the shared view model on each call, so a refresh picks up new car data.
        mBinding.setCarInfo(mViewModel.getCarInfo());
        boolean isLogin = UserHelper.getInstance().isLoggedIn();
        // When logged in, the phone number is formatted into the login_phone string; when logged
        // out, the warning_to_login prompt is shown.
        mLoginInfo.set(isLogin
                ? String.format(getResource().getString(R.string.login_phone), UserHelper.getInstance().getLoginPhone())
                : getResource().getString(R.string.warning_to_login));
        mBinding.layoutTop.setLoginInfo(mLoginInfo);
        // The label names the other mode: in seller mode it offers switching to buyer, otherwise
        // to seller.
        mBinding.layoutTop.setModeText(mMainViewModel.isSellerMode()
                ? getResource().getString(R.string.switch_buyer_model)
                : getResource().getString(R.string.switch_seller_model));

        if (mViewModel.getCarInfo() != null) {
            if (!TextUtils.isEmpty(mViewModel.getCarInfo().eventId)) {
                // Commits a show track carrying the car's status and status text each time the
                // card is displayed with an event id, so every refresh counts again.
                new CommonShowTrack(PageType.CAR_OWNER, CarInfoFragment.class)
                        .setEventId(mViewModel.getCarInfo().eventId)
                        .putParams("status", String.valueOf(mViewModel.getCarInfo().status))
                        .putParams("statusShow", mViewModel.getCarInfo().statusShow)
                        .asyncCommit();
            }
            // The all-cars entry's show track uses the same event id as its click track in
            // onClickImpl.
            if (mViewModel.getCarInfo().isDisplayAll() && !TextUtils.isEmpty(mViewModel.getCarInfo().headInfo.moreClickEventId)) {
                new CommonShowTrack(PageType.CAR_OWNER, CarInfoFragment.class)
                        .setEventId(mViewModel.getCarInfo().headInfo.moreClickEventId)
                        .asyncCommit();
            }
        }
    }

    private void settingClick() {
        // The track is built with the parent fragment and the current mode; navigateTo's return
        // value is not used here.
        new SettingClickTrack(getParentFragment(), mMainViewModel.isSellerMode()).asyncCommit();
        ARouterUtils.navigateTo("/mine/setting");
    }

    public void updateLoginInfo(LoginEvent event) {
        if (mLoginInfo != null) {
            // The phone text is set before the event is checked, so a null event still updates the
            // login line.
            mLoginInfo.set(String.format(getResource().getString(R.string.login_phone), UserHelper.getInstance().getLoginPhone()));
        }
        if (event == null) {
            return;
        }
        // A login event carrying an option model opens that option's link with its title.
        if (event.mOptionModel != null) {
            Common.getInstance().
                    getService(OpenAPIService.class)
                    .openUrl(getSafeActivity(), event.mOptionModel.link, event.mOptionModel.title, "");
        }
        // Resumes the add-car flow that a logged-out tap on rl_addcar started.
        if (LoginSourceConfig.CAR_OWNER_ADD_CAR == event.mLoginFrom) {
            gotoAddCar();
        }
    }

    public void updateLogoutInfo(LogoutEvent event) {
        if (mLoginInfo != null) {
            mLoginInfo.set(getResource().getString(R.string.warning_to_login));
        }
        // User info is cleared after the text is reset; Html5Manager.onLogout runs only while an
        // activity is attached.
        UserHelper.getInstance().clearUserInfo();
        if (getSafeActivity() != null) {
            Html5Manager.onLogout();
        }
    }
}
