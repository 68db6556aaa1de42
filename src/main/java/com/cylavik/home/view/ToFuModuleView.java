/*
 * Renders a home-page floor as a row of custom tabs over a ViewPager2 whose pages come from
 * ToFuPageAdapter, with a row of background images behind the tabs that shows one image at a time.
 * bindData parses the map handed in by ToFuViewImpl and filters the tabs, then builds the
 * backgrounds and the tabs. Selections from the TabLayout listener go through selectTab, which
 * syncs the tab state, background, pager page and tracking. The trackingEnabled flag is shared
 * state: code sets it to true just before selecting tabs itself so those selections are not
 * reported, and the listener clears it afterwards. When a page's countdown ends, its tab is
 * removed and a floor refresh event is posted.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;
import com.torsavex.cylavik.bls.common.event.HomeFloorRefreshEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.cylavik.home.R;
import com.cylavik.home.adapter.ToFuPageAdapter;
import com.cylavik.home.databinding.ViewHomeTofuBinding;
import com.cylavik.home.databinding.ViewHomeTofuTabItemBinding;
import com.cylavik.home.entry.PageIndexData;
import com.cylavik.home.entry.ToFuData;
import com.cylavik.home.helper.DataRecordHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The view is built by initView in every constructor; no tabs appear until bind or refresh
 * supplies data.
 */
public class ToFuModuleView extends FrameLayout {
    /**
     * Held weakly; createTabView and bindTabs return without building anything once the context
     * has been cleared.
     */
    protected WeakReference<Context> contextRef;
    private ToFuPageAdapter pageAdapter;
    private ViewHomeTofuBinding binding;
    /**
     * Reset to 0 on every bind, updated by selectTab, and read by onPageVisible and removeTab.
     */
    private int selectedTabIndex;
    /**
     * Model parsed in bindData; its nav tab list is filtered there and shrunk in place by
     * removeTab, and selectTab and refreshPageItems index into it by tab position.
     */
    private ToFuData data;
    private boolean pageVisible;
    /**
     * Taken from the bound item; used to record the floor update and as the key of the refresh
     * event after a countdown ends.
     */
    private String floorKey;
    /**
     * Horizontal margin in dp, read from the router's floorMargin parameter; it sets the module's
     * side margins and, through the content width, each tab's width.
     */
    private int floorMargin = 10;
    // while true, a tab selection is not tracked as a user click
    private boolean trackingEnabled = true;

    public ToFuModuleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ToFuModuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ToFuModuleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only the map is used; it goes straight to bindData.
     */
    public void bind(@NonNull Context context, @Nullable Map<String, Object> data, @NonNull Function1<? super View, Unit> callback) {
        bindData(data);
    }

    /**
     * Stores visibility, which gates refreshPageItems; becoming visible re-reports the visible
     * items of the currently selected tab.
     */
    public void onPageVisible(@Nullable View targetView, int appearCount, @Nullable Map<String, Object> data, boolean visible, long duration) {
        pageVisible = visible;
        if (visible) {
            refreshPageItems(selectedTabIndex);
        }
    }

    /**
     * Returns false without touching the view when no target is given; otherwise rebinds from the
     * new map and returns true.
     */
    public boolean refresh(@Nullable View targetView, @Nullable Map<String, Object> data) {
        if (targetView == null) {
            return false;
        }
        bindData(data);
        return true;
    }

