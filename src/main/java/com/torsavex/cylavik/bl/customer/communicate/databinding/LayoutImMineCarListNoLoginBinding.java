/*
 * Abstract data-binding class for the not-logged-in layout of the IM car list. It has no views
 * with ids and no variables, so it carries only the root view. Its static inflate overloads fall
 * back to DataBindingUtil's default component and end in ViewDataBinding.inflateInternal with this
 * layout id. The bind overloads pass the same id to ViewDataBinding.bind.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Binding for R.layout.layout_im_mine_car_list_no_login; LayoutImMineCarListNoLoginBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LayoutImMineCarListNoLoginBinding extends ViewDataBinding {
  /**
   * Passes its arguments straight to ViewDataBinding. The subclass supplies zero local fields.
   */
  protected LayoutImMineCarListNoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutImMineCarListNoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImMineCarListNoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to root, and the binding is still returned.
    return ViewDataBinding.<LayoutImMineCarListNoLoginBinding>inflateInternal(inflater, R.layout.layout_im_mine_car_list_no_login, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutImMineCarListNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImMineCarListNoLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImMineCarListNoLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete class, and the cast narrows the mapper's result to this
    // type.
    return (LayoutImMineCarListNoLoginBinding) bind(component, view, R.layout.layout_im_mine_car_list_no_login);
  }
}
