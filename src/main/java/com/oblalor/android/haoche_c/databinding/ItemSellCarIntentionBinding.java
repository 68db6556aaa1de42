/*
 * Abstract data-binding base for a list item layout: it holds the single TextView and declares
 * setItem for a SellCarIntentionModel.ItemModel, which the concrete subclass implements.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.network.model.sell.SellCarIntentionModel;

public abstract class ItemSellCarIntentionBinding extends ViewDataBinding {
    /**
     * Current item, null until set; the subclass reads it when binding.
     */
    @Bindable
    protected SellCarIntentionModel.ItemModel mItem;
    @NonNull
    public final TextView text;

    protected ItemSellCarIntentionBinding(Object object, View view, int localFieldCount, TextView textView) {
        super(object, view, localFieldCount);
        this.text = textView;
    }

    public abstract void setItem(@Nullable SellCarIntentionModel.ItemModel item);
}
