/*
 * Hosts the car list page, reading routing extras, preparing a scoped Options filter store and
 * embedding either a Flutter container or the native list fragment, chosen by an AB key. initViews
 * reads the extras and fixes mListScopeKey before showCarList uses it. showCarList snapshots the
 * current selection into oldParams, replaces it with the filter passed in and builds the fragment
 * arguments. On back, onBackPressedImpl restores the snapshot or the cached options, or pushes the
 * new selection to other pages through updateFilter and refreshData. onDestroy drops the scoped
 * Options instance and the event bus registration.
 */
package com.torsavex.cylavik.bl.wares;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.event.RefreshListPageEvent;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.ui.smartrefresh.CustomClassicsFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

@Route(path = "/buy/car/list")
public class CarListActivity extends GZBaseActivity {
    /**
     * Intent extra holding the filter as a JSON string, parsed by Options.parseOptionsJson in
     * showCarList.
     */
    public static final String KEY_FILTER_OBJ = "filterObject";
    public static final String KEY_SHOW_BRAND_PAGE = "showBrandPage";
    /**
     * Extra naming the Options scope; a caller that passes its own key shares that filter store
     * with this page, otherwise initViews makes a unique one.
     */
    private static final String KEY_LIST_SCOPE = "key_list_scope";
    /**
     * Copy of the selection that existed before this page replaced it, put back on back navigation
     * when filterMode is "1".
     */
    public HashMap<String, NValue> oldParams = new HashMap();
    public String tkPMti;
    private String mFilterModel;
    private String pageType;
    private String showNavigationTab;
    private String showMoreFilter;
    private String showBrandPage;
    private String recallScene;

    /**
     * When the filterMode extra equals this value, back navigation restores oldParams instead of
     * syncing other pages; see isSynUpdateFilter.
     */
    private static final String LIST_DISCOUNT_SOURCE_KEY = "filterMode";
    private static final String LIST_DISCOUNT_SOURCE_VALUE = "1";
    private static final String SHOW_NAVIGATION_TAB_KEY = "showNavigationTab";

    private ExpandFragment mNativeBuyFragment;

    private String mListScopeKey;

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        setSourceFromList(TYPE_COPY_LIST);
        setContentView(R.layout.activity_main);
        // Sets a process-wide default footer for every SmartRefreshLayout created afterwards, so
        // the list fragment shown later picks it up.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new CustomClassicsFooter(context).setProgressResource(R.drawable.progressbar_pic)
                        .setPrimaryColor(0)
                        .setTextSizeTitle(2, 13.0F)
                        .setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        if (getIntent() != null) {
            tkPMti = getIntent().getStringExtra("tk_p_mti");
            mFilterModel = getIntent().getStringExtra(LIST_DISCOUNT_SOURCE_KEY);
            showNavigationTab = getIntent().getStringExtra(SHOW_NAVIGATION_TAB_KEY);
            showMoreFilter = getIntent().getStringExtra("show_more_filter");
            showBrandPage = getIntent().getStringExtra(KEY_SHOW_BRAND_PAGE);
            recallScene = getIntent().getStringExtra("recallScene");
            mListScopeKey = getIntent().getStringExtra(KEY_LIST_SCOPE);
        }
        // Without a passed scope, the key becomes car_list_activity_ followed by a random UUID,
        // giving this instance its own Options store so two list pages on the stack do not share
        // selections.
        if (EmptyUtil.isEmpty(mListScopeKey)) {
            mListScopeKey = "car_list_activity_" + UUID.randomUUID();
        }

