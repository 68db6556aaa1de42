/*
 * Shows the selected-shop module on the car detail page, using the detail model held by the parent
 * fragment's shared CarDetailViewModel, and handles its taps. Lazy load registers the fragment on
 * the event bus and fills the view, refresh fills it again, and destroy unregisters it. Tapping
 * the shop area logs a click and opens the shop URL. Tapping the appoint button logs a click and
 * then either opens IM chat at once or, for a logged-out user with one-key login enabled, asks the
 * parent page to start login. In that case the chat opens later, when a login or
 * one-key-login-failure event arrives carrying this module's source tag.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.OpenAPIService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.car_detail_page.DetailStrictAppointClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.DetailStrictShopModuleClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemDetailStrictShopDescBinding;
import com.cylavik.detail.databinding.LayoutModuleDetailStrictShopBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精选商家模块
 */

public class DetailStrictShopFragment extends ExpandFragment {

    /**
     * Created on the first view creation and reused afterwards, so every later onCreateViewImpl
     * returns the same root view.
     */
    private LayoutModuleDetailStrictShopBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;
    private CarDetailsModel mDetailsModel;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_detail_strict_shop, container, false);
        }

        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Matches the register call in onLazyLoadImpl, so login events stop arriving once the
        // fragment is destroyed.
        EventBusService.getInstance().unregister(this);
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // Registration happens here and not at view creation, so login events reach this fragment
        // only after its lazy load has run.
        EventBusService.getInstance().register(this);
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    private void displayUI() {
        // The ViewModel is scoped to the parent fragment, so every module nested in the same page
        // reads the same detail model; this fragment is assumed to be nested in a parent.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        mDetailsModel = mCarDetailViewModel.getDetailModel();
        if (mDetailsModel != null) {
            mModuleBinding.setListener(this);
            mModuleBinding.setStrictShop(mDetailsModel.mStrictSelectionShop);
            // With a missing shop or an empty description list, the rows in the container are left
            // as they were.
            if (mDetailsModel.mStrictSelectionShop != null && !Utils.isListEmpty(mDetailsModel.mStrictSelectionShop.desc)) {
                showStrictShopInfo();
            }
        }
    }

    private void showStrictShopInfo() {
        // Each call appends one row per entry, so the container is emptied first; without this a
        // refresh would add the rows again.
        mModuleBinding.llStrictShopDesc.removeAllViews();

        List<String> desc = mDetailsModel.mStrictSelectionShop.desc;
        for (int i = 0; i < desc.size(); i++) {
            // With a null parent, the layout_* attributes on the row's root are not applied; the
            // row gets default params when added.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_detail_strict_shop_desc, null);
            ItemDetailStrictShopDescBinding binding = DataBindingUtil.bind(view);
            binding.setDesc(desc.get(i));
            // Dividers appear only between rows; with 3 entries, rows 2 and 3 show one and row 1
            // does not.
            if (i == 0) {
                binding.setShowDivider(false);
            } else {
                binding.setShowDivider(true);
            }
            mModuleBinding.llStrictShopDesc.addView(binding.getRoot());
        }
    }

    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        if (id == R.id.ll_strict_shop) {
            DetailStrictShopModuleClickTrack track = new DetailStrictShopModuleClickTrack(getSafeActivity());
            track.asyncCommit();

            // Reads the shop URL from the model cached by displayUI.
            Common.getInstance().getService(OpenAPIService.class).openUrlWithTitle(getSafeActivity(), mDetailsModel.mStrictSelectionShop.url, "", "");
        } else if (id == R.id.tv_strict_appoint) {
            DetailStrictAppointClickTrack track = new DetailStrictAppointClickTrack(getSafeActivity());
            track.asyncCommit();
            // A logged-in user, or a logged-out user with one-key login disabled, goes straight to
            // chat; only the remaining case goes through login first.
            if (!UserHelper.getInstance().isLoggedIn()) {
                if (AbTestServiceImpl.getInstance().isOneKeyLoginEnabled()) {
                    Fragment fragment = getParentFragment();
                    // If the parent is some other fragment type, the tap does nothing beyond
                    // logging.
                    if (fragment instanceof NewCarDetailPageFragment) {
                        ((NewCarDetailPageFragment) fragment).jumpLoginActivity(LoginSourceConfig.DETAIL_STRICT_APPOINT);
                    }
                } else {
                    appointChat();
                }
            } else {
                appointChat();
            }
        }
        // Reports the click as handled for every view id, including ids matched by neither branch.
        return true;
    }

    private void appointChat() {
        if (mDetailsModel != null) {
            // Opens the IM chat for this car's clue id; does nothing until displayUI has loaded a
            // model.
            ImService.getInstance().openImChat(getSafeActivity(), 0, mDetailsModel.mClueId
                    , mDetailsModel.getImAbTest(), getKeyboardHelper(), null, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // 精选商家, 直接去留资
        if (event != null) {
            // Only logins started by this module's appoint button carry this tag, so logins begun
            // elsewhere on the page do not open the chat.
            if (LoginSourceConfig.DETAIL_STRICT_APPOINT == event.mLoginFrom) {
                appointChat();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent event) {
        // 精选商家, 直接去留资
        if (event != null) {
            // The same tag check applies here, so a failed one-key login also leads to the chat,
            // as a successful login does.
            if (LoginSourceConfig.DETAIL_STRICT_APPOINT == event.getLoginFrom()) {
                appointChat();
            }
        }
    }
}
