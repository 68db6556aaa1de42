/*
 * Binding base for a title row with one bindable Integer margin. The subclass's setMargin stores
 * the value and rebinds, so the divider's margin is updated.
 */
package com.cylavik.message.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecommendTitleBinding extends ViewDataBinding {
    @Bindable
    protected Integer mMargin;

    public abstract void setMargin(@Nullable Integer margin);

    protected ItemRecommendTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
