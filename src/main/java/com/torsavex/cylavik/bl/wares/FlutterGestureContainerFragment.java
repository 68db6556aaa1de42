/*
 * Embeds a FlutterBoost page inside a gesture container. The host sets a url and other arguments;
 * initViews2 copies every argument into the Flutter URL parameters and places a cached-engine
 * FlutterBoostFragment in flutter_container. The fragment registers on the event bus when its
 * arguments are read and unregisters in releaseResources. In between, a
 * notifyFlutterNeedHorizonScroll event turns off the container's switching while this fragment is
 * visible.
 */
package com.torsavex.cylavik.bl.wares;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.brl.flutter.NcFlutterBoostFragment;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.wares.databinding.FlutterSubpageGesturePageBinding;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlutterGestureContainerFragment extends GBaseUiFragment {
    private FlutterSubpageGesturePageBinding binding;

    /**
     * Copies every bundle entry as it is; if reading fails, the error is logged and the entries
     * gathered so far are returned.
     */
    private static Map<String, Object> getBundleParams(Bundle extras) {
        Map<String, Object> params = new HashMap<>();
        try {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                params.put(key, value);
            }
        } catch (Exception e) {
            LogHelper.tag("RouterCreateFlutterSubpage").error("Error parsing bundle params %s", e);
        }
        return params;
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Paired with the unregister in releaseResources.
        EventBusService.getInstance().registerIfAbsent(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.flutter_subpage_gesture_page, container, false);
        return binding.getRoot();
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
        // No slide-in or slide-out animation is built; both factory methods return null.
        return null;
    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        StatusBarUtil.initStatusBar(getHostActivity());
        // The host must set arguments before this runs; the url entry picks the Flutter route and
        // is also passed along among the params.
        Bundle extras = getArguments();
        String url = extras.getString("url");
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(getBundleParams(extras));
        FlutterBoostFragment flutterFragment = new FlutterBoostFragment.CachedEngineFragmentBuilder(NcFlutterBoostFragment.class)
                .url(url)
                .urlParams(params)
                .build();
        // Using the child fragment manager ties the Flutter page to this fragment's lifecycle.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.flutter_container, flutterFragment)
                .commit();
    }

    /**
     * EventBus delivers this on the main thread, where the binding's view can be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFromNewBrand(ICHDBusService.CHDBusEvent event) {
        if (event == null) {
            return;
        }
        // Only a visible fragment reacts, so a hidden container keeps its switching enabled.
        if (event.eventName.equals("notifyFlutterNeedHorizonScroll") && getVisibility2() == View.VISIBLE) {
            binding.flutterContainer.setCanSwitch(false);
        }
    }
}
