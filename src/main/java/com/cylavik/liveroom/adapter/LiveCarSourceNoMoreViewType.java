/*
 * Supplies the list footer that shows the end-of-list text: it claims only a String equal to one
 * exact literal, binds that text into the layout and clears the row background.
 */
package com.cylavik.liveroom.adapter;

import android.text.TextUtils;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.LayoutLiveNoMoreBinding;

public class LiveCarSourceNoMoreViewType implements ItemViewType {
    @Override
    public int getLayoutId() {
        return R.layout.layout_live_no_more;
    }

    @Override
    public boolean isForViewType(Object dataObj, int position) {
        // Only that exact string matches, so other String items in the same list are left for
        // other view types.
        return dataObj instanceof String && (!TextUtils.isEmpty(String.valueOf(dataObj)) && "到底了～".equals(String.valueOf(dataObj)));
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, Object dataObj, int position) {
        // The guard accepts any non-empty String, which is looser than isForViewType, so a direct
        // call with other text still binds that text.
        if (viewHolder == null || dataObj == null || !(dataObj instanceof String) || TextUtils.isEmpty(String.valueOf(dataObj))){
            return;
        }

        String noMoreText = (String) dataObj;
        viewHolder.setItem(noMoreText);
        LayoutLiveNoMoreBinding binding = (LayoutLiveNoMoreBinding)viewHolder.getBinding();
        binding.setNoMoreText(noMoreText);
        binding.getRoot().setBackgroundResource(R.color.transparent);
    }
}
