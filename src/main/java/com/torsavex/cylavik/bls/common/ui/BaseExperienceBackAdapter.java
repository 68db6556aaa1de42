/*
 * Binds UlabelModel items into rows of base_item_experience_back through data binding. Taps on a
 * row's tvItem go to an optional ItemClickListener. setLabels keeps the list it receives and hands
 * that same list to setData.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.api.FeedBackService;
import com.torsavex.cylavik.bls.common.ui.databinding.BaseItemExperienceBackBinding;

import java.util.List;

public class BaseExperienceBackAdapter extends SingleTypeAdapter<FeedBackService.FeedBackModel.UlabelModel> {

    private Context context;

    private ItemClickListener itemClickListener;

    /**
     * The list last passed to setLabels; null until then.
     */
    private List<FeedBackService.FeedBackModel.UlabelModel> labels;

    public BaseExperienceBackAdapter(Context context) {
        super(context, R.layout.base_item_experience_back);
        this.context = context;
    }


    /**
     * Skips the row if the holder, item, context or binding is null; otherwise attaches a fresh
     * click listener and binds the model.
     */
    @Override
    protected void C(final ViewHolder holder, final FeedBackService.FeedBackModel.UlabelModel item, final int position) {
        if (holder == null || item == null || context == null) {
            return;
        }
        holder.setItem(item);
        BaseItemExperienceBackBinding binding = (BaseItemExperienceBackBinding) holder.getBinding();
        if (binding == null) {
            return;
        }

        // itemClickListener is read when the tap happens, and the position is the one given to
        // this bind.
        binding.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            }
        });

        binding.setModel(item);
        // Applied immediately so the row shows this item's values before it is drawn.
        binding.executePendingBindings();
    }


    /**
     * Returns the same list reference that was passed to setLabels.
     */
    public List<FeedBackService.FeedBackModel.UlabelModel> getLabels() {
        return labels;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(FeedBackService.FeedBackModel.UlabelModel item, int position);
    }

    /**
     * No copy is made, so changes the caller makes to the list afterwards are visible through
     * getLabels.
     */
    public void setLabels(List<FeedBackService.FeedBackModel.UlabelModel> labels) {
        this.labels = labels;
        setData(labels);
    }
}
