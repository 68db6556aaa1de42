/*
 * Shows a tabbed car-series comparison module inside a NewCarDetailPageFragment, fed by the
 * CarDetailViewModel scoped to that parent. When the model has tabs, displayUI strips null tabs
 * and creates one CarComparisonListFragment per remaining tab. It hosts them in a pager that
 * cannot be swiped, and binds both this module's tab strip and the parent page's tab strip to that
 * pager, each with custom tab views. The parent calls changeTabLayout with this module's position
 * in its list. That position drives the on-screen checks that set the parent binding's loading
 * flag and that scroll the list when a tab is clicked.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.DetailCarComparisonModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.FragmentCarDetailNewPageBinding;
import com.cylavik.detail.databinding.LayoutCarComprisonTabBinding;
import com.cylavik.detail.databinding.LayoutModuleCarSeriesComparisonBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.utils.Utils;

import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @description 车系对比列表
 */
public class CarComparisonFragment extends BaseUiFragment {

    private static final String TAG = "CarComparisonFragment";

    private LayoutModuleCarSeriesComparisonBinding mBinding;

    private CarDetailViewModel mCarDetailViewModel;

    private CarDetailsModel mCarDetailsModel;

    private DetailCarComparisonModel mModel;

    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    private List<DetailCarComparisonModel.TabModel> mTabList;

    private List<Fragment> mFragmentList;

    /**
     * Binding of the parent page, taken from NewCarDetailPageFragment in onViewCreatedImpl and
     * null before that. Its tabLayout mirrors this module's tabs, and its moduleList is read and
     * scrolled by the position checks.
     */
    public FragmentCarDetailNewPageBinding mDetailPageBinding;

    /** 在父列表中的位置 */
    private int mPosInParent;

    /**
     * 当前view在屏幕中的坐标
     */
    private int[] mBaseLocation = new int[2];
    /**
     * Scratch arrays that are reused for each getLocationOnScreen call, so the scroll-time checks
     * allocate nothing.
     */
    private int[] mTabLocation = new int[2];
    private int[] mTtitleLocation = new int[2];
    private int[] mContentLocation = new int[2];

    /** 基准Y，监听悬浮tab吸顶位置需要 */
    private int mBaseY;

    /** tab Y坐标 */
    private int mTabY;

    /** 标题在屏幕中的Y */
    private int mTitleY;

