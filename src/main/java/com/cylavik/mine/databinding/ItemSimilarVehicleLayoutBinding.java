/*
 * Gives typed access to the status image and status text views of item_similar_vehicle_layout and
 * holds one bindable Similarity.Item value. Instances come from the static inflate and bind
 * factories, which all pass this layout's resource id to ViewDataBinding. The concrete subclass
 * implements setItem and the rebind bookkeeping, while getItem returns the stored value.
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
 * Binding for R.layout.item_similar_vehicle_layout; ItemSimilarVehicleLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemSimilarVehicleLayoutBinding extends ViewDataBinding {
  /**
   * Both views are typed only as View and assigned once in the constructor, statusImage first, so
   * widget calls need a cast.
   */
  @NonNull
  public final android.view.View statusImage;

  @NonNull
  public final android.view.View statusText;

  /**
   * Null until setItem runs; getItem returns the same reference that was set.
   */
  @Bindable
  protected com.oblalor.android.network.model.FavoritesModel.DataBean.Similarity.Item mItem;

  protected ItemSimilarVehicleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View statusImage,
      android.view.View statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.statusText = statusText;
  }

  public abstract void setItem(@Nullable com.oblalor.android.network.model.FavoritesModel.DataBean.Similarity.Item item);

  @Nullable
  public com.oblalor.android.network.model.FavoritesModel.DataBean.Similarity.Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSimilarVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegating with the default component sends every three-argument call through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimilarVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemSimilarVehicleLayoutBinding>inflateInternal(inflater, R.layout.item_similar_vehicle_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemSimilarVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimilarVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated detached and without a parent, so the caller must add it to a
    // container.
    return ViewDataBinding.<ItemSimilarVehicleLayoutBinding>inflateInternal(inflater, R.layout.item_similar_vehicle_layout, null, false,
        component);
  }

  public static ItemSimilarVehicleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSimilarVehicleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_similar_vehicle_layout; the layout id picks the
    // binding class.
    return (ItemSimilarVehicleLayoutBinding) bind(component, view, R.layout.item_similar_vehicle_layout);
  }
}
