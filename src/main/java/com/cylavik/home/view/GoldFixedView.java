/*
 * Shows a home-page block with a banner (the mind area) holding one randomly chosen text, above a
 * horizontally scrolling grid of navigation items. It reports clicks and exposures to the tracking
 * service. bind and refresh pass a params map to updateData, which reads the side margin from the
 * router URL and converts the data entry into GridNavigationData with Gson. updateData then fills
 * the banner and the grid. bindNavigation sets columnCount, layoutItems builds the adapter from
 * it, and setupRecyclerView installs that adapter, so these three calls must run in that order.
 * floorMargin, columnCount, navigationData and mindUrl are written during binding and read by the
 * layout, click and tracking code.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.google.gson.Gson;
import com.cylavik.home.R;
import com.cylavik.home.databinding.HomeGridNavigationItemLayoutBinding;
import com.cylavik.home.databinding.ViewHomeGridNavigationBinding;
import com.cylavik.home.entry.GridNavigationData;
import com.cylavik.home.entry.MindData;
import com.cylavik.home.entry.PageIndexData;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 首页金刚位View
 */
public class GoldFixedView extends FrameLayout implements View.OnClickListener {

    private ViewHomeGridNavigationBinding binding;
    /**
     * Held weakly, so layoutItems and setupRecyclerView return early once the context has been
     * collected.
     */
    private WeakReference<Context> contextRef;
    /**
     * Rebuilt by layoutItems on every bind, so its closures capture the current widths and item
     * count.
     */
    private SingleTypeAdapter<GridNavigationData.GridItem> adapter;
    /**
     * Last successfully parsed data, read by onExposure and trackVisibleItems.
     */
    private GridNavigationData navigationData;
    /**
     * Number of rows in the horizontal grid, used as the GridLayoutManager span count: 1 for fewer
     * than 10 items, otherwise 2.
     */
    private int columnCount = 2;
    /**
     * Side margin in dp, taken from the router URL's floorMargin query parameter, or 10 when that
     * parameter is absent.
     */
    private int floorMargin = 10;
    private String mindUrl; // mind区域点击跳转的链接

