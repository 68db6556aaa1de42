/*
 * Binds the tip row of the browse history and picks one of two string resources by how many
 * records were browsed. The Context is held only through a WeakReference. If it has been
 * collected, convert returns before touching the holder, and the row keeps whatever it showed
 * before.
 */
package com.torsavex.cylavik.bl.customer.history.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.customer.history.R;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseRecordTipLayoutBinding;
import com.torsavex.cylavik.bls.api.BrowseService;

import java.lang.ref.WeakReference;

public class BrowseTipViewType implements ItemViewType<BrowseService.BrowseCarModel> {
    private WeakReference<Context> contextRef;

    public BrowseTipViewType(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.browse_record_tip_layout;
    }

    @Override
    public void convert(ViewHolder holder, BrowseService.BrowseCarModel item, int position) {
        if (holder == null || item == null) {
            return;
        }
        // A null contextRef and a cleared reference are handled the same way.
        Context context = contextRef == null? null : contextRef.get();
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        holder.setData(item);
        BrowseRecordTipLayoutBinding binding = (BrowseRecordTipLayoutBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        String text;
        // The threshold is strict: browseTotal 99 selects browse_tips_no_enough and 100 selects
        // browse_tips_enough.
        if (item.browseTotal < 100) {
            text = resources.getString(R.string.browse_tips_no_enough);
        } else {
            text = resources.getString(R.string.browse_tips_enough);
        }

        binding.setTips(text);
        binding.executePendingBindings();
    }

    @Override
    public boolean isForViewType(BrowseService.BrowseCarModel item, int position) {
        return item != null && item.viewType == BrowseService.BrowseCarModel.TYPE_TIP;
    }
}
