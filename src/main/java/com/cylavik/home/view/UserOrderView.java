/*
 * Shows a home-page floor of order cards as a paged carousel and reports tracking events when a
 * page is selected, a card is clicked, the floor is exposed or the floor is closed. Both bind and
 * bindToView lead into renderCards. It reads a margin from the router URL and converts the floor
 * item into UserOrderData. It hides the whole view when there is no data or the close period is
 * still running, and otherwise builds one page per card plus a wrap-around page at each end. The
 * cards are copied into orderItems, whose size drives wrapIndex, and the page listener keeps
 * currentPosition for trackExposure. The close button stores a timestamp that later renderCards
 * calls read back.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.TimeUtil;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.viewpager.NewViewPagerIndicator;
import com.google.gson.Gson;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ItemUserOrderLayoutBinding;
import com.cylavik.home.databinding.ViewHomeOrderBinding;
import com.cylavik.home.entry.PageIndexData;
import com.cylavik.home.entry.UserOrderData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 支持分页进行左右切换的轮播图
 */
public class UserOrderView extends LinearLayout {

    private ViewHomeOrderBinding binding;
    /**
     * Card index, not pager index, of the last selected page; it starts at 0 until a page is
     * selected.
     */
    private int currentPosition;
    /**
     * Holds the cards of the last successful render, and its size is the modulus used by
     * wrapIndex.
     */
    private final List<UserOrderData.UserOrderItem> orderItems = new ArrayList<>();
    /**
     * Horizontal margin in dp on each side of every card, taken from the router's floorMargin
     * query parameter; 0 falls back to 10 dp when applied.
     */
    private int floorMargin = 10;

    public UserOrderView(Context context) {
        super(context);
        initView(context);
    }

    public UserOrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserOrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Inflates the layout attached to this view, then wires the page-change tracking and the close
     * button.
     */
    private void initView(Context context) {
        binding = ViewHomeOrderBinding.inflate(LayoutInflater.from(context), this, true);
        binding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A pager position becomes a card index, so the wrap-around end pages report the
                // card they mirror; with no cards wrapIndex returns 0 and the size check skips the
                // report.
                currentPosition = wrapIndex(position);
                if (currentPosition < orderItems.size()) {
                    String carExchangePageMti = MtiTrackCarExchangeConfig.buildPageMti(
                            "app_index",
                            "order",
                            "order",
                            String.valueOf(currentPosition));

                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.INDEX_HOME_H5.getName(), "", UserOrderImpl.class.getSimpleName())
                            .setMti(carExchangePageMti).getParams());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.bannerPager.setScrollable(false);
        binding.viewImg.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Saving the close time makes every later renderCards hide the floor until
                // TimeUtil.isExpired reports that the card data's close duration has passed.
                long closeTime = System.currentTimeMillis();
                Bra.getInstance().putLong("homeOrderCloseTime", closeTime);
                binding.getRoot().setVisibility(GONE);

