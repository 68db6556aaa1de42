/*
 * Declares the binding for a filter tag item: one TextView field and three bindable values, namely
 * a click listener and two observable fields for the selected state and the tag value. A subclass
 * supplies the setters. The static methods inflate the item layout and return it as this type.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.options.NewMarketingTagModel;
import com.cylavik.buy.R;

public abstract class ItemAugFilterTagBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected ObservableField<Boolean> mSelected;
    @Bindable
    protected ObservableField<NewMarketingTagModel.NewMarketingTagValue> mTagValue;
    public final TextView tagText;
    /**
     * Subclasses pass the views found in the layout; the local field count sizes the slots used
     * for observable registrations.
     */
    protected ItemAugFilterTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tagText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }
    /**
     * This method will set the listener to use for receiving events.
     * @param ClickListener The listener being set.
     */
    public abstract void setClickListener(View.OnClickListener ClickListener);
    public abstract void setSelected(ObservableField<Boolean> Selected);
    public abstract void setTagValue(ObservableField<NewMarketingTagModel.NewMarketingTagValue> TagValue);
    /**
     * Inflates with the default binding component and no parent, without attaching, so the caller
     * must add the root view to a parent itself.
     */
    public static ItemAugFilterTagBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAugFilterTagBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout resource is
        // not an ItemAugFilterTagBinding.
        return (ItemAugFilterTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_aug_filter_tag, null, false, bindingComponent);
    }
}
