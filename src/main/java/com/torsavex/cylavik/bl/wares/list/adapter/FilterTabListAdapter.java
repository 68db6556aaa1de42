/*
 * Binds filter tab entries to item_filter_tab_layout rows and turns row taps into tab-click
 * callbacks. Each bind sets the entry on the holder and as the data-binding model. It makes the
 * tab text bold when the entry reports selected and normal otherwise. It also installs a click
 * listener that reports the bound position to the OnTabClickListener most recently set.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemFilterTabLayoutBinding;
import com.torsavex.cylavik.bl.wares.model.FilterTabModel;

import java.util.List;

public class FilterTabListAdapter extends SingleTypeAdapter<FilterTabModel.DisplayAreaValue> {
    private List<FilterTabModel.DisplayAreaValue> tabItems;


    public FilterTabListAdapter(Context context, List<FilterTabModel.DisplayAreaValue> tabItems) {
        super(context, tabItems, R.layout.item_filter_tab_layout);
        this.tabItems = tabItems;

    }

    @Override
    protected void bindViewHolder(ViewHolder viewHolder, FilterTabModel.DisplayAreaValue tabInfo, int position) {
        if (viewHolder == null || tabInfo == null) {
            return;
        }
        ItemFilterTabLayoutBinding binding = (ItemFilterTabLayoutBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        viewHolder.setItem(tabInfo);
        binding.setModel(tabInfo);
        // Both branches set the typeface, so a reused row does not keep bold text from an earlier
        // selected entry.
        if (tabInfo.isSelected()) {
            binding.tabTv.setTypeface(null, Typeface.BOLD);
        } else {
            binding.tabTv.setTypeface(null, Typeface.NORMAL);
        }
        // The position is captured when the row is bound, so the callback reports the row's
        // position as of its last bind.
        binding.getRoot().setOnClickListener((View view) -> {
            dispatchTabClick(position, view);
        });
        binding.executePendingBindings();
    }


    private void dispatchTabClick(int position, View v) {

        // Taps are ignored while no listener has been set.
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(v, position);
        }
    }

    private OnTabClickListener onTabClickListener;

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }


    public interface OnTabClickListener {
        void onTabClick(View v, int position);
    }
}
