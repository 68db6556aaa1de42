/*
 * Binds one guide content entry into the list guide item layout and claims every entry whose
 * itemType is not the multiple-vehicles value. The context is held only weakly. bindViewHolder
 * sets the data-binding model first. Then, only when the type given to the constructor equals
 * SPECAIL_STYLE_TYPE, it shows the ad image with the special point drawable and turns the title
 * orange before flushing the bindings.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ListGuideItemLayoutBinding;
import com.torsavex.cylavik.bl.wares.model.ListGuideModel;

import java.lang.ref.WeakReference;

public class ListGuideNormalItemType implements ItemViewType<ListGuideModel.ContentModel> {

    /**
     * Held weakly so this item type does not keep the context alive; once it is cleared, binding
     * stops right after the model is set.
     */
    private WeakReference<Context> contextRef;
    // 样式枚举
    private int styleType = 0;
    // 特化
    public static final int SPECAIL_STYLE_TYPE = 1;

    public ListGuideNormalItemType(Context context, int type) {
        this.contextRef = new WeakReference<>(context);
        this.styleType = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_guide_item_layout;
    }

    @Override
    public boolean isForViewType(ListGuideModel.ContentModel item, int position) {
        // The literal comes first in equals, so an itemType of null or any other value gives true,
        // and only exactly "multipleVehicles" gives false.
        return !"multipleVehicles".equals(item.itemType);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, ListGuideModel.ContentModel item, int position) {
        if (holder == null || item == null) return;
        holder.setItem(item);
        ListGuideItemLayoutBinding binding = (ListGuideItemLayoutBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setModel(item);
        if (this.contextRef == null) return;
        Context context = contextRef.get();
        if (context == null) return;
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        // 特化样式
        if (this.styleType == SPECAIL_STYLE_TYPE) {
            binding.imageAd.setBackground(ResourcesCompat.getDrawable(resources,
                    R.drawable.list_guide_title_point_specail, null));
            binding.imageAd.setVisibility(View.VISIBLE);
            binding.tvTitle.setTextColor(resources.getColor(R.color.common_orange_light10, null));
        }
        binding.executePendingBindings();
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

    @Override
    public View getItemView() {
        return null;
    }
}
