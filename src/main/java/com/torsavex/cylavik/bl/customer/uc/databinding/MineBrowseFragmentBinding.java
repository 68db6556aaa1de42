/*
 * Declares the base binding for a browse fragment layout. It exposes the included title binding
 * and a recycler view, and holds two bindable values, a title string and an enabled flag. An
 * implementation must provide the abstract setters that store these values and apply them to the
 * views.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MineBrowseFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MineModuleTitleLayoutBinding layoutTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected String mTitle;
    @Bindable
    protected boolean mEnabled;

    protected MineBrowseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MineModuleTitleLayoutBinding layoutTitle
                                        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setEnabled(boolean enabled);

}
