/*
 * Shows owner orders as a looping ViewPager carousel and reports their clicks and exposures. The
 * orders come from the HomeOwnerViewModel shared with the parent fragment. Each refresh calls
 * loadOrders, buildPager and registerPageListener in that order: orders are copied into orderList,
 * the pager gets one height for all pages and size + 2 card views, and a page listener is
 * installed. Each card has three click targets (card, title row and banner), each sending its own
 * track with the mapped order position and opening its own link. Exposure tracking maps pager
 * indexes back to orderList and is gated by the grandparent fragment's scroll and visibility
 * state.
 */
package com.cylavik.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.network.model.home.HomeOwnerOrderItemModel;
import com.oblalor.android.network.model.home.HomeOwnerOrderModel;
import com.oblalor.android.statistic.track.home_page.HomeOwnerAdBessenTrack;
import com.oblalor.android.statistic.track.home_page.HomeOwnerAdClickTrack;
import com.oblalor.android.statistic.track.home_page.HomeOwnerOrderBessenTrack;
import com.oblalor.android.statistic.track.home_page.HomeOwnerOrderClickTrack;
import com.oblalor.android.statistic.track.home_page.OwnerOrderDetailBessenTrack;
import com.oblalor.android.statistic.track.home_page.OwnerOrderDetailClickTrack;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.home.ViewIndictor;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.home.databinding.FragmentHomeOrderBinding;
import com.cylavik.home.databinding.LayoutHomeOwnerOrderBinding;
import com.cylavik.home.viewmodel.HomeOwnerViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeOwnerOrderFragment extends ExpandFragment {
    /**
     * HEIGHT_LARGE is used when any order has a banner description; otherwise calcIndicatorHeight
     * uses HEIGHT_SMALL.
     */
    public static final int HEIGHT_SMALL = ScreenUtil.dp2px(124);
    public static final int HEIGHT_LARGE = ScreenUtil.dp2px(165);
    private FragmentHomeOrderBinding binding;
    private HomeOwnerViewModel viewModel;
    /**
     * Data behind the pager; page views and exposure positions are derived from it.
     */
    private List<HomeOwnerOrderItemModel> orderList = new ArrayList<>();
    /**
     * Created on the first non-empty build and then reused.
     */
    private ViewIndictor indicator;
    private ViewPager.OnPageChangeListener pageListener;

    @Override
    public View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home_order, viewGroup, false);
        return binding.getRoot();
    }

    /**
     * 可安全设置View和事件监听
     *
     * @param view               The View returned by {@link #createContentView(LayoutInflater,
     *                           ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void safeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The view model is scoped to the parent fragment, so without a parent this returns before
        // viewModel is set and no refresh runs.
        if (null == getParentFragment()) {
            return;
        }
        viewModel = ViewModelProviders.of(getParentFragment()).get(HomeOwnerViewModel.class);
        refresh();
    }

    @Override
    public void doRefresh() {
        // setupViews needs the inflated binding, so nothing is rebuilt before createContentView
        // has run.
        if (null == binding) {
            return;
        }
        setupViews();
    }

    /**
     * Order matters: buildPager reads orderList, which loadOrders fills first.
     */
    private void setupViews() {
        loadOrders();
        buildPager();
        registerPageListener();
    }

    private void registerPageListener() {
        // Each refresh replaces the previously added listener.
        if (null != pageListener) {
            binding.viewPager.removeOnPageChangeListener(pageListener);
        }
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the raw pager index, which counts the two wrap-around copies, to an
                // orderList index before tracking.
                trackPageExposure(applySoftInputMode(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        binding.viewPager.addOnPageChangeListener(pageListener);
    }

    /**
     * Shifts a pager index down one and wraps it into orderList. With 4 orders, page 0 gives -1 %
     * 4 = -1, corrected to 3, and page 5 gives 4 % 4 = 0. An empty list returns the index
     * unchanged.
     */
    private int applySoftInputMode(int position) {
        int size = orderList.size();
        if (size == 0) {
            return position;
        }
        position = (position - 1) % size;
        if (position < 0) {
            position += size;
        }
        return position;
    }

    private void trackPageExposure(int position) {
        // Skips tracking when the fragment two levels up, of either home page type, has a non-zero
        // state field or is scrolling. It also skips when that ancestor is missing.
        if (null != getParentFragment() && null != getParentFragment().getParentFragment()) {
            Fragment pageFragment = getParentFragment().getParentFragment();
            if (pageFragment instanceof HomePageFragment) {
                HomePageFragment parent = (HomePageFragment) pageFragment;
                if (parent.pageState != 0 || parent.isScrolling) {
                    return;
                }
            }
            if (pageFragment instanceof HomeNewPageFragment) {
                HomeNewPageFragment parent = (HomeNewPageFragment) pageFragment;
                if (parent.visibilityState != 0 || parent.isScrolling) {
                    return;
                }
            }
            if (null == orderList || orderList.isEmpty()) {
                return;
            }
            if (position < 0 || position >= orderList.size()) {
                return;
            }
            HomeOwnerOrderItemModel order = orderList.get(position);
            if (null == order) {
                return;
            }
            // Once the pager is on screen, the base exposure always fires. The detail and ad
            // exposures fire only when the order has a more description or a banner description.
            if (ViewExposureUtils.isViewExposed(binding.viewPager)) {
                new HomeOwnerOrderBessenTrack(HomeOwnerOrderFragment.this, position).asyncCommit();
                if (!TextUtils.isEmpty(order.mMoreDesc)) {
                    new OwnerOrderDetailBessenTrack(HomeOwnerOrderFragment.this, position).asyncCommit();
                }
                if (!TextUtils.isEmpty(order.mBannerDesc)) {
                    new HomeOwnerAdBessenTrack(HomeOwnerOrderFragment.this, position).asyncCommit();
                }
            }
        }
    }

    public void canGoBack() {
        // Reports the currently displayed order again when the pager is on screen, using the same
        // index mapping.
        if (ViewExposureUtils.isViewExposed(binding.viewPager)) {
            int position = binding.viewPager.getCurrentItem();
            position = applySoftInputMode(position);
            trackPageExposure(position);
        }
    }

    /**
     * 刷新买卖车单
     */
    private void loadOrders() {
        // A missing model or an empty list hides the root and returns before orderList is cleared.
        // Only a non-empty list replaces orderList's contents.
        HomeOwnerOrderModel ownerOrder = viewModel.getOrder();
        if (null == ownerOrder || EmptyUtil.isEmpty(ownerOrder.mList)) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        List<HomeOwnerOrderItemModel> order = ownerOrder.mList;
        binding.getRoot().setVisibility(View.VISIBLE);
        orderList.clear();
        orderList.addAll(order);
    }

    private void buildPager() {
        if (null == binding || null == binding.viewPager) {
            return;
        }
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) binding.viewPager.getLayoutParams();
        // Height is applied before the size check, so an empty list sets the pager to a height of
        // 0 and builds no pages.
        mp.height = calcIndicatorHeight();
        binding.viewPager.setLayoutParams(mp);
        int size = orderList.size();
        if (size == 0) {
            return;
        }
        List<View> views = new ArrayList<>();
        // Builds size + 2 pages so the carousel wraps: with 3 orders, pages 0 to 4 show orders 2,
        // 0, 1, 2, 0.
        for (int i = 0; i <= size + 1; ++i) {//多放两个View首尾循环
            // This page's orderList position is computed once and captured by all three click
            // listeners, so a click on either copy of an order reports the same position as its
            // real page.
            final int index = applySoftInputMode(i);
            final HomeOwnerOrderItemModel item = getCircularItem(i, size);
            LayoutHomeOwnerOrderBinding orderBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_home_owner_order, null, false);
            orderBinding.setClickListener(HomeOwnerOrderFragment.this);
            orderBinding.llCard.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View view) {
                    new HomeOwnerOrderClickTrack(HomeOwnerOrderFragment.this, index).asyncCommit();
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), item.mCardUrl, "", "");
                }
            });
            orderBinding.llTitle.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View view) {
                    new OwnerOrderDetailClickTrack(HomeOwnerOrderFragment.this, index).asyncCommit();
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), item.mMoreLink, "", "");
                }
            });
            orderBinding.bannerLayout.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View view) {
                    new HomeOwnerAdClickTrack(HomeOwnerOrderFragment.this, index).asyncCommit();
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), item.mBannerLink, "", "");
                }
            });
            orderBinding.setOrderItem(item);
            views.add(orderBinding.getRoot());
        }
        if (null == indicator) {
            indicator = new ViewIndictor(getCurrentActivity(), binding.viewPager, binding.contentLayout);
        }
        indicator.setData(size, views);
        binding.setSelectedIndex(size);
    }

    /**
     * 计算轮播图高度 , 计算最大值
     */
    private int calcIndicatorHeight() {
        // Returns HEIGHT_LARGE as soon as any non-null order has banner text and HEIGHT_SMALL
        // otherwise, so every page shares one height.
        if (EmptyUtil.isEmpty(orderList)) {
            return 0;
        }
        for (HomeOwnerOrderItemModel orderModel : orderList) {
            if (null != orderModel && !TextUtils.isEmpty(orderModel.mBannerDesc)) {
                return HEIGHT_LARGE;
            }
        }
        return HEIGHT_SMALL;
    }

    /**
     * 获取圆形轮播对应的订单
     */
    private HomeOwnerOrderItemModel getCircularItem(int index, int size) {
        // Page 0 returns the last order, page size + 1 returns the first, and any other page
        // returns index - 1; with 3 orders, page 4 returns orderList.get(0).
        if (0 == index) {
            return orderList.get(size - 1);
        }
        if (size + 1 == index) {
            return orderList.get(0);
        }
        return orderList.get(index - 1);
    }
}
