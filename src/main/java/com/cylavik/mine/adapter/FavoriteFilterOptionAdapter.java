/*
 * Draws each option cell of the filter grid. The label's color, weight and background follow the
 * model's selected flag, so selection toggled by FavoriteFilterAdapter's click handler appears
 * once the cell is bound again.
 */
package com.cylavik.mine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.favorite.FavFilterItemModel;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FavoriteFilterOptionsItemBinding;

import java.lang.ref.WeakReference;

public class FavoriteFilterOptionAdapter extends SingleTypeAdapter<FavFilterItemModel> {

    /**
     * Held weakly; a cleared reference makes binding a no-op.
     */
    private WeakReference<Context> contextRef;

    public FavoriteFilterOptionAdapter(Context context) {
        super(context, R.layout.favorite_filter_options_item);
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected void convert(ViewHolder viewHolder, FavFilterItemModel itemModel, int position) {
        if (viewHolder == null || itemModel == null || contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        viewHolder.setItem(itemModel);
        FavoriteFilterOptionsItemBinding binding = (FavoriteFilterOptionsItemBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setItemModel(itemModel);

        Resources resources = context.getResources();
        // Without resources the model is bound but the label keeps whatever style the recycled
        // view had.
        if (resources == null) {
            return;
        }

        //是否选中
        if (itemModel.selected) {
            binding.btnText.setTextColor(resources.getColor(R.color.common_green_light2));
            binding.btnText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.favorite_filter_option_selected, null);
            binding.btnText.setBackground(drawable);
        } else {
            binding.btnText.setTextColor(resources.getColor(R.color.common_black_light1));
            binding.btnText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.favorite_filter_option_normal, null);
            binding.btnText.setBackground(drawable);
        }

        // Forces the bound model onto the views now rather than on the next frame.
        binding.executePendingBindings();
    }
}
