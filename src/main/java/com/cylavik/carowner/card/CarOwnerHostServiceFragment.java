/*
 * Shows a grid of service entries from the shared view model's menu info and opens the tapped one,
 * asking for login first when the entry requires it. onItemClick stores the tapped option in
 * mOptionModel. If login is needed, it starts a login tagged CAR_OWNER_HOST_SERVICE, and the
 * LoginEvent handler later resumes gotoHtmlUrl with the stored option. The fragment stays on the
 * event bus from onViewCreatedImpl until onDestroyImpl.
 */
package com.cylavik.carowner.card;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.owner.CarOwnerInfo;
import com.oblalor.android.network.model.owner.OptionModel;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.carowner.R;
import com.cylavik.carowner.adapter.ServiceCarHostAdapter;
import com.cylavik.carowner.databinding.FragmentCarownerHostServiceBinding;
import com.cylavik.carowner.viewmodel.CarOwnerViewModel;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.KeyboardUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务中心
 */

public class CarOwnerHostServiceFragment extends ExpandFragment implements ServiceCarHostAdapter.OnCarHostServiceListener {
    private FragmentCarownerHostServiceBinding mModuleBinding;
    private CarOwnerViewModel mCarOwnerViewModel;
    /**
     * Taken from the view model once in onViewCreatedImpl. onRefresh rebuilds the grid from this
     * same object rather than re-reading the view model.
     */
    private CarOwnerInfo.MenuInfoModel mServiceData;
    /**
     * The last tapped option, kept across the login round trip so that gotoHtmlUrl can open it
     * afterwards.
     */
    private OptionModel mOptionModel;

    /**
     * The needLogin value that marks an option as needing a logged-in user.
     */
    private final int NEED_LOGIN = 1;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_carowner_host_service, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        mCarOwnerViewModel = ViewModelProviders
                .of(getParentFragment()).get(CarOwnerViewModel.class);
        mServiceData = mCarOwnerViewModel.getMenuInfo();
        // Registered here and unregistered in onDestroyImpl, so onEventMainThread receives
        // LoginEvents while the fragment lives.
        EventBusService.getInstance().safeRegister(this);
        initData();
    }

    private void initData() {
        if (mServiceData == null || mServiceData.list == null) {
            return;
        }
        ServiceCarHostAdapter mAdapter = new ServiceCarHostAdapter(getSafeActivity(), mServiceData.list, this);
        mModuleBinding.gridView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
    }

    @Override
    public void onItemClick(OptionModel item) {
        mOptionModel = item;
        if (mOptionModel == null) {
            return;
        }
        // With needLogin 1 while logged out, login starts. With needLogin 1 while logged in, or
        // any other value, the entry opens directly.
        if (mOptionModel.needLogin == NEED_LOGIN && !UserHelper.getInstance().isLoggedIn()) {
            login(LoginSourceConfig.CAR_OWNER_HOST_SERVICE);
        } else {
            gotoHtmlUrl();
        }
    }

    private void login(int loginsource) {
        Common.getInstance().getService(
                LoginService.class).loginForResultWithCode(
                getSafeActivity(), loginsource);
    }

    private void gotoHtmlUrl() {
        if (mOptionModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(mOptionModel.eventId)) {
            new CommonClickTrack(PageType.CAR_OWNER, CarOwnerHostServiceFragment.class)
                    .setEventId(mOptionModel.eventId)
                    .asyncCommit();
        }
        // A non-empty imPos opens IM instead of the link. The null is cast to KeyboardHelper so
        // the compiler picks the matching startIm overload.
        if (!TextUtils.isEmpty(mOptionModel.imPos)) {
            ImService.getInstance().startIm(getSafeActivity(), "", mOptionModel.imPos, (KeyboardUtils.KeyboardHelper) null, "");
        } else {
            Common.getInstance().
                    getService(OpenAPIService.class)
                    .openUrl(getSafeActivity(), mOptionModel.link, "", "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }
        // Only logins started by this card resume the pending option; LoginEvents from other
        // sources are ignored.
        if (LoginSourceConfig.CAR_OWNER_HOST_SERVICE == event.mLoginFrom) {
            gotoHtmlUrl();
        }
    }

}
