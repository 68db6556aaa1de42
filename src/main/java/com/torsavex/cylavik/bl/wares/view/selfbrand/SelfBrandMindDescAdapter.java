/*
 * Binds each sub-description item of the self-brand selection card to its data-binding layout.
 * SelfBrandMindView creates this adapter and fills it from its model's sub-description list.
 */
package com.torsavex.cylavik.bl.wares.view.selfbrand;

import android.content.Context;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemSelfBrandSubDescBinding;
import com.torsavex.cylavik.bl.wares.model.SelfBrandSubDescModel;

/**
 * 自营品牌为你甄选tag及描述
 */
public class SelfBrandMindDescAdapter extends SingleTypeAdapter<SelfBrandSubDescModel> {

    public SelfBrandMindDescAdapter(Context context) {
        super(context, R.layout.item_self_brand_sub_desc);
    }

    @Override
    protected void convert(ViewHolder holder, SelfBrandSubDescModel selfBrandSubDescModel, int i) {
        ItemSelfBrandSubDescBinding binding = (ItemSelfBrandSubDescBinding) holder.getBinding();
        // If the holder carries no binding, the row is left untouched instead of being bound.
        if (binding == null) {
            return;
        }
        binding.setModel(selfBrandSubDescModel);
        // Applies the new model right away, so a recycled row does not show the previous item's
        // values until the next frame.
        binding.executePendingBindings();
    }

}
