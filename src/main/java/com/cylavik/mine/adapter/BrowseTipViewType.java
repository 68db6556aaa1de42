/*
 * Renders the tip row of the browse history list. It claims TYPE_TIP items and shows one of two
 * string resources, chosen by the item's browseTotal. The resources come from a weakly held
 * context. If that context is gone or has no Resources, the row is left unbound.
 */
package com.cylavik.mine.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.BrowseRecordTipLayoutBinding;

import java.lang.ref.WeakReference;

public class BrowseTipViewType implements ItemViewType<BrowseService.BrowseCarModel> {
    private WeakReference<Context> contextRef;
    public BrowseTipViewType(Context context) {
        contextRef = new WeakReference(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.browse_record_tip_layout;
    }

    @Override
    public boolean isForViewType(BrowseService.BrowseCarModel item, int position) {
        return item != null && item.viewType == BrowseService.BrowseCarModel.TYPE_TIP;
    }

    @Override
    public void convert(ViewHolder holder, BrowseService.BrowseCarModel item, int position) {
        if (holder == null || item == null) {
            return;
        }

        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }

        // The holder gets the model only after the context and resource checks pass, unlike the
        // other row types here.
        holder.setModel(item);
        BrowseRecordTipLayoutBinding binding = (BrowseRecordTipLayoutBinding) holder.getBinding();
        if (binding == null) {
            return;
        }

        // The threshold is strict: a browseTotal of 99 selects browse_tips_no_enough, while 100 or
        // more selects browse_tips_enough.
        String text = resources.getString(item.browseTotal < 100 ? R.string.browse_tips_no_enough : R.string.browse_tips_enough);
        binding.setText(text);
        binding.executePendingBindings();
    }
}
