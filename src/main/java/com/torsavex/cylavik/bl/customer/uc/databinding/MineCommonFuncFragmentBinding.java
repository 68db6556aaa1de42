/*
 * Declares the bindable title and the view handles for a fragment layout holding a recycler view,
 * a HorIndicator and an included title section. That section is exposed as its own binding,
 * layoutTitle, instead of as a plain view, and MineCommonFuncFragmentBindingImpl forwards the
 * title into it.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MineCommonFuncFragmentBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;

    protected MineCommonFuncFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torsavex.cylavik.bl.customer.uc.mine.views.HorIndicator horIndicator
        , com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBinding layoutTitle
        , android.widget.LinearLayout llContent
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horIndicator = horIndicator;
        // layoutTitle is a child binding rather than a view; MineCommonFuncFragmentBindingImpl
        // ties its invalidation, pending state and lifecycle owner to this binding.
        this.layoutTitle = layoutTitle;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
    }
    /**
     * The title is not shown by a view of this layout directly but is passed on to layoutTitle.
     */
    public abstract void setTitle(@Nullable String title);

    @NonNull
    public final com.torsavex.cylavik.bl.customer.uc.mine.views.HorIndicator horIndicator;
    @NonNull
    public final com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBinding layoutTitle;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
