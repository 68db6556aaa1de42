/*
 * Hosts the home page as a web page inside a ComWebView and keeps it in step with the native app.
 * createContentView loads the home URL through CarsH5ActionSupport, whose callback sets h5Ready
 * and h5Loaded; a delayed task then runs switchToNative, which falls back to the native home if
 * the page never reported ready and the view still exists. Visibility changes and EventBus events
 * (city change, message refresh, tab change, login, logout, kick-out) are passed to the page by
 * calling named JavaScript handlers on the web view. The fragment registers on the bus in
 * safeCreate and unregisters in safeDestroyView, which also sets exited so the pending fallback
 * does nothing.
 */
package com.cylavik.home;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.RefreshMessageCenterEvent;
import com.oblalor.android.data.event.im.UserKickoutEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.event.PageChangeEvent;
import com.oblalor.android.haoche_c.ui.main.JZDTimeRecorder;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.main.MainFragment;
import com.oblalor.android.statistic.track.common.CommonMonitorTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.h5.action.JSActionHelper;
import com.cylavik.h5.optimize.CarsH5ActionSupport;
import com.cylavik.home.databinding.FragmentHomeH5Binding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;
import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;

public class HomeH5Fragment extends ExpandFragment {

    ComWebView webView;
    String homeUrl;
    AnimationDrawable loadingAnimation;
    CarsH5ActionSupport h5ActionSupport;
    private FragmentHomeH5Binding binding;
    /**
     * Set by the page's ready callback; switchToNative reads it to decide whether to fall back to
     * the native home.
     */
    private boolean h5Ready = false;
    /**
     * Set once the page has finished loading; applySoftInputMode sends nothing to the page while
     * this is false.
     */
    private boolean h5Loaded = false;
    /**
     * True until the first page-load track in canGoBack, so only that first report carries
     * first_beseen "1".
     */
    private boolean isFirstBeseen = true;
    /**
     * Makes sure the visibility catch-up after the first page load is sent only once; later
     * changes arrive through onVisibility.
     */
    boolean visibilityNotified = false;

    /**
     * Receives load-state callbacks for the web page from CarsH5ActionSupport.
     */
    CarsH5ActionSupport.ICarsH5Callback h5Callback = new CarsH5ActionSupport.ICarsH5Callback() {
        @Override
        public void onError() {
            hideLoadingView();
        }

        @Override
        public void onPageLoaded() {
            LogHelper.withTag("home_h5_visibility").error("onPageLoadFinish");
            hideLoadingView();
            // Must be set before the applySoftInputMode call below, which ignores calls while
            // h5Loaded is false; that call sends the visibility the fragment had while the page
            // was still loading.
            h5Loaded = true;
            if (!visibilityNotified) {
                applySoftInputMode(getVisibility2());
                visibilityNotified = true;
            }

        }

        @Override
        public void onH5Ready() {
            LogHelper.withTag("home_h5_ready").error("set h5ready true");
            h5Ready = true;
        }

        @Override
        public boolean isForeground() {
            // True only when the home type is H5, the grandparent MainFragment exists and is on
            // tab 0, and this fragment is visible; with no MainFragment the result is false.
            return HomeLaunchInstance.getInstance().isH5HomePage() && getMainFragment() != null
                    && getMainFragment().getCurrentTab() == 0
                    && getVisibility2() == View.VISIBLE;
        }

    };
    /**
     * Set in safeDestroyView so the delayed switchToNative does nothing once the view is gone.
     */
    boolean exited = false;


    /**
     * Records a page-load event for the H5 home; the first call sends first_beseen "1" and each
     * later call "0", because the flag is cleared after the commit is queued.
     */
    public void canGoBack() {
        LogHelper.withTag("home_h5_visibility").error("PageType.INDEX_HOME_H5 pageload");

        new DefaultPageLoadTrack(PageType.INDEX_HOME_H5, this)
                .putParams(" first_beseen", isFirstBeseen ? "1" : "0")
                .asyncCommit();
        isFirstBeseen = false;
    }


    /**
     * Returns the parent's parent fragment when it is a MainFragment, and null when either level
     * is missing or has another type.
     */
    private MainFragment getMainFragment() {
        if (getParentFragment() == null || getParentFragment().getParentFragment() == null) {
            return null;
        }

        if (getParentFragment().getParentFragment() instanceof MainFragment) {
            return (MainFragment) getParentFragment().getParentFragment();
        }

        return null;
    }

