/*
 * Hosts one child page in layout_home_content and chooses between a primary url and a degradeUrl.
 * A route URL is resolved through OpenAPIService into an IRouterSubpageProvider, which supplies
 * the child fragment. The primary url is used when it is non-empty, and degradeUrl otherwise. The
 * fragment moves to the fallback when a page load fails, and it loads whatever a
 * ContainerPageSwitchEvent carrying its own containerId names. containerId is a random UUID kept
 * in saved state and added to each route URL as a query parameter, so events can target this one
 * instance. The child tags let a recreated fragment find an already-restored child instead of
 * loading a second copy.
 */
package com.cylavik.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.listener.IPageLoadCallback;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.IRouterSubpageProvider;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.common.event.ContainerPageSwitchEvent;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.TabFragmentDefaults;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.cylavik.home.R;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/indexContainerPage")
public class HomeContainerShellFragment extends GBaseUiFragment implements TabFragmentInterface, IPageLoadCallback {

    /**
     * Argument keys read in readArguments; refresh later overwrites both values from the tab
     * config.
     */
    public static final String ARG_URL = "url";
    public static final String ARG_DEGRADE_URL = "degradeUrl";
    /**
     * Each tag marks which kind of child is currently shown, so initViews2 can tell after
     * recreation whether the fallback was active.
     */
    private static final String CHILD_PRIMARY_TAG = "home_content_primary";
    private static final String CHILD_FALLBACK_TAG = "home_content_fallback";

    private String url;
    private String degradeUrl;
    /**
     * Compared with ContainerPageSwitchEvent.containerId so that only the matching container
     * reacts; saved in onSaveInstanceState and restored in readArguments.
     */
    private String containerId;
    /**
     * True once the fallback child was last requested; loadFallbackContent checks it so a failing
     * fallback does not reload itself repeatedly.
     */
    private boolean usingFallback = false;
    /**
     * An empty or null value makes getExpId return TabInfoService.REAL_EXPID_INDEX instead.
     */
    private String expId;

    @NonNull
    @Override
    public String getPageName() {
        return PageType.INDEX_HOME_NATIVE.getName();
    }

    @NonNull
    @Override
    public String getPageKey() {
        return PageType.INDEX_HOME_NATIVE.getName();
    }

    @Override
    public void onNewIntent(Intent intent) {
        TabFragmentDefaults.onNewIntent(this, intent);
    }

    @Override
    public String getExpId() {
        if (!TextUtils.isEmpty(expId)) {
            return expId;
        }
        return TabInfoService.REAL_EXPID_INDEX;
    }

    @Override
    public void setExpId(String expId) {
        this.expId = expId;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.tab_home_bg;
    }

