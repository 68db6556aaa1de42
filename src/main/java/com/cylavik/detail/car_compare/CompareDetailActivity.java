/*
 * Builds a screen that compares several cars side by side from the clue ids passed in the
 * launching intent. Creation binds the layout, starts observing CarCompareListViewModel and
 * requests the comparison; a successful result fills a header row of car cards and one section per
 * config category, each with a fixed title column and a horizontally scrollable grid of values.
 * All horizontal scrollers are kept at the same offset, and vertical scrolling drives a pinned
 * overlay that shows the title of the category at the top. The title-bar action toggles hiding
 * items whose isDifferent is "0" and rebuilds only the config sections.
 */
package com.cylavik.detail.car_compare;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.haoche_c.databinding.TitleLayoutBinding;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.network.model.CarCompareDetailModel;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.compare.HideItemClickTrack;
import com.oblalor.android.statistic.track.compare.ShowItemClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.android.network.Model;
import com.cylavik.detail.R;
import com.cylavik.detail.car_compare.views.CarBaseInfoView;
import com.cylavik.detail.car_compare.views.ConfigItemView;
import com.cylavik.detail.car_compare.views.ObservableHorizontalScrollView;
import com.cylavik.detail.car_compare.views.ObservableScrollView;
import com.cylavik.detail.databinding.ActivityCarCompareDetailLayoutBinding;
import com.cylavik.detail.viewmodel.CarCompareListViewModel;
import com.cylavik.framework.core.utils.Utils;

import common.mvvm.model.Resource;
import common.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that also serves as the click listener for the title bar, so back and the hide/show
 * action both arrive in onClick.
 */
public class CompareDetailActivity extends GZBaseActivity implements View.OnClickListener {
    /**
     * Last loaded comparison; every init method reads car columns and configs from it and returns
     * early while it is null.
     */
    private CarCompareDetailModel mModel;
    private CarCompareListViewModel mCarCompareListViewModel;
    private ActivityCarCompareDetailLayoutBinding mCarCompareBinding;
    private TitleLayoutBinding mTitleLayoutBinding;
    /**
     * Content scroller of every config section built so far, used to keep all columns scrolled
     * together with the header.
     */
    private List<ObservableHorizontalScrollView> mList = new ArrayList<>();
    private String mClueIds;
    private CarCompareHelper mCompareHelper;
    /**
     * Pixel height of a category title, read in initViews(); it must be set before any section or
     * floating title is built.
     */
    private int mGroupTitleHeight;
    /**
     * When true, items whose isDifferent is "0" are left out of both the title column and the
     * value grid.
     */
    private boolean mIsHideSameItem;
    /**
     * Config indices whose floating title the last vertical scroll made visible; a rebuild uses it
     * to hide a floating title whose section became empty.
     */
    private List<Integer> mShowCategoryList = new ArrayList<Integer>();
    private LayoutLoadingHelper mLayoutLoadingHelper;

