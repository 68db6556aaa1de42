/*
 * Declares the title-bar binding: a back icon, a title text view, and a bindable click handler
 * whose setter a subclass implements.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutCarRankTitleBarBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickHandler;
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivBack;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTitle;

    protected LayoutCarRankTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatImageView ivBack
        , android.support.v7.widget.AppCompatTextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);
}