    /**
     * Margins are applied before the empty checks, so even a hidden module gets its router margin;
     * each path that finds nothing to show hides the root view and leaves the old tabs in place.
     */
    private void bindData(Map<String, Object> extraData) {
        parseRouterMargin(extraData);
        selectedTabIndex = 0;
        if (EmptyUtil.isEmptyMap(extraData)) {
            binding.getRoot().setVisibility(GONE);
            return;
        }
        // The item's payload is copied into ToFuData by serializing it to JSON and parsing it
        // back; when the data entry is not an Item, the previously parsed data field is rebound as
        // it is.
        if (extraData.get("data") instanceof PageIndexData.Item) {
            PageIndexData.Item item = (PageIndexData.Item) extraData.get("data");
            if (item == null) {
                binding.getRoot().setVisibility(GONE);
                return;
            }
            floorKey = item.getFloorKey();
            data = new Gson().fromJson(new Gson().toJson(item.getData()), ToFuData.class);
        }
        if (data == null) {
            binding.getRoot().setVisibility(GONE);
            return;
        }
        // This runs after setModuleMargin on the same layout params object, so its top margin
        // wins: with position 2 the final top margin is dp2px(10), not the dp2px(8) set earlier;
        // position 0 gives dp2px(3) either way.
        if (extraData.get("position") instanceof Integer) {
            Integer pos = (Integer) extraData.get("position");
            FrameLayout.LayoutParams params = (LayoutParams) binding.llTofu.getLayoutParams();
            params.topMargin = ScreenUtil.dp2px(pos > 0 ? 10 : 3);
            binding.llTofu.setLayoutParams(params);
        }
        List<ToFuData.ToFuItem> tabList = data.getNavTabs();
        // The filtered list, or null when there were no tabs, replaces the model's list, so later
        // index lookups in selectTab, removeTab and refreshPageItems see the same positions as the
        // tabs.
        tabList = filterValidItems(data, tabList);
        data.setNavTabs(tabList);
        if (EmptyUtil.isEmptyList(tabList)) {
            binding.getRoot().setVisibility(GONE);
            return;
        }
        binding.getRoot().setVisibility(VISIBLE);
        // Backgrounds are built before bindTabs changes the tab count, because buildTabBackground
        // compares against the current TabLayout count and skips rebuilding when it already
        // matches.
        buildTabBackground(tabList, 0);
        bindTabs(tabList);
    }

