/*
 * Renders car rows in the browse history list, claiming any item with a non-empty clueId without
 * looking at its viewType. convert binds the car, the shared select-mode flag, the collapsed and
 * selected states, and the title. The title may carry a logo that arrives through a callback. Taps
 * on the delete icon and on the row go to a BrowseCarClickListener that the caller sets.
 */
package com.cylavik.mine.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.BrowseRecordCarItemBinding;

public class BrowseCarViewType implements ItemViewType<BrowseService.BrowseCarModel> {
    BrowseCarClickListener clickListener;
    /**
     * Starts as its own false flag so binding works before setSelectMode. Replacing it affects
     * only rows bound afterwards.
     */
    ObservableBoolean selectMode = new ObservableBoolean(false);

    public BrowseCarViewType() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.browse_record_car_item;
    }

    @Override
    public boolean isForViewType(BrowseService.BrowseCarModel item, int position) {
        return item != null
                && !TextUtils.isEmpty(item.clueId);
    }

    @Override
    public void convert(ViewHolder holder, BrowseService.BrowseCarModel item, int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setModel(item);
        BrowseRecordCarItemBinding binding = (BrowseRecordCarItemBinding) holder.getBinding();
        if (binding == null) {
            return;
        }

        binding.setCar(item);
        binding.setFavorite(selectMode);

        // isDataLast drives the layout's collapsed variable, and isSelected drives the unfavorite
        // icon's selected state.
        binding.setCollapsed(item.isDataLast);
        binding.unfavoriteIcon.setSelected(item.isSelected);

        if (!TextUtils.isEmpty(item.titleIcon)) {
            // With a title icon the spanned title arrives later through the callback, using the
            // literal values 6, 48 and 18.
            SpannableStringUtils.setSpannableTextWithLogo(
                    item.titleIcon,
                    item.title,
                    6,
                    48,
                    18,
                    spannableStringBuilder -> {
                        // By then the row may have been recycled for another car; comparing
                        // binding.getCar() with this item by identity drops a stale result instead
                        // of overwriting the new row's title.
                        if (binding.getCar() == item) {
                            setTitleText(binding, spannableStringBuilder);
                        }
                    }
            );
        } else {
            binding.brandText.setText(item.title);
        }

        // Both listeners capture the position from bind time, so the callbacks report where the
        // row was when it was last bound.
        binding.favoriteIcon.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (clickListener != null) {
                    clickListener.onDeleteClick(position, item);
                }
            }
        });

        binding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, item);
                }
            }
        });
        binding.executePendingBindings();
    }


    private static void setTitleText(BrowseRecordCarItemBinding binding, SpannableStringBuilder spannableStringBuilder) {
        binding.brandText.setText(spannableStringBuilder);
    }

    /**
     * While no listener is set, taps on the row and on the delete icon are ignored.
     */
    public void setClickListener(BrowseCarClickListener listener) {
        this.clickListener = listener;
    }

    public void setSelectMode(ObservableBoolean selectMode) {
        this.selectMode = selectMode;
    }

    public interface BrowseCarClickListener {
        void onItemClick(int position, BrowseService.BrowseCarModel model);

        void onDeleteClick(int position, BrowseService.BrowseCarModel model);
    }
}
