/*
 * Shows a horizontal strip of suggested filter chips, backed by a RecyclerView whose adapter has
 * five item view types. setData replaces the list, hides the whole view when the list is empty,
 * scrolls back to the start and logs exposure events for the visible chips. When scrolling stops,
 * the visible chips are logged again, except when the list holds exactly four items. A chip click
 * passes its position and model to ListSuggestFilterClickListener and then logs a click event.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.OnlineSuggestFilterLayoutBinding;
import com.cylavik.buy.list.adapter.ListSuggestFilterAdapter;
import com.cylavik.buy.list.adapter.suggest.SuggestFilterBrandViewType;
import com.cylavik.buy.list.adapter.suggest.SuggestFilterCarStyleViewType;
import com.cylavik.buy.list.adapter.suggest.SuggestFilterCarTypeViewType;
import com.cylavik.buy.list.adapter.suggest.SuggestFilterCarYearViewType;
import com.cylavik.buy.list.adapter.suggest.SuggestFilterPriceViewType;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.List;

/**
 * 筛选推荐View
 *
 */

public class OnlineCarListSuggestFilterView extends LinearLayout {

    private OnlineSuggestFilterLayoutBinding binding;
    private ListSuggestFilterAdapter adapter;
    private ListSuggestFilterClickListener clickListener;
    /**
     * The same list given to the adapter; trackVisibleItems reads it by adapter position, so it
     * must match the adapter's contents.
     */
    private List<ListSuggestFilterItemModel> items;

    public OnlineCarListSuggestFilterView(Context context) {
        super(context);
        init(context);
    }

    public OnlineCarListSuggestFilterView(Context context,
                                          AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OnlineCarListSuggestFilterView(Context context,
                                          AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public interface ListSuggestFilterClickListener {
        void clickSuggestFilter(int position, ListSuggestFilterItemModel suggestFilterItemModel);
    }

    public void setClickItemListener(ListSuggestFilterClickListener listener) {
        this.clickListener = listener;
    }

    private void init(final Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.online_suggest_filter_layout, this, true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);  // 默认为VERTICAL
        // The item decoration is added before the layout manager and adapter, so it applies from
        // the first layout.
        binding.recyclerView.addItemDecoration(new ListSuggestSpacesItemDecoration());
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new ListSuggestFilterAdapter(context);
        // Each registered view type lets the adapter draw one kind of suggestion item.
        adapter.addItemViewType(new SuggestFilterBrandViewType());
        adapter.addItemViewType(new SuggestFilterCarStyleViewType());
        adapter.addItemViewType(new SuggestFilterCarYearViewType());
        adapter.addItemViewType(new SuggestFilterPriceViewType());
        adapter.addItemViewType(new SuggestFilterCarTypeViewType());

        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder,
                          int position) {
                // Accepts only positions 0 through itemCount - 1; with 5 items, position 5 or -1
                // returns at once.
                if (holder == null || position < 0 || position > adapter.getItemCount() - 1) {
                    return;
                }
                ListSuggestFilterItemModel itemModel = (ListSuggestFilterItemModel) holder.getItem();
                // Both the callback and the click event need a listener and a non-null model, so
                // without a listener a click does nothing.
                if (clickListener != null && itemModel != null) {
                    clickListener.clickSuggestFilter(position, itemModel);

                    // The position goes into the last MTI segment, so a tap on the third chip
                    // sends "2".
                    new CommonClickTrack(PageType.LIST, OnlineCarListSuggestFilterView.class)
                            .setMti(MtiTrackCarExchangeConfig.build("list", "lockstep", "screen", ""+position))
                            .putParams("sc_name", itemModel.nValue != null && !TextUtils.isEmpty(itemModel.nValue.name) ? itemModel.nValue.name : "" )
                            .putParams("sc_type", itemModel.fieldName)
                            .asyncCommit();
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder,
                             int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A list of exactly 4 items logs nothing on idle; an empty list still reaches
                    // trackVisibleItems, whose own guard skips it.
                    if (!EmptyUtil.isEmpty(items) && items.size() == 4) {
                        return;
                    }
                    trackVisibleItems();
                }
            }
        });
    }


    public void setData(List<ListSuggestFilterItemModel> items) {
        this.items = items;
        setVisibility(EmptyUtil.isEmpty(items) ? GONE : VISIBLE);
        // A null or empty list clears the adapter, so old chips never stay behind a hidden view.
        if (adapter != null && !EmptyUtil.isEmpty(items)) {
            adapter.setData(items);
        } else {
            adapter.clear();
        }
        // The strip returns to the first chip, so new data never opens at an old scroll offset.
        binding.recyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
        trackVisibleItems();
    }

    /**
     * Walks every position between the first and last visible ones and logs one exposure per
     * position that is a valid index into items.
     */
    public void trackVisibleItems() {
        if (binding == null) {
            return;
        }
        LinearLayoutManager layoutManager;
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // With nothing laid out, both calls return RecyclerView.NO_POSITION (-1); the loop then
        // runs once with first = -1, and the first >= 0 check skips it.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        while (first <= last) {
            if (!EmptyUtil.isEmpty(items) && items.size() > first && first >= 0) {
                new CommonBeseenTrack(PageType.LIST, OnlineCarListSuggestFilterView.class)
                        .setMti(MtiTrackCarExchangeConfig.build("list", "lockstep", "screen", "" + first))
                        .putParams("sc_name", items.get(first).nValue != null ? items.get(first).nValue.name : "")
                        .putParams("sc_type", items.get(first).fieldName)
                        .asyncCommit();
            }
            first++;
        }

    }

}
