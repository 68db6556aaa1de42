/*
 * Runs a configurable H5 tab as a web page inside the H5 container. Its URL is looked up by an
 * experiment ID that setTabExpId can replace. readArguments resolves the URL and marks the page as
 * a tab, and initViews2 starts the first load. startLoad shows the loader and posts onLoadTimeout
 * 12 s later. onPageReady records success and the load duration. Pause and destroy flags from the
 * lifecycle overrides turn a pending timeout into a silent loader hide. The error-view flag
 * decides reload reporting and whether the web view gets back presses.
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

@Route(path = "/h5/common")
public class H5TabCommonFragment extends Html5NewContainerFragment implements TabFragmentInterface {
    private String tag = H5TabCommonFragment.class.getSimpleName();
    private long createdTime = System.currentTimeMillis();
    /**
     * Starts at createdTime, so a back press within 1500 ms of creation finishes the host
     * directly.
     */
    private long lastBackPressTime = createdTime;

    /**
     * Set in onPagePaused and cleared by onLoadTimeout.
     */
    private boolean isPaused;
    /**
     * Set once in destroyView. Nothing here resets it.
     */
    private boolean isStopped;
    private long loadStartTime = 0;
    private boolean pageReady;
    /**
     * Follows the error view: true only while notifyErrorVisibility reports VISIBLE.
     */
    private boolean isTabVisible;
    private int currentTab;
    /**
     * When set to a non-empty value, it replaces the default experiment ID that is used to look up
     * the tab URL.
     */
    private String extraUrl;

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        LogHelper.info("main tab %s visibility %d", getTabName(), visibility);

        // Reports a reload failure only while the error view is showing and the fragment is
        // visible.
        if (isTabVisible) {
            reportReloadFailure();
        }
    }

    private void exitOnBackPress() {
        // The second press must come within 1500 ms. Example: with last=2000, a press at 4000
        // shows the hint and sets last=4000. A press at 5000 gives 5500 < 5000, which is false, so
        // the host finishes.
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
        return R.drawable.tab_market_bg;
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
        // Only result 0 from resolveBackState returns true. Result 2 leaves the back press to the
        // host.
        int backResult = resolveBackState(true);
        if (backResult == 1 || backResult == 2) {
            return false;
        }

        LogHelper.withTag(tag).d("onHomeBackPress()");
        return true;
    }

    @Override
    public String getTabName() {
        return "新能源";
    }

    @Override
    public String getTabExpId() {
        // An extra ID from setTabExpId wins over the default. A null or empty extra falls back to
        // REAL_EXPID_H5_COMMON.
        if (!TextUtils.isEmpty(extraUrl)) {
            return extraUrl;
        }
        return TabInfoService.REAL_EXPID_H5_COMMON;
    }

    @Override
    public void setTabExpId(String extra) {
        // This only changes the ID that later lookups use. The page does not reload until refresh
        // runs.
        extraUrl = extra;
    }

    @Override
    public void refresh() {
        // refresh is ignored until readArguments has finished once.
        if (!urlInitialized) {
            return;
        }
        // Uses the current experiment ID, so a value from setTabExpId takes effect here.
        String newUrl = Common.getService(TabInfoService.class).getTabUrl(getTabExpId());
        LogHelper.info("H5TabCommonFragment newUrl %s, mUrl %s", newUrl, url);
        Map<String, String> map = new ArrayMap<>();
        map.put("oldUrl", url);
        map.put("newUrl", newUrl);
        // url is updated before the reload, so the next refresh logs this URL as oldUrl.
        url = newUrl;
        reloadWithUrl(newUrl);

        Common.getService(ITrackingMonitorService.class).trackEvent("refresh_tab_common_url", "", map);
    }

    private boolean urlInitialized = false;

    @Override
    public void readArguments(Bundle arguments) {
        // Writes into the fragment's own argument bundle, then passes the parameter on to
        // super.readArguments.
        Bundle args = getArguments();
        if (args != null) {
            //从服务端获得tab配置的URL
            String h5Url = Common.getService(TabInfoService.class).getTabUrl(getTabExpId());
            // An empty or null server URL falls back to the built-in page URL with its title bar
            // hidden.
            if (TextUtils.isEmpty(h5Url)) {
                //本地config打底
                h5Url = "https://m.app.example/mall-vue3/exposition?hideTitlebar=1";
            }
            args.putString("url", h5Url);
            //标记是tab页
            args.putBoolean("extra_is_tab", true);
        }
        super.readArguments(arguments);
        // After this, refresh may rebuild the URL and reload.
        urlInitialized = true;
    }

    @Override
    public void onPageReady() {
        super.onPageReady();
        pageReady = true;
        // Measured from the last startLoad. Example: started at 10000 and ready at 11500 gives
        // loadDuration "1500".
        long loadDuration = System.currentTimeMillis() - loadStartTime;
        TrackingHelper.trackMonitor(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.TAB_H5_COMMON.getName(), PageType.TAB_H5_COMMON.getName(), H5TabCommonFragment.class.getSimpleName())
                .setEventId("2500250217003")
                .put("loadDuration", String.valueOf(loadDuration))
                .getParams());

        // Hides the loader on success. A later timeout will not show the error view.
        setLoadingVisible(false);
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        TrackingHelper.trackMonitor(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.TAB_H5_COMMON.getName(), PageType.TAB_H5_COMMON.getName(), H5TabCommonFragment.class.getSimpleName())
                .setEventId("2500250217001")
                .put("type", "first_load")
                .getParams());
        // Times the first load once the parent has set up the views.
        startLoad();
    }

    /**
     * Fires 12 s after every startLoad and does nothing further once the page became ready; a
     * pause or a destroyed view turns it into a silent loader hide.
     */
    private void onLoadTimeout() {
        // The pause check comes before the ready check. After a pause, even a page that became
        // ready has its loader hidden here, and the flag is cleared.
        if (isPaused || isStopped) {
            isPaused = false;
            setLoadingVisible(false);
            return;
        }

        if (pageReady) {
            return;
        }

        setLoadingVisible(false);
        // Reached only for a page that is not paused, not destroyed and still not ready after 12
        // s.
        setErrorVisibility(View.VISIBLE);
        reportReloadFailure();

        TrackingHelper.trackMonitor(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.TAB_H5_COMMON.getName(), PageType.TAB_H5_COMMON.getName(), H5TabCommonFragment.class.getSimpleName())
                .setEventId("2500250217002")
                .getParams());
    }

    private void startLoad() {
        loadStartTime = System.currentTimeMillis();
        // Clears the ready flag so the new timeout can detect a load that never finishes.
        pageReady = false;
        if (NetworkUtil.isNetworkAvailable()) {
            setLoadingVisible(true);
            // 12 * 1000 = 12000 ms. A timeout is posted on each call.
            ThreadManager.postOnUiDelayed(this::onLoadTimeout, 12 * 1000);
        } else {
            // Offline, the error view is shown at once. There is no loader and no timeout.
            setErrorVisibility(View.VISIBLE);
        }
    }

    private void reportReloadFailure() {
        // Unlike the tab-index check in the collection tab, only the fragment's own visibility
        // matters here.
        if (getVisibility2() == View.VISIBLE) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.TAB_H5_COMMON.getName(), "page", "reload", "");
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.TAB_H5_COMMON.getName(), PageType.TAB_H5_COMMON.getName(), H5TabCommonFragment.class.getSimpleName())
                    .put("fail_state", "1")
                    .setMti(mti)
                    .getParams());
        }
    }

    @Override
    public void notifyErrorRetry() {
        super.notifyErrorRetry();

        // Shares the first-load event ID, told apart by its type value "reload".
        TrackingHelper.trackMonitor(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.TAB_H5_COMMON.getName(), PageType.TAB_H5_COMMON.getName(), H5TabCommonFragment.class.getSimpleName())
                .setEventId("2500250217001")
                .put("type", "reload")
                .getParams());
    }

    @Override
    public void onPagePaused() {
        super.onPagePaused();
        // Set after super.onPagePaused, so a pending timeout will hide the loader without an
        // error.
        isPaused = true;

        TrackingHelper.trackMonitor(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.TAB_H5_COMMON.getName(), PageType.TAB_H5_COMMON.getName(), H5TabCommonFragment.class.getSimpleName())
                .setEventId("2500250217004")
                .getParams());
    }

    @Override
    public void destroyView() {
        super.destroyView();
        // Once the view is destroyed, every later timeout only hides the loader.
        isStopped = true;
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        // Each page reload restarts the timing and posts a new timeout.
        startLoad();
    }

    @Override
    public void notifyErrorVisibility(int visibility) {
        super.notifyErrorVisibility(visibility);
        // Only VISIBLE counts. GONE and INVISIBLE both clear the flag.
        isTabVisible = visibility == View.VISIBLE ? true : false;
    }

    @Override
    public void onBackKeyEvent(boolean tag) {
        // Only a true value starts the double-press exit.
        if (tag) {
            exitOnBackPress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabStatusEvent event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }

        // The tab index is stored only from tab_change events.
        if ("tab_change".equals(event.type)) {
            currentTab = event.tab;
        }
    }

    public int resolveBackState(boolean backPress) {
        // 加上隐藏离开键盘的代码
        ExpandFragment.hideKeyboard(getHostActivity());
        // Back navigation counts as possible if the client reports history, or if loading finished
        // and the H5 side reported ready.
        boolean webViewCanGoBack = webViewClientDelegate.canGoBack || (loadFinished && h5Ready);

        // 0: the web view takes the back press, 2: the host handles it
        int operation = 2;
        // Returns 0 only with no error view showing, a web view that can go back and a wrapper
        // present. Otherwise it returns 2.
        if (!isTabVisible && webViewCanGoBack && webViewWrapper != null) {
            operation = 0;
        }
        return operation;
    }
}
