/*
 * Declares a client service row made of a RelativeLayout root, a SimpleDraweeView icon, a content
 * LinearLayout and a title TextView, plus the ClientServiceItemModel that a concrete binding shows
 * in them.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.owner.ClientServiceItemModel;

public abstract class ItemClientServiceListBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final SimpleDraweeView icon;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  /**
   * Subclasses can read this field; other code changes it only through setServiceItem.
   */
  @Bindable
  protected ClientServiceItemModel mServiceItem;

  protected ItemClientServiceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, SimpleDraweeView icon,
      LinearLayout contentLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  public abstract void setServiceItem(ClientServiceItemModel serviceItem);
}
