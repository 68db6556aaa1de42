/*
 * Shows the user's car orders as a looping ViewPager carousel and reports their clicks and
 * exposures. Each refresh runs refreshOrders, updateIndicator and registerPageListener in that
 * order. Orders are copied into orderList from the HomeOrderViewModel shared with the parent
 * fragment, the pager is sized for the tallest kind of card and filled with size + 2 card views,
 * and a page listener is installed. Type 0 orders use the selling layout and all others the
 * new-owner layout; both open order.link through OpenAPIService on click. Pager positions are
 * mapped back to orderList indexes before exposure tracking, which is gated by the grandparent
 * fragment's scroll and visibility state.
 */
package com.cylavik.home;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.oblalor.android.network.model.owner.CarOrderModel;
import com.oblalor.android.network.model.owner.MyCarModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.BorderTextView;
import com.oblalor.android.view.CarButtonView;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.home.ViewIndictor;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.databinding.FragmentHomeOrderBinding;
import com.cylavik.home.databinding.ItemHomeOrderDescBinding;
import com.cylavik.home.databinding.LayoutHomeNewOwnerOrderBinding;
import com.cylavik.home.databinding.LayoutHomeSellingOrderBinding;
import com.cylavik.home.viewmodel.HomeOrderViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖车单，买车单
 */
public class HomeOrderFragment extends ExpandFragment {
    /**
     * Candidate pager heights in pixels, converted from dp; calcIndicatorHeight picks one tier.
     */
    public static final int HEIGHT_SMALL = ScreenUtil.dp2px(92);
    public static final int HEIGHT_MEDIUM = ScreenUtil.dp2px(124);
    public static final int HEIGHT_LARGE = ScreenUtil.dp2px(188);
    /**
     * Added to whichever tier is chosen when at least one order has phone400Text.
     */
    public static final int GAP_SMALL = ScreenUtil.dp2px(27);
    private FragmentHomeOrderBinding binding;
    private HomeOrderViewModel viewModel;
    /**
     * Copy of the view model's order list; the pager's size + 2 views are built from it, and
     * exposure positions index into it.
     */
    private List<CarOrderModel> orderList = new ArrayList<>();
    /**
     * Created on the first non-empty build and then reused, so later refreshes only pass new data
     * to the same ViewIndictor.
     */
    private ViewIndictor indicator;
    /**
     * Kept so the next refresh can remove it before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageListener;

    @Override
    public View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home_order, viewGroup, false);
        // Runs right after inflation so viewModel is ready before safeViewCreated triggers the
        // first refresh.
        initViewModel();
        return binding.getRoot();
    }

    /**
     * 初始化mvvm
     */
    private void initViewModel() {
        // Scoped to the parent fragment through ViewModelProviders, so this fragment reads the
        // same HomeOrderViewModel instance that the parent and its other children get. It is
        // fetched only once.
        if (null == viewModel) {
            viewModel = ViewModelProviders.of(getParentFragment()).get(HomeOrderViewModel.class);
        }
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
        refresh();
    }

    @Override
    public void doRefresh() {
        // Skips the rebuild when the view was never inflated, because every step below reads
        // binding.
        if (null == binding) {
            return;
        }
        setupContent();
    }

    /**
     * Order matters: updateIndicator sizes and fills the pager from orderList, so refreshOrders
     * must run first, and the listener maps positions using that same list.
     */
    private void setupContent() {
        refreshOrders();
        updateIndicator();
        registerPageListener();
    }

