/*
 * Declares the bound views of a grid item, an image, a root LinearLayout, a title and a subtitle,
 * along with the bindable variables index, item count, click listener, selected flag and filter.
 * The static inflate methods create the binding from the new_pop_market_child_drop_grid_item
 * layout, and the abstract setters leave how each variable reaches the views to a concrete
 * subclass.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;

public abstract class NewPopMarketChildDropGridItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;
    // variables
    @Bindable
    protected int mIndex;
    @Bindable
    protected int mItemCount;
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel.MarketChildFilter mFilter;

    protected NewPopMarketChildDropGridItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iv, LinearLayout llItem, TextView subTitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.iv = iv;
        this.llItem = llItem;
        this.subTitle = subTitle;
        this.title = title;
    }

    @NonNull
    public static NewPopMarketChildDropGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewPopMarketChildDropGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding created for this layout is a subclass of this type.
        return ((NewPopMarketChildDropGridItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_pop_market_child_drop_grid_item, root, attachToRoot, bindingComponent));
    }

    public abstract void setIndex(int Index);

    public abstract void setSelected(boolean Selected);

    public abstract void setFilter(@Nullable com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel.MarketChildFilter Filter);

    public abstract void setItemCount(int ItemCount);
}
