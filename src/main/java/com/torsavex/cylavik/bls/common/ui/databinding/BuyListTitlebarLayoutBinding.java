/*
 * Declares the title bar views plus the title and click-listener values that
 * BuyListTitlebarLayoutBindingImpl binds. The implementation adds the setters, so none are
 * declared here.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BuyListTitlebarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView ftvTitleName;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivIm;
    @NonNull
    public final RelativeLayout superTitleBarCustom;
    @Bindable
    protected String mTitleName;
    /**
     * One listener serves both the back and ivIm buttons, which receive it through per-view
     * callbacks in the implementation.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected BuyListTitlebarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ftvTitleName
        , ImageView ivBack
        , ImageView ivIm
        , RelativeLayout superTitleBarCustom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ftvTitleName = ftvTitleName;
        this.ivBack = ivBack;
        this.ivIm = ivIm;
        this.superTitleBarCustom = superTitleBarCustom;
    }
}