    /**
     * A new listener is added on every refresh, replacing the one added by the previous refresh.
     */
    private void registerPageListener() {
        // Without removing the old listener, each refresh would stack another one, and every page
        // change would be tracked once per refresh.
        if (null != pageListener) {
            binding.viewPager.removeOnPageChangeListener(pageListener);
        }
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The raw pager index counts the two wrap-around copies, so it is mapped to an
                // orderList index first.
                trackPageExposure(applySoftInputMode(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        binding.viewPager.addOnPageChangeListener(pageListener);
    }

    /**
     * Converts a pager index to an orderList index by shifting down one and wrapping. Page 0 is a
     * copy of the last order and page size + 1 a copy of the first. With 3 orders, page 0 gives
     * (-1) % 3 = -1, corrected to 2; page 1 gives 0; page 4 gives 3 % 3 = 0. An empty list returns
     * the index unchanged.
     */
    private int applySoftInputMode(int position) {
        int size = orderList.size();
        if (size == 0) {
            return position;
        }
        position = (position - 1) % size;
        // Java's remainder keeps the sign of the dividend, so page 0 yields -1 and needs size
        // added.
        if (position < 0) {
            position += size;
        }
        return position;
    }

    private void trackPageExposure(int position) {
        // Exposure is reported only when the fragment two levels up is idle. For either home page
        // type, a non-zero state field or an active scroll cancels it; other ancestor types skip
        // these checks. If either ancestor is missing, nothing is tracked.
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
            // Indexes outside orderList are ignored rather than read.
            if (position < 0 || position >= orderList.size()) {
                return;
            }
            CarOrderModel order = orderList.get(position);
            if (null == order) {
                return;
            }
            // The pager counts as fully shown only when its locally visible rect starts at minus
            // its top margin and ends at its full height; any other rect skips the event.
            Rect rect = new Rect();
            int height = binding.viewPager.getHeight();
            binding.viewPager.getLocalVisibleRect(rect);
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) binding.viewPager.getLayoutParams();
            int topMargin = mp.topMargin;
            if (rect.top != 0 - topMargin || rect.bottom != height) {
                return;
            }

            // The event id depends on whether the order is type 0, and pos is the mapped orderList
            // index.
            new CommonBeseenTrack(PageType.INDEX, HomeOrderFragment.class)
                    .setEventId(order.type == 0 ? "901545642542" : "901577074565")
                    .putParams("order_type", "buyer_order")
                    .putParams("order_status", order.status)
                    .putParams("pos", String.valueOf(position)).asyncCommit();
        }
    }

    public void canGoBack() {
        // Reports exposure of the currently displayed order again when the pager is on screen,
        // using the same index mapping as the page listener.
        if (ViewExposureUtils.isViewExposed(binding.viewPager)) {
            int position = binding.viewPager.getCurrentItem();
            position = applySoftInputMode(position);
            trackPageExposure(position);
        }
    }

    /**
     * 刷新买卖车单
     */
    private void refreshOrders() {
        // A missing car leaves visibility and orderList as they were. An empty order list hides
        // the whole fragment root and returns before orderList is cleared. Only a non-empty list
        // replaces orderList's contents.
        MyCarModel car = viewModel.getCar();
        if (null == car) {
            return;
        }
        List<CarOrderModel> order = car.myCarList;
        if (EmptyUtil.isEmpty(order)) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        orderList.clear();
        orderList.addAll(order);
    }

