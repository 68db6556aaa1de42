/*
 * Holds the views of the car type popup: a MyGridView, a bottom LinearLayout and two
 * AppCompatTextView buttons for commit and reset, with no data variables. The static bind methods
 * attach a binding to a view already inflated from R.layout.pop_car_type rather than inflating a
 * new one.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.MyGridView;

public abstract class PopCarTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatTextView commitButton;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final AppCompatTextView resetButton;

  /**
   * Parameters come in the order gridView, bottomLayout, commitButton, resetButton, which differs
   * from the field order, so views must be passed in this order.
   */
  protected PopCarTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyGridView gridView, LinearLayout bottomLayout, AppCompatTextView commitButton,
      AppCompatTextView resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.bottomLayout = bottomLayout;
    this.commitButton = commitButton;
    this.resetButton = resetButton;
  }

  public static PopCarTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCarTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCarTypeBinding)bind(component, view, R.layout.pop_car_type);
  }
}
