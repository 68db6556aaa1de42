/*
 * Typed handle for layout_im_mine_car_list_no_login. It exposes no views but carries one bindable
 * View.OnClickListener, and the implementation decides which view gets it. Its inflate and bind
 * overloads pass this layout's id to ViewDataBinding and use the default component when the caller
 * gives none.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_im_mine_car_list_no_login; LayoutImMineCarListNoLoginBindingImpl fills the views and variables.
 */
public abstract class LayoutImMineCarListNoLoginBinding extends ViewDataBinding {
  /**
   * Holds the last listener that was set, possibly null; getClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The layout exposes no view fields, so the constructor takes only the ViewDataBinding
   * arguments.
   */
  protected LayoutImMineCarListNoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the listener and attaches it on the next binding pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LayoutImMineCarListNoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImMineCarListNoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go to the inflater unchanged.
    return ViewDataBinding.<LayoutImMineCarListNoLoginBinding>inflateInternal(inflater, R.layout.layout_im_mine_car_list_no_login, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutImMineCarListNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImMineCarListNoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This form inflates with no parent and attachToRoot false, so the caller must add the
    // returned root itself.
    return ViewDataBinding.<LayoutImMineCarListNoLoginBinding>inflateInternal(inflater, R.layout.layout_im_mine_car_list_no_login, null, false,
        component);
  }

  public static LayoutImMineCarListNoLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImMineCarListNoLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this view and this layout id is of this type.
    return (LayoutImMineCarListNoLoginBinding) bind(component, view, R.layout.layout_im_mine_car_list_no_login);
  }
}