    @Override
    public void readArguments(Bundle savedInstance) {
        super.readArguments(savedInstance);
        // The saved id is restored first so the same id survives recreation, and a fresh UUID is
        // created only when none was saved.
        if (savedInstance != null) {
            containerId = savedInstance.getString("containerId");
        }
        if (TextUtils.isEmpty(containerId)) {
            containerId = UUID.randomUUID().toString();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString(ARG_URL);
            degradeUrl = arguments.getString(ARG_DEGRADE_URL);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // registerIfAbsent avoids a second registration when the view is rebuilt; destroyView
        // undoes it.
        EventBusService.getInstance().registerIfAbsent(this);
        return inflater.inflate(R.layout.fragment_home_container_shell, parent, false);
    }

    @Override
    public void destroyView() {
        super.destroyView();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    protected Animation createSlideInAnimation() {
        return null;
    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }

    public void onPause2() {

    }

    @Override
    public void initViews2(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        // The child fragment manager restores existing children by itself, so loading again here
        // would replace the restored child; the tag that is found sets usingFallback.
        if (getChildFragmentManager().findFragmentByTag(CHILD_FALLBACK_TAG) != null) {
            usingFallback = true;
            return;
        }

        if (getChildFragmentManager().findFragmentByTag(CHILD_PRIMARY_TAG) != null) {
            usingFallback = false;
            return;
        }

        // For example, an empty url loads degradeUrl under the fallback tag. If degradeUrl is also
        // empty, createChildFragment returns null and nothing is added, yet usingFallback still
        // becomes true.
        if (!TextUtils.isEmpty(url)) {
            loadContent(url, CHILD_PRIMARY_TAG);
            usingFallback = false;
        } else {
            loadContent(degradeUrl, CHILD_FALLBACK_TAG);
            usingFallback = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ContainerPageSwitchEvent event) {
        if (event == null) {
            return;
        }
        switchContainerPage(event.containerId, event.url, event.isFallback);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("containerId", containerId);
    }

    @Override
    public void onPageLoaded() {
    }

    /**
     * Ignored once the fragment is gone; when the fallback is already showing, loadFallbackContent
     * returns without reloading.
     */
    @Override
    public void onPageLoadFailed() {
        if (isFragmentGone()) {
            return;
        }
        loadFallbackContent();
    }

    @Override
    public void refresh() {
        // Re-reads both URLs for the current expId. A null config keeps the current child, and
        // otherwise the child is replaced even if the URL has not changed.
        TabInfoService.TabConfigUrls tabConfigUrls = Common.getService(TabInfoService.class).getTabConfigUrls(getExpId());
        if (tabConfigUrls == null) {
            return;
        }

        url = tabConfigUrls.url;
        degradeUrl = tabConfigUrls.degradeUrl;
        if (!TextUtils.isEmpty(url)) {
            loadContent(url, CHILD_PRIMARY_TAG);
            usingFallback = false;
        } else {
            loadContent(degradeUrl, CHILD_FALLBACK_TAG);
            usingFallback = true;
        }
    }

    @Override
    public String getTitle() {
        return "首页";
    }

    @Override
    public boolean isSwitchable() {
        return TabFragmentDefaults.isSwitchable(this);
    }

    public void loadFallbackContent() {
        if (usingFallback) {
            return;
        }
        loadContent(degradeUrl, CHILD_FALLBACK_TAG);
        usingFallback = true;
    }

    private void switchContainerPage(@NonNull String targetContainerId, @NonNull String targetUrl, boolean isFallback) {
        // Events addressed to another container are dropped, so several shells can share the event
        // bus.
        if (!targetContainerId.equals(containerId)) {
            return;
        }
        loadContent(targetUrl, isFallback ? CHILD_FALLBACK_TAG : CHILD_PRIMARY_TAG);
        usingFallback = isFallback;
    }

    private void loadContent(@Nullable String targetUrl, @NonNull String childTag) {
        if (isFragmentGone()) {
            return;
        }
        Fragment child = createChildFragment(targetUrl);
        if (child == null) {
            return;
        }
        // replace swaps out whichever child is present, which keeps a single child in the
        // container. commitAllowingStateLoss also runs after state was saved, at the cost that the
        // change may not be restored.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_home_content, child, childTag)
                .commitAllowingStateLoss();
    }

    @Nullable
    private Fragment createChildFragment(@Nullable String targetUrl) {
        // Returns null for an empty URL or when the route does not resolve to an
        // IRouterSubpageProvider; loadContent then does nothing.
        if (TextUtils.isEmpty(targetUrl)) {
            return null;
        }
        String routeUrl = appendContainerId(targetUrl);
        Object instance = Common.getService(OpenAPIService.class).findService(routeUrl);
        if (instance instanceof IRouterSubpageProvider) {
            return ((IRouterSubpageProvider) instance).createFragment();
        }
        return null;
    }

    @NonNull
    private String appendContainerId(@NonNull String targetUrl) {
        if (TextUtils.isEmpty(containerId)) {
            return targetUrl;
        }
        Uri uri = Uri.parse(targetUrl);
        String always = uri.getQueryParameter("containerId");
        if (!TextUtils.isEmpty(always)) {
            return targetUrl;
        }
        String separator = targetUrl.contains("?") ? "&" : "?";
        return targetUrl + separator + "containerId" + "=" + Uri.encode(containerId);
    }
}
