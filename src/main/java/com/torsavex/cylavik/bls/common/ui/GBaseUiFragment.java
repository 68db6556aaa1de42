/*
 * Fragment base class that, once its arguments are parsed, installs the empty, title bar and
 * loading views its subclasses get, plus a lifecycle callback that reports page events to tracking
 * services. The UI component supplies a CustomEmptyView, an immersive SuperTitleBar and a
 * GzLoadingView, each built from the application context held by Common. The callback only acts on
 * BaseUiFragment instances with a non-empty page name. For those it may send a page-show event, a
 * home-load monitor event and a page track event, each gated on the fragment's visibility and
 * flags.
 */
package com.torsavex.cylavik.bls.common.ui;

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
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;

import java.util.HashMap;
import java.util.Map;

public class GBaseUiFragment extends BaseUiFragment {
    @Override
    public void onArgumentsParsed() {
        super.onArgumentsParsed();
        // Each getter builds a new view on every call instead of reusing one, and uses the
        // application context rather than the fragment's own.
        mUiComponent = new BaseUiComponent() {

            @Override
            public EmptyView getEmptyView() {
                return new CustomEmptyView(Common.getInstance().getContext());
            }

            @Override
            public TitleBar getTitleBar() {
                return new SuperTitleBar.Builder(Common.getInstance().getContext())
                        .setImmersive(true).build();
            }

            @Override
            public LoadingView getLoadingView() {
                return new GzLoadingView(Common.getInstance().getContext());
            }
        };
        mLifecycleCallbacks = new FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentEvent(Fragment fragment, int event) {
                // The class name of every fragment that reports an event is logged before any
                // filtering, including fragments that are not BaseUiFragment instances.
                LogHelper.error(("fragment") + fragment.getClass().getName());

                if (fragment instanceof BaseUiFragment) {
                    BaseUiFragment baseUiFragment = (BaseUiFragment) fragment;
                    if (TextUtils.isEmpty(baseUiFragment.getPageName())) {
                        //page name 为空不统计
                        return;
                    }
                    // Page-show tracking fires only when getVisibility2 returns 0, which equals
                    // View.VISIBLE, and the fragment is also cached; the trackPage call below
                    // fills the same builder fields.
                    if ((((ExpandFragment) fragment).getVisibility2() == 0) && ((((ExpandFragment) fragment).isCached()))) {
                        Common.getService(ITrackingService.class).trackPageShow(
                                new ITrackingService.ParamsBuilder().setPageType(baseUiFragment.getPageName())
                                        .setPageKey(baseUiFragment.getPageKey())
                                        .setMti(baseUiFragment.getPageFrom())
                                        .setPMti(baseUiFragment.getPmti())
                                        .setPage(baseUiFragment.getClass().getSimpleName())
                                        .putAll(baseUiFragment.getPageParams())
                                        .getParams());
                    }

                    // This matches on a substring of the runtime simple class name, so a visible
                    // fragment class named, for example, MyHomeH5Fragment would also send this
                    // event with isHome set to 1.
                    if ((((ExpandFragment) fragment).getVisibility2() == 0)
                            && (baseUiFragment.getClass().getSimpleName().contains("HomeH5Fragment"))) {
                        Map<String, String> params = new HashMap<>();
                        params.put("isHome", "1");
                        Common.getService(ITrackingMonitorService.class).trackEvent(
                                "2200000000071107",
                                "loadHome",
                                params
                        );
                    }

                    // Every tracked fragment is reported here whatever its visibility; visibility
                    // is passed as a flag instead of gating the call, so hidden tracked fragments
                    // are reported too.
                    if (((ExpandFragment) fragment).isTracked()) {
                        Common.getService(ITrackingService.class).trackPage(fragment.getClass(),
                                baseUiFragment.getVisibility2() == View.VISIBLE,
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
