/*
 * Abstract binding for a tab item layout. It holds the title TextView that the subclass
 * constructor passes in, and a bindable model. Subclasses such as ItemFlawTabLayoutBindingImpl
 * implement setModel and push the model's title into that view.
 */
package com.cylavik.framework.service.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.vr.ItemFlawTabModel;

public abstract class ItemFlawTabLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  /**
   * Written only through setModel, whose implementation also marks the binding dirty so the title
   * is re-read.
   */
  @Bindable
  protected ItemFlawTabModel model;

  protected ItemFlawTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
      this.titleView = titleView;
  }

  public abstract void setModel(@Nullable ItemFlawTabModel model);
}
