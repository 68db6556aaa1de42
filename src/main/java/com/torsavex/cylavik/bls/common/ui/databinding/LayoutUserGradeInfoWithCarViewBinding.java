/*
 * Declares the view references and bindable variables for a grade info layout with a title row,
 * two left images, a background, a right icon area and a list. A subclass supplies the setters and
 * the binding logic.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.UserGradeInfo;

public abstract class LayoutUserGradeInfoWithCarViewBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView bgLeftImage1;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView bgLeftImage2;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView bgSdv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView titleIcon;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvTitle;
    /**
     * These inputs are written only through the setters. mMargin is a boxed Integer, so it can be
     * null, and the subclass turns null into 0 before applying it.
     */
    @Bindable
    protected UserGradeInfo mModel;
    @Bindable
    protected Integer mMargin;
    @Bindable
    protected View.OnClickListener mOnClickListener;
    /**
     * Stores the ten views the subclass located. This includes recyclerView, which is found by its
     * id rather than by a binding tag and receives no bound values from the subclass.
     */
    protected LayoutUserGradeInfoWithCarViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView bgLeftImage1
        , com.facebook.drawee.view.SimpleDraweeView bgLeftImage2
        , com.facebook.drawee.view.SimpleDraweeView bgSdv
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout rlRoot
        , android.widget.RelativeLayout rlTitle
        , com.facebook.drawee.view.SimpleDraweeView titleIcon
        , TextView tvSubTitle
        , TextView tvText
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgLeftImage1 = bgLeftImage1;
        this.bgLeftImage2 = bgLeftImage2;
        this.bgSdv = bgSdv;
        this.recyclerView = recyclerView;
        this.rlRoot = rlRoot;
        this.rlTitle = rlTitle;
        this.titleIcon = titleIcon;
        this.tvSubTitle = tvSubTitle;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }
    /**
     * The subclass implements each setter by storing the value, marking its own dirty bit and
     * requesting a rebind.
     */
    public abstract void setModel(@Nullable UserGradeInfo Model);

    public abstract void setMargin(@Nullable Integer Margin);

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
}
