/*
 * Hosts a car-selection screen: a ViewPager2 of child pages paired with a scrollable TabLayout of
 * custom tab views, plus a separate indicator whose left padding is moved under the current tab.
 * initViews2 builds the view model and its observers, then the views, then requests the tab
 * config. When the page list arrives, tabItems is replaced, the adapter is refreshed, the
 * indicator is placed at tab 0, a pending tab selection is posted if the screen is visible, and an
 * intent cached before the data came is replayed. Each page change restyles the tab titles, moves
 * the indicator, stores the page key in the view model, swaps the header image, and after 500 ms
 * posts a tab-show event and a tracking report. The tabWidths cache, the tabClicked flag,
 * selectedPageKey and pendingIntent are shared between these callbacks.
 */
package com.torsavex.cylavik.bl.wares;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.wares.databinding.SelectCarPageBinding;
import com.torsavex.cylavik.bl.wares.model.SelectCarTabModel.SelectCarItemTabModel;
import com.torsavex.cylavik.bl.wares.tab.TabViewPagerAdapter;
import com.torsavex.cylavik.bl.wares.view.ChannelTabItemView;
import com.torsavex.cylavik.bl.wares.viewmodel.SelectCarMainViewModel;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.TabFragmentHelper;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/online_buy/selectCarIndex")
public class SelectCarMainPageFragment extends GBaseUiFragment implements TabFragmentInterface {
    /**
     * Inflated in createContentView; every method here reads views through it, so none may run
     * before that.
     */
    private SelectCarPageBinding binding;
    private SelectCarMainViewModel viewModel;
    /**
     * Intent that arrived before any tab data; stored as a copy and replayed once by the page-list
     * observer, which clears it first.
     */
    private Intent pendingIntent;
    private TabViewPagerAdapter tabAdapter;
    /**
     * Key read from the view model when a list arrives; selectPendingTab consumes it and resets it
     * to "", so onVisibilityChanged re-selects only once per load.
     */
    private String selectedPageKey;
    /**
     * Set by a tab's click listener and cleared by the next onPageScrolled, so exactly one scroll
     * callback after a click is skipped.
     */
    private boolean tabClicked;
    private final List<SelectCarItemTabModel> tabItems = new ArrayList<>();
    /**
     * Last positive measured width per tab index, so a tab that measures 0 (not laid out yet)
     * still counts with its earlier width.
     */
    private final HashMap<Integer, Integer> tabWidths = new HashMap<>();

    @Override
    public String getTabTitle() {
        return "选车";
    }

    /**
     * Sizes the indicator container to the sum of all tab widths, then sets its left padding so
     * the indicator is centred in the content area of the tab at position. An indicatorWidth of 0
     * means use the indicator's current width, falling back to 24dp.
     */
    private void applyIndicatorPosition(int position, int indicatorWidth) {
        //1.调整指示器长度
        int totalWidth = 0;
        for (int i = 0, count = binding.tabLayout.getTabCount(); i < count; i++) {
            int measuredWidth = binding.tabLayout.getTabAt(i).getCustomView().getMeasuredWidth();
            if (measuredWidth > 0) {
                tabWidths.put(i, measuredWidth);
            }
            // Tabs never measured above 0 add nothing; the total becomes the container width, so
            // padding can reach any tab.
            totalWidth += tabWidths.containsKey(i) ? tabWidths.get(i) : 0;
        }
        // Posted so the resize runs after the current layout pass; setIndicatorWidth also realigns
        // the indicator with the tab scroll.
        postIndicatorWidth(totalWidth);
        //2.调整指示器位置,默认指示器宽度24dp
        if (indicatorWidth == 0) {
            indicatorWidth = binding.ivIndicator.getWidth();
        }
        // The indicator has not been laid out yet when its width is 0.
        if (indicatorWidth <= 0) {
            indicatorWidth = ScreenUtil.dp2px(24f);
        }

        //position tab宽度+padding起始距离
        ChannelTabItemView tabView = (ChannelTabItemView) binding.tabLayout.getTabAt(position).getCustomView();
        int currentView = tabWidths.containsKey(position) ? tabWidths.get(position) : 0;
        // Example: tab width 80, indicator 24, paddings 5 and 5 give 80 - 34 = 46 px of free
        // space; the next line centres in it: 46 / 2 + 5 = 28.
        currentView -= indicatorWidth + (tabView != null ? tabView.getPaddingLeft() : 0) + (tabView != null ? tabView.getPaddingRight() : 0);
        int left = currentView / 2 + (tabView != null ? tabView.getPaddingLeft() : 0);
        int actualLeft = left;
        int offsetLeft = 0;
        // Adds the widths of every tab left of position; with a first tab of 100 px, position 1
        // ends at padding 100 + 28 = 128.
        for (int i = 0; i < position; i++) {
            offsetLeft += tabWidths.containsKey(i) ? tabWidths.get(i) : 0;
        }
        actualLeft += offsetLeft;
        binding.indicatorLl.setPadding(actualLeft, 0, 0, 0);
    }

