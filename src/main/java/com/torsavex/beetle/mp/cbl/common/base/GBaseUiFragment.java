/*
 * Gives fragments a shared UI component and lifecycle hook once their arguments are parsed. The
 * component builds a new empty view and a new loading view on the application context for each
 * call, and supplies no title bar. The lifecycle hook logs each fragment event. For BaseUiFragment
 * pages with a non-empty page name, it also sends page data to the tracking service obtained
 * through Common.getService.
 */
package com.torsavex.beetle.mp.cbl.common.base;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.BaseUiComponent;
import com.torsavex.awesome.common.mvvm.view.BaseUiFragment;
import com.torsavex.awesome.common.mvvm.view.FragmentLifecycleCallbacks;
import com.torsavex.awesome.common.mvvm.view.widget.EmptyView;
import com.torsavex.awesome.common.mvvm.view.widget.LoadingView;
import com.torsavex.awesome.common.mvvm.view.widget.TitleBar;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.cbl.common.base.view.CustomEmptyView;
import com.torsavex.beetle.mp.cbl.common.base.view.GzLoadingView;

public class GBaseUiFragment extends BaseUiFragment {
    @Override
    public void onArgumentsParsed() {
        // The parent parses the arguments first, and both fields are assigned afterwards,
        // replacing any earlier values.
        super.onArgumentsParsed();
        //初始化UI借口类
        mUiComponent = new BaseUiComponent() {

            @Override
            public EmptyView getEmptyView() {
                return new CustomEmptyView(Common.getInstance().getContext());
            }

            @Override
            public TitleBar getTitleBar() {
                // Returning null means this component provides no title bar.
                return null;
            }

            @Override
            public LoadingView getLoadingView() {
                return new GzLoadingView(Common.getInstance().getContext());
            }
        };
        mLifecycleCallbacks = new FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentEvent(Fragment fragment, int lifecycleEvent) {
                LogHelper.error("fragment" + fragment.getClass().getName());
                if (fragment instanceof BaseUiFragment) {
                    BaseUiFragment baseUiFragment = (BaseUiFragment) fragment;
                    // Pages without a name are skipped entirely, so neither report below is sent
                    // for them.
                    if (TextUtils.isEmpty(baseUiFragment.getPageName())) {
                        return;
                    }
                    //上报数据给埋点服务
                    //visibility2为0且已缓存时，上报页面展示
                    if (baseUiFragment.getVisibility2() == 0 && baseUiFragment.isCached()) {
                        // The builder fills in the page type from the page name, then the key, the
                        // mti from the page's source, the pmti and the simple class name, and
                        // finally merges the page's extra params.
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
                    //处于isTracked状态，上报， 判断可见
                    if (baseUiFragment.isTracked()) {
                        ITrackingService trackingService = Common.getService(ITrackingService.class);
                        // The boolean is true only when visibility2 is 0, so a tracked page is
                        // reported on every event, with the flag false for any other visibility2
                        // value.
                        trackingService.trackPage(fragment.getClass(), baseUiFragment.getVisibility2() == 0,
                                new ITrackingService.ParamsBuilder()
                                        .setPageType(baseUiFragment.getPageName())
                                        .setPageKey(baseUiFragment.getPageKey())
                                        .setMti(baseUiFragment.getPageFrom())
                                        .setPMti(baseUiFragment.getPmti())
                                        .setPage(baseUiFragment.getClass().getSimpleName())
                                        .putAll(baseUiFragment.getPageParams())
                                        .getParams());
                    }
                }
            }
        };
    }

}
