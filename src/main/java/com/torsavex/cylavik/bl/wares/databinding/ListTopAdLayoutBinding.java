/*
 * Declares the three views of a top strip layout and its two bindable variables, a ceiling image
 * URL and a click listener; a subclass supplies the views from the inflated layout and carries out
 * the binding.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListTopAdLayoutBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mCeilingUrl;

    // views
    @NonNull
    public final android.widget.ImageView adCloseIv;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ceilingIv;

    @NonNull
    public final android.widget.RelativeLayout fixTopRl;

    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the three views are stored as given.
     */
    protected ListTopAdLayoutBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView adCloseIv
        , com.facebook.drawee.view.SimpleDraweeView ceilingIv
        , android.widget.RelativeLayout fixTopRl
        ) {
        super(bindingComponent, root, localFieldCount);
        this.adCloseIv = adCloseIv;
        this.ceilingIv = ceilingIv;
        this.fixTopRl = fixTopRl;
    }

}
