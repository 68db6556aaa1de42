/*
 * Binds saved debug pages to rows of item_web_debug_list. Tapping a row opens that page's URL
 * through OpenAPIService.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.databinding.ItemWebDebugListBinding;
import com.torsavex.cylavik.tools.developer.debug.model.WebDebugModel;

public class WebDebugListAdapter extends SingleTypeAdapter<WebDebugModel> {

    private Context context;

    public WebDebugListAdapter(Context context) {
        super(context, R.layout.item_web_debug_list);
        this.context = context;
    }

    @Override
    protected void bindItem(ViewHolder holder, WebDebugModel model, int position) {
        // A null holder or model skips the row, and a null binding leaves only the item set on the
        // holder.
        if (holder == null || model == null) return;
        holder.setItem(model);
        ItemWebDebugListBinding binding = (ItemWebDebugListBinding) holder.getBinding();
        if (binding == null) return;
        binding.setModel(model);
        // The listener is replaced on each bind and captures this row's model, so a recycled row
        // opens its new URL using the constructor's context.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.getService(OpenAPIService.class)
                        .openWebPage(context, model.url, "", "");
            }
        });
        // Applies the model now rather than on the next frame, so a reused row does not briefly
        // show its old entry.
        binding.executePendingBindings();
    }
}
