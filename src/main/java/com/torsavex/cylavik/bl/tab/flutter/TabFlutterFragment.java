/*
 * A routed tab fragment that hosts a Flutter page as a child fragment and layers native UI over
 * it: a login bar, a plate-city popup guide and status bar styling. readArguments reads the route
 * arguments into flutterUrl, tabIndex and routeParams and registers with the event bus.
 * createContentView then inflates the layout and attaches the Flutter child built from those
 * values. Tab index 0 gets the popup guide and status bar tracking, index 4 is the mine tab with a
 * debug float, and both show the login bar. Bus events from the Flutter side drive the status bar,
 * the tab-bar height used for the popup, and the login bar.
 */
package com.torsavex.cylavik.bl.tab.flutter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.tab.flutter.databinding.FragmentTabFlutterBinding;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.PlateCityPopupGuide;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.torsavex.cylavik.bls.common.ui.TabFragmentHelper;
import com.torsavex.cylavik.bls.common.ui.helper.FloatDebugHelper;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/tab/flutter")
public class TabFlutterFragment extends GBaseUiFragment implements TabFragmentInterface {

    public static final String TAG = "TabFlutterFragment";
    public static final String TAG_FLUTTER_FRAGMENT = "tab_flutter_fragment";
    /**
     * Stays 4 only when there are no arguments; prepareArguments reads "tab" with getInt, so
     * arguments without that key give 0.
     */
    private int tabIndex = 4;
    private FragmentTabFlutterBinding binding;
    private GzFlutterBoostFragment flutterFragment;
    private String flutterUrl;
    private Bundle routeParams;
    /**
     * Null until a home_status_bar_change event arrives; while it is null, resumeFragment leaves
     * the status bar alone on tab 0.
     */
    private Boolean statusBarLight = null;
    /**
     * -1 means no home_has_tab event has come yet; a city popup arriving then is deferred through
     * pendingCityPopup.
     */
    private int hasTab = -1;
    /**
     * Time of the last single reselect, reset to 0 after a double tap is reported.
     */
    private long lastBackTapTime = 0L;
    private PlateCityPopupGuide plateCityGuide;
    private String expId;
    private boolean pendingCityPopup;
    /**
     * Kept so a deferred popup can be shown later from the home_has_tab handler.
     */
    private CityService.PlateCityPopupModel cityPopupModel;


    @Override
    public String getExpId() {
        // Falls back to the mine experiment constant when no id was set, even on non-mine tabs.
        if (!TextUtils.isEmpty(expId)) {
            return expId;
        }
        return TabInfoService.REAL_EXPID_MINE;
    }

    @Override
    public int getTabBackgroundRes() {
        return R.drawable.flutter_tab_my_info_bg;
    }

    @Override
    public String getTabTitle() {
        return "我的";
    }

    @Override
    public boolean isMineTab() {
        return tabIndex == 4;
    }

    @Override
    public void setExpId(String expId) {
        this.expId = expId;
    }

    @Override
    public void handleIntent(Intent arguments) {
        TabFragmentHelper.handleIntent(this, arguments);
    }

    // Reads the Bundle's internal map through reflection
    public static Map<String, Object> getBundleMap(Bundle bundle) {
        // The mMap field is declared on Bundle's superclass, not on Bundle; any reflection failure
        // is logged and yields an empty map.
        Class<? super Bundle> clazz = Bundle.class.getSuperclass();
        Map<String, Object> map = null;
        try {
            Field mMapFiled = clazz.getDeclaredField("mMap");
            mMapFiled.setAccessible(true);
            map = (Map<String, Object>) mMapFiled.get(bundle);
        } catch (Exception e) {
            LogHelper.i(TAG, e.getMessage());
            map = new HashMap<>();
        }
        return map;
    }

    @Override
    public void refresh() {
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
    public void initViews2(View rootView, Bundle savedInstanceState) {
        // The binding exists by now, since createContentView assigns it, so initLoginView can set
        // up the login bar.
        super.initViews2(rootView, savedInstanceState);
        showFloatDebug();
        Log.d(TAG, "onViewCreatedImpl: ");
        initLoginView();
    }

    /**
     * The debug float appears only on tab 4, and only when the global service reports the flag
     * enabled.
     */
    private void showFloatDebug() {
        if (tabIndex != 4) {
            return;
        }
        IGlobalService globalService = Common.getService(IGlobalService.class);
        if (!globalService.isGlobalEnabled()) {
            return;
        }
        FloatDebugHelper.showDebugFloat(getContext());
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Injection and bus registration come before prepareArguments; the registration is undone
        // in releaseResources.
        Common.getService(OpenAPIService.class).inject(this);
        EventBusService.getInstance().registerIfAbsent(this);
        routeParams = prepareArguments();
    }

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        if (visibility != View.VISIBLE) {
            // The 100 ms delay lets the hide finish before the popup is dismissed.
            ThreadManager.postOnUiDelayed(() -> {
                dismissInvalidPlateCity();
            }, 100);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_flutter, container, false);
        // Relies on routeParams and flutterUrl from readArguments; if either is missing, no
        // Flutter child is attached.
        attachFlutterFragment();
        if (tabIndex == 0) {
            plateCityGuide = new PlateCityPopupGuide();
            // Only tab 0 gets the guide; it is enabled 2 seconds later, and only if the fragment
            // is visible then.
            ThreadManager.postOnUiDelayed(() -> {
                updatePlateCityGuide();
            }, 2000);
        }
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBusService.getInstance().unregister(this);
        if (binding != null) {
            binding.layoutLoginGuide.release();
        }
    }

