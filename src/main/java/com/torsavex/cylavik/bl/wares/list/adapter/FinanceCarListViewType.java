/*
 * Renders the finance card row in the car list: a clickable card with server-driven colors and
 * background that holds a horizontal list of finance cars. bindViewHolder styles the card and
 * creates the inner list with its FinanceCarItemAdapter the first time a RecyclerView is bound. It
 * swaps in a new car list only when it differs from the current one, and scrolls the list back to
 * its start when the data changed or a scroll-to-top was requested. The binding and adapter from
 * the latest bind stay in fields, which the scroll-idle listener and refreshVisibleTracking use to
 * report the cars in view. Clicks on the card and on each car are tracked before the target page
 * opens, and every report adds select_info built from selectInfoSource.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.LayoutFinanceCardInfoBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.FinanceCarListInfoModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *    列表页金融卡片，内含横向车源列表
 */

public class FinanceCarListViewType implements ItemViewType<CarModel> {


    /**
     * Passed to Options.getInstance for the select_info value in every tracking report; it is read
     * at report time, so a new value applies from the next report on.
     */
    private String selectInfoSource;
    /**
     * One-shot request set through setScrollToTopPending; the next bind that reaches the car list
     * scrolls it to position 0 and clears the flag.
     */
    private boolean scrollToTopPending = false;
    private WeakReference<Context> contextRef;
    /**
     * binding is assigned on every bind, but adapter only once a card with finance info is bound;
     * trackVisibleCars returns early while either is null.
     */
    private LayoutFinanceCardInfoBinding binding;
    private FinanceCarItemAdapter adapter;


    public FinanceCarListViewType(Context ctx) {
        this.contextRef = new WeakReference<>(ctx);
    }

    @Override
    public boolean isClickEnabled() {
        return ItemViewTypeHelper.isClickEnabled(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_finance_card_info;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);
    }

    /**
     * Reports the visible cars outside of scroll events; it does nothing until a card has been
     * bound.
     */
    public void refreshVisibleTracking() {
        trackVisibleCars();
    }


