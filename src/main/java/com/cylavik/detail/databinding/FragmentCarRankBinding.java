/*
 * Declares the views and nested bindings of the car rank fragment. The title bar, header and list
 * each have their own included binding. There is also a content area, an empty-state layout and a
 * divider. The single variable is a CarRankViewModel, set through an abstract setter that the
 * concrete binding implements.
 */
package com.cylavik.detail.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract public class FragmentCarRankBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ItemCarRankHeaderBinding headerBinding;
    @NonNull
    public final LayoutCarRankListBinding listBinding;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final LayoutCarRankTitleBarBinding titleBarBinding;
    @NonNull
    public final android.view.View divider;

    protected FragmentCarRankBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View divider
        , ItemCarRankHeaderBinding headerBinding
        , LayoutCarRankListBinding listBinding
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout emptyLayout
        , LayoutCarRankTitleBarBinding titleBarBinding
        , android.view.View divider0
        ) {
        // Each included binding is registered as contained by this one right after it is stored.
        // Its rebinds are then tied to this parent binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
        this.listBinding = listBinding;
        setContainedBinding(this.listBinding);
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.titleBarBinding = titleBarBinding;
        setContainedBinding(this.titleBarBinding);
        this.divider = divider0;
    }
    /**
     * The concrete binding implements this. It is the only input variable the layout declares.
     */
    public abstract void setViewModel(@Nullable com.cylavik.detail.viewmodel.CarRankViewModel ViewModel);
}