    @Override
    public void resumeFragment() {
        super.resumeFragment();
        // After 800 ms, tab 0 restores the style last chosen by the Flutter page, and other tabs
        // get a fixed style.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                if (getTabIndex(TabFlutterFragment.this) == 0) {
                    Boolean statusBarLight = getStatusBarLight(TabFlutterFragment.this);
                    if (statusBarLight != null) {
                        StatusBarUtil.setStatusBarStyle(getActivity(), statusBarLight, true);
                    }
                } else {
                    StatusBarUtil.setStatusBarStyle(getActivity(), true, true);
                }
            }
        }, 800);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MainTabStatusEvent arg) {
        if (arg == null) return;
        if ("tab_change".equals(arg.type)) {
            if (plateCityGuide != null) {
                // On a tab switch the guide stays enabled only while this fragment is visible.
                plateCityGuide.setEnabled(getVisibility2() == View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.ShowPopCityEvent arg) {
        cityPopupModel = arg.plateCityPopupModel;
        // After 1.5 s the handling branches: it defers if hasTab is unknown, shows
        // location-failure popups regardless of visibility, and shows other popups only while
        // visible.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                int hasTab = getHasTab(TabFlutterFragment.this);
                if (hasTab == -1) {
                    setPendingCityPopup(TabFlutterFragment.this, true);
                    return;
                }
                CityService service = Common.getService(CityService.class);
                if (arg != null && arg.plateCityPopupModel != null
                        && service.isLocationFailure(arg.plateCityPopupModel.parseIntPopId())) {
                    showPlateCityPopupFrom(TabFlutterFragment.this, true, true, arg.plateCityPopupModel);
                    return;
                }
                if (getVisibility2() == View.VISIBLE) {
                    showPlateCityPopupFrom(TabFlutterFragment.this, getVisibility2() == View.VISIBLE, false, arg.plateCityPopupModel);
                }
            }
        }, 1500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.CylavikFilterCityChangeEvent arg) {
        if (plateCityGuide != null) {
            // A city change hides the popup unless it is a location-failure popup, then re-enables
            // the guide by visibility.
            if (!Common.getService(CityService.class).isLocationFailure(plateCityGuide.getPopId())) {
                plateCityGuide.hidePopup();
            }
            plateCityGuide.setEnabled(getVisibility2() == View.VISIBLE);
        }
    }

    private void attachFlutterFragment() {
        if (routeParams != null && !TextUtils.isEmpty(flutterUrl)) {
            FragmentManager fm = getChildFragmentManager();
            // Looking the child up by tag reuses one the fragment manager restored, so a second
            // copy is not added to main_container.
            flutterFragment = (GzFlutterBoostFragment) fm.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
            if (flutterFragment == null) {
                Map<String, Object> map = new HashMap<>();
                map.putAll(getBundleMap(routeParams));
                // The Flutter page receives all route arguments plus fromTab = 1.
                map.put("fromTab", 1);
                flutterFragment = (GzFlutterBoostFragment) new FlutterBoostFragment
                        .CachedEngineFragmentBuilder(GzFlutterBoostFragment.class)
                        .url(flutterUrl)
                        .urlParams(map)
                        .build();
                fm.beginTransaction().add(R.id.main_container, flutterFragment, TAG_FLUTTER_FRAGMENT).commit();
            }
        }
    }

    private Bundle prepareArguments() {
        // For example, arguments with url "x" and tab 0 give flutterUrl "x", tabIndex 0 and an
        // added appInfo entry. Null arguments give an empty bundle and leave flutterUrl null, so
        // no Flutter child is attached.
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        } else {
            flutterUrl = arguments.getString("url", "");
            int tabIndex = arguments.getInt("tab");
            this.tabIndex = tabIndex;
            String url = Common.getService(IRouterService.class).buildUrl(arguments);
            arguments.putString("appInfo", url);
        }
        return arguments;
    }


    private void initLoginView() {
        if (binding == null) {
            return;
        }
        Log.d(TAG, "initLoginView flutterPage: " + tabIndex);
        // The login bar shows on tabs 4 and 0, with category 2 for the mine tab and 0 for tab 0.
        if (tabIndex == 4 || tabIndex == 0) {
            binding.llLogin.setVisibility(View.VISIBLE);
            binding.layoutLoginGuide.setCateGory(tabIndex == 4 ? 2 : 0);
        } else {
            binding.llLogin.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFromNewBrand(ICHDBusService.CHDBusEvent event) {
        if (event == null) return;
        String eventName = event.eventName;
        String eventData = event.eventData;
        if ("home_status_bar_change".equals(eventName)) {
            try {
                JSONObject json = new JSONObject(eventData);
                // Inverted: isShowLight true stores false; the value is kept so resumeFragment can
                // reapply it.
                statusBarLight = !json.optBoolean("isShowLight");
                StatusBarUtil.setStatusBarStyle(getActivity(), statusBarLight, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("home_has_tab".equals(eventName)) {
            try {
                JSONObject json = new JSONObject(eventData);
                // optInt gives 0 when the key is missing; the event also releases a popup deferred
                // while hasTab was -1.
                hasTab = json.optInt("hasTab");
                if (pendingCityPopup) {
                    pendingCityPopup = false;
                    showPlateCityPopup(getVisibility2() == View.VISIBLE, false, cityPopupModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("carListScrollChange".equals(eventName)) {
            try {
                JSONObject json = new JSONObject(eventData);
                String direction = json.optString("direction");
                // Scrolling down shows the login bar and scrolling up hides it; any other
                // direction leaves it unchanged.
                if ("down".equals(direction)) {
                    binding.llLogin.setVisibility(View.VISIBLE);
                } else if ("up".equals(direction)) {
                    binding.llLogin.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onTabReselected() {
        long now = System.currentTimeMillis();
        // Taps at 0 ms and 600 ms dispatch the double-tap event and reset the time to 0, so a
        // third tap starts a new pair instead of counting again.
        if (now - lastBackTapTime < 1000) {
            lastBackTapTime = 0L;
            ICHDBusService dbus = Common.getService(ICHDBusService.class);
            dbus.dispatchEvent("flutter_home_tab_double_tap", "");
        } else {
            lastBackTapTime = now;
        }
    }

    /**
     * Scheduled only for tab 0, the only tab where plateCityGuide is created.
     */
    private void updatePlateCityGuide() {
        plateCityGuide.setEnabled(getVisibility2() == View.VISIBLE);
    }


    private void dismissInvalidPlateCity() {
        if (plateCityGuide == null) {
            return;
        }
        // The popup is dismissed only while the IM service reports connected, and location-failure
        // popups are kept.
        if (Common.getService(ImManagerService.class).isConnected()) {
            if (!Common.getService(CityService.class).isLocationFailure(plateCityGuide.getPopId())) {
                plateCityGuide.hidePopup();
            }
        }
    }

    private void showPlateCityPopup(boolean enabled, boolean isLocationFailure, CityService.PlateCityPopupModel model) {
        // Returns early on any tab but 0, where no guide exists.
        if (plateCityGuide == null || tabIndex != 0) return;
        plateCityGuide.setEnabled(enabled);

        // The tab-bar offset is 88 dp when hasTab is 1 and 44 dp otherwise, in both cases added to
        // the status bar height.
        int bottomMargin = StatusBarUtil.getStatusBarHeight() +
                ScreenUtil.dip2px(hasTab == 1 ? 88.0F : 44.0F);
        plateCityGuide.setup(TabFlutterFragment.this,
                bottomMargin, binding.containerTitleGuide);
        plateCityGuide.updatePopup(isLocationFailure, model);
    }

    /**
     * Static accessors that the delayed anonymous runnables use to reach this fragment's private
     * state.
     */
    static int getTabIndex(TabFlutterFragment fragment) {
        return fragment.tabIndex;
    }

    static int getHasTab(TabFlutterFragment fragment) {
        return fragment.hasTab;
    }

    static void setPendingCityPopup(TabFlutterFragment fragment, boolean n) {
        fragment.pendingCityPopup = n;
    }

    static void showPlateCityPopupFrom(TabFlutterFragment fragment, boolean enabled, boolean isLocationFailure, CityService.PlateCityPopupModel model) {
        fragment.showPlateCityPopup(enabled, isLocationFailure, model);
    }

    static Boolean getStatusBarLight(TabFlutterFragment fragment) {
        return fragment.statusBarLight;
    }
}
