/*
 * Abstract data-binding class for the IM navigation bar layout. It holds no views with ids and no
 * variables, only the root. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * this layout id, and the ones without a component use DataBindingUtil's default. The bind
 * overloads pass the same id to ViewDataBinding.bind and then cast.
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
 * Binding for R.layout.layout_im_navigation_bar; LayoutImNavigationBarBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LayoutImNavigationBarBinding extends ViewDataBinding {
  protected LayoutImNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutImNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument returns the mapper's result as this type. With attachToRoot true
    // the root is added to root, and the binding is returned either way.
    return ViewDataBinding.<LayoutImNavigationBarBinding>inflateInternal(inflater, R.layout.layout_im_navigation_bar, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutImNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImNavigationBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImNavigationBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the mapper's result to this type.
    return (LayoutImNavigationBarBinding) bind(component, view, R.layout.layout_im_navigation_bar);
  }
}
