/*
 * Base fragment for toolkit pages. After arguments are parsed, it installs the toolkit's own
 * empty, title-bar and loading views and a lifecycle callback that reports page tracking. Each
 * fragment event from a BaseUiFragment that has a page name can trigger up to three reports. A
 * page-show event is sent when the fragment is visible and cached. A monitor event is sent when a
 * visible fragment's class name contains "HomeH5Fragment". A page event carrying the visibility
 * flag is sent when the fragment is marked as tracked.
 */
package com.torsavex.beetle.mp.etl.toolkit.activity.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.BaseUiComponent;
import com.torsavex.awesome.common.mvvm.view.BaseUiFragment;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.common.mvvm.view.FragmentLifecycleCallbacks;
import com.torsavex.awesome.common.mvvm.view.widget.EmptyView;
import com.torsavex.awesome.common.mvvm.view.widget.LoadingView;
import com.torsavex.awesome.common.mvvm.view.widget.TitleBar;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.etl.toolkit.widget.GzLoadingView;
import com.torsavex.beetle.mp.etl.toolkit.widget.SuperTitleBar;

import java.util.HashMap;
import java.util.Map;

public class GZToolkitBaseFragment extends BaseUiFragment {

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Applies the status bar style to the host activity each time arguments are read, so every
        // toolkit page shares it.
        StatusBarUtil.setStatusBarStyle(getActivity());
    }

    @Override
    public void onArgumentsParsed() {
        super.onArgumentsParsed();
        // Replaces the component factory from the superclass. Each getter builds a new widget from
        // the application context rather than the fragment's context.
        mUiComponent = new BaseUiComponent() {
            @Override
            public EmptyView getEmptyView() {
                return new EmptyView(Common.getInstance().getContext());
            }

            @Override
            public TitleBar getTitleBar() {
                // The title bar is built with its shadow enabled.
                return new SuperTitleBar.Builder(Common.getInstance().getContext()).setShadowEnabled(true).build();
            }

            @Override
            public LoadingView getLoadingView() {
                return new GzLoadingView(Common.getInstance().getContext());
            }
        };
        // The callback receives events for the given fragment and action; action is not read, so
        // every event goes through the same checks.
        mLifecycleCallbacks = new FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentEvent(Fragment fragment, int action) {
                LogHelper.error("fragment" + fragment.getClass().getName());

                if (fragment instanceof BaseUiFragment) {
                    BaseUiFragment baseUiFragment = (BaseUiFragment) fragment;
                    // Pages with an empty name are skipped entirely, so none of the three reports
                    // below is sent for them.
                    if (TextUtils.isEmpty(baseUiFragment.getPageName())) {
                        return;
                    }
                    ExpandFragment expandFragment = (ExpandFragment) fragment;
                    // Page-show is reported only when both visibility and the cached flag hold.
                    // For example, a visible fragment that is not cached sends no page-show but
                    // may still send the tracked page event below.
                    if (expandFragment.getVisibility2() == View.VISIBLE
                            && expandFragment.isCached()) {
                        Common.getService(ITrackingService.class).trackPageShow(
                                new ITrackingService.ParamsBuilder()
                                        .setPageType(baseUiFragment.getPageName())
                                        .setPageKey(baseUiFragment.getPageKey())
                                        .setMti(baseUiFragment.getPageFrom())
                                        .setPMti(baseUiFragment.getPmti())
                                        .setPage(baseUiFragment.getClass().getSimpleName())
                                        .putAll(baseUiFragment.getPageParams())
                                        .getParams());
                    }

                    // Matching is by substring of the simple class name, so any class whose name
                    // contains "HomeH5Fragment" qualifies.
                    if (expandFragment.getVisibility2() == View.VISIBLE
                            && baseUiFragment.getClass().getSimpleName().contains("HomeH5Fragment")) {
                        Map<String, String> mapExtend = new HashMap<>();
                        mapExtend.put("isHome", "1");
                        Common.getService(ITrackingMonitorService.class).trackEvent("2200000000071107",
                                "loadHome",
                                mapExtend);
                    }
                    // Sent whether the fragment is visible or hidden; the second argument tells
                    // the tracking service which of the two it is.
                    if (expandFragment.isTracked()) {
                        Common.getService(ITrackingService.class).trackPage(
                                fragment.getClass(),
                                (baseUiFragment.getVisibility2() == View.VISIBLE),
                                new ITrackingService.ParamsBuilder()
                                        .setPageType(baseUiFragment.getPageName())
                                        .setPageKey(baseUiFragment.getPageKey())
                                        .setMti(baseUiFragment.getPageFrom())
                                        .setPMti(baseUiFragment.getPmti())
                                        .setPage(baseUiFragment.getClass().getSimpleName())
                                        .putAll(baseUiFragment.getPageParams())
                                        .getParams()
                        );
                    }
                }
            }
        };
    }
}
