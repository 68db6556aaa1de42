/*
 * Declares the binding for R.layout.item_order_record_layout with no view fields and two bindable
 * values: a deal-record detail model and a record from the newer records model. The two values are
 * independent, so either or both can be set. The setters are abstract and left to a concrete
 * subclass, while the getters read the protected fields. Instances come from inflate, which builds
 * the layout, or from bind, which wraps a view already inflated from it.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.item_order_record_layout; ItemOrderRecordLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemOrderRecordLayoutBinding extends ViewDataBinding {
  /**
   * Detail model returned by getModel; it is null until stored.
   */
  @Bindable
  protected com.oblalor.android.network.model.DealRecordsModel.DetailModel mModel;

  /**
   * A separate record value that does not depend on mModel, so either may be null while the other
   * is set.
   */
  @Bindable
  protected com.oblalor.android.network.model.NewDealRecordsModel.Record mRecord;

  /**
   * No view references are passed; only the component, root and observable-field count go to
   * ViewDataBinding.
   */
  protected ItemOrderRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; accepts null, matching getModel.
   */
  public abstract void setModel(@Nullable com.oblalor.android.network.model.DealRecordsModel.DetailModel model);

  @Nullable
  public com.oblalor.android.network.model.DealRecordsModel.DetailModel getModel() {
    return mModel;
  }

  public abstract void setRecord(@Nullable com.oblalor.android.network.model.NewDealRecordsModel.Record record);

  @Nullable
  public com.oblalor.android.network.model.NewDealRecordsModel.Record getRecord() {
    return mRecord;
  }

  @NonNull
  public static ItemOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<ItemOrderRecordLayoutBinding>inflateInternal(inflater, R.layout.item_order_record_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderRecordLayoutBinding>inflateInternal(inflater, R.layout.item_order_record_layout, null, false,
        component);
  }

  public static ItemOrderRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOrderRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_order_record_layout.
    return (ItemOrderRecordLayoutBinding) bind(component, view, R.layout.item_order_record_layout);
  }
}
