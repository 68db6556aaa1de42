/*
 * Hosts the favorites web page as a main tab. It loads the URL that TabInfoService gives for this
 * tab's key, or a fixed fallback when that is empty, and refresh() reloads it once Q6 has run.
 * startLoad runs from c7 and from O9 (which the retry button calls), records the start time and
 * arms a 12 s timeout keyed by loadSeq; N9 reports the load duration and, if no failure model is
 * set, bumps loadSeq so that pending timeout is dropped. The paused and stopped flags, set by b
 * and T6, decide whether a timeout shows the error state. Back presses go through L9, which either
 * declines or asks the page and exits on a second press within 1.5 s.
 */
package com.cylavik.h5;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;

import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.torsavex.cylavik.mp.api.TabInfoService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.hybrid.WVCacheManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.h5.optimize.CarsH5ActionSupport;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route
public class H5CollcetFragment extends Html5Fragment implements TabFragmentInterface, Html5Fragment.ILoginStateChangeListener {
    private String tag = H5CollcetFragment.class.getSimpleName();
    private boolean tabVisible;
    private long createTime = System.currentTimeMillis();
    /**
     * Starts equal to createTime, so a back press that reaches exitOnBackPressed within 1.5 s of
     * creation finishes the activity without a toast.
     */
    private long lastBackPressTime = createTime;

    private boolean paused;
    private boolean stopped;
    private int tabStatus;
    private CarsH5ActionSupport.H5FailModel failModel;
    private String loadState = "loading";
    private long loadStartTime = 0;
    private boolean initialized = false;
    /**
     * Counts loads; a scheduled timeout acts only if this still equals the value it captured.
     */
    private int loadSeq = 0;

    @Override
    public void refresh() {
        // initialized is set at the end of Q6, so a refresh before that is ignored.
        if (!initialized) {
            return;
        }
        String newUrl = Common.t0(TabInfoService.class).y3(B6());
        if (TextUtils.isEmpty(newUrl)) {
            newUrl = "https://m.shop.example/collection?hideTitlebar=1";
        }
        LogHelper.e("H5CollcetFragment newUrl %s, mUrl %s", newUrl, Z);
        Map<String, String> extra = new ArrayMap<>();
        // The old URL is saved into the tracking map before Z is overwritten below.
        extra.put("oldUrl", Z);
        extra.put("newUrl", newUrl);
        Z = newUrl;
        // The URL is registered first, and the registered form is then passed to WVCacheManager
        // and loaded.
        L.registerUrl(newUrl);
        WVCacheManager.b().h(L.getRegisterUrl());
        L.loadUrl(L.getRegisterUrl());
        Common.t0(TrackingMonitorService.class).h0("refresh_collect_url", "",extra);
    }

    @Override
    public String B6() {
        return TabInfoService.i0;
    }

    @Override
    public int B4() {
        return R.drawable.g;
    }

    @Override
    public String U3() {
        return "收藏";
    }

    @Override
    protected void I7(int status) {
        super.I7(status);
        LogHelper.e("main tab %s visibility %d", U3(), status);
        if (tabVisible) {
            trackFailState();
        }
    }

    @Override
    public void ba(int status) {
        super.ba(status);
        // Status 0 sets loadState to error and tabVisible to true; that flag then makes L9 return
        // 2 and lets I7 track the fail state.
        if (status == 0) {
            loadState = "error";
        } else {
            loadState = "success";
        }
        tabVisible = status == 0;
    }

    @Override
    public void x(Intent intent) {
        TabFragmentInterface.CC.a(this, intent);
    }

    @Override
    public void O9() {
        super.O9();
        // A retry goes through here, so each retry restarts the load timer and the timeout.
        startLoad();
    }

    @Override
    public void M9(CarsH5ActionSupport.H5FailModel model) {
        super.M9(model);
        // N9 only counts a finished page while this is null; onLoadTimeout clears it again.
        failModel = model;
    }

    @Override
    public void Q6(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The tab URL is written into the arguments before super.Q6; when there are no arguments
        // nothing is written.
        if (bundle != null) {
            String url = Common.t0(TabInfoService.class).y3(B6());
            bundle.putString("url", TextUtils.isEmpty(url) ? "https://m.shop.example/collection?hideTitlebar=1" : url);
        }
        super.Q6(savedInstanceState);
        W9(this);
        initialized = true;
    }

    @Override
    protected Animation Y7() {
        return null;
    }

    @Override
    protected Animation Z7() {
        return null;
    }

    @Override
    public int L9(boolean clickBack) {
        ExpandFragment.z7(w7());

        // Returns 2 when any of these holds; otherwise it returns 0 at once and the outcome comes
        // later through the two callbacks, each of which calls exitOnBackPressed on false.
        if (tabVisible || !x0 || L == null || (C0 != null && C0.isShown()) || !L.isShown()) {
            return 2;
        }
        L.isPreventBack(this::onHasBack, this::onHasPrevent);
        return 0;
    }

    @Override
    public boolean t0() {
        int value = L9(true);
        // Only a result of 0 counts as handled here.
        if (value == 1 || value == 2) {
            return false;
        }
        LogHelper.h(tag).c("onHomeBackPress()");
        return true;
    }

