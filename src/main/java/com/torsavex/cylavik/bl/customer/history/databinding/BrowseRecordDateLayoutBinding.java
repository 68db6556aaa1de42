/*
 * Declares the date header row of the browse history: one TextView bound from a date string, plus
 * a position value, both set through abstract setters that a subclass implements.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BrowseRecordDateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @Bindable
  protected String mDate;

  @Bindable
  protected int mPosition;

  protected BrowseRecordDateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
  }

  public abstract void setDate(@Nullable String date);

  public abstract void setPosition(int position);
}
