/*
 * Typed handle for item_favorites_tag_list_layout, shaped like the buy-car list bottom binding:
 * three id'd views, carModel, checked and tagMode variables, and the standard inflate and bind
 * factories. The setters are abstract; the subclass stores each value, flags it dirty and
 * schedules a rebind. The getters here just return the stored field.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.item_favorites_tag_list_layout; ItemFavoritesTagListLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemFavoritesTagListLayoutBinding extends ViewDataBinding {
  /**
   * Located by id in the inflated layout and passed in through the constructor.
   */
  @NonNull
  public final android.view.View countdownView;

  @NonNull
  public final android.view.View mTagIcon;

  @NonNull
  public final android.view.View resetView;

  @Bindable
  protected com.oblalor.android.network.model.CarModel mCarModel;

  /**
   * Primitive, so it reads false until setChecked runs, while the other two variables read null.
   */
  @Bindable
  protected boolean mChecked;

  @Bindable
  protected com.oblalor.android.network.model.NewFavoritesModel.DataBean.TagMode mTagMode;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected ItemFavoritesTagListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View countdownView,
      android.view.View mTagIcon,
      android.view.View resetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.mTagIcon = mTagIcon;
    this.resetView = resetView;
  }

  public abstract void setCarModel(@Nullable com.oblalor.android.network.model.CarModel carModel);

  @Nullable
  public com.oblalor.android.network.model.CarModel getCarModel() {
    return mCarModel;
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setTagMode(@Nullable com.oblalor.android.network.model.NewFavoritesModel.DataBean.TagMode tagMode);

  @Nullable
  public com.oblalor.android.network.model.NewFavoritesModel.DataBean.TagMode getTagMode() {
    return mTagMode;
  }

  @NonNull
  public static ItemFavoritesTagListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFavoritesTagListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view gets root's layout params but is not added to it.
    return ViewDataBinding.<ItemFavoritesTagListLayoutBinding>inflateInternal(inflater, R.layout.item_favorites_tag_list_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemFavoritesTagListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFavoritesTagListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent.
    return ViewDataBinding.<ItemFavoritesTagListLayoutBinding>inflateInternal(inflater, R.layout.item_favorites_tag_list_layout, null, false,
        component);
  }

  public static ItemFavoritesTagListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFavoritesTagListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout.
    return (ItemFavoritesTagListLayoutBinding) bind(component, view, R.layout.item_favorites_tag_list_layout);
  }
}
