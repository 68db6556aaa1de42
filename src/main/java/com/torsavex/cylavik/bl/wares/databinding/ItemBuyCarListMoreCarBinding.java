/*
 * Gives typed access to the item_buy_car_list_more_car layout: the static inflate and bind methods
 * pass the layout id to ViewDataBinding, which returns the binding object registered for that
 * layout. The result exposes the layout's RecyclerView as a final field and holds one CarModel
 * variable. The setter is abstract, so the subclass decides how a new model is stored, and
 * getCarModel reads the protected field that the subclass writes.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.item_buy_car_list_more_car; ItemBuyCarListMoreCarBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class ItemBuyCarListMoreCarBinding extends ViewDataBinding {
  /**
   * Handed in by the subclass constructor and final, so it stays the same RecyclerView for the
   * life of this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Nullable
  protected com.torsavex.cylavik.bls.common.model.CarModel mCarModel;

  protected ItemBuyCarListMoreCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * ItemBuyCarListMoreCarBindingImpl only stores the value in mCarModel, so getCarModel returns
   * the last value set, or null before any call.
   */
  public abstract void setCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel carModel);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.CarModel getCarModel() {
    return mCarModel;
  }

  @NonNull
  public static ItemBuyCarListMoreCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBuyCarListMoreCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemBuyCarListMoreCarBinding>inflateInternal(inflater, R.layout.item_buy_car_list_more_car, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemBuyCarListMoreCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBuyCarListMoreCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBuyCarListMoreCarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ItemBuyCarListMoreCarBinding) bind(component, view, R.layout.item_buy_car_list_more_car);
  }
}
