/*
 * Binds SurveyData.PageOptionData options into item_survey_collect via data binding and passes
 * taps on tvItem to an optional ItemClickListener, which decides what a tap does.
 */
package com.cylavik.home.adapter;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ItemSurveyCollectBinding;
import com.cylavik.home.entry.SurveyData;

public class SurveyCollectAdapter extends SingleTypeAdapter<SurveyData.PageOptionData> {
    private Context context;
    private ItemClickListener itemClickListener;

    public SurveyCollectAdapter(Context context) {
        super(context, R.layout.item_survey_collect);
        this.context = context;
    }

    @Override
    protected void bindItem(ViewHolder holder, final SurveyData.PageOptionData model, final int position) {
        // A null holder, model or context leaves the row unbound, showing its previous contents.
        if (holder == null
                || model == null
                || context == null) {
            return;
        }

        holder.setItem(model);

        ItemSurveyCollectBinding binding = (ItemSurveyCollectBinding) holder.getBinding();
        // Rows without a binding are skipped instead of failing on tvItem below.
        if (binding == null) {
            return;
        }
        binding.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at tap time, so one set after binding still fires;
                // position is the value from binding.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model, position);
                }
            }
        });
        binding.setModel(model);

        binding.executePendingBindings();

    }

    public interface ItemClickListener {
        void onItemClick(SurveyData.PageOptionData model, int position);

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
