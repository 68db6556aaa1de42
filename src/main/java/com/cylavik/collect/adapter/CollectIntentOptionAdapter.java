/*
 * Draws one filter option cell in one of two looks chosen by model.selected: green bold text on
 * the selected background, or black normal text on the normal background. The adapter keeps no
 * selection state of its own. CollectIntentAdapter flips selected and calls notify, and that
 * causes this bind to run again.
 */
package com.cylavik.collect.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.collect.R;
import com.cylavik.collect.databinding.CollectFilterOptionsItemBinding;
import com.cylavik.collect.model.FavFilterItemModel;

import java.lang.ref.WeakReference;

public class CollectIntentOptionAdapter extends SingleTypeAdapter<FavFilterItemModel> {
    private WeakReference<Context> contextRef;

    public CollectIntentOptionAdapter(Context context) {
        super(context, R.layout.collect_filter_options_item);
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected void bindItem(ViewHolder holder, FavFilterItemModel model, int position) {
        if (holder == null || model == null || contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        // Stores the model on the holder so CollectIntentAdapter's click handler can read it back
        // with getModel().
        holder.setModel(model);
        CollectFilterOptionsItemBinding binding = (CollectFilterOptionsItemBinding)holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setFilterItemModel(model);

        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        // Both branches set text color, typeface and background, so a recycled cell never keeps
        // the other state's styling.
        if (model.selected) {
            binding.optionText.setTextColor(resources.getColor(R.color.common_green_light2));
            binding.optionText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.optionText.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.collect_filter_option_selected, null));
        } else {
            binding.optionText.setTextColor(resources.getColor(R.color.common_black_light1));
            binding.optionText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.optionText.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.collcet_filter_option_normal, null));
        }
        binding.executePendingBindings();
    }
}
