/*
 * Shows the owner's car-order card inside a parent page. The card is one of three things: a
 * looping pager of order cards, an add-car prompt when the card data is of type no_order, or
 * nothing at all. Card data comes from a NewMineViewModel shared with the parent fragment and is
 * looked up through this fragment's arguments. bindModel copies that data into the orders cache,
 * setupPages builds the pager pages from the cache, and addPageListener reports exposure as pages
 * change. The pager holds two extra wrap-around pages, so applySoftInputMode maps each pager index
 * back to an order index before it is tracked.
 */
package com.cylavik.mine.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.network.model.owner.CarOrderModel;
import com.oblalor.android.network.model.owner.HeadModel;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.new_mine.AddCarBeseenTrack;
import com.oblalor.android.statistic.track.new_mine.AddCarClickTrack;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.BorderTextView;
import com.oblalor.android.view.CarButtonView;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.ui.viewpager.NewViewPagerIndicator;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.R;
import com.cylavik.mine.data.OwnerConstants;
import com.cylavik.mine.databinding.FragmentCarOrderBinding;
import com.cylavik.mine.databinding.ItemOwnerOrderDescBinding;
import com.cylavik.mine.databinding.LayoutMineNewOwnerOrderBinding;
import com.cylavik.mine.databinding.LayoutOwnerAddCarBinding;
import com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding;
import com.cylavik.mine.databinding.LayoutOwnerSellingOrderBinding;
import com.cylavik.mine.viewmodel.NewMineViewModel;

import java.util.ArrayList;
import java.util.List;

public class CarOrderFragment extends ExpandFragment {

    private FragmentCarOrderBinding binding;
    private NewMineViewModel mineViewModel;
    /**
     * Cache of the orders last bound. It is replaced only when the card carries a non-empty order
     * list, and it is read by page building, the height calculation, index mapping and exposure
     * tracking.
     */
    private List<CarOrderModel> orders = new ArrayList<>();
    /**
     * Created on the first setupPages call that has orders, then reused, so later refreshes only
     * hand it new pages.
     */
    private NewViewPagerIndicator indicator;
    private LayoutOwnerModuleTitleBinding titleBinding;
    private LayoutOwnerAddCarBinding addCarBinding;
    /**
     * Header of the last card that showed orders or the add-car prompt; it supplies the link and
     * tracking id for the more button.
     */
    private HeadModel head;
    /**
     * True only while the card is in the no_order state; canGoBack uses it to choose between
     * add-car exposure and order exposure.
     */
    private boolean noOrder;
    /**
     * Link opened by the add-car layout; it starts empty and is set only from a no_order card.
     */
    private String addCarUrl = "";
    /**
     * Tracking id read from the card on each bind; selling-card clicks and order exposure are
     * reported only when it is non-empty.
     */
    private String eventId = "";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only while binding is null keeps the same view tree, title binding and add-car
        // binding across repeated calls, and both sub-layouts route their clicks to onSafeClick.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_order, container, false);
            titleBinding = DataBindingUtil.bind(binding.titleLayout.getRoot());
            titleBinding.setClickListener(this);

