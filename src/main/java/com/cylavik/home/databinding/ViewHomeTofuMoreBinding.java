/*
 * Base type for the "more" layout's binding, exposing only the root LinearLayout llMore. The
 * static bind and inflate overloads without a component use DataBindingUtil's default component
 * and forward to the deprecated overloads. Those overloads pass R.layout.view_home_tofu_more so
 * the framework builds the concrete binding. No variables are declared.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class ViewHomeTofuMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMore;

  /**
   * llMore is the view in slot 0 of the concrete binding, which is the layout root.
   */
  protected ViewHomeTofuMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMore = llMore;
  }

  public static ViewHomeTofuMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeTofuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTofuMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_home_tofu_more layout for the cast to hold.
    return (ViewHomeTofuMoreBinding)bind(component, view, R.layout.view_home_tofu_more);
  }

  @Deprecated
  @NonNull
  public static ViewHomeTofuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewHomeTofuMoreBinding)inflateInternal(inflater, R.layout.view_home_tofu_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTofuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTofuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned unattached and gets no parent layout params.
    return (ViewHomeTofuMoreBinding)inflateInternal(inflater, R.layout.view_home_tofu_more, null, false, component);
  }
}