                String closeMti = MtiTrackCarExchangeConfig.buildPageMti(
                        "app_index",
                        "order",
                        "close",
                        "");

                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX_HOME_H5.getName(), "", UserOrderImpl.class.getSimpleName())
                        .setMti(closeMti).getParams());
            }
        });
    }

    /**
     * Hides the root view and returns at each failed check, so the view is made visible only once
     * all cards have been turned into pages.
     */
    private void renderCards(Context context, Map<String, Object> map) {

        // Runs before the empty check, but parseFloorMargin returns early on an empty map itself.
        parseFloorMargin(map);

        if (EmptyUtil.isMapEmpty(map)) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }

        UserOrderData data = null;
        // Only a PageIndexData.Item under "data" is converted; any other value, or none, leaves
        // data null and the floor hidden.
        if (map.get("data") instanceof PageIndexData.Item) {
            PageIndexData.Item item = (PageIndexData.Item) map.get("data");

            if (item == null) {
                binding.getRoot().setVisibility(View.GONE);
                return;
            }

            // Serialising the item's payload to JSON and parsing it again turns a generic object
            // into the typed UserOrderData.
            data = new Gson().fromJson(new Gson().toJson(item.getData()), UserOrderData.class);
        }

        if (data == null || EmptyUtil.isEmptyList(data.getCards())) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }

        // The default of 0 means the floor was never closed, so no close period applies.
        long closeTime = Bra.getInstance().getLong("homeOrderCloseTime", 0);
        if (0 < closeTime) {
            boolean elapsed = TimeUtil.isExpired(closeTime, data.getCloseDuration());
            if (!elapsed) {
                binding.getRoot().setVisibility(View.GONE);
                return;
            }
        }

        binding.setImgUrl(data.getCloseIcon());
        // orderItems is refilled before the pages are built so that wrapIndex uses the new card
        // count.
        orderItems.clear();
        orderItems.addAll(data.getCards());

        int size = data.getCards().size();
        List<View> vs = new ArrayList<>();
        // one extra page on each side so the pager can loop
        for (int i = 0; i <= size + 1; i++) {
            final int position = i;
            // Page i shows the card chosen by getCardItem, so the first and last pages repeat the
            // last and first cards.
            final UserOrderData.UserOrderItem item = getCardItem(i, size, data);
            final ItemUserOrderLayoutBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_order_layout, null, false);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.ll.getLayoutParams();
            // Converts the dp margin to pixels and applies it to both left and right sides of the
            // card container.
            int padding = ScreenUtil.dp2px(floorMargin == 0 ? 10.0F : floorMargin);
            params.setMargins(padding, 0, padding, 0);
            viewBinding.ll.setLayoutParams(params);
            viewBinding.setUserOrderItem(item);
            viewBinding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onSingleClick(View view) {
                    String carExchangePageMti = MtiTrackCarExchangeConfig.buildPageMti(
                            "app_index",
                            "order",
                            "order",
                            String.valueOf(wrapIndex(position)));

                    Common.getService(OpenAPIService.class).openNativePage(context, item.getLinkUrl(), "", "", carExchangePageMti);

                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.INDEX_HOME_H5.getName(), PageType.INDEX_HOME_H5.getName(), UserOrderImpl.class.getName())
                            .put("mti", carExchangePageMti).getParams());
                }
            });
            vs.add(viewBinding.getRoot());

            NewViewPagerIndicator carIndicator = new NewViewPagerIndicator(
                    context,
                    binding.bannerPager,
                    binding.bannerIndicator);

            carIndicator.setPages(size, vs);
        }

        // A single card needs no indicator, and 4 dp of bottom padding is added in its place.
        binding.bannerIndicator.setVisibility(size == 1 ? View.GONE : View.VISIBLE);
        binding.containerLayout.setPadding(0, 0, 0, binding.bannerIndicator.getVisibility() == View.VISIBLE ? 0 : ScreenUtil.dp2px(4.0F));

        binding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Maps a pager position to a card for a list of size cards with an extra page at each end;
     * with 3 cards, position 0 gives card 2, position 4 gives card 0 and position 2 gives card 1.
     * Any exception, such as a null card list or an index out of range, returns null.
     */
    private UserOrderData.UserOrderItem getCardItem(int position, int size, UserOrderData data) {
        try {
            if (position == 0) {
                return data.getCards().get(size - 1);
            } else if (position == size + 1) {
                return data.getCards().get(0);
            } else {
                return data.getCards().get(position - 1);
            }
        } catch (Exception ignore) {

        }
        return null;
    }

    /**
     * Undoes the one-page offset and wraps around; with 3 cards, pos 0 gives (-1 % 3) = -1 plus 3
     * = 2, and pos 4 gives 3 % 3 = 0. Java's % keeps the sign of the dividend, so the negative
     * case needs the addition.
     */
    private int wrapIndex(int pos) {
        int len = orderItems.size();
        if (len != 0) {
            pos = (pos - 1) % len;
            if (pos < 0) {
                pos += len;
            }
            return pos;
        }
        return 0;
    }

    private void parseFloorMargin(Map<String, Object> map) {
        if (EmptyUtil.isMapEmpty(map)) {
            return;
        }
        try {
            // A missing router value or a non-numeric floorMargin throws, the exception is caught,
            // and floorMargin keeps its previous value.
            Uri uri = Uri.parse((String) map.get("router"));
            String floorMarginStr = uri.getQueryParameter("floorMargin");
            // An absent or empty parameter resets the margin to the 10 dp default, so a value from
            // an earlier render does not carry over.
            if (TextUtils.isEmpty(floorMarginStr)) {
                floorMargin = 10;
            } else {
                floorMargin = Integer.parseInt(floorMarginStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders with the given context and floor map.
     */
    public void bind(Context context, Map<String, Object> map, Function1<? super View, Unit> function) {
        renderCards(context, map);
    }

    /**
     * Reports an exposure only when isShow is true, tagged with the card index from the latest
     * page selection.
     */
    public void trackExposure(@Nullable View rootView, int position, @Nullable Map<String, Object> map, boolean isShow, long timePeriod) {
        if (isShow) {
            String carExchangePageMti = MtiTrackCarExchangeConfig.buildPageMti(
                    "app_index",
                    "order",
                    "order",
                    String.valueOf(currentPosition));

            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.INDEX_HOME_H5.getName(), "", UserOrderImpl.class.getSimpleName())
                    .setMti(carExchangePageMti).getParams());

        }
    }

    /**
     * Returns false without rendering when view is null; otherwise it renders with the view's
     * context and returns true.
     */
    public boolean bindToView(@Nullable View view, @Nullable Map<String, Object> map) {
        if (view == null) {
            return false;
        }
        renderCards(view.getContext(), map);
        return true;
    }
}