    @Override
    public PageType getTrackingPageType() {
        return PageType.COMPARE_DETAIL;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        SystemBarUtils.setTransparentStatusBar(this);
        // Inflated by hand so the same root view can be bound, set as content and handed to the
        // loading helper below.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_car_compare_detail_layout, null);
        mCarCompareBinding = DataBindingUtil.bind(view);
        mTitleLayoutBinding = DataBindingUtil.bind(mCarCompareBinding.titleLayout.getRoot());
        setContentView(view);
        // The observer must be registered before the first load request, otherwise the first
        // result would not be handled.
        bindingData();
        initViews();
        mClueIds = getIntent().getStringExtra("clue_ids");
        mCompareHelper = new CarCompareHelper(this);
        // The helper must exist before showLoadingView() is called, since that method uses it
        // unchecked.
        mLayoutLoadingHelper = new LayoutLoadingHelper(view, R.id.rl_content, R.id.error_layout, R.id.loading_layout);
        // Retry from the error view repeats the same request with the clue ids read above.
        mLayoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                showLoadingView();
                getCarCompareDetail(mClueIds);
            }
        });
        showLoadingView();
        getCarCompareDetail(mClueIds);
    }

    private void bindingData() {
        mCarCompareListViewModel = ViewModelProviders.of(CompareDetailActivity.this).get(CarCompareListViewModel.class);
        mCarCompareListViewModel.observeCompareDetail(this, new Observer<Resource<Model<CarCompareDetailModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<CarCompareDetailModel>> resource) {
                // Status 2 takes the model out of the nested Resource and Model wrappers and
                // builds the screen, while -1 shows the error view; any other status leaves the
                // current view unchanged.
                switch (resource.status) {
                    case 2:
                        mModel = resource.data.data;
                        if (mModel != null) {
                            showCompareDetailView(mModel);
                        }
                        break;
                    case -1:
                        showErrorView();
                        break;

                }
            }
        });
    }

    public void getCarCompareDetail(String clueIds) {
        // Every request switches to the loading view first, so a retry hides the error layout
        // while it waits.
        showLoadingView();
        mCarCompareListViewModel.loadCompareDetail(clueIds);
    }

    /**
     * 车辆基本信息
     */
    private void initCarBaseInfo() {
        if (mModel == null) {
            return;
        }

        Drawable headerDivider = getResources().getDrawable(R.drawable.header_h_divider);
        // Compound drawables are only drawn with bounds set, so the divider gets its intrinsic
        // size here.
        headerDivider.setBounds(0, 0, headerDivider.getMinimumWidth(), headerDivider.getMinimumHeight());
        mCarCompareBinding.tvSelectedCars.setText(getString(R.string.selected_cars));
        mCarCompareBinding.tvSelectedCars.setCompoundDrawables(null, null, headerDivider, null);

        // One CarBaseInfoView per car in baseInfo order; that order is also the column order used
        // by the config rows.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setDividerDrawable(getResources().getDrawable(R.drawable.table_h_divider));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
        List<CarCompareDetailModel.CarInfo> list = mModel.baseInfo;
        for (CarCompareDetailModel.CarInfo carInfo : list) {
            CarBaseInfoView carBaseInfo = new CarBaseInfoView(this);
            carBaseInfo.bindCarInfo(carInfo);
            linearLayout.addView(carBaseInfo);
        }
        // Cleared first so a repeated load does not stack a second header row.
        mCarCompareBinding.hscrollCarInfo.removeAllViews();
        mCarCompareBinding.hscrollCarInfo.addView(linearLayout);
    }

    /**
     * 车辆比较详情-配置属性
     */
    private void initCarCompareInfo() {
        if (mModel == null || Utils.isListEmpty(mModel.configs)) {
            return;
        }
        List<CarCompareDetailModel.Config> configs = mModel.configs;
        // One LayoutParams instance is shared by all group titles built in this pass.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mGroupTitleHeight);
        for (int i = 0; i < configs.size(); i++) {
            CarCompareDetailModel.Config config = configs.get(i);

            View view = LayoutInflater.from(this).inflate(R.layout.item_car_compare_config, null);
            LinearLayout leftParent = (LinearLayout) view.findViewById(R.id.hscroll_left_bar);
            LinearLayout contentParent = (LinearLayout) view.findViewById(R.id.content_container);
            ObservableHorizontalScrollView scrollView = (ObservableHorizontalScrollView) view.findViewById(R.id.hscroll_content);
            // Registered before the section is known to have visible items, so sections with no
            // rows still have a scroller in this list.
            mList.add(scrollView);
            // Returns false when every item of the category is hidden; then no section is added
            // for it.
            boolean isConfigured = initConfigLeftBar(leftParent, config);  // 初始化左侧栏
            if (isConfigured) {
                TextView groupTitleView = new TextView(this);
                groupTitleView.setTextSize(12);
                groupTitleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                groupTitleView.setPadding(DisplayUtil.dip2px(this, 10), 0, 0, 0);
                groupTitleView.setLayoutParams(layoutParam);
                groupTitleView.setTextColor(getResources().getColor(R.color.color_666));
                groupTitleView.setBackgroundColor(getResources().getColor(R.color.color_f1f3f6));
                groupTitleView.setText(config.categoryName);
                LinearLayout frameLayout = new LinearLayout(this);
                frameLayout.setOrientation(LinearLayout.VERTICAL);
                // The tag holds the config index, because skipped categories make the child
                // position in llConfigContent differ from the index in configs and in
                // llFlowLeftBar.
                frameLayout.setTag(i);
                frameLayout.addView(groupTitleView);
                initConfigContent(contentParent, config);   // 初始化右侧内容
                frameLayout.addView(view);
                mCarCompareBinding.llConfigContent.addView(frameLayout);
            } else {
                // A category that just became empty may still have its floating title shown from
                // the last scroll; the child-count check covers the first build, when the floating
                // bar has no titles yet.
                if (mShowCategoryList.contains(i) && mCarCompareBinding.llFlowLeftBar.getChildCount() > i) {
                    mCarCompareBinding.llFlowLeftBar.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 初始化配置内容
     */
    private void initConfigContent(LinearLayout contentParent, CarCompareDetailModel.Config config) {
        // Each visible item becomes one horizontal row holding one cell per car, so rows line up
        // with the titles built by initConfigLeftBar for the same item.
        List<CarCompareDetailModel.ConfigItem> items = config.items;
        for (CarCompareDetailModel.ConfigItem item : items) {
            // Must match the skip rule in initConfigLeftBar, or titles and value rows would no
            // longer pair up.
            if (mIsHideSameItem && "0".equals(item.isDifferent)) {
                continue;
            }
            LinearLayout rowParent = new LinearLayout(this);
            rowParent.setOrientation(LinearLayout.HORIZONTAL);
            rowParent.setGravity(Gravity.CENTER_VERTICAL);
            rowParent.setDividerDrawable(getResources().getDrawable(R.drawable.table_h_divider));
            rowParent.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);

            List<CarCompareDetailModel.CarInfo> list = mModel.baseInfo;
            for (CarCompareDetailModel.CarInfo carInfo : list) {
                ConfigItemView rowItem = new ConfigItemView(this);
                // Cell width comes from the helper and height from mItemHeight, which
                // calculateItemHeights filled in before this runs.
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(mCompareHelper.getValueWidth(), item.mItemHeight);
                rowItem.bindItem(item.itemInfoMap.get(carInfo.clueId), itemParams);  // 这里需要注意List与map位置不对应的问题
                // Rows whose isDifferent is not "0" get a highlight background; it is set once per
                // cell but has the same effect each time.
                if (!"0".equals(item.isDifferent)) {
                    rowParent.setBackgroundColor(getResources().getColor(R.color.color_10ffae13));
                }
                rowParent.addView(rowItem);
            }
            contentParent.addView(rowParent);
        }
    }

    /**
     * 初始化左侧配置栏
     */
    private boolean initConfigLeftBar(LinearLayout leftBar, CarCompareDetailModel.Config config) {
        // Title column for one category; the return value tells the caller whether at least one
        // item survived the hide filter.
        leftBar.setDividerDrawable(getResources().getDrawable(R.drawable.table_v_divider));
        leftBar.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        boolean isConfigured = false;
        List<CarCompareDetailModel.ConfigItem> items = config.items;
        for (CarCompareDetailModel.ConfigItem item : items) {
            if (mIsHideSameItem && "0".equals(item.isDifferent)) {
                continue;
            }
            ConfigItemView configItem = new ConfigItemView(this);
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(mCompareHelper.getTitleWidth(), item.mItemHeight);
            configItem.bindText(item.title, itemParams);
            leftBar.addView(configItem);
            isConfigured = true;
        }
        return isConfigured;
    }

    /**
     * Sets the title bar texts and listener and reads the group title height; called from
     * initViews(Bundle) before any data arrives.
     */
    private void initViews() {
        mTitleLayoutBinding.setTitle(getString(R.string.compare_page_title));
        mTitleLayoutBinding.setRightText(getString(R.string.hide_same_item));
        mTitleLayoutBinding.tvAction.setTextColor(getResources().getColor(R.color.color_666));
        mTitleLayoutBinding.setOnClickListener(this);
        mGroupTitleHeight = getResources().getDimensionPixelSize(R.dimen.d_30);
    }

    /**
     * 初始化配置属性列表横向滚动
     */
    public void initHorizontalScrollViewListener() {
        // Scrolling the car header moves every config section to the same x offset.
        mCarCompareBinding.hscrollCarInfo.setScrollViewListener(new ObservableHorizontalScrollView.HorizontalScrollViewListener() {
            @Override
            public void onScrolled(ObservableHorizontalScrollView view, int x, int y, int oldx, int oldy) {
                for (ObservableHorizontalScrollView innerScrollView : mList) {
                    innerScrollView.setScrollX(x);
                }
            }
        });
        for (ObservableHorizontalScrollView innerScrollView : mList) {
            // Scrolling any config section moves the header and every other section, leaving out
            // the one being scrolled.
            innerScrollView.setScrollViewListener(new ObservableHorizontalScrollView.HorizontalScrollViewListener() {
                @Override
                public void onScrolled(ObservableHorizontalScrollView view, int x, int y, int oldx, int oldy) {
                    mCarCompareBinding.hscrollCarInfo.setScrollX(x);
                    for (ObservableHorizontalScrollView v : mList) {
                        if (v != innerScrollView) {
                            v.setScrollX(x);
                        }
                    }
                }
            });
        }
    }

    /**
     * Adds one hidden title per config in configs order, so child i of llFlowLeftBar is the title
     * of config i; initScorll reveals them as the user scrolls.
     */
    public void initFlowLeftBar() {
        if (mModel == null || mModel.configs == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mGroupTitleHeight);
        List<CarCompareDetailModel.Config> configs = mModel.configs;
        for (CarCompareDetailModel.Config config : configs) {
            TextView groupTitleView = new TextView(this);
            groupTitleView.setTextSize(12);
            groupTitleView.setLayoutParams(layoutParam);
            groupTitleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            groupTitleView.setPadding(DisplayUtil.dip2px(this, 10), 0, 0, 0);
            groupTitleView.setTextColor(getResources().getColor(R.color.color_666));
            groupTitleView.setBackgroundColor(getResources().getColor(R.color.color_f1f3f6));
            groupTitleView.setText(config.categoryName);
            groupTitleView.setVisibility(View.GONE);
            mCarCompareBinding.llFlowLeftBar.addView(groupTitleView);
        }
    }

    /**
     * 初始化竖向滚动
     */
    public void initScorll() {
        mCarCompareBinding.scrollConfig.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrolled(ObservableScrollView scrollView, int x, int y, int oldX, int oldy) {
                // The list is refilled on each scroll event with only the title this event leaves
                // visible.
                if (!Utils.isListEmpty(mShowCategoryList)) {
                    mShowCategoryList.clear();
                }
                // Each child of llConfigContent carries its config index as a tag, which is the
                // index of its floating title in llFlowLeftBar.
                int currentIndex = mCarCompareBinding.llConfigContent.getChildCount() - 1;
                // Walks sections from the bottom up to find the last one whose top is above the
                // scroll position y.
                for (; currentIndex >= 0; currentIndex--) {
                    View currentView = mCarCompareBinding.llConfigContent.getChildAt(currentIndex);
                    int postion = currentView.getTop();
                    // Once y is past a section's top, its title is pinned at offset 0 and the
                    // search stops.
                    if (y > postion) {
                        mCarCompareBinding.layoutFlowLeftBar.setTop(0);
                        mCarCompareBinding.llFlowLeftBar.getChildAt(flowIndexAt(currentIndex)).setVisibility(View.VISIBLE);
                        mShowCategoryList.add(flowIndexAt(currentIndex));
                        break;
                    } else if (y <= postion - mGroupTitleHeight) {
                        mCarCompareBinding.layoutFlowLeftBar.setTop(0);
                        mCarCompareBinding.llFlowLeftBar.getChildAt(flowIndexAt(currentIndex)).setVisibility(View.GONE);
                    } else if (currentIndex > 0) {
                        mCarCompareBinding.layoutFlowLeftBar.setTop(postion - mGroupTitleHeight - y);
                        mCarCompareBinding.llFlowLeftBar.getChildAt(flowIndexAt(currentIndex)).setVisibility(View.GONE);
                        mCarCompareBinding.llFlowLeftBar.getChildAt(flowIndexAt(currentIndex - 1)).setVisibility(View.VISIBLE);
                        mShowCategoryList.add(flowIndexAt(currentIndex - 1));
                        currentIndex--;
                        break;
                    } else {  //currentIndex = 0
                        mCarCompareBinding.layoutFlowLeftBar.setTop(0);
                        mCarCompareBinding.llFlowLeftBar.getChildAt(flowIndexAt(currentIndex)).setVisibility(View.GONE);
                        break;
                    }
                }
                // Hides the floating titles of all sections above the one chosen; if the walk
                // ended without a break the index is already -1 and nothing runs.
                for (--currentIndex; currentIndex >= 0; --currentIndex) {
                    mCarCompareBinding.llFlowLeftBar.getChildAt(flowIndexAt(currentIndex)).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Maps a child position in llConfigContent to its config index via the tag set in
     * initCarCompareInfo.
     */
    private int flowIndexAt(int contentIndex) {
        return (Integer) mCarCompareBinding.llConfigContent.getChildAt(contentIndex).getTag();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_title_back) {
            finish();
        } else if (id == R.id.tv_action) {
            // The toggle flips state and rebuilds only the config sections; the car header and
            // floating titles are kept.
            mIsHideSameItem = !mIsHideSameItem;
            updateLayout();
        }
    }

    /**
     * Commits a click track and swaps the action label to the opposite choice, then clears and
     * rebuilds the sections. The scroll listeners are set again so the new section scrollers
     * follow the header.
     */
    private void updateLayout() {
        if (mIsHideSameItem) {
            new ShowItemClickTrack(this).asyncCommit();
            mTitleLayoutBinding.setRightText(getString(R.string.show_same_item));
        } else {
            new HideItemClickTrack(this).asyncCommit();
            mTitleLayoutBinding.setRightText(getString(R.string.hide_same_item));
        }
        mCarCompareBinding.llConfigContent.removeAllViews();
        initCarCompareInfo();
        initHorizontalScrollViewListener();
    }

    public void showLoadingView() {
        // Each view switch is skipped once the activity is finishing, since results may arrive
        // after that.
        if (isFinishing()) {
            return;
        }
        mLayoutLoadingHelper.showLoading();
    }

    public void showErrorView() {
        if (isFinishing()) {
            return;
        }
        // The hide/show action is hidden while there is no data to filter.
        mTitleLayoutBinding.setRightVisible(false);
        mLayoutLoadingHelper.showError();
    }

    public void showCompareDetailView(CarCompareDetailModel model) {
        if (isFinishing()) {
            return;
        }
        mTitleLayoutBinding.setRightVisible(model != null);
        // Item heights must be computed before any row is built, because every cell uses
        // mItemHeight as its height.
        mCompareHelper.calculateItemHeights(model);
        mLayoutLoadingHelper.showContent();
        this.mModel = model;
        initCarBaseInfo();
        initCarCompareInfo();
        initHorizontalScrollViewListener();
        // Built after the sections; initScorll then reads titles from llFlowLeftBar by config
        // index.
        initFlowLeftBar();
        initScorll();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Commits a page load track on each start, including a return from the background.
        new DefaultPageLoadTrack(PageType.COMPARE_DETAIL, this).asyncCommit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
