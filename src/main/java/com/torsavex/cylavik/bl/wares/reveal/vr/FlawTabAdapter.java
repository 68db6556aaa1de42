/*
 * Binds each ItemFlawTabModel to a vr_flaw_tab_item row and marks the selected tab with a
 * highlight background.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

import android.content.Context;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.wares.reveal.R;
import com.torsavex.cylavik.bl.wares.reveal.databinding.VrFlawTabItemBinding;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.ItemFlawTabModel;

public class FlawTabAdapter extends SingleTypeAdapter<ItemFlawTabModel> {
    public FlawTabAdapter(Context context) {
        super(context, R.layout.vr_flaw_tab_item);
    }

    @Override
    protected void convert(ViewHolder holder, ItemFlawTabModel model, int position) {
        if (holder == null || model == null) {
            return;
        }
        // The model is stored on the holder before the binding check, so it is set even when there
        // is no binding.
        holder.setModel(model);
        VrFlawTabItemBinding binding = (VrFlawTabItemBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setItem(model);
        // Both branches set the background, so a rebound view that last showed a selected tab
        // drops the highlight.
        if (model.selected) {
            binding.titleView.setBackgroundResource(R.drawable.vr_bg_flaw_tab_select);
        } else {
            binding.titleView.setBackground(null);
        }
        // Applies the bound values now rather than on the next frame, so the row is correct when
        // it is measured.
        binding.executePendingBindings();
    }
}