        // Recorded under a fixed key shared with the search result page; onStop clears it again
        // and onStart puts it back when the page returns.
        TkPMtiRecordInstance.getInstance().putRecord("native_buy_list", tkPMti);
        // Skipped if already registered; undone in onDestroy.
        EventBusService.getInstance().registerIfAbsent(this);
        // Runs last because it needs mListScopeKey and the extras read above.
        showCarList();
    }

    /**
     * True unless filterMode is exactly "1"; a missing extra (null) also gives true, so by default
     * back navigation syncs the new filter outward.
     */
    public boolean isSynUpdateFilter() {
        return !LIST_DISCOUNT_SOURCE_VALUE.equals(mFilterModel);
    }

    /**
     * This and the following tracking getters each delegate to PageTrackDefaults, passing this
     * activity.
     */
    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
        return PageTrackDefaults.getCustomVisibleStatus(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public HashMap getPageExtra() {
        return PageTrackDefaults.getPageExtra(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageType() {
        return PageTrackDefaults.getPageType(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageKey() {
        return PageTrackDefaults.getPageKey(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageMti() {
        return PageTrackDefaults.getPageMti(this);
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageTypeForLogin() {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }

    private void showCarList() {
        Intent intent = getIntent();
        if (intent == null) return;
        // Snapshot the selection already in this scope before the incoming filter overwrites it
        // below.
        LinkedHashMap<String, NValue> cacheParams = Options.getInstance(mListScopeKey).getSelectedOptions();
        if (!EmptyUtil.isEmptyMap(cacheParams)) {
            oldParams.putAll(cacheParams);
            // When the helper reports the result page type, the snapshot is also stored as cached
            // options, which onBackPressedImpl restores and then clears.
            pageType = GzActivityHelper.getInstance().getCarListPageType();

            if ("CarListResultActivity".equals(pageType)) {
                Options.getInstance(mListScopeKey).setCachedOptions(oldParams);
            }
        }

        String filterJsonStr = intent.getStringExtra(KEY_FILTER_OBJ);
        // Parsed before the clear below, so the parsed map ends up as the only selection in this
        // scope.
        HashMap<String, NValue> params = Options.getInstance(mListScopeKey).parseOptionsJson(filterJsonStr);

        // Cleared in every case, so with no or empty filter JSON the page starts with nothing
        // selected rather than with the previous filter.
        Options.getInstance(mListScopeKey).clearSelectedOptions();
        boolean isJumpFilter = !EmptyUtil.isEmptyMap(params);
        if (isJumpFilter) {
            Options.getInstance(mListScopeKey).putSelectedOptions(params);
        }

        // The activity's extras become the fragment arguments, so every extra the caller passed
        // reaches the fragment along with the keys added here.
        Bundle extras = intent.getExtras();
        Bundle fragmentArgs = (extras == null) ? new Bundle() : extras;
        fragmentArgs.putBoolean("key_show_back", true);
        // Market filter shows when showNavigationTab is "1"; otherwise only while TabInfoService
        // reports the tab as not optimized, e.g. extra "0" with isTabOptimized() true gives false.
        boolean hasNaviTab = "1".equals(showNavigationTab) ? true : false;
        fragmentArgs.putBoolean("key_show_market_filter",
                hasNaviTab ? hasNaviTab : !Common.getService(TabInfoService.class).isTabOptimized());
        fragmentArgs.putString("extra_from", "from_car_list");
        fragmentArgs.putString("show_brand_page", showBrandPage);
        fragmentArgs.putString("show_more_filter", showMoreFilter);
        fragmentArgs.putString("recallScene", recallScene);
        fragmentArgs.putString(KEY_LIST_SCOPE, mListScopeKey);

        // With the AB key, a Flutter container opens the copyIndex route and key_show_back is the
        // string "1"; without it, the fragment ARouter builds for /online_buy/index gets a boolean
        // key_show_back.
        if (Common.getService(IABService.class).containsAbKey("sou_suo_wu_jie_guo_ai")) {
            mNativeBuyFragment = new FlutterGestureContainerFragment();
            fragmentArgs.putString("url", "cylavik://router/wares/copyIndex");
            fragmentArgs.putString("key_show_back", "1");
        } else {
            mNativeBuyFragment = (ExpandFragment) ARouter.getInstance()
                    .build("/online_buy/index")
                    .navigation();
            fragmentArgs.putBoolean("key_show_back", true);
        }
        // Arguments are set before showMainFragment, since FlutterGestureContainerFragment reads
        // url from them when it builds its view.
        mNativeBuyFragment.setArguments(fragmentArgs);
        showMainFragment(mNativeBuyFragment);
    }

    /**
     * 筛选条件更换
     */
    private void updateFilter() {
        // Walks the activity stack from the top down; with fewer than two activities the method
        // returns without notifying anything.
        List<Activity> activities = GzActivityHelper.getInstance().getActivityStack();

        if (EmptyUtil.isEmptyList(activities) || activities.size() < 2) {
            return;
        }

        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // Null or finishing activities are skipped.
            if (activity == null || activity.isFinishing()) {
                continue;
            }
            // For each live activity started from the main page, this activity's own refreshData
            // runs, so it can run several times per walk; list-started activities instead lead to
            // a new RefreshListPageEvent being handed to the event bus service.
            if (activity instanceof GZBaseActivity && ((GZBaseActivity) activity).isSourceFromMain()) {
                refreshData();

            } else if (activity instanceof GZBaseActivity && ((GZBaseActivity) activity).isSourceFromList()) {
                EventBusService.getInstance().register(new RefreshListPageEvent());
            }
        }
    }

    @Override
    public boolean onBackPressedImpl() {
        // Three outcomes: after a result-type page, restore and clear the cached options; with
        // sync on, push the current selection outward; with filterMode "1", put back oldParams so
        // changes made here are dropped.
        if ("CarListResultActivity".equals(pageType)) {
            //恢复进入前缓存的筛选条件
            Options.getInstance(mListScopeKey).clearSelectedOptions();
            Options.getInstance(mListScopeKey).putSelectedOptions(Options.getInstance(mListScopeKey).getCachedOptions());
            Options.getInstance(mListScopeKey).clearCachedOptions();
        } else {
            if (isSynUpdateFilter()) {
                updateFilter();
            } else {
                //恢复进入前的筛选条件
                Options.getInstance(mListScopeKey).clearSelectedOptions();
                Options.getInstance(mListScopeKey).putSelectedOptions(oldParams);
            }
        }

        return super.onBackPressedImpl();
    }

    @Override
    protected void onDestroy() {
        EventBusService.getInstance().unregister(this);
        // Discards the Options instance for this scope, including one whose key a caller passed
        // in.
        Options.removeInstance(mListScopeKey);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Put back each time the page becomes visible, since onStop clears the record.
        TkPMtiRecordInstance.getInstance().putRecord("native_buy_list", tkPMti);
    }

    @Override
    protected void onStop() {
        super.onStop();
        TkPMtiRecordInstance.getInstance().clearRecord("native_buy_list");
    }

    /**
     * Serializes the scope's current selection to JSON and hands it over only when the fragment is
     * an OnlineNativeBuyFragment; the Flutter container receives nothing here.
     */
    public void refreshData() {
        if (mNativeBuyFragment != null) {
            String selectedJsons = Options.getInstance(mListScopeKey).toJsonString();
            if (mNativeBuyFragment instanceof OnlineNativeBuyFragment) {
                ((OnlineNativeBuyFragment) mNativeBuyFragment).updateFilterParam(selectedJsons);
            }
        }
    }
}
