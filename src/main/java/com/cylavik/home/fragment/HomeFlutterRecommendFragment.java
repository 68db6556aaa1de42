/*
 * Shows a FlutterBoost page inside an AdvancedGestureContainer. A string argument named "url"
 * replaces the default pageUrl. Every other string argument becomes a page parameter, along with
 * appInfo and pageCreateTime. The fragment registers on the event bus in readArguments and
 * unregisters in releaseResources. Bus events either stop container switching while a horizontal
 * Flutter scroll is requested and the fragment is visible, or are relayed as
 * HomeLoadFinishedEvent.
 */
package com.cylavik.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.brl.flutter.NcFlutterBoostFragment;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.common.event.HomeLoadFinishedEvent;
import com.torsavex.cylavik.bls.common.ui.AdvancedGestureContainer;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.cylavik.home.R;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFlutterRecommendFragment extends GBaseUiFragment {

    AdvancedGestureContainer rootContainer;
    /**
     * Default route, used when the arguments carry no string "url".
     */
    String pageUrl = "cylavik://router/home_main/recommend";
    /**
     * Filled in readArguments and copied into the page parameters in initViews2, so it must be
     * filled first.
     */
    Map<String, String> extraParams = new HashMap<>();

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        EventBusService.getInstance().registerIfAbsent(this);
        Bundle bd = getArguments();
        if (bd != null) {
            // Only String values are taken, and arguments of any other type are ignored.
            Set<String> keys = bd.keySet();
            for (String key : keys) {
                Object value = bd.get(key);
                if (value instanceof String) {
                    if ("url".equals(key)) {
                        pageUrl = (String) value;
                    } else {
                        extraParams.put(key, (String) value);
                    }
                }
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Built in code and given the rootContainer id so that the transaction in initViews2 can
        // place the Flutter fragment into it.
        rootContainer = new AdvancedGestureContainer(getHostActivity());
        rootContainer.setId(R.id.rootContainer);
        return rootContainer;
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public void resumeFragment() {
        super.resumeFragment();
    }

    @Override
    protected Animation createSlideInAnimation() {
        return null;
    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        StatusBarUtil.applyStatusBarStyle(getHostActivity());
        // A copy, so extraParams stays unchanged. An argument named appInfo or pageCreateTime is
        // overwritten by the values put below.
        Map<String, Object> params = new HashMap<>(extraParams);
        Bundle appInfoBundle = new Bundle();
        IRouterService routerService = Common.getService(IRouterService.class);
        // buildUrl receives an empty bundle, and its result is passed to Flutter as is under
        // appInfo.
        Object appInfo = routerService.buildUrl(appInfoBundle);
        params.put("appInfo", appInfo);
        long startTime = System.currentTimeMillis();
        params.put("pageCreateTime", startTime);
        // The builder creates InnerNcFlutterBoostFragment, so the hosted page reports swipe-back
        // as enabled.
        FlutterBoostFragment flutterBoostFragment = new FlutterBoostFragment.CachedEngineFragmentBuilder(InnerNcFlutterBoostFragment.class)
                .url(pageUrl)
                .urlParams(params)
                .build();

        getChildFragmentManager().beginTransaction()
                .replace(R.id.rootContainer, flutterBoostFragment)
                .commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFromNewBrand(ICHDBusService.CHDBusEvent event) {
        if (event == null) {
            return;
        }
        String eventName = event.eventName;
        // The switch lock applies only while this fragment is visible, so a hidden Flutter page
        // cannot block switching.
        if (eventName.equals("notifyFlutterNeedHorizonScroll") && getVisibility2() == View.VISIBLE) {
            rootContainer.setCanSwitch(false);
        } else if (eventName.equals("flutter_home_floor_response_non_null")) {
            EventBusService.getInstance().post(new HomeLoadFinishedEvent());
        }
    }

    public static class InnerNcFlutterBoostFragment extends NcFlutterBoostFragment {

        public boolean isSwipeBackEnabled() {
            return true;
        }
    }
}
