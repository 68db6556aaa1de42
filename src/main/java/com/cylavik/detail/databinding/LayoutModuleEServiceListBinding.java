/*
 * Declares the view handles and the two bindable variables of the service-guarantee list layout.
 * LayoutModuleEServiceListBindingImpl supplies the setters, which store the value and request a
 * rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.ServiceGuaranteeListModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class LayoutModuleEServiceListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final FlowLayoutWithFixdCellHeight serviceContainer;

  /**
   * Fired when tagContainer is clicked; it is read at click time, so changing it needs no view
   * update.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Supplies the name shown in titleText and a description that is hidden when empty.
   */
  @Bindable
  protected ServiceGuaranteeListModel guaranteeModel;

  protected LayoutModuleEServiceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, LinearLayout tagContainer,
      FlowLayoutWithFixdCellHeight serviceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.tagContainer = tagContainer;
    this.serviceContainer = serviceContainer;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setGuaranteeModel(@Nullable ServiceGuaranteeListModel guaranteeModel);
}
