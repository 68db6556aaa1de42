/*
 * Declares the binding contract for a date header row: a final reference to the date text view
 * plus a bindable date string and position, set through abstract setters implemented by a
 * subclass.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BrowseRecordDateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @Bindable
  protected String date;

  /**
   * A plain int, unlike observable fields, so a rebind happens only through setPosition.
   */
  @Bindable
  protected int position;

  protected BrowseRecordDateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
  }

  public abstract void setPosition(int position);

  /**
   * The date string may be null.
   */
  public abstract void setDate(@Nullable java.lang.String date);
}
