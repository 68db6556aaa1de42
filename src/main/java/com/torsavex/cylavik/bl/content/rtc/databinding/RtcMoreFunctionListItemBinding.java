/*
 * Declares the views and bindable values for a list entry that shows an option's title and image.
 * The concrete subclass receives the model through setModel and copies its fields into sdv and a
 * title view on the next rebind.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 更多功能列表item布局
 */
public abstract class RtcMoreFunctionListItemBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView sdv;

  @Bindable
  protected RtcOptionItemModel model;

  @Bindable
  protected View.OnClickListener onClickListener;

  protected RtcMoreFunctionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView sdv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdv = sdv;
  }

  public abstract void setModel(@Nullable RtcOptionItemModel model);

}