    private boolean isMainFragmentVisible() {
        MainFragment mainFragment = getMainFragment();
        return mainFragment != null && mainFragment.getCurrentTab() == 0;
    }


    /**
     * Runs on each visibility change. It records a page load only when visible, on tab 0 and in H5
     * mode, then tells the page its visibility, reports launch timing, and initialises the bridge
     * helper with the application context if it is not yet initialised.
     */
    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        LogHelper.withTag("home_h5_visibility").error("onVisibilityImpl:" + visibility);
        if (visibility == View.VISIBLE && isMainFragmentVisible() && HomeLaunchInstance.getInstance().isH5HomePage()) {
            canGoBack();
        }
        // Called for both shown and hidden so the page hears each change; before the page has
        // loaded it does nothing, and the page-load callback sends the catch-up instead.
        applySoftInputMode(visibility);

        reportJZDPerformance();
        if (!WebViewBridgeHelper.getsInstance().isInit()) {
            WebViewBridgeHelper.getsInstance().init(getCurrentActivity().getApplication());
        }
    }

    @Override
    public void safeCreate(@Nullable Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // Enables the @Subscribe handlers below; they stay active until safeDestroyView.
        EventBusService.getInstance().register(this);
    }


    /**
     * Does nothing before the binding exists; the animation is stopped only when it is running.
     */
    public void hideLoadingView() {
        if (binding != null) {
            binding.loadingView.setVisibility(View.GONE);
            if (loadingAnimation != null
                    && loadingAnimation.isRunning()) {
                loadingAnimation.stop();
            }
        }

    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_h5, container, false);
        webView = binding.webView;

        // With a network, shows the loading state and schedules switchToNative 12000 ms later;
        // without a network, the loading view is hidden and no fallback timer is set.
        if (NetworkUtil.isNetworkAvailable()) {
            binding.loadingView.showLoadingState(1);
            ThreadManager.postDelayed(() -> HomeH5Fragment.this.switchToNative(), 12000);
        } else {
            binding.loadingView.setVisibility(View.GONE);
        }

        homeUrl = HomeLaunchInstance.getInstance().getHomePageUrl();

        // The callback passed here drives h5Ready and h5Loaded; homeUrl goes to the action support
        // and the monitor track, while the page actually loaded is the one getRegisterUrl returns
        // after init.
        h5ActionSupport = new CarsH5ActionSupport(getCurrentActivity(), null, webView, homeUrl, h5Callback);
        h5ActionSupport.init();
        String url = webView.getRegisterUrl();
        binding.webView.loadUrl(url);
        new CommonMonitorTrack(PageType.INDEX, HomeH5Fragment.class)
                .setEventId("901577075235")
                .putParams("loadurl", homeUrl)
                .asyncCommit();
        long startTime = 0;
        if (getCurrentActivity() instanceof MainActivity) {
            startTime = ((MainActivity) getCurrentActivity()).mLaunchTime;
        } else {
            startTime = System.currentTimeMillis();
        }
        // The hosting activity must implement JZDTimeRecorder, or this cast throws
        // ClassCastException; the same holds in safeViewCreated and reportJZDPerformance.
        JZDTimeRecorder jzdTimeRecorder = (JZDTimeRecorder) getCurrentActivity();
        jzdTimeRecorder.setSceneTime(4);
        return binding.getRoot();
    }

    /**
     * Runs from the delayed task and acts only while the view exists and the page never signalled
     * ready. It hides the loader and reports an error through the action support. If the home type
     * is still H5, it asks HomeLaunchInstance to switch to the native home.
     */
    private void switchToNative() {
        if (!exited && !h5Ready) {
            //h5超时未就绪则切换到原生版本主页
            hideLoadingView();

            if (h5ActionSupport != null) {
                h5ActionSupport.reportError(0, "", "", "");
            }

            LogHelper.withTag("home_h5_ready").error("h5 is not ready,will switch to native");
            HomeLaunchInstance instance = HomeLaunchInstance.getInstance();
            if (instance.isH5HomePage()) {
                instance.fallbackToNative();
            }
        }
    }


    @Override
    public void safeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        JZDTimeRecorder jzdTimeRecorder = (JZDTimeRecorder) getCurrentActivity();
        jzdTimeRecorder.setSceneTime(6);
    }

    /**
     * Skips reporting when recorder time 2 is set but time 3 is still zero; in every other case it
     * asks the recorder to send its timing.
     */
    private void reportJZDPerformance() {

        JZDTimeRecorder jzdTimeRecorder = (JZDTimeRecorder) getCurrentActivity();
        if (jzdTimeRecorder.getTime(2) > 0
                && jzdTimeRecorder.getTime(3) == 0) {
            return;
        }
        jzdTimeRecorder.trackJZDPerform();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent cylavikCityChangeEvent) {
        // Reads the current selection from CityInfoHelper rather than from the event;
        // notifyCityChanged drops it when the id or domain is empty.
        String cityDomain = CityInfoHelper.getInstance().getSelectCityDomain();
        notifyCityChanged(CityInfoHelper.getInstance().getSelectCityId(), cityDomain, CityInfoHelper.getInstance().getSelectCityName());
    }


    @Override
    public void safeDestroyView() {
        super.safeDestroyView();
        EventBusService.getInstance().unregister(this);
        exited = true;
    }

    /**
     * Sends cityId, cityName and cityDomain to the page's setCityChange handler. It returns early
     * when there is no web view or when the id or domain is empty; an empty cityName is still
     * sent. A JSONException is printed, and the call still goes out with whichever keys were put.
     */
    public void notifyCityChanged(String cityId, String domain, String cityName) {
        if (webView == null || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(domain)) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("cityId", cityId);
            params.put("cityName", cityName);
            params.put("cityDomain", domain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webView.callHandler("setCityChange", params, null);
    }

    /**
     * Sends the string "1" or "0" to onExpH5PageVisible. It sends nothing until the web view
     * exists and the page has loaded. When the home type is not H5 it always sends "0"; for
     * example, VISIBLE with a native home gives "0".
     */
    public void applySoftInputMode(int visibility) {
        if (webView != null && h5Loaded) {
            int visible = visibility == View.VISIBLE ? 1 : 0;

            if (!HomeLaunchInstance.getInstance().isH5HomePage()) {
                visible = 0;
            }
            LogHelper.withTag("home_h5_visibility").error("onVisibileChangedToH5:" + visible);
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("visibility", String.valueOf(visible));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            webView.callHandler("onExpH5PageVisible", jsonObject, null);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMessageCenterEvent event) {
        if (webView != null) {
            // Calls refreshUserMsg with no parameters and no response callback.
            webView.callHandler("refreshUserMsg", null, null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageChangeEvent event) {
        if (webView != null && event != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The new tab index becomes pageId for the page's pageTabChange handler.
                jsonObject.put("pageId", event.pageIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            webView.callHandler("pageTabChange", jsonObject, null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {

        // Only a login with mLoginFrom 0 schedules the action-support login callback; on every
        // login, the user fields below are copied into JSActionHelper and the user-info handler is
        // registered again on the web view.
        if (h5ActionSupport != null && event != null && event.mLoginFrom == 0) {
            h5ActionSupport.scheduleLoginCallback();
        }

        // UserInfo is an inner class of GetUserInfoAction, so it is created through a fresh outer
        // instance.
        GetUserInfoAction.UserInfo userInfo = (new GetUserInfoAction()).new UserInfo();
        userInfo.phone = Common.getInstance().getService(UserService.class).getUserInfo().phone;
        userInfo.userId = Common.getInstance().getService(UserService.class).getUserInfo().userId;
        userInfo.token = Common.getInstance().getService(UserService.class).getUserInfo().token;
        userInfo.longUserId = Common.getInstance().getService(UserService.class).getUserInfo().longUserId;
        JSActionHelper.getInstance().setUserInfo(userInfo);
        webView.registerHandler(JSActionHelper.getInstance().userInfoAction);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        // Clears the stored session, then registers the same user-info handler as on login.
        JSActionHelper.getInstance().clearSession();
        webView.registerHandler(JSActionHelper.getInstance().userInfoAction);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserKickoutEvent event) {

        if (webView != null && event != null) {
            // Calls the page's UserKickout handler with no parameters and no response callback.
            webView.callHandler("UserKickout", null, null);
        }
    }
}