            addCarBinding = DataBindingUtil.bind(binding.addCarLayout.getRoot());
            addCarBinding.setClickListener(this);
        }

        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View contentView, Bundle savedInstanceState) {
        refresh();
    }

    @Override
    public void doRefresh() {
        // Returns before any work if no view exists yet, because every refresh step writes into
        // the binding.
        if (binding == null) {
            return;
        }
        refreshAll();
    }

    private void refreshAll() {
        // Order matters: bindModel fills the orders cache, which setupPages turns into pages and
        // which the page listener reads when it maps positions.
        bindModel();
        setupPages();
        addPageListener();
    }

    private void addPageListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager index 0 and the last index are wrap-around copies, so the raw index is
                // converted to an order index before exposure is reported.
                trackOrderExposure(applySoftInputMode(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void bindModel() {
        // The view model is scoped to the parent fragment, so without a parent there is no shared
        // card data and nothing is bound.
        if (getParentFragment() == null) {
            return;
        }

        if (mineViewModel == null) {
            mineViewModel = ViewModelProviders.of(getParentFragment()).get(NewMineViewModel.class);
        }

        PageCardModel pageCardModel = mineViewModel.getCardFromBundle(getArguments());
        if (pageCardModel == null) {
            return;
        }

        eventId = pageCardModel.eventId;

        // There are three outcomes. A non-empty order list shows the pager and replaces the cache.
        // An extra of type no_order shows the add-car prompt. Anything else hides the whole card
        // and returns before the header is touched.
        if (!EmptyUtil.isEmpty(pageCardModel.myCarOrders)) {
            noOrder = false;
            binding.setNoOrder(noOrder);
            binding.getRoot().setVisibility(View.VISIBLE);
            // 写回缓存
            orders.clear();
            orders.addAll(pageCardModel.myCarOrders);
        } else if (pageCardModel.extra != null && !TextUtils.isEmpty(pageCardModel.extra.type) && "no_order".equals(pageCardModel.extra.type)) {
            noOrder = true;
            binding.setNoOrder(noOrder);
            // The extra model fills the add-car layout, and its url becomes the target of the
            // add-car click.
            addCarBinding.setExtra(pageCardModel.extra);
            addCarUrl = pageCardModel.extra.url;
            binding.getRoot().setVisibility(View.VISIBLE);
        } else {
            noOrder = false;
            binding.setNoOrder(noOrder);
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        // Reached only in the two visible cases; the header goes to both the card binding and the
        // title binding, and is kept for onMoreClick.
        head = pageCardModel.head;
        binding.setHead(pageCardModel.head);
        titleBinding.setHeadModel(pageCardModel.head);
    }

    /**
     * Builds a page for an order whose type is not 0. The position passed in is the raw pager
     * index and is tracked unchanged as pos.
     */
    private View createOrderView(final CarOrderModel model, final int position) {
        LayoutMineNewOwnerOrderBinding headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_mine_new_owner_order, null, false);
        headerBinding.setClickListener(this);
        headerBinding.cardLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // Reports the card click with the raw pager index, then opens the order's link.
                new CommonClickTrack(PageType.INDEX, CarOrderFragment.class)
                        .setEventId("901577074567")
                        .putParams("order_type", "owner_order")
                        .putParams("order_status", model.status)
                        .putParams("pos", String.valueOf(position))
                        .asyncCommit();
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), model.link, "", "");
            }
        });
        headerBinding.setOrderModel(model);
        fillDescs(headerBinding.descFlow, model);
        // The first option becomes the left button. The second becomes the right button only when
        // the list has more than one entry. Any further entries are not shown.
        if (!EmptyUtil.isEmpty(model.optionList)) {
            headerBinding.setLeftButton(model.optionList.get(0));
        }
        if (!EmptyUtil.isEmpty(model.optionList) && model.optionList.size() > 1) {
            headerBinding.setRightButton(model.optionList.get(1));
        }
        return headerBinding.getRoot();
    }

    /**
     * Builds a page for an order of type 0, with description tags and one button per non-null
     * option.
     */
    private View createSellingOrderView(final CarOrderModel model, final int position) {
        LayoutOwnerSellingOrderBinding headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_owner_selling_order, null, false);
        headerBinding.cardLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // This click is tracked only when the card carries an event id, and its pos is the
                // mapped order index rather than the pager index.
                if (!TextUtils.isEmpty(eventId)) {
                    new CommonClickTrack(PageType.MY, CarOrderFragment.class)
                            .putParams("order_status", model.status)
                            .putParams("pos", String.valueOf(applySoftInputMode(position)))
                            .putParams("order_type", mineViewModel.getOrderCardType())
                            .setEventId(eventId)
                            .asyncCommit();
                }
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), model.link, "", "");
            }
        });
        headerBinding.setOrderModel(model);
        fillDescs(headerBinding.descFlowLayout, model);
        fillOptionButtons(headerBinding, model, position);
        return headerBinding.getRoot();
    }

    private void setupPages() {
        if (binding == null || binding.viewPager == null) {
            return;
        }

        // The height is applied before the empty check, so with no orders the pager is given
        // height 0.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.viewPager.getLayoutParams();
        lp.height = getContentHeight();
        binding.viewPager.setLayoutParams(lp);

        int orderSize = orders.size();
        if (orderSize == 0) {
            return;
        }
        final List<View> pageViews = new ArrayList<>();
        // Builds size + 2 pages, with a copy of the last order in front and a copy of the first
        // order at the end. For example, three orders A, B and C give the pages C, A, B, C, A.
        for (int i = 0; i <= orderSize + 1; i++) {
            final CarOrderModel orderModel = getOrderAt(i, orderSize);
            // Type 0 selects the selling layout; every other type uses the generic order layout.
            View pageView = orderModel.type == 0 ? createSellingOrderView(orderModel, i) : createOrderView(orderModel, i);
            pageViews.add(pageView);
        }

        if (indicator == null) {
            indicator = new NewViewPagerIndicator(getCurrentActivity(), binding.viewPager, binding.indicatorLayout);
        }
        // Passes the real order count along with the padded page list.
        indicator.setPages(orderSize, pageViews);
    }

    /**
     * 计算高度
     */
    private int getContentHeight() {
        // With no orders the height is 0, which setupPages applies to the pager.
        if (EmptyUtil.isEmpty(orders)) {
            return 0;
        }

        // 大布局
        for (CarOrderModel carOrderModel : orders) {
            // The first match wins. Any order with descriptions gives the large size; otherwise
            // any order with a title gives the medium size. Null orders are skipped in both
            // passes.
            if (carOrderModel == null || EmptyUtil.isEmpty(carOrderModel.descList)) {
                continue;
            }
            return OwnerConstants.largeItemWidth;
        }

        // 中布局
        for (CarOrderModel carOrderModel : orders) {
            if (carOrderModel == null || TextUtils.isEmpty(carOrderModel.title)) {
                continue;
            }
            return OwnerConstants.mediumItemWidth;
        }
        // Reached when no order has descriptions or a title, including when every entry is null.
        return OwnerConstants.smallItemWidth;
    }

    /**
     * An empty description list hides the flow layout. Otherwise the old children are removed
     * first, so binding again does not duplicate the tags.
     */
    private void fillDescs(FlowLayoutWithFixdCellHeight flowLayout, CarOrderModel model) {
        if (flowLayout == null || model == null) {
            return;
        }
        if (EmptyUtil.isEmpty(model.descList)) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.removeAllViews();
            for (CarOrderModel.DescModel descModel : model.descList) {
                ItemOwnerOrderDescBinding descBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_owner_order_desc, null, false);
                descBinding.setDescModel(descModel);
                flowLayout.addView(descBinding.getRoot());
            }
        }
    }

    /**
     * Follows the same pattern for option buttons. Null entries are skipped, and the position
     * given to each button is passed through unchanged.
     */
    private void fillOptionButtons(LayoutOwnerSellingOrderBinding binding, CarOrderModel orderModel, int position) {
        if (binding == null || orderModel == null) {
            return;
        }
        if (EmptyUtil.isEmpty(orderModel.optionList)) {
            binding.tagFlowLayout.setVisibility(View.GONE);
        } else {
            binding.tagFlowLayout.setVisibility(View.VISIBLE);
            binding.tagFlowLayout.removeAllViews();
            for (CarOrderModel.OptionButtonModel optionButtonModel : orderModel.optionList) {
                if (optionButtonModel == null) {
                    continue;
                }
                binding.tagFlowLayout.addView(createOptionButton(optionButtonModel, orderModel.status, position));
            }
        }
    }

    /**
     * Builds a 30 dp tall text button with 9 dp side padding, wrapped in a CarButtonView that also
     * shows the option's image.
     */
    private CarButtonView createOptionButton(final CarOrderModel.OptionButtonModel option, final String status, final int position) {
        CarButtonView optionButton = new CarButtonView(getContext());
        BorderTextView textView = new BorderTextView(getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(30f)));
        textView.setPadding(ScreenUtil.dp2px(9f), 0, ScreenUtil.dp2px(9f), 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(option.title);
        textView.setTextSize(12f);
        // Without a bgColor the button gets a white background and a grey border colour; with one,
        // the border colour comes from the color_transparent string resource.
        if (TextUtils.isEmpty(option.bgColor)) {
            textView.setBgColor("#FFFFFF");
            textView.setPaintColor("#BEC5CF");
        } else {
            textView.setBgColor(option.bgColor);
            textView.setPaintColor(getSafeResources().getString(com.oblalor.android.haoche_c.R.string.color_transparent));
        }
        // A non-empty textColor must be a string Color.parseColor accepts, since that call throws
        // on anything else; an empty value falls back to a dark grey.
        if (!TextUtils.isEmpty(option.textColor)) {
            textView.setTextColor(Color.parseColor(option.textColor));
        } else {
            textView.setTextColor(Color.parseColor("#5F6670"));
        }
        textView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // Tracking needs both the view model and the option's own event id, but the
                // option's link is opened either way.
                if (mineViewModel != null && !TextUtils.isEmpty(option.eventId)) {
                    new CommonClickTrack(PageType.MY, CarOrderFragment.class)
                            .putParams("order_status", status)
                            .putParams("pos", String.valueOf(position))
                            .putParams("order_type", mineViewModel.getOrderCardType())
                            .setEventId(option.eventId)
                            .asyncCommit();
                }
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), option.link, "", "");
            }
        });
        optionButton.getDescView().addView(textView);
        optionButton.setImageUrl(option.hotImageUrl);

        return optionButton;
    }

    /**
     * Maps a padded pager index to an order: 0 gives the last order, size + 1 gives the first, and
     * any other i gives order i - 1. With size 3, i = 4 gives order 0 and i = 2 gives order 1.
     */
    private CarOrderModel getOrderAt(int i, int size) {
        final CarOrderModel orderModel;
        if (i == 0) {
            orderModel = orders.get(size - 1);
        } else if (i == size + 1) {
            orderModel = orders.get(0);
        } else {
            orderModel = orders.get(i - 1);
        }
        return orderModel;
    }


    private void onMoreClick() {
        // Does nothing until both the view model and a header exist. The click event is sent only
        // when the header has an id, but the more link opens regardless.
        if (mineViewModel != null && head != null) {
            if (!TextUtils.isEmpty(head.moreClickEventId)) {
                new CommonClickTrack(PageType.MY, CarOrderFragment.class)
                        .setEventId(head.moreClickEventId)
                        .asyncCommit();
            }
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), head.moreUrl, "", "");
        }
    }

    @Override
    public boolean onSafeClick(View v) {

        final int id = v.getId();

        // Both checks run independently, and the base class still receives the click; its result
        // is what gets returned.
        if (R.id.tv_more == id) {
            onMoreClick();
        }
        if (R.id.layout_add_car == id) {
            new AddCarClickTrack(getParentFragment()).asyncCommit();
            // Opens the link from the last no_order card, or the empty initial value if no such
            // card was bound.
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), addCarUrl, "", "");
        }
        return super.onSafeClick(v);
    }

    /**
     * Computes (position - 1) modulo the order count and wraps negative results upward. With three
     * orders, 0 gives 2, 1 gives 0 and 4 gives 0. With no orders the index is returned unchanged.
     */
    private int applySoftInputMode(int position) {
        int pageCount = orders.size();
        if (pageCount == 0) {
            return position;
        }
        // Java's % keeps the sign of the dividend, so position 0 yields -1 here and needs the
        // correction below.
        position = (position - 1) % pageCount;
        if (position < 0) {
            return position + pageCount;
        }
        return position;
    }

    /**
     * Called from outside to report exposure of what is showing: the add-car prompt in the
     * no_order state, otherwise the order on the current pager page.
     */
    public void canGoBack() {

        if (noOrder) {
            trackAddCarExposure();
        } else {
            trackOrderExposure(applySoftInputMode(binding.viewPager.getCurrentItem()));
        }

    }

    /**
     * 添加车辆曝光埋点
     */
    private void trackAddCarExposure() {
        if (addCarBinding == null) {
            return;
        }
        View rootView = addCarBinding.getRoot();
        // Reports only when ViewExposureUtils finds the whole add-car layout visible.
        if (!ViewExposureUtils.isCompletelyVisible(rootView)) {
            return;
        }
        new AddCarBeseenTrack(getParentFragment()).asyncCommit();
    }

    /**
     * 订单曝光埋点
     */
    private void trackOrderExposure(int position) {
        // Requires the view, a grandparent fragment, cached orders, a valid order index and an
        // event id; if any one is missing, no report is sent.
        if (binding == null || getParentFragment() == null || getParentFragment().getParentFragment() == null || EmptyUtil.isEmpty(orders)) {
            return;
        }
        if (position < 0 || position >= orders.size()) {
            return;
        }
        CarOrderModel orderModel = orders.get(position);
        if (orderModel == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        // The pager counts as fully shown when its locally visible rectangle starts at 0 or at
        // minus its top margin and ends at its full height; a partly clipped pager is not
        // reported.
        Rect rect = new Rect();
        int height = binding.viewPager.getHeight();
        binding.viewPager.getLocalVisibleRect(rect);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.viewPager.getLayoutParams();
        if ((rect.top != -lp.topMargin && rect.top != 0) || rect.bottom != height) {
            return;
        }
        new CommonBeseenTrack(PageType.MY, CarOrderFragment.class)
                .putParams("order_status", orderModel.status)
                .putParams("pos", String.valueOf(position))
                .putParams("order_type", mineViewModel.getOrderCardType())
                .setEventId(eventId)
                .asyncCommit();
    }


}
