/*
 * Binds ScoreModel items into rows of base_item_experience through data binding. Taps on a row's
 * llContent go to an optional ItemClickListener together with the item and its position.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.api.FeedBackService;
import com.torsavex.cylavik.bls.common.ui.databinding.BaseItemExperienceBinding;

public class BaseExperienceAdapter extends SingleTypeAdapter<FeedBackService.FeedBackModel.ScoreModel> {
    private Context context;
    private ItemClickListener itemClickListener;
    public BaseExperienceAdapter(Context context) {
        super(context, R.layout.base_item_experience);
        this.context = context;
    }

    /**
     * Returns without binding if the holder, the item, the context or the holder's binding is
     * null; otherwise each bind attaches a new click listener in place of the old one.
     */
    @Override
    protected void C(final ViewHolder holder, final FeedBackService.FeedBackModel.ScoreModel item, final int position) {
        if (holder == null || item == null || context == null) {
            return;
        }
        holder.setItem(item);
        BaseItemExperienceBinding binding = (BaseItemExperienceBinding) holder.getBinding();
        if (binding == null) {
            return;
        }

        // The listener field is read when the tap happens, so a listener set after binding still
        // gets the click; the position reported is the one passed to this bind.
        binding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            }
        });
        binding.setModel(item);
        // Applies the model at once instead of on the next frame, so a reused row does not briefly
        // show the previous item's values.
        binding.executePendingBindings();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(FeedBackService.FeedBackModel.ScoreModel item, int position);
    }

}