    /**
     * 初始化顶部tab,viewPager
     */
    private void initViews() {
        // The status bar is made translucent in initViews2, so the content is pushed down by its
        // height.
        FrameLayout.LayoutParams relativeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeParams.topMargin = StatusBarUtil.getStatusBarHeight();
        binding.rlContent.setLayoutParams(relativeParams);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.sdv.getLayoutParams();
        // Header background spans the status bar plus a 44dp bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight() + ScreenUtil.dp2px(44);
        binding.sdv.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) binding.bg.getLayoutParams();
        frameLayoutParams.height = StatusBarUtil.getStatusBarHeight() + ScreenUtil.dp2px(44);
        binding.bg.setLayoutParams(layoutParams);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Skips one scroll callback after a tab click; the indicator is then placed by
                // onPageSelected.
                if (tabClicked) {
                    tabClicked = false;
                    return;
                }
                // Offsets of exactly 0 or 1 mean the page is at rest; onPageSelected positions the
                // indicator in that case.
                if (positionOffset == 0f || positionOffset == 1f) {
                    return;
                }
                if (position >= binding.tabLayout.getTabCount()) {
                    return;
                }
                computeIndicatorOffset(position, positionOffset);
            }

            @Override
            public void onPageSelected(int index) {
                super.onPageSelected(index);
                // Ignores selections outside the current tab list, e.g. before data arrives.
                if (index < 0 || index >= tabItems.size()) {
                    return;
                }
                updateTabTextStyle(index);

                // Passes 24dp explicitly instead of 0, so the indicator's measured width is not
                // consulted here.
                applyIndicatorPosition(index, ScreenUtil.dp2px(24f));
                viewModel.setSelectedPageKey(tabItems.get(index).pageKey);
                binding.setImageUrl(tabItems.get(index).pageTopBgImage);
                // The delayed runnable reads tabItems.get(index) when it runs, not when it is
                // posted.
                ThreadManager.postOnUiDelayed(() -> onPageSettled(index), 500);
            }

            private void onPageSettled(int index) {
                // Runs for every selection, swipes as well as clicks: announces the tab bar as
                // shown and records the tab name and index.
                EventBusService.getInstance().post(new MainTabStatusEvent("tab_show_status", true));
                trackTabClick(index, tabItems.get(index).pageName);
            }
        });

        binding.viewError.refreshButton.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Retry from the error view reloads the tab config; results come back through the
                // observers set up in initData.
                refreshData();
            }
        });

        // Created empty; the page-list observer fills it with tabItems.
        tabAdapter = new TabViewPagerAdapter(this);
        binding.viewPager.setAdapter(tabAdapter);
        binding.viewPager.setUserInputEnabled(true);
        // 绑定
        final TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout,
                binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // A new custom view per tab, bound to tabItems.get(position), which holds
                        // every position because the adapter is fed from the same list.
                        final ChannelTabItemView tabItemView = new ChannelTabItemView(binding.tabLayout.getContext());
                        tabItemView.setOnClickListener(new OnInterceptMultiClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                // 点击事件导致的viewpager滑动，不处理onPageScrolled效果
                                tabClicked = true;
                                // Uses the position captured when the tab was configured.
                                binding.viewPager.setCurrentItem(position);
                            }
                        });
                        // First tab gets a 16dp left inset, the others 5dp; applyIndicatorPosition
                        // and computeIndicatorOffset subtract these paddings when centring.
                        tabItemView.setPadding(position == 0 ? ScreenUtil.dp2px(16f) : ScreenUtil.dp2px(5f), 0, ScreenUtil.dp2px(5f), 0);
                        // Same 16/20 pair that updateTabTextStyle applies in sp for unselected and
                        // selected titles.
                        tabItemView.setTextSizes(16, 20);
                        tabItemView.bindData(tabItems.get(position));
                        tab.setCustomView(tabItemView);
                    }
                });
        tabLayoutMediator.attach();
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_START);
        // Sets the height of TabLayout's built-in indicator; the indicator moved in this class is
        // indicatorLl with ivIndicator.
        binding.tabLayout.setSelectedTabIndicatorHeight(ScreenUtil.dp2px(6));

    }

    /**
     * Relies on the current child fragment being tagged "f" followed by its pager position.
     */
    private void dispatchIntentToChild(Intent intent) {
        //当前父Fragment需要透传，子类才能更新
        int currentPos = binding.viewPager.getCurrentItem();
        Fragment fragmentTemp = getChildFragmentManager().findFragmentByTag("f" + currentPos);
        if (fragmentTemp != null) {
            // Intents reach the child only when it is added and implements TabFragmentInterface;
            // otherwise they are dropped.
            if (fragmentTemp.isAdded() && fragmentTemp instanceof TabFragmentInterface) {
                ((TabFragmentInterface) fragmentTemp).handleIntent(intent);
            }
        }
    }

    private void updateStatusBar() {
        StatusBarUtil.setStatusBarStyle(getHostActivity(), true, true);
    }

    private void setIndicatorWidth(int indicatorWidth) {
        // Skips a relayout when the width is unchanged; the scroll alignment below still runs
        // every time.
        if (indicatorWidth != binding.indicatorLl.getMeasuredWidth()) {
            RelativeLayout.LayoutParams indicatorWidthParams = (RelativeLayout.LayoutParams) binding.indicatorLl.getLayoutParams();
            indicatorWidthParams.width = indicatorWidth;
            binding.indicatorLl.setLayoutParams(indicatorWidthParams);
        }
        //对齐滚动
        binding.ivIndicator.scrollTo(binding.tabLayout.getScrollX(), 0);
    }

    private void initData() {
        // Created first because the page callbacks, the retry button and refreshData all call into
        // it.
        viewModel = new ViewModelProvider(this).get(SelectCarMainViewModel.class);
        viewModel.observeError(this, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(@NonNull Boolean aBoolean) {
                // Error view visibility follows the view model's error flag directly.
                if (aBoolean) {
                    binding.viewError.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.viewError.getRoot().setVisibility(View.GONE);
                }
            }
        });
        viewModel.observeLoading(this, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(@NonNull Boolean aBoolean) {
                if (aBoolean) {
                    binding.loadingLayout.setVisibility(View.VISIBLE);
                    binding.loadingLayout.showLoading(1);
                } else {
                    binding.loadingLayout.hideLoading();
                    binding.loadingLayout.setVisibility(View.GONE);
                }
            }
        });
        viewModel.observePageList(this, new BaseObserver<List<SelectCarItemTabModel>>() {
            @Override
            protected void onChangedImpl(@NonNull List<SelectCarItemTabModel> selectCarItemTabModels) {

                // A null or empty list shows the error view and leaves the old tabs in place.
                if (!EmptyUtil.isEmpty(selectCarItemTabModels)) {
                    binding.viewError.getRoot().setVisibility(View.GONE);

                    // Replaced in place, so the list the adapter and tab views read stays the same
                    // instance.
                    tabItems.clear();
                    tabItems.addAll(selectCarItemTabModels);
                    tabAdapter.setData(tabItems);
                    selectedPageKey = viewModel.getSelectedPageKey();
                    // Passing 0 makes applyIndicatorPosition read the indicator's own width for
                    // the first placement.
                    applyIndicatorPosition(0, 0);

                    // When hidden, onVisibilityChanged performs the selection later, because
                    // selectedPageKey stays set.
                    if (getVisibility2() == View.VISIBLE) {
                        postSelectPendingTab();
                    }
                    if (pendingIntent != null) {
                        // Cleared before replay; with tabItems now filled, handleIntent will not
                        // cache it again.
                        Intent intent = pendingIntent;
                        pendingIntent = null;
                        handleIntent(intent);
                    }
                } else {
                    binding.viewError.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Paired with unregister in releaseResources, so the subscribers below only receive events
        // between these two calls.
        EventBusService.getInstance().register(this);
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.select_car_page, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBusService.getInstance().unregister(this);
    }


    @Override
    public int getTabIcon() {
        return R.drawable.tab_buy_bg;
    }

    @Override
    public void resumeFragment() {
        super.resumeFragment();
        // Status bar style is applied one second after resume.
        ThreadManager.postOnUiDelayed(this::updateStatusBar, 1000);
    }

    @Override
    protected Animation createSlideInAnimation() {
        // No slide-in animation for this page; the same holds for slide-out below.
        return null;
    }

    @Override
    public void onTabReselected() {
        TabFragmentHelper.onTabReselected(this);
    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }


    @Override
    public void initViews2(View view, Bundle bundle) {
        super.initViews2(view, bundle);
        // Translucent status bar; initViews offsets the content and header to match.
        StatusBarUtil.setTranslucent(getHostActivity().getWindow());
        initData();
        // Views are built after the view model exists and before the first load request.
        initViews();
        //加载数据接口
        refreshData();
    }

    @Override
    public void refresh() {
        TabFragmentHelper.refresh(this);
    }

    private void refreshData() {
        // Asynchronous; loading, error and page-list observers deliver the outcome.
        viewModel.loadTabConfig();
    }

    @Override
    public boolean isTabRefreshable() {
        return TabFragmentHelper.isTabRefreshable(this);
    }

    @Override
    public String getExpId() {
        return TabInfoService.REAL_EXPID_SELECT_CAR;
    }

    @Override
    public void handleIntent(Intent intent) {
        String tabKey = intent.getStringExtra("tabKey");
        // A missing or empty tabKey selects the "buyCar" page.
        if (TextUtils.isEmpty(tabKey)) {
            // 默认进入买车Tab
            tabKey = "buyCar";
        }
        // 数据未返回，缓存intent
        if (EmptyUtil.isEmpty(tabItems)) {
            // Only the latest early intent is kept; a second one overwrites the first.
            pendingIntent = new Intent(intent);
            return;
        }
        // Null entries are skipped and the first matching pageKey wins; with no match nothing
        // changes and the intent is not forwarded.
        for (int i = 0; i < tabItems.size(); i++) {
            SelectCarItemTabModel tabItemModel = tabItems.get(i);
            if (tabItemModel == null) {
                continue;
            }
            String pageKey = tabItemModel.pageKey;
            if (pageKey != null && pageKey.equals(tabKey)) {
                // 切换fragment后再透传intent
                binding.viewPager.setCurrentItem(i);
                // Posted so the lookup of the child fragment runs after the pager handles the
                // switch.
                binding.viewPager.post(() -> dispatchIntentToChild(intent));
                break;
            }
        }
    }

    @Override
    public void onOptionSelected(String optionType) {

    }

    private void postIndicatorWidth(int width) {
        // Deferred to the indicator's message queue so the width applies after the current layout.
        binding.indicatorLl.post(() -> setIndicatorWidth(width));
    }

    private void postTabShowStatus(boolean tabShowStatus) {
        // Tab bar status events are forwarded only while this page is visible.
        if (getVisibility2() == View.VISIBLE) {
            EventBusService.getInstance().post(new MainTabStatusEvent("tab_show_status", tabShowStatus));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFromNewBrand(ICHDBusService.CHDBusEvent event) {
        String eventType = event.eventName;
        viewModel.getSelectedPageKey();
        // Only "tabShowStatus" events whose JSON "status" is "0" or "1" have an effect; other
        // values and event names are ignored.
        if ("tabShowStatus".equals(eventType)) {
            JSONObject object = JSON.parseObject(event.eventData);
            String tempStatus = object != null ? object.getString("status") : null;
            if ("0".equals(tempStatus)) {
                postTabShowStatus(false);
            } else if ("1".equals(tempStatus)) {
                postTabShowStatus(true);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        // On becoming visible, reports all tabs when the current position is in range, then
        // applies any pending tab key.
        if (visibility == View.VISIBLE) {
            int currentPosition = binding.viewPager.getCurrentItem();
            if (!EmptyUtil.isEmpty(tabItems) && currentPosition > 0 && currentPosition < tabItems.size()) {
                /**
                 * 选tab页面进入 pageMti
                 */
                trackAllTabs(binding.viewPager.getCurrentItem());
            }
            if (!TextUtils.isEmpty(selectedPageKey)) {
                postSelectPendingTab();
            }
        }

    }

    /**
     * Falls back to tab 0 when no pageKey matches. Example: keys [buyCar, newCar] with
     * selectedPageKey "newCar" select index 1.
     */
    private void selectPendingTab() {
        int tabIndex = 0;
        for (int i = 0; i < tabItems.size(); i++) {
            SelectCarItemTabModel tabItemModel = tabItems.get(i);
            if (tabItemModel.pageKey.equals(selectedPageKey)) {
                tabIndex = i;
                break;
            }
        }
        binding.viewPager.setCurrentItem(tabIndex);
        // 统计当前选中状态
        trackAllTabs(tabIndex);
        // Consumes the key so later visibility changes do not re-select.
        selectedPageKey = "";
    }

    private void postSelectPendingTab() {
        // Delayed 300 ms so the pager has the new pages before switching.
        ThreadManager.postOnUiDelayed(this::selectPendingTab, 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        // Login, kick-out and logout each reload the tab config, since the pages returned can
        // depend on the user.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.UserKickoutEvent event) {
        if (event == null) {
            return;
        }
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        if (event == null) {
            return;
        }
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IAIService.VoiceMessageSenderViewEvent event) {
        if (getVisibility2() == View.VISIBLE) {
            // Header background follows the voice sender view only while this page is visible.
            binding.bg.setVisibility(event.isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Selected title becomes 20sp bold and the rest 16sp normal; tabs without a custom view are
     * skipped.
     */
    private void updateTabTextStyle(int newSelectedPosition) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                TextView nameTv = tab.getCustomView().findViewById(R.id.nameTv);
                if (i == newSelectedPosition) {
                    // 选中状态
                    nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    nameTv.setTypeface(null, Typeface.BOLD);
                } else {
                    // 非选中状态
                    nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    nameTv.setTypeface(null, Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * During a swipe, moves the indicator linearly from the left tab's indicator start to the
     * right tab's, and passes each tab view its share of the offset (left 1 - offset, right
     * offset).
     */
    private void computeIndicatorOffset(int position, float positionOffset) {
        // 确保position在有效范围内
        if (position >= 0 && position < binding.tabLayout.getTabCount()) {
            TabLayout.Tab leftTab = binding.tabLayout.getTabAt(position);
            ChannelTabItemView leftTabView = leftTab != null ? (ChannelTabItemView) leftTab.getCustomView() : null;
            TabLayout.Tab rightTab = binding.tabLayout.getTabAt(position + 1);
            ChannelTabItemView rightTabView = rightTab != null ? (ChannelTabItemView) rightTab.getCustomView() : null;

            if (leftTabView != null) {
                leftTabView.setScrollOffset(1 - positionOffset);
            }
            if (rightTabView != null) {
                rightTabView.setScrollOffset(positionOffset);
            }

            //position tab宽度以及左右padding
            int left = 0;
            int right = 0;
            Map<Integer, Integer> viewWidthsMap = new HashMap<>();
            int tabCount = binding.tabLayout.getTabCount();
            //算出position之前各tab宽度
            for (int i = 0, count = Math.min(tabCount - 1, position + 1); i < count; i++) {
                ChannelTabItemView view = (ChannelTabItemView) binding.tabLayout.getTabAt(i).getCustomView();
                if (view != null) {
                    viewWidthsMap.put(i, view.getWidth());
                }
            }
            //左侧tab宽度
            if (leftTabView != null) {
                left = leftTabView.getWidth();
            }
            //调整左右起始padding
            int leftOffset;
            // Without a bubble icon the 24dp indicator is centred in the content width; with one,
            // half the content width minus 24dp is halved again.
            if (TextUtils.isEmpty(leftTabView != null ? leftTabView.getBubbleIcon() : null)) {
                int delta = (left - ScreenUtil.dp2px(24f) - (leftTabView != null ? leftTabView.getPaddingLeft() : 0) - (leftTabView != null ? leftTabView.getPaddingRight() : 0)) / 2;
                leftOffset = delta + (leftTabView != null ? leftTabView.getPaddingLeft() : 0);
            } else {
                int delta = (left - leftTabView.getPaddingLeft() - leftTabView.getPaddingRight()) / 2 - ScreenUtil.dp2px(24f);
                leftOffset = delta / 2 + leftTabView.getPaddingLeft();
            }

            if (rightTabView != null) {
                right = rightTabView.getWidth();
            }
            //调整左右起始padding
            int rightOffset;
            if (TextUtils.isEmpty(rightTabView != null ? rightTabView.getBubbleIcon() : null)) {
                int delta = (right - ScreenUtil.dp2px(24f) - (rightTabView != null ? rightTabView.getPaddingLeft() : 0) - (rightTabView != null ? rightTabView.getPaddingRight() : 0)) / 2;
                rightOffset = delta + (rightTabView != null ? rightTabView.getPaddingLeft() : 0);
            } else {
                int delta = (right - rightTabView.getPaddingLeft() - rightTabView.getPaddingRight()) / 2 - ScreenUtil.dp2px(24f);
                rightOffset = delta / 2 + rightTabView.getPaddingLeft();
            }

            //线性移动指示器
            int viewWidths = left - leftOffset + rightOffset;
            //调整位置,先移动到左侧item
            int offsetWidth = 0;
            for (int i = 0; i < position; i++) {
                offsetWidth += viewWidthsMap.containsKey(i) ? viewWidthsMap.get(i) : 0;
            }
            //通过偏移量移动位置,再向右移动偏移量距离
            binding.indicatorLl.setPadding(offsetWidth + leftOffset + (int) (viewWidths * positionOffset), 0, 0, 0);
        }
    }

    private void trackTabClick(int curIndex, String tabName) {
        /**
         * pageMti
         * 主动点击tab
         */
        Map<String, String> extraParams = new HashMap<>();
        // One event per settled selection, with the tab name as a parameter and the index in the
        // mti.
        extraParams.put("tab", tabName);

        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.SELECT_TOOL.getName(), PageType.SELECT_TOOL.getName(), OnlineNativeBuyFragment.class.getName())
                .putAll(extraParams)
                .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.SELECT_TOOL.getName(), "tab", "tab", String.valueOf(curIndex)))
                .getParams());
    }
    /**
     * One stats report for each non-null tab, marking only currentPosition with select_page "1".
     */
    private void trackAllTabs(int currentPosition) {
        // 遍历所有tab，分别上报
        for (int i = 0; i < tabItems.size(); i++) {
            SelectCarItemTabModel tab = tabItems.get(i);
            if (tab == null) {
                continue;
            }
            String tabTitle = tab.pageName;

            /**
             * pageMti
             */
            Map<String, String> extraParams = new HashMap<>();
            extraParams.put("tab", tabTitle);
            // 是否选中，1表示选中，0表示未选中
            extraParams.put("select_page", i == currentPosition ? "1" : "0");
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.SELECT_TOOL.getName(), PageType.SELECT_TOOL.getName(), OnlineNativeBuyFragment.class.getName())
                    .putAll(extraParams)
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.SELECT_TOOL.getName(), "tab", "tab", String.valueOf(i)))
                    .getParams());

        }
    }


}
