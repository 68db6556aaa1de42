/*
 * Runs the collection tab as a web page inside the H5 container, with its own load timeout,
 * monitoring events and double-press exit. readArguments resolves the tab URL from TabInfoService
 * and marks the page as a tab. initViews2 then calls startLoad, which shows the loader and posts
 * onLoadTimeout 12 s later. onPageReady sets pageReady, so that timeout does nothing. If the page
 * is still not ready, the timeout shows the error view. The pause and destroy flags set by the
 * lifecycle overrides, the error-view flag and the tab index from the event bus decide what the
 * timeout, reload reporting and back handling do.
 */
package com.cylavik.h5;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.TabFragmentDefaults;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/h5/collect")
public class H5CollectFragment extends Html5NewContainerFragment implements TabFragmentInterface {
    private String tag = H5CollectFragment.class.getSimpleName();
    private long createdTime = System.currentTimeMillis();
    /**
     * Starts at createdTime, so a back press within 1500 ms of creation finishes the host at once
     * instead of showing the hint.
     */
    private long lastBackPressTime = createdTime;

    /**
     * Set by pauseFragment and cleared by onLoadTimeout. It turns a pending timeout into a silent
     * loader hide.
     */
    private boolean isPaused;
    /**
     * Set once in destroyView and never cleared here, so every later timeout is silent.
     */
    private boolean isStopped;
    private long loadStartTime = 0;
    private boolean pageReady;
    /**
     * Tracks the error view, not the tab: notifyErrorVisibility sets it to true only while the
     * error view is VISIBLE. Reload reporting and back handling both read it.
     */
    private boolean isTabVisible;
    /**
     * Updated only from tab_change events. reportReloadFailure reports only when it equals 3.
     */
    private int currentTab;

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        LogHelper.info("main tab %s visibility %d", getTabName(), visibility);