    /**
     * Drops null tabs and tabs without any SKUs, and copies the page-level randomMillis onto each
     * kept tab so the countdown handler can read the delay from the tab alone; returns null for a
     * null or empty input and may return an empty list.
     */
    private List<ToFuData.ToFuItem> filterValidItems(ToFuData pageData, List<ToFuData.ToFuItem> tabList) {
        if (EmptyUtil.isEmptyList(tabList)) {
            return null;
        }
        List<ToFuData.ToFuItem> items = new ArrayList<>();
        for (ToFuData.ToFuItem item : tabList) {
            if (item == null
                    || item.getSkuArea() == null
                    || EmptyUtil.isEmptyList(item.getSkuArea().getSkuList())) {
                continue;
            }
            if (pageData != null) {
                item.setRandomMillis(pageData.getRandomMillis());
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Inflates one tab item, sized so four tabs fill the content width, and wires its jump button;
     * returns null when the tab or the context is missing.
     */
    private View createTabView(ToFuData.ToFuItem tab, int tabPosition, boolean selected) {
        if (tab == null || contextRef == null) {
            return null;
        }
        final Context context = contextRef.get();
        if (context == null) {
            return null;
        }
        ViewHomeTofuTabItemBinding tabBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_home_tofu_tab_item, null, false);
        if (tabBinding == null) {
            return null;
        }
        ToFuData.TabData headArea = tab.getHeadArea();
        if (headArea != null) {
            // Stores the tab's index at creation; tracking later reports this stored index, which
            // bindTabs and removeTab renumber when positions shift.
            headArea.setTabIndex(tabPosition);
            AppUtil.preloadImage(headArea.getSelectedImgUrl());
        }
        View tabView = tabBinding.getRoot();
        // Example: if the screen is 1080 px wide and dp2px(10) is 30, each tab is (1080 - 60) / 4
        // = 255 px wide.
        int screenWidth = ScreenUtil.getScreenWidth();
        int tabContentWidth = (screenWidth - ScreenUtil.dp2px(floorMargin) * 2);
        int tabWidth = tabContentWidth / 4;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(tabWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        tabBinding.rlTabItem.setLayoutParams(params);
        tabBinding.setSelected(selected);
        tabBinding.setData(tab);
        ToFuData.MoreData moreData = tab.getBottomButtonArea();
        String url = "";
        if (moreData != null) {
            url = moreData.getMoreLink();
        }
        // The link is kept in the view's tag and read at click time, so bindTabs can point a
        // reused tab at a new link by retagging it without replacing the listener.
        tabBinding.draweeSelectText.setTag(url);
        tabBinding.draweeSelectText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == null) {
                    return;
                }
                Object clickTag = v.getTag();
                if (!(clickTag instanceof String)) {
                    return;
                }
                String jumpUrl = (String) clickTag;
                // An empty or missing link makes the click do nothing; otherwise the click is
                // tracked with the position captured when this view was built, and the link is
                // opened as a native page.
                if (!TextUtils.isEmpty(jumpUrl)) {
                    String mti = MtiTrackCarExchangeConfig.buildMti("app_index",
                            "market", "tab", String.valueOf(tabPosition));
                    TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.INDEX_HOME_H5.getName(),
                                    "app_index", ToFuViewImpl.class.getName())
                            .setMti(mti)
                            .putParam("tab", tab.getTabName())
                            .build());
                    OpenAPIService myService = Common.getService(OpenAPIService.class);
                    myService.openNativePage(context, jumpUrl, "", "",
                            mti);
                }
            }
        });
        return tabView;
    }

    /**
     * Reads floorMargin from the query of the map's router URI; a missing or empty value resets it
     * to 10, while any exception, such as a non-number or a non-string router, is caught and
     * leaves the previous value. Side margins are applied either way.
     */
    private void parseRouterMargin(Map<String, Object> data) {
        if (EmptyUtil.isEmptyMap(data)) {
            return;
        }
        try {
            Uri uri = Uri.parse((String) data.get("router"));
            String marginStr = uri.getQueryParameter("floorMargin");
            if (TextUtils.isEmpty(marginStr)) {
                floorMargin = 10;
            } else {
                floorMargin = Integer.parseInt(marginStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setModuleMargin(data);
    }

    /**
     * Rebuilds one background image per tab inside rlTabBg and shows only the one at defalutPos;
     * it does nothing when the TabLayout already holds as many tabs as the list, so a rebuild only
     * happens while the counts differ.
     */
    private void buildTabBackground(List<ToFuData.ToFuItem> tabList, int defalutPos) {
        if (binding == null || contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (EmptyUtil.isEmptyList(tabList)) {
            return;
        }
        int realTabsSize = binding.tabLayout.getTabCount();
        int tabsSize = tabList.size();
        if (realTabsSize == tabsSize
                && realTabsSize > 0) {
            return;
        }
        binding.rlTabBg.removeAllViews();
        int screenWidth = ScreenUtil.getScreenWidth();
        int tabContentWidth = (screenWidth - ScreenUtil.dp2px(floorMargin) * 2);
        int tabWidth = tabContentWidth / 4;
        // Scales widths from a 710-unit design to the four-tab content width. Example with
        // tabWidth 255: rate = 1020 / 710 ≈ 1.437, giving left and right images of 290 px, center
        // images of 324 px and an overlap of 35 px, so the second image starts at 255 - 35 = 220
        // px.
        float rate = (4 * tabWidth) / 710f;
        int leftBgWidth = (int) (202 * rate);
        int centerBgWidth = (int) (226 * rate);
        int marginLeft = (int) (24.5 * rate);
        for (int i = 0; i < tabList.size(); i++) {
            int resId;
            int bgWidth = leftBgWidth;
            int margin = 0;
            // The first image sits at the left edge, the last uses the right-hand drawable at the
            // left width, and the rest use the wider center drawable; every image after the first
            // is shifted back by marginLeft to overlap its left neighbour. With a single tab only
            // the left image is made.
            if (i == 0) {
                resId = R.drawable.home_tofu_tab_select_left;
            } else if (i == tabsSize - 1) {
                resId = R.drawable.home_tofu_tab_select_right;
                margin = tabWidth * i - marginLeft;
            } else {
                bgWidth = centerBgWidth;
                resId = R.drawable.home_tofu_tab_select_center;
                margin = tabWidth * i - marginLeft;
            }
            ImageView tabBg = new ImageView(context);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(bgWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageParams.leftMargin = margin;
            tabBg.setLayoutParams(imageParams);
            tabBg.setScaleType(ImageView.ScaleType.FIT_XY);
            Drawable drawable = AppCompatResources.getDrawable(context, resId);
            tabBg.setImageDrawable(drawable);
            if (i == defalutPos) {
                tabBg.setVisibility(VISIBLE);
            } else {
                tabBg.setVisibility(GONE);
            }
            // Children are added in tab order, which updateTabBackground relies on when it maps a
            // tab position to a child index.
            binding.rlTabBg.addView(tabBg);
        }
    }

    /**
     * The binding is inflated attached to this FrameLayout, and the tab listener is registered
     * here before any tab is added.
     */
    private void initView(Context context) {
        contextRef = new WeakReference<>(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.view_home_tofu, this, true);
        // Both selection and reselection go through selectTab and then clear trackingEnabled, so a
        // selection made while the flag is true goes untracked and later user taps are tracked
        // again.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectedPosition = tab.getPosition();
                selectTab(selectedPosition);
                trackingEnabled = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabItemSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int selectedPosition = tab.getPosition();
                selectTab(selectedPosition);
                trackingEnabled = false;
            }
        });
    }

    /**
     * Reuses existing tab views where it can: extra tabs are trimmed from the end, tabs at
     * existing positions are rebound to new data, and missing ones are created; the pager adapter
     * is created once and given the list on every call.
     */
    private void bindTabs(List<ToFuData.ToFuItem> tabList) {
        if (binding == null || contextRef == null || EmptyUtil.isEmptyList(tabList)) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        int realTabsSize = tabList.size();
        int tabsSize = binding.tabLayout.getTabCount();
        // Removing from the highest index down keeps the remaining indices valid while the loop
        // runs. Example: 5 tabs and 3 items removes index 4, then index 3.
        if (tabsSize > realTabsSize) {
            for (int i = (tabsSize - 1); i > realTabsSize - 1; i--) {
                binding.tabLayout.removeTabAt(i);
            }
        }
        for (int i = 0; i < tabList.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            ToFuData.ToFuItem item = tabList.get(i);
            if (tab == null) {
                tab = binding.tabLayout.newTab();
                // Adding the first tab to an empty TabLayout selects it and fires the listener, so
                // the flag's value at that moment decides whether that selection is tracked; the
                // field starts out true.
                View tabView = createTabView(item, i, i == 0);
                tab.setCustomView(tabView);
                binding.tabLayout.addTab(tab);
            } else {
                // DataBindingUtil.bind hands back the binding already attached to the tab view; if
                // that is not a tab-item binding, the whole method stops and the pager keeps its
                // old data.
                ViewDataBinding tabBinding = DataBindingUtil.bind(tab.getCustomView());
                if (!(tabBinding instanceof ViewHomeTofuTabItemBinding)) {
                    return;
                }
                ViewHomeTofuTabItemBinding itemBinding = (ViewHomeTofuTabItemBinding) tabBinding;
                ToFuData.TabData headArea = item.getHeadArea();
                if (headArea != null) {
                    // Renumbers the stored index for a reused view, as createTabView does for new
                    // ones.
                    headArea.setTabIndex(i);
                }
                itemBinding.setData(item);
                ToFuData.MoreData moreData = item.getBottomButtonArea();
                String url = "";
                if (moreData != null) {
                    url = moreData.getMoreLink();
                }
                // Retagging updates the link that the existing click listener reads.
                itemBinding.draweeSelectText.setTag(url);
                itemBinding.setSelected(i == 0);
            }
            // Resets the selection to the first tab without tracking it; when tab 0 is already
            // selected nothing is selected again, so selectTab and tracking do not run.
            if (i == 0 && binding.tabLayout.getSelectedTabPosition() != 0) {
                trackingEnabled = true;
                tab.select();
            }
        }
        ViewPager2 viewPager = binding.viewpager;
        if (pageAdapter == null) {
            // Up to five pages on each side stay attached and swiping is disabled, so pages change
            // only through tab selection; keeping pages attached also lets refreshPageItems find
            // them by position.
            viewPager.setOffscreenPageLimit(5);
            viewPager.setUserInputEnabled(false);
            pageAdapter = new ToFuPageAdapter(context, new ToFuPageAdapter.OnCountDownListener() {
                @Override
                public void onCountdownEnd(ToFuData.ToFuItem tab, int tabPosition) {
                    // The tab is removed at once, while the floor refresh event is posted after
                    // the tab's randomMillis delay when one was copied onto it; Math.toIntExact
                    // throws if that delay does not fit in an int.
                    removeTab(tabPosition);
                    DataRecordHelper.INSTANCE.saveFloorUpdate(ToFuModuleView.this.floorKey, true);
                    Runnable runnable = () -> {
                        postFloorRefresh();
                    };
                    Long millis = tab.getRandomMillis();
                    if (millis != null) {
                        ThreadManager.postOnUiDelayed(runnable, Math.toIntExact(millis));
                    } else {
                        runnable.run();
                    }
                }

                // Reads the outer floorKey field when it runs, so a rebind during the delay
                // changes which key is posted.
                private void postFloorRefresh() {
                    EventBusService.getInstance().post(new HomeFloorRefreshEvent(floorKey));
                }
            });
            viewPager.setAdapter(pageAdapter);
        }
        pageAdapter.setData(tabList);
        pageAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the tab whose countdown ended from both the model list and the TabLayout, then
     * resyncs the selection without tracking it; out-of-range positions are ignored.
     */
    private void removeTab(int tabPosition) {
        if (binding == null) {
            return;
        }
        int tabCount = binding.tabLayout.getTabCount();
        if (tabCount <= 0) {
            return;
        }
        if (tabPosition < 0 || tabPosition > tabCount - 1) {
            return;
        }
        // The list shrinks in place and later headers are renumbered, so stored indices stay equal
        // to positions; for example, removing position 1 of 4 turns old indices 2 and 3 into 1 and
        // 2.
        List<ToFuData.ToFuItem> tabList = data != null ? data.getNavTabs() : null;
        if (tabList != null && tabPosition < tabList.size()) {
            tabList.remove(tabPosition);
            for (int i = tabPosition; i < tabList.size(); i++) {
                ToFuData.TabData headArea = tabList.get(i).getHeadArea();
                if (headArea != null) {
                    headArea.setTabIndex(i);
                }
            }
            // Runs before removeTabAt, so the list is one shorter than the TabLayout's count and
            // the backgrounds really are rebuilt, highlighted at selectedTabIndex.
            buildTabBackground(tabList, selectedTabIndex);
            if (pageAdapter != null) {
                pageAdapter.setData(tabList);
                pageAdapter.notifyDataSetChanged();
            }
        }
        // Set before removing the tab, because removing the selected tab makes TabLayout select
        // another one, and that selection must not be tracked.
        trackingEnabled = true;
        binding.tabLayout.removeTabAt(tabPosition);
        int selected = binding.tabLayout.getSelectedTabPosition();
        if (selected >= 0) {
            // The tab listener clears the flag when the removal selects another tab.
            trackingEnabled = true;
            selectTab(selected);
        }
        // Cleared so the next user tap is tracked.
        trackingEnabled = false;
    }

    /**
     * Reports a tab selection as a click and re-reports its page's visible items, using the index
     * stored in the tab's header rather than tabPosition; it returns before either step when
     * trackingEnabled is true or the tab has no bound data or header.
     */
    private void trackTabSelection(int tabPosition) {
        if (binding == null) {
            return;
        }
        int tabCount = binding.tabLayout.getTabCount();
        if (tabCount <= 0) {
            return;
        }
        if (tabPosition < 0 || tabPosition > tabCount - 1) {
            return;
        }
        TabLayout.Tab tab = binding.tabLayout.getTabAt(tabPosition);
        if (tab == null) {
            return;
        }
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        ViewHomeTofuTabItemBinding itemBinding = DataBindingUtil.bind(tabView);
        if (itemBinding == null) {
            return;
        }
        ToFuData.ToFuItem item = itemBinding.getData();
        if (item == null) {
            return;
        }
        ToFuData.TabData headArea = item.getHeadArea();
        if (headArea == null) {
            return;
        }
        if (trackingEnabled) {
            return;
        }
        String mti = MtiTrackCarExchangeConfig.buildMti("app_index", "market",
                "tab", String.valueOf(headArea.getTabIndex()));
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", ToFuViewImpl.class.getName())
                .setMti(mti)
                .putParam("tab", headArea.getTabName())
                .build());
        refreshPageItems(headArea.getTabIndex());
    }

    /**
     * Only toggles the selected flag of the tab item's binding; the background and pager are
     * handled by selectTab.
     */
    private void setTabItemSelected(TabLayout.Tab tab, boolean selected) {
        if (tab == null) {
            return;
        }
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        ViewHomeTofuTabItemBinding itemBinding = DataBindingUtil.bind(tabView);
        if (itemBinding == null) {
            return;
        }
        itemBinding.setSelected(selected);
    }

    /**
     * Makes tabPosition the only selected tab: its item, background and pager page are updated,
     * selectedTabIndex is stored, and the selection is tracked unless trackingEnabled is true;
     * every other tab is deselected. A position outside the tabs only deselects them all.
     */
    private void selectTab(int tabPosition) {
        if (data == null || binding == null) {
            return;
        }
        List<ToFuData.ToFuItem> itemList = data.getNavTabs();
        if (EmptyUtil.isEmptyList(itemList)) {
            return;
        }
        int tabCount = binding.tabLayout.getTabCount();
        if (tabCount <= 0) {
            return;
        }
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            if (i == tabPosition) {
                setTabItemSelected(tab, true);
                updateTabBackground(tabPosition);
                if (binding.viewpager.getCurrentItem() != i) {
                    // Switches pages without a scroll animation, and only when the page differs.
                    binding.viewpager.setCurrentItem(i, false);
                }
                selectedTabIndex = i;
                trackTabSelection(i);
            } else {
                setTabItemSelected(tab, false);
            }
        }
    }

    /**
     * Shows only the background child at position and hides the rest; a position with no matching
     * child hides all of them.
     */
    private void updateTabBackground(int position) {
        int count = binding.rlTabBg.getChildCount();
        if (count <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View view = binding.rlTabBg.getChildAt(i);
            if (view instanceof ImageView) {
                ImageView imgView = (ImageView) view;
                if (i == position) {
                    imgView.setVisibility(VISIBLE);
                } else {
                    imgView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Builds fresh layout params, so any earlier margins on llTofu are replaced. Example with
     * floorMargin 10: left and right margins of dp2px(10), and a top margin of dp2px(8) for a
     * position above 0 or dp2px(3) otherwise, which bindData may raise afterwards.
     */
    private void setModuleMargin(@Nullable Map<String, Object> data) {
        int margin = ScreenUtil.dp2px(floorMargin);
        LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = margin;
        params.rightMargin = margin;
        binding.llTofu.setLayoutParams(params);
        if (!EmptyUtil.isEmptyMap(data)) {
            if (data.get("position") instanceof Integer) {
                Integer pos = (Integer) data.get("position");
                params.topMargin = ScreenUtil.dp2px(pos > 0 ? 8 : 3);
                binding.llTofu.setLayoutParams(params);
            }
        }
    }

    /**
     * Asks the adapter to track the visible items of the page at position, only while the module
     * is visible; it does nothing if that page is not attached at the moment.
     */
    private void refreshPageItems(int position) {
        if (pageAdapter == null || data == null) {
            return;
        }
        if (!pageVisible) {
            return;
        }
        List<ToFuData.ToFuItem> itemList = data.getNavTabs();
        if (EmptyUtil.isEmptyList(itemList)) {
            return;
        }
        if (position < 0 || position >= itemList.size()) {
            return;
        }
        ToFuData.ToFuItem item = itemList.get(position);
        if (item == null) {
            return;
        }

        int count = binding.viewpager.getChildCount();
        if (count <= 0) {
            return;
        }
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so the page
        // view is looked up there by adapter position and its own recycler_view is handed over.
        View recyclerView = binding.viewpager.getChildAt(0);
        if (!(recyclerView instanceof RecyclerView)) {
            return;
        }
        RecyclerView.LayoutManager manager = ((RecyclerView) recyclerView).getLayoutManager();
        if (manager == null) {
            return;
        }
        View view = manager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        view = view.findViewById(R.id.recycler_view);
        if (view instanceof RecyclerView) {
            pageAdapter.trackVisibleItems((RecyclerView) view, item);
        }
    }
}
