/*
 * Typed handle for item_colloct_button, a layout with no named child views and two bindable
 * variables: a button model and a click listener. Values go in only through abstract setters,
 * which ItemColloctButtonBindingImpl implements by storing the value, flagging it and notifying
 * observers. The getters just return the stored fields. The static inflate and bind overloads hand
 * this layout id to ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

/**
 * Binding for R.layout.item_colloct_button; ItemColloctButtonBindingImpl fills the views and variables.
 */
public abstract class ItemColloctButtonBinding extends ViewDataBinding {
  @Bindable
  protected com.oblalor.android.network.model.NewFavoritesModel.DataBean.BtnModel mBtnModel;

  /**
   * The listener stays null until setClickListener is called; ItemColloctButtonBindingImpl puts
   * whatever is stored, null included, on the root view.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * There are no view fields, so only the root is held, by ViewDataBinding.
   */
  protected ItemColloctButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that assignment goes through the subclass, which marks the variable dirty before a
   * rebind.
   */
  public abstract void setBtnModel(@Nullable com.oblalor.android.network.model.NewFavoritesModel.DataBean.BtnModel btnModel);

  @Nullable
  public com.oblalor.android.network.model.NewFavoritesModel.DataBean.BtnModel getBtnModel() {
    return mBtnModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemColloctButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColloctButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColloctButtonBinding>inflateInternal(inflater, R.layout.item_colloct_button, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemColloctButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColloctButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemColloctButtonBinding>inflateInternal(inflater, R.layout.item_colloct_button, null, false,
        component);
  }

  public static ItemColloctButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of item_colloct_button; the base result is cast to this type.
   */
  public static ItemColloctButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemColloctButtonBinding) bind(component, view, R.layout.item_colloct_button);
  }
}
