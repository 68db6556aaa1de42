/*
 * Binds each option of a grouped survey to one grid cell of item_collect_option_child through data
 * binding; OptionTowAdapter creates one of these for each row.
 */
package com.torsavex.cylavik.app.home.collection;

import android.content.Context;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.app.home.databinding.ItemCollectOptionChildBinding;
import com.torsavex.cylavik.bls.api.GrowthService;

public class OptionChildAdapter extends SingleTypeAdapter<GrowthService.SurveyDataModel.OptionData> {
    public OptionChildAdapter(Context context) {
        super(context, R.layout.item_collect_option_child);
    }

    @Override
    protected void convert(ViewHolder holder, GrowthService.SurveyDataModel.OptionData itemBean, int position) {
        ItemCollectOptionChildBinding mBinding = (ItemCollectOptionChildBinding) holder.getBinding();
        if (mBinding == null) {
            return;
        }
        // Binding immediately, not on the next frame, keeps a recycled cell from briefly showing
        // the previous option.
        mBinding.setModel(itemBean);
        mBinding.executePendingBindings();
    }

}
