/*
 * Supplies the list row for one exact string item: only that literal is claimed, and its text is
 * bound into the no-more layout.
 */
package com.cylavik.liveroom.adapter;

import android.text.TextUtils;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.LayoutLiveNoMoreBinding;

public class LiveListNoMoreViewType implements ItemViewType {
    @Override
    public int getLayoutId() {
        return R.layout.layout_live_no_more;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        // Only a String equal to this literal matches. Any other string, including one with extra
        // spaces, falls through to other view types.
        return data instanceof String && !TextUtils.isEmpty(String.valueOf(data)) &&
                "到底了～".equals(String.valueOf(data));
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        if (holder == null || data == null || !(data instanceof String) ||
                TextUtils.isEmpty(String.valueOf(data))) {
            return;
        }
        String text = (String) data;
        // The text is stored on the holder and pushed to the binding variable. No
        // executePendingBindings follows, so the view picks it up on the binding's next scheduled
        // pass.
        holder.setData(text);
        LayoutLiveNoMoreBinding binding = (LayoutLiveNoMoreBinding) holder.getBinding();
        binding.setNoMoreText(text);
    }
}
