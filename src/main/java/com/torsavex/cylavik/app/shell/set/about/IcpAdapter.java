/*
 * Binds the stored list entries to rows of one layout, styles each row by its key, and forwards
 * row clicks, with the item's URL, to a listener the caller supplies.
 */
package com.torsavex.cylavik.app.shell.set.about;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.app.shell.R;
import com.torsavex.cylavik.app.shell.databinding.LayoutIcpItemBinding;
import com.torsavex.cylavik.app.shell.set.model.SetItemModel;

public class IcpAdapter extends SingleTypeAdapter<SetItemModel> {

    /**
     * May be null, in which case clicks are ignored.
     */
    private ClickItemListener clickListener;

    public IcpAdapter(Context context, ClickItemListener clickListener) {
        super(context, R.layout.layout_icp_item);
        this.clickListener = clickListener;
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, SetItemModel item, final int position) {
        LayoutIcpItemBinding binding = (LayoutIcpItemBinding) viewHolder.getBinding();
        if (binding == null || item == null) {
            return;
        }
        binding.setModel(item);
        if ("softwareLicenseAgreement".equals(item.key)) {
            binding.title.setTextColor(Color.parseColor("#009b3f"));
        } else {
            binding.title.setTextColor(Color.parseColor("#8f96a0"));
        }
        if ("icp".equals(item.key)) {
            binding.arrow.setVisibility(View.VISIBLE);
        } else {
            binding.arrow.setVisibility(View.GONE);
        }
        // The listener captures the position and item at bind time and passes the item's url.
        // AboutUsActivity's handler ignores that url when it is empty.
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, item.url);
                }
            }
        });
        // Applies the model binding at once instead of on the next frame, so the row shows the new
        // item before it is drawn.
        binding.executePendingBindings();
    }

    public interface ClickItemListener {
        void onItemClick(int position, String url);
    }
}
