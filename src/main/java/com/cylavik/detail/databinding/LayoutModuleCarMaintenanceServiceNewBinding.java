/*
 * Declares the public view handles and the two bindable variables of the car maintenance service
 * module, and leaves the setters abstract so a subclass decides how a new service or click
 * listener reaches the views. The constructor hands the binding component, root and local field
 * count to ViewDataBinding first, then keeps four of the views it is given.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.CarMaintainService;

public abstract class LayoutModuleCarMaintenanceServiceNewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutServiceContainer;

  @NonNull
  public final LinearLayout serviceItemLayout;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected CarMaintainService mCarMaintainService;

  /**
   * The implementation never attaches this listener to a view itself; its click callback reads
   * this field when a click arrives and skips the call when it is null.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected LayoutModuleCarMaintenanceServiceNewBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout layoutServiceContainer, LinearLayout serviceItemLayout, TextView moreTextView
    , TextView titleView, View viewSpace
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutServiceContainer = layoutServiceContainer;
    this.serviceItemLayout = serviceItemLayout;
    this.moreTextView = moreTextView;
    this.titleView = titleView;
  }

  public abstract void setCarMaintainService(@Nullable CarMaintainService carMaintainService);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
