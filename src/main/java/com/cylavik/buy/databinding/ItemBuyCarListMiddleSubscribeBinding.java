/*
 * Declares the binding contract for the mid-list subscribe row: one bindable flag, mSubscribed,
 * and the button it styles. The Impl subclass supplies setSubscribed, which records the flag and
 * schedules a rebind.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBuyCarListMiddleSubscribeBinding extends ViewDataBinding {
  @Bindable
  protected boolean mSubscribed;
  public final TextView subscribeButton;
  protected ItemBuyCarListMiddleSubscribeBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount
      , TextView subscribeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscribeButton = subscribeButton;
  }
  public abstract void setSubscribed(boolean subscribed);
}
