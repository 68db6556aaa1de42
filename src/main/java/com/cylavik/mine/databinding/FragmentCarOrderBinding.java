/*
 * Declares the bindable variables and view references of the car-order fragment layout: an
 * expanded flag, a HeadModel, two included bindings, two LinearLayouts and a MyViewPager.
 * Subclasses implement the two setters and decide how the variables reach the views.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.HeadModel;

abstract public class FragmentCarOrderBinding extends ViewDataBinding {
    /**
     * mExpanded and mHeadModel hold the last values given to the setters; the subclass reads them
     * when it binds.
     */
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected HeadModel mHeadModel;
    // views
    public final LayoutOwnerAddCarBinding addCarBinding;
    public final LayoutOwnerModuleTitleBinding moduleTitleBinding;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout indicatorLayout;
    public final com.oblalor.android.view.MyViewPager viewPager;

    protected FragmentCarOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout indicatorLayout, LayoutOwnerAddCarBinding addCarBinding
            , LayoutOwnerModuleTitleBinding moduleTitleBinding, android.widget.LinearLayout contentLayout
            , com.oblalor.android.view.MyViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorLayout = indicatorLayout;
        this.addCarBinding = addCarBinding;
        // Each include is registered as a contained binding of this parent, so it is tied to this
        // binding along with the plain views.
        setContainedBinding(this.addCarBinding);
        this.moduleTitleBinding = moduleTitleBinding;
        setContainedBinding(this.moduleTitleBinding);
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }


    public abstract void setHeadModel(@Nullable HeadModel headModel);
    public abstract void setExpanded(boolean expanded);
}
