/*
 * Shows plain string tags in view_finance_tag_item by binding each string to the layout's desc
 * variable.
 */
package com.cylavik.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewFinanceTagItemBinding;

public class FeedFinanceTagAdapter extends SingleTypeAdapter<String> {

    private Context context;

    public FeedFinanceTagAdapter(Context context) {
        super(context, R.layout.view_finance_tag_item);
        this.context = context;
    }

    @Override
    protected void bindItem(ViewHolder holder, String item, int position) {
        // TextUtils.isEmpty treats null and "" alike, so empty tags are never bound and a recycled
        // row keeps its old text.
        if (holder == null || TextUtils.isEmpty(item) || context == null) {
            return;
        }
        holder.setItem(item);
        ViewFinanceTagItemBinding binding = (ViewFinanceTagItemBinding) holder.getBinding();
        binding.setDesc(item);
        binding.executePendingBindings();
    }
}