        // Reports a reload failure only while the error view is showing. reportReloadFailure then
        // also checks the fragment's visibility and the tab index.
        if (isTabVisible) {
            reportReloadFailure();
        }
    }

    private void exitOnBackPress() {
        // The second press must come within 1500 ms. Example: a press at t=5000 with last=1000
        // shows the hint and sets last=5000. A press at t=6000 gives 6500 < 6000, which is false,
        // so the host activity finishes.
        if (lastBackPressTime + 1500 < System.currentTimeMillis()) {
            lastBackPressTime = System.currentTimeMillis();
            LogHelper.withTag(tag).d("MainActivity 再次点击即可退出");
            ToastUtil.showHint("再次点击即可退出.");
        } else {
            getHostActivity().finish();
        }
    }

    @Override
    public int getTabIcon() {
        return R.drawable.tab_favorites_bg;
    }

    @Override
    public void onTabReselected() {
        TabFragmentDefaults.onTabReselected(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        TabFragmentDefaults.handleIntent(this, intent);
    }

    @Override
    public boolean interceptTabClick() {
        return TabFragmentDefaults.interceptTabClick(this);
    }

    @Override
    public boolean canGoBack2() {
        // resolveBackState returns only 0 or 2, so this returns true only for 0, when the web view
        // should take the back press.
        int backResult = resolveBackState(true);
        if (backResult == 1 || backResult == 2) {
            return false;
        }

        LogHelper.withTag(tag).d("onHomeBackPress()");
        return true;
    }

    @Override
    public String getTabName() {
        return "收藏";
    }

    @Override
    public String getTabExpId() {
        return TabInfoService.REAL_EXPID_COLLECTION;
    }

    /**
     * The collection tab's experiment ID is the fixed constant from getTabExpId, so the value
     * passed in is not stored.
     */
    @Override
    public void setTabExpId(String extra) {

    }

    @Override
    public void refresh() {
        // urlInitialized becomes true only at the end of readArguments, so a refresh before that
        // returns without reloading or tracking.
        if (!urlInitialized) {
            return;
        }
        // The new URL can be the same as the current one. The page is still reloaded and the
        // refresh is still tracked.
        String newUrl = Common.getService(TabInfoService.class).getTabUrl(getTabExpId());
        LogHelper.info("H5CollcetFragment newUrl %s, mUrl %s", newUrl, url);
        Map<String, String> map = new ArrayMap<>();
        map.put("oldUrl", url);
        map.put("newUrl", newUrl);
        // url is replaced before the reload, so the next refresh reports this URL as oldUrl.
        url = newUrl;
        reloadWithUrl(newUrl);

        Common.getService(ITrackingMonitorService.class).trackEvent("refresh_collect_url", "", map);
    }

    private boolean urlInitialized = false;

    @Override
    public void readArguments(Bundle arguments) {
        // Writes url and extra_is_tab into the fragment's own argument bundle, then hands the
        // parameter to super.readArguments.
        Bundle args = getArguments();
        if (args != null) {
            //从服务端获得tab配置的URL
            String h5Url = Common.getService(TabInfoService.class).getTabUrl(getTabExpId());
            // An empty or null server URL falls back to the built-in collection page URL with its
            // title bar hidden.
            if (TextUtils.isEmpty(h5Url)) {
                //本地config打底
                h5Url = "https://m.app.example/collection?hideTitlebar=1";
            }
            args.putString("url", h5Url);
            //标记是tab页
            args.putBoolean("extra_is_tab", true);
        }
        super.readArguments(arguments);

        // Set after super.readArguments, so refresh only runs once a URL is in place.
        urlInitialized = true;
    }

    @Override
    public void onPageReady() {
        super.onPageReady();
        pageReady = true;
        // Measured from the last startLoad. Example: a load started at 1000 and ready at 3400
        // reports loadDuration "2400".
        long loadDuration = System.currentTimeMillis() - loadStartTime;
        TrackingHelper.trackMonitor(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.FAVORITES.getName(), "new_collect_2", H5CollectFragment.class.getSimpleName())
                .setEventId("2200000000071093")
                .put("loadDuration", String.valueOf(loadDuration))
                .getParams());

        // Hides the loader on success. The later timeout then returns at its pageReady check.
        setLoadingVisible(false);
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        TrackingHelper.trackMonitor(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.FAVORITES.getName(), "new_collect_2", H5CollectFragment.class.getSimpleName())
                .setEventId("2200000000071092")
                .put("type", "first_load")
                .getParams());
        // The first load timing starts only after the parent has set up the views.
        startLoad();
    }

    /**
     * Runs 12 s after each startLoad and returns at once if the page has since reported ready. If the page was paused
     * or its view destroyed, it only hides the loader and clears the pause flag instead of showing
     * an error.
     */
    private void onLoadTimeout() {
        if (pageReady) {
            return;
        }
        // Runs after the pageReady check, so a page that became ready keeps its isPaused flag.
        if (isPaused || isStopped) {
            isPaused = false;
            setLoadingVisible(false);
            return;
        }

        setLoadingVisible(false);
        // Only reached when the page is still not ready after 12 s and was neither paused nor
        // destroyed.
        setErrorVisibility(View.VISIBLE);
        reportReloadFailure();

        TrackingHelper.trackMonitor(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.FAVORITES.getName(), "new_collect_2", H5CollectFragment.class.getSimpleName())
                .setEventId("2200000000071090")
                .getParams());
    }

    private void startLoad() {
        loadStartTime = System.currentTimeMillis();
        // Clears the ready flag so the newly posted timeout can detect a load that never finishes.
        pageReady = false;
        if (NetworkUtil.isNetworkAvailable()) {
            setLoadingVisible(true);
            // 12 * 1000 = 12000 ms. Each call posts its own timeout, and each one checks the flags
            // when it runs.
            ThreadManager.postOnUiDelayed(this::onLoadTimeout, 12 * 1000);
        } else {
            // With no network, the error view is shown right away. No loader or timeout is posted,
            // so no timeout event is tracked.
            setErrorVisibility(View.VISIBLE);
        }
    }

    private void reportReloadFailure() {
        // Reports only when the fragment itself is VISIBLE and the last tab_change event named tab
        // 3.
        if (getVisibility2() == View.VISIBLE && currentTab == 3) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti("new_collect_2", "page", "reload", "");
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.NEW_FAVORITES.getName(), "new_collect_2", H5CollectFragment.class.getSimpleName())
                    .put("fail_state", "1")
                    .setMti(mti)
                    .getParams());
        }
    }

    @Override
    public void notifyErrorRetry() {
        super.notifyErrorRetry();

        // Uses the same event ID as the first load in initViews2, told apart by its type value
        // "reload".
        TrackingHelper.trackMonitor(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.FAVORITES.getName(), "new_collect_2", H5CollectFragment.class.getSimpleName())
                .setEventId("2200000000071092")
                .put("type", "reload")
                .getParams());
    }

    @Override
    public void pauseFragment() {
        super.pauseFragment();
        // Set after super.pauseFragment. Any timeout still pending will then hide the loader
        // quietly.
        isPaused = true;

        TrackingHelper.trackMonitor(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.FAVORITES.getName(), "new_collect_2", H5CollectFragment.class.getSimpleName())
                .setEventId("2200000000071091")
                .getParams());
    }

    @Override
    public void destroyView() {
        super.destroyView();
        // The view is gone, so a later timeout must not touch the error view.
        isStopped = true;
    }

    @Override
    public void resetAndReload() {
        super.resetAndReload();
        // Every reset restarts the timing, the loader and a new 12 s timeout.
        startLoad();
    }

    @Override
    public void notifyErrorVisibility(int visibility) {
        super.notifyErrorVisibility(visibility);
        // An error view that is GONE or INVISIBLE both count as not visible.
        isTabVisible = visibility == View.VISIBLE ? true : false;
    }

    @Override
    public void onBackKeyEvent(boolean tag) {
        // A back key event passed with a false value does nothing here.
        if (tag) {
            exitOnBackPress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabStatusEvent event) {
        // A null event posted on the bus is ignored.
        if (event == null) {
            return;
        }

        // Other event types leave the stored tab index unchanged.
        if ("tab_change".equals(event.type)) {
            currentTab = event.tab;
        }
    }

    public int resolveBackState(boolean backPress) {
        // 加上隐藏离开键盘的代码
        ExpandFragment.hideKeyboard(getHostActivity());
        // The web view counts as able to go back if its client reports history, or if the page has
        // finished loading and the H5 side has reported ready.
        boolean webViewCanGoBack = webViewClientDelegate.canGoBack || (loadFinished && h5Ready);

        // 0: the web view takes the back press, 2: the host handles it
        int operation = 2;
        // Any visible error view keeps the back press with the host, even when the web view could
        // go back.
        if (!isTabVisible && webViewCanGoBack && webViewWrapper != null) {
            operation = 0;
        }
        return operation;
    }
}
