/*
 * Binds one browse-history car row from a BrowseService.BrowseCarModel and reports clicks on it.
 * The adapter asks isForViewType, which accepts any non-null model with a non-empty clueId, then
 * calls convert with a ViewHolder whose binding is a BrowseRecordCarItemBinding. convert fills the
 * binding, converts the tag list and loads the title with its icon asynchronously. It also
 * forwards favorite and whole-row clicks to the registered BrowseCarClickListener. One selectMode
 * ObservableBoolean is handed to every row bound after setSelectMode, so flipping its value
 * updates all of those rows at once.
 */
package com.torsavex.cylavik.bl.customer.history.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.customer.history.R;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseRecordCarItemBinding;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.ui.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;

public class BrowseCarViewType implements ItemViewType<BrowseService.BrowseCarModel> {
    /**
     * Read at click time, not at bind time, so it can be set or replaced after rows are bound;
     * while it is null, clicks do nothing.
     */
    BrowseCarClickListener clickListener;
    /**
     * Starts false; replacing the object through setSelectMode reaches only rows bound afterwards.
     */
    ObservableBoolean selectMode = new ObservableBoolean(false);

    @Override
    public int getLayoutId() {
        return R.layout.browse_record_car_item;
    }

    @Override
    public void convert(final ViewHolder holder, final BrowseService.BrowseCarModel item, final int position) {
        if (holder == null || item == null) {
            return;
        }
        // Records which item this holder now shows, so the title callback can compare against it.
        holder.setData(item);
        final BrowseRecordCarItemBinding binding = (BrowseRecordCarItemBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setModel(item);
        binding.setIsEdit(selectMode);
        binding.setIsLast(item.isDataLast);
        // Selected state is taken from the model on every bind, so a recycled view never keeps the
        // previous item's state.
        binding.ivSelect.setSelected(item.isSelected);

        // Null when the model has no tags, and the tag view then receives null.
        List<FunctionTagModel> tagModels = convertTagList(item.tagList);
        binding.functionTag.setTagList(tagModels);

        final BrowseService.TitleIcon titleIcon = item.titleIconItem;
        String titleIconStr = titleIcon == null ? "" : titleIcon.icon;
        // Icon sizes are halved, and with no icon the string is empty and both sizes are 0; for
        // example iconWidth 48 and iconHeight 32 become 24 and 16.
        int iconWidth = titleIcon == null? 0 : titleIcon.iconWidth / 2;
        int iconHeight = titleIcon == null? 0 : titleIcon.iconHeight / 2;
        // Title text is set asynchronously through the callback, so tvBrand may briefly show stale
        // text on a recycled row; a late callback for a row rebound to another item is dropped.
        SpannableStringUtils.loadTextWithImage(titleIconStr, item.title, 4, iconWidth, iconHeight,
                text -> {
                    if (holder.getData() == item) {
                        setBrandText(binding, text);
                    }
                });

        // The nested banner binding gets the same model and works out its own tag visibility from
        // it.
        binding.layoutBottomBanner.setModel(item);

        binding.ivFavorite.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null) {
                    // position is the value passed to this convert call, captured when the
                    // listener is created.
                    clickListener.onFavoriteClick(position, item);
                }
            }
        });
        binding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, item);
                }
            }
        });
        // Applies the binding right away, so the row is measured and drawn with this item instead
        // of waiting for the next frame.
        binding.executePendingBindings();
    }

    /**
     * Maps service tags to the display model: a null or empty list gives null and null entries are
     * skipped, so [null, A] yields a one-element list.
     */
    public List<FunctionTagModel> convertTagList(List<BrowseService.BrowseFunctionTagModel> tags) {
        if (EmptyUtil.isEmpty(tags)) {
            return null;
        }
        List<FunctionTagModel> list = new ArrayList<>();
        for (BrowseService.BrowseFunctionTagModel tag : tags) {
            if (tag == null) {
                continue;
            }
            FunctionTagModel tagModel = new FunctionTagModel();
            tagModel.icon = tag.icon;
            tagModel.iconStyle = tag.iconStyle;
            tagModel.iconHeight = tag.iconHeight;
            tagModel.iconWidth = tag.iconWidth;
            tagModel.text = tag.text;
            // The text color is also used as the frame color, so the border always matches the
            // text.
            tagModel.frameColor = tagModel.textColor = tag.textColor;
            list.add(tagModel);
        }
        return list;
    }

    @Override
    public boolean isForViewType(BrowseService.BrowseCarModel item, int position) {
        // The row type is chosen by clueId alone; viewType is not checked here.
        return item != null && !TextUtils.isEmpty(item.clueId);
    }

    public void setClickListener(BrowseCarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface BrowseCarClickListener {
        void onFavoriteClick(int position, BrowseService.BrowseCarModel item);
        void onItemClick(int position, BrowseService.BrowseCarModel item);
    }

    public void setSelectMode(ObservableBoolean selectMode) {
        this.selectMode = selectMode;
    }

    private static void setBrandText(BrowseRecordCarItemBinding binding, SpannableStringBuilder sp) {
        binding.tvBrand.setText(sp);
    }
}
