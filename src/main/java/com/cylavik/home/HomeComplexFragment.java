/*
 * Hosts the home page as either a native or an H5 child fragment, taking the choice from the
 * HomeLaunchInstance singleton. initViews loads the child for the first decision and records the
 * home type in LocalStorage. Later results arrive through the switch callback, which creates the
 * requested child if missing and swaps which child is visible. useH5 tracks the visible child and
 * changes only after a committed swap. A connectivity receiver re-logs in the IM account when the
 * network is back, and a city-change subscriber can ask the launch singleton to switch to H5.
 */
package com.cylavik.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.haoche_c.ui.main.IMainAdAction;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.service.ad.model.AdModel;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.home.databinding.FragmentHomeComplexBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

public class HomeComplexFragment extends ExpandFragment implements IMainAdAction {

    FragmentHomeComplexBinding binding;

    /**
     * True while the H5 child is the one shown; switchFragment compares against it to skip
     * switches to the type already visible.
     */
    boolean useH5;

    HomeLaunchInstance launchInstance;

    ExpandFragment h5Fragment;

    ExpandFragment nativeFragment;

    /**
     * Tag for every log call here, all of which go out at error level.
     */
    private String trackTag = HomeComplexFragment.class.getSimpleName() + "_track";

    @Override
    public void safeCreate(Bundle bundle) {
        super.safeCreate(bundle);
        launchInstance = HomeLaunchInstance.getInstance();
        // The callback lives on the shared singleton; a result for a type not yet loaded creates
        // that child first, so the switch has a fragment to show.
        launchInstance.setH5SwitchCallback(new HomeLaunchInstance.HomeH5SwitchCallback() {
            @Override
            public void onSwitchResult(boolean useH5) {
                LogHelper.withTag(trackTag).error("onCityAbResult use h5:" + useH5);
                if (!useH5) {
                    if (nativeFragment == null) {
                        loadNativeFragment();
                    }
                } else {
                    if (h5Fragment == null) {
                        loadH5Fragment();
                    }
                }
                switchFragment(useH5);
            }
        });
        // Listens for Wi-Fi state and connectivity actions, although the receiver acts only on
        // connectivity. A failed registration is only printed, and safeDestroyView unregisters
        // under the same guard.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        try {
            getCurrentActivity().registerReceiver(connectionReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_complex,
                container, false);
        // initViews needs launchInstance, which safeCreate set earlier.
        initViews();
        EventBusService.getInstance().register(this);
        return binding.getRoot();
    }

    private void loadNativeFragment() {
        nativeFragment = (ExpandFragment) ARouter.getInstance().build("/home/index").navigation();
        // Each child is routed by path and added to its own container, so both can exist at once,
        // one hidden.
        addChildFragment(nativeFragment, R.id.layout_home_native);
    }

    private void loadH5Fragment() {
        h5Fragment = (ExpandFragment) ARouter.getInstance()
                .build("/home/index_h5")
                .navigation();
        addChildFragment(h5Fragment, R.id.layout_home_h5);
    }

    private void initViews() {
        LogHelper.withTag(trackTag).error("init views");
        // 加载fragment
        useH5 = launchInstance.shouldUseH5Home();
        if (!useH5) {
            loadNativeFragment();
        } else {
            loadH5Fragment();
        }
        // 把首页类型写入LocalStorage
        LogHelper.withTag(trackTag).error("check first load result is use h5 true");
        LocalStorage ls = new LocalStorage(getCurrentActivity());
        JSONArray value = new JSONArray();
        value.put(useH5 ? "1" : "0");
        // Stored as a JSON array string, ["1"] for H5 and ["0"] for native.
        ls.set("c_homepage_launch_type", value.toString());
    }

    private void switchFragment(boolean showH5) {
        LogHelper.withTag(trackTag).error("switch fragment ,show h5:" + showH5);
        // Asking for the type already shown changes nothing.
        if (showH5 && useH5) {
            LogHelper.withTag(trackTag).error("condition 1");
            return;
        }
        if (!showH5 && !useH5) {
            LogHelper.withTag(trackTag).error("condition 2");
            return;
        }
        // When the fragment is unavailable, useH5 keeps its old value, so a later request for the
        // same type tries the swap again.
        if (isUnavailable()) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (!showH5) {
            fragmentTransaction.hide(h5Fragment);
            fragmentTransaction.show(nativeFragment);
        } else {
            fragmentTransaction.hide(nativeFragment);
            fragmentTransaction.show(h5Fragment);
        }
        // Allows the commit even after state was saved; the swap may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        useH5 = showH5;
        LogHelper.withTag(trackTag).error("transaction.hide or show,commit");
    }

    @Override
    public void safeDestroyView() {
        super.safeDestroyView();
        EventBusService.getInstance().unregister(this);
        // Resets the launch singleton's state as the view goes away.
        HomeLaunchInstance.getInstance().resetState();
        try {
            getCurrentActivity().unregisterReceiver(connectionReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd(AdModel adModel) {
        // h5首页，不显示app广告
        if (launchInstance != null && !launchInstance.isH5Home()) {
            HomeBannerUiController.getInstance().showAd(adModel);
        }
    }

    @Override
    public void attachAdView(View contentView) {
        // h5首页，不显示app广告
        if (launchInstance != null && !launchInstance.isH5Home()) {
            HomeBannerUiController.getInstance().attachAdView(contentView);
        }
    }

    // region 网络切换的时候 登录IM
    public static class ConnectionChangeReceiver extends BroadcastReceiver {

        private String tag = ConnectionChangeReceiver.class.getSimpleName();

        @Override
        public void onReceive(final Context context, Intent intent) {
            // Wi-Fi state broadcasts also reach this receiver and are ignored here.
            if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                return;
            }
            if (NetworkUtil.isNetworkAvailable()) {
                // IM login is started only for a logged-in user whose IM account is not yet logged
                // in, and only while the network is available.
                if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()
                        && !(ImAccountManager.getInstance().isLoggedIn())) {
                    ImAccountManager.getInstance().registerForLaunch(HomeComplexFragment.class.getSimpleName());
                }
            }
        }
    }

    public ConnectionChangeReceiver connectionReceiver = new ConnectionChangeReceiver();

    // endregion

    // region 城市切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // A city change on a native home asks the launch singleton to switch to H5, but only while
        // the network is available.
        if (NetworkUtil.isNetworkAvailable() && !HomeLaunchInstance.getInstance().isH5Home()) {
            HomeLaunchInstance.getInstance().switchToH5();
        }
        // 已登录时提交选择的板块地址
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            new RepositorySubmitPlateAddress()
                    .submitPlateAddress(new MutableLiveData<>(),
                            Common.getInstance().getService(UserService.class).getUserInfo().token,
                            CityInfoHelper.getInstance().getSelectCityId());
        }
        // 清空h5的城市信息
        Html5Manager.getInstance().saveCityInfo("", "", "", true);
    }
    // endregion

    @Override
    public boolean canGoBack() {
        // Always allows going back.
        return true;
    }
}
