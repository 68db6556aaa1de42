/*
 * Binds the options of a single-choice survey page to item_collect_option_one rows through data
 * binding; the checked state comes from each OptionData, which CollectionFragment sets on click.
 */
package com.torsavex.cylavik.app.home.collection;

import android.content.Context;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.app.home.databinding.ItemCollectOptionOneBinding;
import com.torsavex.cylavik.bls.api.GrowthService;

public class OptionOneAdapter extends SingleTypeAdapter<GrowthService.SurveyDataModel.OptionData> {
    public OptionOneAdapter(Context context) {
        super(context, R.layout.item_collect_option_one);
    }

    @Override
    protected void convert(ViewHolder holder, GrowthService.SurveyDataModel.OptionData optionData, int position) {
        ItemCollectOptionOneBinding mBinding = (ItemCollectOptionOneBinding) holder.getBinding();
        // Holders without a data binding are left unbound.
        if (mBinding == null) {
            return;
        }
        mBinding.setModel(optionData);
        mBinding.executePendingBindings();
    }
}