    @Override
    public void bindViewHolder(ViewHolder viewHolder, CarModel item, int position) {
        if (viewHolder == null || item == null) {
            return;
        }
        viewHolder.setItem(item);
        binding = (LayoutFinanceCardInfoBinding) viewHolder.getBinding();
        // The data-binding model is set even when financeCardInfo is null, before the early return
        // below skips the styling and the car list.
        final FinanceCarListInfoModel financeCardInfo = item.financeCardInfo;
        binding.setModel(financeCardInfo);
        final Context context = contextRef.get();
        if (context == null || financeCardInfo == null) {
            return;
        }
        //点击金融资讯卡片
        binding.setOnClickListener(v -> {
            // Tracks the click first, then opens the card link through OpenAPIService with the
            // context captured at bind time.
            trackFinanceCardClick(financeCardInfo, item.serviceTrackingInfo);
            Common.getService(OpenAPIService.class).openPage(context, String.valueOf(financeCardInfo.link));
        });
        // Each style helper catches parsing exceptions itself, so an unparsable server color does
        // not stop the rest of the bind.
        applySubTitleStroke(context, binding, financeCardInfo);
        applySubTitleColor(context, binding, financeCardInfo);
        applyRightTextColor(context, binding, financeCardInfo);
        applyBackground(context, binding, financeCardInfo);
        // The adapter is created once per RecyclerView; on later binds of the same view only the
        // car list is compared and replaced.
        if (binding.recyclerView.getAdapter() == null) {
            setupCarList(context, binding.recyclerView, financeCardInfo.carList);
        }
        adapter = (FinanceCarItemAdapter) binding.recyclerView.getAdapter();
        boolean dataChange = false;
        // CollectionUtil.isEqual decides whether a rebind needs new data; an equal list skips
        // setModels and the full notifyDataSetChanged.
        if (!CollectionUtil.isEqual(adapter.getModels(), financeCardInfo.carList)) {
            adapter.setModels(financeCardInfo.carList);
            adapter.notifyDataSetChanged();
            dataChange = !dataChange;
        }
        // 回到列表开头；数据未变化时延迟后手动刷新
        if (scrollToTopPending || dataChange) {
            // Clearing the flag here makes a scroll-to-top request apply to a single bind.
            scrollToTopPending = false;
            binding.recyclerView.smoothScrollToPosition(0);

            // The Runnable needs an effectively final copy of dataChange.
            final boolean finalDataChange = dataChange;
            // After 100 ms on the UI thread the scroll to 0 runs again. When only the scroll was
            // requested and the data did not change, the adapter is refreshed at this point,
            // because the branch above did not notify it.
            ThreadManager.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerView.smoothScrollToPosition(0);
                    if (!finalDataChange && adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }, 100);

        }
        binding.executePendingBindings();
    }


    /**
     * Configures a RecyclerView for the horizontal car list: a layout manager, spacing, a new
     * FinanceCarItemAdapter with click handling and the given cars, and a scroll listener for
     * exposure tracking.
     */
    public void setupCarList(final Context context, RecyclerView recyclerView, List<FinanceCarListInfoModel.FinanceCarItemModel> carList) {
        //车源列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing decoration is added only when the view has none, so calling this again on
        // the same view does not stack the 8dp gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerViewDecoration(ScreenUtil.dpToPx(8), 0, ScreenUtil.dpToPx(8), 0));
        }
        FinanceCarItemAdapter adapter = new FinanceCarItemAdapter(context, R.layout.item_buy_car_list_finance_car);

        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {

            @Override
            public boolean onItemLongClick(View v, ViewHolder vh, int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, ViewHolder vh, int position) {
                // Only FinanceCarItemModel entries react; FinanceCarItemAdapter sets that model on
                // the holder during its bind.
                if (vh.getItem() instanceof FinanceCarListInfoModel.FinanceCarItemModel) {
                    FinanceCarListInfoModel.FinanceCarItemModel carItemModel = (FinanceCarListInfoModel.FinanceCarItemModel) vh.getItem();
                    // The mti is built from the list page name, the feed_top and finance_carcard
                    // labels and the tapped position as a string. The same value is sent with the
                    // click report and passed to openNativePage.
                    String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(),
                            "feed_top",
                            "finance_carcard",
                            String.valueOf(position));

                    trackCarItemClick(mti, carItemModel);

                    Common.getService(OpenAPIService.class).openNativePage(context, String.valueOf(carItemModel.url), "", "", mti);
                }
            }
        });
        adapter.setModels(carList);
        recyclerView.setAdapter(adapter);
        // When scrolling stops, the cars now in view are reported; any exception from tracking is
        // printed and swallowed so it does not escape the scroll callback.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        refreshVisibleTracking();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 车源列表可见埋点
     */
    private void trackVisibleCars() {
        if (binding == null) {
            return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();

        if (linearLayoutManager == null) {
            return;
        }
        // When nothing is visible, both positions are RecyclerView.NO_POSITION (-1); the range
        // check below skips such indexes.
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        int end = linearLayoutManager.findLastVisibleItemPosition();
        if (adapter == null) {
            return;
        }
        List<String> carids = new ArrayList<>();
        List<String> serviceTips = new ArrayList<>();
        for (int index = first; index <= end; index++) {
            if (index >= 0 && index < adapter.getItemCount()) {
                FinanceCarListInfoModel.FinanceCarItemModel financeCarItemModel = adapter.getItem(index);
                // A null entry ends the method, so nothing is reported for that pass.
                if (financeCarItemModel == null) {
                    return;
                }
                carids.add(financeCarItemModel.carId);
                serviceTips.add(financeCarItemModel.serviceTrackingInfo);
            }
        }
        // An empty range sends no report.
        if (!EmptyUtil.isEmptyList(carids)) {
            // Example: with cars A, B and C visible at positions 1 to 3, carid becomes "A@B@C",
            // and the tracking infos are joined the same way in the same order.
            String carid = TextUtils.join("@", carids);
            String serviceTrackingInfo = TextUtils.join("@", serviceTips);
            Map<String, String> exposeMap = new HashMap<>();
            // anls_info carries the map's toString form, {select_info=...}.
            exposeMap.put("select_info", Options.getInstance(selectInfoSource).toMapString());
            String pageMti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed_top", "finance_carcard", "");
            // Exposure goes through reportStats, while the two click methods use
            // TrackingHelper.track.
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", FinanceCarListViewType.class.getName())
                    .put("anls_info", exposeMap.toString())
                    .setMti(pageMti)
                    .put("carid", carid)
                    .put("service_tracking_info", serviceTrackingInfo)
                    .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .getParams());
        }
    }

    //点击马上选车入口
    private void trackFinanceCardClick(FinanceCarListInfoModel financeCardInfo, String serviceTrackingInfo) {
        // The card mti uses the finance_mashangxuanche label with an empty position; a null or
        // empty serviceTrackingInfo is sent as an empty string.
        if (financeCardInfo == null) {
            return;
        }
        String pageMti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed_top", "finance_mashangxuanche", "");
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("select_info",
                Options.getInstance(selectInfoSource).toMapString());
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", FinanceCarListViewType.class.getName())
                .put("anls_info", clickMap.toString())
                .put("service_tracking_info", TextUtils.isEmpty(serviceTrackingInfo) ? "" : serviceTrackingInfo)
                .setMti(pageMti)
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .getParams());
    }

    //点击马上选车车源卡片
    private void trackCarItemClick(String mti, FinanceCarListInfoModel.FinanceCarItemModel carItemModel) {
        // The mti comes from the item click handler, so the report carries the tapped position;
        // carId is sent as it is, while empty tracking info becomes "".
        if (carItemModel == null) {
            return;
        }
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("select_info",
                Options.getInstance(selectInfoSource).toMapString());

        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", FinanceCarListViewType.class.getName())
                .put("anls_info", clickMap.toString())
                .setMti(mti)
                .put("carid", carItemModel.carId)
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .put("service_tracking_info",
                        TextUtils.isEmpty(carItemModel.serviceTrackingInfo) ? "" : carItemModel.serviceTrackingInfo)
                .getParams());
    }


    /**
     * Requires both carType 209 and non-null financeCardInfo.
     */
    @Override
    public boolean isForViewType(CarModel item, int position) {
        return item != null
                && 209 == item.carType
                && item.financeCardInfo != null;
    }

    /**
     * With no backgroundColor, the card gets the bg_default_finance_car_info drawable. Otherwise
     * it gets an 8dp-rounded fill of that color, plus a 0.5dp stroke when backgroundStrokeColor is
     * set.
     */
    public void applyBackground(Context context, LayoutFinanceCardInfoBinding carInfoBinding, FinanceCarListInfoModel infoModel) {
        if (infoModel == null || carInfoBinding == null || context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        try {
            String backColor = infoModel.backgroundColor;
            if (TextUtils.isEmpty(backColor)) {
                Drawable defaultBack = ResourcesCompat.getDrawable(resources,
                        R.drawable.bg_default_finance_car_info,
                        null);
                carInfoBinding.rlRoot.setBackground(defaultBack);
                return;
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(ScreenUtil.dpToPx(8));
            // Color.parseColor throws IllegalArgumentException for an unrecognized string; the
            // catch below then leaves the card background as it was, because setBackground is
            // never reached.
            int color = Color.parseColor(backColor);
            gradientDrawable.setColor(color);
            String strokeColor = infoModel.backgroundStrokeColor;
            if (!EmptyUtil.isEmpty(strokeColor)) {
                int strokeC = Color.parseColor(strokeColor);
                gradientDrawable.setStroke(ScreenUtil.dpToPx(0.5f), strokeC);
            }
            carInfoBinding.rlRoot.setBackground(gradientDrawable);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void setSelectInfoSource(String selectInfoSource) {
        this.selectInfoSource = selectInfoSource;
    }

    /**
     * Consumed and reset by the next bindViewHolder call that has both a context and finance info.
     */
    public void setScrollToTopPending(boolean scrollToTopPending) {
        this.scrollToTopPending = scrollToTopPending;
    }

    /**
     * An empty rightTextColor leaves tvRight's color unchanged, and an unparsable one is ignored
     * without logging.
     */
    public void applyRightTextColor(Context context, LayoutFinanceCardInfoBinding carInfoBinding, FinanceCarListInfoModel infoModel) {
        if (infoModel == null
                || context == null
                || carInfoBinding == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        String color = infoModel.rightTextColor;
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            int colorInt = Color.parseColor(color);
            carInfoBinding.tvRight.setTextColor(colorInt);
        } catch (Exception exp) {
        }
    }

    public void applySubTitleStroke(Context context, LayoutFinanceCardInfoBinding carInfoBinding,
                                    FinanceCarListInfoModel infoModel) {
        if (infoModel == null
                || context == null
                || carInfoBinding == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ScreenUtil.dpToPx(2));
        // Fallback stroke color for tvSubTitle when the model gives none; it is a constant
        // literal, parsed outside the try.
        int defaultColorInt = Color.parseColor("#66A64D00");
        try {
            int color;
            String colorStr = infoModel.subTitleStrokeColor;
            if (!TextUtils.isEmpty(colorStr)) {
                color = Color.parseColor(colorStr);
            } else {
                color = defaultColorInt;
            }
            // The stroke is 0.5dp wide on a drawable with 2dp corners. An unparsable
            // subTitleStrokeColor skips setBackground entirely, so the default color applies only
            // to an empty value.
            gradientDrawable.setStroke(ScreenUtil.dpToPx(0.5f), color);
            carInfoBinding.tvSubTitle.setBackground(gradientDrawable);
        } catch (Exception exp) {
        }
    }

    /**
     * Follows the same pattern as applyRightTextColor, but sets tvSubTitle's text color from
     * subTitleColor.
     */
    public void applySubTitleColor(Context context, LayoutFinanceCardInfoBinding carInfoBinding, FinanceCarListInfoModel infoModel) {
        if (infoModel == null
                || context == null
                || carInfoBinding == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        String color = infoModel.subTitleColor;
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            int colorInt = Color.parseColor(color);
            carInfoBinding.tvSubTitle.setTextColor(colorInt);
        } catch (Exception exp) {
        }
    }
}
