/*
 * Outer adapter of the favorite filter, with one row per option group (FavFilterOptionModel) whose
 * items appear in a four-column grid driven by a nested FavoriteFilterOptionAdapter. Each bind
 * creates a fresh inner adapter over the group's list and attaches a click handler that toggles
 * the tapped item. Multi-select items flip independently, while in a single-select group turning
 * one item on clears all the others. Selection lives in the shared item models, and after each
 * change the outer listener receives the inner adapter, list, position and item.
 */
package com.cylavik.mine.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.favorite.FavFilterItemModel;
import com.oblalor.android.network.model.favorite.FavFilterOptionModel;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FavoriteFilterOptionsLayoutBinding;

import java.lang.ref.WeakReference;
import java.util.List;

public class FavoriteFilterAdapter extends SingleTypeAdapter<FavFilterOptionModel> {

    private WeakReference<Context> contextRef;
    private OptionClickListener listener;

    public FavoriteFilterAdapter(Context context) {
        super(context, R.layout.favorite_filter_options_layout);
        contextRef = new WeakReference<>(context);
    }

    public void setOptionClickListener(OptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final FavFilterOptionModel itemModel, int position) {
        // Groups whose item list is null or empty are not bound at all.
        if (viewHolder == null || itemModel == null || EmptyUtil.isEmpty(itemModel.list) || contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        viewHolder.setItem(itemModel);
        FavoriteFilterOptionsLayoutBinding binding = (FavoriteFilterOptionsLayoutBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setOptionModel(itemModel);

        // Nested scrolling is off so the grid moves with the outer list instead of scrolling on
        // its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        //设置边框
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            // The 8 dp and 9 dp spacings are converted to pixels for the current screen.
            int itemDecorationV = ScreenUtil.dpToPx(8.0F);
            int itemDecorationH = ScreenUtil.dpToPx(9.0F);
            RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration(0, 0, itemDecorationV, itemDecorationH);
            binding.recyclerView.addItemDecoration(recyclerViewDecoration);
        }

        // A new inner adapter per bind keeps the grid pointed at this group's list, and the click
        // handler closes over that same adapter and list.
        FavoriteFilterOptionAdapter optionAdapter = new FavoriteFilterOptionAdapter(context);
        bindOptions(optionAdapter, itemModel.list);
        binding.recyclerView.setAdapter(optionAdapter);
        optionAdapter.setData(itemModel.list);

        optionAdapter.notifyDataSetChanged();

        binding.executePendingBindings();
    }

    private void bindOptions(final FavoriteFilterOptionAdapter adapter, final List<FavFilterItemModel> list) {
        if (adapter == null || EmptyUtil.isEmpty(list)) {
            return;
        }
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Ignores clicks whose position falls outside 0 to itemCount - 1.
                if (holder == null || position < 0 || position > adapter.getItemCount() - 1) {
                    return;
                }
                FavFilterItemModel itemModel = (FavFilterItemModel) holder.getItem();
                if (itemModel == null) {
                    return;
                }
                // A multi-select item only changes itself, so refreshing that one cell is enough.
                if (itemModel.isMultiSelect()) {
                    itemModel.selected = !itemModel.selected;
                    adapter.notifyItemChanged(position);
                } else {
                    // Example: list [A on, B off, C off] and a tap on B at 1 gives B on, and the
                    // loop clears A, leaving [A off, B on, C off]; tapping B again just turns it
                    // off, leaving none selected.
                    itemModel.selected = !itemModel.selected;
                    if (itemModel.selected) {
                        for (int i = 0; i < list.size(); i++) {
                            FavFilterItemModel item = list.get(i);
                            if (i ==  position || item == null || !item.selected) {
                                continue;
                            }
                            item.selected = false;
                        }
                    }
                    // Full refresh, since several cells may have changed.
                    adapter.notifyDataSetChanged();
                }
                // The listener fires after the model update in both modes, including when the tap
                // turned the item off.
                if (listener != null) {
                    listener.onOptionClick(adapter, list, position, itemModel);
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
    }

    public interface OptionClickListener {
        void onOptionClick(FavoriteFilterOptionAdapter adapter, List<FavFilterItemModel> list, int position, FavFilterItemModel itemModel);
    }
}
