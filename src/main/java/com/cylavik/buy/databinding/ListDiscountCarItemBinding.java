/*
 * Declares the single horizontal discount car list view held by a list item binding; the concrete
 * subclass supplies it from the inflated layout and binds nothing to it.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.view.HorizontalDiscountCarListView;

public abstract class ListDiscountCarItemBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalDiscountCarListView carList;

  protected ListDiscountCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalDiscountCarListView carList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carList = carList;
  }
}
