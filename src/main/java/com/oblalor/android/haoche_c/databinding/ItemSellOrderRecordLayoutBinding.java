/*
 * Declares the binding for R.layout.item_sell_order_record_layout with no view fields and one
 * bindable value, a deal-record detail model. The Impl class stores the model and flags a rebind
 * in setModel, and getModel here reads the field back. Instances come from inflate, which builds
 * the layout, or from bind, which wraps a view already inflated from it.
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
 * Binding for R.layout.item_sell_order_record_layout; ItemSellOrderRecordLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemSellOrderRecordLayoutBinding extends ViewDataBinding {
  /**
   * Returned by getModel; it is null until a model is stored.
   */
  @Bindable
  protected com.oblalor.android.network.model.DealRecordsModel.DetailModel mModel;

  /**
   * No view references are passed; only the component, root and observable-field count reach
   * ViewDataBinding.
   */
  protected ItemSellOrderRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; accepts null, so a row can be cleared by passing null.
   */
  public abstract void setModel(@Nullable com.oblalor.android.network.model.DealRecordsModel.DetailModel model);

  @Nullable
  public com.oblalor.android.network.model.DealRecordsModel.DetailModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSellOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and may be null.
    return ViewDataBinding.<ItemSellOrderRecordLayoutBinding>inflateInternal(inflater, R.layout.item_sell_order_record_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemSellOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemSellOrderRecordLayoutBinding>inflateInternal(inflater, R.layout.item_sell_order_record_layout, null, false,
        component);
  }

  public static ItemSellOrderRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSellOrderRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_sell_order_record_layout.
    return (ItemSellOrderRecordLayoutBinding) bind(component, view, R.layout.item_sell_order_record_layout);
  }
}
