/*
 * Declares the binding for the collection screen layout. It exposes the back icon, an empty-state
 * view and three included layout bindings, and holds a click handler and a
 * MyCollectionObservableModel as bindable variables set through abstract setters.
 */
package com.cylavik.mine.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.cylavik.mine.viewmodel.MyCollectionObservableModel;

public abstract class MyCollectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LayoutMyCollectionBottomBinding bottomBinding;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final MinePageTabLayoutBinding tabBinding;

  @NonNull
  public final MineTitleLayoutBinding titleBinding;

  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected MyCollectionObservableModel mViewModel;

  protected MyCollectionLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LayoutMyCollectionBottomBinding bottomBinding,
      View emptyLayout, MinePageTabLayoutBinding tabBinding,
      MineTitleLayoutBinding titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.bottomBinding = bottomBinding;
    // Registering each included binding as contained makes its rebind requests go through this
    // outer binding.
    setContainedBinding(this.bottomBinding);
    this.emptyLayout = emptyLayout;
    this.tabBinding = tabBinding;
    setContainedBinding(this.tabBinding);
    this.titleBinding = titleBinding;
    setContainedBinding(this.titleBinding);
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public abstract void setViewModel(@Nullable MyCollectionObservableModel viewModel);
}
