/*
 * Binds ExperienceData.ScoringModel rows into item_experience via data binding and forwards taps
 * on llContent to an optional ItemClickListener; it opens nothing itself, so what a tap does is up
 * to the listener.
 */
package com.cylavik.home.adapter;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ItemExperienceBinding;
import com.cylavik.home.entry.ExperienceData;

public class ExperienceAdapter extends SingleTypeAdapter<ExperienceData.ScoringModel> {
    private Context context;
    private ItemClickListener itemClickListener;

    public ExperienceAdapter(Context context) {
        super(context, R.layout.item_experience);
        this.context = context;
    }

    @Override
    protected void bindItem(ViewHolder holder, final ExperienceData.ScoringModel model, final int position) {
        // A null holder, model or context leaves the row unbound.
        if (holder == null
                || model == null
                || context == null) {
            return;
        }

        holder.setItem(model);

        ItemExperienceBinding binding = (ItemExperienceBinding) holder.getBinding();
        // A holder without a binding is skipped instead of failing on the llContent access below.
        if (binding == null) {
            return;
        }
        binding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives the
                // tap; the position passed is the one from binding.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model, position);
                }
            }
        });
        binding.setModel(model);

        binding.executePendingBindings();

    }

    public interface ItemClickListener {

        void onItemClick(ExperienceData.ScoringModel model, int position);

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
