/*
 * Binds an ordinary car row: its model, left tags and title, plus a tap handler. Titles with icons
 * are built asynchronously by SpannableStringUtils, and the callback applies them only while the
 * title view's tag still holds the same clueId. Row taps go to OnCarListItemClickListener with the
 * row's model and position.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemNewBuyCarListBinding;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.ui.SpannableStringUtils;

import java.util.Objects;

/**
 * 新车车源
 */
public class BuyNewCarListItemViewType implements ItemViewType<CarModel> {

    /**
     * May be null, in which case row taps do nothing.
     */
    private OnCarListItemClickListener clickListener;

    public BuyNewCarListItemViewType(OnCarListItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public boolean hasItemView() {
        return ItemViewTypeHelper.hasItemView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_buy_car_list;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);
    }

    @Override
    public boolean isForViewType(CarModel model, int i) {
        // Matches only rows with no banner style type, carType 1 and newCarAb 0. All three must
        // hold.
        return model != null && TextUtils.isEmpty(model.mBannerStyleType) && 1 == model.carType && model.newCarAb == 0;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final CarModel model, final int position) {
        if (holder == null || model == null) {
            return;
        }
        holder.setModel(model);
        final ItemNewBuyCarListBinding binding = (ItemNewBuyCarListBinding) holder.getBinding();
        binding.setCarModel(model);
        //是否有车源标签
        binding.layoutFunctionTag.setTagList(model.imageLeftTags);

        // With title icons, the text is set only from the loader callback. Without icons, the
        // plain mTitle is set at once.
        if (!EmptyUtil.isEmptyList(model.titleIcons)) {
            // A late callback is ignored once the row shows another clue, which the tag records.
            binding.tvCarBrand.setTag(R.id.tag_brand_item, model.clueId);
            SpannableStringUtils.loadTagsWithImages(model.mTitle, model.titleIcons,
                    builder -> {
                        if (Objects.equals(binding.tvCarBrand.getTag(R.id.tag_brand_item), model.clueId)) {
                            bindBrandTitle(binding, builder);
                        }
                    });
        } else {
            binding.tvCarBrand.setText(model.mTitle);
        }

        binding.tvCarBrand.invalidate();
        binding.tvCarBrand.requestLayout();

        binding.tvCarBrand.setTag(R.id.tag_brand_item, model.clueId);


        // The lambda is replaced on every bind, so a recycled row reports its current model and
        // position.
        binding.carItem.setOnClickListener(view -> {
            notifyItemClick(model, position, view);
        });
        binding.executePendingBindings();
    }

    /**
     * 绑定标题
     */
    private static void bindBrandTitle(ItemNewBuyCarListBinding binding, SpannableStringBuilder spannableStringBuilder) {
        binding.tvCarBrand.setText(spannableStringBuilder);
    }

    /**
     * Forwards the tap as a detail click. The tapped view is not passed on.
     */
    private void notifyItemClick(CarModel model, int position, View view) {
        if (clickListener != null) {
            clickListener.onCarItemDetailClick(model, position);
        }
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
