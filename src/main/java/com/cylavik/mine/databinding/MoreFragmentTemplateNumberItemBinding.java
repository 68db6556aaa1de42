/*
 * Declares the base binding for a number tile: it holds the root, value and title views, and two
 * bindable inputs, a list item for the title and an observable display string for the value. The
 * generated subclass reads these fields when it binds.
 */
package com.cylavik.mine.databinding;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.CoopListModel;

public abstract class MoreFragmentTemplateNumberItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected CoopListModel.ListBean mItem;
    @Bindable
    protected ObservableField<String> mDisplayText;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView titleView;

    protected MoreFragmentTemplateNumberItemBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , TextView valueView
        , TextView titleView
        ) {
        // localFieldCount tells the base class how many observables may be tracked; the
        // implementation passes 1, for the display string.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.valueView = valueView;
        this.titleView = titleView;
    }
}
