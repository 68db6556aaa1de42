/*
 * Exposes the car-type popup's grid, bottom bar and reset and commit text views as typed fields.
 * Static helpers bind an already-inflated pop_car_type view to this type.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.ui.MyGridView;

public abstract class PopCarTypeBinding extends ViewDataBinding {
  @NonNull
  public final MyGridView gvCarType;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvReset;

  protected PopCarTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyGridView gvCarType, LinearLayout llBottom, AppCompatTextView tvCommit,
      AppCompatTextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvCarType = gvCarType;
    this.llBottom = llBottom;
    this.tvCommit = tvCommit;
    this.tvReset = tvReset;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to bindViewWithComponent.
   */
  public static PopCarTypeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCarTypeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds the given view as the pop_car_type layout and casts the result to this type.
    return (PopCarTypeBinding)bind(component, view, R.layout.pop_car_type);
  }
}
