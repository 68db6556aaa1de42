/*
 * Binds each flaw tab model into a tab row and highlights the selected one.
 */
package com.cylavik.framework.service.vr;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.vr.ItemFlawTabModel;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.databinding.ItemFlawTabLayoutBinding;

public class FlawTabAdapter extends SingleTypeAdapter<ItemFlawTabModel> {

    public FlawTabAdapter(Context context) {
        super(context, R.layout.item_flaw_tab_layout);
    }

    @Override
    protected void onBindData(ViewHolder holder, ItemFlawTabModel model, int position) {
        // Null holders or models are skipped, leaving the row as it was.
        if (holder == null || model == null) {
            return;
        }
        holder.setItem(model);
        ViewDataBinding viewDataBinding = holder.getBinding();
        if (viewDataBinding == null) {
            return;
        }

        ItemFlawTabLayoutBinding binding = (ItemFlawTabLayoutBinding) viewDataBinding;
        binding.setModel(model);
        // Both branches set the background, so the result depends only on model.selected and not
        // on what the row showed before.
        if (model.selected) {
            binding.titleView.setBackgroundResource(R.drawable.vr_bg_flaw_tab_select);
        } else {
            binding.titleView.setBackground(null);
        }
        // Applies the bound values now rather than at the next frame, so the text matches the
        // background set just above.
        binding.executePendingBindings();
    }

}
