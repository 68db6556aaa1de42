/*
 * Declares the typed binding for item_sell_recommend_car, a list item with a root LinearLayout, a
 * SimpleDraweeView for the car image, and price, label, tag and title TextViews, bound to one
 * SellRecommendCarModel variable. The constructor just stores the views its subclass located.
 * setSellRecommendCar is abstract so that subclass can store the model and schedule a rebind, and
 * getSellRecommendCar returns the last model or null. The inflate and bind overloads go through
 * DataBindingUtil with this layout id, substituting getDefaultComponent() when no component is
 * given.
 */
package com.cylavik.carowner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import android.databinding.DataBindingComponent;
import com.cylavik.carowner.R;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.SellRecommendCarModel;

/**
 * Binding for R.layout.item_sell_recommend_car; ItemSellRecommendCarBindingImpl fills the views and variables.
 */
public abstract class ItemSellRecommendCarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView carImage;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView labelText;

  @NonNull
  public final android.widget.TextView tagText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Null until setSellRecommendCar is first called; getSellRecommendCar returns it as stored.
   */
  @Bindable
  protected com.oblalor.android.network.model.owner.SellRecommendCarModel mSellRecommendCar;

  /**
   * Views arrive in the subclass's order: root, image, price, label, tag, title. Swapping two
   * views of the same type here would assign the wrong field with no error.
   */
  protected ItemSellRecommendCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout,
      com.facebook.drawee.view.SimpleDraweeView carImage,
      android.widget.TextView priceText,
      android.widget.TextView labelText,
      android.widget.TextView tagText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.carImage = carImage;
    this.priceText = priceText;
    this.labelText = labelText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  public abstract void setSellRecommendCar(@Nullable com.oblalor.android.network.model.owner.SellRecommendCarModel sellRecommendCar);

  @Nullable
  public com.oblalor.android.network.model.owner.SellRecommendCarModel getSellRecommendCar() {
    return mSellRecommendCar;
  }

  @NonNull
  public static ItemSellRecommendCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For a list row, passing the list as root with attachToRoot false gives the row its layout
    // params while leaving the list to attach it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellRecommendCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemSellRecommendCarBinding>inflate(inflater, R.layout.item_sell_recommend_car, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemSellRecommendCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellRecommendCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root's layout_ attributes have no container to be resolved against.
    return DataBindingUtil.<ItemSellRecommendCarBinding>inflate(inflater, R.layout.item_sell_recommend_car, null, false, component);
  }

  @NonNull
  public static ItemSellRecommendCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellRecommendCarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast needs view to be the root of an inflated item_sell_recommend_car.
    return (ItemSellRecommendCarBinding) bind(component, view, R.layout.item_sell_recommend_car);
  }
}
