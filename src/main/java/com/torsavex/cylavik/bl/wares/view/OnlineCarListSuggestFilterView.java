/*
 * Shows a horizontal row of suggested filter chips for the car list and reports their exposure and
 * clicks. setData stores the items, hides the view when there are none, fills
 * ListSuggestFilterAdapter, scrolls back to the start and reports the visible chips. Further
 * exposure reports are sent when scrolling stops. A chip click opens the chip's nValue.jumpUrl
 * page directly when one is set. Otherwise the item goes to the listener from
 * setClickItemListener, after "tag" chips remove the "minor" option from the Options scope named
 * by setListScopeKey. Clicks do nothing until a listener has been set.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.OnlineSuggestFilterLayoutBinding;
import com.torsavex.cylavik.bl.wares.list.adapter.ListSuggestFilterAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.suggest.SuggestFilterBrandViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.suggest.SuggestFilterCarStyleViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.suggest.SuggestFilterCarTypeViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.suggest.SuggestFilterCarYearViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.suggest.SuggestFilterPriceViewType;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.List;

public class OnlineCarListSuggestFilterView extends LinearLayout {
    private OnlineSuggestFilterLayoutBinding binding;
    private ListSuggestFilterAdapter adapter;
    private ListSuggestFilterClickListener clickListener;
    /**
     * The list last passed to setData. trackVisibleItems indexes it by layout position, so it must
     * match the adapter's order.
     */
    private List<ListSuggestFilterItemModel> items;
    /**
     * Selects which Options instance a "tag" chip click clears; setListScopeKey needs to be called
     * before such a click.
     */
    private String listScopeKey;

    /**
     * Receives chips that have no jump URL, with the adapter position and the chip's model.
     */
    public interface ListSuggestFilterClickListener {
        void onItemClick(int position, ListSuggestFilterItemModel category);
    }

    public OnlineCarListSuggestFilterView(Context context) {
        super(context);
        initView(context);
    }

    public OnlineCarListSuggestFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnlineCarListSuggestFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.online_suggest_filter_layout, this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setNestedScrollingEnabled(true);
        // On press, asks the parent not to intercept touch, so horizontal swipes stay with this
        // list instead of being taken by a scrolling parent. Up or cancel gives interception back.
        // Returning false leaves event handling to RecyclerView itself.
        binding.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        binding.recyclerView.addItemDecoration(new ListSuggestSpacesItemDecoration());
        binding.recyclerView.setLayoutManager(layoutManager);

        // Registers five view types; the multi-type adapter picks one of them for each item when
        // binding.
        adapter = new ListSuggestFilterAdapter(context);
        adapter.addItemViewType(new SuggestFilterBrandViewType());
        adapter.addItemViewType(new SuggestFilterCarStyleViewType());
        adapter.addItemViewType(new SuggestFilterCarYearViewType());
        adapter.addItemViewType(new SuggestFilterPriceViewType());
        adapter.addItemViewType(new SuggestFilterCarTypeViewType());
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View itemView, ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View itemView, ViewHolder holder, int position) {
                // Drops clicks with no holder or a position outside the current data, such as
                // position 5 when the adapter holds 5 items.
                if (holder == null) return;
                if (position < 0 || position > adapter.getItemCount() - 1) {
                    return;
                }

                ListSuggestFilterItemModel item = (ListSuggestFilterItemModel) holder.getItem();
                // Both branches require a listener, so without one even a chip with a jump URL
                // does not open its page.
                if (clickListener != null && item != null) {
                    // The position goes into the tracking id as text, for example "3" for the
                    // fourth chip.
                    String mtiString = MtiTrackCarExchangeConfig.buildPageMti("list",
                            "lockstep",
                            "screen",
                            position + "");
                    // A chip with a jump URL opens that page and reports the click, and the
                    // listener is not called.
                    if (item.nValue != null && !TextUtils.isEmpty(item.nValue.jumpUrl)) {
                        Common.getService(OpenAPIService.class).openNativePage(context, item.nValue.jumpUrl, "", "", mtiString);
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIST.getName(), "", OnlineCarListSuggestFilterView.class.getSimpleName())
                                .setMti(mtiString)
                                .put("sc_name", item.nValue != null && !TextUtils.isEmpty(item.nValue.name) ? item.nValue.name : "")
                                .put("sc_type", item.fieldName)
                                .put("service_tracking_info", !TextUtils.isEmpty(item.serviceTrackingInfo) ? item.serviceTrackingInfo : "")
                                .putAll(item.getTrackingMap())
                                .getParams());
                    } else {
                        // For "tag" chips, removing "minor" first means the listener sees the
                        // selected options without it.
                        if ("tag".equals(item.fieldName)) {
                            Options.getInstance(listScopeKey).getSelectedOptions().remove("minor");
                        }
                        clickListener.onItemClick(position, item);

                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIST.getName(), "", OnlineCarListSuggestFilterView.class.getSimpleName())
                                .setMti(mtiString)
                                .put("sc_name", item.nValue != null && !TextUtils.isEmpty(item.nValue.name) ? item.nValue.name : "")
                                .put("sc_type", item.fieldName)
                                .put("service_tracking_info", !TextUtils.isEmpty(item.serviceTrackingInfo) ? item.serviceTrackingInfo : "")
                                .putAll(item.getTrackingMap())
                                .getParams());
                    }

                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the row stops scrolling, it reports what is visible, except when exactly 4
                // items are loaded. In that case only the report made by setData is sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (EmptyUtil.isEmpty(items) || items.size() != 4) {
                        trackVisibleItems();
                    }
                }
            }
        });
    }

    /**
     * Reports exposure for each position from the first to the last visible item; for example,
     * first 2 and last 4 report positions 2, 3 and 4. With no laid-out children, both positions
     * are -1, and the single pass is skipped by the i < 0 check. Positions beyond the stored items
     * are skipped as well. An item whose fields throw while building the report is skipped by the
     * catch, and the loop continues.
     */
    public void trackVisibleItems() {
        if (binding == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // 最后一个可见的ITEM
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            if (EmptyUtil.isEmpty(items) || items.size() <= i || i < 0) {
                continue;
            }

            try {
                TrackingHelper.reportStats(
                        new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIST.getName(), "", OnlineCarListSuggestFilterView.class.getName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti(
                                        "list", "lockstep",
                                        "screen", i + ""
                                ))
                                .put("sc_name", items.get(i).nValue.name)
                                .put("sc_type", items.get(i).fieldName)
                                .put("service_tracking_info", !TextUtils.isEmpty(items.get(i).serviceTrackingInfo) ? items.get(i).serviceTrackingInfo : "")
                                .putAll(items.get(i).getTrackingMap())
                                .getParams());
            } catch (Exception e) {
            }

        }
    }

    public void setClickItemListener(ListSuggestFilterClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * A null or empty list hides the view and clears the adapter. Any list scrolls back to
     * position 0, and an exposure report runs right away.
     */
    public void setData(List<ListSuggestFilterItemModel> items) {
        this.items = items;
        setVisibility(EmptyUtil.isEmpty(items) ? GONE : VISIBLE);
        if (adapter != null && !EmptyUtil.isEmpty(items)) {
            adapter.setData(items);
        } else {
            adapter.clear();
        }
        binding.recyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
        trackVisibleItems();
    }

    /**
     * The key is read on each "tag" chip click.
     */
    public void setListScopeKey(String key) {
        this.listScopeKey = key;
    }
}
