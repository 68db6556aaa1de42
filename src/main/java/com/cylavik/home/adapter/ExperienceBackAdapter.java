/*
 * Binds ExperienceData.UlabelModel rows into item_experience_back and forwards taps on tvItem to
 * an optional ItemClickListener. setItems keeps its own reference to the list and also hands it to
 * setData, so getItems returns the list last given to setItems.
 */
package com.cylavik.home.adapter;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ItemExperienceBackBinding;
import com.cylavik.home.entry.ExperienceData;

import java.util.List;

public class ExperienceBackAdapter extends SingleTypeAdapter<ExperienceData.UlabelModel> {
    private Context context;
    private ItemClickListener itemClickListener;
    /**
     * Null until setItems is called; data passed straight to setData is not reflected here.
     */
    private List<ExperienceData.UlabelModel> items;

    public ExperienceBackAdapter(Context context) {
        super(context, R.layout.item_experience_back);
        this.context = context;
    }

    @Override
    protected void bindItem(ViewHolder holder, final ExperienceData.UlabelModel model, final int position) {
        if (holder == null
                || model == null
                || context == null) {
            return;
        }

        holder.setItem(model);

        ItemExperienceBackBinding binding = (ItemExperienceBackBinding) holder.getBinding();
        // Skips rows without a binding rather than failing on tvItem.
        if (binding == null) {
            return;
        }
        binding.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when tapped, so setting it later still works; position is
                // fixed at bind time.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model, position);
                }
            }
        });
        binding.setModel(model);

        binding.executePendingBindings();

    }
    public List<ExperienceData.UlabelModel> getItems() {
        return items;
    }

    public interface ItemClickListener {
        void onItemClick(ExperienceData.UlabelModel model, int position);

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<ExperienceData.UlabelModel> items) {
        // The list is stored as passed, so later edits to it show through getItems.
        this.items = items;
        setData(items);
    }
}
