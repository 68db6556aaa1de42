/*
 * Renders a text-only article row and acts as the fallback among the article row types. When the
 * image mode is zero it takes every non-null item; otherwise it takes any item whose imageType is
 * not one of the image values. convert only binds the article and flushes the binding.
 */
package com.cylavik.discovery.itemtype;

import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.network.model.ArticleModel;
import com.cylavik.discovery.R;
import com.cylavik.discovery.databinding.ItemTextViewTypeBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ItemViewTypeDefaults;
import common.adapter.recyclerview.ViewHolder;

/**
 * 纯文本样式
 */
public class TextItemViewType implements ItemViewType<ArticleModel.ArticleItemModel> {
    private int imageMode;

    public TextItemViewType(int imageMode) {
        this.imageMode = imageMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_view_type;
    }

    @Override
    public boolean isForViewType(ArticleModel.ArticleItemModel item, int position) {
        if (item == null) return false;
        if (imageMode == 0) return true;
        // Example: an imageType of null, "" or "4" lands here, while "1", "2" or "3" goes to an
        // image type. When all four types are built with the same imageMode, each non-null item
        // matches exactly one of them.
        return TextUtils.isEmpty(item.imageType) || (!"3".equals(item.imageType)
                && !"2".equals(item.imageType)
                && !"1".equals(item.imageType));
    }

    @Override
    public void convert(ViewHolder holder, ArticleModel.ArticleItemModel bean, int position) {
        if (holder == null || bean == null) return;
        holder.setTag(bean);
        ((ItemTextViewTypeBinding) holder.getBinding()).setItem(bean);
        ((ItemTextViewTypeBinding) holder.getBinding()).executePendingBindings();
    }

    /**
     * Rows take the adapter's item click, which the list fragments handle.
     */
    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeDefaults.getItemView(this);
    }
}
