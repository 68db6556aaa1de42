/*
 * Gives typed access to the views and variables of one car type row of the car type popup. The
 * static inflate and bind methods create a binding for pop_car_type_item or look one up on an
 * existing view, and the constructor keeps the three views it is handed. Setting the model and pop
 * variables is left to the subclass, and the getters return whatever the protected fields hold.
 * Every overload without a component passes DataBindingUtil.getDefaultComponent(), so all four
 * inflate overloads end in one of the two inflateInternal calls.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

/**
 * Binding for R.layout.pop_car_type_item; PopCarTypeItemBindingImpl fills the views and variables.
 */
public abstract class PopCarTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivCar;

  @NonNull
  public final android.view.View layoutItem;

  @NonNull
  public final android.widget.LinearLayout llContainer;

  /**
   * Row data of the car type popup; null until setModel runs, and getModel returns the field as
   * stored.
   */
  @Bindable
  protected com.cylavik.buy.popupwindow.CarTypePop.CarTypeItemObservableModel mModel;

  /**
   * The popup that handles the row, typed as Object; null until setPop runs, so readers of getPop
   * must allow null.
   */
  @Bindable
  protected Object mPop;

  protected PopCarTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivCar,
      android.view.View layoutItem,
      android.widget.LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCar = ivCar;
    this.layoutItem = layoutItem;
    this.llContainer = llContainer;
  }

  public abstract void setModel(@Nullable com.cylavik.buy.popupwindow.CarTypePop.CarTypeItemObservableModel model);

  @Nullable
  public com.cylavik.buy.popupwindow.CarTypePop.CarTypeItemObservableModel getModel() {
    return mModel;
  }

  public abstract void setPop(@Nullable Object pop);

  @Nullable
  public Object getPop() {
    return mPop;
  }

  @NonNull
  public static PopCarTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCarTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row
    // view itself.
    return ViewDataBinding.<PopCarTypeItemBinding>inflateInternal(inflater, R.layout.pop_car_type_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopCarTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCarTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row view is created detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<PopCarTypeItemBinding>inflateInternal(inflater, R.layout.pop_car_type_item, null, false,
        component);
  }

  public static PopCarTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopCarTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from pop_car_type_item.
    return (PopCarTypeItemBinding) bind(component, view, R.layout.pop_car_type_item);
  }
}
