/*
 * Shows plain string tags in view_finance_tag_item2 by binding each string to that layout's desc
 * variable.
 */
package com.cylavik.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewFinanceTagItem2Binding;

public class FeedFinanceTagAdapter2 extends SingleTypeAdapter<String> {

    private Context context;

    public FeedFinanceTagAdapter2(Context context) {
        super(context, R.layout.view_finance_tag_item2);
        this.context = context;
    }

    @Override
    protected void bindItem(ViewHolder holder, String item, int position) {
        // TextUtils.isEmpty covers both null and "", so such tags are skipped and a recycled row
        // keeps its previous text.
        if (holder == null || TextUtils.isEmpty(item) || context == null) {
            return;
        }
        holder.setItem(item);
        ViewFinanceTagItem2Binding binding = (ViewFinanceTagItem2Binding) holder.getBinding();
        binding.setDesc(item);
        binding.executePendingBindings();
    }
}
