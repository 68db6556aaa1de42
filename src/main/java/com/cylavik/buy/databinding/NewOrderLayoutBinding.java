/*
 * Declares the view handles and bindable variables of an order panel that has a filter row, a sort
 * row and a confirm text view; a subclass supplies the setters and the rebinding that turns these
 * variables into view state.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel;
import com.cylavik.buy.NewNativeBuyFragment;

public abstract class NewOrderLayoutBinding extends ViewDataBinding {
  public final LinearLayout filterLayout;

  public final LinearLayout sortLayout;

  public final TextView confirmView;

  @Bindable
  protected NewNativeBuyFragment mFragment;

  @Bindable
  protected OrderObservableModel mOrderModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected boolean mSelected;

  protected NewOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout filterLayout, LinearLayout sortLayout, TextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayout = filterLayout;
    this.sortLayout = sortLayout;
    this.confirmView = confirmView;
  }

  public abstract void setFragment(NewNativeBuyFragment fragment);

  public abstract void setOrderModel(OrderObservableModel orderModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setSelected(boolean selected);

}
