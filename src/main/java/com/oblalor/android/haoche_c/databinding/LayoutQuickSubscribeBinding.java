/*
 * Gives typed entry points for inflating R.layout.layout_quick_subscribe, or for wrapping a view
 * already inflated from it. Each static method either fills in DataBindingUtil's default binding
 * component and forwards to a sibling overload, or hands this layout id to ViewDataBinding's
 * inflateInternal or bind, which build the concrete binding. The class exposes no view fields and
 * no variables, so callers get only the binding lifecycle inherited from ViewDataBinding.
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
 * Binding for R.layout.layout_quick_subscribe; LayoutQuickSubscribeBindingImpl fills the views and variables.
 */
public abstract class LayoutQuickSubscribeBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 as the local field count, since it watches no observable objects.
   */
  protected LayoutQuickSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutQuickSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Callers without a component of their own get DataBindingUtil's default, so both overloads
    // end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutQuickSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // yet in the hierarchy.
    return ViewDataBinding.<LayoutQuickSubscribeBinding>inflateInternal(inflater, R.layout.layout_quick_subscribe, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutQuickSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutQuickSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the caller must add the returned root view to a hierarchy and
    // no parent layout params apply.
    return ViewDataBinding.<LayoutQuickSubscribeBinding>inflateInternal(inflater, R.layout.layout_quick_subscribe, null, false,
        component);
  }

  public static LayoutQuickSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutQuickSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_quick_subscribe.
    return (LayoutQuickSubscribeBinding) bind(component, view, R.layout.layout_quick_subscribe);
  }
}
