/*
 * Holds references to the eight views of R.layout.item_im_mine_car_list and two bindable values, a
 * selected flag and a car-source model, so callers reach the views without lookups. The setters
 * are abstract and left to a concrete subclass, while the getters read the protected fields
 * directly. Instances come from the static inflate overloads, which build the layout, or from
 * bind, which wraps a view already inflated from it; callers then push data through setIsOnSale
 * and setModel.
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
 * Binding for R.layout.item_im_mine_car_list; ItemImMineCarListBindingImpl fills the views and variables.
 */
public abstract class ItemImMineCarListBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so each stays valid for the
   * life of the binding.
   */
  @NonNull
  public final android.view.View maskView;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView image;

  @NonNull
  public final android.widget.ImageView checkIcon;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView tvCarInfo;

  @NonNull
  public final android.widget.TextView tagText;

  @NonNull
  public final android.widget.TextView tvCarTitle;

  /**
   * Primitive flag read by getSelected; it reads false until a value is stored.
   */
  @Bindable
  protected boolean selected;

  /**
   * Read by getCarSource; it is null until a model is stored, so readers must allow for null.
   */
  @Bindable
  protected com.oblalor.android.network.model.owner.ImCarSourceModel carSource;

  protected ItemImMineCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View maskView,
      com.facebook.drawee.view.SimpleDraweeView image,
      android.widget.ImageView checkIcon,
      android.widget.LinearLayout container,
      android.widget.TextView priceText,
      android.widget.TextView tvCarInfo,
      android.widget.TextView tagText,
      android.widget.TextView tvCarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskView = maskView;
    this.image = image;
    this.checkIcon = checkIcon;
    this.container = container;
    this.priceText = priceText;
    this.tvCarInfo = tvCarInfo;
    this.tagText = tagText;
    this.tvCarTitle = tvCarTitle;
  }

  /**
   * Abstract; the parameter has the same name as the selected field that getSelected returns.
   */
  public abstract void setIsOnSale(boolean selected);

  public boolean getSelected() {
    return selected;
  }

  /**
   * Abstract and accepts null, which matches the nullable getCarSource.
   */
  public abstract void setModel(@Nullable com.oblalor.android.network.model.owner.ImCarSourceModel carSource);

  @Nullable
  public com.oblalor.android.network.model.owner.ImCarSourceModel getCarSource() {
    return carSource;
  }

  @NonNull
  public static ItemImMineCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImMineCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemImMineCarListBinding>inflateInternal(inflater, R.layout.item_im_mine_car_list, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemImMineCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImMineCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemImMineCarListBinding>inflateInternal(inflater, R.layout.item_im_mine_car_list, null, false,
        component);
  }

  public static ItemImMineCarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImMineCarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_im_mine_car_list, the layout id
    // passed here.
    return (ItemImMineCarListBinding) bind(component, view, R.layout.item_im_mine_car_list);
  }
}
