/*
 * Exposes the views of item_new_buy_car_list as final fields and holds a single CarModel variable.
 * The static inflate and bind methods pass the layout id to ViewDataBinding, which returns the
 * binding class registered for that layout. The constructor only stores the views it is handed.
 * setCarModel is abstract, so the subclass decides how a value is stored and what is redrawn,
 * while getCarModel returns the protected field.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout;

/**
 * Binding for R.layout.item_new_buy_car_list; ItemNewBuyCarListBindingImpl fills the views and
 * variables.
 */
public abstract class ItemNewBuyCarListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout carItem;

  @NonNull
  public final SimpleDraweeView ivCarPic;

  @NonNull
  public final FunctionTagsLayout layoutFunctionTag;

  @NonNull
  public final RelativeLayout picRl;

  @NonNull
  public final TextView tvCarBrand;

  @NonNull
  public final TextView tvCarMsg;

  @NonNull
  public final TextView tvCarPrice;

  @NonNull
  public final TextView tvCarPriceSub;

  @Bindable
  protected CarModel carModel;

  /**
   * The views arrive already found by the subclass; four TextViews sit next to each other, so
   * their order must match the subclass's call exactly.
   */
  protected ItemNewBuyCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout carItem, SimpleDraweeView ivCarPic, FunctionTagsLayout layoutFunctionTag,
      RelativeLayout picRl, TextView tvCarBrand, TextView tvCarMsg, TextView tvCarPrice,
      TextView tvCarPriceSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carItem = carItem;
    this.ivCarPic = ivCarPic;
    this.layoutFunctionTag = layoutFunctionTag;
    this.picRl = picRl;
    this.tvCarBrand = tvCarBrand;
    this.tvCarMsg = tvCarMsg;
    this.tvCarPrice = tvCarPrice;
    this.tvCarPriceSub = tvCarPriceSub;
  }

  /**
   * The only way to supply the model from outside, apart from setVariable in the subclass.
   */
  public abstract void setCarModel(@Nullable CarModel carModel);

  @Nullable
  public CarModel getCarModel() {
    return carModel;
  }

  @NonNull
  public static ItemNewBuyCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewBuyCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return ViewDataBinding.<ItemNewBuyCarListBinding>inflateInternal(inflater,
        R.layout.item_new_buy_car_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewBuyCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewBuyCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item's root layout params are not resolved against a container.
    return ViewDataBinding.<ItemNewBuyCarListBinding>inflateInternal(inflater,
        R.layout.item_new_buy_car_list, null, false, component);
  }

  public static ItemNewBuyCarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewBuyCarListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of item_new_buy_car_list rather than inflating a new one.
    return (ItemNewBuyCarListBinding) bind(component, view, R.layout.item_new_buy_car_list);
  }
}
