/*
 * Shows the car detail's activity list in a RecyclerView, fed from the CarDetailViewModel shared
 * through the parent fragment, and opens an activity's link when a row asks for it. onLazyLoadImpl
 * looks up the view model, and then displayUI builds a fresh adapter from the detail model's
 * activity list; a refresh repeats that build. A row tap arrives in loginClickListenerCallBack. If
 * the user is logged in, it sends a clue request and opens the URL at once. Otherwise it keeps the
 * URL in mUrl and starts login, and the LoginEvent subscriber finishes the same two steps after a
 * login from this module's source.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.ActivityModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.CarActivitisListAdapter;
import com.cylavik.detail.databinding.LayoutModuleCarActiveBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车源详情-活动模块
 *
 */
public class DetailCarActiveFragment extends ExpandFragment implements CarActivitisListAdapter.OnLoginClickListener {

    private LayoutModuleCarActiveBinding mModuleBinding;
    private List<ActivityModel> datas;
    private CarActivitisListAdapter mAdapter;

    private CarDetailsModel mCarDetails;
    /**
     * Link waiting for login to finish; null or empty means nothing is pending.
     */
    private String mUrl;

    private CarDetailViewModel mCarDetailViewModel;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so the same view hierarchy is returned each
        // time.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_car_active, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    private void displayUI() {
        // The view model is only set in onLazyLoadImpl, and only when there is a parent fragment,
        // so a refresh before that, or without a parent, does nothing.
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetails = mCarDetailViewModel.getDetailModel();
        datas = mCarDetails.mActivityModel;
        // A new adapter is built on every call and replaces the previous one on the list.
        mAdapter = new CarActivitisListAdapter(getSafeActivity());
        mAdapter.setLoginClickListener(this);
        mModuleBinding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the list does not take nested scroll events on its
        // own.
        mModuleBinding.listView.setNestedScrollingEnabled(false);
        mModuleBinding.listView.setAdapter(mAdapter);
        mAdapter.setActivities(datas);
        mAdapter.refresh();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        EventBusService.getInstance().safeRegister(this);
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Only logins started from this module's source continue here; login events from other
        // sources are ignored.
        if (LoginSourceConfig.DETAIL_CAR_ACTIVITY == event.mLoginFrom) {
            // With no pending link, as when this source logged in but the link was already
            // consumed, there is nothing to open.
            if (TextUtils.isEmpty(this.mUrl)) {
                return;
            }
            mCarDetailViewModel.requestClues(mCarDetails.mClueId, "app_detail_video_watch_car", UserHelper.getInstance().getLoginPhone());
            Common.getInstance().getService(OpenAPIService.class).openUrl(getActivity(), this.mUrl, "", "");
            // Cleared so a later login event from the same source does not reopen the same link.
            this.mUrl = null;
        }
    }

    @Override
    public void loginClickListenerCallBack(String url) {
        if (TextUtils.isEmpty(url)) return;
        mUrl = url;
        // When not logged in, the link waits in mUrl until the LoginEvent subscriber picks it up.
        if (!UserHelper.getInstance().isLoggedIn()) {
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.DETAIL_CAR_ACTIVITY);
        } else {
            // Any pending link is dropped because this one is handled directly.
            mUrl = null;
            mCarDetailViewModel.requestClues(mCarDetails.mClueId, "app_detail_video_watch_car", UserHelper.getInstance().getLoginPhone());
            Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), url, "", "");
        }
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // Without a parent the view model stays null, and displayUI returns early.
        Fragment parent = getParentFragment();
        if (parent != null) {
            mCarDetailViewModel = ViewModelProviders.of(parent).get(CarDetailViewModel.class);
        }
        displayUI();
    }

}
