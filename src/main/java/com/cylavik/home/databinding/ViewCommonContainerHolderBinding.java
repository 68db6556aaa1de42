/*
 * Exposes the RatioFrameLayout of the view_common_container_holder layout as a typed field, and
 * offers static ways to get the binding: inflate the layout fresh, or wrap a view already inflated
 * from it. Each public entry point without a component argument fetches DataBindingUtil's default
 * component. It then forwards to the deprecated overload that takes one, which calls the library's
 * inflateInternal or bind with this layout's id.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.widget.RatioFrameLayout;

public abstract class ViewCommonContainerHolderBinding extends ViewDataBinding {
  @NonNull
  public final RatioFrameLayout containerLayout;

  protected ViewCommonContainerHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatioFrameLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the container reference set here stays fixed for the life of the binding.
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static ViewCommonContainerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCommonContainerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewCommonContainerHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommonContainerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<ViewCommonContainerHolderBinding>inflateInternal(inflater, R.layout.view_common_container_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCommonContainerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no layout parameters from a parent until
    // it is added to one.
    return ViewDataBinding.<ViewCommonContainerHolderBinding>inflateInternal(inflater, R.layout.view_common_container_holder, null, false, component);
  }

  @Deprecated
  public static ViewCommonContainerHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the library returns for this layout id is of this type.
    return (ViewCommonContainerHolderBinding)bind(component, view, R.layout.view_common_container_holder);
  }
}