    /**
     * 创建卖车订单
     */
    private View createSellingOrderView(final CarOrderModel order, int position) {
        // Builds a card for a type 0 order. The click track reports pos as the pager index passed
        // in, which runs from 0 to size + 1, not the mapped orderList index used for exposure.
        LayoutHomeSellingOrderBinding orderBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_home_selling_order, null, false);
        orderBinding.setClickListener(this);
        orderBinding.cardLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View view) {
                new CommonClickTrack(PageType.INDEX, HomeOrderFragment.class).setEventId("901545642542")
                        .putParams("order_type", "buyer_order")
                        .putParams("order_status", order.status)
                        .putParams("pos", String.valueOf(position)).asyncCommit();
                // Opens order.link with two empty extra parameters after the click event is
                // queued.
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), order.link, "", "");
            }
        });
        orderBinding.setCarOrder(order);
        //创建详情标签列表
        fillDescList(orderBinding.descLayout, order);
        //创建选项按钮列表
        fillOptionList(orderBinding, order);
        return orderBinding.getRoot();
    }

    /**
     * 创建买车订单
     */
    private View createNewOwnerOrderView(final CarOrderModel order, int position) {
        // Builds a card for any order not of type 0, with its own click event id and order_type
        // value; pos is again the raw pager index.
        LayoutHomeNewOwnerOrderBinding orderBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_home_new_owner_order, null, false);
        orderBinding.setClickListener(this);
        orderBinding.cardLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View view) {
                new CommonClickTrack(PageType.INDEX, HomeOrderFragment.class).setEventId("901577074567")
                        .putParams("order_type", "owner_order")
                        .putParams("order_status", order.status)
                        .putParams("pos", String.valueOf(position)).asyncCommit();
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), order.link, "", "");
            }
        });
        orderBinding.setOrderModel(order);
        //创建详情标签列表
        fillDescList(orderBinding.flowTags, order);
        //创建选项按钮列表
        if (!EmptyUtil.isEmpty(order.optionList)) {
            orderBinding.setFirstOptionButton(order.optionList.get(0));
        }
        if (!EmptyUtil.isEmpty(order.optionList) && order.optionList.size() > 1) {
            orderBinding.setSecondOptionButton(order.optionList.get(1));
        }
        return orderBinding.getRoot();

    }

    /**
     * 创建View Pager
     */
    private void updateIndicator() {

        // Height is applied before the size check, so an empty orderList gives the pager a height
        // of 0 and no views are built.
        if (null == binding || null == binding.viewPager) {
            return;
        }
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) binding.viewPager.getLayoutParams();
        mp.height = calcIndicatorHeight();
        binding.viewPager.setLayoutParams(mp);

        int size = orderList.size();
        if (size == 0) {
            return;
        }
        List<View> views = new ArrayList<>();
        // The loop runs size + 2 times. With 3 orders, pages 0 to 4 hold orders 2, 0, 1, 2, 0, so
        // swiping past either end lands on a copy that matches the far end.
        for (int i = 0; i <= size + 1; ++i) {//多放两个View首尾循环
            CarOrderModel order = getCircularOrder(i, size);
            // Type 0 orders get the selling layout; every other type gets the new-owner layout.
            View carOrderView = order.type == 0 ? createSellingOrderView(order, i) : createNewOwnerOrderView(order, i);
            views.add(carOrderView);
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
        // Picks one height for all pages from the richest content any order has, checking tiers in
        // order: any desc list gives HEIGHT_LARGE, else any title gives HEIGHT_MEDIUM, else
        // HEIGHT_SMALL. If any order has phone400Text, GAP_SMALL is added to that tier; for
        // example, titles only plus one phone400Text gives 124 + 27 = 151 dp in pixels. Null
        // orders are ignored.
        if (EmptyUtil.isEmpty(orderList)) {
            return 0;
        }
        boolean soldCar = false;
        for (CarOrderModel orderModel : orderList) {
            if (null != orderModel && !TextUtils.isEmpty(orderModel.phone400Text)) {
                soldCar = true;
                break;
            }
        }
        for (CarOrderModel orderModel : orderList) {
            if (null != orderModel && !EmptyUtil.isEmpty(orderModel.descList)) {
                return soldCar ? HEIGHT_LARGE + GAP_SMALL : HEIGHT_LARGE;
            }
        }
        for (CarOrderModel orderModel : orderList) {
            if (null != orderModel && !TextUtils.isEmpty(orderModel.title)) {
                return soldCar ? HEIGHT_MEDIUM + GAP_SMALL : HEIGHT_MEDIUM;
            }
        }
        return soldCar ? HEIGHT_SMALL + GAP_SMALL : HEIGHT_SMALL;
    }

    /**
     * 填充标签列表
     */
    private void fillDescList(FlowLayoutWithFixdCellHeight layout, CarOrderModel order) {
        // Hides the layout when there are no descriptions. Otherwise it clears old children first
        // so rebinding never duplicates tags, then inflates one item per desc entry.
        if (null == layout || null == order) {
            return;
        }
        if (EmptyUtil.isEmpty(order.descList)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        for (CarOrderModel.DescModel desc : order.descList) {
            ItemHomeOrderDescBinding descBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_home_order_desc, null, false);
            descBinding.setDesc(desc);
            layout.addView(descBinding.getRoot());
        }
    }

    /**
     * 选项按钮列表
     */
    private void fillOptionList(LayoutHomeSellingOrderBinding orderBinding, CarOrderModel order) {
        // Works like fillDescList but for buttons in tagLayout. Null options are skipped, so the
        // layout can be visible with no buttons when every entry is null.
        if (null == orderBinding || null == order) {
            return;
        }
        if (EmptyUtil.isEmpty(order.optionList)) {
            orderBinding.tagLayout.setVisibility(View.GONE);
            return;
        }
        orderBinding.tagLayout.setVisibility(View.VISIBLE);
        orderBinding.tagLayout.removeAllViews();
        for (CarOrderModel.OptionButtonModel option : order.optionList) {
            if (null == option) {
                continue;
            }
            CarButtonView button = createOptionButton(option);
            orderBinding.tagLayout.addView(button);
        }
    }

    /**
     * 创建 选项按钮
     */
    private CarButtonView createOptionButton(final CarOrderModel.OptionButtonModel option) {
        // Builds a 30 dp high button with 9 dp side padding. Without bgColor it gets a white fill
        // and a grey outline color; with bgColor the outline uses the transparent color resource.
        // Text color falls back to a grey when textColor is empty. A click tracks option.eventId
        // and opens option.link, and hotImageUrl goes to the button's image.
        CarButtonView button = new CarButtonView(getContext());
        BorderTextView borderTextView = new BorderTextView(getContext());
        int height = ScreenUtil.dp2px(30);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        borderTextView.setLayoutParams(params);
        int padding = ScreenUtil.dp2px(9);
        borderTextView.setPadding(padding, 0, padding, 0);
        borderTextView.setGravity(Gravity.CENTER_VERTICAL);
        borderTextView.setText(option.title);
        borderTextView.setTextSize(12);
        if (TextUtils.isEmpty(option.bgColor)) {
            borderTextView.setBgColor("#FFFFFF");
            borderTextView.setPaintColor("#BEC5CF");
        } else {
            borderTextView.setBgColor(option.bgColor);
            borderTextView.setPaintColor(getResources2().getString(com.oblalor.android.haoche_c.R.string.color_transparent));
        }
        if (!TextUtils.isEmpty(option.textColor)) {
            borderTextView.setTextColor(Color.parseColor(option.textColor));
        } else {
            borderTextView.setTextColor(Color.parseColor("#5F6670"));
        }
        borderTextView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View view) {
                new CommonClickTrack(PageType.INDEX, HomeOrderFragment.class).setEventId(option.eventId).asyncCommit();
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), option.link, "", "");
            }
        });
        button.getDescView().addView(borderTextView);
        button.setImageUrl(option.hotImageUrl);
        return button;
    }

    /**
     * 获取圆形轮播对应的订单
     */
    private CarOrderModel getCircularOrder(int index, int size) {
        // Maps a pager index to its order: 0 gives the last order, size + 1 gives the first, and
        // anything between gives index - 1. With 3 orders, index 4 returns orderList.get(0) and
        // index 2 returns orderList.get(1).
        if (0 == index) {
            return orderList.get(size - 1);
        }
        if (size + 1 == index) {
            return orderList.get(0);
        }
        return orderList.get(index - 1);
    }

    @Override
    public boolean onSafeClick(View view) {
        view.getId();
        return super.onSafeClick(view);
    }
}
