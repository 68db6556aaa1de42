/*
 * Declares the views and variables of a settings row that shows a title and a check image and
 * reacts to clicks; a generated subclass implements the setters and the binding logic.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingNotifyBinding extends ViewDataBinding {
  public final ImageView checkView;
  public final TextView titleView;
  @Bindable
  protected View.OnClickListener mClickListener;
  @Bindable
  protected String mTitle;

  protected ItemSettingNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView checkView
      , TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.titleView = titleView;
  }

  public abstract void setClickListener(View.OnClickListener ClickListener);

  /**
   * Implementations store the title and schedule a rebind.
   */
  public abstract void setTitle(String Title);
}
