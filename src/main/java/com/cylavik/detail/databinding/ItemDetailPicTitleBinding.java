/*
 * Abstract binding for the picture-title item layout. It declares no views or variables, so it
 * serves only as a typed handle on the inflated root. Every inflate overload ends in
 * inflateInternal with R.layout.item_detail_pic_title, bind casts the framework's result to this
 * type, and the shorter forms pass DataBindingUtil's default component.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.item_detail_pic_title; ItemDetailPicTitleBindingImpl fills the views and variables.
 */
public abstract class ItemDetailPicTitleBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight through to the framework base.
   */
  protected ItemDetailPicTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDetailPicTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailPicTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<ItemDetailPicTitleBinding>inflateInternal(inflater, R.layout.item_detail_pic_title, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemDetailPicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailPicTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ItemDetailPicTitleBinding>inflateInternal(inflater, R.layout.item_detail_pic_title, null, false,
        component);
  }

  public static ItemDetailPicTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDetailPicTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_detail_pic_title, since bind picks the
    // binding class by that layout id.
    return (ItemDetailPicTitleBinding) bind(component, view, R.layout.item_detail_pic_title);
  }
}