    /** 内容在屏幕中的Y */
    private int mContentY;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once, and its root is returned again whenever the view is
        // recreated.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_car_series_comparison, container,
                    false);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        Fragment parentFragment = getParentFragment();
        // The view model is scoped to the parent page, so this module and its child list fragments
        // all read the same detail model. With any other parent, nothing is bound and displayUI
        // does nothing.
        if (parentFragment instanceof NewCarDetailPageFragment) {
            NewCarDetailPageFragment pageFragment = (NewCarDetailPageFragment) parentFragment;
            mCarDetailViewModel = ViewModelProviders.of(pageFragment).get(CarDetailViewModel.class);
            mDetailPageBinding = pageFragment.mDetailPageBinding;
            displayUI();
        }
    }

    @Override
    public void onRefreshImpl() {
        // A refresh rebuilds everything: new page fragments, a new adapter and freshly inflated
        // tabs on both strips.
        displayUI();
    }

    private void displayUI() {
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetailsModel = mCarDetailViewModel.getDetailModel();
        if (mCarDetailsModel == null) {
            return;
        }
        mModel = mCarDetailsModel.mCarComparisonData;
        // The whole module is hidden when there is no comparison data or no tabs. It is shown
        // again on a later refresh that has tabs.
        if (mModel == null || Utils.isListEmpty(mModel.mTabList)) {
            mBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        mBinding.getRoot().setVisibility(View.VISIBLE);
        mBinding.setComparisonModel(mModel);
        // Fragments must exist before initViewPager, because the adapter is built from
        // mFragmentList and mTabList.
        initFragments();
        initViewPager();
    }

    private void initFragments() {
        // This is the model's own list, not a copy, so filterTabList removes the nulls from the
        // model itself.
        this.mTabList = mModel.mTabList;
        this.mFragmentList = new ArrayList<>();
        if (Utils.isListEmpty(mTabList)) {
            return;
        }
        filterTabList();
        for (int i = 0; i < mTabList.size(); i++) {
            CarComparisonListFragment fragment = ExpandFragment.newFragment(getContext(),
                    CarComparisonListFragment.class);
            // The page index equals the tab's position in the filtered list, which is the same
            // list the child indexes by mPageIndex.
            fragment.setPageIndex(i);
            mFragmentList.add(fragment);
        }
    }

    /**
     * 过滤 null 的tab， 保持与Fragment数量一致
     */
    private void filterTabList() {
        if (Utils.isListEmpty(mTabList)) {
            return;
        }

        // Nulls are removed through the iterator, so the list is not changed behind the loop,
        // which would throw ConcurrentModificationException.
        Iterator<DetailCarComparisonModel.TabModel> iterator = mTabList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                iterator.remove();
            }
        }
    }

    private void initViewPager() {

        // The pager height is set from mMaxSeries before the adapter and tabs are attached.
        resetViewSize();
        // 禁止左右滑动
        mBinding.viewPager.setNoScroll(true);

        // tablayout绑定viewpager
        mBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout));
        // Page changes also move the selection on the parent's tab strip, which keeps both strips
        // in step with the pager.
        mBinding.viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(mDetailPageBinding.tabLayout));

        // vp适配器
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mTabList, mFragmentList);
        // The adapter was built on the child fragment manager, because its pages are nested inside
        // this fragment.
        mBinding.viewPager.setAdapter(myFragmentPagerAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // setupWithViewPager fills each strip from the adapter's page titles. initTabs then
        // removes those tabs and adds the custom tab views.
        mDetailPageBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        initTabs(mBinding.tabLayout);
        initTabs(mDetailPageBinding.tabLayout);
    }

    /**
     * Serves the pages from the two parallel lists. initFragments builds one fragment per filtered
     * tab, so both lists have the same size.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<DetailCarComparisonModel.TabModel> tabList;

        public MyFragmentPagerAdapter(FragmentManager fm,
                                      List<DetailCarComparisonModel.TabModel> tabList,
                                      List<Fragment> fragments) {
            super(fm);
            this.tabList = tabList;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return Utils.isListEmpty(fragments) ? null : fragments.get(position);
        }

        @Override
        public int getCount() {
            return Utils.isListEmpty(tabList) ? 0 : tabList.size();
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags and looks up fragments by item id. The fragment's identity
            // hash gives each fragment created on a refresh a new tag, so a fragment from an
            // earlier build is not reused at the same position.
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (Utils.isListEmpty(tabList)) {
                return "";
            }
            DetailCarComparisonModel.TabModel tabModel = tabList.get(position);
            return tabModel != null ? tabModel.mTabName : "";
        }
    }

    /**
     * The reference line is the bottom of the parent toolbar, raised by the parent tab strip's
     * height when that strip is visible. Example: toolbar at y=0 and 200px high, strip 100px high,
     * gives mBaseY=100. A tab container at y=40 gives disY=-60, and scrollBy(0,-60) brings the
     * container down to y=100.
     */
    private void scrollToTop() {

        if (!isVisibleInScreen()) {
            return;
        }

        mDetailPageBinding.toolbarLayout.getLocationOnScreen(mBaseLocation);
        mBaseY = mBaseLocation[1] + mDetailPageBinding.toolbarLayout.getHeight();
        if (mDetailPageBinding.tabLayout.getVisibility() == View.VISIBLE) {
            mBaseY -= mDetailPageBinding.tabLayout.getHeight();
        }
        mBinding.tabContainer.getLocationOnScreen(mTabLocation);
        mTabY = mTabLocation[1];
        int disY = mTabY - mBaseY;
        // The list is only scrolled when the tab container sits above the line. A container below
        // the line is left where it is.
        if (disY < 0) {
            mDetailPageBinding.moduleList.scrollBy(0, disY);
        }
    }

    /**
     * Called by the parent with this module's adapter position. The position is stored before the
     * null checks, so isVisibleInScreen and scrollToTop use the latest value.
     */
    public void changeTabLayout(int position) {

        mPosInParent = position;

        if (mDetailPageBinding == null || mCarDetailsModel == null) {
            return;
        }

        // Whenever the module is off screen, the parent's loading flag is cleared.
        if (!isVisibleInScreen()) {
            mDetailPageBinding.setLoading(false);
            return;
        }

        // 基准为标题(未展开)或者tab(已展开)底部
        if (mDetailPageBinding.isExpanded()) {
            // When expanded, the reference line is the bottom of the second tab layout. Otherwise
            // it is the title bar root's top plus the bottom bar's height.
            mDetailPageBinding.secondTabLayout.getLocationOnScreen(mBaseLocation);
            mBaseY = mBaseLocation[1] + mDetailPageBinding.secondTabLayout.getHeight();
        } else {
            mDetailPageBinding.titleBarBinding.getRoot().getLocationOnScreen(mBaseLocation);
            mBaseY = mBaseLocation[1] + mDetailPageBinding.titleBarBinding.bottomBar.getHeight();
        }

        mBinding.comparisonTitleView.getLocationOnScreen(mTtitleLocation);
        // 标题底部距离屏幕顶部的距离
        mTitleY = mTtitleLocation[1] + mBinding.comparisonTitleView.getHeight();
        mBinding.viewPager.getLocationOnScreen(mContentLocation);
        // 内容底部距离屏幕顶部的距离
        mContentY = mContentLocation[1] + mBinding.viewPager.getHeight();


        // The flag is true only while the line falls between the title's bottom and the content's
        // bottom. Example: mBaseY=300, title bottom 250 and content bottom 900 give true. A title
        // bottom of 350 gives false.
        boolean loading = (mContentY - mBaseY) > 0 && (mTitleY - mBaseY) < 0;
        mDetailPageBinding.setLoading(loading);
    }

    private void initTabs(TabLayout tabLayout) {
        if (Utils.isListEmpty(mTabList)) {
            return;
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager drives both strips through its page-change listeners, so a selection
                // on either strip also updates the other.
                int index = tab.getPosition();
                mBinding.viewPager.setCurrentItem(index);
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                LayoutCarComprisonTabBinding binding
                        = DataBindingUtil.bind(customView);
                if (binding == null) {
                    return;
                }
                binding.setSelected(true);
                binding.tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    LayoutCarComprisonTabBinding binding = DataBindingUtil.bind(customView);
                    if (binding != null) {
                        binding.setSelected(false);
                        binding.tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 移除之前添加的tab
        tabLayout.removeAllTabs();

        // Text widths and both 20dp outer margins are subtracted from the screen width. What
        // remains is split into a margin on each side of every inner gap. Example: screen 1080px,
        // text 400px, baseSpace 60px and 3 tabs give 560/2/2=140px, so each gap is 280px wide.
        int baseSpace = UiUtils.dp2px(20);
        float tabWidth = getTabTotalWidth();
        // With one tab, tabCount-1 is 0. The float division then gives a non-finite value instead
        // of throwing, and that value is never used, because the only tab takes baseSpace on both
        // sides.
        int tabCount = mTabList.size() > 1 ? mTabList.size() : 1;
        float space = (DisplayUtil.getScreenWidth() - tabWidth - (baseSpace * 2)) / (tabCount - 1) / 2;
        for (int i = 0; i < mTabList.size(); i++) {
            final int index = i;
            final DetailCarComparisonModel.TabModel tabModel = mTabList.get(index);

            View tabView = LayoutInflater.from(tabLayout.getContext())
                    .inflate(R.layout.layout_car_comprison_tab, null);
            final LayoutCarComprisonTabBinding binding = DataBindingUtil.bind(tabView);
            // The first tab starts selected and bold, matching the pager's initial page 0.
            binding.tvTabName.setTypeface(i == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) :
                    Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.setTabModel(tabModel);
            binding.setSelected(i == 0);

            float leftSpace = (index == 0 ? baseSpace : space);
            float rightSpace = (index == mTabList.size() - 1 ? baseSpace : space);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.rlTab.getLayoutParams();
            lp.leftMargin = (int) leftSpace;
            lp.rightMargin = (int) rightSpace;
            binding.rlTab.setLayoutParams(lp);
            // A click moves the pager and marks this tab selected. It sends the click event only
            // when the tab has an event id, then scrolls the parent list so the tab container lies
            // under the toolbar.
            binding.rlTab.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View v) {
                    mBinding.viewPager.setCurrentItem(index);
                    binding.setSelected(true);
                    binding.tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    if (tabModel != null && !TextUtils.isEmpty(tabModel.mEventId)) {
                        new CommonClickTrack(PageType.DETAIL, CarComparisonFragment.class)
                                .setEventId(tabModel.mEventId)
                                .asyncCommit();
                    }
                    scrollToTop();
                }
            });

            // The custom view replaces the default tab label. The same loop runs once for each
            // strip passed in.
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
    }

    /**
     * 计算tabs的总宽度
     */
    private float getTabTotalWidth() {
        // totalWidth is an int, so each `+=` of a float measurement drops the fraction. For
        // example, 40.7 + 40.7 gives 80, not 81.
        int totalWidth = 0;
        if (Utils.isListEmpty(mTabList)) {
            return totalWidth;
        }

        // A throwaway tab view is inflated only to measure the titles with the same text paint the
        // real tabs use.
        View tabView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_car_comprison_tab, null);
        LayoutCarComprisonTabBinding binding = DataBindingUtil.bind(tabView);
        TextPaint paint = binding.tvTabName.getPaint();
        for (int i = 0; i < mTabList.size(); i++) {
            totalWidth += paint.measureText(mTabList.get(i).mTabName);
        }
        return totalWidth;
    }

    /**
     * Visible means that mPosInParent lies between the first and last visible adapter positions of
     * the parent list. A layout manager that is not linear always counts as not visible.
     */
    private boolean isVisibleInScreen() {

        RecyclerView.LayoutManager layoutManager = mDetailPageBinding.moduleList.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }

        if (linearLayoutManager == null) {
            return false;
        }

        int firstItemPos = linearLayoutManager.findFirstVisibleItemPosition();
        int firstLastPos = linearLayoutManager.findLastVisibleItemPosition();

        return (mPosInParent >= firstItemPos && mPosInParent <= firstLastPos);
    }

    /**
     *  设置整个控件的宽高，宽度占满屏幕，高度为：
     *  maxCountToScreen * 147 + 48
     */
    private void resetViewSize() {

        if (mModel == null) {
            return;
        }

        // The height is mMaxSeries rows of 147dp plus a 48dp header. For example, 3 gives 489dp.
        // CarComparisonListFragment.resetSize uses the same formula for its root layout.
        int maxCountToScreen = mModel.mMaxSeries;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.viewPager.getLayoutParams();
        if (lp != null) {
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.height = UiUtils.dp2px(maxCountToScreen * 147 + 48);
            mBinding.viewPager.setLayoutParams(lp);
        }
    }

}
