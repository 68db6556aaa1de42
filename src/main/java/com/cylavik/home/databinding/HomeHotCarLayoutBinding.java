/*
 * Gives typed access to the home_hot_car_layout views and holds two bindable variables, a
 * HotCarItem and a title String. The layout is created or attached through inflate and bind
 * overloads that end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. The three view fields are fixed in the constructor. The variables change only through the
 * abstract setters, which HomeHotCarLayoutBindingImpl implements by storing the value, setting a
 * dirty bit and notifying listeners. The getters return the stored value, which is null until a
 * setter runs.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.home_hot_car_layout; HomeHotCarLayoutBindingImpl fills the views and variables.
 */
public abstract class HomeHotCarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView image;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View tagTitleView;

  @Bindable
  protected com.oblalor.android.network.model.home.SearchRecommendModel.HotCarItem mItem;

  @Bindable
  protected String mTitle;

  /**
   * The view parameters follow _localFieldCount in the order image, recyclerView, tagTitleView,
   * and each is stored in the field of the same name.
   */
  protected HomeHotCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView image,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View tagTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.recyclerView = recyclerView;
    this.tagTitleView = tagTitleView;
  }

  /**
   * Implementations must store item in mItem, otherwise getItem would not return it.
   */
  public abstract void setItem(@Nullable com.oblalor.android.network.model.home.SearchRecommendModel.HotCarItem item);

  @Nullable
  public com.oblalor.android.network.model.home.SearchRecommendModel.HotCarItem getItem() {
    // Returns null before the first setItem or setVariable(BR.item, …).
    return mItem;
  }

  /**
   * Implementations must store title in mTitle, which getTitle reads back.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Null until a title is set, and null again if null is passed.
    return mTitle;
  }

  @NonNull
  public static HomeHotCarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeHotCarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root before the
    // binding is returned.
    return ViewDataBinding.<HomeHotCarLayoutBinding>inflateInternal(inflater, R.layout.home_hot_car_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static HomeHotCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeHotCarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<HomeHotCarLayoutBinding>inflateInternal(inflater, R.layout.home_hot_car_layout, null, false,
        component);
  }

  public static HomeHotCarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeHotCarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that already holds a binding gets that binding back.
    return (HomeHotCarLayoutBinding) bind(component, view, R.layout.home_hot_car_layout);
  }
}