    private void onHasBack(boolean hasBack) {
        DLog.a(tag, "hasBack : " + hasBack);
        if (!hasBack) {
            exitOnBackPressed();
        }
    }

    private void onHasPrevent(boolean hasPrevent) {
        DLog.a(tag, "hasPrevent: " + hasPrevent);
        if (!hasPrevent) {
            exitOnBackPressed();
        }
    }

    private void exitOnBackPressed() {
        // Example: last press at 10,000 ms and a new one at 11,000 gives 11,500 < 11,000, which is
        // false, so the activity finishes; a new press at 12,000 instead shows the toast and
        // resets the time.
        if (lastBackPressTime + 1500 < System.currentTimeMillis()) {
            lastBackPressTime = System.currentTimeMillis();
            LogHelper.h(tag).c("MainActivity 再次点击即可退出");
            ToastUtil.e("再次点击即可退出.");
        } else {
            w7().finish();
        }
    }

    @Override
    public void F3() {
        TabFragmentInterface.CC.b(this);
    }

    @Override
    public boolean l5() {
        return TabFragmentInterface.CC.c(this);
    }

    @Override
    public void B2() {
        K9(1);
    }

    @Override
    public void l6() {
        K9(0);
    }

    @Override
    public void N9(WebView webView, String page) {
        super.N9(webView, page);
        long loadEndTime = System.currentTimeMillis();
        long loadDuration = loadEndTime - loadStartTime;
        TrackingHelper.c(new TrackingService.ParamsBuilder()
                .f(PageType.FAVORITES.getName(), "new_collect_2", H5CollcetFragment.class.getSimpleName())
                .c("2200000000071093")
                .k("loadDuration", String.valueOf(loadDuration))
                .a());
        if (failModel == null) {
            // Advancing loadSeq makes the pending timeout's captured seq stale, so it does
            // nothing.
            loadSeq++;
            a9(false);
        }
    }

    private void startLoad() {
        loadState = "loading";
        loadStartTime = System.currentTimeMillis();
        // Offline skips loading and shows the error state at once; online arms a 12 s timeout that
        // is ignored once the page finishes successfully or a newer load starts.
        if (NetworkUtil.e()) {
            a9(true);
            // Pre-increment gives each load a new number: if the first load captured 1 and a retry
            // moves loadSeq to 2, the first timeout sees 1 != 2 and returns.
            final int seq = ++loadSeq;
            ThreadManager.g(() -> {
                if (seq == loadSeq) {
                    onLoadTimeout();
                }
            }, 12000);
        } else {
            Z8(0);
        }
    }

    private void onLoadTimeout() {
        // The fail model is cleared on every timeout, whichever branch runs next.
        failModel = null;
        if (!paused && !stopped) {
            a9(false);
            Z8(0);
            trackFailState();
            TrackingHelper.c(new TrackingService.ParamsBuilder()
                    .f(PageType.FAVORITES.getName(), "new_collect_2", H5CollcetFragment.class.getSimpleName())
                    .c("2200000000071090")
                    .a());
        } else {
            // Only paused is reset; once T6 has set stopped, every later timeout takes this
            // branch.
            paused = false;
            a9(false);
        }
    }

    private void trackFailState() {
        // Tracks only when y7() returns 0 and the last tab_change event carried status 3.
        if (y7() == 0 && tabStatus == 3) {
            String posTag = MtiTrackCarExchangeConfig.d("new_collect_2", "page", "reload", "");
            TrackingHelper.e(new TrackingService.ParamsBuilder()
                    .f(PageType.NEW_FAVORITES.getName(), "new_collect_2", H5CollcetFragment.class.getSimpleName())
                    .k("fail_state", "1")
                    .d(posTag)
                    .a());
        }
    }

    @Override
    public void b() {
        super.b();
        // While this is set, a timeout skips the error state and fail tracking.
        paused = true;
        TrackingHelper.c(new TrackingService.ParamsBuilder()
                .f(PageType.FAVORITES.getName(), "new_collect_2", H5CollcetFragment.class.getSimpleName())
                .c("2200000000071091")
                .a());
    }

    @Override
    public void T6() {
        super.T6();
        stopped = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabStatusEvent event) {
        if (event == null) {
            return;
        }
        // Events with any other name leave tabStatus unchanged.
        if ("tab_change".equals(event.a)) {
            tabStatus = event.b;
        }
    }

    @Override
    public void c7(View view, Bundle savedInstanceState) {
        super.c7(view, savedInstanceState);
        TrackingHelper.c(new TrackingService.ParamsBuilder()
                .f(PageType.FAVORITES.getName(), "new_collect_2", H5CollcetFragment.class.getSimpleName())
                .c("2200000000071092")
                .k("type", "first_load")
                .a());
        // The first load and its timeout start after super.c7 has run.
        startLoad();
    }

    private void onRetryClick(View view) {
        TrackingHelper.c(new TrackingService.ParamsBuilder()
                .f(PageType.FAVORITES.getName(), "new_collect_2", H5CollcetFragment.class.getSimpleName())
                .c("2200000000071092")
                .k("type", "reload")
                .a());
        O9();
    }

    @Override
    public void o9() {
        super.o9();
        // Without M there is no retry view to wire, so the method returns.
        if (M == null) {
            return;
        }
        M.d.c.setOnClickListener(this::onRetryClick);
    }



}
