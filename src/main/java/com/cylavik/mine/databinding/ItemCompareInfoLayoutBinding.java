/*
 * Gives typed access to the single exposed view of item_compare_info_layout and holds one bindable
 * ItemRating value. Instances are created only through the static inflate and bind factories,
 * which all pass this layout's resource id to ViewDataBinding. The concrete subclass supplies
 * setItemRating and the rebind logic, so the view and the value must be used through the same
 * returned instance.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

/**
 * Binding for R.layout.item_compare_info_layout; ItemCompareInfoLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemCompareInfoLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never reassigned; it is typed only as View, so
   * widget-specific calls need a cast.
   */
  @NonNull
  public final android.view.View ratingBar;

  /**
   * Written only by the subclass setter, so it stays null until a rating is set or null is passed
   * in.
   */
  @Bindable
  protected com.oblalor.android.network.model.FavoritesModel.DataBean.ItemRating mItemRating;

  protected ItemCompareInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
  }

  public abstract void setItemRating(@Nullable com.oblalor.android.network.model.FavoritesModel.DataBean.ItemRating itemRating);

  @Nullable
  public com.oblalor.android.network.model.FavoritesModel.DataBean.ItemRating getItemRating() {
    return mItemRating;
  }

  @NonNull
  public static ItemCompareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegating with the default component keeps all three-argument calls on the single
    // four-argument inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCompareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters and the caller attaches the view itself.
    return ViewDataBinding.<ItemCompareInfoLayoutBinding>inflateInternal(inflater, R.layout.item_compare_info_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemCompareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCompareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Neither a parent nor attachment is used, so the returned root has no container layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ItemCompareInfoLayoutBinding>inflateInternal(inflater, R.layout.item_compare_info_layout, null, false,
        component);
  }

  public static ItemCompareInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCompareInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_compare_info_layout; the layout id lets the library
    // choose the matching binding class.
    return (ItemCompareInfoLayoutBinding) bind(component, view, R.layout.item_compare_info_layout);
  }
}
