/*
 * Declares the binding for the message screen. Its views and three included sub-layout bindings
 * (title, no-network, empty) are exposed as public final fields, and it holds one bindable click
 * listener. Subclasses supply every view and binding through the constructor and implement
 * setOnClickListener to store the listener.
 */
package com.torsavex.cylavik.bl.mc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout;
import com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;

public abstract class MsgFragmentBinding extends ViewDataBinding {

    /**
     * Bindable listener read during binding; the subclass assigns it in setOnClickListener and
     * passes it on to sub-layouts.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Only assigns the passed views and included bindings to the final fields; each argument must
     * be non-null and match its declared type.
     */
    protected MsgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull MsgEmptyLayoutBinding layoutEmpty, @NonNull LoginGuideBottomView layoutLoginGuide, @NonNull MsgNoNetLayoutBinding layoutNoNet, @NonNull MsgTitleLayoutBinding layoutTitle, @NonNull GzLoadingView loadingLayout, @NonNull RecyclerView recyclerView, @NonNull FixSmartRefreshLayout refreshView, @NonNull View viewTitleShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEmpty = layoutEmpty;
        this.layoutLoginGuide = layoutLoginGuide;
        this.layoutNoNet = layoutNoNet;
        this.layoutTitle = layoutTitle;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.viewTitleShadow = viewTitleShadow;
    }

  @NonNull
  public final MsgEmptyLayoutBinding layoutEmpty;

  @NonNull
  public final LoginGuideBottomView layoutLoginGuide;

  @NonNull
  public final MsgNoNetLayoutBinding layoutNoNet;

  @NonNull
  public final MsgTitleLayoutBinding layoutTitle;

  @NonNull
  public final GzLoadingView loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FixSmartRefreshLayout refreshView;

  @NonNull
  public final View viewTitleShadow;

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