    public GoldFixedView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GoldFixedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoldFixedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void parseFloorMargin(@Nullable Map<String, Object> params) {
        if (EmptyUtil.isMapEmpty(params)) {
            return;
        }
        try {
            // The router entry must be a String URL; any other value fails the cast, the exception
            // is caught, and floorMargin keeps its previous value.
            Object routerStr = params.get("router");
            Uri uri = Uri.parse((String) routerStr);
            String floorMarginStr = uri.getQueryParameter("floorMargin");
            // A missing or empty floorMargin resets the margin to 10, while a non-numeric value
            // throws and leaves the previous margin in place.
            if (TextUtils.isEmpty(floorMarginStr)) {
                floorMargin = 10;
            } else {
                floorMargin = Integer.parseInt(floorMarginStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only for a non-empty map, because the empty case returned above, so module
        // margins are left unchanged when params are empty.
        setMoudleMargin(params);
    }

    private void layoutItems(int count) {
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // Widths follow a 710-unit design width, scaled to the screen width minus both side
        // margins; firstLeft is 28 of those units of leading inset and spaceW is 13.
        int firstLeft = (int) ((ScreenUtil.getScreenWidth() - 2 * ScreenUtil.dip2px(floorMargin)) / 710f * 28);
        int spaceW = (int) ((ScreenUtil.getScreenWidth() - 2 * ScreenUtil.dip2px(floorMargin)) / 710f * 13);
        // Five columns fill the available width: first (itemWidth+firstLeft), three normal and
        // last (itemWidth−spaceW) add up to the available width, apart from truncation. For
        // example, a 1080 px screen with dip2px(10)=30 leaves 1020 available, giving firstLeft 40,
        // spaceW 18, itemWidth 998/5=199, first 239 and last 181.
        final int itemWidth = (ScreenUtil.getScreenWidth() - 2 * ScreenUtil.dip2px(floorMargin) - firstLeft + spaceW) / 5;
        final int firstItemWidth = itemWidth + firstLeft;
        final int lastItemWidth = itemWidth - spaceW;
        // Room left for a bubble after the first 36 dp of a cell; last-column cells are spaceW
        // narrower, so they get less.
        final int bubbleMarginRightNormal = itemWidth - ScreenUtil.dip2px(36f);
        final int bubbleMarginRight = lastItemWidth - ScreenUtil.dip2px(36f);

        adapter = new SingleTypeAdapter<GridNavigationData.GridItem>(context, R.layout.home_grid_navigation_item_layout) {
            @Override
            protected void bindItem(ViewHolder holder, final GridNavigationData.GridItem item, int position) {
                if (holder == null || item == null) {
                    return;
                }
                // Stores the item on the holder so the click listener can read it back.
                holder.setItem(item);

                final HomeGridNavigationItemLayoutBinding itemBinding = (HomeGridNavigationItemLayoutBinding) holder.getBinding();
                if (itemBinding == null) {
                    return;
                }
                int targetWidth = itemWidth;
                // Items are laid out column-first in a horizontal grid. Position 0 and position
                // columnCount-1 fill the first column, and the final column starts at
                // ((count-1)/columnCount)*columnCount. With one row, columnCount-1 is 0 and that
                // start is count-1, so each test covers a single item.
                if (position == 0 || position == (columnCount - 1)) {
                    targetWidth = firstItemWidth;
                } else if (position >= ((count - 1) / columnCount) * columnCount) {
                    targetWidth = lastItemWidth;
                }
                // Reuses existing layout params when present and changes only their width;
                // otherwise creates params with wrap-content height.
                ViewGroup.LayoutParams layoutParams = itemBinding.rlGridItem.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = targetWidth;
                } else {
                    layoutParams = new ViewGroup.LayoutParams(targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    itemBinding.rlGridItem.setLayoutParams(layoutParams);
                }
                // Only first-column cells are padded by firstLeft, which matches the extra width
                // they were given above.
                if (position == 0 || position == (columnCount - 1)) {
                    itemBinding.setPaddingLeft(firstLeft);
                } else {
                    itemBinding.setPaddingLeft(0);
                }

                final int bubbleRightMargin;
                // With 11 items in two rows, ((11−1)/2)*2 = 10, so only position 10 gets the
                // narrower last-column margin; with 12 items, positions 10 and 11 do.
                if (position >= ((count - 1) / columnCount) * columnCount) {
                    bubbleRightMargin = bubbleMarginRight;
                } else {
                    bubbleRightMargin = bubbleMarginRightNormal;
                }

                try {
                    // A text bubble is sized here only when the item has a subtitle and no GIF
                    // subtitle; the GIF case is handled by the image listener below.
                    if (!TextUtils.isEmpty(item.getSubTitle())
                            && (item.getOther() == null || TextUtils.isEmpty(item.getOther().getGifSubtitle()))
                    ) {
                        Paint p = new Paint();
                        p.setTextSize(ScreenUtil.dip2px(9f));
                        // Measured at a 9 dp text size plus 3 dp padding on each side. rightMargin
                        // plus this width equals bubbleRightMargin, unless the text is wider, in
                        // which case rightMargin is 0. For example, an allowance of 91 and text of
                        // 60 give a rightMargin of 31.
                        int textWidth = (int) p.measureText(item.getSubTitle()) + ScreenUtil.dip2px(3f) * 2;
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemBinding.tvBubble.getLayoutParams();
                        if (textWidth >= bubbleRightMargin) {
                            params.rightMargin = 0;
                        } else {
                            params.rightMargin = bubbleRightMargin - textWidth;
                        }
                        itemBinding.tvBubble.setLayoutParams(params);
                    }
                    if (item.getOther() != null && !TextUtils.isEmpty(item.getOther().getGifSubtitle())) {
                        // The GIF's width is known only after it loads, so the same margin rule is
                        // applied in the size callback using the loaded width.
                        itemBinding.setOnLoadListener(new FrescoControllerListener.OnImageLoadedListener() {
                            @Override
                            public void onSizeChanged(int width, int height) {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemBinding.draweeBubble.getLayoutParams();
                                if (width >= bubbleRightMargin) {
                                    params.rightMargin = 0;
                                } else {
                                    params.rightMargin = bubbleRightMargin - width;
                                }
                                itemBinding.draweeBubble.setLayoutParams(params);
                            }
                        });
                    }
                } catch (Exception e) {
                    // A failed cast of a bubble's layout params, or any other error in this block,
                    // is logged, and the item is still bound below.
                    e.printStackTrace();
                }

                itemBinding.setData(item);
                // Applies the bindings immediately, so a recycled cell shows this item at once.
                itemBinding.executePendingBindings();
            }
        };

        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View v, ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, ViewHolder holder, int position) {
                // 防止按钮连续重复点击
                if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                    return;
                }

                if (holder == null) {
                    return;
                }
                final GridNavigationData.GridItem item = (GridNavigationData.GridItem) holder.getItem();
                if (item == null) {
                    return;
                }
                // The grid position becomes the last part of the mti, and the same mti is both
                // reported and passed to the opened page.
                String mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "gold_fixed", "fixed", String.valueOf(position));
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", GridNavigationViewImpl.class.getName())
                        .setMti(mti)
                        .put("button_name", item.getTitle())
                        .getParams());
                // Opens the item's link from the current activity, not from this view's context.
                Common.getService(OpenAPIService.class).openNativePage(Common.getInstance().getCurrentActivity(),
                        item.getLink(), item.getTitle(), "", mti
                );
            }
        });

    }

    private void setupRecyclerView() {
        if (binding == null) {
            return;
        }
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // In horizontal orientation, the span count columnCount is the number of rows, and each
        // column is filled top to bottom before moving right.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, columnCount);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Clearing first keeps a single listener, even though setupRecyclerView runs on every
        // bind.
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The visible items are reported again each time scrolling comes to rest, so one
                // item can be reported many times.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems();
                }
            }
        });

        // Replaces any previous adapter with the one just built by layoutItems.
        binding.recyclerView.setAdapter(adapter);
        binding.horIndicator.bindRecyclerView(binding.recyclerView);
    }


    private void initView(Context context) {
        contextRef = new WeakReference<>(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_home_grid_navigation, this, true);
        // Routes clicks from the layout's bound listener to onClick, which acts only on rl_mind.
        binding.setOnClickListener(this);
    }

    private void onMindClicked() {
        // Uses the same mti that onExposure reports for the mind area.
        String mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "mind", "");
        TrackingHelper.track(new ITrackingService.ParamsBuilder().
                setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", GridNavigationViewImpl.class.getName())
                .setMti(mti)
                .getParams());
        // mindUrl comes from the text chosen in bindMind and is empty when no text was available.
        Common.getService(OpenAPIService.class).openNativePage(Common.getInstance().getCurrentActivity(), mindUrl, "", "", mti);
    }

    /**
     * Only params is used; the context and the callback are ignored.
     */
    public void bind(@NonNull Context context, @Nullable Map<String, Object> params, @NonNull Function1<? super View, Unit> f) {
       updateData(params);
    }

    private void updateData(@Nullable Map<String, Object> params) {
        // Runs before the empty check so margins are applied whenever params are present; with
        // empty params it returns without changing them.
        parseFloorMargin(params);

        if (EmptyUtil.isMapEmpty(params)) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        GridNavigationData data = null;
        // Only a PageIndexData.Item under data is accepted; any other type leaves data null, and
        // the view is hidden below.
        Object item = params.get("data");
        if (item instanceof PageIndexData.Item) {
            PageIndexData.Item dataItem = (PageIndexData.Item) item;
            if (dataItem == null) {
                binding.getRoot().setVisibility(View.GONE);
                return;
            }
            // Round-trips the item's payload through JSON to turn it into a GridNavigationData,
            // whatever its runtime type is.
            data = new Gson().fromJson(new Gson().toJson(dataItem.getData()), GridNavigationData.class);
        }

        // Any non-null theme entry hides the shadow, and this happens even when data turns out to
        // be null and the view is hidden.
        if (params.containsKey("theme") && params.get("theme") != null) {
            binding.viewShadow.setVisibility(GONE);
        } else {
            binding.viewShadow.setVisibility(VISIBLE);
        }

        if (data == null) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        // navigationData is replaced only on success, so a refresh that hides the block keeps the
        // previous data for tracking.
        navigationData = data;
        bindMind(data.getMindData());
        bindNavigation(navigationData);
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    private void bindMind(MindData mindData) {
        if (mindData == null) {
            binding.layoutMind.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.layoutMind.getRoot().setVisibility(View.VISIBLE);
        String adBgUrl = mindData.getAdBgUrl();
        binding.setUrl(adBgUrl);
        AppUtil.prefetchImage(adBgUrl);
        List<MindData.AdTextItem> adTexts = mindData.getAdText();
        if (EmptyUtil.isCollectionEmpty(adTexts)) {
            binding.setContent("");
            mindUrl = "";
        } else {
            int size = adTexts.size();
            // Creates a new Random on each bind and picks one text uniformly, so each refresh may
            // show a different text and link; the size is at least 1 here.
            int randomIndex = new Random().nextInt(size);
            MindData.AdTextItem adTextItem = adTexts.get(randomIndex);
            if (adTextItem != null) {
                binding.setContent(adTextItem.getText());
                mindUrl = adTextItem.getUrl();
            } else {
                binding.setContent("");
                mindUrl = "";
            }
        }
        // Uses the same 710-unit scale as the grid: with 1020 px available the scale is about
        // 1.437, so a padding of 20 becomes 28 px.
        float scale = ((ScreenUtil.getScreenWidth() - 2 * ScreenUtil.dip2px(floorMargin)) * 1f / 710);
        int paddingLeft = (int) (mindData.getPaddingLeft() * scale);
        int paddingRight = (int) (mindData.getPaddingRight() * scale);

        ViewGroup.LayoutParams layoutParams = binding.layoutMind.tvContent.getLayoutParams();
        RelativeLayout.LayoutParams rlParams = null;
        // Existing RelativeLayout params are reused; anything else is replaced by new wrap-content
        // params.
        if (layoutParams == null) {
            rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            rlParams = (RelativeLayout.LayoutParams) layoutParams;
        } else {
            rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        rlParams.rightMargin = paddingRight;
        rlParams.leftMargin = paddingLeft;
        binding.layoutMind.tvContent.setLayoutParams(rlParams);
    }

    private void bindNavigation(GridNavigationData navigationData) {
        if (navigationData == null) {
            binding.llGridNavigation.setVisibility(View.GONE);
            return;
        }
        List<GridNavigationData.GridItem> gridItems = navigationData.getContents();
        if (EmptyUtil.isCollectionEmpty(gridItems)) {
            binding.llGridNavigation.setVisibility(View.GONE);
            return;
        }
        binding.llGridNavigation.setVisibility(View.VISIBLE);
        int count = gridItems.size();
        // Fewer than 10 items use one row and 10 or more use two: 9 items fill 9 columns, while 10
        // items fill 5 columns of 2.
        if (count < 10) {
            columnCount = 1;
        } else {
            columnCount = 2;
        }
        // The indicator appears only when the items need more than the five visible columns: 9
        // items in one row show it, 10 items in two rows do not.
        if (count > (5 * columnCount)) {
            binding.horIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.horIndicator.setVisibility(View.GONE);
        }
        // columnCount must be set before layoutItems, whose adapter reads it, and layoutItems must
        // run before setupRecyclerView, which installs that adapter.
        layoutItems(count);
        setupRecyclerView();
        if (adapter != null) {
            adapter.setData(gridItems);
            adapter.notifyDataSetChanged();
        }
    }

    private void setMoudleMargin(@Nullable Map<String, Object> data) {
        // 设置内容区域左右边距
        int marginPx = ScreenUtil.dip2px(floorMargin);
        // New params on each call replace whatever llContent had, so the top margin falls back to
        // the default unless position is an Integer.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = marginPx;
        layoutParams.rightMargin = marginPx;
        binding.llContent.setLayoutParams(layoutParams);

        if (!EmptyUtil.isMapEmpty(data)) {
            if (data.get("position") instanceof Integer) {
                int position = (int) data.get("position");
                // The first module (position 0) gets a 3 dp top gap, and later ones get 8 dp.
                float moudleTopMargin = position > 0 ? 8f : 3f;
                layoutParams.topMargin = ScreenUtil.dip2px(moudleTopMargin);
                // Set again so the changed top margin is applied.
                binding.llContent.setLayoutParams(layoutParams);
            }
        }
    }

    public void onThemeChanged(@NonNull String key, @Nullable Map<String, Object> val) {
        if (binding == null) {
            return;
        }
        if (EmptyUtil.isMapEmpty(val)) {
            return;
        }
        // Only theme changes are handled: a Boolean isLight shows the shadow when true and hides
        // it when false, and any other value shows it.
        if ("theme".equals(key)) {
            Object isLight = val.get("isLight");
            if (isLight instanceof Boolean) {
                binding.viewShadow.setVisibility((boolean) isLight ? View.VISIBLE : View.GONE);
            } else {
                binding.viewShadow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 曝光之后上报各Item的曝光数据
     */
    public void onExposure(@Nullable View view, int position, @Nullable Map<String, Object> data, boolean visible, long time) {
        if (!visible) {
            return;
        }
        if (navigationData == null) {
            return;
        }
        // The mind exposure is reported only when the data has a mind section; the visible grid
        // items are reported after it.
        if (navigationData.getMindData() != null) {
            String mindMti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "mind", "");
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", GridNavigationViewImpl.class.getName())
                    .setMti(mindMti)
                    .getParams());
        }
        trackVisibleItems();
    }

    public boolean refresh(@Nullable View view, @Nullable Map<String, Object> data) {
        // Returns false without updating when no view is given; otherwise it rebinds from data and
        // returns true, even if the data hid the block.
        if (view == null) {
            return false;
        }
        updateData(data);
        return true;
    }

    public void trackVisibleItems() {
        if (navigationData == null) {
            return;
        }
        List<GridNavigationData.GridItem> items = navigationData.getContents();
        if (EmptyUtil.isCollectionEmpty(items)) {
            return;
        }
        LinearLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // In a horizontal grid, this range covers whole columns, so every row of each visible
        // column is included.
        int startPosition = layoutManager.findFirstVisibleItemPosition();
        int endPosition = layoutManager.findLastVisibleItemPosition();
        if (startPosition < 0 || endPosition < 0) {
            return;
        }
        for (int index = startPosition; index <= endPosition; index++) {
            // Positions outside the data list are skipped, in case the adapter and navigationData
            // differ in size.
            if (index < 0 || index >= items.size()) {
                continue;
            }
            GridNavigationData.GridItem item = items.get(index);
            if (item == null) {
                continue;
            }
            // Uses the same mti layout as the click report, so exposure and click for one position
            // match.
            String mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "gold_fixed", "fixed", String.valueOf(index));
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", GridNavigationViewImpl.class.getName())
                    .setMti(mti)
                    .put("button_name", item.getTitle())
                    .getParams());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // rl_mind is the only view id handled; other clicks routed here are ignored.
        if (id == R.id.rl_mind) {
            onMindClicked();
        }
    }
}
